/*
 * Runs the app's background starter service and keeps its process-wide state in static fields. A
 * nested receiver forwards broadcasts to the service. onCreate builds the shared BA once, loads
 * process globals and raises service_create, which posts a remote-config request. The Volley
 * callbacks save the JSON reply to shared preferences. _tokenads then copies ad identifiers from
 * those preferences into static fields, and _checkedcountry sets the resource locale. The static
 * methods reach the utility modules through mostCurrent, so they need onCreate to have run first.
 */
package com.lannenix.juventus;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import ir.sybebex.cmtoolbar.cmcommoncodes;
import ir.solleren.projects.colorutils;
import ir.solleren.projects.htmlcolors;
import ir.solleren.projects.materialcolors;
import ir.solleren.projects.projectconfig;
import ir.solleren.projects.projectutils;
import ir.solleren.projects.securityutils;
import ir.solleren.projects.textutils;
import ir.solleren.projects.viewutils;

import java.util.Locale;

import objects.Hitex_JSONObject;
import objects.VolleyError;

public class starter extends  android.app.Service{
	/**
	 * Wraps each broadcast into an explicit intent for the service and starts it through the
	 * starter helper. The original intent travels as the "b4a_internal_intent" extra so the
	 * service can recover it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null broadcast intent is simply not attached, so the service then starts with no
			// original intent.
			if (intent != null) {
                in.putExtra("b4a_internal_intent", intent);
            }
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Set to the newest instance in onCreate; _checkedcountry, _service_create and _service_start
     * read _utils, _materialcolors and _service through it.
     */
    static starter mostCurrent;
			/**
			 * Created only when still null, so a recreated service reuses the first BA and its
			 * registered subs for the rest of the process.
			 */
			public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.lannenix.juventus", "com.lannenix.juventus.starter");
            // In shell mode the SHELL event is raised before the globals load.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // Looks up the main class by package name and calls its initializeProcessGlobals
                // reflectively; any failure is rethrown unchecked, so service creation aborts.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    		// Fills the name-to-method table that raiseEvent and handleStart consult; without it,
    		// service_create and service_start would find no handler.
    		processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
		// Each instance gets its own helper, and processBA.service is repointed so later calls act
		// on the current instance.
		_service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lannenix.juventus.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // This dispatches to _service_create, which queues the config request and resets the
        // preference flags.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	
        // When the helper cannot handle the start now, the queued runnable later raises
        // service_create again, handles the start, and then releases the wait.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))  {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
           
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: a killed service is not recreated unless a new start intent arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
                BA.LogInfo("** Service (starter) Start **");
                // With no service_start sub registered, the start is ignored. The sub's parameter
                // count decides whether an IntentWrapper is built for it.
                java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
                if (startEvent != null) {
                    if (startEvent.getParameterTypes().length > 0) {
                      anywheresoftware.b4a.objects.IntentWrapper iw =  ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                      processBA.raiseEvent(null, "service_start", iw);
                    }
                    else {
                        processBA.raiseEvent(null, "service_start");
                    }
                    }
    }

@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is never raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public cmcommoncodes _cmcommoncodes = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public static com.khaan.googleadssdk.MobileAdsWrapper _mobileads = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _pr = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Filled by _service_create from the runtime-permissions default external directory named "dir".
 */
public static String _dir = "";
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static Hitex_JSONObject _json = null;
/**
 * Only ever set to false in the code here.
 */
public static boolean _returnedfromad = false;
public static ariagp.sharedprefrences.AriaSharedPreferences _sp = null;
/**
 * _isiranian can be cleared by the network check in _checkedcountry, while _isiranian_locale is
 * only ever set true there. The latter returns to false only in _process_globals.
 */
public static boolean _isiranian = false;
public static boolean _isiranian_locale = false;
public static requests.Hitex_Request _request = null;
public static com.mellalix.volley.Mellalix_VolleyX _volley = null;
/**
 * Ad identifier fields stay empty until _tokenads fills them from saved preferences or its fixed
 * defaults.
 */
public static String _admob_banner_smart = "";
public static String _admob_interstitial = "";
public static String _admob_rewarded = "";
public static String _admob_appopenad = "";
public static String _admob_native = "";
public static String _interstitialplacement = "";
public static String _adivery_banner_smart_id = "";
public static String _adivery_app_id = "";
public static String _adivery_appopenad = "";
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
public viewutils _viewutils = null;
public main _main = null;
public home _home = null;
public newpic _newpic = null;
public imageviewer _imageviewer = null;
public imageviewernew _imageviewernew = null;
public utils _utils = null;
public privacyactivity _privacyactivity = null;
/**
 * Logs the error message and stack trace under separate tags and returns false.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("64849665","Error : "+_error.getMessage(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("64849666","StackTrace : "+_stacktrace,0);
return false;
}
/**
 * Trace: if the target check passes, both flags become true; if the active network then reports 1,
 * only _isiranian drops to false. With a stored Locale the saved value is applied. Otherwise "fa"
 * is chosen when _isiranian_locale is set, else the device language, and it is saved. Later runs
 * therefore take the stored branch.
 */
public static String  _checkedcountry() throws Exception{
if (mostCurrent._utils._isirantarget30(processBA)) { 
_isiranian_locale = anywheresoftware.b4a.keywords.Common.True;
_isiranian = anywheresoftware.b4a.keywords.Common.True;
 }else {
_isiranian = anywheresoftware.b4a.keywords.Common.False;
 };
 // network type 1 clears the Iranian flag
if (mostCurrent._utils._getactivenetwork(processBA)==1) { 
_isiranian = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("64980750",_sp.GetString("Locale","Null"),0);
// The string "Null" acts as the unset marker, so a saved value equal to "Null" is treated as no
// locale.
if ((_sp.GetString("Locale","Null")).equals("Null") == false) { 
mostCurrent._utils._setresourceslocale(processBA,_sp.GetString("Locale","Null"));
 }else {
try { 
if (_isiranian_locale) { 
_sp.SaveString("Locale","fa");
mostCurrent._utils._setresourceslocale(processBA,"fa");
 }else {
_sp.SaveString("Locale",mostCurrent._utils._getdevicelanguage(processBA));
mostCurrent._utils._setresourceslocale(processBA,mostCurrent._utils._getdevicelanguage(processBA));
 };
 } 
       catch (Exception e) {
			// If saving or applying the chosen locale throws, the device language is saved and
			// applied instead.
			processBA.setLastException(e);
_sp.SaveString("Locale",mostCurrent._utils._getdevicelanguage(processBA));
mostCurrent._utils._setresourceslocale(processBA,mostCurrent._utils._getdevicelanguage(processBA));
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("64980768","starterIsIranian"+BA.ObjectToString(_isiranian)+"IsIranian_Locale"+BA.ObjectToString(_isiranian_locale),0);
return "";
}
public static String  _fetchremoteconfig() throws Exception{
// Initializing with the "Volley" prefix routes replies to _volley_onresponse and
// _volley_onerrorresponse.
_volley.Initialize(processBA,"Volley");
// POSTs the package name as the only form field.
_request = _volley.StringRequest2("Volley",_volley.POST,"https://config-host.example/mellalix-remoteconfig/remote.php","packagename="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
// Caching is off, so every call goes to the server instead of reusing an earlier reply.
_request.SetShouldCache(anywheresoftware.b4a.keywords.Common.False);
_volley.AddToRequestQueue(_request);
return "";
}
/**
 * Resets every static global to a fresh object, false or an empty string; _pr is created twice,
 * and the second instance is the one kept.
 */
public static String  _process_globals() throws Exception{
_pr = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_dir = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_json = new Hitex_JSONObject();
_pr = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_returnedfromad = false;
_sp = new ariagp.sharedprefrences.AriaSharedPreferences();
_isiranian = false;
_isiranian_locale = false;
_request = new requests.Hitex_Request();
_volley = new com.mellalix.volley.Mellalix_VolleyX();
_mobileads = new com.khaan.googleadssdk.MobileAdsWrapper();
_admob_banner_smart = "";
_admob_interstitial = "";
_admob_rewarded = "";
_admob_appopenad = "";
_admob_native = "";
_interstitialplacement = "";
_adivery_banner_smart_id = "";
_adivery_app_id = "";
_adivery_appopenad = "";
return "";
}
/**
 * An empty-string value saves false; any other value is read as a boolean. Example:
 * {"showad":true} saves true, and {"showad":""} saves false.
 */
public static String  _saveboolean(String _name) throws Exception{
if (_json.Get(_name).equals((Object)("").toString())) { 
_sp.SaveBoolean(_name,anywheresoftware.b4a.keywords.Common.False);
 }else {
_sp.SaveBoolean(_name,_json.GetBoolean(_name));
 };
return "";
}
/**
 * The request is queued before _sp is initialized, and the Volley callbacks write through _sp.
 */
public static String  _service_create() throws Exception{
_fetchremoteconfig();
_dir = _rp.GetSafeDirDefaultExternal("dir");
_sp.Initialize("SharedPreferences");
_mobileads.Initialize(processBA);
// These four flags are rewritten on every service creation, so they never carry over from a
// previous one.
_pr.SetBoolean("admin",anywheresoftware.b4a.keywords.Common.True);
_pr.SetBoolean("resume",anywheresoftware.b4a.keywords.Common.False);
_pr.SetBoolean("SecondLoad_RewardedAd",anywheresoftware.b4a.keywords.Common.False);
_pr.SetBoolean("load_Int",anywheresoftware.b4a.keywords.Common.False);
 // default colours are written only once
if (_pr.GetBoolean("remote_config")==anywheresoftware.b4a.keywords.Common.False) { 
// Colours are stored as decimal strings of their integer values.
_pr.SetString("PrimaryColor",BA.NumberToString(mostCurrent._materialcolors._black_87));
_pr.SetString("AccentColor",BA.NumberToString(mostCurrent._materialcolors._grey_50));
_pr.SetString("TextColor_Primary",BA.NumberToString(mostCurrent._materialcolors._black_87));
_pr.SetString("TextColor_Secondary",BA.NumberToString(mostCurrent._materialcolors._pink_a400));
_pr.SetString("PositiveColor",BA.NumberToString(mostCurrent._materialcolors._green_700));
_pr.SetString("NegativeColor",BA.NumberToString(mostCurrent._materialcolors._red_700));
// Stored as the text of the boolean, not as a boolean entry.
_pr.SetString("Alow_access",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False));
_pr.SetBoolean("remote_config",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}

public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground mode each time the service starts.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _setmetadata(String _name,String _value) throws Exception{
JavaObject _j = new JavaObject();
 // runs the static setMetaData of this class by reflection
_j = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject());
// The name and value are passed as a String array, which becomes setMetaData's two arguments.
_j.RunMethod("setMetaData",(Object[])(new String[]{_name,_value}));
return "";
}
public static String  _tokenads() throws Exception{
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("65308418","share_PackegeAds",0);
_pr.SetString("title","Juventus");
// The second argument of each GetString is the value used when the key was never saved.
_setmetadata("com.google.android.gms.ads.APPLICATION_ID",_sp.GetString("ADMOB_APP_ID","YOUR_ADMOB_APP_ID"));
_admob_appopenad = _sp.GetString("Admob_AppOpenAd","YOUR_ADMOB_APP_OPEN_AD_UNIT_ID");
_admob_banner_smart = _sp.GetString("Admob_Banner_Smart","YOUR_ADMOB_BANNER_AD_UNIT_ID");
_admob_interstitial = _sp.GetString("Admob_Interstitial","YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
_admob_rewarded = _sp.GetString("Admob_rewarded","YOUR_ADMOB_REWARDED_AD_UNIT_ID");
_admob_native = _sp.GetString("Admob_native","YOUR_ADMOB_NATIVE_AD_UNIT_ID");
// The values in this group are fixed strings and are not read from preferences.
_adivery_appopenad = "YOUR_ADIVERY_APP_OPEN_PLACEMENT_ID";
_interstitialplacement = "YOUR_ADIVERY_INTERSTITIAL_PLACEMENT_ID";
_adivery_banner_smart_id = "YOUR_ADIVERY_BANNER_PLACEMENT_ID";
_adivery_app_id = "YOUR_ADIVERY_APP_ID";
 } 
       catch (Exception e) {
			// Any failure is recorded as the last exception and its message logged; fields
			// assigned before the failure keep their new values.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("65308888",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _volley_onerrorresponse(VolleyError _error) throws Exception{
try { 
anywheresoftware.b4a.keywords.Common.LogImpl("65242882","Volley_onErrorResponse : "+_error.getMessage(),0);
// Each error queues a fresh request, then applies ads and locale from whatever the preferences
// already hold.
_fetchremoteconfig();
_tokenads();
_checkedcountry();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("65242887",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _volley_onresponse(String _response) throws Exception{
// Replies whose sender is "Token" are only logged; every other reply is parsed as the config JSON.
if (anywheresoftware.b4a.keywords.Common.Sender(processBA).equals((Object)(("Token").toString()))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("65111811",_response,0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("65111814","response : "+_response,0);
_json.Initialize2(_response);
_saveboolean("showad");
_saveboolean("showad_Back");
_saveboolean("Show_RewardAds");
_saveboolean("Show_InterstitialAds");
_saveboolean("Show_AppopenAds");
_saveboolean("Show_AppopenAdsResume");
_saveboolean("Show_AgresiveAds");
_saveboolean("Show_Adivery");
_saveboolean("Show_Adivery_AppOpenAd");
_saveboolean("Show_Adivery_Int");
_saveboolean("LoadAdFaild");
_saveboolean("vpn");
_sp.SaveString("banner_click_package",_json.GetString("banner_click_package"));
_sp.SaveString("banner_click_packageEN",_json.GetString("banner_click_packageEN"));
_sp.SaveString("banner_address",_json.GetString("banner_address"));
// The reply's banner_addressEN value is saved under the key banner_address_notIran.
_sp.SaveString("banner_address_notIran",_json.GetString("banner_addressEN"));
_sp.SaveString("store",_json.GetString("store"));
_sp.SaveString("storeEN",_json.GetString("storeEN"));
_sp.SaveString("ContactUsLink",_json.GetString("ContactUsLink"));
_sp.SaveString("Telegram_channel",_json.GetString("Telegram_channel"));
_sp.SaveString("Instagram_page",_json.GetString("Instagram_page"));
_sp.SaveString("ADMOB_APP_ID",_json.GetString("ADMOB_APP_ID"));
_sp.SaveString("Admob_Banner_Smart",_json.GetString("Admob_Banner_Smart"));
_sp.SaveString("Admob_Interstitial",_json.GetString("Admob_Interstitial"));
_sp.SaveString("Admob_Banner_Back",_json.GetString("Admob_Banner_Back"));
_sp.SaveString("Admob_rewarded",_json.GetString("Admob_rewarded"));
_sp.SaveString("Admob_AppOpenAd",_json.GetString("Admob_AppOpenAd"));
_sp.SaveString("linkpics",_json.GetString("linkpics"));
_sp.SaveString("photolink",_json.GetString("photolink"));
// Counts are saved as strings, exactly as GetString returns them.
_sp.SaveString("GetItemCount",_json.GetString("GetItemCount"));
_sp.SaveString("GetItemnew",_json.GetString("GetItemnew"));
_sp.SaveString("main_array_count",_json.GetString("main_array_count"));
_sp.SaveString("linkpicsnew",_json.GetString("linkpicsnew"));
_sp.SaveString("banner_matnIR",_json.GetString("banner_matnIR"));
// Runs after all the saves, so the ad fields pick up the identifiers from this reply.
_tokenads();
_checkedcountry();
 };
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Fetches the ApplicationInfo with GET_META_DATA and puts the pair into its metaData bundle. If
 * the package lookup fails, the error is only logged.
 */
public static void setMetaData(String name, String value) {
    try {
        PackageManager packageManager = BA.applicationContext.getPackageManager();
        String packageName = BA.packageName;
        ApplicationInfo app = packageManager.getApplicationInfo(packageName,
                PackageManager.GET_META_DATA);
        Bundle bundle = app.metaData;
        bundle.putString(name, value);
    } catch (PackageManager.NameNotFoundException e) {
        BA.Log(e.toString());
    }
}
/**
 * Returns the bundle's value for name, or an empty string when the package lookup fails.
 */
public static String getMetaData(String name) {
    try {
        PackageManager packageManager = BA.applicationContext.getPackageManager();
        String packageName = BA.packageName;
        ApplicationInfo app = packageManager.getApplicationInfo(packageName,
                PackageManager.GET_META_DATA);
        Bundle bundle = app.metaData;
        return bundle.getString(name);
    } catch (PackageManager.NameNotFoundException e) {
        BA.Log(e.toString());
    }
return "";
}
/**
 * Tries the SIM country first, then the network country on non-CDMA phones, and returns ""
 * otherwise. Example: a SIM country of "IT" yields "it".
 */
public static String getUserCountry() {
        String countryCode = "";
        try {
            final TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(BA.applicationContext.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                countryCode = simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // network country is skipped on CDMA phones
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    countryCode = networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {}
        return countryCode;
}
/**
 * Gathers package names into a platform List the app's other code can consume.
 */
public anywheresoftware.b4a.objects.collections.List getInstalledPackagesByUser() {
	final PackageManager pm = BA.applicationContext.getPackageManager();
	final java.util.List<ApplicationInfo> packages = pm.getInstalledApplications(9344);
	anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
	l.Initialize();
	for (final ApplicationInfo applicationInfo : packages) {
	    // FLAG_SYSTEM is bit 0, so this keeps only applications whose system bit is clear.
	    if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1) {
	        l.Add(applicationInfo.packageName) ;
	    }
	}
	return l;
}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
