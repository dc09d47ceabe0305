/*
 * Keeps app preferences as one key/value map saved to a file in the app's external "AppData"
 * folder. A small "__config" file names the active preferences file. The static map is loaded the
 * first time it is needed, and the typed read methods convert values with the BA helpers, with or
 * without a default. Each write puts one key into the cached map, saves the whole file again and
 * reloads it. _process_globals must run first, because _rp and _preferencesmap stay null until
 * then and every method uses them.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class projectconfig {
	private static projectconfig mostCurrent = new projectconfig();
	/**
	 * Used only to find the external "AppData" folder that every file path here resolves against.
	 */
	public static RuntimePermissions _rp = null;
	/**
	 * Shared cache for all reads and writes. _refreshmap can replace it with a new object, so a
	 * reference a caller got earlier from _getpreferencesasmap may no longer be the live map.
	 */
	public static Map _preferencesmap = null;
	public Common __c = null;
	public projectutils _projectutils = null;
	public materialcolors _materialcolors = null;
	public htmlcolors _htmlcolors = null;
	public textutils _textutils = null;
	public colorutils _colorutils = null;
	public securityutils _securityutils = null;
	public viewutils _viewutils = null;

	public projectconfig() {
	}
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * The whole map overwrites the file, and the file name is resolved again at write time, so a
	 * _setfilename call made after the last load sends this write to the new file. The reload that
	 * follows makes the cache match exactly what was saved.
	 */
	public static String  _flush(BA _ba,Map _map) throws Exception{
File.WriteMap(_rp.GetSafeDirDefaultExternal("AppData"),_readfilename(_ba),_map);
_refreshmap(_ba);
return "";
}
public static Map  _getpreferencesasmap(BA _ba) throws Exception{
// Lazily load the preferences file on first access.
if (!_preferencesmap.IsInitialized()) { 
_refreshmap(_ba);}
return _preferencesmap;
}
public static boolean  _isconfigfileexists(BA _ba) throws Exception{
return File.Exists(_rp.GetSafeDirDefaultExternal("AppData"),_readfilename(_ba));
}
/**
 * Must run before any other method here, since all of them dereference these two fields.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
_preferencesmap = new Map();
return "";
}
/**
 * The variants without a default pass whatever Get returns for a missing key straight to the
 * converter. Use the "2" variants when a key may be absent.
 */
public static boolean  _readboolean(BA _ba,Object _key) throws Exception{
return BA.ObjectToBoolean(_getpreferencesasmap(_ba).Get(_key));
}
public static boolean  _readboolean2(BA _ba,Object _key,boolean _defaultvalue) throws Exception{
// GetDefault uses the default only when the key is absent. A stored value of another type is still
// converted, so a stored string "true" reads as true.
return BA.ObjectToBoolean(_getpreferencesasmap(_ba).GetDefault(_key,(Object)(_defaultvalue)));
}
public static double  _readdouble(BA _ba,Object _key) throws Exception{
return BA.ObjectToNumber(_getpreferencesasmap(_ba).Get(_key));
}
public static double  _readdouble2(BA _ba,Object _key,double _defaultvalue) throws Exception{
return BA.ObjectToNumber(_getpreferencesasmap(_ba).GetDefault(_key,(Object)(_defaultvalue)));
}
public static String  _readfilename(BA _ba) throws Exception{
// The "__config" file, when present, holds the name of the active preferences file.
if (File.Exists(_rp.GetSafeDirDefaultExternal("AppData"),"__config")) { 
// The file's whole contents are used as the file name, with no trimming.
return File.ReadString(_rp.GetSafeDirDefaultExternal("AppData"),"__config");
 }
return "__DefaultConfig";
}
public static float  _readfloat(BA _ba,Object _key) throws Exception{
// Narrowed from double to float, so very precise stored values lose digits.
return (float) (BA.ObjectToNumber(_getpreferencesasmap(_ba).Get(_key)));
}
public static float  _readfloat2(BA _ba,Object _key,float _defaultvalue) throws Exception{
return (float) (BA.ObjectToNumber(_getpreferencesasmap(_ba).GetDefault(_key,(Object)(_defaultvalue))));
}
public static int  _readint(BA _ba,Object _key) throws Exception{
// The cast truncates toward zero: a stored 2.9 reads as 2, and -2.9 reads as -2.
return (int) (BA.ObjectToNumber(_getpreferencesasmap(_ba).Get(_key)));
}
public static int  _readint2(BA _ba,Object _key,int _defaultvalue) throws Exception{
return (int) (BA.ObjectToNumber(_getpreferencesasmap(_ba).GetDefault(_key,(Object)(_defaultvalue))));
}
public static long  _readlong(BA _ba,Object _key) throws Exception{
return BA.ObjectToLongNumber(_getpreferencesasmap(_ba).Get(_key));
}
public static long  _readlong2(BA _ba,Object _key,long _defaultvalue) throws Exception{
return BA.ObjectToLongNumber(_getpreferencesasmap(_ba).GetDefault(_key,(Object)(_defaultvalue)));
}
public static Object  _readobject(BA _ba,Object _key) throws Exception{
return _getpreferencesasmap(_ba).Get(_key);
}
public static Object  _readobject2(BA _ba,Object _key,Object _defaultvalue) throws Exception{
return _getpreferencesasmap(_ba).GetDefault(_key,_defaultvalue);
}
public static String  _readstring(BA _ba,Object _key) throws Exception{
return BA.ObjectToString(_getpreferencesasmap(_ba).Get(_key));
}
public static String  _readstring2(BA _ba,Object _key,String _defaultvalue) throws Exception{
return BA.ObjectToString(_getpreferencesasmap(_ba).GetDefault(_key,(Object)(_defaultvalue)));
}
public static String  _refreshmap(BA _ba) throws Exception{
// No file yet (a clean install): start from an empty map, which the first write then saves.
if (Common.Not(_isconfigfileexists(_ba))) { _preferencesmap.Initialize(); return ""; }
// ReadMap builds a new Map, which replaces the cached object rather than filling it in place.
_preferencesmap = File.ReadMap(_rp.GetSafeDirDefaultExternal("AppData"),_readfilename(_ba));
return "";
}
public static String  _setfilename(BA _ba,String _name) throws Exception{
// This only changes the pointer and does not reload the cache. Until the next _refreshmap, reads
// still return the old file's data, and the next write saves that old data, plus the new key, into
// the newly named file.
File.WriteString(_rp.GetSafeDirDefaultExternal("AppData"),"__config",_name);
return "";
}
public static String  _writekeyvalue(BA _ba,Object _key,Object _value) throws Exception{
Map _m = null;
_m = new Map();
_m = _getpreferencesasmap(_ba);
// The key is put into the shared cached map itself. Each call then rewrites the entire file, so
// storing ten keys means ten full writes.
_m.Put(_key,_value);
_flush(_ba,_m);
return "";
}
}
