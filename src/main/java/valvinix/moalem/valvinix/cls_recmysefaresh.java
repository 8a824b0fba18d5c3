/*
 * Builds one row view for the user's order list. _initialize loads the L_RecMySefaresh layout into
 * a full-screen holder panel, _show_data writes an mcode._adapterlistsefaresh record into the
 * labels, and _getpanel hands the row's background panel to the caller. _getheight and _getwidth
 * add spacing to the panel size so that rows can be placed. The record shown last is kept in
 * _sefaresh, and a tap on the row opens act_rizfactorshow with that order's invoice number.
 * _initialize must come first, because it creates the BA and loads the views that the other
 * methods fill.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.HashMap;

public class cls_recmysefaresh extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The record last given to _show_data, which the click handler reads. Until then it is the empty
 * record created in _class_globals.
 */
public mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
/**
 * _show_data sets both the status text and the colour of _lbl_vaziat1. _lbl_vaziat0 only gets the
 * matching colour; its text is never set in this class.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.moalem.valvinix.main _main = null;
public valvinix.moalem.valvinix.act_home _act_home = null;
public valvinix.moalem.valvinix.mcode _mcode = null;
public valvinix.moalem.valvinix.service_conection _service_conection = null;
public valvinix.moalem.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.moalem.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.moalem.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.moalem.valvinix.act_camera _act_camera = null;
public valvinix.moalem.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.moalem.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.moalem.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.moalem.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.moalem.valvinix.act_newaddress _act_newaddress = null;
public valvinix.moalem.valvinix.act_notif _act_notif = null;
public valvinix.moalem.valvinix.act_qavanin _act_qavanin = null;
public valvinix.moalem.valvinix.act_regcode _act_regcode = null;
public valvinix.moalem.valvinix.act_regmobile _act_regmobile = null;
public valvinix.moalem.valvinix.act_regusername _act_regusername = null;
public valvinix.moalem.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.moalem.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.moalem.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.moalem.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.moalem.valvinix.act_search _act_search = null;
public valvinix.moalem.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.moalem.valvinix.act_selpayment _act_selpayment = null;
public valvinix.moalem.valvinix.act_showkala _act_showkala = null;
public valvinix.moalem.valvinix.act_tamas _act_tamas = null;
public valvinix.moalem.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.moalem.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.moalem.valvinix.dbutils _dbutils = null;
public valvinix.moalem.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.moalem.valvinix.imagedownloader _imagedownloader = null;
public valvinix.moalem.valvinix.mycode _mycode = null;
public valvinix.moalem.valvinix.starter _starter = null;
public valvinix.moalem.valvinix.httputils2service _httputils2service = null;

// Creates this class's own BA on first use and runs class_globals
private void innerInitialize(BA _parentba) throws Exception{
if (this.ba == null) {
this.ba = new BA(_parentba, this, htSubs, "valvinix.moalem.valvinix.cls_recmysefaresh");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
// The class_globals event runs _class_globals, which creates the wrappers that _initialize then
// uses.
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", cls_recmysefaresh.class).invoke(this, new Object[] {null});
}else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Creates empty wrappers that LoadLayout in _initialize later binds to the layout's views by field
 * name. Running it again after the layout load would drop those views from the fields.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_sefaresh = new mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Row height is the panel height plus 10 dip converted to pixels. For example, 150 px at a scale
 * of 1.5 gives 150 + 15 = 165.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the background panel from its holder _p, since an Android view can have only one
 * parent, and returns it for the caller to add elsewhere. callSub also exposes this method as
 * GETPANEL.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * The holder is always 100% of the screen's width and height, so this method takes no width
 * parameter.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_p.Initialize(this.ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),this.ba),__c.PerYToCurrent((float) (100),this.ba));
_p.LoadLayout("L_RecMySefaresh",this.ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The invoice number reaches act_rizfactorshow through its static field, so the field must be set
// before StartActivity.
act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
__c.StartActivity(ba,act_rizfactorshow.getObject());
return "";
}
public String  _show_data(mcode._adapterlistsefaresh _sefaresh1) throws Exception{
try { 
// The record is stored before any step that can throw, so the click handler still sees it when a
// later step fails.
_sefaresh = _sefaresh1;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_sefaresh1.FldShomareFaktor));
// FldDate is "yyyy-MM-ddT...": take the date part and split it into year, month and day
List _datelist = mcode._sf._split(_sefaresh1.FldDate,"T");
// Only the part before T is used. Its three parts are converted to numbers and handed to
// mcode._persiandate.getDate with "-" as the separator. If a date has fewer than two dashes,
// Get(1) or Get(2) fails, and the catch leaves the labels after this one unfilled.
List _dateparts = mcode._sf._split(BA.ObjectToString(_datelist.Get((int) (0))),"-");
_lbl_date.setText(BA.ObjectToCharSequence(mcode._persiandate.getDate((int)(BA.ObjectToNumber(_dateparts.Get((int) (0)))),(int)(BA.ObjectToNumber(_dateparts.Get((int) (1)))),(int)(BA.ObjectToNumber(_dateparts.Get((int) (2)))),"-")));
_lbl_tedad.setText(BA.ObjectToCharSequence(_sefaresh1.FldTedadKalaDarFaktor));
// NumberFormat2 is called with 0 minimum integer digits, 0 maximum and 0 minimum fraction digits,
// and grouping on. This prints the total as a whole number with separators; for example, "1250000"
// shows as 1,250,000. A non-numeric FldFeeFaktor makes parseDouble throw, so the status labels
// below keep their previous text.
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_sefaresh1.FldFeeFaktor),(int) (0),(int) (0),(int) (0),__c.True)));
// switchObjectToInt gives the position of FldVaziat among the strings "1" to "4". Case 0 is
// therefore status "1" and case 3 is status "4". Any other value matches no case and leaves both
// status labels unchanged.
switch (BA.switchObjectToInt(_sefaresh1.FldVaziat,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc"));
// Orange, with alpha 255, red 255, green 93 and blue 0.
_lbl_vaziat1.setTextColor(__c.Colors.ARGB(255,(int) (255),(int) (93),(int) (0)));
_lbl_vaziat0.setTextColor(__c.Colors.ARGB(255,(int) (255),(int) (93),(int) (0)));
 break; }
case 1: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0634\u062f"));
_lbl_vaziat1.setTextColor(__c.Colors.Green);
_lbl_vaziat0.setTextColor(__c.Colors.Green);
 break; }
case 2: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f"));
_lbl_vaziat1.setTextColor(__c.Colors.Red);
_lbl_vaziat0.setTextColor(__c.Colors.Red);
 break; }
case 3: {
_lbl_vaziat1.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u0634\u062f"));
// A light cyan of red 144, green 255 and blue 255.
_lbl_vaziat1.setTextColor(__c.Colors.ARGB(255,(int) (144),(int) (255),(int) (255)));
_lbl_vaziat0.setTextColor(__c.Colors.ARGB(255,(int) (144),(int) (255),(int) (255)));
 break; }
}
;
} 
       catch (Exception e57) {
			// Errors from any step above are caught here and only logged. The row keeps whatever
			// the steps before the failure had already set.
			ba.setLastException(e57);
__c.LogImpl("253280800",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Only GETPANEL is dispatched by name; other names return SubNotFound. The sender is stored first
 * so that the called sub can read it.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.fastSubCompare(_sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
