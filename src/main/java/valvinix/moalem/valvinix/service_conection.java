/*
 * Runs the app's network traffic as an Android service: it sends requests to the two hosts named
 * in mcode._s, turns the JSON replies into lists, settings and database rows held by mcode and
 * mycode, and then queues a refresh on the activity that shows them through CallSubDelayed. The
 * lifecycle callbacks build one process-wide BA and raise service_create, service_start and
 * service_destroy; _service_create initializes the shared httpjob _jobinternet. Older request
 * methods set _jobinternet._jobname, post to storeservice.asmx, and get their reply through
 * _jobdone, which switches on that name. Newer methods each run a ResumableSub that creates its
 * own httpjob, waits for its jobdone event, parses the body and passes it to a matching _load
 * method. Every static method reads mostCurrent and processBA, so the service must be created
 * before any of them is called.
 */
package valvinix.moalem.valvinix;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;

/**
 * Extends Service but returns null from onBind, so components can start it and cannot bind to it.
 * The request and parsing work lives in static methods that reach this instance through
 * mostCurrent and the runtime through processBA.
 */
public class service_conection extends Service {
	/**
	 * Turns each broadcast it receives into a start of this service. The start goes through
	 * StarterHelper.startServiceFromReceiver with the service class as the target.
	 */
	public static class service_conection_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (service_conection) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, service_conection.class);
			// A null broadcast intent still starts the service, just without the
			// b4a_internal_intent extra that would otherwise carry it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * The live service instance, set at the top of onCreate and cleared in onDestroy. The static
     * methods below dereference it, so they only work between those two points; a call outside
     * them throws a NullPointerException when mostCurrent is read.
     */
    static service_conection mostCurrent;
	/**
	 * The process-wide BA. The first onCreate creates it and onDestroy does not reset it, so a
	 * later restart in the same process skips the one-time setup and keeps the sub table loaded by
	 * loadHtSubs.
	 */
	public static BA processBA;
    /**
     * Per-instance helper, rebuilt in every onCreate. handleStart passes it to handleStartIntent,
     * and _service_start calls StopAutomaticForeground on it.
     */
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    /**
     * Returns the class object rather than an instance. httpjob._initialize and CallSubDelayed
     * take it as the module that receives events.
     */
    public static Class<?> getObject() {
		return service_conection.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Runs only for the first creation in this process. It builds processBA with this package
        // and module name, then loads the process globals and the sub table once.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "valvinix.moalem.valvinix", "valvinix.moalem.valvinix.service_conection");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
			try {
				// Finds the main class of this package by reflection and calls its static
				// initializeProcessGlobals. Any failure, such as a missing class or method or an
				// exception inside it, is rethrown unchecked, so creation stops instead of going
				// on with unset globals.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's methods by name in processBA.htSubs. handleStart looks up
            // service_start in that table, so this has to happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // Both the helper and the back-reference on processBA are set again on every creation:
        // onDestroy nulled processBA.service, and any earlier helper was built around the
        // destroyed instance.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.moalem.valvinix.service_conection", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when StarterHelper says the service may start now.
        // Otherwise the runnable queued in onStartCommand raises it, and it still comes before
        // handleStart. _service_create has to run before any request through _jobinternet, because
        // it initializes that job.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_conection) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        // The oncreate hook runs last, after the create event, whichever branch raised it.
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Older start callback. It forwards to onStartCommand with zero flags and start id so both
		// entry points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// StarterHelper.onStartCommand gets a runnable that calls handleStart. When it returns
    	// false, the whole create-then-start sequence is queued with addWaitForLayout. The queued
    	// runnable raises service_create before handleStart, so _jobinternet is initialized before
    	// service_start runs, and then it removes its wait entry.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_conection) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // The hook runs for every start command, whichever branch handled it, and receives the
        // intent, flags and start id.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after its process is killed
		// unless start intents are still pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    /**
     * Raises service_start only if loadHtSubs registered such a sub. A sub that takes parameters
     * receives the start intent wrapped by handleStartIntent. _service_start in this class takes
     * an IntentWrapper, so here the wrapping branch is the one taken.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (service_conection) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	/**
	 * Raises service_destroy while mostCurrent is still set, then clears the instance references
	 * and marks processBA paused. processBA itself is kept, so the next onCreate reuses it.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service_conection) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared job for _getshobe, _getkala, _getkalasearch and _sendquery. _process_globals creates it
 * and _service_create initializes it. Each of those calls overwrites _jobname before posting, so
 * _jobdone sees whichever name was set last on this one object.
 */
public static httpjob _jobinternet = null;
/**
 * Handles to the app's other modules. The static methods reach shared lists, settings, helpers and
 * activity targets through them as mostCurrent._name.
 */
public dateutils _dateutils = null;
public main _main = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_dastebandi _act_dastebandi = null;
public act_listkaladefault _act_listkaladefault = null;
public act_camera _act_camera = null;
public act_imageslideshow _act_imageslideshow = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_newaddress _act_newaddress = null;
public act_notif _act_notif = null;
public act_qavanin _act_qavanin = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_sabadkharid _act_sabadkharid = null;
public act_sabtfaktor _act_sabtfaktor = null;
public act_search _act_search = null;
public act_selectshobe _act_selectshobe = null;
public act_selpayment _act_selpayment = null;
public act_showkala _act_showkala = null;
public act_tamas _act_tamas = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
public imagedownloader _imagedownloader = null;
public mycode _mycode = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * Asks the storeservice host for rows of TblMain whose FldC_Shobe starts with _s.CodeMain. The
 * query text is URL-encoded as UTF-8 and sent as a form body along with apikey1; the reply comes
 * back to _jobdone as case 0.
 */
public static String _getshobe() throws Exception{
_jobinternet._jobname = "GetShobe";
// The LIKE pattern appends a percent sign to the code, so a CodeMain of 12 selects every
// FldC_Shobe value that begins with 12.
_jobinternet._poststring("https://"+service_conection.mostCurrent._mcode._s.Url+"/storeservice.asmx/GetShobe","Query="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl("SELECT * FROM TblMain Where FldC_Shobe Like '"+service_conection.mostCurrent._mcode._s.CodeMain+"%'","UTF8")+"&apikey1="+service_conection.mostCurrent._mcode._s.ApiKey);
// The empty string return carries no result; the data only arrives later through _jobdone.
return "";
}
/**
 * Parses the GetShobe reply, a JSON array of row objects, into _adapterlistshobe entries in
 * mcode._listshobe. It then queues ShowShobe on act_selectshobe to display them.
 */
public static String  _loadgetshobe(String _source) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
valvinix.moalem.valvinix.mcode._adapterlistshobe _ad = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// Reinitializing the shared list drops rows from any earlier reply, so after the loop it holds
// only this response.
service_conection.mostCurrent._mcode._listshobe.Initialize();
// The body is trimmed before parsing, so leading or trailing whitespace in the reply does not
// reach the JSON parser.
service_conection.mostCurrent._mcode._json.Initialize(_source.trim());
_lst = service_conection.mostCurrent._mcode._json.NextArray();
{
final int step6 = 1;
// For an empty array getSize() is 0, the limit is -1 and the loop body does not run; ShowShobe is
// still queued, with an empty list.
final int limit6 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistshobe();
// One Map wrapper is pointed at each row in turn with setObject. A new adapter object is made per
// row, so the list entries stay distinct.
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldC_Shobe = BA.ObjectToString(_map1.Get((Object)("FldC_Shobe")));
_ad.FldN_Shobe = BA.ObjectToString(_map1.Get((Object)("FldN_Shobe")));
_ad.FldN_Forooshgah = BA.ObjectToString(_map1.Get((Object)("FldN_Forooshgah")));
_ad.FldTell = BA.ObjectToString(_map1.Get((Object)("FldTell")));
_ad.FldAddress = BA.ObjectToString(_map1.Get((Object)("FldAddress")));
// Only FldTozihat goes through mycode._is_null; the other fields are copied as plain strings.
_ad.FldTozihat = service_conection.mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_map1.Get((Object)("FldTozihat"))));
_ad.FldLink = BA.ObjectToString(_map1.Get((Object)("FldLink")));
service_conection.mostCurrent._mcode._listshobe.Add((Object)(_ad));
 }
};
// Queues ShowShobe for act_selectshobe through CallSubDelayed instead of calling it directly from
// the service.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_selectshobe.getObject()),"ShowShobe");
return "";
}
/**
 * Handles completion of jobs whose reply carries a _jobname, by switching on that name. On success
 * each case shows a toast, updates shared state or queues an activity sub. Whatever the outcome,
 * the progress dialog is hidden and the job released at the end.
 */
public static String  _jobdone(httpjob _j) throws Exception{
String _str1 = "";
int _i = 0;
// A failed job skips the whole switch; the dialog hide and release after it still run.
if (_j._success) { 
_str1 = _j._getstring();
// switchObjectToInt returns the position of _jobname in this list, and that position picks the
// case. GetShobe gives 0, GetKala 1 and SendQuery 15; a name not in the list gives -1, which
// matches no case.
switch (BA.switchObjectToInt(_j._jobname,"GetShobe","GetKala","GetKalaSearch","GetSefaresh","GetSefareshRiz","SendMobile","SendCodeRegister","SendNameRegister","SendFaktor","SendFaktorOnline","GetSetting","GetVaziatHesab","SendTicket","GetTicket","GetNotif","SendQuery","SendToken","GetComments")) {
case 0: {
// A GetShobe reply of No Result shows a toast and exits the application. Any other body is parsed
// by _loadgetshobe.
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این نرم افزار رجیستر نشده است ، لطفا با پشتیبانی تماس بگیرید"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_loadgetshobe(_str1);
 };
 break; }
case 1: {
if ((_str1).equals("No Result")) { 
// On No Result for GetKala, the Sabad page only gets its dialog hidden. Other pages get a toast,
// an emptied _listkala and, for the Kala page only, a queued CreateListView on
// act_listkaladefault. A GetKala body other than No Result is not processed in this switch.
if ((service_conection.mostCurrent._mcode._page).equals("Sabad")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
service_conection.mostCurrent._mcode._listkala.Clear();
// Assigns the same List object to _originalitemlistkala, not a copy. Both fields then name the
// emptied list, so a later Clear or Add on _listkala is also seen through _originalitemlistkala.
service_conection.mostCurrent._mcode._originalitemlistkala = service_conection.mostCurrent._mcode._listkala;
if ((service_conection.mostCurrent._mcode._page).equals("Kala")) { 
service_conection.mostCurrent._mcode._originalitemlistkala = service_conection.mostCurrent._mcode._listkala;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_listkaladefault.getObject()),"CreateListView");
 }else if((service_conection.mostCurrent._mcode._page).equals("Kala_listi")) { 
 }else if((service_conection.mostCurrent._mcode._page).equals("Sabad")) { 
 };
 };
 };
 break; }
case 2: {
// For GetKalaSearch, a body that contains the user1396 marker is treated like No Result. The list
// is emptied and, only on the Search page, CreateListView is queued on act_search.
if ((_str1).equals("No Result") || _str1.contains("user1396")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
service_conection.mostCurrent._mcode._listkala.Clear();
service_conection.mostCurrent._mcode._originalitemlistkala = service_conection.mostCurrent._mcode._listkala;
if ((service_conection.mostCurrent._mcode._page).equals("Search")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_search.getObject()),"CreateListView");
 };
 }else {
// Any other search reply is parsed and shown by _loadgetkalasearch, which queues the same
// CreateListView itself.
_loadgetkalasearch(_str1);
 };
 break; }
case 3: {
// For GetSefaresh and GetSefareshRiz only the empty reply is handled here, with a toast and a
// dialog hide; data replies go unparsed in this switch.
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارشی موجود نمی باشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 4: {
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فاکتور موجود نمی باشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 5: {
// SendMobile shows one of two toasts: an error toast on No Result, otherwise the toast asking the
// user to wait for the SMS code.
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در اتصال"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("منتظر دریافت کد فعالسازی از طریق پیامک باشید"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 6: {
// For SendCodeRegister, No Result queues ErrorPage on act_regcode. Ok and any other body both save
// the mobile into TblSetting, reload settings and queue NextPage. They differ only in how _karbar
// is filled.
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کد فعالسازی اشتباه است"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regcode.getObject()),"ErrorPage");
 }else {
if ((_str1).equals("Ok")) { 
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldMob = '"+service_conection.mostCurrent._mcode._mobile+"'");
service_conection.mostCurrent._mcode._load_setting(processBA);
{
final int step39 = 1;
final int limit39 = (int) (service_conection.mostCurrent._mcode._karbar.length-1);
_i = (int) (0) ;
for (;_i <= limit39 ;_i = _i + step39 ) {
// After a plain Ok, every existing slot of _karbar is set to the empty string. The array keeps its
// length; an array of length 3 becomes three empty strings.
service_conection.mostCurrent._mcode._karbar[_i] = "";
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regcode.getObject()),"NextPage");
 }else {
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldMob = '"+service_conection.mostCurrent._mcode._mobile+"'");
service_conection.mostCurrent._mcode._load_setting(processBA);
// Any other success body replaces _karbar with the comma-split reply, so its length follows the
// body: a,b gives two entries and a body with no comma gives one.
service_conection.mostCurrent._mcode._karbar = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_str1);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regcode.getObject()),"NextPage");
 };
 };
 break; }
case 7: {
// For SendNameRegister, any body except No Result counts as success. It marks TblSetting as
// registered, reloads settings and queues NextPage on act_regusername.
if ((_str1).equals("No Result") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.True);
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldRegister = 'Register'");
service_conection.mostCurrent._mcode._load_setting(processBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regusername.getObject()),"NextPage");
 };
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.LogImpl("22490461",_str1,0);
// For SendFaktor, success means the body contains Ok anywhere. The basket table is emptied, the
// running total reset to 0 and the rest of the body kept as _lastfaktor.
if (_str1.indexOf("Ok")>-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"),anywheresoftware.b4a.keywords.Common.True);
service_conection.mostCurrent._mcode._saveupdate(processBA,"Delete From TblSabad");
service_conection.mostCurrent._mcode._mablaghkolfaktor = (long) (0);
// substring(3) drops the first three characters whatever they are. For Ok-1234 the stored invoice
// number is 1234.
service_conection.mostCurrent._mcode._lastfaktor = _str1.substring((int) (3));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_selpayment.getObject()),"NextPage");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : "+_str1+" وجود ندارد"+anywheresoftware.b4a.keywords.Common.CRLF+"با پشتیبانی تماس بگیرید"),anywheresoftware.b4a.keywords.Common.True);
// When the order is refused, the reply text is shown inside the toast. TblFaktor rows with a zero
// FldFee are deleted and the dialog hidden.
service_conection.mostCurrent._mcode._saveupdate(processBA,"Delete From TblFaktor Where FldFee = 0");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.LogImpl("22490474",_str1,0);
// SendFaktorOnline handles the body the same way as SendFaktor but does not queue NextPage on
// act_selpayment.
if (_str1.indexOf("Ok")>-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"),anywheresoftware.b4a.keywords.Common.True);
service_conection.mostCurrent._mcode._saveupdate(processBA,"Delete From TblSabad");
service_conection.mostCurrent._mcode._mablaghkolfaktor = (long) (0);
service_conection.mostCurrent._mcode._lastfaktor = _str1.substring((int) (3));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : "+_str1+" وجود ندارد"+anywheresoftware.b4a.keywords.Common.CRLF+"با پشتیبانی تماس بگیرید"),anywheresoftware.b4a.keywords.Common.True);
service_conection.mostCurrent._mcode._saveupdate(processBA,"Delete From TblFaktor Where FldFee = 0");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 10: {
// For GetSetting and GetVaziatHesab, only the empty reply is acted on, by hiding the dialog.
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 11: {
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 12: {
// SendTicket passes the raw reply body to act_ticketsend.NextPage as its single argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(service_conection.mostCurrent._act_ticketsend.getObject()),"NextPage",(Object)(_str1));
 break; }
case 13: {
if ((_str1).equals("No Result")) { 
// For GetTicket and GetNotif, an empty reply still queues CreateListView so the page can show its
// current, possibly empty, list.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_ticketlist.getObject()),"CreateListView");
 };
 break; }
case 14: {
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_notif.getObject()),"CreateListView");
 };
 break; }
case 15: {
// SendQuery ignores the body and queues NextPage on act_selpayment whenever the job succeeded.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_selpayment.getObject()),"NextPage");
 break; }
case 16: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 17: {
// An empty GetComments reply clears mcode._listcomments before CreateListComments is queued, so no
// comments from an earlier item remain on screen.
if ((_str1).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
service_conection.mostCurrent._mcode._listcomments.Clear();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_showkala.getObject()),"CreateListComments");
 };
 break; }
}
;
 };
// Runs after every case and after a failed job, so the job is released once per completion
// whatever the outcome.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_j._release();
return "";
}
/**
 * Sends a caller-built query to the GetAndroid endpoint, along with the _s.CodeShobe branch code
 * and the API key. The reply comes back to _jobdone under the name GetKala, case 1.
 */
public static String  _getkala(String _query) throws Exception{
_jobinternet._jobname = "GetKala";
_jobinternet._poststring("https://"+service_conection.mostCurrent._mcode._s.Url+"/storeservice.asmx/GetAndroid","Query="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_query,"UTF8")+"&Code="+service_conection.mostCurrent._mcode._s.CodeShobe+"&apikey1="+service_conection.mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Converts an already-parsed list of item objects into _adapterlistkala entries and saves them
 * under _listname with mycode._saveobject. For the two known list names it also sets the matching
 * mcode field. The keys here start with lower-case fld, unlike the capitalized keys read by
 * _loadgetkalasearch.
 */
public static String  _loadgetkala(anywheresoftware.b4a.objects.collections.List _lst,String _listname) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i = 0;
valvinix.moalem.valvinix.mcode._adapterlistkala _ad = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// A fresh list is built on every call, so the saved copy and the mcode field hold only this
// payload.
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2.Initialize();
_lst2.Clear();
{
final int step5 = 1;
final int limit5 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldC_Kala = BA.ObjectToString(_map1.Get((Object)("fldC_Kala")));
_ad.FldN_Kala = BA.ObjectToString(_map1.Get((Object)("fldN_Kala")));
_ad.FldC_M_GroohKala = BA.ObjectToString(_map1.Get((Object)("fldC_M_GroohKala")));
_ad.FldC_S_GroohKala = BA.ObjectToString(_map1.Get((Object)("fldC_S_GroohKala")));
_ad.FldACode_C = BA.ObjectToString(_map1.Get((Object)("fldACode_C")));
_ad.FldN_Vahed_Kol = BA.ObjectToString(_map1.Get((Object)("fldN_Vahed_Kol")));
_ad.FldN_Vahed = BA.ObjectToString(_map1.Get((Object)("fldN_Vahed")));
// The stock and carton counts are cast to int, which drops any fraction: a value of 3.7 becomes 3.
_ad.FldMande = (int) (BA.ObjectToNumber(_map1.Get((Object)("fldMande"))));
_ad.FldTedadKarton = (int) (BA.ObjectToNumber(_map1.Get((Object)("fldTedadKarton"))));
// mcode._feetip is compared as a string against 0 through 10 to choose which server price becomes
// FldFee. A value outside that set matches no case, so neither price field is assigned for the
// row.
switch (BA.switchObjectToInt(service_conection.mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// Price type 0 keeps both the list price and the discounted price as sent.
case 0: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldFee")));
_ad.FldFeeBadAzTakhfif = BA.ObjectToString(_map1.Get((Object)("fldFeeBadAzTakhfif")));
 break; }
// Price type 1 keeps the list price and zeroes the discounted price.
case 1: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldFee")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
// Price type 2 uses the discounted price as FldFee and zeroes FldFeeBadAzTakhfif.
case 2: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldFeeBadAzTakhfif")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
// Price types 3 through 10 each read their own fldTipFee column, for example fldTipFee4 when
// _feetip is 4. In every such case FldFeeBadAzTakhfif is set to 0.
case 3: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee3")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee4")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee5")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee6")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee7")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee8")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee9")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldTipFee10")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_ad.FldTozihat = service_conection.mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_map1.Get((Object)("fldTozihat"))));
_ad.FldShow = BA.ObjectToString(_map1.Get((Object)("fldShow")));
_ad.FldLink = BA.ObjectToString(_map1.Get((Object)("fldLink")));
// FldLink1 is the first comma-separated part of fldLink: a.jpg,b.jpg yields a.jpg. A link without
// a comma is taken whole.
_ad.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_map1.Get((Object)("fldLink"))))[(int) (0)];
_ad.FldMin = BA.ObjectToString(_map1.Get((Object)("fldMin")));
_ad.FldMax = BA.ObjectToString(_map1.Get((Object)("fldMax")));
_ad.FldDate = BA.ObjectToString(_map1.Get((Object)("fldDate")));
_ad.Eshan = BA.ObjectToString(_map1.Get((Object)("eshan")));
_ad.Takhfif1 = BA.ObjectToString(_map1.Get((Object)("takhfif1")));
_ad.Takhfif2 = BA.ObjectToString(_map1.Get((Object)("takhfif2")));
_ad.Takhfif3 = BA.ObjectToString(_map1.Get((Object)("takhfif3")));
_ad.Takhfif4 = BA.ObjectToString(_map1.Get((Object)("takhfif4")));
_ad.Takhfif5 = BA.ObjectToString(_map1.Get((Object)("takhfif5")));
_ad.Esh_C_Kala = BA.ObjectToString(_map1.Get((Object)("fldEsh_C_Kala")));
_ad.Esh_N_Kala = BA.ObjectToString(_map1.Get((Object)("fldEsh_N_Kala")));
_ad.FldFeeCall = BA.ObjectToString(_map1.Get((Object)("fldFeeCall")));
_ad.FldPorForoosh = (int) (BA.ObjectToNumber(_map1.Get((Object)("fldPorForoosh"))));
_lst2.Add((Object)(_ad));
 }
};
// The list is saved before any mcode field is set, so the saved copy exists even when _listname is
// neither of the two names below.
service_conection.mostCurrent._mycode._saveobject(processBA,_lst2,_listname);
// article routes the list to _orginalartikle and ListKalaTakhfifi to _listkalatakhfifi; any other
// name is only saved. Each field ends up referencing _lst2 itself.
switch (BA.switchObjectToInt(_listname,"article","ListKalaTakhfifi")) {
case 0: {
service_conection.mostCurrent._mcode._orginalartikle.Initialize();
service_conection.mostCurrent._mcode._orginalartikle = _lst2;
 break; }
case 1: {
service_conection.mostCurrent._mcode._listkalatakhfifi.Initialize();
service_conection.mostCurrent._mcode._listkalatakhfifi = _lst2;
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("22883668",_listname+": Done",0);
return "";
}
/**
 * Same endpoint and form fields as _getkala, but the job name GetKalaSearch sends the reply to
 * case 2 of _jobdone.
 */
public static String  _getkalasearch(String _query) throws Exception{
_jobinternet._jobname = "GetKalaSearch";
_jobinternet._poststring("https://"+service_conection.mostCurrent._mcode._s.Url+"/storeservice.asmx/GetAndroid","Query="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_query,"UTF8")+"&Code="+service_conection.mostCurrent._mcode._s.CodeShobe+"&apikey1="+service_conection.mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Parses a search reply, a JSON array with capitalized keys, into mcode._listkala. It then queues
 * CreateListView on act_search.
 */
public static String  _loadgetkalasearch(String _source) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
valvinix.moalem.valvinix.mcode._adapterlistkala _ad = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
service_conection.mostCurrent._mcode._json.Initialize(_source.trim());
_lst = service_conection.mostCurrent._mcode._json.NextArray();
// The list is cleared in place rather than replaced. Because _jobdone may have made
// _originalitemlistkala the same object, clearing it here can empty that field as well.
service_conection.mostCurrent._mcode._listkala.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistkala();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldC_Kala = BA.ObjectToString(_map1.Get((Object)("FldC_Kala")));
_ad.FldN_Kala = BA.ObjectToString(_map1.Get((Object)("FldN_Kala")));
_ad.FldACode_C = BA.ObjectToString(_map1.Get((Object)("FldACode_C")));
_ad.FldN_Vahed_Kol = BA.ObjectToString(_map1.Get((Object)("FldN_Vahed_Kol")));
_ad.FldN_Vahed = BA.ObjectToString(_map1.Get((Object)("FldN_Vahed")));
_ad.FldMande = (int) (BA.ObjectToNumber(_map1.Get((Object)("FldMande"))));
_ad.FldTedadKarton = (int) (BA.ObjectToNumber(_map1.Get((Object)("FldTedadKarton"))));
// Picks FldFee with the same _feetip rules as _loadgetkala, reading the capitalized column names.
switch (BA.switchObjectToInt(service_conection.mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldFee")));
_ad.FldFeeBadAzTakhfif = BA.ObjectToString(_map1.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldFee")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldFeeBadAzTakhfif")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee3")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee4")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee5")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee6")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee7")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee8")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee9")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee10")));
_ad.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_ad.FldTozihat = service_conection.mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_map1.Get((Object)("FldTozihat"))));
_ad.FldLink = BA.ObjectToString(_map1.Get((Object)("FldLink")));
_ad.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_map1.Get((Object)("FldLink"))))[(int) (0)];
_ad.FldMin = BA.ObjectToString(_map1.Get((Object)("FldMin")));
_ad.FldMax = BA.ObjectToString(_map1.Get((Object)("FldMax")));
// The search rows carry fewer fields than _loadgetkala reads. Group codes, dates, show flag and
// the Takhfif values are not set from this reply.
_ad.Esh_C_Kala = BA.ObjectToString(_map1.Get((Object)("FldEsh_C_Kala")));
_ad.Esh_N_Kala = BA.ObjectToString(_map1.Get((Object)("FldEsh_N_Kala")));
_ad.Eshan = BA.ObjectToString(_map1.Get((Object)("Eshan")));
_ad.FldFeeCall = BA.ObjectToString(_map1.Get((Object)("FldFeeCall")));
service_conection.mostCurrent._mcode._listkala.Add((Object)(_ad));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_search.getObject()),"CreateListView");
return "";
}
/**
 * Starts the startup data download. The resumable sub runs until its first WaitFor and then
 * returns, so the caller continues before any data has arrived.
 */
public static void  _getsetting_new() throws Exception{
ResumableSub_Getsetting_New rsub = new ResumableSub_Getsetting_New(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: each break re-enters the while loop with the new state, and a return
 * after WaitFor suspends it until jobdone. State 0 sends the GET, 5 resumes with the finished job,
 * 1 branches on success, 3 stores the data, and 4 releases the job and ends the sub.
 */
public static class ResumableSub_Getsetting_New extends BA.ResumableSub {
public ResumableSub_Getsetting_New(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _sgroup = null;
anywheresoftware.b4a.objects.collections.List _mgroup = null;
anywheresoftware.b4a.objects.collections.List _article = null;
anywheresoftware.b4a.objects.collections.List _listkalatakhfifi = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._download("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/StartData");
// The apiKey header is set on the request object returned by _getrequest, after _download has been
// called on the job.
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
// WaitFor waits for a jobdone event whose sender is this job, and resume is called again with that
// job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
// On failure the sub moves straight to release, so none of the load steps run and _getarticle is
// not started.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.Map();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
anywheresoftware.b4a.keywords.Common.LogImpl("22621452","sGroup: "+BA.ObjectToString(_gdata.Get((Object)("sGroup"))),0);
_sgroup = new anywheresoftware.b4a.objects.collections.List();
// The reply's JSON arrays come back as plain java.util.List values. ConvertToWrapper wraps each in
// a List object so the _load methods can use getSize and Get.
_sgroup = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gdata.Get((Object)("sGroup"))));
_loadgetgorookala(_sgroup);
anywheresoftware.b4a.keywords.Common.LogImpl("22621457","mGroup: "+BA.ObjectToString(_gdata.Get((Object)("mGroup"))),0);
_mgroup = new anywheresoftware.b4a.objects.collections.List();
_mgroup = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gdata.Get((Object)("mGroup"))));
_loadgetmaingorookala(_mgroup);
anywheresoftware.b4a.keywords.Common.LogImpl("22621462","article: "+BA.ObjectToString(_gdata.Get((Object)("article"))),0);
_article = new anywheresoftware.b4a.objects.collections.List();
_article = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gdata.Get((Object)("article"))));
// The article and offArticle arrays both go through _loadgetkala, and the name passed in decides
// where each list is kept.
_loadgetkala(_article,"article");
anywheresoftware.b4a.keywords.Common.LogImpl("22621467","ListKalaTakhfifi: "+BA.ObjectToString(_gdata.Get((Object)("offArticle"))),0);
_listkalatakhfifi = new anywheresoftware.b4a.objects.collections.List();
_listkalatakhfifi = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gdata.Get((Object)("offArticle"))));
_loadgetkala(_listkalatakhfifi,"ListKalaTakhfifi");
anywheresoftware.b4a.keywords.Common.LogImpl("22621472","setting: "+BA.ObjectToString(_gdata.Get((Object)("setting"))),0);
// Settings are stored last because _loadgetsetting goes on to start _getarticle, whose completion
// queues main.NextPage. The main page therefore moves on only after the groups and item lists
// above are saved.
_loadgetsetting((anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_gdata.Get((Object)("setting")))));
 if (true) break;

case 4:
// Reached on both success and failure, so the job is released once in either case.
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Turns the sGroup array into _adapterlistgroohkala entries, saves them as GrooKala and makes them
 * the current mcode._listsgoroohkala.
 */
public static String  _loadgetgorookala(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _tempgroup = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.moalem.valvinix.mcode._adapterlistgroohkala _ad = null;
_tempgroup = new anywheresoftware.b4a.objects.collections.List();
_tempgroup.Initialize();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_tempgroup.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistgroohkala();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldId = BA.ObjectToString(_map1.Get((Object)("fldId")));
_ad.FldC_M_GroohKala = BA.ObjectToString(_map1.Get((Object)("fldC_M_GroohKala")));
_ad.FldC_S_GroohKala = BA.ObjectToString(_map1.Get((Object)("fldC_S_GroohKala")));
_ad.FldN_S_GroohKala = BA.ObjectToString(_map1.Get((Object)("fldN_S_GroohKala")));
_ad.FldLink = BA.ObjectToString(_map1.Get((Object)("fldLink")));
_ad.FldShow = BA.ObjectToString(_map1.Get((Object)("fldShow")));
_ad.FldRate = BA.ObjectToString(_map1.Get((Object)("fldRate")));
_ad.FldOff = BA.ObjectToString(_map1.Get((Object)("fldOff")));
_tempgroup.Add((Object)(_ad));
 }
};
// The list is saved before it is assigned, and the assignment replaces the field with _tempgroup
// itself.
service_conection.mostCurrent._mycode._saveobject(processBA,_tempgroup,"GrooKala");
service_conection.mostCurrent._mcode._listsgoroohkala.Initialize();
service_conection.mostCurrent._mcode._listsgoroohkala = _tempgroup;
anywheresoftware.b4a.keywords.Common.LogImpl("22752535","sGroup: Done",0);
return "";
}
/**
 * Builds the main-group list from the mGroup array, whose keys (id, groupId, groupName, link,
 * show) differ from the sub-group keys, into the same adapter type. The list is saved as
 * MainGrooKala and set as mcode._listmaingoroohkala.
 */
public static String  _loadgetmaingorookala(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
anywheresoftware.b4a.objects.collections.List _tempgroup = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.moalem.valvinix.mcode._adapterlistgroohkala _ad = null;
_tempgroup = new anywheresoftware.b4a.objects.collections.List();
_tempgroup.Initialize();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_tempgroup.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistgroohkala();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldId = BA.ObjectToString(_map1.Get((Object)("id")));
_ad.FldC_M_GroohKala = BA.ObjectToString(_map1.Get((Object)("groupId")));
// The main-group payload has no sub-group code, so FldC_S_GroohKala is set empty; FldOff is not
// set for these rows.
_ad.FldC_S_GroohKala = "";
_ad.FldN_S_GroohKala = BA.ObjectToString(_map1.Get((Object)("groupName")));
_ad.FldLink = BA.ObjectToString(_map1.Get((Object)("link")));
_ad.FldShow = BA.ObjectToString(_map1.Get((Object)("show")));
_ad.FldRate = BA.ObjectToString(_map1.Get((Object)("fldRate")));
_tempgroup.Add((Object)(_ad));
 }
};
service_conection.mostCurrent._mycode._saveobject(processBA,_tempgroup,"MainGrooKala");
service_conection.mostCurrent._mcode._listmaingoroohkala.Initialize();
service_conection.mostCurrent._mcode._listmaingoroohkala = _tempgroup;
anywheresoftware.b4a.keywords.Common.LogImpl("22818070","MainGrooKala: Done",0);
return "";
}
/**
 * Writes the server settings into TblSetting and data.dat and sets mcode._wshowmaingroup. It then
 * starts the full article download.
 */
public static String  _loadgetsetting(anywheresoftware.b4a.objects.collections.Map _map1) throws Exception{
int _wtypeapk = 0;
String _link = "";
String _version = "";
// A single UPDATE with no WHERE clause sets sixteen TblSetting columns from same-named keys of the
// map, each value placed between single quotes.
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set fldP_ForooshBishAzMojoodi = '"+BA.ObjectToString(_map1.Get((Object)("fldP_ForooshBishAzMojoodi")))+"' , fldS_Foroosh = '"+BA.ObjectToString(_map1.Get((Object)("fldS_Foroosh")))+"' , fldV_Pool = '"+BA.ObjectToString(_map1.Get((Object)("fldV_Pool")))+"' , fldLinkAmoozesh = '"+BA.ObjectToString(_map1.Get((Object)("fldLinkAmoozesh")))+"' , fldDoVahedi = '"+BA.ObjectToString(_map1.Get((Object)("fldDoVahedi")))+"', fldErsal_Tozih1 = '"+BA.ObjectToString(_map1.Get((Object)("fldErsal_Tozih1")))+"', fldErsal_Mablagh1 = '"+BA.ObjectToString(_map1.Get((Object)("fldErsal_Mablagh1")))+"', fldErsal_Tozih2 = '"+BA.ObjectToString(_map1.Get((Object)("fldErsal_Tozih2")))+"', fldErsal_Mablagh2 = '"+BA.ObjectToString(_map1.Get((Object)("fldErsal_Mablagh2")))+"', fldPay = '"+BA.ObjectToString(_map1.Get((Object)("fldPay")))+"',fldKharidBiashAz = '"+BA.ObjectToString(_map1.Get((Object)("fldKharidBiashAz")))+"',fldDarsadTakhfifRiali = '"+BA.ObjectToString(_map1.Get((Object)("fldDarsadTakhfifRiali")))+"',fldEtelaResani = '"+BA.ObjectToString(_map1.Get((Object)("fldEtelaResani")))+"',fldImageSliderLink = '"+BA.ObjectToString(_map1.Get((Object)("fldImageSliderLink")))+"',fldGridKala = '"+BA.ObjectToString(_map1.Get((Object)("fldGridKala")))+"',fldGridGroohKala = '"+BA.ObjectToString(_map1.Get((Object)("fldGridGroohKala")))+"'");
try {
// Everything from here to the catch is one unit. If one read or write throws, such as a wtypeApk
// that cannot be converted to a number, the exception is logged and the lines after it in the
// block are skipped.
_wtypeapk = (int) (BA.ObjectToNumber(_map1.Get((Object)("wtypeApk"))));
// WTypeApk, the version, the link and the two KharidBishAz values are stored in data.dat through
// mycode._setsetting rather than in TblSetting.
service_conection.mostCurrent._mycode._setsetting(processBA,"data.dat","WTypeApk",BA.NumberToString(_wtypeapk));
_link = BA.ObjectToString(_map1.Get((Object)("fldLink")));
_version = BA.ObjectToString(_map1.Get((Object)("fldVersion")));
anywheresoftware.b4a.keywords.Common.LogImpl("22949138",_version,0);
service_conection.mostCurrent._mycode._setsetting(processBA,"data.dat","fldVersion",_version);
service_conection.mostCurrent._mycode._setsetting(processBA,"data.dat","fldLink",_link);
service_conection.mostCurrent._mycode._setsetting(processBA,"data.dat","KharidBishAzIn",BA.ObjectToString(_map1.Get((Object)("kharidBishAzIn"))));
service_conection.mostCurrent._mycode._setsetting(processBA,"data.dat","KharidBishAzOut",BA.ObjectToString(_map1.Get((Object)("kharidBishAzOut"))));
service_conection.mostCurrent._mcode._wshowmaingroup = BA.ObjectToString(_map1.Get((Object)("wshowMainGroup")));
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("22949151",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
}
anywheresoftware.b4a.keywords.Common.LogImpl("22949153","Setting: Done",0);
// _getarticle runs whether or not the try block above completed.
_getarticle();
return "";
}
/**
 * Starts the download of all articles; its resumable sub refills TblKala and then moves the main
 * page on.
 */
public static void  _getarticle() throws Exception{
ResumableSub_GetArticle rsub = new ResumableSub_GetArticle(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine like the others: state 0 posts and waits, 5 resumes, 1 checks success, 3
 * parses and loads, 4 releases. On failure it only releases the job, so _loadgetarticle and its
 * NextPage call do not run.
 */
public static class ResumableSub_GetArticle extends BA.ResumableSub {
public ResumableSub_GetArticle(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The multipart form carries a single imei field with an empty value; no files are attached.
_m.Put((Object)("imei"),(Object)(""));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Article/GetAllArticle",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.List();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body is expected to be a JSON array; NextArray reads it as a list of row maps for
// _loadgetarticle.
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetarticle(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Replaces the whole TblKala table with the downloaded rows, hides the progress dialog and queues
 * NextPage on main.
 */
public static String  _loadgetarticle(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
// All rows are deleted first, so after the insert the table holds only this download.
service_conection.mostCurrent._mcode._saveupdate(processBA,"Delete From TblKala");
service_conection.mostCurrent._dbutils._insertmaps(processBA,service_conection.mostCurrent._mcode._sql1,"TblKala",_lst);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._main.getObject()),"NextPage");
return "";
}
/**
 * Same download as _getarticle, but the result ends on the search page instead of the main page.
 */
public static void  _getarticlesearch() throws Exception{
ResumableSub_GetArticleSearch rsub = new ResumableSub_GetArticleSearch(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine with an extra pause: after the parser is given the body, Sleep suspends
 * the sub and it resumes at state 6 to read the array and load it.
 */
public static class ResumableSub_GetArticleSearch extends BA.ResumableSub {
public ResumableSub_GetArticleSearch(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("imei"),(Object)(""));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Article/GetAllArticle",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.List();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
// short pause before parsing the response
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 6;
return;
case 6:
this.state = 4;
// The array is read only after the pause; the parser already holds the body from before the Sleep.
_gdata = _js.NextArray();
_loadgetarticlesearch(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Refills TblKala like _loadgetarticle, shows a toast that includes the number of rows received,
 * and queues Search_SW with true on act_search.
 */
public static String  _loadgetarticlesearch(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
service_conection.mostCurrent._mcode._saveupdate(processBA,"Delete From TblKala");
service_conection.mostCurrent._dbutils._insertmaps(processBA,service_conection.mostCurrent._mcode._sql1,"TblKala",_lst);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// BA.NumberToString(_lst.getSize()) appends the row count, so a reply of 250 items ends the
// message with 250.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u0647\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f - "+BA.NumberToString(_lst.getSize())),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(service_conection.mostCurrent._act_search.getObject()),"Search_SW",(Object)(true));
return "";
}
/**
 * Fetches the notification list; the resumable sub parses the reply and passes it to
 * _loadgetnotif.
 */
public static void  _getnotif() throws Exception{
ResumableSub_GetNotif rsub = new ResumableSub_GetNotif(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: state 0 posts an empty string body with the apiKey header and waits, 3
 * parses the array into _loadgetnotif, and 4 releases on success or failure.
 */
public static class ResumableSub_GetNotif extends BA.ResumableSub {
public ResumableSub_GetNotif(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.List _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._poststring("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/GetNotification","");
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.List();
_gdata.Initialize();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetnotif(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Replaces the contents of mcode._listnotif with one _adapterlistnotif per row and queues
 * CreateListView on act_notif.
 */
public static String  _loadgetnotif(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.moalem.valvinix.mcode._adapterlistnotif _ad = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// Cleared in place, so any other field holding the same list object sees the new rows too.
service_conection.mostCurrent._mcode._listnotif.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistnotif();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldId = BA.ObjectToString(_map1.Get((Object)("fldId")));
_ad.FldTitle = BA.ObjectToString(_map1.Get((Object)("fldTitle")));
_ad.FldBody = BA.ObjectToString(_map1.Get((Object)("fldBody")));
_ad.FldDate = BA.ObjectToString(_map1.Get((Object)("fldDate")));
_ad.FldTime = BA.ObjectToString(_map1.Get((Object)("fldTime")));
service_conection.mostCurrent._mcode._listnotif.Add((Object)(_ad));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_notif.getObject()),"CreateListView");
return "";
}
/**
 * Posts an arbitrary query to GetAndroid with the branch code and API key. The reply reaches case
 * 15 of _jobdone, which queues NextPage on act_selpayment whatever the body says.
 */
public static String  _sendquery(String _query) throws Exception{
_jobinternet._jobname = "SendQuery";
_jobinternet._poststring("https://"+service_conection.mostCurrent._mcode._s.Url+"/storeservice.asmx/GetAndroid","Query="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_query,"UTF8")+"&Code="+service_conection.mostCurrent._mcode._s.CodeShobe+"&apikey1="+service_conection.mostCurrent._mcode._s.ApiKey);
return "";
}
/**
 * Stores the user's account values in TblSetting and the user's address in setting.dat; note that
 * this is a different file from the data.dat used by _loadgetsetting.
 */
public static String  _loadgetvaziathesab(anywheresoftware.b4a.objects.collections.Map _map1) throws Exception{
// Four TblSetting columns are updated from the reply's fldVHesab, fldFeeTip, fldTakhfifVizhe and
// fldShowMande keys, again with no WHERE clause.
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldV_Hesab = '"+BA.ObjectToString(_map1.Get((Object)("fldVHesab")))+"', FldFeeTip = '"+BA.ObjectToString(_map1.Get((Object)("fldFeeTip")))+"', FldTakhfifVizhe = '"+BA.ObjectToString(_map1.Get((Object)("fldTakhfifVizhe")))+"', FldShowMande = '"+BA.ObjectToString(_map1.Get((Object)("fldShowMande")))+"'");
anywheresoftware.b4a.keywords.Common.LogImpl("23276805",BA.ObjectToString(_map1.Get((Object)("fldVHesab"))),anywheresoftware.b4a.keywords.Common.Colors.Red);
service_conection.mostCurrent._mycode._setsetting(processBA,"setting.dat","Address",BA.ObjectToString(_map1.Get((Object)("fldAddress"))));
return "";
}
/**
 * Looks up the current user by mcode._mobile and stores the account values through
 * _loadgetvaziathesab.
 */
public static void  _getvaziathesab() throws Exception{
ResumableSub_GetVaziatHesab rsub = new ResumableSub_GetVaziatHesab(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: state 0 posts phoneNumber to GetUser and waits, 3 logs the body, parses
 * one JSON object and loads it, and 4 releases the job on either outcome.
 */
public static class ResumableSub_GetVaziatHesab extends BA.ResumableSub {
public ResumableSub_GetVaziatHesab(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(service_conection.mostCurrent._mcode._mobile));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/GetUser",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("23211276","Vaziathesab= "+_j._getstring(),0);
_gdata = new anywheresoftware.b4a.objects.collections.Map();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
_loadgetvaziathesab(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Sends caller-built payment data to UpdateOrder and moves act_selpayment to its next page only on
 * a positive reply.
 */
public static void  _updatepayid(anywheresoftware.b4a.objects.collections.Map _mdata) throws Exception{
ResumableSub_UpdatePayId rsub = new ResumableSub_UpdatePayId(null,_mdata);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts the caller's map, 9 resumes, 1 checks success, 3 logs, 4 tests
 * the body, 6 queues NextPage, and 7 and 8 lead to release.
 */
public static class ResumableSub_UpdatePayId extends BA.ResumableSub {
public ResumableSub_UpdatePayId(valvinix.moalem.valvinix.service_conection parent,anywheresoftware.b4a.objects.collections.Map _mdata) {
this.parent = parent;
this._m = _mdata;
}
valvinix.moalem.valvinix.service_conection parent;
anywheresoftware.b4a.objects.collections.Map _m;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Order/UpdateOrder",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 8;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("24259851","UpdatePayId= "+_j._getstring(),0);
if (true) break;

case 4:
this.state = 7;
// Only a body that equals the exact text true advances the page. Bodies such as True or true with
// surrounding quotes do not, and the sub simply ends.
if (_j._getstring().equals("true")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_selpayment.getObject()),"NextPage");
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Posts an order built by _loadsendfaktor. _online decides whether a successful order goes on to
 * payment or straight to the next page.
 */
public static void  _sendfaktor(anywheresoftware.b4a.objects.collections.Map _m,boolean _online) throws Exception{
ResumableSub_SendFaktor rsub = new ResumableSub_SendFaktor(null,_m,_online);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts to Order/Order and waits, 3 parses the reply object, 4 checks
 * status, 7 branches on _online, 9 or 11 queue the follow-up, and 12 to 14 lead to release.
 */
public static class ResumableSub_SendFaktor extends BA.ResumableSub {
public ResumableSub_SendFaktor(valvinix.moalem.valvinix.service_conection parent,anywheresoftware.b4a.objects.collections.Map _m,boolean _online) {
this.parent = parent;
this._m = _m;
this._online = _online;
}
valvinix.moalem.valvinix.service_conection parent;
anywheresoftware.b4a.objects.collections.Map _m;
boolean _online;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Order/Order",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("24194315","SendFaktor= "+_j._getstring(),0);
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_mdata = new anywheresoftware.b4a.objects.collections.Map();
_mdata = _js.NextObject();
if (true) break;

case 4:
this.state = 13;
// The parsed status is compared with the number 200 using equals. Any other status skips both
// follow-ups, and the job is only released.
if (_mdata.Get((Object)("status")).equals((Object)(200))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
if (_online) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// For online payment the server's orderId is stored in act_selpayment._orderid before Pay is
// queued, so Pay can read it.
service_conection.mostCurrent._act_selpayment._orderid = BA.ObjectToLongNumber(_mdata.Get((Object)("orderId")));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_selpayment.getObject()),"Pay");
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_selpayment.getObject()),"NextPage");
 if (true) break;

case 12:
this.state = 13;
;
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Builds the order form from every row of TblSabad and passes it to _sendfaktor. When the basket
 * is empty, nothing is sent.
 */
public static String  _loadsendfaktor(boolean _online) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _str = "";
int _i = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_str = "";
// The cursor has one row per basket line. The order-level fields are read from the first row and
// the detail fields from each row in turn.
_c = service_conection.mostCurrent._mcode._result(processBA,"Select FldACode_C,FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedadJoz,FldTedadKol,FldTedadKarton,FldTozihat,FldPayId,FldAddress,FldLat,FldLon,FldDate,FldTime,FldTakhfifKala,FldTakhfifRiali,FldTakhfifVizhe From TblSabad");
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_m.Initialize();
// The invoice note joins the TozihFaktor value from data.dat and the post value from post.dat with
// a comma. Each falls back to a dash, so when both are missing the note is -,-.
_str = service_conection.mostCurrent._mycode._getsetting(processBA,"data.dat","TozihFaktor","-")+","+service_conection.mostCurrent._mycode._getsetting(processBA,"post.dat","post","-");
_m.Put((Object)("orderVal.OrderTitle.FldMobile"),(Object)(service_conection.mostCurrent._mcode._mobile));
// The total excludes the delivery cost: a _mablaghkolfaktor of 120000 with a _hazineersal of 20000
// sends 100000.
_m.Put((Object)("orderVal.OrderTitle.FldTotalFaktor"),(Object)(service_conection.mostCurrent._mcode._mablaghkolfaktor-service_conection.mostCurrent._mcode._hazineersal));
_m.Put((Object)("orderVal.OrderTitle.FldTakhfifVizhe"),(Object)(_c.GetString("FldTakhfifVizhe")));
_m.Put((Object)("orderVal.OrderTitle.FldTakhfifRiali"),(Object)(_c.GetString("FldTakhfifRiali")));
_m.Put((Object)("orderVal.OrderTitle.FldTakhfifKala"),(Object)(_c.GetString("FldTakhfifKala")));
_m.Put((Object)("orderVal.OrderTitle.FldTozihFaktor"),(Object)(_str));
_m.Put((Object)("orderVal.OrderTitle.FldAddress"),(Object)(_c.GetString("FldAddress")));
_m.Put((Object)("orderVal.OrderTitle.FldPayId"),(Object)(_c.GetString("FldPayId")));
{
final int step20 = 1;
final int limit20 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
_c.setPosition(_i);
// Detail keys use indexed field paths, so two basket rows produce
// orderVal.OrderDetails[0].FldC_Kala and orderVal.OrderDetails[1].FldC_Kala. FldTedadJoz is sent
// as FldTedad and FldTedadKarton as FldTedadDarKarton.
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldC_Kala"),(Object)(_c.GetString("FldC_Kala")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldN_Kala"),(Object)(_c.GetString("FldN_Kala")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldFee"),(Object)(_c.GetString("FldFee")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldFeeBadAzTakhfif"),(Object)(_c.GetString("FldFeeBadAzTakhfif")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldN_Vahed"),(Object)(_c.GetString("FldN_Vahed")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldN_Vahed_Kol"),(Object)(_c.GetString("FldN_Vahed_Kol")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTedad"),(Object)(_c.GetString("FldTedadJoz")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTedadKol"),(Object)(_c.GetString("FldTedadKol")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTedadDarKarton"),(Object)(_c.GetString("FldTedadKarton")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTozihat"),(Object)(_c.GetString("FldTozihat")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldACode_C"),(Object)(_c.GetString("FldACode_C")));
 }
};
// The map already holds the string values copied from the cursor, so closing the cursor below does
// not change what _sendfaktor posts.
_sendfaktor(_m,_online);
 };
// Close runs whether or not the basket had rows.
_c.Close();
return "";
}
/**
 * Asks the server to send the SMS code to mcode._mobile and stores the reply body in
 * mcode._codesms.
 */
public static void  _sendmobile() throws Exception{
ResumableSub_SendMobile rsub = new ResumableSub_SendMobile(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts phoneNumber to SendSms and waits, 3 logs the body and stores
 * it, and 4 releases the job. On failure _codesms is left unchanged.
 */
public static class ResumableSub_SendMobile extends BA.ResumableSub {
public ResumableSub_SendMobile(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(service_conection.mostCurrent._mcode._mobile));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/SendSms",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("23932173","SendMobile= "+_j._getstring(),0);
service_conection.mostCurrent._mcode._codesms = _j._getstring();
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Registers the user with the caller's form data. Status 200 or 400 marks the app registered and
 * moves act_regusername on, each with its own toast.
 */
public static void  _sendnameregister(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
ResumableSub_SendNameRegister rsub = new ResumableSub_SendNameRegister(null,_m);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts and waits, 3 parses the reply object, 4 switches on status, 6
 * or 8 shows a toast, 9 saves the registration and queues NextPage, and 10 releases.
 */
public static class ResumableSub_SendNameRegister extends BA.ResumableSub {
public ResumableSub_SendNameRegister(valvinix.moalem.valvinix.service_conection parent,anywheresoftware.b4a.objects.collections.Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.moalem.valvinix.service_conection parent;
anywheresoftware.b4a.objects.collections.Map _m;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/RegisterUser",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("24063242","SendNameRegister= "+_j._getstring(),0);
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_mdata = new anywheresoftware.b4a.objects.collections.Map();
_mdata = _js.NextObject();
if (true) break;

case 4:
this.state = 10;
// switchObjectToInt gives 0 for status 200 and 1 for 400. Any other status matches neither case
// and the state stays 10, so the sub only releases the job without registering.
switch (BA.switchObjectToInt(_mdata.Get((Object)("status")),200,400)) {
case 0: {
this.state = 6;
;
 break; }
case 1: {
this.state = 8;
;
 break; }
}
if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما با موفقیت وارد شدید"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

// Both accepted statuses end here, so status 400 also writes Register into TblSetting and advances
// the page.
case 9:
this.state = 10;
;
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldRegister = 'Register'");
service_conection.mostCurrent._mcode._load_setting(processBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regusername.getObject()),"NextPage");
 if (true) break;

case 10:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Posts a support ticket from the caller's map and moves act_ticketsend on when the server
 * confirms it.
 */
public static void  _sendticket(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
ResumableSub_SendTicket rsub = new ResumableSub_SendTicket(null,_m);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts to SendTicket and waits, 3 logs, 4 tests the body, 6 queues
 * NextPage with the body, and 7 and 8 lead to release.
 */
public static class ResumableSub_SendTicket extends BA.ResumableSub {
public ResumableSub_SendTicket(valvinix.moalem.valvinix.service_conection parent,anywheresoftware.b4a.objects.collections.Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.moalem.valvinix.service_conection parent;
anywheresoftware.b4a.objects.collections.Map _m;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/SendTicket",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 8;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("23604490","SendTicket= "+_j._getstring(),0);
if (true) break;

case 4:
this.state = 7;
// Only the exact body true advances, and that same text is what NextPage receives as its argument.
if (_j._getstring().equals("true")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(service_conection.mostCurrent._act_ticketsend.getObject()),"NextPage",(Object)(_j._getstring()));
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Fetches the user's tickets by mobile number and hands the parsed array to _loadgetticket.
 */
public static void  _getticket() throws Exception{
ResumableSub_GetTicket rsub = new ResumableSub_GetTicket(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts phoneNumber to GetTickets and waits, 3 parses the array and
 * loads it, and 4 releases on either outcome.
 */
public static class ResumableSub_GetTicket extends BA.ResumableSub {
public ResumableSub_GetTicket(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(service_conection.mostCurrent._mcode._mobile));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/GetTickets",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.List();
_gdata.Initialize();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetticket(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Replaces the contents of mcode._listticket with one _adapterlistticket per row and queues
 * CreateListView on act_ticketlist.
 */
public static String  _loadgetticket(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.moalem.valvinix.mcode._adapterlistticket _ad = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
service_conection.mostCurrent._mcode._listticket.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistticket();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldCode = BA.ObjectToString(_map1.Get((Object)("fldCode")));
_ad.FldOnvan = BA.ObjectToString(_map1.Get((Object)("fldOnvan")));
_ad.FldOlaviat = BA.ObjectToString(_map1.Get((Object)("fldOlaviat")));
// As with the other lists, only the free-text field goes through mycode._is_null.
_ad.FldTozihat = service_conection.mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_map1.Get((Object)("fldTozihat"))));
_ad.FldDate = BA.ObjectToString(_map1.Get((Object)("fldDate")));
_ad.FldTime = BA.ObjectToString(_map1.Get((Object)("fldTime")));
_ad.FldVaziat = BA.ObjectToString(_map1.Get((Object)("fldVaziat")));
_ad.FldAnswer = BA.ObjectToString(_map1.Get((Object)("fldAnswer")));
service_conection.mostCurrent._mcode._listticket.Add((Object)(_ad));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_ticketlist.getObject()),"CreateListView");
return "";
}
/**
 * Fetches the user's orders by mobile number and hands the parsed array to _loadgetsefaresh.
 */
public static void  _getsefaresh() throws Exception{
ResumableSub_GetSefaresh rsub = new ResumableSub_GetSefaresh(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts phoneNumber to GetOrderByPhoneNumber and waits, 3 parses and
 * loads, and 4 releases the job.
 */
public static class ResumableSub_GetSefaresh extends BA.ResumableSub {
public ResumableSub_GetSefaresh(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(service_conection.mostCurrent._mcode._mobile));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Order/GetOrderByPhoneNumber",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.List();
_gdata.Initialize();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetsefaresh(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Builds one order summary per row in a fresh mcode._listsefaresh, sorts it and queues
 * CreateListView on whichever of two pages should show it.
 */
public static String  _loadgetsefaresh(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
int _takhfif = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.moalem.valvinix.mcode._adapterlistsefaresh _ad = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
service_conection.mostCurrent._mcode._listsefaresh.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistsefaresh();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldShomareFaktor = BA.ObjectToString(_map1.Get((Object)("id")));
_ad.FldDate = BA.ObjectToString(_map1.Get((Object)("fldDate")));
// This reply has no item count per order, so a dash is stored in its place.
_ad.FldTedadKalaDarFaktor = "-";
_ad.FldFeeFaktor = BA.ObjectToString(_map1.Get((Object)("fldTotalFaktor")));
_ad.FldVaziat = BA.ObjectToString(_map1.Get((Object)("fldVaziat")));
_ad.WTozihatErsal = BA.ObjectToString(_map1.Get((Object)("fldTozihFaktor")));
// The displayed discount is the sum of three values converted by mycode._is_int. For item, rial
// and special discounts of 500, 1000 and 0, takhfif becomes 1500.
_takhfif = service_conection.mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_map1.Get((Object)("fldTakhfifKala"))));
_takhfif = _takhfif + service_conection.mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_map1.Get((Object)("fldTakhfifRiali"))));
_ad.takhfif = BA.NumberToString(service_conection.mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_map1.Get((Object)("fldTakhfifVizhe"))))+_takhfif);
service_conection.mostCurrent._mcode._listsefaresh.Add((Object)(_ad));
 }
};
// Sorted by FldShomareFaktor in descending order before any page sees the list.
service_conection.mostCurrent._mcode._listsefaresh.SortType("FldShomareFaktor",false);
// If act_mysefaresh is paused, the list goes to act_reptakhfifat instead, so the same download can
// serve either page.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(service_conection.mostCurrent._act_mysefaresh.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_reptakhfifat.getObject()),"CreateListView");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_mysefaresh.getObject()),"CreateListView");
 };
return "";
}
/**
 * Fetches the line items of one order by its number and hands them to _loadgetsefareshriz.
 */
public static void  _getsefareshriz(String _shomarefaktor) throws Exception{
ResumableSub_GetSefareshRiz rsub = new ResumableSub_GetSefareshRiz(null,_shomarefaktor);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts the id to GetOrderDetail and waits, 3 parses the array and
 * loads it, and 4 releases on either outcome.
 */
public static class ResumableSub_GetSefareshRiz extends BA.ResumableSub {
public ResumableSub_GetSefareshRiz(valvinix.moalem.valvinix.service_conection parent,String _shomarefaktor) {
this.parent = parent;
this._shomarefaktor = _shomarefaktor;
}
valvinix.moalem.valvinix.service_conection parent;
String _shomarefaktor;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_shomarefaktor));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Visitor/GetOrderDetail",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.List();
_gdata.Initialize();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetsefareshriz(_gdata);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Builds a fresh mcode._listsefareshriz from the order's line items and queues CreateListView on
 * act_rizfactorshow with an order id.
 */
public static String  _loadgetsefareshriz(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.moalem.valvinix.mcode._adapterlistsefareshriz _ad = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// The map is seeded with act_rizfactorshow._shomarefaktor. If the reply array is empty, setObject
// is never called and this seeded value is the one passed to CreateListView.
_map1.Put((Object)("orderId"),(Object)(service_conection.mostCurrent._act_rizfactorshow._shomarefaktor));
service_conection.mostCurrent._mcode._listsefareshriz.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ad = new valvinix.moalem.valvinix.mcode._adapterlistsefareshriz();
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lst.Get(_i)));
_ad.FldShomareFaktor = BA.ObjectToString(_map1.Get((Object)("orderId")));
_ad.FldC_Kala = BA.ObjectToString(_map1.Get((Object)("fldC_Kala")));
_ad.FldN_Kala = BA.ObjectToString(_map1.Get((Object)("fldN_Kala")));
_ad.FldFee = BA.ObjectToString(_map1.Get((Object)("fldFee")));
_ad.FldN_Vahed = BA.ObjectToString(_map1.Get((Object)("fldN_Vahed")));
_ad.FldN_Vahed_Kol = BA.ObjectToString(_map1.Get((Object)("fldN_Vahed_Kol")));
_ad.FldTedadJoz = BA.ObjectToString(_map1.Get((Object)("fldTedad")));
_ad.FldTedadKol = BA.ObjectToString(_map1.Get((Object)("fldTedadKol")));
_ad.FldTedadKarton = BA.ObjectToString(_map1.Get((Object)("fldTedadDarKarton")));
_ad.FldFeeBadAzTakhfif = BA.ObjectToString(_map1.Get((Object)("fldFeeBadAzTakhfif")));
_ad.FldLink = BA.ObjectToString(_map1.Get((Object)("fldLink")));
// The detail reply carries no payment id, so every line gets 0.
_ad.FldPayId = "0";
service_conection.mostCurrent._mcode._listsefareshriz.Add((Object)(_ad));
 }
};
// the order id of the last row is handed to the detail page
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(service_conection.mostCurrent._act_rizfactorshow.getObject()),"CreateListView",_map1.Get((Object)("orderId")));
return "";
}
/**
 * Checks whether the mobile number already belongs to a user, fills or blanks _karbar to match,
 * and moves act_regcode on in both cases.
 */
public static void  _checkuser() throws Exception{
ResumableSub_CheckUser rsub = new ResumableSub_CheckUser(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine with a loop: 0 posts and waits, 3 logs, 4 branches on an empty body, and
 * 6, 7, 16, 9 and 17 blank _karbar one slot at a time before 10 queues NextPage. State 12 fills
 * _karbar from the reply instead, and 13 and 14 release the job.
 */
public static class ResumableSub_CheckUser extends BA.ResumableSub {
public ResumableSub_CheckUser(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
/**
 * The loop bounds are fields rather than locals, so they survive the trips through the state
 * machine between iterations.
 */
int limit14;
int step14;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(service_conection.mostCurrent._mcode._mobile));
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/GetUser",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("23997709","CheckUser= "+_j._getstring(),0);
if (true) break;

case 4:
this.state = 13;
// An empty body means no user exists for this number, and any non-empty body is parsed as the user
// object. Both paths save the mobile into TblSetting and reload settings.
if (_j._getstring().equals("")) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldMob = '"+service_conection.mostCurrent._mcode._mobile+"'");
service_conection.mostCurrent._mcode._load_setting(processBA);
 if (true) break;

case 7:
this.state = 10;
// The loop runs from 0 to _karbar.length - 1: for an array of length 3, states 16, 9 and 17 repeat
// for indexes 0, 1 and 2 before 16 moves to 10.
step14 = 1;
limit14 = (int) (service_conection.mostCurrent._mcode._karbar.length-1);
_i = (int) (0) ;
this.state = 16;
if (true) break;

case 9:
this.state = 17;
service_conection.mostCurrent._mcode._karbar[_i] = "";
 if (true) break;

case 10:
this.state = 13;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regcode.getObject()),"NextPage");
 if (true) break;

case 12:
this.state = 13;
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_mdata = new anywheresoftware.b4a.objects.collections.Map();
_mdata = _js.NextObject();
service_conection.mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldMob = '"+service_conection.mostCurrent._mcode._mobile+"'");
service_conection.mostCurrent._mcode._load_setting(processBA);
// Writes into slots 0 and 1 of the existing array, so _karbar needs at least two entries at this
// point.
service_conection.mostCurrent._mcode._karbar[(int) (0)] = BA.ObjectToString(_mdata.Get((Object)("fldName")));
service_conection.mostCurrent._mcode._karbar[(int) (1)] = BA.ObjectToString(_mdata.Get((Object)("fldAddress")));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_regcode.getObject()),"NextPage");
 if (true) break;

case 13:
this.state = 14;
;
 if (true) break;

case 14:
_j._release();
this.state = -1;
;
if (true) break;

case 16:
this.state = 10;
// With step14 of 1, only the first condition applies; the sub stays in the loop while _i is at
// most limit14.
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 9;
if (true) break;

case 17:
this.state = 16;
_i = ((int)(0 + _i + step14)) ;
if (true) break;
}
}
}
}
/**
 * Creates the shared httpjob object once per process. It is not ready for requests until
 * _service_create initializes it.
 */
public static String  _process_globals() throws Exception{
_jobinternet = new httpjob();
return "";
}
/**
 * Makes this service the event target of _jobinternet, so its replies come back to this module's
 * _jobdone.
 */
public static String  _service_create() throws Exception{
_jobinternet._initialize(processBA,"jobInternet",service_conection.getObject());
return "";
}
/**
 * Receives the wrapped start intent and only calls StopAutomaticForeground on the current
 * instance's helper.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Posts a new comment from the caller's map. On status 200 it queues Activity_Resume on
 * act_showkala, and it shows an error toast for any other status.
 */
public static void  _addcomments(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
ResumableSub_AddComments rsub = new ResumableSub_AddComments(null,_m);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 posts to AddComment and waits, 3 parses the reply object, 4 checks
 * status, 6 or 8 reacts, 9 hides the dialog, and 10 releases the job.
 */
public static class ResumableSub_AddComments extends BA.ResumableSub {
public ResumableSub_AddComments(valvinix.moalem.valvinix.service_conection parent,anywheresoftware.b4a.objects.collections.Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.moalem.valvinix.service_conection parent;
anywheresoftware.b4a.objects.collections.Map _m;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/AddComment",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.Map();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
if (true) break;

case 4:
this.state = 9;
if (_gdata.Get((Object)("status")).equals((Object)(200))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Queuing Activity_Resume on act_showkala re-runs that page's resume logic so it can show the new
// comment.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_showkala.getObject()),"Activity_Resume");
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نظر شما با اشکال مواجه شد"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

// The dialog is hidden after either status. When the HTTP job itself fails, the sub goes straight
// to release and this step is not reached.
case 9:
this.state = 10;
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 10:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Fetches the comments for one article code and hands the comments array to _loadgetcomments.
 */
public static void  _getcomments(String _sarticlecode) throws Exception{
ResumableSub_GetComments rsub = new ResumableSub_GetComments(null,_sarticlecode);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 builds the articleCode form, posts it and waits, 3 parses the reply
 * object and reads its comments array, and 4 releases the job.
 */
public static class ResumableSub_GetComments extends BA.ResumableSub {
public ResumableSub_GetComments(valvinix.moalem.valvinix.service_conection parent,String _sarticlecode) {
this.parent = parent;
this._sarticlecode = _sarticlecode;
}
valvinix.moalem.valvinix.service_conection parent;
String _sarticlecode;
anywheresoftware.b4a.objects.collections.Map _m = null;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.Map _gdata = null;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _comments = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("articleCode"),(Object)(_sarticlecode));
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/GetComments",_m,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_gdata = new anywheresoftware.b4a.objects.collections.Map();
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
_comments = new anywheresoftware.b4a.objects.collections.List();
// The reply is an object rather than an array. Only its comments member is wrapped as a List and
// loaded; other members are ignored.
_comments = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_gdata.Get((Object)("comments"))));
_loadgetcomments(_comments);
 if (true) break;

case 4:
_j._release();
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Replaces the contents of mcode._listcomments with one _adapterlistcomments per comment and
 * queues CreateListComments on act_showkala.
 */
public static String  _loadgetcomments(anywheresoftware.b4a.objects.collections.List _comments) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
valvinix.moalem.valvinix.mcode._adapterlistcomments _adc = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_m = new anywheresoftware.b4a.objects.collections.Map();
service_conection.mostCurrent._mcode._listcomments.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_comments.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_adc = new valvinix.moalem.valvinix.mcode._adapterlistcomments();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_comments.Get(_i)));
// The id key is read as upper-case ID, while the other keys start in lower case.
_adc.ID = BA.ObjectToString(_m.Get((Object)("ID")));
_adc.CommenterName = BA.ObjectToString(_m.Get((Object)("commenterName")));
_adc.CommentDate = BA.ObjectToString(_m.Get((Object)("commentDate")));
_adc.ArticleCode = BA.ObjectToString(_m.Get((Object)("articleCode")));
_adc.Show = BA.ObjectToString(_m.Get((Object)("show")));
_adc.CommentText = BA.ObjectToString(_m.Get((Object)("commentText")));
_adc.Rate = BA.ObjectToString(_m.Get((Object)("rate")));
_adc.ParentId = BA.ObjectToString(_m.Get((Object)("parentId")));
service_conection.mostCurrent._mcode._listcomments.Add((Object)(_adc));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(service_conection.mostCurrent._act_showkala.getObject()),"CreateListComments");
return "";
}
/**
 * Registers the value of _fm.getToken() for mcode._mobile with the server. The result is only
 * logged, or reported with a toast on failure.
 */
public static void  _sendtoken() throws Exception{
ResumableSub_SendToken rsub = new ResumableSub_SendToken(null);
rsub.resume(processBA, null);
}
/**
 * Resumable state machine: 0 builds the form, posts it and waits, 1 branches on success, 3 logs
 * the body, 5 shows an error toast, and 6 releases the job.
 */
public static class ResumableSub_SendToken extends BA.ResumableSub {
public ResumableSub_SendToken(valvinix.moalem.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.moalem.valvinix.service_conection parent;
anywheresoftware.b4a.objects.collections.Map _pdata = null;
httpjob _j1 = null;
String _str1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pdata = new anywheresoftware.b4a.objects.collections.Map();
_pdata.Initialize();
_pdata.Put((Object)("phoneNumber"),(Object)(service_conection.mostCurrent._mcode._mobile));
_pdata.Put((Object)("token"),(Object)(service_conection.mostCurrent._firebasemessaging._fm.getToken()));
anywheresoftware.b4a.keywords.Common.LogImpl("22686983","token="+service_conection.mostCurrent._firebasemessaging._fm.getToken(),0);
_j1 = new httpjob();
_j1._initialize(processBA,"",service_conection.getObject());
// The timeout is set to 4000 milliseconds on the request before the post, and it is the only
// request in this module with an explicit timeout.
_j1._getrequest().setTimeout((int) (4000));
_j1._postmultipart("https://"+service_conection.mostCurrent._mcode._s.UrlMain+"/api/Store/AddToken",_pdata,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
_j1._getrequest().SetHeader("apiKey",service_conection.mostCurrent._mcode._s.ApiKey);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j1));
this.state = 7;
return;
case 7:
this.state = 1;
_j1 = (httpjob) result[0];
;
if (true) break;

// Unlike the other resumable subs here, a failed job is reported to the user with a toast before
// release.
case 1:
this.state = 6;
if (_j1._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_str1 = _j1._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("22686992",_str1,0);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارتباط با سرور8..."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 6:
_j1._release();
this.state = -1;
;
if (true) break;
}
}
}
}
}
