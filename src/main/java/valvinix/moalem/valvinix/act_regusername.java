/*
 * Collects the user's name and address, starting the fields from mcode._karbar entries 0 and 1.
 * Save sends them with the mobile number to service_conection's SendNameRegister. _nextpage stores
 * the name in TblSetting and the address in setting.dat. It then reloads the settings and opens
 * the home screen.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** Registration, last step: the user's name and address, filled from the store for a known number. */
public class act_regusername extends B4AActivity {
	public static act_regusername mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_regusername.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaddress = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"مشخصات کاربر");
mostCurrent._top._getbody().LoadLayout("l_regusername",mostCurrent.activityBA);
mostCurrent._txtname.setText(BA.ObjectToCharSequence(mcode._karbar[(int) (0)]));
mostCurrent._txtaddress.setText(BA.ObjectToCharSequence(mcode._karbar[(int) (1)]));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static String  _btnsave_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// SendNameRegister receives the keys phoneNumber, name and address. Name and address are trimmed;
// the number is sent as act_regmobile stored it.
_m.Put((Object)("phoneNumber"),(Object)(mcode._mobile));
_m.Put((Object)("name"),(Object)(mostCurrent._txtname.getText().trim()));
_m.Put((Object)("address"),(Object)(mostCurrent._txtaddress.getText().trim()));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"SendNameRegister",(Object)(_m));
return "";
}
public static String  _nextpage() throws Exception{
// Single quotes are doubled so a name with an apostrophe stays inside the SQL string. The update
// has no WHERE, so every TblSetting row gets the name.
mcode._saveupdate(mostCurrent.activityBA,"Update TblSetting Set FldName = '"+mostCurrent._txtname.getText().trim().replace("'","''")+"'");
mycode._setsetting(mostCurrent.activityBA,"setting.dat","Address",mostCurrent._txtaddress.getText().trim());
// mcode._load_setting runs after the update, so it reads the new name.
mcode._load_setting(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_home.getObject()));
// This screen is finished, so back from home does not return to registration.
mostCurrent._activity.Finish();
return "";
}
}
