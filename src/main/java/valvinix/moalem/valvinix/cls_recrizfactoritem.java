/*
 * Builds one row view for a list of order lines: `_initialize` creates a full-screen panel `_p`
 * and loads the layout "L_RecSabadKharidItem" into it, and `_show_data` then fills the title,
 * price, quantity labels and image from one `_adapterlistsefareshriz` record. `_getpanel` detaches
 * `_pnl_bk` and hands it to the caller. `_getheight` and `_getwidth` report that panel's size plus
 * a margin. `_initialize` must run first, because it sets up `ba` and resets every view field
 * through `_class_globals`.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recrizfactoritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so every instance shares one method table; only the first instance to initialize
     * loads it from the class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // `ba` is built once per instance, so calling `_initialize` again reuses it rather than
        // creating a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_recrizfactoritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Either branch runs `_class_globals`, so every call to `_initialize` replaces all view
        // fields and the stored record with fresh objects.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_recrizfactoritem.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only GETPANEL is dispatched by name here; any other sub name returns `SubNotFound`.
        if (BA.fastSubCompare(sub, "GETPANEL"))
            return _getpanel();
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.moalem.valvinix.mcode._adapterlistsefareshriz _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnext = null;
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
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.moalem.valvinix.mcode._adapterlistsefareshriz();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnext = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// `getHeight` is in pixels and `DipToCurrent` turns 10 dip into pixels, adding spacing below the
// row; at density 2, a 160 px panel gives 160 + 20 = 180.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaching `_pnl_bk` from its current parent lets the caller add it to another container.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip horizontal margin, converted to pixels like the height.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// Sizes the host panel to 100% of the current width and height before the layout is loaded into
// it.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _show_data(valvinix.moalem.valvinix.mcode._adapterlistsefareshriz _kala_) throws Exception{
long _price = 0L;
try {
// The next-arrow label is hidden for every row this method fills.
_lblnext.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The record is kept in `_kala` so the catch block below can log its name.
_kala = _kala_;
_lbl_title.setText(BA.ObjectToCharSequence(_kala_.FldN_Kala));
_price = 0L;
// total = unit fee (discounted one if set) * (cartons * per-carton count + single pieces)
if ((double)(Double.parseDouble(_kala_.FldFeeBadAzTakhfif))>0) { 
// The cast to long drops any fraction of the product.
_price = (long) (Double.parseDouble(_kala_.FldFeeBadAzTakhfif)*(Double.parseDouble(_kala_.FldTedadKol)*Double.parseDouble(_kala_.FldTedadKarton)+Double.parseDouble(_kala_.FldTedadJoz)));
 }else {
_price = (long) (Double.parseDouble(_kala_.FldFee)*(Double.parseDouble(_kala_.FldTedadKol)*Double.parseDouble(_kala_.FldTedadKarton)+Double.parseDouble(_kala_.FldTedadJoz)));
 };
// `NumberFormat2` with zero decimals and grouping on turns 24300 into "24,300".
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_price,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala_.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala_.FldTedadKol));
// A link shorter than five characters counts as no image.
if (_kala_.FldLink.length()<5) { 
// no usable image link: show the placeholder image
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// `FldLink` may hold several comma-separated links; only the first one is used.
String[] _links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala_.FldLink);
if (_links.length>0) { 
valvinix.moalem.valvinix.mycode._downloadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e30) {
			// The exception is recorded and swallowed, so `_show_data` returns "" either way and
			// the labels filled before the failure keep their new values.
			ba.setLastException(e30);
// Logs the name of the record that failed, then disables the image view and logs the exception
// text.
anywheresoftware.b4a.keywords.Common.LogImpl("254657048",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("254657050",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
