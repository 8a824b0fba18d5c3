/*
 * Creating the screen loads the l_selshobe layout, shows a progress dialog, and asks the
 * service_conection service to run GetShobe. _showshobe hides that dialog and builds one label per
 * entry of mcode._listshobe, so that list must be filled before it runs. Each label raises
 * _shobe_click when tapped. That handler saves the label's branch code to data.dat and to
 * mcode._s, then starts main again.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The branches of the store: the one the user taps is kept, and the app starts again with it. */
public class act_selectshobe extends B4AActivity {
	public static act_selectshobe mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return act_selectshobe.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svshobe = null;
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("l_selshobe",mostCurrent.activityBA);
// The dialog is shown as not cancelable, so it stays up until _showshobe calls ProgressDialogHide.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت شعبه ها..."),anywheresoftware.b4a.keywords.Common.False);
// CallSubDelayed starts the service if it is not running, then runs GetShobe in it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(service_conection.getObject()),"GetShobe");
return "";
}
public static String  _showshobe() throws Exception{
valvinix.moalem.valvinix.mcode._adapterlistshobe _shobe = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _inner = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_inner = mostCurrent._svshobe.getPanel();
// Old rows are cleared first, so a second call redraws the list instead of stacking duplicate
// labels.
_inner.RemoveAllViews();
for (_i = 0; _i < mcode._listshobe.getSize(); _i++) {
_shobe = (valvinix.moalem.valvinix.mcode._adapterlistshobe)(mcode._listshobe.Get(_i));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix "shobe" sends each label's click to _shobe_click.
_lbl.Initialize(mostCurrent.activityBA,"shobe");
_lbl.setText(BA.ObjectToCharSequence(_shobe.FldN_Forooshgah+" - "+_shobe.FldN_Shobe+anywheresoftware.b4a.keywords.Common.CRLF+_shobe.FldAddress));
// The tag carries the branch code that _shobe_click reads back.
_lbl.setTag((Object)(_shobe.FldC_Shobe));
_lbl.setTextSize((float) (15));
_lbl.setGravity((int) (android.view.Gravity.RIGHT+android.view.Gravity.CENTER_VERTICAL));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Rows are spaced 70dip apart and are 62dip tall, which leaves an 8dip gap, with 8dip margins on
// each side. For example, row 2 starts at 2*70+8 = 148dip.
_inner.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
 }
// The inner panel's height is n*70+8dip, so 3 branches give 218dip and the last row scrolls fully
// into view. An empty list leaves 8dip.
_inner.setHeight((int) (mcode._listshobe.getSize()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
return "";
}
public static String  _shobe_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender gives the label that was tapped, wrapped so its tag can be read.
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The code is written to data.dat, which main reads. An empty tag would be read as "no branch",
// and main would send the user back here.
mycode._setsetting(mostCurrent.activityBA,"data.dat","CodeShobe",BA.ObjectToString(_lbl.getTag()));
// The in-memory settings are updated too, so code running in this process sees the new branch
// without rereading the file.
mcode._s.CodeShobe = BA.ObjectToString(_lbl.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(main.getObject()));
// Finishing here keeps Back from returning to the branch list.
mostCurrent._activity.Finish();
return "";
}
}
