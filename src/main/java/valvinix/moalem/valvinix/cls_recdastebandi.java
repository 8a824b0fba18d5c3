/*
 * Backs one category cell. It loads a layout into a panel of a width the caller gives, and
 * show_data fills the title and the first image from a group record. A tap hands that group to
 * act_listkaladefault and opens it. The host detaches the background panel with _getpanel and
 * sizes its slot with _getwidth and _getheight, which add spacing to the panel's size. show_data
 * must run before a tap, since the click passes whatever group was last stored.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recdastebandi extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance and filled once, by the first instance to initialize.
     */
    private static HashMap<String, Method> htSubs;
	
        public anywheresoftware.b4a.keywords.Common __c = null;
        public anywheresoftware.b4a.objects.PanelWrapper _p = null;
        /**
         * Holds the group last passed to show_data; until then it is the empty record made in
         * _class_globals.
         */
        public valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group = null;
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
    /**
     * Creates the BA only on the first call, then builds the globals either by reflection or
     * through the event.
     */
    private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_recdastebandi");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
 // in shell mode the globals are set up by reflection, otherwise through the event
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_recdastebandi.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
    public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_group = new valvinix.moalem.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getheight() throws Exception{
// Returns the panel height plus 10 dip, converted to pixels for the current screen; for example, a
// 100-pixel panel at density 2 reports 120.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches _pnl_bk from _p so the caller can add it to its own parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Returns the panel width plus 5 dip; at density 2, a 150-pixel panel reports 160.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _mwidth) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// _mwidth sets the width of the layout panel, so the layout is sized to the cell width the caller
// chooses while the height stays at the full screen.
_p.SetLayout((int) (0),(int) (0),_mwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The group is handed over through act_listkaladefault's field, which is set before the activity
// is started.
_act_listkaladefault._group = _group;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
return "";
}
public String  _show_data(valvinix.moalem.valvinix.mcode._adapterlistgroohkala _grp) throws Exception{
String[] _arr = null;
try {
// Stored first so that the click handler and the catch block both see this group even if a later
// step fails.
_group = _grp;
_lbl_title.setText(BA.ObjectToCharSequence(_grp.FldN_S_GroohKala));
 // FldLink holds a comma separated list of image links; the first one is shown
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_grp.FldLink);
// Only the first link is used, and any further links are ignored here.
if (_arr.length>0) { 
_mycode._downloadimage(ba,_arr[(int) (0)],_img_kala);
// Re-enables the image view, undoing a disable left by an earlier failed call.
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			// Any exception while filling the cell is caught here. The group's name and the error
			// are logged, the image view is disabled, and the method still returns normally.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27274510",_group.FldN_S_GroohKala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("27274512",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched directly; other names return SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
