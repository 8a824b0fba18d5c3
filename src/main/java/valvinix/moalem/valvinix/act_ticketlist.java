package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The user's tickets with their answers. */
public class act_ticketlist extends B4AActivity {
	public static act_ticketlist mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_ticketlist.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"تیکت‌های من");
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._top._addbody((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._sv.getObject())));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetTicket");
return "";
}
public static String  _createlistview() throws Exception{
valvinix.moalem.valvinix.cls_recmyticket _row = null;
int _i = 0;
mostCurrent._sv.getPanel().RemoveAllViews();
mostCurrent._sv.getPanel().setHeight((int) (0));
for (_i = 0; _i < mcode._listticket.getSize(); _i++) {
_row = new valvinix.moalem.valvinix.cls_recmyticket();
_row._initialize(mostCurrent.activityBA);
_row._show_data((valvinix.moalem.valvinix.mcode._adapterlistticket)(mcode._listticket.Get(_i)));
_addrow(_row._getpanel(),_row._getheight());
 }
return "";
}
public static String  _addrow(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _inner = mostCurrent._sv.getPanel();
_inner.AddView((android.view.View)(_pnl.getObject()),(int) (0),_inner.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
_inner.setHeight((int) (_inner.getHeight()+_height));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
