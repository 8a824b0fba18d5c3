/*
 * Builds a shared screen frame for an activity: a right-side sliding menu, a top bar with back,
 * menu and search controls, a bottom bar of six shortcut buttons, and a body panel that callers
 * fill with their own content. A caller must run _initialize first. It sets up the runtime
 * context, creates the view wrappers, loads the menu and body layouts, applies the colours from
 * _mcode._s and sizes the body between the two bars. After that, _addbody or _getbody place the
 * caller's views and _refresh updates the cart badge and the submenu. Click handlers open other
 * activities, several of them only for a registered user.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub lookup table is static, so the first instance to initialize loads it by reflection
     * and every later instance reuses it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA ba) throws Exception {
        // The runtime context is created only once per instance, so a second initialize keeps the
        // same ba.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "valvinix.moalem.valvinix.cls_top_panel");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            
        }
        // Class globals run on every initialize, and that replaces every view wrapper with a new,
        // uninitialized one. Anything the instance held before is dropped.
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", cls_top_panel.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so that code reading the current sender inside the
		// handler sees this call's sender.
		BA.senderHolder.set(sender);
		// Only these two sub names are dispatched by name. Any other name returns SubNotFound, so
		// the remaining handlers are reached by other means.
		if (BA.fastSubCompare(sub, "BTNBACKMENU_CLICK"))
			return _btnbackmenu_click();
		if (BA.fastSubCompare(sub, "REFRESH"))
			return _refresh();
		return BA.SubDelegator.SubNotFound;
	}


public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _sidemenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbackmenu = null;
public b4a.example3.customlistview _clv1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_body1 = null;
public anywheresoftware.b4a.objects.ActivityWrapper _acti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_back = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_search = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearchtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_backtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mnutext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bottom = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_vsabad = null;
public anywheresoftware.b4a.objects.PanelWrapper _toppnlradian = null;
public valvinix.moalem.valvinix.cls_submenu1 _submenu1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_menutitle = null;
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
 * The given view is placed at 0,0 and stretched to the body's current size. That size is only
 * final once _initialize has adjusted the body for the title and strip options.
 */
public String  _addbody(anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl) throws Exception{
_pnl_body1.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_pnl_body1.getWidth(),_pnl_body1.getHeight());
 return "";
}
public String  _btn_back_click() throws Exception{
// Back finishes the activity that was passed to _initialize.
_acti.Finish();
 return "";
}
public String  _btn_menu_click() throws Exception{
_sidemenu.ShowSecondaryMenu();
 return "";
}
public String  _btn_search_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_search.getObject()));
return "";
}
public String  _btnbackmenu_click() throws Exception{
_sidemenu.HideMenus();
 return "";
}
public String  _button1_click() throws Exception{
// The cart query runs only for registered users. The cursor is closed on both the non-empty and
// empty paths.
if (_mcode._isregistr(ba)){
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = _mcode._result(ba,"Select * From TblSabad");
// The cart activity opens only when TblSabad has at least one row. With zero rows a long toast
// appears instead.
if (_cursor1.getRowCount()>0){
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
_cursor1.Close();
 }else {
 // Not registered: offer to go to the login/registration screen
int _res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
// Msgbox2 blocks until the user answers. Only the positive button opens the mobile registration
// screen, and cancel or dismiss do nothing.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE){
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
return "";
}
public String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_notif.getObject()));
return "";
}
public String  _button3_click() throws Exception{
// For an unregistered user this button does nothing and shows no message.
if (_mcode._isregistr(ba)){
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 };
return "";
}
public String  _button4_click() throws Exception{
// Like button 3, this silently does nothing when the user is not registered.
if (_mcode._isregistr(ba)){
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 };
return "";
}
public String  _button5_click() throws Exception{
// The reset flag is raised before either category screen starts, whichever branch is taken.
_mcode._dastebandireset = __c.True;
// The setting is a string, and only the exact spellings True and true count. A value such as TRUE
// goes to the else branch.
if (_mcode._wshowmaingroup.equals("True") || _mcode._wshowmaingroup.equals("true")){
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showmaindastebandi.getObject()));
 }else {
// The group filter is emptied before the category screen starts, so it opens without a selected
// group.
_act_dastebandi._c_grooh = "";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_dastebandi.getObject()));
 };
return "";
}
public String  _button6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_home.getObject()));
return "";
}
/**
 * Creates fresh wrapper objects for the views, the list and the submenu. These stay uninitialized
 * until the layout loads and the calls in _initialize run.
 */
public String  _class_globals() throws Exception{
_sidemenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
_btnbackmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
_clv1 = new b4a.example3.customlistview();
_pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_body1 = new anywheresoftware.b4a.objects.PanelWrapper();
_acti = new anywheresoftware.b4a.objects.ActivityWrapper();
_btn_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
_lblsearchtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_backtxt = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mnutext = new anywheresoftware.b4a.objects.LabelWrapper();
_button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl_bottom = new anywheresoftware.b4a.objects.PanelWrapper();
_label4 = new anywheresoftware.b4a.objects.LabelWrapper();
_label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_label6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vsabad = new anywheresoftware.b4a.objects.B4XViewWrapper();
_toppnlradian = new anywheresoftware.b4a.objects.PanelWrapper();
_submenu1 = new valvinix.moalem.valvinix.cls_submenu1();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_menutitle = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the body panel itself, so views a caller adds to it land in the same area that _addbody
 * uses.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbody() throws Exception{
return _pnl_body1;
}
/**
 * Order matters throughout. The menu layout must load before the menu labels and the width of
 * _pnlmenu are read, and L_Body must load before the bars and body are coloured and measured.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _msender,boolean _showback,boolean _showfind,boolean _showradian,String _title) throws Exception{
innerInitialize(_ba);
_acti = _act;
// Side menu events are raised under the sidmenu prefix.
_sidemenu.Initialize(ba,"sidmenu");
_sidemenu.getMenu().LoadLayout("mainmenulyr",ba);
_sidemenu.setMode(anywheresoftware.b4a.objects.SlidingMenuWrapper.RIGHT);
// The behind offset is 33 percent of the current screen width.
_sidemenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba));
_label1.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle1));
_label2.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle2));
_label3.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle3));
_pnlmenu.setColor(_mcode._s.MenuBackColor);
// The submenu is sized from the menu panel's width, which is read after mainmenulyr has loaded.
_submenu1._initialize(ba,this,_pnlmenu.getWidth());
// The submenu's panel is wrapped as a B4XView and added as a list item, with the submenu object
// stored as the item value.
_clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _submenu1._getpanel().getObject()),_submenu1);
// Index 0 refers to the submenu item, because it is the only item this code adds. The resize makes
// the row as tall as the submenu reports.
_clv1._resizeitem((int) (0),_submenu1._getheight());
_pcontent.Initialize(ba,"");
// The content panel is made to fill the whole activity, 100 percent of width and height, before
// the L_Body views are loaded into it.
_pcontent.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_act.AddView((android.view.View)(_pcontent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pcontent.LoadLayout("L_Body",ba);
_pnl_top.setColor(_mcode._s.TopPanelBackColor);
_pnl_bottom.setColor(_mcode._s.TopPanelBackColor);
_btn_back.setTextColor(_mcode._s.TopPanelTextColor);
_btn_menu.setTextColor(_mcode._s.TopPanelTextColor);
_btn_search.setTextColor(_mcode._s.TopPanelTextColor);
_lblsearchtxt.setTextColor(_mcode._s.TopPanelTextColor);
_lbl_backtxt.setTextColor(_mcode._s.TopPanelTextColor);
_lbl_mnutext.setTextColor(_mcode._s.TopPanelTextColor);
_label1.setTextColor(_mcode._s.BottomTextColor);
_label2.setTextColor(_mcode._s.BottomTextColor);
_label3.setTextColor(_mcode._s.BottomTextColor);
_label4.setTextColor(_mcode._s.BottomTextColor);
_label5.setTextColor(_mcode._s.BottomTextColor);
_label6.setTextColor(_mcode._s.BottomTextColor);
_button1.setTextColor(_mcode._s.BottomTextColor);
_button2.setTextColor(_mcode._s.BottomTextColor);
_button3.setTextColor(_mcode._s.BottomTextColor);
_button4.setTextColor(_mcode._s.BottomTextColor);
_button5.setTextColor(_mcode._s.BottomTextColor);
_button6.setTextColor(_mcode._s.BottomTextColor);
// The title text is always set, but the bar changes size only when the title is non-empty.
_lbl_title.setText(BA.ObjectToCharSequence(_title));
 // A title makes the top panel taller and pushes the body down
if ((_title).equals("") == false) { 
// Worked example: a top bar of 60 and a title of 30 give a bar of 90. The strip top moves to 60,
// and on an 800 high screen with a bottom bar of 56 the body gets 800 - 90 - 56 = 654.
_pnl_top.setHeight((int) (_pnl_top.getHeight()+_lbl_title.getHeight()));
_toppnlradian.setTop((int) (_pnl_top.getHeight()-_lbl_title.getHeight()));
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
 // Without the rounded strip the top panel ends where the strip would start
if (_showradian==anywheresoftware.b4a.keywords.Common.False) {
// The bar height takes the strip's current top, so after a title adjustment, as in the 90 example,
// the bar shrinks back to 60. The body is then re-fitted between the bars.
_pnl_top.setHeight(_toppnlradian.getTop());
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// Back and menu are mutually exclusive, and each icon is shown or hidden together with its text
// label.
if (_showback) {
_btn_back.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_backtxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_mnutext.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btn_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_backtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_mnutext.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_showfind) {
_btn_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The status bar takes the top bar's background colour.
_mycode._setstatusbarcolor(ba,_mcode._s.TopPanelBackColor);
return "";
}
public String  _lbl_backtxt_click() throws Exception{
// The text labels forward to the button handlers, so tapping a label acts exactly like tapping its
// icon.
_btn_back_click();
return "";
}
public String  _lbl_mnutext_click() throws Exception{
_btn_menu_click();
return "";
}
public String  _lblsearchtxt_click() throws Exception{
_btn_search_click();
return "";
}
/**
 * Can run at any time after _initialize to resync the badge and the submenu with the current cart
 * contents.
 */
public String  _refresh() throws Exception{
 // Show the number of items in the shopping cart
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = _mcode._result(ba,"Select * From TblSabad");
// With rows the badge shows the row count, for example 3 for three cart rows. With zero rows it is
// hidden rather than showing 0.
if (_cursor1.getRowCount()>0){
_lbl_vsabad.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_vsabad.setText(BA.ObjectToCharSequence(_cursor1.getRowCount()));
 }else {
_lbl_vsabad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_cursor1.Close();
// The submenu refresh runs after the cursor is closed, whether or not the cart is empty.
_submenu1._refresh();
return "";
}
public String  _refreshtitle(String _title) throws Exception{
// Only the text changes here. Unlike _initialize, the bar and body heights are not recalculated,
// so a title set this way does not resize the bar.
_lbl_title.setText(BA.ObjectToCharSequence(_title));
return "";
}
}
