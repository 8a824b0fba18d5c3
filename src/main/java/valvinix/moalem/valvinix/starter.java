package valvinix.moalem.valvinix;

import android.app.Service;

/** The app's Starter service: its process globals hold the folder shared with other apps. */
public class starter extends Service {
	public static Class<?> getObject() {
		return starter.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _sharedfolder = "";
public static String _process_globals() throws Exception{
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
return "";
}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
