/*
 * Builds a titled strip that shows the top shown articles in a horizontal right-to-left list.
 * _initialize sorts the shared article list in _mcode by FldPorForoosh descending, keeps those
 * whose FldShow matches "true", and copies at most _mcode._s.Top of them into _listkala. The list
 * view gets its data through the LV_ event subs: the item count comes from _listkala, each created
 * view holder gets its own cls_reckalamontakhabrow kept in the item view's tag, and each bind
 * calls that row's show_data. _show sets the title and asks the list to rebind, and _getpanel
 * detaches the background panel so a host can place it.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_kalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first one to initialize fills it from the class's subs, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
	
        public anywheresoftware.b4a.keywords.Common __c = null;
        public anywheresoftware.b4a.objects.PanelWrapper _p = null;
        public wir.hitex.recycler.Hitex_LayoutView _lv = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
        public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
        public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
        public anywheresoftware.b4a.objects.collections.List _listkala = null;
        public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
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
     * Creates this instance's BA only once, so a repeated call keeps the same event context, and
     * then builds the globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_kalamontakhabrow");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
 // in shell mode the globals are set up by reflection, otherwise through the event
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_kalamontakhabrow.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
    /**
     * Creates fresh, uninitialized wrappers; every field that _initialize uses is null until this
     * runs.
     */
    public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Valid only after _initialize has loaded the layout, since _pnl_bk comes from it.
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches _pnl_bk from the layout panel _p so the caller can add it to another parent; Android
// refuses to add a view that still has a parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because it creates the wrappers that the following lines initialize.
innerInitialize(_ba);
int _i = 0;
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_KalaMontakhabRow",ba);
// The "LV" event name links the list to the _lv_getitemcount, _lv_oncreateviewholder and
// _lv_onbindviewholder subs below.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_split.setColor(_mcode._s.TopPanelBackColor);
// The list is placed inside _pnl_bk at _pnl_hlv's top, width and height, which the layout loaded
// above has already set.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// Sorts the shared list in place and descending, so every other user of _mcode._orginalartikle
// also sees the new order.
_mcode._orginalartikle.SortType("FldPorForoosh",anywheresoftware.b4a.keywords.Common.False);
 // take the first s.Top articles of the sorted list that are shown
{
final int step8 = 1;
final anywheresoftware.b4a.objects.collections.List _shown = new wir.hitex.recycler.Hitex_Utils().FilterSearchList("FldShow",_mcode._orginalartikle).Matches("true");
// This is the last index to copy. With Top "10" and 4 shown articles, Min gives 4 and the limit is
// 3, so indices 0 to 3 are copied. With no shown articles the limit is -1 and nothing is copied.
// Top must parse as a number.
final int limit8 = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_mcode._s.Top),_shown.getSize())-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_listkala.Add(_shown.Get(_i));
 }
};
_lv.Show();
return "";
}
public String  _lblmore_click() throws Exception{
// Opens the full list activity; nothing is handed to it from here.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public int  _lv_getitemcount() throws Exception{
// Number of rows the list may bind; the indices passed to _lv_onbindviewholder run from 0 to this
// value minus one.
return _listkala.getSize();
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _index) throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistkala _item = null;
valvinix.moalem.valvinix.cls_reckalamontakhabrow _row = null;
_item = (valvinix.moalem.valvinix.mcode._adapterlistkala)(_listkala.Get(_index));
// Gets the row object that _lv_oncreateviewholder stored in the tag, so a bind depends on its
// holder having been created first.
_row = (valvinix.moalem.valvinix.cls_reckalamontakhabrow)(_itemview.getTag());
_row._show_data(_item);
// The item view is resized to the size the row reports after show_data has filled it.
_itemview.setWidth(_row._getwidth());
_itemview.setHeight(_row._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
valvinix.moalem.valvinix.cls_reckalamontakhabrow _row = null;
// Each view holder gets its own row instance. The row's panel is added once, and the row is kept
// in the tag for later binds.
_row = new valvinix.moalem.valvinix.cls_reckalamontakhabrow();
_row._initialize(ba);
_itemview.AddView((android.view.View)(_row._getpanel().getObject()),(int) (0),(int) (0),_row._getwidth(),_row._getheight());
_itemview.setTag((Object)(_row));
return "";
}
public String  _show(valvinix.moalem.valvinix.mcode._adapterlistgroohkala _grp) throws Exception{
// The group is kept as the list's tag, but the items shown still come from _listkala, which
// notifyDataSetChanged rebinds.
_lv.setTag((Object)(_grp));
_lbl_title.setText(BA.ObjectToCharSequence(_grp.FldN_S_GroohKala));
_lv.notifyDataSetChanged();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL and SHOW are dispatched directly; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((valvinix.moalem.valvinix.mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
