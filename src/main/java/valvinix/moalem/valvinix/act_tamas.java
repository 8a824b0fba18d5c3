/*
 * Creating the screen builds the top panel and a label in code, with no layout. The label shows a
 * caption and the WhatsApp number from mcode._s prefixed with "+98", and is placed in the panel
 * body. The panel is refreshed on resume.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** Contact: the store's WhatsApp number. */
public class act_tamas extends B4AActivity {
	public static act_tamas mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_tamas.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltamas = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"تماس با ما");
mostCurrent._lbltamas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltamas.Initialize(mostCurrent.activityBA,"lbltamas");
// NumberWhatsApp is read from config.txt when mcode's process globals run. CRLF puts the number on
// its own line under the caption.
mostCurrent._lbltamas.setText(BA.ObjectToCharSequence("پشتیبانی فروشگاه در واتساپ:"+anywheresoftware.b4a.keywords.Common.CRLF+"+98"+mcode._s.NumberWhatsApp));
mostCurrent._lbltamas.setTextSize((float) (16));
mostCurrent._lbltamas.setGravity(android.view.Gravity.CENTER);
// The label is rewrapped as a ConcreteViewWrapper because that is the type _addbody takes.
mostCurrent._top._addbody((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbltamas.getObject())));
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
