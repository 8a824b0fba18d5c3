/*
 * Builds one tappable product card for a discounted-products list. A full-screen holder panel
 * loads the card layout, and _show_data fills the name, prices, discount percentage and picture
 * from a product record. Tapping the card opens the product screen for that record. The caller
 * initializes the object, fills it, then detaches the card with _getpanel and places it using
 * _getwidth and _getheight. Prices are parsed from strings in the record, and a parse or image
 * failure is logged and leaves the card partly filled instead of throwing.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_rectakhfifrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it, and later instances
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * ba is created only once per instance, but the class globals run again on every call and
     * replace the view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.moalem.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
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
 * Each view field gets an empty wrapper and is assigned nowhere else in this class, so the layout
 * loaded in _initialize must supply them.
 */
public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_kala = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_pnl_bk = new PanelWrapper();
_lbl_darsad = new LabelWrapper();
_lbl_price = new LabelWrapper();
_lbl_fee = new LabelWrapper();
_lbl_title = new LabelWrapper();
_img_kala = new ImageViewWrapper();
_lbltopright = new LabelWrapper();
_lblvahedpool = new LabelWrapper();
return "";
}
public int _getheight() throws Exception{
// Reports the card height plus a 10 dip gap below it.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper _getpanel() throws Exception{
// Detaches the card from the holder panel so the caller can add it elsewhere; every call returns
// the same instance.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int _getwidth() throws Exception{
// Reports the card width plus a 5 dip gap.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// This call runs first because it sets ba and resets the wrappers that the layout is loaded into.
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhfifRow",ba);
// The currency label and the top-right label take the shared top panel color from mcode. It is set
// after the layout loads, so it replaces the layout's color.
_lblvahedpool.setColor(_mcode._s.TopPanelBackColor);
_lbltopright.setColor(_mcode._s.TopPanelBackColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
 // show the details of this product
_act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.moalem.valvinix.mcode._adapterlistkala kala) throws Exception{
// The currency unit is set before anything that can fail, so it shows even when the rest of the
// card does not fill.
try { _lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
_kala = kala;
_lbl_title.setText(BA.ObjectToCharSequence(_kala.FldN_Kala));
// A discounted price above zero shows both prices and the percentage. Zero or less shows only the
// regular price. A value that does not parse throws into the catch.
if (Double.parseDouble(_kala.FldFeeBadAzTakhfif)>0) { 
// In this branch _lbl_price holds the discounted price and _lbl_fee holds the original price.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
 // discount percentage of the discounted price against the original price
long _darsad = (long) (100-(Double.parseDouble(_kala.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_kala.FldFee)));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)));
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
// The discount branch never sets visibility, so these labels stay hidden for later calls on this
// same card.
_lbl_fee.setVisible(__c.False);
_lbl_darsad.setVisible(__c.False);
 };
 // no usable image link: show the placeholder, otherwise load the first image
if (_kala.FldLink.trim().length()<5) { 
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
 }else {
// The link field can hold several comma-separated addresses; only the first one is downloaded into
// the image view.
String[] _arl = __c.Regex.Split(",",_kala.FldLink);
// Guards against an empty split result before indexing its first element.
if (_arl.length>0) { 
_mycode._downloadimage(ba,_arl[0],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 } 
       catch (Exception e66) {
			// Logs the product name, which belongs to the new record once _kala has been assigned.
			// It then disables the image view and logs the error text.
			ba.setLastException(e66);__c.LogImpl("257147417",_kala.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("257147419",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
 // only GetPanel can be called by name
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 BA.senderHolder.set(sender);
 return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
	}}
