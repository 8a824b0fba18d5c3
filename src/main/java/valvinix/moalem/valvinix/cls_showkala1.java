/*
 * Builds one product card: `_initialize` loads a designer layout into a full-screen panel, fills
 * an image pager with one page per comma-separated link in the product record, and sets the name,
 * price, old fee, discount, gift and call-for-price states from the record's string fields.
 * Callers then take the card from `_getpanel`, which detaches `_pnl_bk` so it can be added to
 * another parent, and can size it with `_getwidth` and `_getheight`. The record stays in `_kala`
 * for the click handlers: one opens the slideshow activity with it, and the other shows the gift
 * offer built from its `Eshan` field.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-name-to-method map is loaded from the first instance's class and reused
     * by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `BA` object is created only once per instance, but `class_globals` below runs on
        // every call, so each call recreates all view wrappers and resets `_kala`.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_showkala1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_showkala1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlslider = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_kalaname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
public valvinix.moalem.valvinix.mcode._adapterlistkala _kala = null;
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
 * Gives each view field a fresh wrapper. The layout loaded in `_initialize` is what must attach
 * real views to them, because nothing else here does.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlslider = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_kalaname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_kala = new valvinix.moalem.valvinix.mcode._adapterlistkala();
return "";
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Removes `_pnl_bk` from its current parent (the layout panel `_p`) before returning it, because
 * an Android view can have only one parent and the caller will add it elsewhere.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return _pnl_bk.getWidth();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.moalem.valvinix.mcode._adapterlistkala _kala1) throws Exception{
// Must run before `_kala` is assigned, because `innerInitialize` runs `class_globals`, which
// overwrites `_kala` with an empty record.
innerInitialize(_ba);
_kala = _kala1;
_p.Initialize(ba,"");
// Sizes `_p` to the full screen before loading the layout, so designer views placed relative to
// their parent get real dimensions; `_pnlslider`'s size is read later for the pager.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala1",ba);
com.porya.pagerbullet.PagerBulletAdapter _ad1 = new com.porya.pagerbullet.PagerBulletAdapter();
_ad1.Initialize(ba);
String[] _links = new String[(int) (0)];
java.util.Arrays.fill(_links,"");
// For example, a `FldLink` of "a.jpg,b.jpg,c.jpg" yields three links and, through the loop below,
// three pager pages.
_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.FldLink);
// one slider page per comma-separated image link
{
final int step200 = 1;
final int limit200 = (int) (_links.length-1);
int _i = (int) (0) ;
for (;_i <= limit200 ;_i = _i + step200 ) {
ir.bramerel.view.HitexPhotoView _ph = new ir.bramerel.view.HitexPhotoView();
// Each page is a photo view with pinch zoom turned off; the scale levels are still set on it.
_ph.Initialize(ba,"ph");
_ph.setZoomable(anywheresoftware.b4a.keywords.Common.False);
_ph.SetScaleLevels((float) (0.9),(float) (2.0),(float) (4.0));
// The download target wraps this same photo view's `ImageView`, so the image lands directly in the
// pager page that is added next.
valvinix.moalem.valvinix.mycode._downloadimage(ba,_links[_i],(anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_ph.getObject()))));
_ad1.AddPage((android.view.View)(_ph.getObject()));
 }
};
com.porya.pagerbullet.PagerBulletWrapper _pb = new com.porya.pagerbullet.PagerBulletWrapper();
_pb.Initialize(ba,_ad1,"pb");
// Insets the pager by 2 pixels on each side: width and height minus 4 with a left and top of 2.
_pnlslider.AddView((android.view.View)(_pb.getObject()),(int) (2),(int) (2),(int) (_pnlslider.getWidth()-4),(int) (_pnlslider.getHeight()-4));
try {
_lblvahedpool.setText(BA.ObjectToCharSequence(valvinix.moalem.valvinix.mcode._vahedpool));
_lbl_kalaname.setText(BA.ObjectToCharSequence(_kala.FldN_Kala));
// A positive discounted fee selects the discount display; any non-numeric fee string throws here
// and jumps to the catch, leaving the remaining labels unset.
if (Double.parseDouble(_kala.FldFeeBadAzTakhfif)>0) { 
// `NumberFormat2` with zero fraction digits and grouping on turns, for example, 1250000 into
// "1,250,000".
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
// The original fee, with up to three decimals, is built as rich text so it can be struck through
// and greyed across its whole length.
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_kala.FldFee),(int) (0),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color(0xff878787,(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// discount percentage relative to the original fee
long _darsadtakhfif = 0L;
// Casting to long truncates: a fee of 1000 discounted to 750 gives 100 − 75 = 25, and 1000 to 333
// gives 100 − 33.3 = 66.7, which becomes 66.
_darsadtakhfif = (long) (100-(100*Double.parseDouble(_kala.FldFeeBadAzTakhfif)/Double.parseDouble(_kala.FldFee)));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_darsadtakhfif,(int) (0),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" تخفیف "));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The gift panel shows for any `Eshan` value other than exactly "0,0".
if ((_kala.Eshan).equals("0,0") == false) { 
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// price is given on request only
if ((_kala.FldFeeCall).equals(BA.NumberToString(1))) { 
// Runs after the discount branch and overrides its label text and visibility; `_pnl_darsad` is not
// touched here, so it keeps whatever the discount branch set.
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Logs the product name first, so the exception on the next line can be tied to the record that
// caused it.
anywheresoftware.b4a.keywords.Common.LogImpl("257540662",_kala.FldN_Kala,0);
anywheresoftware.b4a.keywords.Common.LogImpl("257540663",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _lbl_fullscreen_click() throws Exception{
// The record is stored in the activity's static field before starting it, so the activity can read
// it once it starts.
valvinix.moalem.valvinix.act_imageslideshow._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.moalem.valvinix.act_imageslideshow.getObject()));
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _pnl_gift_click() throws Exception{
try {
String _s = "";
String[] _g = new String[(int) (0)];
java.util.Arrays.fill(_g,"");
if ((_kala.Eshan).equals("0,0") == false) { 
_g = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.Eshan);
// For `Eshan` "2,1" the first part gives the buy quantity and the second the gift quantity of
// `Esh_N_Kala`.
_s = _g[(int) (0)]+" تا بخر ---------> "+_g[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 };
// When `Eshan` is "0,0" `_s` is still empty here, so it holds only the line break, and the `trim`
// check below then suppresses the dialog.
_s = anywheresoftware.b4a.keywords.Common.CRLF+_s;
anywheresoftware.b4a.keywords.Common.LogImpl("257933867",_s,0);
if (_s.trim().length()>0) { 
anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("257933873",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _show_data() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "GETPANEL" is answered directly; any other name returns `SubNotFound`.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
