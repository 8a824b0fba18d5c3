/*
 * Builds one horizontal, right-to-left row of goods for a single goods group, with a title, a
 * "more" label and a recycler list. _initialize filters the shared goods list for the group and
 * fills _listkala, and the LV adapter callbacks read from that list. _loadgetkala can later
 * replace the list's contents from a server JSON reply passed in through _jobdone. Clicking the
 * title or the "more" label hands the group to act_listkaladefault and opens it. Callers place the
 * row by taking _getpanel and sizing it with _getheight.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_kalagrouprow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Holds the sub lookup table, which is static so it is built once per class and then reused by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, then runs _class_globals. In shell mode
     * it is called through reflection, and otherwise through the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_kalagrouprow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_kalagrouprow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The root panel that L_KalaGroupRow is loaded into. _pnl_bk, _pnl_hlv, _lbl_title, _lbl_split and
 * _lblmore are the views that layout fills.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * Backing list for the recycler: _lv_getitemcount and _lv_onbindviewholder both read it, so its
 * size and order define what the row shows.
 */
public anywheresoftware.b4a.objects.collections.List _listkala = null;
/**
 * The group this row stands for; its codes drive filtering and queries, and it is handed on when
 * the row is clicked.
 */
public valvinix.moalem.valvinix.mcode._adapterlistgroohkala _item1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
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
 * Gives every view and list field a new, uninitialized wrapper, so each row instance starts with
 * its own objects.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_item1 = new valvinix.moalem.valvinix.mcode._adapterlistgroohkala();
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
_utils = new wir.hitex.recycler.Hitex_Utils();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Returns the height of the background panel, which holds both the title area and the list area.
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from any current parent first, because an Android view can have only one
// parent and the caller will add it somewhere else.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group) throws Exception{
anywheresoftware.b4a.objects.collections.List _lstfilter = null;
anywheresoftware.b4a.objects.collections.List _lstfilter2 = null;
int _i = 0;
// Must run first: it creates ba and resets all fields through _class_globals, and every later step
// needs those.
innerInitialize(_ba);
_item1 = _group;
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_KalaGroupRow",ba);
// The "LV" event prefix sends the adapter callbacks to the _lv_ methods below.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
// Lays the list over the area of the _pnl_hlv placeholder, starting at left 0 inside _pnl_bk.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
_lv.Show();
_lbl_split.setColor(_mcode._s.TopPanelBackColor);
_lbl_title.setText(BA.ObjectToCharSequence(_item1.FldN_S_GroohKala));
_lstfilter = new anywheresoftware.b4a.objects.collections.List();
_lstfilter.Initialize();
// the app type decides how goods are matched to this group
switch ((int) (Double.parseDouble(_mycode._getsetting(ba,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1:
// With main-group display on, goods match by main group code alone. Otherwise the code is the main
// and sub codes joined: M "12" and S "05" give the prefix "1205".
if ((_mcode._wshowmaingroup).equals("true") || (_mcode._wshowmaingroup).equals("True")) { 
_lstfilter = _utils.FilterSearchList("FldC_Kala",_mcode._orginalartikle).StartsWith(_item1.FldC_M_GroohKala);
 }else {
_lstfilter = _utils.FilterSearchList("FldC_Kala",_mcode._orginalartikle).StartsWith(_item1.FldC_M_GroohKala+_item1.FldC_S_GroohKala);
 };
 break;
case 2:
// Types 2 and 3 ignore FldC_Kala and match the sub-group code field exactly.
_lstfilter = _utils.FilterSearchList("FldC_S_GroohKala",_mcode._orginalartikle).Matches(_item1.FldC_S_GroohKala);
 break;
case 3:
_lstfilter = _utils.FilterSearchList("FldC_S_GroohKala",_mcode._orginalartikle).Matches(_item1.FldC_S_GroohKala);
 break;
}
;
_lstfilter2 = _utils.FilterSearchList("FldShow",_lstfilter).Matches("true");
_lstfilter2.SortType("FldPorForoosh",anywheresoftware.b4a.keywords.Common.False);
// only the first LoadListTop items are shown in the row
if (_lstfilter2.getSize()>Double.parseDouble(_mcode._s.LoadListTop)-1) { 
{
final int step34 = 1;
final int limit34 = (int) (Double.parseDouble(_mcode._s.LoadListTop)-1);
for (_i = 0 ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ; _i = ((int)(0 + _i + step34)) ) {
_listkala.Add(_lstfilter2.Get(_i));
 }
};
 }else {
// Here _listkala becomes the same list object as _lstfilter2, not a copy, so a later Clear in
// _loadgetkala empties that list.
_listkala = _lstfilter2;
 };
// The count shows every matching item, not only the shown ones: 25 matches with LoadListTop "10"
// shows 10 items and the label reads 25.
_lblmore.setText(BA.ObjectToCharSequence("بیشتر("+BA.NumberToString(_lstfilter2.getSize())+")"));
anywheresoftware.b4a.keywords.Common.LogImpl("231785021","ListKala: "+BA.NumberToString(_listkala.getSize()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lv.notifyDataSetChanged();
return "";
}
/**
 * Handles an HTTP job result. The exact reply "No Result" shows a toast and hides the progress
 * dialog. Any other successful reply is parsed by _loadgetkala, and a failed job hides the dialog
 * and shows a connection error toast.
 */
public String  _jobdone(valvinix.moalem.valvinix.httpjob _job) throws Exception{
String _res = "";
if (_job._success) { 
_res = _job._getstring();
if (_res.equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کالایی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_loadgetkala(_res);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارتباط با سرور..."),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _lbl_title_click() throws Exception{
// The title is clickable too and behaves exactly like the "more" label.
_lblmore_click();
return "";
}
public String  _lblmore_click() throws Exception{
// The group must be set on the activity's static field before StartActivity, since the opened
// activity reads it from there.
valvinix.moalem.valvinix.act_listkaladefault._group = _item1;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(valvinix.moalem.valvinix.act_listkaladefault.getObject()));
return "";
}
/**
 * Builds the SQL for this group using the same WTypeApk cases as _initialize. Type 1 matches
 * FldC_Kala by the main group code prefix only, and types 2 and 3 match the sub-group code. An
 * unknown type returns the empty string.
 */
public String  _load_query_bytype() throws Exception{
String _query = "";
_query = "";
switch ((int) (Double.parseDouble(_mycode._getsetting(ba,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1:
_query = "Select * From TblKala Where FldC_Kala Like '"+_item1.FldC_M_GroohKala+"%' ";
 break;
case 2:
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+_item1.FldC_S_GroohKala+"' ";
 break;
case 3:
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+_item1.FldC_S_GroohKala+"' ";
 break;
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("232374796",_query,0);
return _query;
}
public String  _loadgetkala(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst_home = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.List _res = null;
valvinix.moalem.valvinix.mcode._adapterlistkala _g = null;
anywheresoftware.b4a.objects.collections.Map _m3 = null;
int _index = 0;
_lst_home = new anywheresoftware.b4a.objects.collections.List();
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
// The reply must be a JSON array of objects. Each object is wrapped as a Map and copied into one
// new _adapterlistkala.
_jp.Initialize(_str.trim());
_res = _jp.NextArray();
// Clearing first means the reply replaces the row's contents instead of adding to them.
_listkala.Clear();
{
final int step27 = 1;
final int limit27 = (int) (_res.getSize()-1);
for (_index = 0 ; (step27 > 0 && _index <= limit27) || (step27 < 0 && _index >= limit27) ; _index = ((int)(0 + _index + step27)) ) {
_g = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_m3 = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_res.Get(_index)));
_g.FldC_Kala = BA.ObjectToString(_m3.Get((Object)("FldC_Kala")));
_g.FldN_Kala = BA.ObjectToString(_m3.Get((Object)("FldN_Kala")));
_g.FldACode_C = BA.ObjectToString(_m3.Get((Object)("FldACode_C")));
_g.FldN_Vahed_Kol = BA.ObjectToString(_m3.Get((Object)("FldN_Vahed_Kol")));
_g.FldN_Vahed = BA.ObjectToString(_m3.Get((Object)("FldN_Vahed")));
_g.FldMande = (int) (BA.ObjectToNumber(_m3.Get((Object)("FldMande"))));
_g.FldTedadKarton = (int) (BA.ObjectToNumber(_m3.Get((Object)("FldTedadKarton"))));
// feetip selects which price field is used
switch (BA.switchObjectToInt(_mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldFee")));
_g.FldFeeBadAzTakhfif = BA.ObjectToString(_m3.Get((Object)("FldFeeBadAzTakhfif")));
 break;
case 1:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldFee")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 2:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldFeeBadAzTakhfif")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 3:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee3")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 4:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee4")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 5:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee5")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 6:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee6")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 7:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee7")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 8:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee8")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 9:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee9")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 10:
_g.FldFee = BA.ObjectToString(_m3.Get((Object)("FldTipFee10")));
_g.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
}
;
_g.FldTozihat = _mycode._is_null(ba,BA.ObjectToString(_m3.Get((Object)("FldTozihat"))));
_g.FldLink = _mycode._is_null(ba,BA.ObjectToString(_m3.Get((Object)("FldLink"))));
// Keeps only the part before the first comma: "a.jpg,b.jpg" gives "a.jpg".
_g.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m3.Get((Object)("FldLink"))))[(int) (0)];
_g.FldMin = BA.ObjectToString(_m3.Get((Object)("FldMin")));
_g.FldMax = BA.ObjectToString(_m3.Get((Object)("FldMax")));
_g.Esh_C_Kala = BA.ObjectToString(_m3.Get((Object)("FldEsh_C_Kala")));
_g.Esh_N_Kala = BA.ObjectToString(_m3.Get((Object)("FldEsh_N_Kala")));
_g.FldFeeCall = BA.ObjectToString(_m3.Get((Object)("FldFeeCall")));
_listkala.Add((Object)(_g));
 }
};
// Tells the recycler to rebuild from the refilled _listkala.
_lv.notifyDataSetChanged();
return "";
}
/**
 * The recycler calls this for its size; it must stay in step with _listkala, or
 * _lv_onbindviewholder would read past the end.
 */
public int  _lv_getitemcount() throws Exception{
return _listkala.getSize();
}
/**
 * Relies on _lv_oncreateviewholder having stored a cls_reckalagroupitem in the panel's tag. The
 * item shows the goods at _pos, and the holder panel is resized to the item's own size.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p2,int _pos) throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistkala _m = null;
valvinix.moalem.valvinix.cls_reckalagroupitem _v = null;
_m = (valvinix.moalem.valvinix.mcode._adapterlistkala)(_listkala.Get(_pos));
_v = (valvinix.moalem.valvinix.cls_reckalagroupitem)(_p2.getTag());
_v._show_data(_m);
_p2.setWidth(_v._getwidth());
_p2.setHeight(_v._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p2,int _viewtype) throws Exception{
valvinix.moalem.valvinix.cls_reckalagroupitem _v = null;
// Each holder gets its own item view object. Its panel fills the holder from 0,0, and the object
// is kept in the tag so binding can reuse it without searching.
_v = new valvinix.moalem.valvinix.cls_reckalagroupitem();
_v._initialize(ba);
_p2.AddView((android.view.View)(_v._getpanel().getObject()),(int) (0),(int) (0),_v._getwidth(),_v._getheight());
_p2.setTag((Object)(_v));
return "";
}
public String  _panel1_click() throws Exception{
return "";
}
/**
 * Changes only the title and the stored group. _listkala is not filtered again, so the shown goods
 * stay those of the earlier group until the row is reloaded.
 */
public String  _show(valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group) throws Exception{
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
_item1 = _group;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
		: BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((valvinix.moalem.valvinix.httpjob) args[0])
		: BA.fastSubCompare(sub, "SHOW") ? _show((valvinix.moalem.valvinix.mcode._adapterlistgroohkala) args[0])
		: BA.SubDelegator.SubNotFound;
}
}
