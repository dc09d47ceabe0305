/*
 * Changes Android views at runtime: shadow, layout direction, caps on buttons, text size, tint and
 * cursor of edit fields, and the look and behaviour of vertical scrollbars. Most helpers reach
 * platform methods by name through JavaObject or Reflection wrappers, so a method the target view
 * lacks fails only when the helper is called. Clickable-state colors go through the shared support
 * object, which _process_globals must create first. The text-size reset walks a panel's child tree
 * recursively. Every helper returns an empty string.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.BA;

import ir.solleren.projectssupport.T8ProjectsSupport;

public class viewutils {
private static viewutils mostCurrent = new viewutils();
public static T8ProjectsSupport _t8projectssupport = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
/**
 * Always throws a RuntimeException instead of returning an instance.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Calls setShadowLayer on the wrapped view by reflection, passing radius, x offset, y offset and
 * color. This succeeds only for views that declare that method, such as TextView; for any other
 * view the reflective lookup fails.
 */
public static String  _addshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vv,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_vv.getObject());
_ref.RunMethod4("setShadowLayer", new Object[]{(Object)(_radius),_dx,_dy,(Object)(_shadowcolor)}, new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _forceltrsupportedforview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo2 = new anywheresoftware.b4j.object.JavaObject();
// _jo2 only reads the LAYOUT_DIRECTION constants from the View class.
_jo2.InitializeStatic("android.view.View");
// SDK_INT above 16 means API 17 or later, where View.setLayoutDirection exists. On older versions
// the view is left as it is and no error is raised.
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) {
_jo.setObject((android.view.View)(_v.getObject()));
_jo.RunMethod("setLayoutDirection", new Object[]{_jo2.GetField("LAYOUT_DIRECTION_LTR")});
}
return "";
}
public static String  _forcertlsupportedforview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo2 = new anywheresoftware.b4j.object.JavaObject();
_jo2.InitializeStatic("android.view.View");
// Uses the same version gate as the LTR helper; only the direction constant differs.
if (BA.ObjectToNumber(_jo.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) {
_jo.setObject((android.view.View)(_v.getObject()));
_jo.RunMethod("setLayoutDirection", new Object[]{_jo2.GetField("LAYOUT_DIRECTION_RTL")});
}
return "";
}
public static String  _process_globals() throws Exception{
// Creates the support instance that _setclickableviewstatescolor uses.
_t8projectssupport = new ir.solleren.projectssupport.T8ProjectsSupport();
return "";
}
public static String  _removeacbuttoncaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _btn) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// Compares the exact runtime class name, so subclasses of AppCompatButton and plain
// android.widget.Button are left unchanged.
if ((anywheresoftware.b4a.keywords.Common.GetType(_btn.getObject()).equals("androidx.appcompat.widget.AppCompatButton"))) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((androidx.appcompat.widget.AppCompatButton)(_btn.getObject()));
_jo.RunMethod("setAllCaps", new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
};
return "";
}
// undoes the user's font scale on every text view, descending into nested panels
public static String  _resetallviewesfontscale(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.Accessibility _acc = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _tv = null;
double _newfontsize = 0;
anywheresoftware.b4a.objects.SpinnerWrapper _spinner = null;
anywheresoftware.b4a.objects.EditTextWrapper _ed = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _ck = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
_acc = new anywheresoftware.b4a.objects.Accessibility();
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step8 = 1;
// Visits only the panel's direct children, and the recursion below handles deeper levels. An empty
// panel gives a limit of -1, so the loop body never runs.
final int limit8 = _pnl.getSize()-1;
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_vw.setObject(_pnl.Get(_i));
// A spinner is also a ViewGroup, so it is excluded here to reach its own branch, which rescales
// its text instead of recursing into its children.
if (_vw.getObjectOrNull() instanceof android.view.ViewGroup && !(_vw.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)) { 
_resetallviewesfontscale(_ba,(anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vw.getObject()))));}
 else if (_vw.getObjectOrNull() instanceof android.widget.TextView) { 
_tv = new anywheresoftware.b4a.objects.LabelWrapper();
_tv.setObject((android.widget.TextView)(_vw.getObject()));
// Dividing by the user's font scale cancels it: with a scale of 1.3, a size of 26 becomes 20. Each
// call divides the current size again, so a second call on the same tree shrinks text further.
_newfontsize = _tv.getTextSize()/(double)_acc.GetUserFontScale();
_tv.setTextSize((float) (_newfontsize));}
 else if (_vw.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spinner.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_vw.getObject()));
_newfontsize = _spinner.getTextSize()/(double)_acc.GetUserFontScale();
_spinner.setTextSize((float) (_newfontsize));}
 else if (_vw.getObjectOrNull() instanceof android.widget.EditText) { 
_ed = new anywheresoftware.b4a.objects.EditTextWrapper();
_ed.setObject((android.widget.EditText)(_vw.getObject()));
_newfontsize = _ed.getTextSize()/(double)_acc.GetUserFontScale();
_ed.setTextSize((float) (_newfontsize));}
 else if (_vw.getObjectOrNull() instanceof android.widget.Button) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(_vw.getObject()));
_newfontsize = _btn.getTextSize()/(double)_acc.GetUserFontScale();
_btn.setTextSize((float) (_newfontsize));}
 else if (_vw.getObjectOrNull() instanceof android.widget.CheckBox) { 
_ck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_ck.setObject((android.widget.CheckBox)(_vw.getObject()));
_newfontsize = _ck.getTextSize()/(double)_acc.GetUserFontScale();
_ck.setTextSize((float) (_newfontsize));}
 else if (_vw.getObjectOrNull() instanceof android.widget.RadioButton) { 
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb.setObject((android.widget.RadioButton)(_vw.getObject()));
_newfontsize = _rb.getTextSize()/(double)_acc.GetUserFontScale();
_rb.setTextSize((float) (_newfontsize));}
}
};
return "";
}
public static String  _setclickableviewstatescolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _enablecolor,int _disablecolor,int _touchcolor,int _hovercolor) throws Exception{
// Passes the raw view object and the four colors unchanged to the shared support object, so
// _process_globals must have run first.
_t8projectssupport.SetClickableViewStatesColor(_view.getObject(),_enablecolor,_disablecolor,_touchcolor,_hovercolor);
return "";
}
public static String  _setedittextbackgroundtintlist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _edittext,int _focuscolor,int _normalcolor) throws Exception{
int[][] _tintstatelist = null;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _colorstatelist = null;
anywheresoftware.b4j.object.JavaObject _viewcompat = null;
_tintstatelist = new int[2][];;
for (int i0 = 0; i0 < 2; i0++) {
_tintstatelist[i0] = new int[1];
}
;
// ColorStateList uses the first row whose states all match, so row order matters. A focused view
// gets _focuscolor, and any other enabled view gets _normalcolor.
_tintstatelist[(int) (0)][(int) (0)] = (int) (android.R.attr.state_focused);
_tintstatelist[(int) (1)][(int) (0)] = (int) (android.R.attr.state_enabled);
_colors = new int[]{_focuscolor,_normalcolor};
_colorstatelist = new anywheresoftware.b4j.object.JavaObject();
_colorstatelist.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_tintstatelist),(Object)(_colors)});
_viewcompat = new anywheresoftware.b4j.object.JavaObject();
// ViewCompat applies the tint on API levels that lack View.setBackgroundTintList as well as on
// newer ones.
_viewcompat.InitializeStatic("androidx.core.view.ViewCompat");
_viewcompat.RunMethod("setBackgroundTintList", new Object[]{(Object)(_edittext.getObject()),_colorstatelist.getObject()});
return "";
}
public static String  _setedittextcursorvisible(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edittext,boolean _visibility) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.widget.EditText)(_edittext.getObject()));
// Shows or hides only the text cursor; the text and the focus are unaffected.
_jo.RunMethod("setCursorVisible", new Object[]{(Object)(_visibility)});
return "";
}
// reaches the scrollbar drawable through the view's private scroll cache
public static String  _setverticalscrollbarcolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cb = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_sv.getObject());
// Each step replaces the reflection target with a field of the previous one. If the view has not
// created its scroll cache yet, the target becomes null and the next field read fails.
_ref.Target = _ref.GetField("mScrollCache");
_ref.Target = _ref.GetField("scrollBar");
_cb = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The drawable gets the given color and a 5 dip corner radius, converted to pixels for the current
// screen density.
_cb.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Replaces only the vertical thumb; the track drawable is left as it was.
_ref.RunMethod4("setVerticalThumbDrawable", new Object[]{_cb.getObject()}, new String[]{"android.graphics.drawable.Drawable"});
return "";
}
public static String  _setverticalscrollbarenabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _scroll,boolean _enable) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_scroll.getObject()));
// Turns off drawing of the vertical scrollbar only; the view can still scroll.
_jo.RunMethod("setVerticalScrollBarEnabled", new Object[]{(Object)(_enable)});
return "";
}
public static String  _setverticalscrollbarfadingedgeenabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _scroll,boolean _enable) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_scroll.getObject()));
// Toggles the vertical fading edge, the faded strip at the top and bottom of scrollable content,
// not the scrollbar itself.
_jo.RunMethod("setVerticalFadingEdgeEnabled", new Object[]{(Object)(_enable)});
return "";
}
public static String  _setverticalscrollbarposition(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _scroll,int _pos) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_scroll.getObject()));
// _pos is passed straight through and is expected to be one of View's SCROLLBAR_POSITION
// constants.
_jo.RunMethod("setVerticalScrollbarPosition", new Object[]{(Object)(_pos)});
return "";
}
public static String  _setverticalscrollbarstyle(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _scroll,int _style) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_scroll.getObject()));
// _style is expected to be one of View's SCROLLBARS style constants, such as
// SCROLLBARS_INSIDE_OVERLAY, and it applies to both scrollbars of the view.
_jo.RunMethod("setScrollBarStyle", new Object[]{(Object)(_style)});
return "";
}
}
