/*
 * Static Android helpers for device facts, the soft keyboard, sharing or viewing files through
 * content URIs, media scanning, notification badges, app store pages and package checks. Many of
 * them reach platform classes through JavaObject or Reflection by class and method name strings,
 * so a wrong name only fails at run time. The context comes from _ba.processBA when it is set,
 * otherwise from _ba. The share and view helpers all get their URIs from _createfileprovideruri.
 * _process_globals must run before any method that uses the _t8projectssupport instance.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import ir.solleren.projectssupport.T8Phone;
import ir.solleren.projectssupport.T8ProjectsSupport;

public class projectutils {
	private static projectutils mostCurrent = new projectutils();
	/**
	 * Instance behind the language, IME option, share-app and internet-check helpers. It stays
	 * null until _process_globals runs.
	 */
	public static T8ProjectsSupport _t8projectssupport = null;
	public Common __c = null;
	public projectconfig _projectconfig = null;
	public materialcolors _materialcolors = null;
	public htmlcolors _htmlcolors = null;
	public textutils _textutils = null;
	public colorutils _colorutils = null;
	public securityutils _securityutils = null;
	public viewutils _viewutils = null;

	public projectutils() {
	}
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static int  _androidversion(BA _ba) throws Exception{
return T8Phone.getSdkVersion();
}
/**
 * Builds new File(path, fn) and passes it, with the authority of the package name plus
 * ".provider", to FileProvider.getUriForFile. The result is an android Uri object. FileProvider
 * throws if the file lies outside the paths its provider configuration allows. The viewer helpers
 * pass the combined full path with an empty name.
 */
public static Object  _createfileprovideruri(BA _ba,String _path,String _fn) throws Exception{
JavaObject _jo_fileprovider = null;
JavaObject _jo_file = null;
JavaObject _jo_ctx = null;
_jo_fileprovider = new JavaObject();
_jo_ctx = new JavaObject();
_jo_ctx.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
_jo_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_jo_file = new JavaObject();
_jo_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_path),(Object)(_fn)});
return _jo_fileprovider.RunMethod("getUriForFile",new Object[]{_jo_ctx.getObject(),(Object)(B4AApplication.getPackageName()+".provider"),_jo_file.getObject()});
}
public static String  _getdevicelanguage(BA _ba) throws Exception{
return _t8projectssupport.GetDeviceLanguage();
}
public static String  _getdevicename(BA _ba) throws Exception{
return T8ProjectsSupport.GetDeviceName();
}
public static IntentWrapper  _getintentforprotectedapps(BA _ba) throws Exception{
return (IntentWrapper)(AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), T8ProjectsSupport.GetIntentForProtectedApps()));
}
public static float  _getuserfontscale(BA _ba) throws Exception{
Accessibility _acc = null;
_acc = new Accessibility();
return _acc.GetUserFontScale();
}
/**
 * The argument is the name of a meta-data entry in the manifest's application element. The value
 * comes back through ObjectToString.
 */
public static String  _getvaluefrommanifest(BA _ba,String _value) throws Exception{
JavaObject _jo_ctx = null;
JavaObject _jo_pm = null;
JavaObject _jo_appinfo = null;
JavaObject _jo_metadata = null;
_jo_ctx = new JavaObject();
_jo_ctx.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
_jo_appinfo = new JavaObject();
_jo_pm = _jo_ctx.RunMethodJO("getPackageManager",(Object[])(Common.Null));
// 128 is PackageManager.GET_META_DATA.
_jo_appinfo.setObject(_jo_pm.RunMethod("getApplicationInfo",new Object[]{(Object)(B4AApplication.getPackageName()),(Object)(128)}));
_jo_metadata = new JavaObject();
_jo_metadata.setObject(_jo_appinfo.GetField("metaData"));
// Bundle.getString gives null for a name that has no meta-data entry.
return BA.ObjectToString(_jo_metadata.RunMethod("getString",new Object[]{(Object)(_value)}));
}
public static String  _hidekeyboard(BA _ba) throws Exception{
IME _ime = null;
_ime = new IME();
// Initialized with an empty event name because no IME events are handled here.
_ime.Initialize("");
_ime.HideKeyboard(_ba);
return "";
}
/**
 * Matches the exact, case-sensitive package id against the installed list from T8Phone.
 * _issystemapp, by contrast, compares without regard to case.
 */
public static boolean  _isappinstalled(BA _ba,String _packageid) throws Exception{
T8Phone _phone = null;
List _list = null;
_phone = new T8Phone();
_list = new List();
_list = _phone.GetInstalledPackages();
return _list.IndexOf((Object)(_packageid))!=-1;
}
public static String  _process_globals() throws Exception{
_t8projectssupport = new T8ProjectsSupport();
return "";
}
/**
 * Returns true only when all four arguments are non-null, the source exists, the target does not,
 * the two combined paths differ and java.io.File.renameTo succeeds. Every other case returns
 * false. For example, when "/a/x.txt" is renamed to an existing "/b/y.txt", the result is false
 * and nothing changes.
 */
public static boolean  _renamefile(BA _ba,String _sourcedir,String _sourcefn,String _targetdir,String _targetfn) throws Exception{
Reflection _r = null;
String _targetpath = "";
String _sourcepath = "";
Object _targetf = null;
try {
_r = new Reflection();
if (_sourcefn != null && _targetfn != null && _sourcedir != null && _targetdir != null) { 
if (File.Exists(_sourcedir,_sourcefn)) { 
if (Common.Not(File.Exists(_targetdir,_targetfn))) { 
_targetpath = File.Combine(_targetdir,_targetfn);
_sourcepath = File.Combine(_sourcedir,_sourcefn);
if (Common.Not(_targetpath.equals(_sourcepath))) { 
_targetf = _r.CreateObject2("java.io.File",new Object[]{(Object)(_targetpath)},new String[]{"java.lang.String"});
_r.Target = _r.CreateObject2("java.io.File",new Object[]{(Object)(_sourcepath)},new String[]{"java.lang.String"});
return BA.ObjectToBoolean(_r.RunMethod4("renameTo",new Object[]{_targetf},new String[]{"java.io.File"}));
 }
 }
 }
 }
return false;
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
Common.Log(Common.LastException(_ba).getMessage());
return false;
 }
}
public static String  _scangallery(BA _ba,String _path,String _fn) throws Exception{
T8Phone _p = null;
JavaObject _jo = null;
JavaObject _media = null;
IntentWrapper _in = null;
String[] _files = null;
_p = new T8Phone();
if (T8Phone.getSdkVersion()<19) { 
_in = new IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_MOUNTED","file://"+File.Combine(_path,_fn));
_p.SendBroadcastIntent(_in.getObject());
 }else {
_jo = new JavaObject();
// Reads BA's static applicationContext instead of using _ba, so the scan call gets the application
// context.
_jo.setObject(_jo.InitializeStatic("anywheresoftware.b4a.BA").GetField("applicationContext"));
_files = new String[1];
_files[0] = File.Combine(_path,_fn);
_media = new JavaObject();
_media.InitializeStatic("android.media.MediaScannerConnection");
_media.RunMethod("scanFile",new Object[]{_jo.getObject(),_files,Common.Null,Common.Null});
 }
return "";
}
public static String  _setkeyboardimeoption(BA _ba,EditTextWrapper _et,int _option) throws Exception{
_t8projectssupport.SetSoftKeyboardIMEOption(_et.getObject(),_option);
return "";
}
public static String  _setnotificationbadgeenabled(BA _ba,NotificationWrapper _n,boolean _isenabled) throws Exception{
JavaObject _jo = null;
JavaObject _jo_channel = null;
JavaObject _jo_notification = null;
String _cid = "";
// Notification channels exist from API 26 on; the channel is recreated so the badge setting takes effect.
if (_androidversion(_ba)>25) { 
_jo = new JavaObject();
_jo_channel = new JavaObject();
_jo_notification = new JavaObject();
_jo_notification.setObject(_n.getObject());
_jo.setObject(_jo.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba).RunMethod("getSystemService",new Object[]{(Object)("notification")}));
// The notification manager looks up the channel by the id the Notification carries. The badge flag
// is then changed on that channel object.
_cid = BA.ObjectToString(_jo_notification.RunMethod("getChannelId",(Object[])(Common.Null)));
_jo_channel.setObject(_jo.RunMethod("getNotificationChannel",new Object[]{(Object)(_cid)}));
_jo_channel.RunMethod("setShowBadge",new Object[]{(Object)(_isenabled)});
_jo.RunMethod("deleteNotificationChannel",new Object[]{(Object)(_cid)});
_jo.RunMethod("createNotificationChannel",new Object[]{_jo_channel.getObject()});
 }
return "";
}
public static String  _shareapp(BA _ba,String _message) throws Exception{
// The second argument is passed as an empty string.
_t8projectssupport.ShareApplication(_message,"");
return "";
}
public static String  _shareimage(BA _ba,String _path,String _fn,String _message) throws Exception{
IntentWrapper _in = null;
// The method does nothing when the file is missing. The MIME type is fixed at "image/jpg" whatever
// the actual image format is.
if (File.Exists(_path,_fn)) { 
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("image/jpg");
_in.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(_ba,_path,_fn));
_in.PutExtra("android.intent.extra.TEXT",(Object)(_message));
// FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
// The flag is set on the inner SEND intent before it is wrapped, and "Choose" becomes the chooser
// title.
_in.WrapAsIntentChooser("Choose");
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_in.getObject()));
 }
return "";
}
public static String  _sharevideo(BA _ba,String _path,String _fn,String _message) throws Exception{
IntentWrapper _in = null;
// Same flow as _shareimage, but with a fixed "video/mp4" type. It does nothing when the file is
// missing.
if (File.Exists(_path,_fn)) { 
_in = new IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("video/mp4");
_in.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(_ba,_path,_fn));
_in.PutExtra("android.intent.extra.TEXT",(Object)(_message));
// FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
_in.WrapAsIntentChooser("Choose");
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_in.getObject()));
 }
return "";
}
public static String  _showkeyboard(BA _ba,ConcreteViewWrapper _v) throws Exception{
IME _ime = null;
_ime = new IME();
_ime.Initialize("");
_ime.ShowKeyboard(_v.getObject());
return "";
}
public static String  _showpicturewithgallery(BA _ba,String _path,String _fn) throws Exception{
IntentWrapper _in = null;
if (File.Exists(_path,_fn)) { 
_in = new IntentWrapper();
// The content URI is turned into its string form and used as the VIEW intent's data.
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_createfileprovideruri(_ba,File.Combine(_path,_fn),"")));
_in.SetType("image/*");
// The same read-grant flag value as in the share helpers, so the viewer app can open the content
// URI.
_in.setFlags((int) (1));
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_in.getObject()));
}
return "";
}
public static String  _showwithvideoplayer(BA _ba,String _path,String _fn) throws Exception{
IntentWrapper _in = null;
if (File.Exists(_path,_fn)) { 
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_createfileprovideruri(_ba,File.Combine(_path,_fn),"")));
_in.SetType("video/*");
_in.setFlags((int) (1));
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_in.getObject()));
}
return "";
}
/**
 * Result in pixels: 64dp on a tablet, otherwise 48dp in landscape and 56dp in portrait. For
 * example, a portrait phone with a scale of 2 gets 112 px.
 */
public static int  _toolbarheight(BA _ba) throws Exception{
if (_istablet(_ba)) { 
return Common.DipToCurrent((int) (64));
 }
if (Common.GetDeviceLayoutValues(_ba).Width>Common.GetDeviceLayoutValues(_ba).Height) { 
return Common.DipToCurrent((int) (48));
 }
return Common.DipToCurrent((int) (56));
}
public static boolean  _isdevicehuawei(BA _ba) throws Exception{
// A substring check on the trimmed, lower-cased device name, so "HUAWEI P30" gives true.
return _getdevicename(_ba).trim().toLowerCase().contains("huawei");
}
public static boolean  _isgoogleplayservicesavailable(BA _ba) throws Exception{
JavaObject _jo_apiavailability = null;
JavaObject _jo_context = null;
_jo_apiavailability = new JavaObject();
_jo_apiavailability.setObject(_jo_apiavailability.InitializeStatic("com.google.android.gms.common.GoogleApiAvailability").RunMethod("getInstance",(Object[])(Common.Null)));
_jo_context = new JavaObject();
_jo_context.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
// A result of 0 (ConnectionResult.SUCCESS) means the services are usable.
if (!_jo_apiavailability.RunMethod("isGooglePlayServicesAvailable",new Object[]{_jo_context.getObject()}).equals(0)) { 
// Asks the API to help make the services available, then returns false at once without waiting for
// the outcome.
_jo_apiavailability.RunMethod("makeGooglePlayServicesAvailable",new Object[]{_jo_context.getObject()});
return false;
 }
return true;
}
public static boolean  _isinternetconnected(BA _ba) throws Exception{
return _t8projectssupport.IsInternetConnected(_ba.processBA!=null?_ba.processBA:_ba);
}
/**
 * Walks every installed package through reflection and compares names without regard to case. The
 * loop keeps going after a match, and the result is true when a matching package has the system
 * flag bit set. An absent package, or an empty list, gives false.
 */
public static boolean  _issystemapp(BA _ba,String _packagename) throws Exception{
Reflection _r = null;
Reflection _r1 = null;
Reflection _r2 = null;
int _i = 0;
int _n1 = 0;
String _pn = "";
int _t = 0;
boolean _result = false;
_r = new Reflection();
_r1 = new Reflection();
_r2 = new Reflection();
_r.Target = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target = _r.RunMethod("getPackageManager");
// A flags argument of 0 asks for the basic PackageInfo for each package, which still carries
// packageName and applicationInfo.
_r.Target = _r.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int");
_n1 = (int) (BA.ObjectToNumber(_r.RunMethod("size"))-1);
for (_i = 0; _i <= _n1; _i++) {
_r1.Target = _r.RunMethod2("get",BA.NumberToString(_i),"java.lang.int");
_pn = BA.ObjectToString(_r1.GetField("packageName"));
if (_packagename.toLowerCase().equals(_pn.toLowerCase())) { 
_r2.Target = _r1.GetField("applicationInfo");
_t = (int) (BA.ObjectToNumber(_r2.GetField("flags")));
// ApplicationInfo.FLAG_SYSTEM
if (Bit.And(_t,(int) (1))!=0) { 
_result = true;}
 }
 }
return _result;
}
public static boolean  _istablet(BA _ba) throws Exception{
// The approximate screen size is the diagonal in inches, so a device of 7.0 counts as a tablet and
// one of 6.1 does not.
if (Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>6.5) { 
return true;
 }else {
return false;
 }
}
public static String  _manufacturer(BA _ba) throws Exception{
return T8Phone.getManufacturer();
}
public static String  _model(BA _ba) throws Exception{
return T8Phone.getModel();
}
public static String  _networkoperatorname(BA _ba) throws Exception{
return T8Phone.getNetworkOperatorName();
}
public static String  _openapppageinmarket(BA _ba,String _releaseunitcode,int _marketaddress) throws Exception{
String _url = "";
IntentWrapper _i = null;
JavaObject _j = null;
// 0: Bazaar, 1: Myket, 2: Google Play; any other value opens a generic chooser.
// If the store app can't be started, its web page is opened instead.
switch (_marketaddress) {
case 0: {
try {
_url = "market://details?id="+_releaseunitcode;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
_j = new JavaObject();
_j.setObject(_i.getObject());
_j.RunMethod("setPackage",new Object[]{(Object)("com.farsitel.bazaar")});
Common.StartActivity(_ba.processBA==null?_ba:_ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
_i = new IntentWrapper();
// OpenBrowser returns an intent for the store's web page, which is wrapped and started in place of
// the app intent.
_i.setObject(T8Phone.OpenBrowser("https://cafebazaar.ir/app/"+_releaseunitcode));
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_i.getObject()));
 }
break; }
case 1: {
try {
_url = "market://details?id="+_releaseunitcode;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
_j = new JavaObject();
_j.setObject(_i.getObject());
_j.RunMethod("setPackage",new Object[]{(Object)("ir.mservices.market")});
Common.StartActivity(_ba.processBA==null?_ba:_ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
_i = new IntentWrapper();
_i.setObject(T8Phone.OpenBrowser("http://myket.ir/app/"+_releaseunitcode));
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_i.getObject()));
 }
break; }
case 2: {
try {
_url = "market://details?id="+_releaseunitcode;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
_j = new JavaObject();
_j.setObject(_i.getObject());
_j.RunMethod("setPackage",new Object[]{(Object)("com.android.vending")});
Common.StartActivity(_ba.processBA==null?_ba:_ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA==null?_ba:_ba.processBA).setLastException(e);
_i = new IntentWrapper();
_i.setObject(T8Phone.OpenBrowser("https://play.google.com/store/apps/details?id="+_releaseunitcode));
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_i.getObject()));
 }
break; }
default: {
_url = "market://details?id="+_releaseunitcode;
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_url);
// This case has no package, no fallback and no try/catch, so if starting the chooser fails, the
// exception goes to the caller.
_i.WrapAsIntentChooser("");
Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_i.getObject()));
break; }
}
return "";
}
}
