/*
 * The screens share state through static fields. These hold the settings record _s built from
 * config.txt, the local SQLite file valvinix.db, the user fields loaded from TblSetting, and the
 * lists that screens fill and read. _process_globals runs once per process through
 * main.initializeProcessGlobals. It reads the config, opens the database (creating it from
 * schema.sql when the file is new), makes every list, and loads TblSetting. Queries go through
 * _result and _saveupdate as full SQL strings. _bodylist and _addrow build screens whose rows are
 * stacked in a scroll view.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** The app's code module: its settings, the local database, the user's state and the lists the screens show. */
public class mcode {
	public Common __c = null;

	/**
	 * The four colors are parsed into ints once at startup, while every other setting stays the
	 * string read from config.txt.
	 */
	public static class _settings {
		public String Url = "", UrlMain = "", ApiKey = "", CodeShobe = "", CodeMain = "";
		public int TopPanelBackColor, TopPanelTextColor, BottomTextColor, MenuBackColor;
		public String ButtonTextColor = "0", MenuTitle1 = "", MenuTitle2 = "", MenuTitle3 = "";
		public String Version = "", PrivacyURL = "", NumberWhatsApp = "", Top = "0", LoadListTop = "0";
	}
	public static class _adapterlistkala {
		public String FldC_Kala = "", FldN_Kala = "", FldC_M_GroohKala = "", FldC_S_GroohKala = "", FldACode_C = "";
		public String FldN_Vahed_Kol = "", FldN_Vahed = "";
		public int FldMande, FldTedadKarton;
		public String FldFee = "", FldFeeBadAzTakhfif = "", FldTozihat = "", FldShow = "", FldLink = "", FldLink1 = "";
		public String FldMin = "", FldMax = "", FldDate = "", Eshan = "";
		public String Takhfif1 = "", Takhfif2 = "", Takhfif3 = "", Takhfif4 = "", Takhfif5 = "";
		public String Esh_C_Kala = "", Esh_N_Kala = "", FldFeeCall = "";
		public int FldPorForoosh;
		public float FldTedadJoz;
		public int FldTedadkol;
		public String TozihatKala = "";
	}
	public static class _adapterlistgroohkala {
		public String FldId = "", FldC_M_GroohKala = "", FldC_S_GroohKala = "", FldN_S_GroohKala = "";
		public String FldLink = "", FldShow = "", FldRate = "", FldOff = "";
	}
	/**
	 * Each branch entry is read by act_selectshobe, which shows the store name, branch name and
	 * address and tags the label with FldC_Shobe.
	 */
	public static class _adapterlistshobe {
		public String FldC_Shobe = "", FldN_Shobe = "", FldN_Forooshgah = "", FldTell = "", FldAddress = "", FldTozihat = "", FldLink = "";
	}
	public static class _adapterlistnotif {
		public String FldId = "", FldTitle = "", FldBody = "", FldDate = "", FldTime = "";
	}
	public static class _adapterlistticket {
		public String FldCode = "", FldOnvan = "", FldOlaviat = "", FldTozihat = "", FldDate = "", FldTime = "", FldVaziat = "", FldAnswer = "";
	}
	public static class _adapterlistsefaresh {
		public String FldShomareFaktor = "", FldDate = "", FldTedadKalaDarFaktor = "", FldFeeFaktor = "", FldVaziat = "", WTozihatErsal = "", takhfif = "";
	}
	public static class _adapterlistsefareshriz {
		public String FldShomareFaktor = "", FldC_Kala = "", FldN_Kala = "", FldFee = "", FldN_Vahed = "", FldN_Vahed_Kol = "";
		public String FldTedadJoz = "", FldTedadKol = "", FldTedadKarton = "", FldFeeBadAzTakhfif = "", FldLink = "", FldPayId = "";
	}
	public static class _adapterlistcomments {
		public String ID = "", CommenterName = "", CommentDate = "", ArticleCode = "", Show = "", CommentText = "", Rate = "", ParentId = "";
	}

public static _settings _s = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgnothing = null;
public static adr.stringfunctions.stringfunctions _sf = null;
public static anywheresoftware.b4a.student.PersianDate _persiandate = null;
public static String _mobile = "";
public static String _name = "";
public static String _register = "";
/**
 * These store flags are kept as the strings read from TblSetting, and default to "0".
 */
public static String _feetip = "0";
public static String _showmande = "0";
public static String _forooshbishazmojoodi = "0";
public static String _dovahedi = "0";
public static String _vahedpool = "";
public static String _linkamoozesh = "";
public static String _etelaresani = "";
public static String _imagesliderlink = "";
public static String _wshowmaingroup = "";
public static boolean _dastebandireset = false;
public static String _page = "";
public static String[] _karbar = null;
public static String _codesms = "";
public static String _lastfaktor = "";
/**
 * The order total is kept as a long and is reset to 0 by act_selpayment._nextpage after an order
 * is placed.
 */
public static long _mablaghkolfaktor = 0L;
public static long _hazineersal = 0L;
public static anywheresoftware.b4a.objects.collections.List _listshobe = null;
public static anywheresoftware.b4a.objects.collections.List _listkala = null;
/**
 * After _process_globals this is the same list object as _listkala. Changes made through either
 * name show in both until one of them is pointed at a new list.
 */
public static anywheresoftware.b4a.objects.collections.List _originalitemlistkala = null;
public static anywheresoftware.b4a.objects.collections.List _orginalartikle = null;
public static anywheresoftware.b4a.objects.collections.List _listkalatakhfifi = null;
public static anywheresoftware.b4a.objects.collections.List _listsgoroohkala = null;
public static anywheresoftware.b4a.objects.collections.List _listmaingoroohkala = null;
public static anywheresoftware.b4a.objects.collections.List _listnotif = null;
public static anywheresoftware.b4a.objects.collections.List _listticket = null;
public static anywheresoftware.b4a.objects.collections.List _listsefaresh = null;
public static anywheresoftware.b4a.objects.collections.List _listsefareshriz = null;
public static anywheresoftware.b4a.objects.collections.List _listcomments = null;

	public static Object getObject() {
		// A code module has no instance, so there is no object to return.
		throw new RuntimeException("Code module does not support this method.");
	}

private static anywheresoftware.b4a.objects.collections.List _newlist() {
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
// A B4A List must be initialized before any Add or Get.
_l.Initialize();
return _l;
}
private static int _color(String _c) {
// parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". It throws IllegalArgumentException
// for any other text, which would stop _process_globals.
return android.graphics.Color.parseColor(_c);
}
public static String _process_globals() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
boolean _newdb = false;
// ReadMap reads config.txt from the assets as key=value lines.
_m = Common.File.ReadMap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"config.txt");
_s = new _settings();
_s.Url = BA.ObjectToString(_m.Get("Url"));
_s.UrlMain = BA.ObjectToString(_m.Get("UrlMain"));
_s.ApiKey = BA.ObjectToString(_m.Get("ApiKey"));
_s.CodeMain = BA.ObjectToString(_m.Get("CodeMain"));
// the branch the user chose is kept in data.dat; the settings file names the default one
_s.CodeShobe = mycode._getsetting(null,"data.dat","CodeShobe",BA.ObjectToString(_m.Get("CodeShobe")));
_s.TopPanelBackColor = _color(BA.ObjectToString(_m.Get("TopPanelBackColor")));
_s.TopPanelTextColor = _color(BA.ObjectToString(_m.Get("TopPanelTextColor")));
_s.BottomTextColor = _color(BA.ObjectToString(_m.Get("BottomTextColor")));
_s.MenuBackColor = _color(BA.ObjectToString(_m.Get("MenuBackColor")));
_s.ButtonTextColor = BA.ObjectToString(_m.Get("ButtonTextColor"));
_s.MenuTitle1 = BA.ObjectToString(_m.Get("MenuTitle1"));
_s.MenuTitle2 = BA.ObjectToString(_m.Get("MenuTitle2"));
_s.MenuTitle3 = BA.ObjectToString(_m.Get("MenuTitle3"));
_s.Version = BA.ObjectToString(_m.Get("Version"));
_s.PrivacyURL = BA.ObjectToString(_m.Get("PrivacyURL"));
_s.NumberWhatsApp = BA.ObjectToString(_m.Get("NumberWhatsApp"));
_s.Top = BA.ObjectToString(_m.Get("Top"));
_s.LoadListTop = BA.ObjectToString(_m.Get("LoadListTop"));
// Existence is checked before Initialize, because opening with create set to True makes the file
// and Exists would then always be true.
_newdb = !Common.File.Exists(Common.File.getDirInternal(),"valvinix.db");
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(Common.File.getDirInternal(),"valvinix.db",Common.True);
if (_newdb) {
// The schema is split at a ';' that ends a line, so every statement must end with ';' at the end
// of its line. The script runs only for a new file, so an existing database is not changed here.
for (String _stmt : Common.File.ReadString(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"schema.sql").split(";\\s*\n")) {
// Blank pieces, such as whitespace after the last ';', are skipped.
if (_stmt.trim().length()>0) _sql1.ExecNonQuery(_stmt);
}
}
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_imgnothing = Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"nothing2.png");
_sf = new adr.stringfunctions.stringfunctions();
_persiandate = new anywheresoftware.b4a.student.PersianDate();
_karbar = new String[]{"",""};
_listkala = _newlist();
_originalitemlistkala = _listkala;
_orginalartikle = _newlist();
_listkalatakhfifi = _newlist();
_listsgoroohkala = _newlist();
_listmaingoroohkala = _newlist();
_listnotif = _newlist();
_listticket = _newlist();
_listshobe = _newlist();
_listsefaresh = _newlist();
_listsefareshriz = _newlist();
_listcomments = _newlist();
// Settings are loaded after the schema step, so TblSetting exists even on first start.
_load_setting(null);
return "";
}
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _result(final anywheresoftware.b4a.BA ba,String _query) throws Exception{
// The cursor is returned open, and the caller must Close it.
return _sql1.ExecQuery(_query);
}
public static String  _saveupdate(final anywheresoftware.b4a.BA ba,String _query) throws Exception{
_sql1.ExecNonQuery(_query);
return "";
}
public static String  _load_setting(final anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_rs = _result(ba,"Select * From TblSetting");
// Only row 0 is read, so TblSetting must hold at least one row.
_rs.setPosition((int) (0));
_mobile = _rs.GetString("FldMob");
_register = _rs.GetString("FldRegister");
_name = _rs.GetString("FldName");
_feetip = _rs.GetString("FldFeeTip");
_showmande = _rs.GetString("FldShowMande");
_forooshbishazmojoodi = _rs.GetString("fldP_ForooshBishAzMojoodi");
_vahedpool = _rs.GetString("fldV_Pool");
_linkamoozesh = _rs.GetString("fldLinkAmoozesh");
_dovahedi = _rs.GetString("fldDoVahedi");
_etelaresani = _rs.GetString("fldEtelaResani");
_imagesliderlink = _rs.GetString("fldImageSliderLink");
_rs.Close();
return "";
}
public static boolean  _isregistr(final anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
boolean _reg = false;
_rs = _result(ba,"Select FldRegister From TblSetting");
_rs.setPosition((int) (0));
_reg = (_rs.GetString("FldRegister")).equals("Register");
_rs.Close();
return _reg;
}
/** The number of columns of a grid, as the store's setting kept in this column of TblSetting says. */
public static int  _gridcolumns(final anywheresoftware.b4a.BA ba,String _column) throws Exception{
// The column name is put into the SQL text as it stands, so it must name a column of TblSetting.
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = _result(ba,"Select "+_column+" From TblSetting");
_rs.setPosition((int) (0));
int _n = mycode._is_int(ba,_rs.GetString(_column));
_rs.Close();
// Values below 1 become 1, so a stored "0" gives one column and "3" gives three.
return Math.max(1,_n);
}
/** A scroll view filling the body of the screen's top panel, for the screen's rows. */
public static anywheresoftware.b4a.objects.ScrollViewWrapper  _bodylist(final anywheresoftware.b4a.BA ba,valvinix.moalem.valvinix.cls_top_panel _top) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel starts at height 0 and grows with each _addrow.
_sv.Initialize(ba,(int) (0));
_top._addbody((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject())));
return _sv;
}
/** Adds a row under the others in the scroll view. */
public static String  _addrow(final anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _inner = _sv.getPanel();
// Each new row is placed at the current inner height and spans the full width. Rows of 100 and 80
// land at 0 and 100, and leave the inner panel at 180.
_inner.AddView((android.view.View)(_pnl.getObject()),(int) (0),_inner.getHeight(),Common.PerXToCurrent((float) (100),ba),_height);
_inner.setHeight((int) (_inner.getHeight()+_height));
return "";
}
}
