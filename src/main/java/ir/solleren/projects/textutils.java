/*
 * Code module of stateless static helpers for views and text: _setpadding reaches the View's own
 * setPadding through a JavaObject, and _sharetext builds a SEND intent, wraps it in a chooser and
 * starts it. Its process globals hold nothing.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.BA;

public class textutils {
private static textutils mostCurrent = new textutils();
public anywheresoftware.b4a.keywords.Common __c = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
public viewutils _viewutils = null;
public static Object getObject() {
		// A code module has no instance object to return, so every call throws.
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Padding in pixels, in the order left, top, right, bottom.
 */
public static String  _setpadding(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_v.getObject()));
// The four values are boxed into an Object array in the order setPadding takes them.
_jo.RunMethod("setPadding", new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
/**
 * Offers _text as plain text to the apps that can send it, through a chooser titled "Choose".
 */
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_text));
// Wrapping makes the system show its app picker each time instead of a default handler.
_in.WrapAsIntentChooser("Choose");
// Starts through the caller's process BA when it has one, else through the BA passed in.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA!=null?_ba.processBA:_ba,(Object)(_in.getObject()));
return "";
}
}
