/*
 * Provides the comment form of a product page: a text field, a rating bar and a send label, loaded
 * from layout L_showKala5. The text-changed and rating-changed events copy their values into the
 * _comment draft as the user edits, and initialize starts the draft with a rate of "3" and empty
 * text. On send, the draft is checked for length and for a registered user, then packed into a Map
 * with the product code from act_showkala. That Map is handed to the service_conection's
 * AddComments sub behind a progress dialog. getpanel, getheight and getwidth let a host place the
 * form's panel.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showkala5 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_showkala5");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_showkala5.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * The draft being written; both Rate and CommentText are kept as strings and are updated from view
 * events, not read from the views at send time.
 */
public valvinix.moalem.valvinix.mcode._adapterlistcomments _comment = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcomments = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsend = null;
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
public String  _btnsend_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// Counts raw characters, spaces included; for example, "ok" (2) is rejected, while "abc" or three
// spaces (3) pass.
if (_comment.CommentText.length()<3) { 
// Shows a long toast and sends nothing.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا یک متن مناسب جهت ارسال وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
 }else {
 // Only registered users may send comments
if ((_mcode._register).equals("Register")) { 
// The commenter name is taken from mcode at send time, overwriting any earlier value in the draft.
_comment.CommenterName = _mcode._name;
// The dialog is shown as not cancelable, so the user cannot dismiss it with the back key while the
// request is pending.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("چند لحظه صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("commenterName"),(Object)(_comment.CommenterName));
// The product code comes from act_showkala's current item, not from this class, so that activity's
// item must be set before send is pressed.
_m.Put((Object)("articleCode"),(Object)(_act_showkala._item.FldC_Kala));
_m.Put((Object)("commentText"),(Object)(_comment.CommentText));
// Rate is the string form of the rating bar value, for example "3" by default or "4.5" after a
// change.
_m.Put((Object)("rate"),(Object)(_comment.Rate));
_m.Put((Object)("Show"),(Object)(anywheresoftware.b4a.keywords.Common.True));
// CallSubDelayed2 queues a call to AddComments in the service with the Map as its single argument,
// starting the service first if it is not running.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(_service_conection.getObject()),"AddComments",(Object)(_m));
 }else {
// Users whose mcode._register value is not exactly "Register" get a long toast, and nothing is
// sent.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("جهت ارسال نظر باید ثبت نام کنید!"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_comment = new valvinix.moalem.valvinix.mcode._adapterlistcomments();
_txtcomments = new anywheresoftware.b4a.objects.EditTextWrapper();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnsend = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// Adds a 10 dip gap below the panel's own height.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip margin to the panel width.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
ir.sylavio.radius.Radius _rr = null;
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala5",ba);
 // Rounded white box with a light gray border for the comment field
_rr = new ir.sylavio.radius.Radius();
// Must come after LoadLayout, because txtcomments is only bound to a real view once the layout is
// loaded.
_rr.Initialize(_txtcomments.getObject(),ba);
_rr.setRadius((int) (10));
_rr.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_rr.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_rr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rr.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rr.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rr.setStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (204),(int) (204),(int) (204)));
_rr.setStrokeWidth((int) (2));
// Applies the radius, colors and stroke set above to the text field's view.
_rr.Start();
// Default rating, so a comment sent without touching the rating bar carries rate "3".
_comment.Rate = BA.NumberToString(3);
// Starts empty, so pressing send before typing fails the three-character check.
_comment.CommentText = "";
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _ratingbar1_changed(float _rating) throws Exception{
// Converts the float rating to a string; for example, 4.5 becomes "4.5".
_comment.Rate = BA.NumberToString(_rating);
return "";
}
public String  _txtcomments_textchanged(String _old,String _new) throws Exception{
// Runs on every edit, so the draft always holds the field's latest full text.
_comment.CommentText = _new;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL can be called by name; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
