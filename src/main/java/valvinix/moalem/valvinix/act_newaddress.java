/*
 * Edits one address string kept under the key Address in setting.dat. onCreate fills the box with
 * the saved value, or "" when none is saved. Save writes the trimmed text back and closes the
 * screen.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** A new delivery address, kept in setting.dat for the orders. */
public class act_newaddress extends B4AActivity {
	public static act_newaddress mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_newaddress.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtaddress = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"آدرس جدید");
mostCurrent._top._getbody().LoadLayout("l_newaddress",mostCurrent.activityBA);
mostCurrent._txtaddress.setText(BA.ObjectToCharSequence(mycode._getsetting(mostCurrent.activityBA,"setting.dat","Address","")));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static String  _btnsave_click() throws Exception{
// The text is trimmed, so an all-space entry saves an empty address. act_sabtfaktor rereads this
// key on resume, so its address label updates when this screen closes.
mycode._setsetting(mostCurrent.activityBA,"setting.dat","Address",mostCurrent._txtaddress.getText().trim());
mostCurrent._activity.Finish();
return "";
}
}
