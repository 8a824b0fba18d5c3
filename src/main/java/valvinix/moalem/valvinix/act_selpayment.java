package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class act_selpayment extends B4AActivity {
	public static act_selpayment mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_selpayment.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static long _orderid = 0L;
public static String _activity_create(boolean _firsttime) throws Exception{
return "";
}
}
