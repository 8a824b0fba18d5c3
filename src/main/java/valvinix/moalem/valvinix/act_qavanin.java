/*
 * Opens the rules page: the top panel is built and the l_qavanin layout is loaded into its body,
 * with nothing filled in by code, and resume only refreshes the top panel.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The store's rules, held in the layout's label. */
public class act_qavanin extends B4AActivity {
	public static act_qavanin mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_qavanin.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.moalem.valvinix.cls_top_panel _top = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top = new valvinix.moalem.valvinix.cls_top_panel();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(mostCurrent),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"قوانین و مقررات");
mostCurrent._top._getbody().LoadLayout("l_qavanin",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
}
