/*
 * Shows the user's orders under the top panel. onCreate adds a fixed button strip above a scroll
 * list, then asks service_conection to run GetSefaresh through CallSubDelayed. _createlistview
 * builds one cls_recmysefaresh row per entry of mcode._listsefaresh. It clears the list first, so
 * it can run again.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The user's orders, newest first; a row opens the order's lines; a button above them opens the discount report. */
public class act_mysefaresh extends B4AActivity {
	public static act_mysefaresh mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_mysefaresh.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreptakhfifat = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"سفارشات من");
// The body list is created first so it can then be moved below the button and shortened.
mostCurrent._sv = mcode._bodylist(mostCurrent.activityBA,mostCurrent._top);
mostCurrent._btnreptakhfifat = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreptakhfifat.Initialize(mostCurrent.activityBA,"btnreptakhfifat");
mostCurrent._btnreptakhfifat.setText(BA.ObjectToCharSequence("گزارش تخفیفات"));
mostCurrent._top._getbody().AddView((android.view.View)(mostCurrent._btnreptakhfifat.getObject()),(int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
// The list starts 44 dip down and is 44 dip shorter than the body, matching the button's height.
// Changing the button height means changing all three values.
mostCurrent._sv.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
mostCurrent._sv.setHeight((int) (mostCurrent._top._getbody().getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))));
// CallSubDelayed runs GetSefaresh only after this method returns, so no rows exist yet at this
// point.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetSefaresh");
return "";
}
public static String  _createlistview() throws Exception{
valvinix.moalem.valvinix.cls_recmysefaresh _row = null;
int _i = 0;
// Clearing and resetting the height keeps a repeated call from leaving old rows under the new
// ones.
mostCurrent._sv.getPanel().RemoveAllViews();
mostCurrent._sv.getPanel().setHeight((int) (0));
for (_i = 0; _i < mcode._listsefaresh.getSize(); _i++) {
_row = new valvinix.moalem.valvinix.cls_recmysefaresh();
_row._initialize(mostCurrent.activityBA);
_row._show_data((valvinix.moalem.valvinix.mcode._adapterlistsefaresh)(mcode._listsefaresh.Get(_i)));
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_row._getpanel(),_row._getheight());
 }
return "";
}
public static String  _btnreptakhfifat_click() throws Exception{
// Finish is not called, so the report opens on top and back returns to this list.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_reptakhfifat.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
