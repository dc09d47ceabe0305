/*
 * Static view-styling helpers for B4A layouts, each taking the caller's BA and returning an empty
 * string. They reach platform and AppCompat methods by name through JavaObject or Reflection, so a
 * misspelled method or missing drawable fails only at run time. The calls share no state and can
 * be made in any order.
 */
package ir.sybebex.cmtoolbar;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.ACCheckBoxWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.solleren.projects.colorutils;
import ir.solleren.projects.materialcolors;
import ir.solleren.projects.projectconfig;
import ir.solleren.projects.projectutils;
import ir.solleren.projects.securityutils;
import ir.solleren.projects.textutils;
import ir.solleren.projects.viewutils;

public class cmcommoncodes{
private static cmcommoncodes mostCurrent = new cmcommoncodes();
/**
 * A code module has no wrapped object, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
public viewutils _viewutils = null;
public static String  _addclickeffect(BA _ba,ConcreteViewWrapper _view,int _id1,int _id2) throws Exception{
AppCompatBase _app = null;
 _app = new AppCompatBase();
 _app.SetClickEffect(_ba,_view.getObject(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _ellipsizeendandsingleline(BA _ba,Object _obj,boolean _ellipsizeend,boolean _singleline) throws Exception{
JavaObject _jo = null;
 _jo = new JavaObject();
 _jo.setObject(_obj);
 // setEllipsize is called only when asked, otherwise the view keeps its current setting;
 // setSingleLine is applied every time.
 if (_ellipsizeend==anywheresoftware.b4a.keywords.Common.True) { 
 _jo.RunMethod("setEllipsize",new Object[]{(Object)("END")});
 };
 _jo.RunMethod("setSingleLine",new Object[]{(Object)(_singleline)});
return "";
}
public static String  _setcheckboxcolor(BA _ba,ACCheckBoxWrapper _chk,int _checked,int _enabled,int _disabled) throws Exception{
int[][] _states = null;
int[] _colors = null;
JavaObject _jscl = null;
JavaObject _jo = null;
// Each of the three state rows holds a single attribute.
_states = new int[(int) (3)][];
{
int d0 = _states.length;
int d1 = (int) (1);
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[d1];
}
}
;
// ColorStateList uses the first row that matches, so a checked but disabled box matches row 0 and
// takes the checked colour; the negated attribute in row 2 means not enabled.
_states[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_states[(int) (2)][(int) (0)] = -android.R.attr.state_enabled;
_colors = new int[]{_checked,_enabled,_disabled};
_jscl = new JavaObject();
_jscl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_chk.getObject()));
_jo.RunMethod("setSupportButtonTintList",new Object[]{_jscl.getObject()});
return "";
}
public static String  _setninepatchdrawable(BA _ba,ConcreteViewWrapper _view,String _drawablename) throws Exception{
Reflection _r = null;
int _rid = 0;
_r = new Reflection();
// Resolve the drawable id from the application's R$drawable class by name
_rid = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawablename)));
// Uses the process-level BA when present so the resources come from the application context.
_r.Target = _r.GetContext(_ba.processBA!=null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getResources");
// The id goes in as a string with the type java.lang.int, which RunMethod2 converts to the int
// argument of getDrawable.
_view.setBackground((Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_rid),"java.lang.int")));
return "";
}
public static String  _setscrollviewproperties(BA _ba,ScrollViewWrapper _sv,int _barpos,boolean _fadingedg,int _verticalscrollcolor) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject((java.lang.Object)(_sv.getObject()));
// The boolean turns the vertical scroll bar on or off; the position then takes a View constant, 0
// default, 1 left, 2 right.
_jo.RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(_fadingedg)});
_jo.RunMethod("setVerticalScrollbarPosition",new Object[]{(Object)(_barpos)});
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
