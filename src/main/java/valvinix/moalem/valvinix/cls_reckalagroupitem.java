/*
 * Backs one product cell. show_data fills the title, price, discount and first image from an
 * _adapterlistkala record and keeps that record for a tap, which hands it to act_showkala and
 * opens it. When the discounted price is positive, it is shown as the price, the original fee is
 * shown struck through, and the discount percentage is shown; otherwise only the fee is shown and
 * the other two labels are hidden. A FldFeeCall of "1" is applied afterwards and replaces the
 * price with a fixed message. The host detaches the background panel with _getpanel and sizes its
 * slot with _getwidth and _getheight.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_reckalagroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance and filled once, by the first instance to initialize.
     */
    private static HashMap<String, Method> htSubs;
	
        public anywheresoftware.b4a.keywords.Common __c = null;
        public anywheresoftware.b4a.objects.PanelWrapper _p = null;
        /**
         * Holds the product last passed to show_data; until then it is the empty record made in
         * _class_globals.
         */
        public valvinix.moalem.valvinix.mcode._adapterlistkala _kala = null;
        public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
        public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
        /**
         * Reused on every bind, since Initialize replaces its text each time.
         */
        public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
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
ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_reckalagroupitem");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
 // in shell mode the globals are set up by reflection, otherwise through the event
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_reckalagroupitem.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
    public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
public int  _getheight() throws Exception{
// Returns the panel height plus 10 dip in pixels; for example, a 200-pixel panel at density 2
// reports 220.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches _pnl_bk from _p so the caller can add it to its own parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Returns the panel width plus 5 dip in pixels; at density 2, a 150-pixel panel reports 160.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// The layout panel covers the full screen width and height.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecKalaGroupItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The product is handed over through act_showkala's field, which is set before the activity is
// started.
_act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.moalem.valvinix.mcode._adapterlistkala _item) throws Exception{
String[] _arr = null;
long _darsad = 0L;
try {
// The currency label takes its text from _mcode._vahedpool on every call.
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
// Stored before any number is parsed, so the click and the catch block use this item even if
// parsing fails.
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
// FldFeeBadAzTakhfif and FldFee hold numbers as text. A non-numeric value throws, and control
// moves to the catch block with the labels only partly filled.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
// Formatted as a whole number with grouping separators and no fraction digits; for example, 150000
// becomes 150,000 where commas are the grouping separator.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 // original price, struck through
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((double)(Double.parseDouble(_item.FldFee)),(int) (0),(int) (3))));
// The strike-through and the fixed colour both span the whole text, from 0 to its length.
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 // discount percentage
_darsad = (long) (100-(double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))*100/(double)Double.parseDouble(_item.FldFee));
// The percentage above is 100 minus the discounted price as a percent of the fee, truncated by the
// long cast. For example, a fee of 30000 with a discounted price of 20000 gives 66.67, then 33.33,
// which is stored as 33 and shown as "%33".
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
// Visibility is set in both branches, so a repeated show_data call never keeps the previous item's
// state.
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
// With no discount, the fee itself is shown as the price, grouped and with no fraction digits.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFee)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
;
// Logs the raw link list before it is split.
anywheresoftware.b4a.keywords.Common.LogImpl("251904534",_item.FldLink,anywheresoftware.b4a.keywords.Common.Colors.Red);
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
// Only the first comma-separated link is downloaded into _img_kala, and the view is then
// re-enabled in case an earlier failed call disabled it.
if (_arr.length>0) { 
_mycode._downloadimage(ba,_arr[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Checked after the price branches so that it overrides them. BA.NumberToString(1) gives "1", and
// a match shows only the fee label, with a fixed text, while the price and currency labels are
// hidden.
if (_item.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			// Any exception while filling the cell is caught here. The product name and the error
			// are logged, the image view is disabled, and the method still returns "".
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("251904552",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("251904554",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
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
