/*
 * Lays out the goods in mcode._listkalatakhfifi as a grid of cls_rectakhfifrow cells under the top
 * panel. The number of columns is whatever mcode._gridcolumns returns for "fldGridKala", and _i
 * doubles as the cell index.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The discounted goods, two to a row. */
public class act_listkalastakhfifdar extends B4AActivity {
	public static act_listkalastakhfifdar mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_listkalastakhfifdar.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public static String _activity_create(boolean _firsttime) throws Exception{
valvinix.moalem.valvinix.cls_rectakhfifrow _rec = null;
anywheresoftware.b4a.objects.PanelWrapper _inner = null;
int _w = 0;
int _cols = 0;
int _i = 0;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"کالاهای تخفیف دار");
mostCurrent._top._getbody().LoadLayout("l_showkakastkhfifdar",mostCurrent.activityBA);
_inner = mostCurrent._sv.getPanel();
_cols = mcode._gridcolumns(mostCurrent.activityBA,"fldGridKala");
// Each column is the screen width divided by the column count.
_w = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_cols);
for (_i = 0; _i < mcode._listkalatakhfifi.getSize(); _i++) {
_rec = new valvinix.moalem.valvinix.cls_rectakhfifrow();
_rec._initialize(mostCurrent.activityBA);
_rec._show_data((valvinix.moalem.valvinix.mcode._adapterlistkala)(mcode._listkalatakhfifi.Get(_i)));
// A cell narrower than its column is centred in it. With _w = 540 and a cell width of 500, the
// cell starts 20 pixels into its column.
_inner.AddView((android.view.View)(_rec._getpanel().getObject()),(int) ((_i%_cols)*_w+(_w-_rec._getwidth())/(double)2),(int) ((_i/_cols)*_rec._getheight()),_rec._getwidth(),_rec._getheight());
// The panel grows after each cell to the bottom of the current row, so scrolling always reaches
// the last row.
_inner.setHeight((int) ((_i/_cols+1)*_rec._getheight()));
 }
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
