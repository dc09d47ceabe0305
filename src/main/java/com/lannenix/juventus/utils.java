package com.lannenix.juventus;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import ir.sybebex.cmtoolbar.cmcommoncodes;
import ir.solleren.projects.colorutils;
import ir.solleren.projects.htmlcolors;
import ir.solleren.projects.materialcolors;
import ir.solleren.projects.projectconfig;
import ir.solleren.projects.projectutils;
import ir.solleren.projects.securityutils;
import ir.solleren.projects.textutils;
import ir.solleren.projects.viewutils;

/**
 * Code module of the app's shared helpers: its fonts, its strings in the chosen language, and
 * device checks.
 */
public class utils {
private static utils mostCurrent = new utils();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public anywheresoftware.b4a.keywords.Common __c = null;
public static TypefaceWrapper _diodrumarabic_bold = null;
public static TypefaceWrapper _vazir_medium_fd = null;
public static TypefaceWrapper _azarmehr = null;
public static String _fontname = "";
public cmcommoncodes _cmcommoncodes = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
public viewutils _viewutils = null;
public com.lannenix.juventus.main _main = null;
public com.lannenix.juventus.home _home = null;
public com.lannenix.juventus.starter _starter = null;
public com.lannenix.juventus.newpic _newpic = null;
public com.lannenix.juventus.imageviewer _imageviewer = null;
public com.lannenix.juventus.imageviewernew _imageviewernew = null;
public com.lannenix.juventus.privacyactivity _privacyactivity = null;
/**
 * Creates the folder the image viewers save pictures into.
 */
public static String  _createdefaultfolders(BA _ba) throws Exception{
new java.io.File(Common.File.getDirRootExternal(),home._imagespath).mkdirs();
return "";
}
/**
 * Draws one glyph of the Material Icons font, _size dip high, into a bitmap drawable (menu icons).
 */
public static BitmapDrawable  _fonttodrawable(BA _ba,String _text,float _size,int _color) throws Exception{
Paint _paint = null;
Bitmap _bmp = null;
BitmapDrawable _bd = null;
int _px = 0;
_px = Common.DipToCurrent((int) (_size));
_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
_paint.setTypeface(Common.Typeface.getMATERIALICONS());
_paint.setTextSize(_px);
_paint.setColor(_color);
_paint.setTextAlign(Paint.Align.CENTER);
_bmp = Bitmap.createBitmap(_px,_px,Bitmap.Config.ARGB_8888);
// The baseline is placed so that the glyph's box is centred vertically.
new Canvas(_bmp).drawText(_text,_px/2f,_px/2f-(_paint.descent()+_paint.ascent())/2f,_paint);
_bd = new BitmapDrawable();
_bd.Initialize(_bmp);
return _bd;
}
/**
 * Network type of the active connection (ConnectivityManager.TYPE_*, 1 is Wi-Fi), or -1 when
 * there is none.
 */
public static int  _getactivenetwork(BA _ba) throws Exception{
NetworkInfo _info = null;
_info = ((ConnectivityManager) BA.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
if (_info == null) {
return (int) (-1);}
return _info.getType();
}
/**
 * Height of a smart banner on this screen: 32dip up to 400dip of screen height, 50dip up to
 * 720dip, else 90dip.
 */
public static int  _getadviewheight(BA _ba) throws Exception{
android.util.DisplayMetrics _dm = null;
float _heightdip = 0f;
_dm = BA.applicationContext.getResources().getDisplayMetrics();
_heightdip = _dm.heightPixels/_dm.density;
if (_heightdip<=400) {
return Common.DipToCurrent((int) (32));}
if (_heightdip<=720) {
return Common.DipToCurrent((int) (50));}
return Common.DipToCurrent((int) (90));
}
/**
 * The device's own language ("en", "fa"...), not the one the app switched its resources to.
 */
public static String  _getdevicelanguage(BA _ba) throws Exception{
return Resources.getSystem().getConfiguration().locale.getLanguage();
}
public static CSBuilder  _getdialogstyledtext(BA _ba,String _text,int _size,int _color,TypefaceWrapper _font) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Typeface((Typeface)(_font.getObject())).Size(_size).Color(_color).Append(BA.ObjectToCharSequence(_text)).PopAll();
return _cs;
}
public static String  _getpackagename(BA _ba) throws Exception{
return B4AApplication.getPackageName();
}
/**
 * The string resource named _key, in the language last set by _setresourceslocale.
 */
public static String  _getstring(BA _ba,String _key) throws Exception{
Resources _res = null;
_res = BA.applicationContext.getResources();
return _res.getString(_res.getIdentifier(_key,"string",B4AApplication.getPackageName()));
}
/**
 * True when the device clock is set to Iran's time zone (UTC+3:30).
 */
public static boolean  _isirantarget30(BA _ba) throws Exception{
return java.util.TimeZone.getDefault().getRawOffset()==(3*60+30)*60*1000;
}
public static String  _process_globals() throws Exception{
_fontname = "vazir_medium_fd.ttf";
_diodrumarabic_bold = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("diodrumarabic_bold.ttf"));
_vazir_medium_fd = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(_fontname));
_azarmehr = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("azarmehr.ttf"));
return "";
}
/**
 * Switches the application's resources, and with them _getstring, to the language _language.
 */
public static String  _setresourceslocale(BA _ba,String _language) throws Exception{
java.util.Locale _locale = null;
Resources _res = null;
Configuration _conf = null;
_locale = new java.util.Locale(_language);
java.util.Locale.setDefault(_locale);
_res = BA.applicationContext.getResources();
_conf = new Configuration(_res.getConfiguration());
_conf.setLocale(_locale);
_res.updateConfiguration(_conf,_res.getDisplayMetrics());
return "";
}
}
