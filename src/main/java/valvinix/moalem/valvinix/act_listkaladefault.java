package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class act_listkaladefault extends B4AActivity {
	public static act_listkaladefault mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_listkaladefault.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group = null;
public static String _activity_create(boolean _firsttime) throws Exception{
return "";
}
}
