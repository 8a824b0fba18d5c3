/*
 * Shows the pictures of the static _item in a swipeable pager. FldLink is split on commas, and
 * each link gets its own zoomable photo view, filled by mycode._downloadimage. Each view becomes
 * one page of the adapter, and the pager is built from that adapter. _item must be set before the
 * activity starts, because both the split and the title read it during onCreate.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The images of a good, full screen and zoomable, one page each. */
public class act_imageslideshow extends B4AActivity {
	public static act_imageslideshow mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_imageslideshow.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static valvinix.moalem.valvinix.mcode._adapterlistkala _item = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimages = null;
public static String _activity_create(boolean _firsttime) throws Exception{
com.porya.pagerbullet.PagerBulletWrapper _pb = new com.porya.pagerbullet.PagerBulletWrapper();
com.porya.pagerbullet.PagerBulletAdapter _ad = new com.porya.pagerbullet.PagerBulletAdapter();
// A FldLink of "a.jpg,b.jpg" gives two pages, in that order.
String[] _links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
int _i = 0;
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_item.FldN_Kala);
mostCurrent._top._getbody().LoadLayout("l_show_image",mostCurrent.activityBA);
// The images panel is stretched over the whole body before the pager is added, because the pager
// takes its size from this panel.
mostCurrent._pnlimages.SetLayout((int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),mostCurrent._top._getbody().getHeight());
_ad.Initialize(mostCurrent.activityBA);
for (_i = 0; _i < _links.length; _i++) {
ir.bramerel.view.HitexPhotoView _ph = new ir.bramerel.view.HitexPhotoView();
_ph.Initialize(mostCurrent.activityBA,"ph");
_ph.setZoomable(anywheresoftware.b4a.keywords.Common.True);
// The three zoom steps are normal size, double and four times.
_ph.SetScaleLevels((float) (1.0),(float) (2.0),(float) (4.0));
// The photo view is wrapped as an ImageViewWrapper so the shared download helper can put the
// picture into it.
mycode._downloadimage(mostCurrent.activityBA,_links[_i],(anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_ph.getObject()))));
_ad.AddPage((android.view.View)(_ph.getObject()));
 }
// The pager is created only after every page is in the adapter.
_pb.Initialize(mostCurrent.activityBA,_ad,"pb");
mostCurrent._pnlimages.AddView((android.view.View)(_pb.getObject()),(int) (0),(int) (0),mostCurrent._pnlimages.getWidth(),mostCurrent._pnlimages.getHeight());
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
