/*
 * Creating the screen loads l_ticketsend into the top panel body. Send checks that the ticket text
 * is not blank. It then packs the user's phone number with the title, priority and text into a map
 * for the SendTicket sub of service_conection. _nextpage takes the result string: "true" shows a
 * success toast, and any other string is shown as the message itself. In both cases the screen
 * closes.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** A new ticket: title, priority and text, sent to the store. */
public class act_ticketsend extends B4AActivity {
	public static act_ticketsend mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_ticketsend.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtonvan = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtolaviat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttozihat = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"ارسال تیکت");
mostCurrent._top._getbody().LoadLayout("l_ticketsend",mostCurrent.activityBA);
return "";
}
public static String  _btnsend_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// Only the text is required, and it is trimmed so an all-space entry is rejected. The title and
// priority may be left empty.
if ((mostCurrent._txttozihat.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا متن تیکت را وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The phone number comes from mcode._mobile, which is loaded from TblSetting.
_m.Put((Object)("phoneNumber"),(Object)(mcode._mobile));
_m.Put((Object)("onvan"),(Object)(mostCurrent._txtonvan.getText()));
_m.Put((Object)("olaviat"),(Object)(mostCurrent._txtolaviat.getText()));
_m.Put((Object)("tozihat"),(Object)(mostCurrent._txttozihat.getText()));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"SendTicket",(Object)(_m));
return "";
}
public static String  _nextpage(String _result) throws Exception{
// The comparison is exact, so only lower-case "true" counts as success.
if ((_result).equals("true")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تیکت شما با موفقیت ارسال شد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_result),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
