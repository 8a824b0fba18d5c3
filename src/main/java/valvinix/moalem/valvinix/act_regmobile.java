/*
 * Takes the mobile number. An empty entry only shows a toast. Otherwise the trimmed number goes
 * into mcode._mobile and service_conection is asked to run SendMobile. The code step then opens in
 * place of this screen.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** Registration, first step: the mobile number, to which the store sends a code by SMS. */
public class act_regmobile extends B4AActivity {
	public static act_regmobile mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_regmobile.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtmobile = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"ورود / ثبت نام");
mostCurrent._top._getbody().LoadLayout("l_regmobile",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static String  _btnsend_click() throws Exception{
if ((mostCurrent._txtmobile.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره موبایل خود را وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The number must be stored before the code screen starts, because that screen's title reads
// mcode._mobile in its onCreate.
mcode._mobile = mostCurrent._txtmobile.getText().trim();
// CallSubDelayed queues SendMobile, so the code screen opens without waiting for the sending to
// finish.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"SendMobile");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_regcode.getObject()));
// Finishing removes this step, so back from the code screen does not return here.
mostCurrent._activity.Finish();
return "";
}
}
