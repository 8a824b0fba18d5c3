/*
 * Shared static helpers for the app's screens. They format the gap between two tick values, turn a
 * JSON array of product rows into a list of mcode._adapterlistkala items priced by mcode._feetip,
 * convert slash-separated Gregorian dates to Jalali, and load images and style views. Settings are
 * key/value maps kept in files in the internal cache folder, re-read and rewritten on every call.
 * Object lists are stored as "<name>.dat" in the internal folder by _saveobject and read back by
 * _readobject. Most methods reach the runtime and other modules through the static mostCurrent
 * instance, so its __c, _mcode and _starter fields must hold live objects before those methods are
 * called.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;

import b4a.example.dateutils;

import com.glide.Hitex_Glide;
import com.dalvilia.arminkh.smartstring;

public class mycode {
	/**
	 * Single shared instance; the static methods read every helper and module reference through
	 * its fields.
	 */
	private static mycode mostCurrent = new mycode();
	/**
	 * Assigned a new StringUtils by _process_globals.
	 */
	public static StringUtils _b64 = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public act_home _act_home = null;
	public mcode _mcode = null;
	public service_conection _service_conection = null;
	public act_showmaindastebandi _act_showmaindastebandi = null;
	public act_dastebandi _act_dastebandi = null;
	public act_listkaladefault _act_listkaladefault = null;
	public act_camera _act_camera = null;
	public act_imageslideshow _act_imageslideshow = null;
	public act_listkalamontakhab _act_listkalamontakhab = null;
	public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
	public act_mysefaresh _act_mysefaresh = null;
	public act_newaddress _act_newaddress = null;
	public act_notif _act_notif = null;
	public act_qavanin _act_qavanin = null;
	public act_regcode _act_regcode = null;
	public act_regmobile _act_regmobile = null;
	public act_regusername _act_regusername = null;
	public act_reptakhfifat _act_reptakhfifat = null;
	public act_rizfactorshow _act_rizfactorshow = null;
	public act_sabadkharid _act_sabadkharid = null;
	public act_sabtfaktor _act_sabtfaktor = null;
	public act_search _act_search = null;
	public act_selectshobe _act_selectshobe = null;
	public act_selpayment _act_selpayment = null;
	public act_showkala _act_showkala = null;
	public act_tamas _act_tamas = null;
	public act_ticketlist _act_ticketlist = null;
	public act_ticketsend _act_ticketsend = null;
	public dbutils _dbutils = null;
	public firebasemessaging _firebasemessaging = null;
	public imagedownloader _imagedownloader = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;

	/**
	 * Always throws, so there is no module object to hand out.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

   /**
    * Taking the absolute difference makes the argument order irrelevant. Days come from the whole
    * difference, hours from what is left within a day, and minutes from what is left within an
    * hour; seconds are dropped. Example: a difference of 90,061,000 ms gives 1 day, 3,661,000 ms
    * left for 1 hour, then 61,000 ms left for 1 minute.
    */
   public static String  _between(final anywheresoftware.b4a.BA ba,long date1,long date2) throws Exception{
 long diff = (long) (mostCurrent.__c.Abs(date1-date2));
 int days = (int) (mostCurrent.__c.Floor(diff / (double) mostCurrent.__c.DateTime.TicksPerDay));
 int hours = (int) (mostCurrent.__c.Floor(diff % mostCurrent.__c.DateTime.TicksPerDay / (double) mostCurrent.__c.DateTime.TicksPerHour));
 int minutes = (int) (mostCurrent.__c.Floor(diff % mostCurrent.__c.DateTime.TicksPerHour / (double) mostCurrent.__c.DateTime.TicksPerMinute));
       // Each number is joined to fixed text with no zero padding, so the order is always days,
       // hours, minutes.
       return BA.NumberToString(days)+"\u0631\u0648\u0632 \u0648 "+BA.NumberToString(hours)+"\u0633\u0627\u0639\u062a \u0648 "+BA.NumberToString(minutes) +"\u062f\u0642\u06cc\u0642\u0647 ";
        
   }
    /**
     * Starts the state machine at once. Its resume never pauses, so the whole list is built during
     * this call. The list is then delivered through ReturnFromResumableSub to whoever waits on the
     * returned wrapper. processBA is used when it is set.
     */
    public static Common.ResumableSubWrapper  _convertresponse2kalalist(final anywheresoftware.b4a.BA ba, String _str) throws Exception{
ResumableSub_ConvertResponse2KalaList rsub = new ResumableSub_ConvertResponse2KalaList(null,ba,_str);
rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Meaning of each state: 0 parses the JSON, 1 sets up the loop, 29 tests the loop, 3 reads the
 * common fields, 4 picks a price branch, 6 to 26 fill in the prices, 27 reads the remaining fields
 * and adds the item, 30 advances the index, and 28 returns the list.
 */
public static class ResumableSub_ConvertResponse2KalaList extends BA.ResumableSub {
public ResumableSub_ConvertResponse2KalaList(valvinix.moalem.valvinix.mycode parent,final anywheresoftware.b4a.BA ba, String _str) {
this.parent = parent;
this._ba = ba;
this._str = _str;
}
valvinix.moalem.valvinix.mycode parent;
anywheresoftware.b4a.BA _ba;
/**
 * The loop bounds and index live in fields so that they survive between the states of resume.
 */
int limit9;
int step9;
anywheresoftware.b4a.objects.collections.List  _rowslist = null;
anywheresoftware.b4a.objects.collections.Map  _row = null;
anywheresoftware.b4a.objects.collections.JSONParser  _json = null;
anywheresoftware.b4a.objects.collections.List  _listkala = null;
int  _i = 0;
valvinix.moalem.valvinix.mcode._adapterlistkala  _item = null;
String[]  _ln = null;
String _str;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                 { 
Common.ReturnFromResumableSub(this,null);
return;
}
case 0:
this.state = 1;
_rowslist = new anywheresoftware.b4a.objects.collections.List();
_row = new anywheresoftware.b4a.objects.collections.Map();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
// Trimming lets surrounding whitespace pass. The text must be a JSON array at the top level;
// otherwise NextArray throws and the exception leaves resume.
_json.Initialize(_str.trim());
_rowslist = _json.NextArray();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_listkala.Initialize();
_listkala.Clear();
break;

case 1:
this.state = 28;
this.step9 = 1;
// For an empty array the limit is -1, so state 29 falls through to 28 at once and an empty list is
// returned.
this.limit9 = (int) (_rowslist.getSize()-1);
_i = (int) (0) ;
this.state = 29;
break;

case 29:
this.state = 28;
// State 28 (finish) is the default, and it is replaced by the item step only while the index is
// within the limit.
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 3;
break;

case 30:
this.state = 29;
_i = ((int)(0 + _i + step9)) ;
break;

case 3:
this.state = 4;
// A fresh item is made for each row, so every list entry is a separate object.
_item = new valvinix.moalem.valvinix.mcode._adapterlistkala();
// Each array element must be a JSON object; any other element makes this cast fail.
_row = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_rowslist.Get(_i)));
_item.FldC_Kala = BA.ObjectToString(_row.Get((Object)("FldC_Kala")));
_item.FldN_Kala = BA.ObjectToString(_row.Get((Object)("FldN_Kala")));
_item.FldACode_C = BA.ObjectToString(_row.Get((Object)("FldACode_C")));
_item.FldN_Vahed_Kol = BA.ObjectToString(_row.Get((Object)("FldN_Vahed_Kol")));
_item.FldN_Vahed = BA.ObjectToString(_row.Get((Object)("FldN_Vahed")));
// Numeric fields are converted to numbers and then truncated to int.
_item.FldMande = (int) (BA.ObjectToNumber(_row.Get((Object)("FldMande"))));
_item.FldTedadKarton = (int) (BA.ObjectToNumber(_row.Get((Object)("FldTedadKarton"))));
break;

case 4:
// State 27 is set before the switch. If the fee type matches none of "0" to "10", no price branch
// runs and FldFee and FldFeeBadAzTakhfif are left unassigned for this row.
this.state = 27;
// the price fields used depend on the customer's fee type ("0" to "10")
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// switchObjectToInt returns the position of the matching value in the list. Example: a fee type of
// "3" gives index 3, then state 12, so FldFee is read from FldTipFee3.
case 0: {
this.state = 6;
break;
}
case 1: {
this.state = 8;
break;
}
case 2: {
this.state = 10;
break;
}
case 3: {
this.state = 12;
break;
}
case 4: {
this.state = 14;
break;
}
case 5: {
this.state = 16;
break;
}
case 6: {
this.state = 18;
break;
}
case 7: {
this.state = 20;
break;
}
case 8: {
this.state = 22;
break;
}
case 9: {
this.state = 24;
break;
}
case 10: {
this.state = 26;
break;
}
}
break;

// Fee type 0 is the only case that keeps both the normal price and the discounted price.
case 6:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif = BA.ObjectToString(_row.Get((Object)("FldFeeBadAzTakhfif")));
break;

case 8:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

// Fee type 2 shows the discounted price as the main price and sets the discount field to zero.
case 10:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldFeeBadAzTakhfif")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 12:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee3")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 14:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee4")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 16:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee5")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 18:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee6")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 20:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee7")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 22:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee8")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 24:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee9")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 26:
this.state = 27;
_item.FldFee = BA.ObjectToString(_row.Get((Object)("FldTipFee10")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
break;

case 27:
this.state = 30;
// Null or the literal "null" becomes an empty string here.
_item.FldTozihat = mycode._is_null(_ba,BA.ObjectToString(_row.Get((Object)("FldTozihat"))));
_item.FldLink = mycode._is_null(_ba,BA.ObjectToString(_row.Get((Object)("FldLink"))));
// The split uses the raw FldLink value, not the cleaned one. Its first comma-separated part
// becomes FldLink1; for example "a.jpg,b.jpg" gives "a.jpg".
_ln = mostCurrent.__c.Regex.Split(",",BA.ObjectToString(_row.Get((Object)("FldLink"))));
_item.FldLink1 = _ln[(int) (0)];
_item.FldMin = BA.ObjectToString(_row.Get((Object)("FldMin")));
_item.FldMax = BA.ObjectToString(_row.Get((Object)("FldMax")));
_item.Esh_C_Kala = BA.ObjectToString(_row.Get((Object)("FldEsh_C_Kala")));
_item.Esh_N_Kala = BA.ObjectToString(_row.Get((Object)("FldEsh_N_Kala")));
_item.FldFeeCall = BA.ObjectToString(_row.Get((Object)("FldFeeCall")));
_listkala.Add((Object)(_item));
break;

case 28:
this.state = -1;
// state is already -1, so any later resume returns null without rebuilding the list.
Common.ReturnFromResumableSub(this,_listkala);
return;

            }
        }
    }
}
    /**
     * Removes the fixed names event0.jpg through event19.jpg (20 files) from the starter's shared
     * folder. Files that don't exist are skipped by the Exists check.
     */
    public static String  _deletecache(final anywheresoftware.b4a.BA ba) throws Exception{
{
final int step1 = 1;
final int limit1 = (int) (19);
for (int _i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))) {
if (mostCurrent.__c.File.Exists(mostCurrent._starter._sharedfolder,"event"+BA.NumberToString(_i)+".jpg")) { 
mostCurrent.__c.File.Delete(mostCurrent._starter._sharedfolder,"event"+BA.NumberToString(_i)+".jpg");
 };
 }
};
return "";
}
    public static String  _downloadimage(final anywheresoftware.b4a.BA ba,String _link,anywheresoftware.b4a.objects.ImageViewWrapper _ivimage) throws Exception{
Hitex_Glide _glide = null;
_glide = new Hitex_Glide();
// The extension test ignores case and matches anywhere in the link, so "…/photo.PNG?x=1" is loaded
// from the network.
String _lower = (_link).toLowerCase();
if (_lower.contains("jpg") || _lower.contains("jpeg") || _lower.contains("png")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("267436559","show= "+_link,0);
// The tag is cleared in both branches before the image view is given a new load.
_ivimage.setTag(anywheresoftware.b4a.keywords.Common.Null);
// Shows mcode._imgnothing while the image loads, then scales the result to fit centered.
_glide.Load2(ba,_link).Apply(_glide.getRequestOptions().Placeholder(mostCurrent._mcode._imgnothing)).Apply(_glide.getRO().FitCenter()).Into(_ivimage);
 }else {
_ivimage.setTag(anywheresoftware.b4a.keywords.Common.Null);
// Every other link shows the bundled asset nothing2.png instead.
_glide.Load(ba,mostCurrent.__c.File.getDirAssets(),"nothing2.png").Into(_ivimage);
 };
return "";
}
    public static String  _fit_label_txtline(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.LabelWrapper _thelabel,int _lines) throws Exception{
smartstring _ss = null;
_ss = new smartstring();
_ss._initialize(ba.processBA != null ? ba.processBA : ba);
// Limits the label to the given number of lines and places the ellipsis at the end.
_ss._setlinesandellipsize((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_thelabel.getObject()))),_lines,"End",(int) (-1));
return "";
}
    /**
     * Compresses the bitmap to JPEG in memory at the given quality and returns the bytes.
     */
    public static byte[]  _getbytefrombitmap(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _imagebytes = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The buffer starts at one byte and grows as the bitmap is written into it.
_out.InitializeToBytesArray((int) (1));
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),_quality,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_imagebytes = _out.ToBytesArray();
_out.Close();
return _imagebytes;
}
    /**
     * The file is read on every call. The default is returned when either the file or the key is
     * missing; a stored value comes back as a string.
     */
    public static String  _getsetting(final anywheresoftware.b4a.BA ba,String _filename,String _key,String _defaultvalue) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternalCache(),_filename)) { 
_m = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternalCache(),_filename);
if (_m.ContainsKey((Object)(_key))) { 
return BA.ObjectToString(_m.Get((Object)(_key)));};
 };
return _defaultvalue;
}
    /**
     * Expects "year/month/day". With fewer than three parts the index access throws. Each part is
     * parsed as a double and truncated. Worked example: 2021/3/21 gives years 421, a day count of
     * 153768 after the year and month steps, 153768 after the shift, 12 cycles with 9132 left,
     * year 1399 with 366 left, the leap-year branch bringing the year to 1400 with 0 left, and so
     * "1400/1/1".
     */
    public static String  _gregorian_to_jalali(final anywheresoftware.b4a.BA ba,String _date) throws Exception{
String[] _dateparts = null;
String _gy = "";
String _gm = "";
String _gd = "";
int[] _gdm = null;
int[] _jdm = null;
int _gy2 = 0;
int _jy = 0;
int _gm2 = 0;
int _gd2 = 0;
int _days = 0;
int _i = 0;
int _cycles = 0;
int _jd = 0;
int _jm = 0;
_dateparts = new String[(int) (0)];
java.util.Arrays.fill(_dateparts,"");
_dateparts = mostCurrent.__c.Regex.Split("/",_date);
_gy = "";
_gm = "";
_gd = "";
_gy = _dateparts[(int) (0)];
_gm = _dateparts[(int) (1)];
_gd = _dateparts[(int) (2)];
_gdm = new int[(int) (12)];
;
_jdm = new int[(int) (12)];
;
_gdm[(int) (0)] = (int) (31);
_gdm[(int) (1)] = (int) (28);
_gdm[(int) (2)] = (int) (31);
_gdm[(int) (3)] = (int) (30);
_gdm[(int) (4)] = (int) (31);
_gdm[(int) (5)] = (int) (30);
_gdm[(int) (6)] = (int) (31);
_gdm[(int) (7)] = (int) (31);
_gdm[(int) (8)] = (int) (30);
_gdm[(int) (9)] = (int) (31);
_gdm[(int) (10)] = (int) (30);
_gdm[(int) (11)] = (int) (31);
_jdm[(int) (0)] = (int) (31);
_jdm[(int) (1)] = (int) (31);
_jdm[(int) (2)] = (int) (31);
_jdm[(int) (3)] = (int) (31);
_jdm[(int) (4)] = (int) (31);
_jdm[(int) (5)] = (int) (31);
_jdm[(int) (6)] = (int) (30);
_jdm[(int) (7)] = (int) (30);
_jdm[(int) (8)] = (int) (30);
_jdm[(int) (9)] = (int) (30);
_jdm[(int) (10)] = (int) (30);
_jdm[(int) (11)] = (int) (29);
// Years are counted from 1600.
_gy2 = (int) (Double.parseDouble(_gy)-1600);
// zero-based month and day
_gm2 = (int) (Double.parseDouble(_gm)-1);
_gd2 = (int) (Double.parseDouble(_gd)-1);
// days since 1600/1/1 up to the start of the given year
_days = (int) (_gy2*365+(_gy2+3)/4-(_gy2+99)/100+(_gy2+399)/400);
{
// Adds the lengths of the full months before the given month, using February as 28.
final int step9 = 1;
final int limit9 = (int) (_gm2-1);
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))) {
_days = (int) (_days+_gdm[_i]);
 }
};
// The leap day is added only when the date is after February of a Gregorian leap year.
if (_gm2>1) { 
if (((_gy2%4==0) && (_gy2%100!=0)) || (_gy2%400==0)) { 
_days = (int) (_days+1);
 };
 };
_days = (int) (_days+_gd2-79);
// 12053-day periods of 33 Jalali years, then 1461-day blocks of 4 years
_cycles = (int) (_days/(double)12053);
_days = (int) (_days%12053);
_jy = (int) (_cycles*33+979+4*(_days/1461));
_days = (int) (_days%1461);
if (_days>=366) { 
// Adding a double to the int year and casting back truncates, so 365 remaining days give one extra
// year.
_jy = (int) (_jy+(_days-1)/(double)365);
_days = (int) (_days-1);
_days = (int) (_days%365);
 };
_jm = (int) (0);
// Subtracts Jalali month lengths. It stops at the twelfth month, so any leftover days stay in that
// month.
while (_jm<11 && _days>=_jdm[_jm]) {
_days = (int) (_days-_jdm[_jm]);
_jm = (int) (_jm+1);
 }
;
_jm = (int) (_jm+1);
_jd = (int) (_days+1);
// No zero padding is applied, so results look like "1400/1/1".
return BA.NumberToString(_jy)+"/"+BA.NumberToString(_jm)+"/"+BA.NumberToString(_jd);
}
    /**
     * Non-numeric text returns 0. Numeric text is parsed and truncated toward zero, so "3.9" gives
     * 3 and "-2.5" gives -2. Any exception is recorded as the last exception, and 0 is returned.
     */
    public static int  _is_int(final anywheresoftware.b4a.BA ba,String _str) throws Exception{
double _myint = 0;
try { _myint = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_str)) { 
_myint = (double)(Double.parseDouble(_str));
 }else {
_myint = 0;
 };
return (int) (_myint);
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return (int) (0);
 }
}
    /**
     * Maps null or the literal text "null" to an empty string; every other string is returned
     * unchanged.
     */
    public static String  _is_null(final anywheresoftware.b4a.BA ba,String _s) throws Exception{
String _rzs = "";
try { _rzs = "";
_rzs = _s;
if (_rzs== null || (_rzs).equals("null")) { 
_rzs = "";
 };
return _rzs;
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
return "";
 }
}
public static String _process_globals() throws Exception{
_b64 = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
    /**
     * Reads the object stored at position 0 of "<name>.dat" in the internal folder. Any failure,
     * such as a missing file or unreadable content, is recorded and gives an empty list.
     */
    public static anywheresoftware.b4a.objects.collections.List  _readobject(final anywheresoftware.b4a.BA ba,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _op = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
try { _op = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_op.Initialize(mostCurrent.__c.File.getDirInternal(),_filename+".dat",anywheresoftware.b4a.keywords.Common.False);
_lst = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_op.ReadObject((long) (0))));
_op.Close();
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_lst.Clear();
if (_op != null) _op.Close();
 };
return _lst;
}
    /**
     * The file is rewritten only when the key is actually present.
     */
    public static String  _removesetting(final anywheresoftware.b4a.BA ba,String _filename,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternalCache(),_filename)) { 
_m = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternalCache(),_filename);
if (_m.ContainsKey((Object)(_key))) { 
_m.Remove((Object)(_key));
mostCurrent.__c.File.WriteMap(mostCurrent.__c.File.getDirInternalCache(),_filename,_m);
 };
 };
return "";
}
    /**
     * An uninitialized list is saved as an empty list, so _readobject later gets an empty list
     * back. The object is written from position 0 with compression enabled.
     */
    public static String  _saveobject(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.collections.List _lst,String _filename) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _op = null;
if (_lst.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lst.Initialize();
_lst.Clear();};
_op = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_op.Initialize(mostCurrent.__c.File.getDirInternal(),_filename+".dat",anywheresoftware.b4a.keywords.Common.False);
_op.WriteObject((Object)(_lst.getObject()),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_op.Close();
return "";
}
    /**
     * Looks up the two animation resource ids by name in the app's R$anim class through
     * reflection, then applies them to the current activity's next transition. An unknown name
     * makes the lookup fail.
     */
    public static String  _setanimation(final anywheresoftware.b4a.BA ba,String _animationin,String _animationout) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _id_animin = 0;
int _id_animout = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_id_animin = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_animationin)));
_id_animout = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_animationout)));
_r.Target = _r.GetActivity(ba.processBA != null ? ba.processBA : ba);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_id_animin),(Object)(_id_animout)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
    public static String  _setsetting(final anywheresoftware.b4a.BA ba,String _filename,String _key,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (mostCurrent.__c.File.Exists(mostCurrent.__c.File.getDirInternalCache(),_filename)) { 
_m = mostCurrent.__c.File.ReadMap(mostCurrent.__c.File.getDirInternalCache(),_filename);
 };
_m.Put((Object)(_key),(Object)(_value));
mostCurrent.__c.File.WriteMap(mostCurrent.__c.File.getDirInternalCache(),_filename,_m);
return "";
}
    /**
     * Does nothing below API 21. Android applies setStatusBarColor only when the
     * draw-system-bar-backgrounds flag is set and the translucent-status flag is clear, so both
     * flags are changed before the color call.
     */
    public static String  _setstatusbarcolor(final anywheresoftware.b4a.BA ba,int _myclr) throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_phone1 = new anywheresoftware.b4a.phone.Phone();
if (_phone1.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_myclr)});
 };
return "";
}
    /**
     * Gives the text box a 10-radius white background in both normal and pressed states and black
     * text in every state; Start applies these settings.
     */
    public static String  _textboxbackcolorwhite(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.EditTextWrapper _myedittext) throws Exception{
ir.sylavio.radius.Radius _radius = null;
_radius = new ir.sylavio.radius.Radius();
_radius.Initialize((android.view.View)(_myedittext.getObject()),ba.processBA != null ? ba.processBA : ba);
_radius.setRadius((int) (10));
_radius.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius.Start();
return "";
}
}
