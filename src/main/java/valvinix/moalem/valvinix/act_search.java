/*
 * Searches goods by name. On create, the list is fitted to the body, the search button is disabled
 * and a progress dialog is shown while service_conection runs GetArticleSearch; the button stays
 * disabled until something calls _search_sw(True). A click builds an SQL query from the typed text
 * and hands it to GetKalaSearch. _createlistview then hides the dialog and draws one row for each
 * entry of mcode._listkala.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** Search: the goods whose name holds the text typed. */
public class act_search extends B4AActivity {
	public static act_search mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_search.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svsearch = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._top._getbody().LoadLayout("l_search",mostCurrent.activityBA);
// The scroll view's height is the body height less its own top, so it fills the space below the
// layout's other views.
mostCurrent._svsearch.setHeight((int) (mostCurrent._top._getbody().getHeight()-mostCurrent._svsearch.getTop()));
mcode._page = "Search";
_search_sw(anywheresoftware.b4a.keywords.Common.False);
// The False argument makes the dialog impossible for the user to cancel, so it stays until
// _createlistview hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت کالاها..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetArticleSearch");
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
public static String  _search_sw(boolean _enabled) throws Exception{
mostCurrent._btnsearch.setEnabled(_enabled);
return "";
}
public static String  _btnsearch_click() throws Exception{
String _text = mostCurrent._txtsearch.getText().trim();
// Surrounding spaces are trimmed first, so text made only of spaces counts as empty and only a
// toast is shown.
if (_text.length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا نام کالا را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال جستجو..."),anywheresoftware.b4a.keywords.Common.False);
// Single quotes are doubled so the text stays inside the SQL string literal: O'Neil becomes
// O''Neil. The % on each side makes it a contains match, limited to rows with FldShow = 1.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetKalaSearch",(Object)("Select * From TblKala Where FldShow = 1 And FldN_Kala Like '%"+_text.replace("'","''")+"%'"));
return "";
}
/** One row per good of mcode._listkala. */
public static String  _createlistview() throws Exception{
valvinix.moalem.valvinix.cls_reclistkaladefault _row = null;
anywheresoftware.b4a.objects.PanelWrapper _inner = mostCurrent._svsearch.getPanel();
int _i = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_inner.RemoveAllViews();
_inner.setHeight((int) (0));
for (_i = 0; _i < mcode._listkala.getSize(); _i++) {
_row = new valvinix.moalem.valvinix.cls_reclistkaladefault();
_row._initialize(mostCurrent.activityBA);
_row._show_data((valvinix.moalem.valvinix.mcode._adapterlistkala)(mcode._listkala.Get(_i)));
mcode._addrow(mostCurrent.activityBA,mostCurrent._svsearch,_row._getpanel(),_row._getheight());
 }
return "";
}
}
