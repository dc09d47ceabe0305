/*
 * Shows a three-column grid of picture thumbnails picked at random from a remote, numbered set,
 * and places banner, native, interstitial and rewarded ads around it. The Android lifecycle
 * callbacks forward to one process-wide BA object, which raises named events such as
 * activity_create and activity_resume on the static underscore methods. Before each create,
 * _globals and _process_globals seed the static state those methods share. _activity_create draws
 * distinct picture numbers into _main_array, builds the _itemlist of image links, adds the toolbar
 * and the grid, then loads the banner; the grid callbacks bind each cell to the link its
 * _main_array slot names. A cell click stores the picture number in _selectedposition, starts
 * imageviewernew and then tries a rewarded or interstitial ad. Ad load failures can fall back from
 * banner to native ad to an Adivery banner, and some retry a load after a four-second sleep.
 */
package com.lannenix.juventus;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;
import com.glide.Hitex_Glide;
import com.khaan.googleadssdk.AdViewWrapper;
import com.khaan.googleadssdk.InterstitialAdWrapper;
import com.khaan.googleadssdk.NativeAdWrapper;
import com.khaan.googleadssdk.RewardedAdWrapper;
import com.khaan.googleadssdk.utils.MediaViewWrapper;
import com.khaan.googleadssdk.utils.options.NativeAdOptionsBuilderWrapper;
import com.khaan.googleadssdk.utils.options.VideoOptionsBuilderWrapper;

import de.amberhome.materialdialogs.MaterialDialogsActivity;

import ir.sybebex.cmtoolbar.cmcommoncodes;
import ir.sybebex.cmtoolbar.cmtoolbar;
import ir.lorlaren.material.x.Label;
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
import java.util.Arrays;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Only one live instance is tracked at a time, in mostCurrent, and the static event methods reach
 * views and activityBA through it, so they rely on an instance having been created and laid out.
 */
public class newpic extends MaterialDialogsActivity implements B4AActivity {
	/**
	 * Set by onCreate and onResume and cleared by onPause unless dontPause is set; stale callbacks
	 * compare against it to decide whether they still apply.
	 */
	public static newpic mostCurrent;
	/**
	 * Reset to false in onCreate and set to true by WaitForLayout, so the first-layout work runs
	 * once per created instance even if the poller is posted more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. Because it is
	 * static, later instances in the same process pass False as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Built by the first onCreate in the process and reused by every later instance, so the static
     * fields and event routing outlive any single activity.
     */
    public static BA processBA;

/**
 * Null until the first key press, then caches whether an activity_keypress sub exists, so the
 * lookup runs only once.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
public cmtoolbar _toolbar = null;
public static String _rootpath = "";
public Hitex_LayoutView _wallpaper = null;
public Hitex_Glide _glide = null;
public AnimationWrapper _anim = null;
/**
 * Length in milliseconds of the scale-in animation played on each bound grid cell; _globals sets
 * it to 1000.
 */
public static int _duration;
/**
 * Count of remote pictures that can be drawn, read from the GetItemnew setting, 90 when unset.
 */
public static int _piccount;
public static int[] _picarray;
/**
 * Next free slot of _picarray, which also counts the numbers drawn so far; _globals resets it to 0
 * on every create.
 */
public static int _picarray_presentcount;
/**
 * One string per grid cell, each holding a drawn picture number as text; the bind and click
 * handlers parse it back to an int.
 */
public static String[] _main_array;
public static int _main_array_count;
public static String _address = "";
/**
 * Image links indexed by picture number. The list is process-wide, but _activity_create
 * initializes it again, so each create rebuilds it instead of appending to it.
 */
public static List _itemlist;
public RewardedAdWrapper _rewardedad = null;
public Adivery _adivery = null;
public AdiveryBannerAd _adivery_banner_smart = null;
public NativeAdWrapper _nativead = null;
public AdViewWrapper _admob_banner_smart = null;
public InterstitialAdWrapper _admob_interstitial = null;
public PanelWrapper _adsbannercontainerpanel = null;
public ImageViewWrapper _imageview = null;
/**
 * Random gates drawn in _activity_resume; together with _rnd_interstitial they decide which
 * full-screen ad is loaded and shown.
 */
public static int _rnd_rewardedad;
public static int _rnd_interstitial;
/**
 * Limits the interstitial retry after a failed load to one per create, because _globals resets it
 * to false.
 */
public static boolean _isloadadagain;
public static String _link_image = "";
public cmcommoncodes _cmcommoncodes = null;
public projectconfig _projectconfig = null;
public projectutils _projectutils = null;
public materialcolors _materialcolors = null;
public htmlcolors _htmlcolors = null;
public textutils _textutils = null;
public colorutils _colorutils = null;
public securityutils _securityutils = null;
public viewutils _viewutils = null;
public main _main = null;
public starter _starter = null;
public home _home = null;
public imageviewer _imageviewer = null;
public imageviewernew _imageviewernew = null;
/**
 * Holds the picture number of the last clicked cell, not its grid position.
 */
public static int _selectedposition;
public utils _utils = null;
public privacyactivity _privacyactivity = null;

public static Class<?> getObject() {
		return newpic.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hooks run first, and a hook that consumes the key stops all further handling.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, Back is posted to the handler, so the event sub runs after
            // onKeyDown has already reported the key as handled; any finish() then happens later,
            // inside runDirectly.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys run synchronously, so the sub's result decides straight away whether
				// the key is consumed or passed to the superclass.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled just as True does, so only an explicit False lets
			// the key through.
			if (res == null || res == true)
				return true;
			// the sub returned False: the back key closes the activity
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: only a False result from activity_keyup lets the
			// superclass see the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the new one and not the
		// intent that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // An instance that pauses before afterFirstLayout has built _activity has no event target,
        // so nothing is raised.
        if (_activity == null)
            return;
        // A stale instance that pauses after a newer one became current must not mark the shared
        // process as paused.
        if (this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (newpic) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (newpic) Pause event (activity is not paused). **");
        // mostCurrent is still this instance at this point, so activity_pause is raised with
        // whether the activity is finishing as UserClosed.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Only a real pause marks the process paused and drops mostCurrent; with dontPause the
        // activity stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is staying alive is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from trying to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted and not raised here, so it runs after onResume returns and
        	// ResumeMessage can check whether this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// The instance is checked both before and after unpausing the process, so a pause or a
			// newer instance arriving in between drops this resume.
			newpic current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (newpic) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
	String permissions[], int[] grantResults) {
		// A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission is raised as
		// its own activity_permissionresult event, carrying its name and a granted flag.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}

public static void initializeProcessGlobals() {
             try {
                // Looks up the package's main class by name and calls its static
                // initializeProcessGlobals through reflection. Any failure is rethrown unchecked,
                // so creation stops instead of running with unset globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

@Override
public void addMenuItem(B4AMenuItem item) {
    // The list is created on first use; items must be added before onCreateOptionsMenu runs,
    // because that method reads them.
    if (menuItems == null)
        menuItems = new ArrayList<B4AMenuItem>();
    menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    try {
        // The action bar home button is enabled through reflection only when a sub for its click
        // exists; a failure is printed and menu building carries on.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    // Returning false with no items means no options menu is shown.
    if (menuItems == null)
        return false;
    for (B4AMenuItem bmi : menuItems) {
        MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                if (bmi.addToBar) {
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item marked addToBar
                    // goes into the action bar when there is room.
                    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event name is lowercased with BA.cul, so a click raises that name followed by
        // "_click".
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }

	return true;
}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home item is routed to activity_actionbarhomeclick; every other item goes to the
    // superclass, because items built above use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}
 @Override
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which skips the cost of raising it on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The menu item's title is passed as the event sender.
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
    /**
     * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout once. It
     * gives up when the activity is no longer current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;

            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params, so the root layout keeps that size
            // from now on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA is created only now, once the layout has a size; the event methods use it for
		// views and for sizes measured in screen percent.
		activityBA = new BA(this, layout, processBA, "com.lannenix.juventus", "com.lannenix.juventus.newpic");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the view id counter before activity_create makes views created in this
        // activity start numbering again from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the activity objects are handed to the shell through the SHELL and CREATE
        // events, and the wrapper is then rebuilt against activityBA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lannenix.juventus.newpic", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and activity globals must be set before activity_create, because
        // _activity_create reads fields that _globals assigns, such as _piccount and _main_array.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (newpic) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, the resume for this one is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (newpic) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above, so menu items
        // added during create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads its subs and sets the
		// device scale; later instances reuse all three.
		if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.lannenix.juventus", "com.lannenix.juventus.newpic");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A still-living earlier instance is finished so only one copy of this activity stays
			// around.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (newpic).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature must be requested before setContentView, or Android rejects the
        // request.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);

        // Cleared until afterFirstLayout sets it to the new activityBA, so no event reaches the
        // previous instance's BA in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
        setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only a true result from the starter helper posts the layout poller from here; wl is also
        // passed to the helper itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
public static String _activity_create(boolean _firstTime) throws Exception{
// The ad wrappers are initialized before anything else, because _activity_resume runs right after
// create and its _load_int uses the rewarded and interstitial wrappers.
mostCurrent._activity.setColor(Common.Colors.White);
_admob_ads();
starter._pr.SetBoolean("resume",false);
// fill main_array with distinct random picture numbers; a number already taken is drawn again
for (int c = 0; c <= _main_array_count - 1; c++) {
// Each slot starts from an empty string and receives only one drawn number, so a finished slot
// holds text such as "37".
_address = "";
// Rnd returns a value from Min inclusive to Max exclusive, so d is 1 to _piccount. With the
// default of 90, d is 1 to 90. It can never be 0, the value every slot of the freshly allocated
// _picarray holds, so unused slots never count as taken.
int _d = Common.Rnd(1,_piccount+1);
if (_picarray_presentcount<=_picarray_presentcount) {
if (_isitemexist(_picarray,_d)) {
// A number already drawn is not used again: c is stepped back so the same slot is drawn once more.
// The loop ends only after _main_array_count distinct numbers have been found among the _piccount
// possible ones.
c = c-1;
continue;
}
// The new number is recorded so that later draws for other slots reject it.
_picarray[_picarray_presentcount] = _d;
_picarray_presentcount = _picarray_presentcount+1;
_address = _address+BA.NumberToString(_d);
}
// With the defaults, ten slots end up holding ten different numbers between 1 and 90.
_main_array[c] = _address;
}
_itemlist.Initialize();
// The loop runs _piccount + 1 times; with 90 that gives 91 links for indexes 0 to 90, and index 0
// is never drawn.
for (int i = 0; i <= _piccount; i++) {
// Links are the remote base from linkpicsnew followed by the index and ".jpg", for indexes 0 to
// _piccount, so every drawn number 1 to _piccount has its link at its own index.
_itemlist.Add(starter._sp.GetString("linkpicsnew","")+BA.NumberToString(i)+".jpg");
}
try {
// The toolbar is attached to the activity's root view, wrapped as a panel.
_createtoolbar((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
// A three-column grid whose event prefix "wallpaper" routes its callbacks to the _wallpaper_
// methods below.
mostCurrent._wallpaper.Initializer(mostCurrent.activityBA,"wallpaper").GridView(3).Build();
// The grid starts 1 dip below the toolbar and fills the rest of the screen minus 2 dip. When ads
// are on it is also shortened by the ad view height, so the bottom banner does not cover it: an
// 800 px screen with a 56 px toolbar, 2 px margin and 50 px ad gets 692 px.
if (!starter._sp.GetBoolean("showad",false)) {
mostCurrent._activity.AddView((View) mostCurrent._wallpaper.getObject(),0,mostCurrent._toolbar._gettop()+mostCurrent._toolbar._getheight()+Common.DipToCurrent(1),-1,Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._toolbar._getheight()-Common.DipToCurrent(2));
 }else {
mostCurrent._activity.AddView((View) mostCurrent._wallpaper.getObject(),0,mostCurrent._toolbar._gettop()+mostCurrent._toolbar._getheight()+Common.DipToCurrent(1),-1,Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._toolbar._getheight()-Common.DipToCurrent(2)-utils._getadviewheight(mostCurrent.activityBA));
 }
mostCurrent._wallpaper.setColor(Common.Colors.Transparent);
mostCurrent._wallpaper.Ripple().Color(Common.Colors.Red);
mostCurrent._wallpaper.Divider().Add1(Common.Colors.Transparent,Common.DipToCurrent(1));
mostCurrent._wallpaper.Show();
// The banner is loaded after the grid is added, so its container is added after the grid and sits
// above it at the bottom.
_loadbanner();
 }
       catch (Exception e40) {
			processBA.setLastException(e40);
// A failure is logged and not rethrown, so any remaining steps of the try block are skipped.
Common.LogImpl("65636144",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back opens home and then returns False, so runDirectly also finishes this activity; other keys
// return False and fall through to the superclass.
if (_keycode == Common.KeyCodes.KEYCODE_BACK) {
try {
Common.StartActivity(processBA,home.getObject());
 }
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("66160390",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
try {
// load_Int_newpic is set when a full-screen ad is shown. The resume that follows the ad only
// clears the flag, and the next ordinary resume draws new gates and loads again.
if (!starter._pr.GetBoolean("load_Int_newpic")) {
// Rnd excludes its upper bound, so _rnd_interstitial is 1 to 4 and _rnd_rewardedad is 1 to 3.
_rnd_interstitial = Common.Rnd(1,5);
_rnd_rewardedad = Common.Rnd(1,4);
if (home._isiranian) {
// Forcing 1 means a rewarded ad is never loaded or shown for these users, since both need a value
// above 2.
_rnd_rewardedad = 1;}
Common.LogImpl("66225928",BA.NumberToString(_rnd_interstitial)+BA.NumberToString(_rnd_rewardedad),0);
_load_int();
 }else {
starter._pr.SetBoolean("load_Int_newpic",false);
 }
 }
       catch (Exception e16) {
			processBA.setLastException(e16);
Common.LogImpl("66225934",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _adivery_banner_smart_ad_loaded() throws Exception{
try {
Common.LogImpl("67602178","robin",0);
// Fades the Adivery banner in over 300 ms once it has an ad.
mostCurrent._adivery_banner_smart.SetVisibleAnimated(300,true);
Common.LogImpl("67602180","Adivery_Banner_smart_AdLoaded",Common.Colors.Green);
 }
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("67602182",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
public static String  _adivery_banner_smart_on_error(String _error) throws Exception{
try {
mostCurrent._adivery_banner_smart.setVisible(false);
 }
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("67667716",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * Initializes the banner container, Adivery when Show_Adivery is on (true when unset), and the
 * rewarded and interstitial wrappers. Their event prefixes route to the RewardedAd_ and
 * Admob_Interstitial_ methods in this class.
 */
public static String  _admob_ads() throws Exception{
try {
mostCurrent._adsbannercontainerpanel.Initialize(mostCurrent.activityBA,"AdsBannerContainerPanel");
if (starter._sp.GetBoolean("Show_Adivery",true)) {
Adivery.Initialize(mostCurrent.activityBA,starter._adivery_app_id);
Adivery.SetLoggingEnabled(mostCurrent.activityBA,true);
 }
mostCurrent._rewardedad.Initialize(mostCurrent.activityBA,"RewardedAd");
mostCurrent._admob_interstitial.Initialize(mostCurrent.activityBA,"Admob_Interstitial");
 }
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("66357003",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _admob_banner_smart_onadfailedtoload(int _errorcode) throws Exception{
try {
// The native ad is requested only while the banner is hidden, which holds from _loadbanner until
// the banner's onAdLoaded makes it visible.
if (!mostCurrent._admob_banner_smart.getVisible()) {
_loadnativead();}
Common.LogImpl("67208965","_______________________________",Common.Colors.LightGray);
Common.LogImpl("67208966","Admob_Banner_Smart Failed -- ErorCode : "+BA.NumberToString(_errorcode),-236032);
Common.LogImpl("67208967","_______________________________",Common.Colors.Cyan);
Common.LogImpl("67208968","Admob Banner Visible:  "+BA.ObjectToString(mostCurrent._admob_banner_smart.getVisible()),Common.Colors.Cyan);
 }
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.LogImpl("67208971",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _admob_banner_smart_onadloaded() throws Exception{
try {
Common.LogImpl("67143426","_______________________________",Common.Colors.Green);
Common.LogImpl("67143427","Admob_Banner_Smart_ReceiveAd",Common.Colors.Green);
// A loaded banner is shown above the placeholder image, and the placeholder is then hidden.
mostCurrent._admob_banner_smart.setVisible(true);
mostCurrent._admob_banner_smart.BringToFront();
mostCurrent._imageview.setVisible(false);
Common.LogImpl("67143433","_______________________________",Common.Colors.Cyan);
Common.LogImpl("67143434","Admob_Banner_Smart: "+BA.ObjectToString(mostCurrent._admob_banner_smart.getVisible()),Common.Colors.Cyan);
 }
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("67143436",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static void  _admob_interstitial_onadfailedtoload(int _errorcode) throws Exception{
// The handler runs as a resumable sub so it can sleep without blocking the UI thread; passing null
// for the parent is possible because the sub only uses static members.
ResumableSub_Admob_Interstitial_onAdFailedToLoad rsub = new ResumableSub_Admob_Interstitial_onAdFailedToLoad(null,_errorcode);
rsub.resume(processBA, null);
}
/**
 * Logs the error and, when LoadAdFaild is on, waits four seconds; for error code 3 it retries the
 * interstitial once per create. Then, whether or not it retried, it prepares the Adivery
 * interstitial when Show_Adivery_Int is on and home._isiranian is true.
 */
public static class ResumableSub_Admob_Interstitial_onAdFailedToLoad extends BA.ResumableSub {
public ResumableSub_Admob_Interstitial_onAdFailedToLoad(newpic parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
newpic parent;
int _errorcode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks, so the loop walks the states in order. An
    // exception jumps to catchState 28, which logs and ends, and state -1 returns.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 29;
this.catchState = 28;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 28;
Common.LogImpl("67012354","Admob_Interstitial Error: "+BA.NumberToString(_errorcode),-236032);
break;

case 4:
this.state = 19;
if (starter._sp.GetBoolean("LoadAdFaild",true)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// Sleep registers this sub and returns; resume is called again after 4000 ms and continues at
// state 30.
Common.Sleep(mostCurrent.activityBA,this,4000);
this.state = 30;
return;
case 30:
this.state = 7;
break;

case 7:
this.state = 18;
if (_errorcode==3) {
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
if (!_isloadadagain) {
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
// The load is skipped when an ad is already loaded, but _isloadadagain is still set, so no further
// retry happens in this create.
if (!mostCurrent._admob_interstitial.IsLoaded()) {
this.state = 15;
}
break;

case 15:
this.state = 16;
mostCurrent._admob_interstitial.LoadAd(starter._admob_interstitial);
break;

case 16:
this.state = 17;
_isloadadagain = true;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 26;
if (starter._sp.GetBoolean("Show_Adivery_Int",true)) {
this.state = 21;
}
break;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
if (home._isiranian) {
this.state = 24;
}
break;

case 24:
this.state = 25;
Adivery.PrepareInterstitialAd(mostCurrent.activityBA,starter._interstitialplacement);
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
this.catchState = 0;
Common.LogImpl("67012373",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 29:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        }
        catch (Exception e) {
            // A catchState of 0 means the failure happened outside the sub's try block, so it is
            // rethrown to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _admob_interstitial_onadloaded() throws Exception{
try {
Common.LogImpl("66946818","_______________________________",Common.Colors.Green);
Common.LogImpl("66946819","Admob_Interstitial Received",Common.Colors.Green);
 }
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("66946821",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _admob_interstitial_onadshowedfullscreencontent() throws Exception{
// Marks that a full-screen ad was shown, so the activity_resume that follows it does not load
// another one.
starter._pr.SetBoolean("load_Int_newpic",true);
Common.LogImpl("67077890","onAdShowedFullScreenContent",0);
return "";
}
public static String  _createtoolbar(PanelWrapper _frm) throws Exception{
try {
// The toolbar's event prefix "Toolbar" sends its action clicks to _toolbar_actionclick.
mostCurrent._toolbar._initialize(mostCurrent.activityBA,getObject(),"Toolbar")._addtoparent(_frm);
// Colors are stored as numeric strings; they are parsed as doubles and cast to int.
mostCurrent._toolbar._setcolor((int)(Double.parseDouble(starter._pr.GetString("PrimaryColor"))));
mostCurrent._toolbar._settitle(BA.ObjectToString(Common.Null));
mostCurrent._toolbar._settitlevisibility(false);
mostCurrent._toolbar._setgravity(mostCurrent._toolbar._gravity_righttoleft);
// Action 0, the icon action, is the one _toolbar_actionclick handles. Action 1 is a text label in
// the accent color.
mostCurrent._toolbar._addiconicaction2(0,0xFFC0A3,"",22,(int)(Double.parseDouble(starter._pr.GetString("AccentColor"))));
mostCurrent._toolbar._addtextaction2(1,"New Pictures",utils._fontname,15.0F,(int)(Double.parseDouble(starter._pr.GetString("AccentColor"))));
mostCurrent._toolbar._build();
 }
       catch (Exception e4) {
			processBA.setLastException(e4);
Common.LogImpl("65701645",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _globals() throws Exception{
// Runs before every activity_create, so each new instance gets fresh wrappers, a new draw counter
// and arrays sized from the current settings.
mostCurrent._toolbar = new cmtoolbar();
_rootpath = "";
mostCurrent._wallpaper = new Hitex_LayoutView();
mostCurrent._glide = new Hitex_Glide();
mostCurrent._anim = new AnimationWrapper();
_duration = 1000;
// Settings are read as strings and parsed as doubles before truncation, so "90" and "90.0" both
// give 90.
_piccount = (int)(Double.parseDouble(starter._sp.GetString("GetItemnew",BA.NumberToString(90))));
// _picarray needs one slot per possible picture number, since _activity_create fills up to
// _main_array_count of them without its own bound check.
_picarray = new int[_piccount];
_picarray_presentcount = 0;
// The number of grid cells, 10 when unset; it also sets how many distinct numbers _activity_create
// draws.
_main_array_count = (int)(Double.parseDouble(starter._sp.GetString("main_array_count",BA.NumberToString(10))));
_main_array = new String[_main_array_count];
// Filled with empty strings so no slot is null before the draw writes it.
Arrays.fill(_main_array,"");
_address = "";
mostCurrent._rewardedad = new RewardedAdWrapper();
mostCurrent._adivery = new Adivery();
mostCurrent._adivery_banner_smart = new AdiveryBannerAd();
mostCurrent._nativead = new NativeAdWrapper();
mostCurrent._admob_banner_smart = new AdViewWrapper();
mostCurrent._admob_interstitial = new InterstitialAdWrapper();
mostCurrent._adsbannercontainerpanel = new PanelWrapper();
mostCurrent._imageview = new ImageViewWrapper();
_rnd_rewardedad = 0;
_rnd_interstitial = 0;
_isloadadagain = false;
_link_image = "";
return "";
}
public static String  _imageview_click() throws Exception{
try {
// Opens the store page of the package named in banner_click_package, using the store code from the
// store setting, 2 when unset.
projectutils._openapppageinmarket(mostCurrent.activityBA,starter._sp.GetString("banner_click_package","com.saj.turboads"),(int)(Double.parseDouble(starter._sp.GetString("store",BA.NumberToString(2)))));
 }
       catch (Exception e3) {
			processBA.setLastException(e3);
Common.LogImpl("67733252",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static boolean  _isitemexist(int[] _itemarray,int _targetitem) throws Exception{
// Scans the whole array, unfilled zero slots included, so each draw costs up to _piccount
// comparisons.
for (int _i = 0; _i <= _itemarray.length-1; _i++) {
if (_itemarray[_i]==_targetitem) {
return true;
 }
 }
return false;
}
public static String  _load_int() throws Exception{
try {
Common.LogImpl("66488066","load_Int_newpic",0);
// Worked odds: without aggressive ads the interstitial loads when _rnd_interstitial is 3 or 4 and
// _rnd_rewardedad is 1 or 2, which is 2/4 times 2/3, or one time in three. With aggressive ads, 2
// to 4 qualifies, making it one time in two.
if (starter._sp.GetBoolean("Show_InterstitialAds",true)) {
if (starter._sp.GetBoolean("Show_AgresiveAds",false)) {
if (_rnd_interstitial>1 && _rnd_rewardedad<3) {
mostCurrent._admob_interstitial.LoadAd(starter._admob_interstitial);
Common.LogImpl("66488070","Admob_Interstitial.LoadAd",0);
 }
 }else {
if (_rnd_interstitial>2 && _rnd_rewardedad<3) {
mostCurrent._admob_interstitial.LoadAd(starter._admob_interstitial);
 }
 }
 }
// The rewarded ad loads only when _rnd_rewardedad is 3, and the interstitial needs it below 3, so
// at most one of the two is loaded per resume.
if (_rnd_rewardedad>2 && starter._sp.GetBoolean("Show_RewardAds",true)) {
mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
 }
 }
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("66488084",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _loadbanner() throws Exception{
try {
// The banner is set up only when online and when showad is on.
if (projectutils._isinternetconnected(mostCurrent.activityBA)) {
if (starter._sp.GetBoolean("showad",true)) {
mostCurrent._adsbannercontainerpanel.Initialize(mostCurrent.activityBA,"AdsBannerContainerPanel");
// The container is pinned to the bottom of the screen, full width and ad-view height tall.
mostCurrent._activity.AddView((View)(mostCurrent._adsbannercontainerpanel.getObject()),0,Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-utils._getadviewheight(mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),utils._getadviewheight(mostCurrent.activityBA));
// Devices whose layout height is at most 1280 get an adaptive banner sized to the full width;
// taller ones get the smart banner size.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height<=1280) {
mostCurrent._admob_banner_smart.Initialize(mostCurrent.activityBA,"Admob_Banner_Smart",starter._admob_banner_smart,mostCurrent._admob_banner_smart.SIZE_ADAPTIVE(mostCurrent.activityBA,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)));
 }else {
mostCurrent._admob_banner_smart.Initialize(mostCurrent.activityBA,"Admob_Banner_Smart",starter._admob_banner_smart,AdViewWrapper.SIZE_SMART_BANNER);
 }
// The placeholder image address is chosen by locale, each from its own setting with a built-in
// default.
if (starter._isiranian_locale) {
_link_image = starter._sp.GetString("banner_address","https://banners.example/banner/bannerincatch.png");
 }else {
_link_image = starter._sp.GetString("banner_address_notIran","https://banners.example/banner/bannerincatchEN.png");
 }
mostCurrent._imageview.Initialize(mostCurrent.activityBA,"imageview");
mostCurrent._adsbannercontainerpanel.AddView((View)(mostCurrent._imageview.getObject()),0,0,-1,-2);
// The new Glide instance replaces the one from _globals, and _wallpaper_onbindviewholder also
// loads through mostCurrent._glide afterwards.
mostCurrent._glide = new Hitex_Glide();
mostCurrent._glide.Load2(mostCurrent.activityBA,_link_image).Into(mostCurrent._imageview);
// The banner is added after the placeholder image and starts hidden; it appears only when its
// onAdLoaded event fires.
mostCurrent._adsbannercontainerpanel.AddView((View)(mostCurrent._admob_banner_smart.getObject()),0,0,-2,-2);
mostCurrent._admob_banner_smart.setVisible(false);
mostCurrent._admob_banner_smart.BringToFront();
mostCurrent._admob_banner_smart.LoadAd();
Common.LogImpl("66422562","____________________________",Common.Colors.Cyan);
Common.LogImpl("66422563","Admob Banner Visible:  "+BA.ObjectToString(mostCurrent._admob_banner_smart.getVisible()),Common.Colors.Cyan);
 }
 }
 }
       catch (Exception e38) {
			processBA.setLastException(e38);
Common.LogImpl("66422568",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _loadnativead() throws Exception{
try {
// Video in the native ad starts with sound, AdChoices placement is set to 1 and multiple images
// are requested; the prefix "NativeAd" routes its events here.
VideoOptionsBuilderWrapper _videooptions = new VideoOptionsBuilderWrapper();
_videooptions.Initialize().setStartMuted(false);
NativeAdOptionsBuilderWrapper _nativeadoptions = new NativeAdOptionsBuilderWrapper();
_nativeadoptions.Initialize().setAdChoicesPlacement(1).setVideoOptions(_videooptions).setRequestMultipleImages(true);
mostCurrent._nativead.Initialize(mostCurrent.activityBA,"NativeAd");
mostCurrent._nativead.WithAdOptions(_nativeadoptions);
mostCurrent._nativead.Load(starter._admob_native);
 }
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("67274507",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _nativead_onadfailedtoload(int _errorcode) throws Exception{
try {
// Only these users fall back to an Adivery smart banner in the container; for everyone else the
// failure is just logged.
if (home._isiranian) {
mostCurrent._adivery_banner_smart.Initialize2(mostCurrent.activityBA,"Adivery_Banner_smart",starter._adivery_banner_smart_id,AdiveryBannerAd.SMART_BANNER);
mostCurrent._adsbannercontainerpanel.AddView((View)(mostCurrent._adivery_banner_smart.getObject()),0,0,-2,-2);
mostCurrent._adivery_banner_smart.setVisible(true);
 }
Common.LogImpl("67405574","NativeAd_onAdFailedToLoad, ErrorCode: "+Common.SmartStringFormatter("",(Object)(_errorcode)),0);
 }
       catch (Exception e10) {
			processBA.setLastException(e10);
Common.LogImpl("67405576",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _nativead_onadloaded() throws Exception{
PanelWrapper _parent = null;
ImageViewWrapper _imgicon = null;
Label _lblheadline = null;
Label _lbladvertiser = null;
ButtonWrapper _btnaction = null;
Label _lblbody = null;
MediaViewWrapper _media = null;
try {
Common.LogImpl("67340034","IsAdAboutApps: "+BA.ObjectToString(mostCurrent._nativead.getAdData().getIsAdAboutApps()),0);
_parent = new PanelWrapper();
_parent.Initialize(mostCurrent.activityBA,"");
// The card panel is added with wrap-content size, and every child below is placed from the panel's
// width and height as read at that moment.
mostCurrent._adsbannercontainerpanel.AddView((View)(_parent.getObject()),0,0,-2,-2);
_parent.AddView(mostCurrent._nativead.getAdView().build(),0,0,_parent.getWidth(),_parent.getHeight());
_parent.setColor(materialcolors._grey_50);
if (mostCurrent._nativead.getAdData().getHasIcon()) {
_imgicon = new ImageViewWrapper();
_imgicon.Initialize(mostCurrent.activityBA,"");
// The icon is a 48 dip square inset 16 dip from the top left.
_parent.AddView((View)(_imgicon.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(16),Common.DipToCurrent(48),Common.DipToCurrent(48));
_imgicon.setBackground(mostCurrent._nativead.getAdData().getIcon());
mostCurrent._nativead.getAdView().setIconView(_imgicon.getObject());
 }
_lblheadline = new Label();
_lblheadline.Initialize(processBA,"");
_parent.AddView((View)(_lblheadline.getObject()),Common.DipToCurrent(16),Common.DipToCurrent(16),_parent.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(30));
_lblheadline.setText(BA.ObjectToCharSequence(mostCurrent._nativead.getAdData().getHeadline()));
_lblheadline.setTextSize(18.0F);
_lblheadline.setTextColor(Common.Colors.Black);
mostCurrent._nativead.getAdView().setHeadlineView(_lblheadline.getObject());
if (mostCurrent._nativead.getAdData().getHasIcon()) {
// With an icon, the headline moves 16 dip to the right of it and shrinks so it still ends 16 dip
// from the right edge.
_lblheadline.setLeft(_imgicon.getLeft()+_imgicon.getWidth()+Common.DipToCurrent(16));
_lblheadline.setWidth(_parent.getWidth()-_lblheadline.getLeft()-Common.DipToCurrent(16));
 }
_lbladvertiser = new Label();
_lbladvertiser.Initialize(processBA,"");
_parent.AddView((View)(_lbladvertiser.getObject()),_lblheadline.getLeft(),_lblheadline.getTop()+_lblheadline.getHeight(),_lblheadline.getWidth(),Common.DipToCurrent(20));
_lbladvertiser.setText(BA.ObjectToCharSequence(mostCurrent._nativead.getAdData().getAdvertiser()));
_lbladvertiser.setTextSize(16.0F);
_lbladvertiser.setTextColor(Common.Colors.Black);
mostCurrent._nativead.getAdView().setAdvertiserView(_lbladvertiser.getObject());
if (_lbladvertiser.getText().trim().length()==0) {
// An empty advertiser line collapses to zero height, so the body placed from its bottom moves up.
_lbladvertiser.setHeight(0);}
_btnaction = new ButtonWrapper();
_btnaction.Initialize(mostCurrent.activityBA,"");
// The call-to-action button sits 16 dip above the bottom edge, 48 dip tall and spanning the width
// minus 16 dip on each side.
_parent.AddView((View)(_btnaction.getObject()),Common.DipToCurrent(16),_parent.getHeight()-Common.DipToCurrent(48)-Common.DipToCurrent(16),_parent.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(48));
_btnaction.setText(BA.ObjectToCharSequence(mostCurrent._nativead.getAdData().getCallToAction()));
_btnaction.setColor(materialcolors._blue_700);
_btnaction.setTextColor(Common.Colors.White);
_btnaction.setTextSize(18.0F);
_btnaction.setGravity(Common.Gravity.CENTER);
_btnaction.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._nativead.getAdView().setCallToActionView(_btnaction.getObject());
_lblbody = new Label();
_lblbody.Initialize(processBA,"");
// The body starts 32 dip below the advertiser line.
_parent.AddView((View)(_lblbody.getObject()),Common.DipToCurrent(16),_lbladvertiser.getTop()+_lbladvertiser.getHeight()+Common.DipToCurrent(32),_parent.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(50));
_lblbody.setText(BA.ObjectToCharSequence(mostCurrent._nativead.getAdData().getBody()));
_lblbody.setTextSize(16.0F);
_lblbody.setTextColor(materialcolors._black_60);
mostCurrent._nativead.getAdView().setBodyView(_lblbody.getObject());
_media = new MediaViewWrapper();
_media.Initialize(processBA);
_parent.AddView((View)(_media.getObject()),Common.DipToCurrent(16),_lblbody.getTop()+_lblbody.getHeight()+Common.DipToCurrent(16),_parent.getWidth()-Common.DipToCurrent(32),Common.DipToCurrent(200));
double _mediawidth = _media.getWidth();
double _aspectratio = mostCurrent._nativead.getAdData().getMediaContent().getAspectRatio();
// Height follows the media aspect ratio: a 300 px wide view with ratio 1.5 becomes 200 px tall.
_media.setHeight((int) (_mediawidth/_aspectratio));
// Centers the media view horizontally within the card.
_media.setLeft((int) ((_parent.getWidth()-_media.getWidth())/2.0));
mostCurrent._nativead.getAdView().setMediaView(_media);
// Called after every asset view has been registered with the ad view.
mostCurrent._nativead.SetAsNativeAd();
 }
       catch (Exception e66) {
			processBA.setLastException(e66);
Common.LogImpl("67340119",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _on_error(String _tag,String _error) throws Exception{
Common.LogImpl("67471105",_error,0);
return "";
}
public static void  _on_interstitial_ad_closed(String _placement) throws Exception{
// After an Adivery interstitial closes, this waits four seconds and then prepares the next one for
// the same placement setting.
ResumableSub_On_Interstitial_Ad_Closed rsub = new ResumableSub_On_Interstitial_Ad_Closed(null,_placement);
rsub.resume(processBA, null);
}
public static class ResumableSub_On_Interstitial_Ad_Closed extends BA.ResumableSub {
public ResumableSub_On_Interstitial_Ad_Closed(newpic parent,String _placement) {
this.parent = parent;
this._placement = _placement;
}
newpic parent;
String _placement;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;
case 3:
this.state = 6;
this.catchState = 5;
Common.LogImpl("67536642","Adivery_Interstitial_AdClosed",Common.Colors.Yellow);
Common.Sleep(mostCurrent.activityBA,this,4000);
this.state = 7;
return;
case 7:
this.state = 6;
Adivery.PrepareInterstitialAd(mostCurrent.activityBA,starter._interstitialplacement);
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("67536646",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
public static String  _process_globals() throws Exception{
// Runs once per process, so _itemlist survives across instances, while _activity_create
// initializes its contents again.
_itemlist = new List();
_selectedposition = 0;
return "";
}
public static void  _rewardedad_onadfailedtoload(int _errorcode) throws Exception{
// Retries the rewarded ad once, four seconds after a failed load, if LoadAdFaild is on and the
// SecondLoad_RewardedAd preference is not yet set; the retry sets the flag, and nothing in this
// class clears it.
ResumableSub_RewardedAd_onAdFailedToLoad rsub = new ResumableSub_RewardedAd_onAdFailedToLoad(null,_errorcode);
rsub.resume(processBA, null);
}
public static class ResumableSub_RewardedAd_onAdFailedToLoad extends BA.ResumableSub {
public ResumableSub_RewardedAd_onAdFailedToLoad(newpic parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
newpic parent;
int _errorcode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 13;
Common.LogImpl("66750210","onAdFailedToLoad, ErrorCode: "+Common.SmartStringFormatter("",(Object)(_errorcode)),0);
break;

case 4:
this.state = 11;
if (starter._sp.GetBoolean("LoadAdFaild",true)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
// Once a retry has been made, later failures only log until the preference is cleared.
if (!starter._pr.GetBoolean("SecondLoad_RewardedAd")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.Sleep(mostCurrent.activityBA,this,4000);
this.state = 15;
return;
case 15:
this.state = 10;
mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
starter._pr.SetBoolean("SecondLoad_RewardedAd",true);
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("66750219",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
public static void  _rewardedad_onadfailedtoshowfullscreencontent(int _errorcode) throws Exception{
// Same one-time retry as for a failed load, sharing the same SecondLoad_RewardedAd flag, so one
// retry covers both kinds of failure.
ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent rsub = new ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(null,_errorcode);
rsub.resume(processBA, null);
}
public static class ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent extends BA.ResumableSub {
public ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(newpic parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
newpic parent;
int _errorcode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 13;
Common.LogImpl("66881282","onAdFailedToShowFullScreenContent, ErrorCode: "+Common.SmartStringFormatter("",(Object)(_errorcode)),0);
break;

case 4:
this.state = 11;
if (starter._sp.GetBoolean("LoadAdFaild",true)) {
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (!starter._pr.GetBoolean("SecondLoad_RewardedAd")) {
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.Sleep(mostCurrent.activityBA,this,4000);
this.state = 15;
return;
case 15:
this.state = 10;
mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
starter._pr.SetBoolean("SecondLoad_RewardedAd",true);
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
break;

case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("66881291",Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
public static String  _rewardedad_onadloaded(RewardedAdWrapper.RewardItemWrapper _item) throws Exception{
Common.LogImpl("66684673","onAdLoaded, Type: "+Common.SmartStringFormatter("",(Object)(_item.getType()))+", Amount: "+Common.SmartStringFormatter("",_item.getAmount()),0);
return "";
}
public static String  _rewardedad_onadshowedfullscreencontent() throws Exception{
Common.LogImpl("66815745","onAdShowedFullScreenContent",0);
// Marks that a full-screen ad was shown, so the activity_resume that follows skips drawing and
// loading.
starter._pr.SetBoolean("load_Int_newpic",true);
return "";
}
public static String  _show_interstitialads() throws Exception{
try {
if (projectutils._isinternetconnected(mostCurrent.activityBA)) {
if (starter._sp.GetBoolean("Show_InterstitialAds",true)) {
if (starter._sp.GetBoolean("Show_AgresiveAds",true)) {
// The same gates as _load_int decide whether an interstitial is shown, so normally only the type
// that was loaded is tried.
if (_rnd_interstitial>1 && _rnd_rewardedad<3) {
if (mostCurrent._admob_interstitial.IsLoaded()) {
mostCurrent._admob_interstitial.Show();
Common.LogImpl("66619143","Admob_Interstitial Show",Common.Colors.Magenta);
 }else {
Common.LogImpl("66619145","Admob_Interstitial Is not ready to show",Common.Colors.Red);
if (home._isiranian) {
if (starter._sp.GetBoolean("Show_Adivery_Int",true)) {
// Rnd(0,7) gives 0 to 6, and only 5 or 6 pass, so Adivery is tried about two times in seven when
// the interstitial is not ready.
if (Common.Rnd(0,7)>4) {
if (Adivery.IsLoaded(mostCurrent.activityBA,starter._interstitialplacement)) {
Adivery.Show(mostCurrent.activityBA,starter._interstitialplacement);
 }else {
Common.LogImpl("66619153","Adivery Is not ready to show",Common.Colors.Red);
 }
 }
 }
 }
 }
 }
 }else {
if (_rnd_interstitial>2 && _rnd_rewardedad<3) {
if (mostCurrent._admob_interstitial.IsLoaded()) {
mostCurrent._admob_interstitial.Show();
Common.LogImpl("66619164","Admob_Interstitial Show",Common.Colors.Magenta);
 }else {
Common.LogImpl("66619166","Admob_Interstitial Is not ready to show",Common.Colors.Red);
if (home._isiranian) {
if (starter._sp.GetBoolean("Show_Adivery_Int",true)) {
if (Common.Rnd(0,7)>4) {
if (Adivery.IsLoaded(mostCurrent.activityBA,starter._interstitialplacement)) {
Adivery.Show(mostCurrent.activityBA,starter._interstitialplacement);
 }else {
Common.LogImpl("66619174","Adivery Is not ready to show",Common.Colors.Red);
 }
 }
 }
 }
 }
 }
 }
 }
 }
 }
       catch (Exception e39) {
			processBA.setLastException(e39);
Common.LogImpl("66619184",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _show_rewardads() throws Exception{
try {
if (starter._sp.GetBoolean("Show_RewardAds",true)) {
// The rewarded ad is shown only when its gate is 3 and it has loaded; every other path falls back
// to _show_interstitialads.
if (_rnd_rewardedad>2) {
if (mostCurrent._rewardedad.IsLoaded()) {
mostCurrent._rewardedad.Show();
 }else {
_show_interstitialads();
 }
 }else {
_show_interstitialads();
 }
 }else {
_show_interstitialads();
 }
 }
       catch (Exception e14) {
			processBA.setLastException(e14);
Common.LogImpl("66553616",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 }
return "";
}
public static String  _toolbar_actionclick(int _actionid,String _actionname) throws Exception{
switch (_actionid) {
case 0: {
_show_interstitialads();
// The toolbar's icon action tries an interstitial and then closes the activity straight away.
mostCurrent._activity.Finish();
 break; }
}
return "";
}
public static int  _wallpaper_getitemcount() throws Exception{
// The grid has one cell per _main_array slot, not one per link in _itemlist.
return _main_array_count;
}
public static void  _wallpaper_itemclick(PanelWrapper _clickeditem,int _position) throws Exception{
// Handled as a resumable sub so it can wait 300 ms between starting the viewer and trying an ad.
ResumableSub_wallpaper_ItemClick rsub = new ResumableSub_wallpaper_ItemClick(null,_clickeditem,_position);
rsub.resume(processBA, null);
}
public static class ResumableSub_wallpaper_ItemClick extends BA.ResumableSub {
public ResumableSub_wallpaper_ItemClick(newpic parent,PanelWrapper _clickeditem,int _position) {
this.parent = parent;
this._clickeditem = _clickeditem;
this._position = _position;
}
newpic parent;
PanelWrapper _clickeditem;
int _position;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
break;
case 3:
this.state = 6;
this.catchState = 5;
// The slot text is parsed back to the picture number, so "37" stores 37.
_selectedposition = (int)(Double.parseDouble(_main_array[_position]));
Common.LogImpl("65963779",BA.NumberToString(_selectedposition),0);
Common.StartActivity(processBA,imageviewernew.getObject());
// The ad is tried 300 ms after the viewer activity has been started.
Common.Sleep(mostCurrent.activityBA,this,300);
this.state = 7;
return;
case 7:
this.state = 6;
_show_rewardads();
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("65963785",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 6:
this.state = -1;
this.catchState = 0;
break;

default:
break;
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
public static String  _wallpaper_onbindviewholder(PanelWrapper _itemview,int _position) throws Exception{
PanelWrapper _panelex = null;
ImageViewWrapper _image = null;
try {
// The cell holds a panel that holds the image, as built by _wallpaper_oncreateviewholder, so both
// are fetched by child index 0.
_panelex = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_itemview.GetView(0).getObject())));
_image = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panelex.GetView(0).getObject())));
// The slot's number selects the link: a slot holding "37" loads _itemlist entry 37, the base
// address followed by "37.jpg", center-cropped. A GIF from assets shows while it loads, and an
// error image from assets is shown if it fails.
mostCurrent._glide.Load2(mostCurrent.activityBA,BA.ObjectToString(_itemlist.Get((int)(Double.parseDouble(_main_array[_position])))))
.Apply(mostCurrent._glide.getRO().CenterCrop())
.PlaceholderGif(processBA,File.Combine(File.getDirAssets(),"loading51.gif"))
.Error(mostCurrent._glide.Load(mostCurrent.activityBA,File.getDirAssets(),"error.png"))
.Into(_image);
// Scales the cell's panel from zero to full size around its center over _duration milliseconds.
mostCurrent._anim.InitializeScaleCenter(mostCurrent.activityBA,"",0.0F,0.0F,1.0F,1.0F,(View)(_panelex.getObject()));
mostCurrent._anim.setDuration(_duration);
mostCurrent._anim.Start((View)(_panelex.getObject()));
 }
       catch (Exception e21) {
			processBA.setLastException(e21);
Common.LogImpl("65898252",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
// Set outside the try block, so every cell is 30 percent of the screen height even when binding
// fails.
_itemview.setHeight(Common.PerYToCurrent(30.0F,mostCurrent.activityBA));
return "";
}
public static String  _wallpaper_oncreateviewholder(PanelWrapper _itemview,int _viewtype) throws Exception{
ImageViewWrapper _image = null;
PanelWrapper _panel = null;
try {
_image = new ImageViewWrapper();
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_image.Initialize(mostCurrent.activityBA,"");
_itemview.AddView((View)(_panel.getObject()),0,0,-1,-1);
// The image is 32.9 percent of the screen width, so three cells fit across the three-column grid,
// and 32 percent of the screen height.
_panel.AddView((View)(_image.getObject()),0,0,Common.PerXToCurrent(32.9F,mostCurrent.activityBA),Common.PerYToCurrent(32.0F,mostCurrent.activityBA));
 }
       catch (Exception e12) {
			processBA.setLastException(e12);
Common.LogImpl("65832715",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
return "";
}
/**
 * An empty handler; it does nothing.
 */
public static String  _pnl_image_click() throws Exception{
return "";
}
}
