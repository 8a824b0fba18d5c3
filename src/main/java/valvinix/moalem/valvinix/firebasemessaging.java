package valvinix.moalem.valvinix;

import android.app.Service;

/** The app's Firebase messaging service: its process global fm gives the token sent to the store. */
public class firebasemessaging extends Service {
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseMessageWrapper _fm = null;
public static String _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseMessageWrapper();
_fm.Initialize(null,"fm");
return "";
}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
