/*
 * Builds the order summary from the local tables. onCreate walks TblSabad to draw one line per
 * cart row and total the cart and the per-good discount. It then reads the delivery texts and
 * discount rates from TblSetting and selects the first delivery option. _selpost sets the shared
 * mcode._hazineersal and mcode._mablaghkolfaktor for the chosen option. _btnsabt_click writes the
 * note, address and discounts back, then opens the payment screen. The four static totals are set
 * in onCreate and only read later.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The order page: the cart's summary, the note, the delivery and the address, then the payment. */
public class act_sabtfaktor extends B4AActivity {
	public static act_sabtfaktor mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_sabtfaktor.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablagh = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttozih = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpost1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpost2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdress = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
/**
 * Sum of all cart lines at their effective unit price, so per-good discounts are already inside
 * it.
 */
public static long _jamkala = 0L;
/**
 * Total per-good discount; it is shown and saved but never subtracted again.
 */
public static long _takhfifkala = 0L;
/**
 * Percentage discount, set only when the total passes the store threshold, otherwise 0.
 */
public static long _takhfifriali = 0L;
/**
 * Percentage discount from FldTakhfifVizhe, applied with no threshold.
 */
public static long _takhfifvizhe = 0L;
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
double _fee = 0;
double _sum = 0;
double _tedad = 0;
int _i = 0;
int _darsad = 0;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"ثبت سفارش");
mostCurrent._top._getbody().LoadLayout("l_sabtefaktor",mostCurrent.activityBA);
// The running totals are reset because static fields keep their values from an earlier visit to
// this screen.
_jamkala = 0L;
_takhfifkala = 0L;
_rs = mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
for (_i = 0; _i < _rs.getRowCount(); _i++) {
_rs.setPosition(_i);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._svfaktor.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),mostCurrent._svfaktor.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Loading the row layout points _lbl_name, _lbl_tedad and _lbl_price at this row's labels, so the
// texts set below land in this row.
_p.LoadLayout("l_recsabtefaktor",mostCurrent.activityBA);
// Quantity is FldTedadJoz plus FldTedadKol times FldTedadKarton: 2 + 3 × 12 gives 38.
_tedad = ((double)(Double.parseDouble(_rs.GetString("FldTedadJoz")))+(double)(Double.parseDouble(_rs.GetString("FldTedadKol")))*(double)(Double.parseDouble(_rs.GetString("FldTedadKarton"))));
_fee = (double)(Double.parseDouble(_rs.GetString("FldFee")));
// The discounted fee is used only when it is a number above 0. The per-unit difference times the
// quantity then adds to _takhfifkala: 10000 cut to 9000 on 38 adds 38000.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("FldFeeBadAzTakhfif")) && (double)(Double.parseDouble(_rs.GetString("FldFeeBadAzTakhfif")))>0) { 
_fee = (double)(Double.parseDouble(_rs.GetString("FldFeeBadAzTakhfif")));
_takhfifkala = (long) (_takhfifkala+((double)(Double.parseDouble(_rs.GetString("FldFee")))-_fee)*_tedad);
 };
_sum = _tedad*_fee;
// The line total, 38 × 9000 = 342000, is added to _jamkala, and the long cast drops any fraction.
_jamkala = (long) (_jamkala+_sum);
mostCurrent._lbl_name.setText(BA.ObjectToCharSequence(_rs.GetString("FldN_Kala")));
mostCurrent._lbl_tedad.setText(BA.ObjectToCharSequence(_rs.GetString("FldTedadJoz")+" "+_rs.GetString("FldN_Vahed")+" + "+_rs.GetString("FldTedadKol")+" "+_rs.GetString("FldN_Vahed_Kol")));
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sum,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 }
// The panel is tall enough for every 30 dip line; an empty cart leaves it at 0.
mostCurrent._svfaktor.getPanel().setHeight((int) (_rs.getRowCount()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_rs.Close();
_rs = mcode._result(mostCurrent.activityBA,"Select * From TblSetting");
_rs.setPosition((int) (0));
mostCurrent._btnpost1.setText(BA.ObjectToCharSequence(_rs.GetString("fldErsal_Tozih1")+" "+_rs.GetString("fldErsal_Mablagh1")));
mostCurrent._btnpost2.setText(BA.ObjectToCharSequence(_rs.GetString("fldErsal_Tozih2")+" "+_rs.GetString("fldErsal_Mablagh2")));
// the riali discount above the store's amount, and the customer's own
_darsad = mycode._is_int(mostCurrent.activityBA,_rs.GetString("fldDarsadTakhfifRiali"));
_takhfifriali = 0L;
// Both conditions are needed: a rate above 0 and a total strictly above fldKharidBiashAz.
// 1,000,000 at 5% gives 50,000; a total equal to the threshold gives 0.
if (_darsad>0 && _jamkala>mycode._is_int(mostCurrent.activityBA,_rs.GetString("fldKharidBiashAz"))) { 
_takhfifriali = (long) (_jamkala*_darsad/(double)100);
 };
_takhfifvizhe = (long) (_jamkala*mycode._is_int(mostCurrent.activityBA,_rs.GetString("FldTakhfifVizhe"))/(double)100);
_rs.Close();
// Selecting option 1 here sets the delivery cost and total before the user picks, so the sum is
// always shown.
_btnpost1_click();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
// The address is read again on every resume, so it shows what act_newaddress just saved.
mostCurrent._lbladdress.setText(BA.ObjectToCharSequence("آدرس : "+mycode._getsetting(mostCurrent.activityBA,"setting.dat","Address","")));
return "";
}
public static String  _btnpost1_click() throws Exception{
_selpost((int) (1));
return "";
}
public static String  _btnpost2_click() throws Exception{
_selpost((int) (2));
return "";
}
/** The delivery chosen: its name kept in post.dat, its cost (none above its KharidBishAz amount) added to the total less the discounts. */
public static String  _selpost(int _n) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
// Option 1 reads KharidBishAzIn and option 2 KharidBishAzOut, both from data.dat. The default 0
// means delivery is never free.
int _bishaz = mycode._is_int(mostCurrent.activityBA,mycode._getsetting(mostCurrent.activityBA,"data.dat",(_n==1 ? "KharidBishAzIn" : "KharidBishAzOut"),"0"));
_rs = mcode._result(mostCurrent.activityBA,"Select * From TblSetting");
_rs.setPosition((int) (0));
mycode._setsetting(mostCurrent.activityBA,"post.dat","post",_rs.GetString("fldErsal_Tozih"+BA.NumberToString(_n)));
// The cost must be numeric text, or parseDouble throws.
mcode._hazineersal = (long)(Double.parseDouble(_rs.GetString("fldErsal_Mablagh"+BA.NumberToString(_n))));
_rs.Close();
if (_bishaz>0 && _jamkala>_bishaz) { 
mcode._hazineersal = 0L;
 };
// A total of 1,000,000 with 50,000 riali, 20,000 special and 30,000 delivery gives 960,000.
// _takhfifkala is left out because _jamkala already includes it.
mcode._mablaghkolfaktor = (long) (_jamkala-_takhfifriali-_takhfifvizhe+mcode._hazineersal);
// The chosen button takes mcode._s.TopPanelBackColor and the other takes the fixed colour, marking
// which option is selected.
mostCurrent._btnpost1.setColor(_n==1 ? mcode._s.TopPanelBackColor : ((int)0xff90a4ae));
mostCurrent._btnpost2.setColor(_n==2 ? mcode._s.TopPanelBackColor : ((int)0xff90a4ae));
mostCurrent._lblmablagh.setText(BA.ObjectToCharSequence("تخفیف کالا : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_takhfifkala,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" - ریالی : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_takhfifriali,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" - ویژه : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_takhfifvizhe,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+anywheresoftware.b4a.keywords.Common.CRLF+"جمع کل با هزینه ارسال : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mcode._mablaghkolfaktor,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
return "";
}
public static String  _btnnewaddress_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_newaddress.getObject()));
return "";
}
public static String  _btnsabt_click() throws Exception{
String _tozih = mostCurrent._txttozih.getText().trim();
// An empty note is stored as "-".
mycode._setsetting(mostCurrent.activityBA,"data.dat","TozihFaktor",(_tozih).equals("") ? "-" : _tozih);
// The update has no WHERE, so every cart row gets the same address and discount totals. Quotes in
// the address are doubled to keep it inside the SQL string.
mcode._saveupdate(mostCurrent.activityBA,"Update TblSabad Set FldAddress = '"+mycode._getsetting(mostCurrent.activityBA,"setting.dat","Address","").replace("'","''")+"', FldTakhfifKala = '"+BA.NumberToString(_takhfifkala)+"', FldTakhfifRiali = '"+BA.NumberToString(_takhfifriali)+"', FldTakhfifVizhe = '"+BA.NumberToString(_takhfifvizhe)+"'");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_selpayment.getObject()));
// This screen is finished, so back from payment does not return here.
mostCurrent._activity.Finish();
return "";
}
}
