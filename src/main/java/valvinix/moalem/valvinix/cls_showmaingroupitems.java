/*
 * Shows a horizontal, right-to-left scrolling list of product groups. initialize loads layout
 * L_ShowMainGroupItems, builds a Hitex recycler over the area of pnl_hlv and picks either mcode's
 * main-group list or its sub-group list depending on mcode._wshowmaingroup. It keeps only the
 * groups whose FldShow is "true" and then calls Show. The recycler then calls back through the LV_
 * subs: getitemcount gives the list size, oncreateviewholder makes one cls_recshowmaingroupitem
 * per holder and stores it in the item's tag, and onbindviewholder fills that record with the
 * group at the index and resizes the item. _listmaingroup must be set before Show, because the
 * count callback reads it.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showmaingroupitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_showmaingroupitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_showmaingroupitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * After initialize, holds the filtered group list, which is the one source for the count and bind
 * callbacks.
 */
public anywheresoftware.b4a.objects.collections.List _listmaingroup = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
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
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listmaingroup = new anywheresoftware.b4a.objects.collections.List();
_utils = new wir.hitex.recycler.Hitex_Utils();
return "";
}
public int  _getheight() throws Exception{
// Returns the panel height with no extra margin.
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches pnl_bk from the holder panel so the caller can add it to its own parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.List _templist = null;
_listmaingroup.Initialize();
// Also empties the list when initialize is called again, so groups from an earlier call do not
// linger.
_listmaingroup.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_ShowMainGroupItems",ba);
// The event prefix "LV" ties the recycler's callbacks to the lv_getitemcount,
// lv_oncreateviewholder and lv_onbindviewholder subs by name.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
// The recycler takes its top, width and height from pnl_hlv, with its left edge fixed at 0.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
 // Show the main groups or the sub groups, keeping only those marked as visible
if ((_mcode._wshowmaingroup).equals("true") || (_mcode._wshowmaingroup).equals("True")) { 
_templist = new anywheresoftware.b4a.objects.collections.List();
_templist.Initialize();
_templist = _mcode._listmaingoroohkala;
anywheresoftware.b4a.keywords.Common.LogImpl("260882958","ListMainGoroohKala: "+BA.NumberToString(_mcode._listmaingoroohkala.getSize()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Keeps only the groups whose FldShow field matches "true"; for example, 10 groups of which 7 are
// marked give a list of 7 items.
_listmaingroup = _utils.FilterSearchList("FldShow",_templist).Matches("true");
 }else {
_templist = new anywheresoftware.b4a.objects.collections.List();
_templist.Initialize();
_templist = _mcode._listsgoroohkala;
anywheresoftware.b4a.keywords.Common.LogImpl("260882965","ListSGoroohKala: "+BA.NumberToString(_mcode._listsgoroohkala.getSize()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_listmaingroup = _utils.FilterSearchList("FldShow",_templist).Matches("true");
 };
// Runs after the list is chosen, so the first item count already reflects the filtered groups.
_lv.Show();
return "";
}
public int  _lv_getitemcount() throws Exception{
// The recycler uses this count to decide how many times onbindviewholder is called, with indexes 0
// up to size minus 1.
return _listmaingroup.getSize();
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistgroohkala _group = null;
valvinix.moalem.valvinix.cls_recshowmaingroupitem _rec = null;
// The cast needs the list items to be _adapterlistgroohkala records, which holds for both of
// mcode's group lists.
_group = (valvinix.moalem.valvinix.mcode._adapterlistgroohkala)(_listmaingroup.Get(_index));
// The tag was set in oncreateviewholder, so each holder gets back the same record it was created
// with.
_rec = (valvinix.moalem.valvinix.cls_recshowmaingroupitem)(_item.getTag());
_rec._show_data(_group);
// The item is resized after binding, so a reused holder takes the width and height its record
// reports for the new group.
_item.setWidth(_rec._getwidth());
_item.setHeight(_rec._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
valvinix.moalem.valvinix.cls_recshowmaingroupitem _rec = null;
// One record is built for each holder and reused across binds, not built again for each index.
_rec = new valvinix.moalem.valvinix.cls_recshowmaingroupitem();
_rec._initialize(ba);
_item.AddView((android.view.View)(_rec._getpanel().getObject()),(int) (0),(int) (0),_rec._getwidth(),_rec._getheight());
// Storing the record in the tag is what lets onbindviewholder find it again later.
_item.setTag((Object)(_rec));
return "";
}
public String  _show() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// GETPANEL and SHOW are the two subs callable by name; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
        : BA.fastSubCompare(sub, "SHOW") ? _show() : BA.SubDelegator.SubNotFound;
}
}
