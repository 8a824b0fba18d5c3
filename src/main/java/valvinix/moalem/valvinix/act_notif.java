/*
 * Shows the notifications held in mcode._listnotif. onCreate builds the top panel and body list,
 * then asks service_conection to run GetNotif through CallSubDelayed. _createlistview builds one
 * 100 dip row per notification, removing old rows first so it can run again.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The store's notifications: title, text, date and time. */
public class act_notif extends B4AActivity {
	public static act_notif mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_notif.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"پیام‌ها");
mostCurrent._sv = mcode._bodylist(mostCurrent.activityBA,mostCurrent._top);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetNotif");
return "";
}
public static String  _createlistview() throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistnotif _notif = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _i = 0;
mostCurrent._sv.getPanel().RemoveAllViews();
mostCurrent._sv.getPanel().setHeight((int) (0));
for (_i = 0; _i < mcode._listnotif.getSize(); _i++) {
_notif = (valvinix.moalem.valvinix.mcode._adapterlistnotif)(mcode._listnotif.Get(_i));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// The row is added at its full height before the layout is loaded, so the layout fills a panel
// that already has its size.
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Loading l_recnotif points the four label fields at this row's labels. The setText calls must
// therefore come after it and before the next row loads, and each row keeps its own texts.
_pnl.LoadLayout("l_recnotif",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_notif.FldTitle));
mostCurrent._lblbody.setText(BA.ObjectToCharSequence(_notif.FldBody));
mostCurrent._lbldate.setText(BA.ObjectToCharSequence(_notif.FldDate));
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(_notif.FldTime));
 }
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
