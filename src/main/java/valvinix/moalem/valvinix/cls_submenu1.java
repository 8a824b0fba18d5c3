/*
 * Builds and drives a slide-out side menu. Initialize loads the l_MenuItems layout into an inner
 * panel of the requested width, fills the user name and version labels from the TblSetting table
 * and mcode, and stores the calling module. The host takes the menu's background panel through
 * GetPanel and GetHeight, and calls refresh (also reachable by name through callSub) to redraw the
 * account balance and swap the login and logout panels. Most click handlers first ask the host to
 * close the menu with a delayed call to its BtnBackMenu_Click, then open an activity, a browser
 * page or a dialog. Initialize must run before any handler, since that close call targets the
 * module it stores.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The B4A runtime routes events from views in the loaded layout to the underscore-prefixed
 * handlers below by matching event names, using the shared sub table.
 */
public class cls_submenu1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Name-to-method table shared by all instances; the first instance to initialize fills it by
     * reflection and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guards against rebuilding the runtime context when Initialize is called again on the
        // same instance, so ba lasts for the object's lifetime.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_submenu1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection, otherwise it is raised as the
        // class_globals event; either path replaces every view field with a fresh, unbound
        // wrapper.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_submenu1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Module that created the menu; hidemenu posts its close request here, so Initialize must set it
 * before any click handler runs.
 */
public Object _mdl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mojodiashkhas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_login = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvertion = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_login = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_exit = null;
public b4a.example.dateutils _dateutils = null;
/**
 * These module references are read by the handlers, mcode for database and settings access and the
 * activity fields as StartActivity targets; nothing in this class assigns them.
 */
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
 * The new wrappers stay unbound until LoadLayout in Initialize attaches them to the layout views
 * with the same names.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private mdl As Object";
_mdl = new Object();
 //BA.debugLine="Private lbl_username As Label";
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbl_Mojodiashkhas As Label";
_lbl_mojodiashkhas = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbl_Login As Label";
_lbl_login = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblvertion As Label";
_lblvertion = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private pnl_Login As Panel";
_pnl_login = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private pnl_exit As Panel";
_pnl_exit = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Height of the background panel as laid out, so it is meaningful only after Initialize has loaded
 * the layout.
 */
public int  _getheight() throws Exception{
 //BA.debugLine="Sub GetHeight As Int";
 //BA.debugLine="Return pnl_bk.Height";
return _pnl_bk.getHeight();
}
/**
 * Detaches pnl_bk from its current parent (the inner panel p after Initialize) so the caller can
 * add it to its own view tree; a later call detaches it from the caller's parent again.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="Sub GetPanel As Panel";
 //BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLine="Return pnl_bk";
return _pnl_bk;
}
/**
 * CallSubDelayed queues the call, so the host runs BtnBackMenu_Click only after the current
 * handler returns or yields.
 */
public String  _hidemenu() throws Exception{
 //BA.debugLine="Sub hidemenu";
 //BA.debugLine="CallSubDelayed(mdl, \"BtnBackMenu_Click\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_mdl,"BtnBackMenu_Click");
 //BA.debugLine="End Sub";
return "";
}
/**
 * The size argument sets the panel width in pixels, while the height is the full screen height
 * (100%y) at the time of the call.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _module,int _size) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLine="Public Sub Initialize(module As Object, size As Int)";
 //BA.debugLine="mdl = module";
_mdl = _module;
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.SetLayout(0,0,size,100%y)";
_p.SetLayout((int) (0),(int) (0),_size,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="p.LoadLayout(\"l_MenuItems\")";
_p.LoadLayout("l_MenuItems",ba);
 //BA.debugLine="pnl_bk.Tag = False";
_pnl_bk.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
 //BA.debugLine="Dim rs As ResultSet = mcode.Result(\"Select * From";
_rs = _mcode._result(ba,"Select * From TblSetting");
 //BA.debugLine="rs.Position = 0";
_rs.setPosition((int) (0));
 //BA.debugLine="lbl_Username.Text = rs.GetString(\"FldName\")";
_lbl_username.setText(BA.ObjectToCharSequence(_rs.GetString("FldName")));
// Only the first settings row is read, and one is assumed to exist; refresh, by contrast, checks
// RowCount before moving the cursor. The cursor is closed before the version label is filled from
// mcode.s.
_rs.Close();
 //BA.debugLine="lblvertion.Text = mcode.s.Version";
_lblvertion.setText(BA.ObjectToCharSequence(_mcode._s.Version));
 //BA.debugLine="End Sub";
return "";
}
/**
 * The mobile number is appended as-is to a fixed chat URL prefix, with no trimming or validation.
 * If no app can handle the intent, StartActivity throws and the catch shows a not-found toast
 * instead of propagating.
 */
public String  _openchatwithnumberw4b(String _mobile) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _op = null;
 //BA.debugLine="Sub OpenChatWithNumberW4B(mobile As String)";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="Try";
try { //BA.debugLine="Dim op As PhoneIntents";
_op = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(op.OpenBrowser(\"https://wa.me/+98\"";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_op.OpenBrowser("https://wa.me/+98"+_mobile)));
 } 
       catch (Exception e5) {
			// Recording the exception lets LastException read it later, although this handler only
			// shows a toast.
			ba.setLastException(e5); //BA.debugLine="ToastMessageShow(\"صفحه مورد نظر یافت نشد\", True";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the link held in mcode.linkamoozesh in an external browser, reporting a failure by toast.
 */
public String  _pnl_amoozesh_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _op = null;
 //BA.debugLine="Sub pnl_amoozesh_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="Try";
try { //BA.debugLine="Dim op As PhoneIntents";
_op = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(op.OpenBrowser(mcode.linkamoozesh)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_op.OpenBrowser(_mcode._linkamoozesh)));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); //BA.debugLine="ToastMessageShow(\"صفحه مورد نظر یافت نشد\", True";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_callus_click() throws Exception{
 //BA.debugLine="Sub pnl_callus_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="StartActivity(act_tamas)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_tamas.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs as a resumable sub: this first resume call executes up to the Sleep and returns, and the
 * runtime calls resume again after 50 ms.
 */
public void  _pnl_changeshobe_click() throws Exception{
ResumableSub_pnl_ChangeShobe_Click rsub = new ResumableSub_pnl_ChangeShobe_Click(this);
rsub.resume(ba, null);
}
/**
 * State 0 hides the menu and sleeps, state 2 restarts the task at act_selectshobe, and state 1
 * finishes by setting -1.
 */
public static class ResumableSub_pnl_ChangeShobe_Click extends BA.ResumableSub {
public ResumableSub_pnl_ChangeShobe_Click(valvinix.moalem.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.cls_submenu1 parent;
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass dispatches on state; returning from resume pauses the sub, and the next resume
    // call finds state already advanced.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 //BA.debugLine="hidemenu";
parent._hidemenu();
 //BA.debugLine="Sleep(50)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,50);
// Handing control back to the message loop here lets the queued BtnBackMenu_Click run before the
// activity switch in state 2.
this.state = 2;
return;
case 2:
this.state = 1;
;
 // StartActivity(act_selectshobe), with the app's other pages closed
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(new android.content.Intent(BA.applicationContext,parent._act_selectshobe.getObject()).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK|android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)));

// The break leaves only the switch; the loop re-enters with state 1, which sets -1, and the
// following pass returns.
if (true) break;

case 1:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;
            }
        }
    }
}
/**
 * Logs the user out in two resume calls split by Sleep(500): the database writes happen in the
 * first, and the settings reload and redraw in the second.
 */
public void  _pnl_exit_click() throws Exception{
ResumableSub_Pnl_Exit_Click rsub = new ResumableSub_Pnl_Exit_Click(this);
rsub.resume(ba, null);
}
/**
 * State 0 empties TblSabad and resets the settings row to logged-out values, then sleeps; state 2
 * reloads settings, shows a toast and redraws.
 */
public static class ResumableSub_Pnl_Exit_Click extends BA.ResumableSub {
public ResumableSub_Pnl_Exit_Click(valvinix.moalem.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.cls_submenu1 parent;
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
 //BA.debugLine="hidemenu";
parent._hidemenu();
 //BA.debugLine="mcode.SaveUpdate(\"Delete From TblSabad\")";
parent._mcode._saveupdate(ba,"Delete From TblSabad");
 //BA.debugLine="mcode.SaveUpdate(\"Update TblSetting Set FldMob =";
parent._mcode._saveupdate(ba,"Update TblSetting Set FldMob = '0' ,FldRegister = '-' , FldName = 'نام کاربری' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0 ");
 //BA.debugLine="Sleep(500)";
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,500);
this.state = 2;
return;
// After the wait, Load_Setting rereads the reset row. Because FldRegister is now '-', refresh
// hides pnl_exit and shows pnl_Login, and the zero FldV_Hesab gives a balance line with an empty
// suffix.
case 2:
this.state = 1;
;
 //BA.debugLine="mcode.Load_Setting";
parent._mcode._load_setting(ba);
 //BA.debugLine="ToastMessageShow(\"خروج از حساب با موفقیت انجام ش";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خروج از حساب با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="refresh";
parent._refresh();
if (true) break;

case 1:
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;
            }
        }
    }
}
public String  _pnl_kalamontakhab_click() throws Exception{
 //BA.debugLine="Sub pnl_kalamontakhab_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="StartActivity(act_listkalamontakhab)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_login_click() throws Exception{
 //BA.debugLine="Sub pnl_Login_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="StartActivity(act_regmobile)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_messages_click() throws Exception{
 //BA.debugLine="Sub pnl_messages_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="StartActivity(act_notif)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_notif.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the orders page only when mcode.IsRegistr is true; otherwise the menu closes and nothing
 * else happens.
 */
public String  _pnl_mysefaresh_click() throws Exception{
 //BA.debugLine="Sub pnl_mysefaresh_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="If mcode.IsRegistr Then";
if (_mcode._isregistr(ba)) { 
 //BA.debugLine="StartActivity(act_mysefaresh)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_mytiket_click() throws Exception{
 //BA.debugLine="Sub pnl_mytiket_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="If mcode.IsRegistr Then";
if (_mcode._isregistr(ba)) { 
 //BA.debugLine="StartActivity(act_ticketlist)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * A registered user gets the cart only when TblSabad holds at least one row, otherwise an
 * empty-cart toast. Anyone else sees a blocking Msgbox2, and only its positive button opens
 * act_regmobile.
 */
public String  _pnl_sabadkharid_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
 //BA.debugLine="Sub pnl_sabadkharid_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="If mcode.IsRegistr Then";
if (_mcode._isregistr(ba)) { 
 //BA.debugLine="Dim Rs As ResultSet = mcode.Result(\"Select * Fro";
_rs = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLine="If Rs.RowCount > 0 Then";
if (_rs.getRowCount()>0) { 
 //BA.debugLine="StartActivity(act_sabadkharid)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
 //BA.debugLine="ToastMessageShow( \"سبد خرید شما خالی می باشد\" ";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
// The cart cursor is opened and closed only on the registered branch.
_rs.Close();
 }else {
 //BA.debugLine="If Msgbox2(\"جهت مشاهده این قسمت یک حساب کاربری ا";
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 //BA.debugLine="StartActivity(act_regmobile)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Uses the same registration gate and dialog as the cart handler, but a registered user goes
 * straight to act_ticketsend without checking any table.
 */
public String  _pnl_sendtiket_click() throws Exception{
 //BA.debugLine="Sub pnl_sendtiket_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="If mcode.IsRegistr = True Then";
if (_mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="StartActivity(act_ticketsend)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_ticketsend.getObject()));
 }else {
 //BA.debugLine="If Msgbox2(\"جهت مشاهده این قسمت یک حساب کاربری ا";
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 //BA.debugLine="StartActivity(act_regmobile)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_setting_click() throws Exception{
 //BA.debugLine="Sub pnl_setting_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="StartActivity(act_qavanin)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_qavanin.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens the privacy URL from mcode.s; this handler does not call hidemenu.
 */
public String  _pnl_showinfo_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _op = null;
 //BA.debugLine="Sub pnl_showinfo_Click";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim op As PhoneIntents";
_op = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
 //BA.debugLine="StartActivity(op.OpenBrowser(mcode.s.PrivacyURL)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_op.OpenBrowser(_mcode._s.PrivacyURL)));
 } 
       catch (Exception e5) {
			// The Return in the catch ends the sub where the normal path would, so both paths
			// yield an empty string.
			ba.setLastException(e5); //BA.debugLine="ToastMessageShow(\"صفحه مورد نظر یافت نشد\", True";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("صفحه مورد نظر یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _pnl_takhfif_click() throws Exception{
 //BA.debugLine="Sub pnl_takhfif_Click";
 //BA.debugLine="hidemenu";
_hidemenu();
 //BA.debugLine="StartActivity(act_listkalastakhfifdar)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalastakhfifdar.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Delegates to OpenChatWithNumberW4B, which closes the menu itself, passing the number from
 * mcode.s.NumberWhatsApp.
 */
public String  _pnl_whatsapp_click() throws Exception{
 //BA.debugLine="Sub pnl_whatsapp_Click";
 //BA.debugLine="OpenChatWithNumberW4B(mcode.s.NumberWhatsApp)";
_openchatwithnumberw4b(_mcode._s.NumberWhatsApp);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Redraws the account section from the first TblSetting row: first the name and balance labels,
 * then which of the login and logout panels is visible. With no rows, the name is blanked, the
 * balance shows a dash, and both panels keep their current visibility.
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
// The suffix marks the balance sign: one text when positive, another when negative, and empty when
// zero.
String _suffix = "";
// Hesab stays 0 when FldV_Hesab holds the literal text "null". For example, 1234567 is shown
// through NumberFormat(Hesab,0,3) as 1,234,567, followed by mcode.vahedpool and the suffix.
long _hesab = 0L;
 //BA.debugLine="Sub refresh";
 //BA.debugLine="Dim Rs As ResultSet = mcode.Result(\"Select * From";
_rs = _mcode._result(ba,"Select * From TblSetting");
 //BA.debugLine="If Rs.RowCount > 0 Then";
if (_rs.getRowCount()>0) { 
 //BA.debugLine="Rs.Position = 0";
_rs.setPosition((int) (0));
 //BA.debugLine="lbl_Username.Text = Rs.GetString(\"FldName\")";
_lbl_username.setText(BA.ObjectToCharSequence(_rs.GetString("FldName")));
 //BA.debugLine="Dim Hesab As Long";
_hesab = 0L;
 //BA.debugLine="If Rs.GetString(\"FldV_Hesab\") <> \"null\" Then";
if ((_rs.GetString("FldV_Hesab")).equals("null") == false) { 
 //BA.debugLine="Try";
try { //BA.debugLine="Hesab = Rs.GetString(\"FldV_Hesab\")";
// The text is parsed as a double and truncated toward zero, so "1500.9" gives 1500 and "-20.5"
// gives -20; non-numeric text lands in the catch.
_hesab = (long) (Double.parseDouble(_rs.GetString("FldV_Hesab")));
 } 
       catch (Exception e8) {
			ba.setLastException(e8); //BA.debugLine="Hesab = 0";
// On a parse failure the balance falls back to 0 and the exception is logged, so the label still
// gets a value.
_hesab = 0L;
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("263176714",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 //BA.debugLine="Dim Suffix As String";
_suffix = "";
 //BA.debugLine="If Hesab > 0 Then";
if (_hesab>0) { 
 //BA.debugLine="Suffix = \" (بستانکار) \"";
_suffix = " (بستانکار) ";
 }else if(_hesab<0) { 
 //BA.debugLine="Suffix = \" (بدهکار) \"";
_suffix = " (بدهکار) ";
 };
 //BA.debugLine="lbl_Mojodiashkhas.Text = \"مانده حساب : \" & NumberFormat(Hesab,0,3) & \" \"& mcode.vahedpool &\" \"& Suffix";
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence("مانده حساب : "+anywheresoftware.b4a.keywords.Common.NumberFormat(_hesab,(int) (0),(int) (3))+" "+_mcode._vahedpool+" "+_suffix));
 }else {
 //BA.debugLine="lbl_username.Text = \"\"";
_lbl_username.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="lbl_Mojodiashkhas.Text = \" - \"";
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence(" - "));
 };
// The first cursor is closed, and the same table is queried again to set panel visibility from
// FldRegister, where only the exact text "Register" counts as logged in.
_rs.Close();
 //BA.debugLine="Rs = mcode.Result(\"Select * From TblSetting\")";
_rs = _mcode._result(ba,"Select * From TblSetting");
 //BA.debugLine="If Rs.RowCount > 0 Then";
if (_rs.getRowCount()>0) { 
 //BA.debugLine="Rs.Position = 0";
_rs.setPosition((int) (0));
 //BA.debugLine="If Rs.GetString(\"FldRegister\") = \"Register\" Then";
if ((_rs.GetString("FldRegister")).equals("Register")) { 
 //BA.debugLine="pnl_exit.Visible = True";
_pnl_exit.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="pnl_Login.Visible = False";
_pnl_login.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="pnl_exit.Visible = False";
_pnl_exit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="pnl_Login.Visible = True";
_pnl_login.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End If";
 };
_rs.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Name-based entry point the runtime uses for CallSub; only GetPanel and Refresh are dispatched,
 * and any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the caller so that Sender works inside the called sub.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
