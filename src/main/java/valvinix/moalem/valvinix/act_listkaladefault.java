/*
 * Lists the goods of the static group _group. onCreate filters mcode._orginalartikle down to that
 * group by a rule that depends on the WTypeApk setting, then keeps only visible goods and sorts
 * them. The result goes into the shared mcode._listkala. _createlistview then turns each entry
 * into a cls_reclistkaladefault row. mcode._page is set to "Kala" as a side effect.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The goods of the group _group, one row each. */
public class act_listkaladefault extends B4AActivity {
	public static act_listkaladefault mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_listkaladefault.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public static String _activity_create(boolean _firsttime) throws Exception{
wir.hitex.recycler.Hitex_Utils _utils = null;
anywheresoftware.b4a.objects.collections.List _lstfilter = null;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_group.FldN_S_GroohKala);
mostCurrent._top._getbody().LoadLayout("l_listkala",mostCurrent.activityBA);
mcode._page = "Kala";
// the goods of the group, matched as cls_kalagrouprow matches them
_utils = new wir.hitex.recycler.Hitex_Utils();
_lstfilter = new anywheresoftware.b4a.objects.collections.List();
_lstfilter.Initialize();
// WTypeApk is read from data.dat with 1 as the default. A value that is not a number makes
// parseDouble throw. Any number other than 1, 2 or 3 leaves _lstfilter as the empty list, so
// nothing is listed.
switch ((int) (Double.parseDouble(mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1:
// With main code "01" and sub code "05", the first branch keeps codes starting "01" and the second
// only those starting "0105".
if ((mcode._wshowmaingroup).equals("true") || (mcode._wshowmaingroup).equals("True")) { 
_lstfilter = _utils.FilterSearchList("FldC_Kala",mcode._orginalartikle).StartsWith(_group.FldC_M_GroohKala);
 }else {
_lstfilter = _utils.FilterSearchList("FldC_Kala",mcode._orginalartikle).StartsWith(_group.FldC_M_GroohKala+_group.FldC_S_GroohKala);
 };
 break;
case 2:
case 3:
// Types 2 and 3 match the sub-group code exactly and ignore the main group.
_lstfilter = _utils.FilterSearchList("FldC_S_GroohKala",mcode._orginalartikle).Matches(_group.FldC_S_GroohKala);
 break;
}
;
// Only goods whose FldShow is the string "true" remain; they are then ordered by FldPorForoosh,
// highest first.
mcode._listkala = _utils.FilterSearchList("FldShow",_lstfilter).Matches("true");
mcode._listkala.SortType("FldPorForoosh",anywheresoftware.b4a.keywords.Common.False);
_createlistview();
return "";
}
public static String  _createlistview() throws Exception{
valvinix.moalem.valvinix.cls_reclistkaladefault _rec = null;
anywheresoftware.b4a.objects.PanelWrapper _inner = null;
int _i = 0;
// The panel is emptied and set to zero height first, so a second call rebuilds the list instead of
// adding to it.
_inner = mostCurrent._sv.getPanel();
_inner.RemoveAllViews();
_inner.setHeight((int) (0));
for (_i = 0; _i < mcode._listkala.getSize(); _i++) {
_rec = new valvinix.moalem.valvinix.cls_reclistkaladefault();
_rec._initialize(mostCurrent.activityBA);
_rec._show_data((valvinix.moalem.valvinix.mcode._adapterlistkala)(mcode._listkala.Get(_i)));
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_rec._getpanel(),_rec._getheight());
 }
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
