/*
 * Supplies static helpers for password generation, a device identifier and an MD5 digest of text.
 * Most of them hand the work to one shared support object that _process_globals creates, so that
 * method must run first or those calls hit a null reference. The configurable password generator
 * builds a character pool from the chosen groups and draws from it once for each position.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.BA;

import ir.solleren.projectssupport.T8ProjectsSupport;

public class securityutils {
private static securityutils mostCurrent = new securityutils();
public static T8ProjectsSupport _t8projectssupport = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public viewutils _viewutils = null;
/**
 * Always throws a RuntimeException instead of returning an instance.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _generaterandompassword(anywheresoftware.b4a.BA _ba,int _length) throws Exception{
return _t8projectssupport.GenerateRandomPassword(_length);
}
/**
 * The pool size is the sum of the enabled groups: numbers plus lowercase give 10 + 26 = 36 choices
 * per character, and all four give 74. With every flag false the pool is empty, so nextInt(0)
 * throws IllegalArgumentException at the first character. A length of zero or less returns an
 * empty string.
 */
public static String  _generaterandompassword2(anywheresoftware.b4a.BA _ba,int _length,boolean _usenumbers,boolean _useletterslower,boolean _useletterscaptial,boolean _usesymbols) throws Exception{
String[] _lettersupper = null;
String[] _lettersloweer = null;
String[] _numbers = null;
String[] _symbols = null;
anywheresoftware.b4a.objects.collections.List _passschars = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _randompass = null;
java.security.SecureRandom _rnd = null;
int _i = 0;
_lettersupper = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
_lettersloweer = new String[]{"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
_numbers = new String[]{"0","1","2","3","4","5","6","7","8","9"};
_symbols = new String[]{"@","$","%","&","?","#","!","*","+","-",";","_"};
_passschars = new anywheresoftware.b4a.objects.collections.List();
_passschars.Initialize();
if (_usenumbers) { 
_passschars.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_numbers));};
if (_useletterslower) { 
_passschars.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_lettersloweer));};
if (_useletterscaptial) { 
_passschars.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_lettersupper));};
if (_usesymbols) { 
_passschars.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_symbols));};
_randompass = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_randompass.Initialize();
// passwords are secrets, so pick characters with a cryptographic generator
_rnd = new java.security.SecureRandom();
{
final int step19 = 1;
final int limit19 = _length;
// Counts from 1 to _length inclusive, so exactly _length characters are appended. Each is drawn
// independently, so characters can repeat and an enabled group may not appear at all.
for (_i = (int) (1) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
_randompass.Append(BA.ObjectToString(_passschars.Get(_rnd.nextInt(_passschars.getSize()))));
}
};
return BA.ObjectToString(_randompass);
}
public static String  _getdeviceuniqueid(anywheresoftware.b4a.BA _ba) throws Exception{
// Passes the process-level BA when the caller's BA has one, and otherwise the BA that was given.
return _t8projectssupport.GetDeviceUniqueID((_ba.processBA != null ? _ba.processBA : _ba));
}
public static String  _getdeviceuniqueidmethod(anywheresoftware.b4a.BA _ba) throws Exception{
// Reads a static field, so unlike the other helpers it does not need _process_globals to have run.
return T8ProjectsSupport.idmethod;
}
public static String  _process_globals() throws Exception{
// Creates the instance that the delegating helpers share; calling this again replaces it.
_t8projectssupport = new ir.solleren.projectssupport.T8ProjectsSupport();
return "";
}
public static String  _tomd5(anywheresoftware.b4a.BA _ba,String _textctextstring) throws Exception{
return _t8projectssupport.ToMD5(_textctextstring);
}
}
