/*
 * Shows the cart. The layout loads once on create, and every resume calls _refresh, which rebuilds
 * the list from the TblSabad table so that changes made elsewhere appear on return. Each cart row
 * becomes a name label above a cls_showkala4 box. The quantities and fees those boxes fill in are
 * summed into mcode._mablaghkolfaktor and the total label. _btnsabt_click moves on to
 * act_sabtfaktor.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The cart: one cls_showkala4 per TblSabad row, whose buttons change or delete the row, and the total. */
public class act_sabadkharid extends B4AActivity {
	public static act_sabadkharid mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_sabadkharid.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svsabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablaghkol = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"سبد خرید");
mostCurrent._top._getbody().LoadLayout("l_sabadkharid",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
_refresh();
return "";
}
/** Shows the rows of TblSabad and their total; an empty cart closes. */
public static String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.objects.PanelWrapper _inner = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
valvinix.moalem.valvinix.mcode._adapterlistkala _item = null;
valvinix.moalem.valvinix.cls_showkala4 _row = null;
double _fee = 0;
double _sum = 0;
int _i = 0;
_rs = mcode._result(mostCurrent.activityBA,"Select FldC_Kala From TblSabad");
// With no rows, the cursor is closed, a toast is shown and the activity finishes, so nothing below
// runs.
if (_rs.getRowCount()==0) { 
_rs.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
 };
// The inner panel is emptied and its height set to zero, because each new row is placed at the
// panel's current height.
_inner = mostCurrent._svsabad.getPanel();
_inner.RemoveAllViews();
_inner.setHeight((int) (0));
for (_i = 0; _i < _rs.getRowCount(); _i++) {
_rs.setPosition(_i);
_item = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_item.FldC_Kala = _rs.GetString("FldC_Kala");
 // the row reads the rest of the item from TblSabad
_row = new valvinix.moalem.valvinix.cls_showkala4();
_row._initialize(mostCurrent.activityBA,_item);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// The name and fees are read only after the cls_showkala4 box is created, because that is when
// they are filled in.
_lbl.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
_lbl.setGravity((int) (android.view.Gravity.RIGHT+android.view.Gravity.CENTER_VERTICAL));
// The label is 30 dip high, sits at the panel's current bottom and spans the width less 8 dip. The
// row box goes 30 dip lower, and the panel height then grows by 30 dip plus the box height.
_inner.AddView((android.view.View)(_lbl.getObject()),(int) (0),_inner.getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_inner.AddView((android.view.View)(_row._getpanel().getObject()),(int) (0),(int) (_inner.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_row._getheight());
_inner.setHeight((int) (_inner.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))+_row._getheight()));
// FldFee has to parse as a number. A positive numeric FldFeeBadAzTakhfif replaces it.
_fee = (double)(Double.parseDouble(_item.FldFee));
if (anywheresoftware.b4a.keywords.Common.IsNumber(_item.FldFeeBadAzTakhfif) && (double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
_fee = (double)(Double.parseDouble(_item.FldFeeBadAzTakhfif));
 };
// Units are single pieces plus boxes times pieces per box. With FldTedadJoz 2, FldTedadkol 3 and
// FldTedadKarton 12 that is 38 units, and at a fee of 1000 the line adds 38000.
_sum = _sum+(_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton)*_fee;
 }
_rs.Close();
// The total is truncated to a whole number when stored. The label shows it with no decimals and
// with grouped digits, followed by mcode._vahedpool.
mcode._mablaghkolfaktor = (long) (_sum);
mostCurrent._lblmablaghkol.setText(BA.ObjectToCharSequence("جمع کل : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_sum,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
return "";
}
public static String  _btnsabt_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_sabtfaktor.getObject()));
return "";
}
}
