/*
 * Builds a banner row that pairs an image slider with a scrolling announcement label. _initialize
 * loads a layout and creates one zoomable photo view per comma-separated link. It hands those
 * views to a pager adapter and starts the timers. tmr advances the pager every 5 seconds, and _cp
 * is shared with the page-change event so swipes and auto-advance stay in step. T_1 slides a
 * 42-character window across the announcement every 100 ms; at the end of the text it hands over
 * to T_2, which resets the window, pauses, then restarts T_1.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_slider_row extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's sub methods, filled on the first instance and reused by later
     * ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA object is created only on the first call, but class_globals runs on every call
        // and resets all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.moalem.valvinix.cls_slider_row");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called through reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_slider_row.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _p = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbletelaresani = null;
    public anywheresoftware.b4a.objects.Timer _tmr = null;
    public com.porya.pagerbullet.PagerBulletWrapper _pb = null;
    /**
     * _cp is the current pager page and _lp the last page index; _textstart and _textend bound the
     * visible substring of the announcement.
     */
    public int _cp = 0;
    public int _lp = 0;
    public int _textend = 0;
    public int _textstart = 0;
    public anywheresoftware.b4a.objects.Timer _t_1 = null;
    public anywheresoftware.b4a.objects.Timer _t_2 = null;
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
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lbletelaresani = new anywheresoftware.b4a.objects.LabelWrapper();
_tmr = new anywheresoftware.b4a.objects.Timer();
_pb = new com.porya.pagerbullet.PagerBulletWrapper();
_cp = 0;
_lp = 0;
// The window starts 42 characters wide, matching the 42-character threshold in t_1_tick and T_2.
_textend = (int) (42);
_textstart = 0;
_t_1 = new anywheresoftware.b4a.objects.Timer();
_t_2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public int  _getheight() throws Exception{
// Reports the panel height plus 10 dip of spacing, while getwidth adds 5 dip.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent so the caller can add it to another container without
// it having two parents.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
com.porya.pagerbullet.PagerBulletAdapter _pba = null;
String[] _uri = null;
ir.bramerel.view.HitexPhotoView _imgv = null;
int _i = 0;
_p.Initialize(ba,"");
// The host panel spans the full screen (100% by 100%) before the layout fills in pnl_bk, pnl_1 and
// the label.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("l_Slider_Row",ba);
_lbletelaresani.setText(BA.ObjectToCharSequence(_mcode._etelaresani));
_pba = new com.porya.pagerbullet.PagerBulletAdapter();
_pba.Initialize(ba);
_uri = new String[0];
// This empty array is replaced by the Split result on the next line.
java.util.Arrays.fill(_uri,"");
// one slider page per comma-separated image link
_uri = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_mcode._imagesliderlink);
{
final int step28 = 1;
final int limit28 = (int) (_uri.length-1);
// Adds one page per link; for "a,b,c" it adds three pages, and _lp then becomes 2.
for (_i = (int) (0) ; (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28)) ) {
_imgv = new ir.bramerel.view.HitexPhotoView();
_imgv.Initialize(ba,"imgv");
_imgv.setZoomable(anywheresoftware.b4a.keywords.Common.True);
// The download targets the ImageView inside the photo view, so the page shows the image once it
// arrives.
_mycode._downloadimage(ba,_uri[_i],(anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imgv.getObject())));
_pba.AddPage(_imgv.getObject());
 }
};
// The last valid page index is what tmr_tick compares against to wrap back to page 0.
_lp = (int) ((_uri.length-1));
_pb.Initialize(ba,_pba,"pb");
// The pager fills pnl_1 with a 2-pixel inset on every side, using pnl_1's size as set by the
// layout.
_pnl_1.AddView((android.view.View)(_pb.getObject()),(int) (2),(int) (2),(int) (_pnl_1.getWidth()-4),(int) (_pnl_1.getHeight()-4));
_tmr.Initialize(ba,"tmr",(long) (5000));
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// T_2 is only initialized here; it is first enabled by t_1_tick when the scroll reaches the end of
// the text.
_t_1.Initialize(ba,"T_1",(long) (100));
_t_2.Initialize(ba,"T_2",(long) (1000));
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _pb_onpagechanged(int _page) throws Exception{
// Storing the swiped page lets the next auto-advance continue from where the user left the pager.
_cp = _page;
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _show_data() throws Exception{
return "";
}
public String  _t_1_tick() throws Exception{
// The end of the text stops scrolling; with 50 characters the window moves from 0–42 to 8–50 over
// 8 ticks, then T_2 takes over.
try { if (_textend==_mcode._etelaresani.length()) { 
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_mcode._etelaresani.length()>42) { 
// scroll the visible part of the text one character further
_textend = (int) (_textend+1);
_textstart = (int) (_textstart+1);
// The window always stays 42 characters wide because both bounds move together.
_lbletelaresani.setText(BA.ObjectToCharSequence(_mcode._etelaresani.substring(_textstart,_textend)));
 }else {
// Text shorter than 42 characters is shown whole on every tick.
_lbletelaresani.setText(BA.ObjectToCharSequence(_mcode._etelaresani));
 };
 } 
       catch (Exception e11) {
			// On any failure, such as a missing text, both the label and the shared text are
			// cleared; later ticks then show an empty string.
			ba.setLastException(e11);
_lbletelaresani.setText(BA.ObjectToCharSequence(""));
_mcode._etelaresani = "";
 };
return "";
}
public void  _t_2_tick() throws Exception{
// Each tick starts a new resumable instance that runs the steps below.
ResumableSub_T_2_Tick rsub = new ResumableSub_T_2_Tick(this);
rsub.resume(ba, null);
}
public static class ResumableSub_T_2_Tick extends BA.ResumableSub {
public ResumableSub_T_2_Tick(valvinix.moalem.valvinix.cls_slider_row parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.cls_slider_row parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State 0 resets the window; state 1 picks the long or short path; state 3 shows the first
        // 42 characters and sleeps; state 7 continues after the sleep; state 5 shows short text;
        // state 6 ends.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._lbletelaresani.setText(BA.ObjectToCharSequence(""));
parent._textend = (int) (42);
parent._textstart = (int) (0);
 if (true) break;

case 1:
this.state = 6;
if (parent._mcode._etelaresani.length()>42) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._lbletelaresani.setText(BA.ObjectToCharSequence(parent._mcode._etelaresani.substring((int) (0),(int) (42))));
// Sleep schedules this object to resume after 1000 ms, and the return lets the event loop run
// meanwhile.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 7;
return;
case 7:
this.state = 6;
// After the pause, scrolling control goes back to T_1, which starts again from the reset window.
parent._t_2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
// In this path the timers are left unchanged.
parent._lbletelaresani.setText(BA.ObjectToCharSequence(parent._mcode._etelaresani));
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
}
;
public String  _tmr_tick() throws Exception{
_cp = (int) (_cp+1);
// The page index wraps around; with _lp at 2, page 2 plus one becomes 0.
if (_cp>_lp) { 
_cp = (int) (0);};
_pb.GotoPage(_cp);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only GETPANEL is dispatched by name, and any other sub name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
