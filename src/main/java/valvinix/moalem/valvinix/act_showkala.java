/*
 * Shows one good, taken from the static _item, which must be set before the activity is created.
 * Create stacks the cls_showkala1 box, the cls_showkala3 box when it has height, the cls_showkala4
 * cart box and an empty comments panel in the scroll view, then draws the comments from an emptied
 * list. Each resume asks service_conection to run GetComments for the good's FldC_Kala, and
 * _createlistcomments draws whatever mcode._listcomments then holds. The two quantity labels ask
 * for a number, check it with _allowed, update the stock and counts on the cart box's item, and
 * call its _addtosabad.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** A good: its images, name and price, description, cart box, comments and a new comment. */
public class act_showkala extends B4AActivity {
	public static act_showkala mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_showkala.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static valvinix.moalem.valvinix.mcode._adapterlistkala _item = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svkala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcomments = null;
public valvinix.moalem.valvinix.cls_showkala4 _kala4 = null;
public valvinix.moalem.valvinix.cls_showkala5 _kala5 = null;
public static String _activity_create(boolean _firsttime) throws Exception{
valvinix.moalem.valvinix.cls_showkala1 _kala1 = null;
valvinix.moalem.valvinix.cls_showkala3 _kala3 = null;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._top._getbody().LoadLayout("l_showkala",mostCurrent.activityBA);
// The scroll view fills the whole body, and its inner height starts at zero before the boxes are
// added.
mostCurrent._svkala.SetLayout((int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),mostCurrent._top._getbody().getHeight());
mostCurrent._svkala.getPanel().setHeight((int) (0));
_kala1 = new valvinix.moalem.valvinix.cls_showkala1();
_kala1._initialize(mostCurrent.activityBA,_item);
mcode._addrow(mostCurrent.activityBA,mostCurrent._svkala,_kala1._getpanel(),_kala1._getheight());
_kala3 = new valvinix.moalem.valvinix.cls_showkala3();
_kala3._initialize(mostCurrent.activityBA,_item);
if (_kala3._getheight()>0) { 
mcode._addrow(mostCurrent.activityBA,mostCurrent._svkala,_kala3._getpanel(),_kala3._getheight());
 };
mostCurrent._kala4 = new valvinix.moalem.valvinix.cls_showkala4();
mostCurrent._kala4._initialize(mostCurrent.activityBA,_item);
mcode._addrow(mostCurrent.activityBA,mostCurrent._svkala,mostCurrent._kala4._getpanel(),mostCurrent._kala4._getheight());
mostCurrent._pnlcomments = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcomments.Initialize(mostCurrent.activityBA,"");
// The comments panel is added with a height of zero; _createlistcomments sets its real height.
mcode._addrow(mostCurrent.activityBA,mostCurrent._svkala,mostCurrent._pnlcomments,(int) (0));
mostCurrent._kala5 = new valvinix.moalem.valvinix.cls_showkala5();
mostCurrent._kala5._initialize(mostCurrent.activityBA);
// The list is cleared so that comments from a good shown earlier do not appear. The first draw
// therefore holds only the new-comment box.
mcode._listcomments.Clear();
_createlistcomments();
return "";
}
/** One row per comment of mcode._listcomments, then the box for a new comment. */
public static String  _createlistcomments() throws Exception{
valvinix.moalem.valvinix.cls_showkala2 _row = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = mostCurrent._pnlcomments;
int _h = 0;
int _i = 0;
_pnl.RemoveAllViews();
for (_i = 0; _i < mcode._listcomments.getSize(); _i++) {
_row = new valvinix.moalem.valvinix.cls_showkala2();
_row._initialize(mostCurrent.activityBA,(valvinix.moalem.valvinix.mcode._adapterlistcomments)(mcode._listcomments.Get(_i)));
// Rows go at the running offset _h. Comments of heights 80 and 100 sit at 0 and 80, and a 120-high
// new-comment box then goes at 180, leaving _h at 300.
_pnl.AddView((android.view.View)(_row._getpanel().getObject()),(int) (0),_h,_pnl.getWidth(),_row._getheight());
_h = (int) (_h+_row._getheight());
 }
_pnl.AddView((android.view.View)(mostCurrent._kala5._getpanel().getObject()),(int) (0),_h,_pnl.getWidth(),mostCurrent._kala5._getheight());
_h = (int) (_h+mostCurrent._kala5._getheight());
// The scroll height is set from the comments panel's top plus its content, which assumes this
// panel is the last thing in the scroll view.
mostCurrent._svkala.getPanel().setHeight((int) (_pnl.getTop()+_h));
_pnl.setHeight(_h);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetComments",(Object)(_item.FldC_Kala));
return "";
}
public static String  _refresh() throws Exception{
return _activity_resume();
}
public static String  _lbltedadjoz_click() throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistkala _k = mostCurrent._kala4._item;
int _n = _asknumber(_k.FldN_Vahed,(int) (_k.FldTedadJoz));
// The extra units are the new piece count less the old one, and the total is pieces plus boxes
// times pieces per box. Going from 2 to 5 pieces takes 3 from FldMande, so 10 becomes 7; a smaller
// number adds back to it.
if (_n>=0 && _allowed((int) (_n-_k.FldTedadJoz),_n+_k.FldTedadkol*_k.FldTedadKarton)) { 
_k.FldMande = (int) (_k.FldMande-(_n-_k.FldTedadJoz));
_k.FldTedadJoz = (float) (_n);
mostCurrent._kala4._addtosabad();
 };
return "";
}
public static String  _lbltedadkol_click() throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistkala _k = mostCurrent._kala4._item;
int _n = _asknumber(_k.FldN_Vahed_Kol,_k.FldTedadkol);
// For boxes, the change is counted in pieces. With 12 pieces per box, going from 1 to 3 boxes
// needs 24 more pieces and lowers FldMande by 24.
if (_n>=0 && _allowed((_n-_k.FldTedadkol)*_k.FldTedadKarton,_k.FldTedadJoz+_n*_k.FldTedadKarton)) { 
_k.FldMande = (int) (_k.FldMande-(_n-_k.FldTedadkol)*_k.FldTedadKarton);
_k.FldTedadkol = _n;
mostCurrent._kala4._addtosabad();
 };
return "";
}
/** The number typed in an input dialog, -1 when cancelled or not a number. */
public static int  _asknumber(String _vahed,int _current) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dialog.setInputType(_dialog.INPUT_TYPE_NUMBERS);
_dialog.setInput(BA.NumberToString(_current));
int _r = _dialog.Show(BA.ObjectToCharSequence("تعداد به "+_vahed),BA.ObjectToCharSequence("تعداد"),"تایید","","انصراف",mostCurrent.activityBA,null);
// Any button but the positive one, or text that is not a number, gives -1, which the callers treat
// as no change.
if (_r!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE || !anywheresoftware.b4a.keywords.Common.IsNumber(_dialog.getInput())) return -1;
// Negative input becomes 0 and decimals are cut, so 2.7 gives 2.
return (int) Math.max(0,Double.parseDouble(_dialog.getInput()));
}
/** The stock and maximum rules of the cart box's buttons, for a typed quantity. */
public static boolean  _allowed(int _more,double _total) throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistkala _k = mostCurrent._kala4._item;
// Both rules apply only when mcode._forooshbishazmojoodi is "0"; otherwise any quantity is
// allowed. A decrease (_more of zero or less) always passes the stock rule.
if ((mcode._forooshbishazmojoodi).equals("0") && _more>0 && _more>_k.FldMande) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
return false;
 };
// FldMax limits the total units only when it is a number above zero. With a maximum of 20, a total
// of 24 is refused with a toast.
if ((mcode._forooshbishazmojoodi).equals("0") && anywheresoftware.b4a.keywords.Common.IsNumber(_k.FldMax) && Double.parseDouble(_k.FldMax)>0 && _total>Double.parseDouble(_k.FldMax)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
return false;
 };
return true;
}
}
