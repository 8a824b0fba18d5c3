/*
 * Builds one tappable row for a discounted order. A full-screen holder panel loads the row layout,
 * _show_data fills the labels from an order record, and tapping the row opens the invoice detail
 * screen for that order number. The caller initializes the object, fills it, then detaches the row
 * with _getpanel and places it using _getwidth and _getheight. The click handler reads the record
 * kept by _show_data, so a row tapped before it is filled passes on the empty record created in
 * _class_globals.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_rectakhfifat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it, and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * ba is created only once per instance, but the class globals run again on every call and
     * replace the label wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_rectakhfifat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cls_rectakhfifat.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.moalem.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thakhfif = null;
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
 * Each label field gets an empty wrapper here and is assigned nowhere else in this class, so the
 * layout loaded in _initialize must supply them.
 */
public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_sefaresh = new valvinix.moalem.valvinix.mcode._adapterlistsefaresh();
_pnl_bk = new PanelWrapper();
_lbl_c_factor = new LabelWrapper();
_lbl_tedad = new LabelWrapper();
_lbl_date = new LabelWrapper();
_lbl_totalfaktor = new LabelWrapper();
_lbl_thakhfif = new LabelWrapper();
return "";
}
public int _getheight() throws Exception{
// Reports the row height plus a 10 dip gap, so a 60 dip row reports 70 dip.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper _getpanel() throws Exception{
// Detaches the row from the holder panel so the caller can add it to its own list; every call
// returns the same instance.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int _getwidth() throws Exception{
// Only a 5 dip gap is added to the width here.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// This call runs first because it sets ba and resets the view wrappers before the layout is loaded
// into them.
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhifat",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
 // show the details of this invoice
_act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
__c.StartActivity(ba,(Object)(_act_rizfactorshow.getObject()));
return "";
}
public String  _show_data(valvinix.moalem.valvinix.mcode._adapterlistsefaresh sefaresh) throws Exception{
// Any failure below is logged and swallowed. Labels set before the failure keep their new text,
// later labels keep their old text, and the method still returns an empty string.
try {
// Stored first, so the click handler uses this order even if a label below fails.
_sefaresh = sefaresh;
// These four values are shown exactly as given, with no number formatting.
_lbl_c_factor.setText(BA.ObjectToCharSequence(_sefaresh.FldShomareFaktor));
_lbl_date.setText(BA.ObjectToCharSequence(_sefaresh.FldDate));
_lbl_tedad.setText(BA.ObjectToCharSequence(_sefaresh.FldTedadKalaDarFaktor));
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(_sefaresh.FldFeeFaktor));
// Only the discount is parsed and formatted: with grouping and no decimals, 12345 shows as 12,345,
// followed by a space and the currency unit from mcode. A null or non-numeric value throws and
// lands in the catch.
_lbl_thakhfif.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_sefaresh.takhfif),(int) (0),(int) (0),(int) (0),__c.True)+" "+_mcode._vahedpool));
 } 
       catch (Exception e15) {
			// The error text is only logged, so the caller gets no sign that the row is
			// incomplete.
			ba.setLastException(e15);__c.LogImpl("256688649",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
 // only GetPanel can be called by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
	}}
