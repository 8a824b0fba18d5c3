package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The camera screen: nothing starts it and nothing says what its button does, so it only loads its layout. */
public class act_camera extends B4AActivity {
	public static act_camera mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_camera.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntakepicture = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("l_camera",mostCurrent.activityBA);
return "";
}
}
