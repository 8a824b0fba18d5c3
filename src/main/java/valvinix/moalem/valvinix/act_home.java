/*
 * Builds the home page as a vertical stack of rows in one scroll list. Settings are loaded first,
 * then the top panel and its body list are created. Then each row object is created, filled and
 * appended with mcode._addrow. Rows appear on screen in exactly the order of the _addrow calls
 * below. Resume only refreshes the top panel.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The home screen: the slider, the groups, the discounted and the selected goods, then one row per group. */
public class act_home extends B4AActivity {
	public static act_home mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_home.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public static String _activity_create(boolean _firsttime) throws Exception{
valvinix.moalem.valvinix.cls_slider_row _slider = null;
valvinix.moalem.valvinix.cls_showmaingroupitems _groups = null;
valvinix.moalem.valvinix.cls_takhfifat_row _takhfif = null;
valvinix.moalem.valvinix.cls_kalamontakhabrow _montakhab = null;
valvinix.moalem.valvinix.cls_kalagrouprow _row = null;
valvinix.moalem.valvinix.mcode._adapterlistgroohkala _title = null;
int _i = 0;
// the settings StartData wrote into TblSetting (slider, announcement, currency)
mcode._load_setting(mostCurrent.activityBA);
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"");
// _sv is the list every later row is appended to, so it must exist before the first _addrow call.
mostCurrent._sv = mcode._bodylist(mostCurrent.activityBA,mostCurrent._top);
_slider = new valvinix.moalem.valvinix.cls_slider_row();
_slider._initialize(mostCurrent.activityBA);
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_slider._getpanel(),_slider._getheight());
// Only the exact strings "true" and "True" add the main-group row; any other value, such as "TRUE"
// or "", leaves it out.
if ((mcode._wshowmaingroup).equals("true") || (mcode._wshowmaingroup).equals("True")) { 
_groups = new valvinix.moalem.valvinix.cls_showmaingroupitems();
_groups._initialize(mostCurrent.activityBA);
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_groups._getpanel(),_groups._getheight());
 };
_takhfif = new valvinix.moalem.valvinix.cls_takhfifat_row();
_takhfif._initialize(mostCurrent.activityBA);
// A bare group record is created only to carry the row's title; FldN_S_GroohKala is the only field
// set on it.
_title = new valvinix.moalem.valvinix.mcode._adapterlistgroohkala();
_title.FldN_S_GroohKala = "تخفیف های ویژه";
_takhfif._show(_title);
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_takhfif._getpanel(),_takhfif._getheight());
_montakhab = new valvinix.moalem.valvinix.cls_kalamontakhabrow();
_montakhab._initialize(mostCurrent.activityBA);
// The best-seller row gets its own new record rather than reusing the one above.
_title = new valvinix.moalem.valvinix.mcode._adapterlistgroohkala();
_title.FldN_S_GroohKala = "پرفروش ترین ها";
_montakhab._show(_title);
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_montakhab._getpanel(),_montakhab._getheight());
// Every entry of mcode._listsgoroohkala gets a row, in list order and with no filter. The same
// record is passed to both _initialize and _show.
for (_i = 0; _i < mcode._listsgoroohkala.getSize(); _i++) {
_row = new valvinix.moalem.valvinix.cls_kalagrouprow();
_row._initialize(mostCurrent.activityBA,(valvinix.moalem.valvinix.mcode._adapterlistgroohkala)(mcode._listsgoroohkala.Get(_i)));
_row._show((valvinix.moalem.valvinix.mcode._adapterlistgroohkala)(mcode._listsgoroohkala.Get(_i)));
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_row._getpanel(),_row._getheight());
 }
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
