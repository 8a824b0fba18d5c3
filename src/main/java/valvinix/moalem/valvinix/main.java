/*
 * Each activity's onCreate calls initializeProcessGlobals, and the flag makes the module setup run
 * once per process. On creation, an empty saved CodeShobe sends the user to act_selectshobe.
 * Otherwise a dialog is shown and service_conection is asked to run Getsetting_New, plus
 * GetVaziatHesab and SendToken for a registered user. _nextpage opens act_home with a fade and
 * closes this screen.
 */
package valvinix.moalem.valvinix;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/** The launcher: sends the user to choose a branch, or downloads the shop and opens the home screen. */
public class main extends B4AActivity {
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	public static Class<?> getObject() {
		return main.class;
	}
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			// The flag is set before the calls run, so an exception is not followed by a second
			// attempt in the same process.
			main.processGlobalsRun = true;
			try {
				b4a.example.dateutils._process_globals();
				// mycode runs before mcode because mcode's process globals call
				// mycode._getsetting.
				mycode._process_globals();
				mcode._process_globals();
				starter._process_globals();
				service_conection._process_globals();
				firebasemessaging._process_globals();
				httputils2service._process_globals();
				imagedownloader._process_globals();
				dbutils._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _activity_create(boolean _firsttime) throws Exception{
// The default "" means no branch has been saved yet.
if ((mycode._getsetting(processBA,"data.dat","CodeShobe","")).equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(act_selectshobe.getObject()));
mostCurrent._activity.Finish();
return "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(processBA,BA.ObjectToCharSequence("در حال دریافت اطلاعات فروشگاه..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"Getsetting_New");
// Registration is true only when FldRegister holds exactly "Register".
if (mcode._isregistr(processBA)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetVaziatHesab");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"SendToken");
 };
return "";
}
public static String  _nextpage() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(act_home.getObject()));
// The animation is set right after StartActivity, so it applies to this switch.
mycode._setanimation(processBA,"fade_in","fade_out");
mostCurrent._activity.Finish();
return "";
}
}
