/*
 * Checks the typed code against mcode._codesms. A match asks service_conection to run CheckUser; a
 * mismatch or an empty entry calls _errorpage. _nextpage moves on to act_regusername and closes
 * this screen. Before that, when mcode._karbar[0] is not empty, it also asks the service to run
 * GetVaziatHesab.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** Registration, second step: the code sent by SMS; the store then says whether it knows the number. */
public class act_regcode extends B4AActivity {
	public static act_regcode mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_regcode.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcode = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
// The title shows mcode._mobile, so act_regmobile must set it before starting this screen.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"کد فعالسازی "+mcode._mobile);
mostCurrent._top._getbody().LoadLayout("l_regcode",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static String  _btnok_click() throws Exception{
String _code = mostCurrent._txtcode.getText().trim();
 // no code has come yet while codesms is empty
if (_code.length()>0 && (_code).equals(mcode._codesms)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"CheckUser");
 }else {
_errorpage();
 };
return "";
}
public static String  _errorpage() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کد فعالسازی اشتباه است"),anywheresoftware.b4a.keywords.Common.True);
// The box is cleared so the code is typed again from the start.
mostCurrent._txtcode.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _nextpage() throws Exception{
 // a known user: the store has the balance and the address
if ((mcode._karbar[(int) (0)]).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetVaziatHesab");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_regusername.getObject()));
// Finishing takes this step off the back stack, so back from the next step skips it.
mostCurrent._activity.Finish();
return "";
}
}
