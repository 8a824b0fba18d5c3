/*
 * Builds a grid of tiles under the shared top panel. The l_dastebandi layout supplies the scroll
 * view _sv. Each group in mcode._listsgoroohkala that passes the _c_grooh test becomes a
 * cls_recdastebandi tile in the next free cell. _c_grooh is static, so it must be set before the
 * activity starts. Resume only refreshes the top panel.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The sub-groups of the main group _c_grooh (all of them when it is "") in a grid; a sub-group opens its goods. */
public class act_dastebandi extends B4AActivity {
	public static act_dastebandi mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_dastebandi.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _c_grooh = "";
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public static String _activity_create(boolean _firsttime) throws Exception{
valvinix.moalem.valvinix.cls_recdastebandi _rec = null;
valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group = null;
anywheresoftware.b4a.objects.PanelWrapper _inner = null;
int _w = 0;
int _cols = 0;
int _i = 0;
int _n = 0;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"دسته بندی کالاها");
mostCurrent._top._getbody().LoadLayout("l_dastebandi",mostCurrent.activityBA);
_inner = mostCurrent._sv.getPanel();
// _cols must be above zero, because the placement below takes _n % _cols.
_cols = mcode._gridcolumns(mostCurrent.activityBA,"fldGridGroohKala");
// Each cell is the full screen width divided by the column count; a 1080-pixel screen with 3
// columns gives _w = 360.
_w = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_cols);
for (_i = 0; _i < mcode._listsgoroohkala.getSize(); _i++) {
_group = (valvinix.moalem.valvinix.mcode._adapterlistgroohkala)(mcode._listsgoroohkala.Get(_i));
if ((_c_grooh).equals("") || (_group.FldC_M_GroohKala).equals(_c_grooh)) { 
_rec = new valvinix.moalem.valvinix.cls_recdastebandi();
_rec._initialize(mostCurrent.activityBA,_w);
_rec._show_data(_group);
// _n counts only the tiles actually added, so skipped groups leave no gaps. With 3 columns, the
// fifth tile (_n = 4) goes to x = 360 and y = one tile height.
_inner.AddView((android.view.View)(_rec._getpanel().getObject()),(int) ((_n%_cols)*_w),(int) ((_n/_cols)*_rec._getheight()),_w,_rec._getheight());
// The inner panel grows after every tile so it ends at the bottom of the current row; after the
// fifth tile it is two tile heights tall.
_inner.setHeight((int) ((_n/_cols+1)*_rec._getheight()));
_n = (int) (_n+1);
 };
 }
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
