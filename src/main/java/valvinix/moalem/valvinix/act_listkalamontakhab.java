/*
 * Builds, once on create, a list of every good in mcode._orginalartikle whose FldShow field
 * matches "true", ordered by FldPorForoosh from highest to lowest, with one cls_reclistkaladefault
 * row per good. The rows go into the scroll view that mcode._bodylist returns for the top panel.
 * Resume only refreshes the top panel, so the list is not rebuilt when the user comes back.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The selected goods: all goods shown, best sellers first. */
public class act_listkalamontakhab extends B4AActivity {
	public static act_listkalamontakhab mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_listkalamontakhab.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public static String _activity_create(boolean _firsttime) throws Exception{
valvinix.moalem.valvinix.cls_reclistkaladefault _rec = null;
anywheresoftware.b4a.objects.collections.List _shown = null;
int _i = 0;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"کالاهای منتخب");
mostCurrent._sv = mcode._bodylist(mostCurrent.activityBA,mostCurrent._top);
_shown = new wir.hitex.recycler.Hitex_Utils().FilterSearchList("FldShow",mcode._orginalartikle).Matches("true");
// The False argument sorts in descending order, so a good with FldPorForoosh 50 comes before one
// with 12.
_shown.SortType("FldPorForoosh",anywheresoftware.b4a.keywords.Common.False);
for (_i = 0; _i < _shown.getSize(); _i++) {
_rec = new valvinix.moalem.valvinix.cls_reclistkaladefault();
_rec._initialize(mostCurrent.activityBA);
_rec._show_data((valvinix.moalem.valvinix.mcode._adapterlistkala)(_shown.Get(_i)));
mcode._addrow(mostCurrent.activityBA,mostCurrent._sv,_rec._getpanel(),_rec._getheight());
 }
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
