/*
 * Runs the app's launch screen: it builds a splash layout in code, checks for a network
 * connection, tries to show an app-open ad and then starts the `home` activity and finishes
 * itself. Android lifecycle calls become named events on the shared `processBA`, which reach the
 * underscore-prefixed static handlers such as `_activity_create`, `_timer_tick` and the
 * `_appopenad_*` callbacks. Creation has two phases: onCreate installs a `BALayout`,
 * `WaitForLayout` polls until it has a size, and only then are the globals set up and
 * activity_create raised. A one-second `_timer` counting in `_tick` takes over if no ad callback
 * ends the splash.
 */
package com.lannenix.juventus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import de.amberhome.materialdialogs.MaterialDialogsActivity;

import ir.sybebex.cmtoolbar.cmcommoncodes;
import ir.solleren.projects.colorutils;
import ir.solleren.projects.htmlcolors;
import ir.solleren.projects.materialcolors;
import ir.solleren.projects.projectconfig;
import ir.solleren.projects.projectutils;
import ir.solleren.projects.securityutils;
import ir.solleren.projects.textutils;
import ir.solleren.projects.viewutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each instance owns an activity-level BA in `activityBA`, while the static fields hold
 * process-wide state that outlives any single instance.
 */
public class main extends MaterialDialogsActivity implements B4AActivity
{
    /**
     * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
     * in onPause unless `dontPause` is set; the static handlers below reach views through it, so
     * they act on whichever instance is current.
     */
    public static main mostCurrent;
    /**
     * True once WaitForLayout has seen a non-zero width. Each onCreate resets it, so the poll runs
     * again for the new instance.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as the first-time flag. It is true only for the first create in
     * the process and is cleared right after that event.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's process globals are set up once per
     * process.
     */
    private static boolean processGlobalsRun;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that was paused without finishing. The next onCreate finishes it
     * so that two instances don't coexist; the weak reference keeps this static field from holding
     * a dead activity alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps `mostCurrent`.
     */
    public static boolean dontPause;
    /**
     * Process-wide BA created by the first onCreate and reused by every later instance; all event
     * raising goes through it.
     */
    public static BA processBA;
    BALayout layout;
    ActivityWrapper _activity;
    /**
     * Caches whether an activity_keypress handler exists. It stays null until the first key press,
     * then holds the result of a single lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first create in the process builds processBA and records the display density for
        // layout scaling. Later creates instead finish any stale instance left in `previousOne`.
        if (processBA == null)
        {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lannenix.juventus", "com.lannenix.juventus.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);

        }
        else if (previousOne != null)
        {
            Activity p = previousOne.get();
            if (p != null && p != this)
            {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The process is marked paused until afterFirstLayout clears the flag, so nothing treats
        // this instance as running before its views exist. The old activity BA link is dropped
        // until the new one is made.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // A fresh poller is made for this instance. It is posted here only when the starter helper
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

    }
    /**
     * Polls every 5 ms until the layout has a width, then hands control to afterFirstLayout on the
     * current instance. It quits if that step already ran or no instance is current.
     */
    static class WaitForLayout implements Runnable
    {
        public void run()
        {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            // A width of 0 means the first layout pass has not happened yet, so the poller tries
            // again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0)
            {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size, so later view placement works against
            // fixed dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout()
    {
        // A newer instance may have taken over during the wait. Only the current one carries on
        // with setup.
        if (this != mostCurrent)
            return;
		activityBA = new BA(this, layout, processBA, "com.lannenix.juventus", "com.lannenix.juventus.main");
        
        // The new activity BA is published weakly through the shared process BA. `lastId` is reset
        // so that view ids start again for this instance.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the framework receives a SHELL event (first time only) and a CREATE event,
        // and the activity wrapper is bound again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lannenix.juventus.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals run first (once per process), then `_globals`
        // constructs the view fields, then activity_create initialises and uses those fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or been replaced by a new instance; in
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invalidating the menu by reflection makes the system call onCreateOptionsMenu again, so
        // items added through addMenuItem during activity_create get shown. The call is made only
        // from API 11 on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				}
        }
    }

	
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use. When no item is ever added it stays null, and
		// onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when a handler for the home
            // click exists. Any failure is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar get setShowAsAction called with 1 through reflection,
                    // and only on API 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its event name in lower case (using BA.cul) with `_click` appended.
			// For example, an eventName of `Share` raises `share_click`.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the item id the code maps to activity_actionbarhomeclick; every other item gets the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored, and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and it carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Hooks get the first chance at the key. Otherwise, when an activity_keypress handler exists,
     * the key goes to it and its result decides whether the key is consumed.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key returns true at once and the handler runs on a later
            // message. Back is therefore consumed now, and any finish happens after the handler
            // returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                if (hkd.runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A handler result of null or true consumes the key. False on the back key finishes the
         * activity; false on any other key lets onKeyDown fall through to the default.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }

    }
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// The caching and the null-or-true rule are the same as for key down. A false result never
		// finishes here; the key just passes to the default.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before the first layout finished, or on an instance that is no
        // longer current, does nothing beyond the super call.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The pause event carries whether the activity is finishing. `_activity_pause` reads this
        // as its user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause off, the process is marked paused and mostCurrent is cleared. Static
        // handlers and isAnyActivityVisible then see no current main instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current again before the resume message is posted.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted so that activity_resume runs after onResume returns. It holds the activity weakly and
     * does nothing if another instance became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook receives only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the globals event, which `_globals` handles by constructing this instance's view
        // fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one permission-result event per permission, each carrying the name and true when
        // its grant result is 0. The loop relies on both arrays having the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], (Object)(grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Tick count of the fallback timer. It is reset to 0 by `_globals` and again after the eighth
 * tick.
 */
public static int _tick = 0;
/**
 * Process-wide timer created once by `_process_globals` and initialised with a 1000 ms interval
 * during activity_create. Its event name Timer routes ticks to `_timer_tick`.
 */
public static anywheresoftware.b4a.objects.Timer _timer = null;
public ir.lorlaren.lottie.Mellalix_LottieAnimationView _lottie = null;
public anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
/**
 * `_lin` holds the centred icon, `_linear` the bottom column, and `_hlinear` the icon-and-retry
 * row that is shown only when offline.
 */
public ir.mellalix.Mellalix_LinearLayout _lin = null;
public ir.mellalix.Mellalix_LinearLayout _linear = null;
public ir.lorlaren.material.x.Label _lbl = null;
public ir.mellalix.Mellalix_LinearLayout _hlinear = null;
public com.khaan.googleadssdk.AppOpenAdWrapper _appopenad = null;
public com.adivery.b4a.Adivery _adivery = null;
/**
 * `_lblloading` shows the preparing text on the online path, while `_lbl` holds the no-connection
 * text.
 */
public ir.lorlaren.material.x.Label _lblloading = null;
public de.amberhome.objects.appcompat.ACFlatButtonWrapper _btnretry = null;
public cmcommoncodes _cmcommoncodes = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
public viewutils _viewutils = null;
public com.lannenix.juventus.home _home = null;
public com.lannenix.juventus.starter _starter = null;
public com.lannenix.juventus.newpic _newpic = null;
public com.lannenix.juventus.imageviewer _imageviewer = null;
public com.lannenix.juventus.imageviewernew _imageviewernew = null;
public com.lannenix.juventus.utils _utils = null;
public com.lannenix.juventus.privacyactivity _privacyactivity = null;

/**
 * Returns true when any of the six listed activities has a current instance, checked through each
 * one's static mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (home.mostCurrent != null);
vis = vis | (newpic.mostCurrent != null);
vis = vis | (imageviewer.mostCurrent != null);
vis = vis | (imageviewernew.mostCurrent != null);
vis = vis | (privacyactivity.mostCurrent != null);
return vis;}
/**
 * Wraps the body in a resumable sub so that its Sleep calls can return to the message loop and
 * continue later.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each `state` value is one step. Sleep stores the next state and returns, and the framework calls
 * resume again to continue. catchState 21 sends any exception from the body to step 21, which logs
 * the message and ends; catchState 0 means the exception is rethrown.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
/**
 * parent is passed as null, yet `parent.mostCurrent` still works, because Java reads a static
 * field through the declared type without dereferencing the reference.
 */
public ResumableSub_Activity_Create(com.lannenix.juventus.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.lannenix.juventus.main parent;
boolean _firsttime;
ir.mellalix.Mellalix_RelativeLayout _rl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _instacatch = null;
int _height = 0;
ir.lorlaren.material.x.Label _ico = null;
ir.mellalix.Mellalix_LinearLayout _hl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _logomade = null;
ir.lorlaren.material.x.Label _lblmade = null;
anywheresoftware.b4j.object.JavaObject _j = null;
int _infinite = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 21;
// The timer is initialised here but is enabled only in step 9, when an ad is requested.
main._timer.Initialize(processBA,"Timer",(long) (1000));
parent.mostCurrent._analytics.Initialize();
parent.mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"walp2.jpg").getObject()));
_rl = new ir.mellalix.Mellalix_RelativeLayout();
_rl.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._activity.AddView((android.view.View)(_rl.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
parent.mostCurrent._lin = new ir.mellalix.Mellalix_LinearLayout();
parent.mostCurrent._lin.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._lin.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._lin.setOrientation(parent.mostCurrent._lin.VERTICAL);
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(parent.mostCurrent.activityBA,"");
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_instacatch = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_instacatch = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png");
_image.setBitmap(_instacatch.getObject());
// Keep the icon's aspect ratio at 35% of the screen width
_height = (int) (((double) _instacatch.getHeight()/_instacatch.getWidth())*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
// Worked example for the icon size: a 512×256 icon on a 1080 px wide screen gets a 378 px wide
// slot, and its height is 0.5×378 = 189 px.
parent.mostCurrent._lin.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_image.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),_height);
_rl.AddView2((android.view.View)(parent.mostCurrent._lin.getObject()),(int) (-1),(int) (-2));
_rl.CenterInParent((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._lin.getObject()))));
parent.mostCurrent._lin.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_image.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),(int) (0));
parent.mostCurrent._linear = new ir.mellalix.Mellalix_LinearLayout();
parent.mostCurrent._linear.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._linear.setOrientation(parent.mostCurrent._linear.VERTICAL);
parent.mostCurrent._linear.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_rl.AddView2((android.view.View)(parent.mostCurrent._linear.getObject()),(int) (-1),(int) (-2));
parent.mostCurrent._lbl.Initialize(processBA,"");
parent.mostCurrent._lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._lbl.setText(BA.ObjectToCharSequence(parent.mostCurrent._utils._getstring(mostCurrent.activityBA,"internet")));
parent.mostCurrent._lbl.setTypeface((android.graphics.Typeface)(parent.mostCurrent._utils._vazir_medium_fd.getObject()));
parent.mostCurrent._lbl.setTextSize((float) (16));
parent.mostCurrent._linear.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._lbl.getObject()))),(int) (-1),(int) (-2));
// The no-connection text and the retry row start hidden. Step 18 and the retry sub are what reveal
// them.
parent.mostCurrent._lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._hlinear.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._hlinear.setOrientation(parent.mostCurrent._hlinear.HORIZONTAL);
parent.mostCurrent._hlinear.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ico = new ir.lorlaren.material.x.Label();
_ico.Initialize(processBA,"");
_ico.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_ico.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe042))));
// The event prefix btnRetry routes clicks to `_btnretry_click`.
parent.mostCurrent._btnretry.Initialize(mostCurrent.activityBA,"btnRetry");
parent.mostCurrent._btnretry.setText(BA.ObjectToCharSequence(parent.mostCurrent._utils._getstring(mostCurrent.activityBA,"retry")));
parent.mostCurrent._btnretry.setTypeface((android.graphics.Typeface)(parent.mostCurrent._utils._diodrumarabic_bold.getObject()));
_ico.setTextSize((float) (22));
parent.mostCurrent._linear.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._hlinear.getObject()))),(int) (-2),(int) (-2));
parent.mostCurrent._hlinear.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_ico.getObject()))),(int) (-2),(int) (-2));
parent.mostCurrent._hlinear.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._btnretry.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (-2));
parent.mostCurrent._hlinear.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_ico.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (0),(int) (0));
// The negative left margin pulls the button 25 dip back toward the icon, so the two sit close
// together.
parent.mostCurrent._hlinear.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._btnretry.getObject()))),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (0),(int) (0),(int) (0));
parent.mostCurrent._lottie.Initialize(mostCurrent.activityBA,"Lottie");
parent.mostCurrent._linear.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._lottie.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
parent.mostCurrent._lblloading.Initialize(processBA,"");
parent.mostCurrent._lblloading.setTypeface((android.graphics.Typeface)(parent.mostCurrent._utils._vazir_medium_fd.getObject()));
parent.mostCurrent._lblloading.setText(BA.ObjectToCharSequence(parent.mostCurrent._utils._getstring(mostCurrent.activityBA,"preparing")));
parent.mostCurrent._lblloading.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._linear.AddView((android.view.View)(parent.mostCurrent._lblloading.getObject()));
parent.mostCurrent._linear.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._lblloading.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (0));
_hl = new ir.mellalix.Mellalix_LinearLayout();
_hl.Initialize(parent.mostCurrent.activityBA,"");
_hl.setOrientation(_hl.HORIZONTAL);
_hl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_logomade = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logomade.Initialize(parent.mostCurrent.activityBA,"");
_logomade.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_logomade.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
_lblmade = new ir.lorlaren.material.x.Label();
_lblmade.Initialize(processBA,"");
_lblmade.setTypeface((android.graphics.Typeface)(parent.mostCurrent._utils._diodrumarabic_bold.getObject()));
_lblmade.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblmade.setText(BA.ObjectToCharSequence("MADE BY NORTHWIND"));
_lblmade.setTextSize((float) (12));
_hl.AddView2((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_logomade.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_hl.AddView((android.view.View)(_lblmade.getObject()));
_hl.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_lblmade.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0),(int) (0));
parent.mostCurrent._linear.AddView((android.view.View)(_hl.getObject()));
parent.mostCurrent._linear.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_hl.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (0),(int) (0));
parent.mostCurrent._lblloading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblmade.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_ico.setTextColor((int) (0xff2a41cb));
// The animation is read from the assets folder and starts playing before the repeat setting below
// is applied.
parent.mostCurrent._lottie.SetAnimation(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading_splash.json").getObject(), "loading_splash");
parent.mostCurrent._lottie.PlayAnimation();
// Loop the loading animation forever
_j = new anywheresoftware.b4j.object.JavaObject();
_j = (anywheresoftware.b4j.object.JavaObject) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (android.view.View)(parent.mostCurrent._lottie.getObject())));
_infinite = (int) (-1);
_j.RunMethod("setRepeatCount",new Object[]{(Object)(_infinite)});
// The bottom column is centred horizontally and pinned to the bottom with a 20 dip margin, while
// the icon column stays centred in the parent.
_rl.CenterHorizontal((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._linear.getObject()))));
_rl.BottomInParent((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._linear.getObject()))));
_rl.SetMargins((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(parent.mostCurrent._linear.getObject()))),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Sleeps 500 ms so the splash is drawn before the network check, then resumes at step 23.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 23;
return;
case 23:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
// When online, the flow goes to the ad path at step 6; when offline, it goes to step 18, which
// shows the retry UI.
if (parent.mostCurrent._projectutils._isinternetconnected(mostCurrent.activityBA)) { 
this.state = 6;
}else {
this.state = 18;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._lblloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 16;
// Ads are on unless the starter's `_sp` store holds false for Show_AppopenAds; a missing key
// counts as true.
if (parent.mostCurrent._starter._sp.GetBoolean("Show_AppopenAds",anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
// The first ad wrapper starts loading with the unit id read from `_sp`. The timer starts counting
// so that `_timer_tick` can take over if no callback ends the splash within eight ticks.
parent.mostCurrent._appopenad.Initialize(mostCurrent.activityBA,"AppOpenAd");
parent.mostCurrent._appopenad.LoadAd((int) (1),parent.mostCurrent._starter._sp.GetString("Admob_AppOpenAd","YOUR_ADMOB_APP_OPEN_AD_UNIT_ID"));
main._timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// After one second, step 10 decides whether to prepare the `_adivery` ad as well.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 24;
return;
case 24:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Both `_starter._isiranian` and the Show_Adivery_AppOpenAd flag (default true) must hold. The ad
// prepared here is the one the failure callbacks and the timer later show.
if (parent.mostCurrent._starter._isiranian==anywheresoftware.b4a.keywords.Common.True && parent.mostCurrent._starter._sp.GetBoolean("Show_Adivery_AppOpenAd",anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._adivery.Initialize(mostCurrent.activityBA,parent.mostCurrent._starter._adivery_app_id);
parent.mostCurrent._adivery.SetLoggingEnabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._adivery.PrepareAppOpenAd(mostCurrent.activityBA,parent.mostCurrent._starter._adivery_appopenad);
if (true) break;

case 13:
this.state = 16;
if (true) break;

// With ads off, the sub waits one second and goes straight to home. The return ends the sub,
// because nothing resumes it afterwards.
case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 25;
return;
case 25:
this.state = 16;
main._appopenad_onaddismissedfullscreencontent();
return;

case 16:
this.state = 19;
if (true) break;

// Offline: hides the loading text, fades in the message and the retry row over one second, and
// freezes the animation.
case 18:
this.state = 19;
parent.mostCurrent._lblloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._hlinear.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lottie.PauseAnimation();
if (true) break;

case 19:
this.state = 22;
if (true) break;

// Only exceptions raised while catchState is 21 arrive here. The message is logged and the sub
// ends.
case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131219",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState 0 means no handler step is active, so the exception escapes. Otherwise
            // the loop continues at the handler step, with the exception stored as LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Stops the fallback timer only when the user is closing the activity; an ordinary pause leaves it
 * running.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True && _timer.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The common exit of the splash: starts `home` and finishes this activity. Every ad outcome and
 * the online branch of the retry end here, and exceptions are logged instead of thrown.
 */
public static String  _appopenad_onaddismissedfullscreencontent() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6524290","onAdDismissedFullScreenContent",0);
anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA,(Object)((mostCurrent._home.getObject())));
mostCurrent._activity.Finish();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("6524295",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * When loading fails and both flags allow it, the prepared `_adivery` ad is shown and the timer
 * stopped. Otherwise the activity leaves for home at once.
 */
public static String  _appopenad_onadfailedtoload(int _errorcode) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6393218","onAppOpenAdFailedToLoad, ErrorCode: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),0);
if (mostCurrent._starter._isiranian==anywheresoftware.b4a.keywords.Common.True && mostCurrent._starter._sp.GetBoolean("Show_Adivery_AppOpenAd",anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._adivery.ShowAppOpen(mostCurrent.activityBA,mostCurrent._starter._adivery_appopenad);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_appopenad_onaddismissedfullscreencontent();
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("6393226",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Applies the same fallback rule as a load failure, here for a loaded ad that can't be shown.
 */
public static String  _appopenad_onadfailedtoshowfullscreencontent(int _errorcode) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6589826","onAdFailedToShowFullScreenContent, ErrorCode: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),0);
if (mostCurrent._starter._isiranian==anywheresoftware.b4a.keywords.Common.True && mostCurrent._starter._sp.GetBoolean("Show_Adivery_AppOpenAd",anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._adivery.ShowAppOpen(mostCurrent.activityBA,mostCurrent._starter._adivery_appopenad);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_appopenad_onaddismissedfullscreencontent();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("6589834",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * The timer is stopped before the ad is shown, so the tick fallback can't fire while the ad is on
 * screen. Leaving for home happens in the dismissed callback.
 */
public static String  _appopenad_onadloaded() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6327682","onAppOpenAdLoaded",0);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._appopenad.Show();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("6327686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _appopenad_onadshowedfullscreencontent() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6458754","onAdShowedFullScreenContent",0);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("6458756",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Retry from the offline screen: resumes the animation, waits two seconds, then checks the
 * connection again.
 */
public static void  _btnretry_click() throws Exception{
ResumableSub_btnRetry_Click rsub = new ResumableSub_btnRetry_Click(null);
rsub.resume(processBA, null);
}
/**
 * Uses the same state-machine layout as the create sub; catchState 11 routes errors to a step that
 * logs and ends.
 */
public static class ResumableSub_btnRetry_Click extends BA.ResumableSub {
public ResumableSub_btnRetry_Click(com.lannenix.juventus.main parent) {
this.parent = parent;
}
com.lannenix.juventus.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 11;
parent.mostCurrent._lottie.ResumeAnimation();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (2000));
this.state = 13;
return;
case 13:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// If online now, the sub switches back to the loading text and goes straight to home without
// trying an ad. If still offline, it shows the retry UI again.
if (parent.mostCurrent._projectutils._isinternetconnected(mostCurrent.activityBA)) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._lblloading.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._hlinear.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lbl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
main._appopenad_onaddismissedfullscreencontent();
if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._lblloading.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._hlinear.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lbl.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lottie.PauseAnimation();
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6196625",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Builds fresh wrapper objects for the current instance's views and resets `_tick`. It must run
 * before activity_create, which only initialises these objects; `_timer` is left alone because it
 * is process-wide.
 */
public static String  _globals() throws Exception{
mostCurrent._lottie = new ir.lorlaren.lottie.Mellalix_LottieAnimationView();
_tick = 0;
mostCurrent._analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
mostCurrent._lin = new ir.mellalix.Mellalix_LinearLayout();
mostCurrent._linear = new ir.mellalix.Mellalix_LinearLayout();
mostCurrent._lbl = new ir.lorlaren.material.x.Label();
mostCurrent._hlinear = new ir.mellalix.Mellalix_LinearLayout();
mostCurrent._appopenad = new com.khaan.googleadssdk.AppOpenAdWrapper();
mostCurrent._adivery = new com.adivery.b4a.Adivery();
mostCurrent._lblloading = new ir.lorlaren.material.x.Label();
mostCurrent._btnretry = new de.amberhome.objects.appcompat.ACFlatButtonWrapper();
return "";
}
/**
 * Leaves for home the same way as `_appopenad_onaddismissedfullscreencontent`, just without its
 * log line.
 */
public static String  _on_app_open_ad_closed(String _value) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA,(Object)((mostCurrent._home.getObject())));
mostCurrent._activity.Finish();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("6786437",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _on_app_open_ad_loaded(String _value) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6655364","AppOpen loaded",0);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("6655366",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _on_error(String _error,String _description) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("6720898",_description,0);
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("6720900",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs each module's `_process_globals` once per process. The flag is set before the calls, so if
 * one of them throws, the RuntimeException propagates and later calls skip all of them.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		cmcommoncodes._process_globals();
		projectconfig._process_globals();
		projectutils._process_globals();
		materialcolors._process_globals();
		htmlcolors._process_globals();
		textutils._process_globals();
		colorutils._process_globals();
		securityutils._process_globals();
		viewutils._process_globals();
		main._process_globals();
		home._process_globals();
		starter._process_globals();
		newpic._process_globals();
		imageviewer._process_globals();
		imageviewernew._process_globals();
		utils._process_globals();
		privacyactivity._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the process-wide timer. Since this runs once through initializeProcessGlobals, a
 * recreated activity reuses the same timer object.
 */
public static String  _process_globals() throws Exception{
_timer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Each one-second tick runs as a resumable sub so that its Sleep can return to the message loop.
 */
public static void  _timer_tick() throws Exception{
ResumableSub_Timer_Tick rsub = new ResumableSub_Timer_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Timer_Tick extends BA.ResumableSub {
public ResumableSub_Timer_Tick(com.lannenix.juventus.main parent) {
this.parent = parent;
}
com.lannenix.juventus.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
this.catchState = 15;
this.state = 3;
if (true) continue;

case 3:
this.state = 4;
this.catchState = 15;
// Counts ticks since the last reset. Ticks 1 to 7 only log; the eighth, about eight seconds after
// step 9 enabled the timer, triggers the fallback.
_tick = (int) (_tick+1);
anywheresoftware.b4a.keywords.Common.LogImpl("6262147",BA.NumberToString(_tick),0);
if (true) break;

case 4:
this.state = 13;
if (_tick>=8) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The count is reset and the timer stopped before a fallback is chosen, so no later tick repeats
// it.
_tick = (int) (0);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 7:
this.state = 12;
// With both flags set, the sub shows the `_adivery` ad and continues to step 12; otherwise it
// leaves for home at once.
if (parent.mostCurrent._starter._isiranian==anywheresoftware.b4a.keywords.Common.True && parent.mostCurrent._starter._sp.GetBoolean("Show_Adivery_AppOpenAd",anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._adivery.ShowAppOpen(mostCurrent.activityBA,parent.mostCurrent._starter._adivery_appopenad);
_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 11:
this.state = 12;
main._appopenad_onaddismissedfullscreencontent();
return;

case 12:
this.state = 13;
// After that ad is shown, the sub waits 500 ms, then leaves for home and makes the retry button
// visible. The return ends the sub.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 17;
return;
case 17:
this.state = 13;
main._appopenad_onaddismissedfullscreencontent();
parent.mostCurrent._btnretry.setVisible(anywheresoftware.b4a.keywords.Common.True);
return;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6262164",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
