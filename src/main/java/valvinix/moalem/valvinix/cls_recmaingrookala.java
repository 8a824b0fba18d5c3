/*
 * Builds one row view for a list of product groups. _initialize loads the L_RecDasteBandi layout
 * into a holder panel, _show_data fills the title and image from an mcode._adapterlistgroohkala
 * record, and _getpanel hands the row's background panel to the caller. _getheight and _getwidth
 * report the panel size plus spacing so that a list can place its rows. The record given to
 * _show_data is kept in _group, so a tap on the row opens act_dastebandi for that group.
 * _initialize must run before the other methods, because it creates the BA and loads the views
 * they use.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class cls_recmaingrookala extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method lookup table shared by every instance of the class. loadHtSubs fills it when the
     * first instance initializes, and it is then passed to each later BA.
     */
    private static HashMap<String, java.lang.reflect.Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The record last given to _show_data, which the click handler reads. Before any _show_data call
 * it is the empty record created in _class_globals.
 */
public mcode._adapterlistgroohkala _group = null;
/**
 * _pnl_bk, _lbl_title and _img_kala start as empty wrappers. They get their views when LoadLayout
 * in _initialize binds the layout's views to the fields with matching names.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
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
this.ba = new BA(_parentba, this, htSubs, "valvinix.moalem.valvinix.cls_recmaingrookala");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
// In shell mode the globals method is reached by reflection. Otherwise the BA raises the
// class_globals event, which runs _class_globals before _initialize goes on to use _p.
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", cls_recmaingrookala.class).invoke(this, new Object[] {null});
}else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Replaces every UI field and _group with a fresh, uninitialized object. It therefore has to run
 * before the layout is loaded: running it afterwards would drop the loaded views from these
 * fields.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_group = new mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Row height for the list is the background panel's height plus a 10 dip gap converted to pixels.
 * For example, a 120 px panel at a scale of 2 gives 120 + 20 = 140.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the background panel from the holder _p it was loaded into, because an Android view can
 * have only one parent. It returns the panel so the caller can add it to its own container;
 * callSub also exposes this method by the name GETPANEL.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Works like _getheight but for width, with a 5 dip gap. For example, 300 px at a scale of 2 gives
 * 300 + 10 = 310.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * _width sets the holder's width in pixels, and the height is 100% of the screen. The holder gets
 * an empty event name, so it raises no events of its own.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,int _width) throws Exception{
innerInitialize(ba);
_p.Initialize(this.ba,"");
_p.SetLayout((int) (0),(int) (0),_width,__c.PerYToCurrent((float) (100),this.ba));
_p.LoadLayout("L_RecDasteBandi",this.ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The group code reaches act_dastebandi through its static field. The field must be set before
// StartActivity so that the new activity can read it.
act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
__c.StartActivity(ba,act_dastebandi.getObject());
return "";
}
public String  _show_data(mcode._adapterlistgroohkala _group1) throws Exception{
try { 
// The record is stored before anything that can throw, so both the catch block and the click
// handler see it.
_group = _group1;
_lbl_title.setText(BA.ObjectToCharSequence(_group1.FldN_S_GroohKala));
// Links shorter than 5 characters are treated as missing; show the placeholder image
if (_group1.FldLink.trim().length()<5) { 
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
}else {
String[] _links = null;
// FldLink may hold several image links separated by commas, and only the first is downloaded. For
// example, "a.jpg,b.jpg" loads a.jpg.
_links = __c.Regex.Split(",",_group1.FldLink);
if (_links.length>0) { 
mycode._downloadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 } 
       catch (Exception e15) {
			// Any failure ends here, including a null FldLink, whose trim throws. The group name
			// and the exception are logged, and the image view is disabled instead of being
			// filled.
			ba.setLastException(e15);
__c.LogImpl("252822030",_group.FldN_S_GroohKala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("252822032",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Only the name GETPANEL is dispatched here; any other sub name returns SubNotFound. The sender is
 * stored first so that the called sub can read it.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.fastSubCompare(_sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
