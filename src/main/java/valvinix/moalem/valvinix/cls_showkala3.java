/*
 * Builds the description block of one product page. initialize loads layout L_showKala3 into a
 * full-screen holder panel and puts the product's FldTozihat text into a label whose height is
 * measured to fit that text. It then stacks the full-text button under the label and sizes pnl_bk
 * to hold both. The caller then takes pnl_bk through getpanel and reserves room for it using
 * getheight and getwidth, which add dip margins. initialize must run first, because it stores the
 * product and lays out the panel that the other methods read.
 */
package valvinix.moalem.valvinix;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showkala3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of subs; only the first instance to initialize
     * loads it from the class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, so calling initialize again reuses the same BA
        // and sub table.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_showkala3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs class_globals, which gives each view field a fresh wrapper before the
        // layout is loaded into it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_showkala3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.moalem.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tozihat = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfulltext = null;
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
public String  _btn_showfulltext_click() throws Exception{
 return "";
}
/**
 * Creates empty wrappers only; the layout loaded in initialize fills the view fields with the
 * actual views.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_tozihat = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btn_showfulltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public int  _getheight() throws Exception{
int _height = 0;
_height = (int) (0);
try {
 // Items without a description take no height
if (!_kala.FldTozihat.equals("")) { 
// Adds a 10 dip gap to the panel height; for example, a 200 px panel on a screen of density 2
// gives 200 + 20 = 220.
_height = (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
} catch (Exception e) {
ba.setLastException(e);
}
return _height;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches pnl_bk from the holder panel that the layout was loaded into, so the caller can add it
// to a parent of its own.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip margin to the panel width.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.moalem.valvinix.mcode._adapterlistkala _kala1) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// The holder panel spans 100% of the screen's width and height while the layout is loaded, so
// views sized in percent resolve against the full screen.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala3",ba);
_btn_showfulltext.setTextColor(_mcode._s.TopPanelBackColor);
_kala = _kala1;
try {
_lbl_tozihat.setText(BA.ObjectToCharSequence(_kala.FldTozihat));
// Measures the wrapped height of the text at the label's current width and fixes the label to that
// height, so a long description is not clipped.
_lbl_tozihat.setHeight(new StringUtils().MeasureMultilineTextHeight((TextView)(_lbl_tozihat.getObject()),BA.ObjectToCharSequence(_lbl_tozihat.getText())));
// This must follow the height change above, because the button's top is read from the new label
// height.
_btn_showfulltext.setTop((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
// For example, a label top of 10, a measured text height of 120 and a button height of 40 give a
// button top of 130 and a panel height of 170.
_pnl_bk.setHeight((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()+_btn_showfulltext.getHeight()));
} catch (Exception e) {
ba.setLastException(e);
// On failure, logs the product's FldN_Kala and then the exception, so the failing item can be
// found; views not yet resized keep their layout sizes.
anywheresoftware.b4a.keywords.Common.LogImpl("258654733",_kala1.FldN_Kala,0);
anywheresoftware.b4a.keywords.Common.LogImpl("258654734",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
}
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Dispatches subs called by name; only GETPANEL is handled, and any other name returns
// SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
