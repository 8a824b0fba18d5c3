/*
 * Builds one row view for the user's support tickets. _initialize loads the L_RecMyTicket layout
 * into a full-screen holder panel, and _show_data writes an mcode._adapterlistticket record into
 * the labels, then resizes the labels and panels to fit the text. _getpanel hands the row's
 * background panel to the caller. Because _show_data changes _pnl_bk's height, _getheight gives
 * the final row height only after _show_data has run. A tap on the row does nothing, and
 * _show_data catches no exceptions, so they reach its caller.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

import java.util.HashMap;

public class cls_recmyticket extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public mcode._adapterlistticket _ticket = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_id = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_subject = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpasokh = null;
/**
 * _show_data resizes _panel1 and _lblback to wrap the question and answer text. Every view field
 * gets its view when LoadLayout in _initialize binds the fields by name.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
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
this.ba = new BA(_parentba, this, htSubs, "valvinix.moalem.valvinix.cls_recmyticket");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", cls_recmyticket.class).invoke(this, new Object[] {null});
}else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Creates the empty wrappers that LoadLayout later binds. It must run before the layout loads, or
 * the bound views would be replaced.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_ticket = new mcode._adapterlistticket();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_id = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmatn = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_subject = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpasokh = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Row height is the panel height plus a 10 dip gap. Because _show_data sets _pnl_bk's height, the
 * value is final only after that call.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the background panel from the holder _p so the caller can add it to its own container;
 * an Android view can have only one parent. callSub also exposes this method as GETPANEL.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * The holder spans 100% of the screen's width and height, and its empty event name means it raises
 * no events.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
_p.Initialize(this.ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),this.ba),__c.PerYToCurrent((float) (100),this.ba));
_p.LoadLayout("L_RecMyTicket",this.ba);
return "";
}
/**
 * Row taps are received here but do nothing, so selecting a ticket opens nothing.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _show_data(mcode._adapterlistticket _ticket1) throws Exception{
_ticket = _ticket1;
_lbldate.setText(BA.ObjectToCharSequence(_ticket1.FldDate));
_lbltime.setText(BA.ObjectToCharSequence(_ticket1.FldTime));
_lbl_id.setText(BA.ObjectToCharSequence(_ticket1.FldCode));
_lbl_subject.setText(BA.ObjectToCharSequence(_ticket1.FldOnvan));
// The question and answer each get a fixed prefix before the record's text, and the heights
// measured below include that prefix.
_lblmatn.setText(BA.ObjectToCharSequence("\u0634\u0631\u062d :"+_ticket1.FldTozihat));
_lblpasokh.setText(BA.ObjectToCharSequence("\u067e\u0627\u0633\u062e :"+_ticket1.FldAnswer));
StringUtils _stu = new StringUtils();
// Grow the labels to fit their text, then size the containers around them
_lblmatn.setHeight((int) (_stu.MeasureMultilineTextHeight(_lblmatn.getObject(),BA.ObjectToCharSequence(_lblmatn.getText()))+__c.DipToCurrent((int) (10))));
// The back label is sized to cover the subject plus the resized question label.
_lblback.setHeight((int) (_lblmatn.getHeight()+_lbl_subject.getHeight()));
_lblpasokh.setHeight(_stu.MeasureMultilineTextHeight(_lblpasokh.getObject(),BA.ObjectToCharSequence(_lblpasokh.getText())));
// The question block ends at the question label's bottom plus the subject height. For example, at
// scale 1 with a question top of 40, measured text of 60 (a label of 70) and a subject of 30, it
// is 70 + 40 + 30 = 140.
int _questionheight = (int) (_lblmatn.getHeight()+_lblmatn.getTop()+_lbl_subject.getHeight());
int _answerheight = _lblpasokh.getHeight();
// The answer label is placed directly under the question label; in the example, 40 + 70 = 110.
_lblpasokh.setTop((int) (_lblmatn.getHeight()+_lblmatn.getTop()));
_panel1.setHeight((int) (_questionheight+_answerheight));
// Continuing the example with an answer 50 high, _panel1 becomes 190 and _pnl_bk becomes 200,
// which _getheight then reports as 210.
_pnl_bk.setHeight((int) (_questionheight+_answerheight+__c.DipToCurrent((int) (10))));
return "";
}
/**
 * Only GETPANEL is dispatched by name, and any other name returns SubNotFound. The sender is
 * stored first so the called sub can read it.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.fastSubCompare(_sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
