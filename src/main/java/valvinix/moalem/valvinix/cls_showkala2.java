/*
 * Builds one comment card: `_initialize` loads a designer layout into a full-screen panel, fills
 * it from a comment record, shows the rate in a read-only rating bar, and grows the comment label
 * and its two panels to fit the text. Callers take the card from `_getpanel`, which detaches
 * `_pnl_bk` for reuse in another parent, and size it with `_getwidth` and `_getheight`, which add
 * fixed dip margins to the panel's size. The record is kept in `_comment`.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub-name-to-method map is loaded once from the first instance's class and
     * shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `BA` object is created only once per instance, while `class_globals` runs on every
        // call and recreates the wrappers and the empty `_comment` record.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_showkala2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.moalem.valvinix.cls_showkala2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_comments = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
public valvinix.moalem.valvinix.mcode._adapterlistcomments _comment = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreport = null;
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
public String  _btnreport_click() throws Exception{
// Shows the message as a long toast; this handler makes no other call.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش محتوای نامناسب برای این پیام ارسال گردید."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_comments = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
_comment = new valvinix.moalem.valvinix.mcode._adapterlistcomments();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnreport = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public int  _getheight() throws Exception{
// Adds 10 dip to the panel height, so stacked cards get a gap: for example, a 170-pixel panel at
// density 2 reports 190.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches `_pnl_bk` from the layout panel `_p`, because an Android view can have only one parent
// and the caller adds it elsewhere.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds 5 dip to the panel width as horizontal margin for the caller's layout.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.moalem.valvinix.mcode._adapterlistcomments _comment1) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_showKala2",ba);
// Assigned after `innerInitialize`, whose `class_globals` run would otherwise replace it with an
// empty record.
_comment = _comment1;
try {
_lbl_comments.setText(BA.ObjectToCharSequence(_comment.CommentText));
_lbl_date.setText(BA.ObjectToCharSequence(_comment.CommentDate));
_lbl_username.setText(BA.ObjectToCharSequence(_comment.CommenterName));
// Any rate that is not a number, such as an empty string, shows as 0 stars instead of throwing.
_ratingbar1.setRating((float) (anywheresoftware.b4a.keywords.Common.IsNumber(_comment.Rate) ? Double.parseDouble(_comment.Rate) : 0));
// Disabling the bar makes the rating display-only.
_ratingbar1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// grow the label and its panels to fit the comment text
anywheresoftware.b4a.objects.StringUtils _s = new anywheresoftware.b4a.objects.StringUtils();
// Label height is the measured height of its wrapped text plus 10 dip: 60 pixels of text at
// density 2 gives 80.
_lbl_comments.setHeight((int) (_s.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_comments.getObject()),BA.ObjectToCharSequence(_lbl_comments.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Must follow the label resize, since it reads the new label height; with label 80, date 30, 10
// dip = 20 and rating 40, the panel becomes 170.
_pnl_1.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
// `_pnl_bk` gets the same height as `_pnl_1`, and `_getheight` reports it to callers.
_pnl_bk.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("258130448",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _ratingbar1_changed(float _rating) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "GETPANEL" is answered directly; any other name returns `SubNotFound`.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
