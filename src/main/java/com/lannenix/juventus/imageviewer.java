/*
 * Shows a swipeable pager of images whose URLs come from home._itemlist, opened at
 * home._selectedposition, with a floating action menu for saving the current image, setting it as
 * wallpaper and sharing it. The lifecycle methods keep one live instance in mostCurrent and pass
 * Android callbacks on as processBA events, which reach the static underscore methods. Slow
 * actions run as resumable state machines that return on Sleep or WaitFor and later continue from
 * a saved state. Save, set and share first ask Glide for the current page's bitmap;
 * link_onGetBitmap asks for storage permission and writes it as a JPEG. Two random rolls made in
 * activity_resume decide which ads are loaded and shown, with delayed retries when loading fails.
 */
package com.lannenix.juventus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;
import com.github.clans.fab.FloatingActionButton;
import com.glide.Hitex_Glide;
import com.khaan.googleadssdk.InterstitialAdWrapper;
import com.khaan.googleadssdk.RewardedAdWrapper;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.materialdialogs.MaterialDialogsActivity;
import de.donmanfred.FloatingActionButtonWrapper;
import de.donmanfred.FloatingActionMenuWrapper;

import ir.sybebex.cmtoolbar.cmcommoncodes;
import ir.lorlaren.material.x.Label;
import ir.lorlaren.material.x.others.viewpager.AHPageContainerFixed;
import ir.lorlaren.material.x.others.viewpager.AhViewPagerFixed;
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

import tastytoastwrapper.tastytoastWrapper;

public class imageviewer extends MaterialDialogsActivity implements B4AActivity{
    /**
     * Set to true once the interstitial no-fill retry has run, so the failure handler retries only
     * once; _globals resets it to false each time the activity is created.
     */
    public static boolean _isloadadagain;
    /**
     * Prefix of every saved image name: the stored title plus a fixed suffix, set in
     * activity_create. Each path in this class adds the current page index and ".jpg", so page 4
     * becomes _name_pic + "4.jpg".
     */
    public static String _name_pic = "";
    /**
     * Roll from 1 to 4 drawn in activity_resume; _load_int and _show_interstitialads need it above
     * 1 (aggressive mode) or above 2 before an interstitial is loaded or shown.
     */
    public static int _rnd_interstitial;
    /**
     * Roll from 1 to 3; a value of 3 selects the rewarded ad, while interstitials need it below 3,
     * so one roll never allows both kinds. It is forced to 1 when home._isiranian is set.
     */
    public static int _rnd_rewardedad;
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set. Every static handler reaches views and helpers through it, so they depend
	 * on it not being null.
	 */
	public static imageviewer mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; it keeps the layout runnable
	 * from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed as the first-time
	 * argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Shared by all instances and created only by the first onCreate in the process; events, hooks
	 * and sub lookups all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing; the next onCreate
     * finishes that instance so only one stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for the key events: null until the first key event, then fixed
     * for this instance's lifetime.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public AhViewPagerFixed _vp = null;
    public AHPageContainerFixed _pc = null;
    public Hitex_Glide _glide = null;
    public Label _lbl_set = null;
    public Label _lbl_save = null;
    public Label _lbl_share = null;
    public ImageViewWrapper _img = null;
    public FloatingActionMenuWrapper _fam = null;
    /**
     * Holds every menu button added in activity_create except the first plain "fab" button.
     */
    public List _fabs = null;
    public RewardedAdWrapper _rewardedad = null;
    public Adivery _adivery = null;
    public InterstitialAdWrapper _admob_interstitial = null;
    public RuntimePermissions _rp = null;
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
    public home _home = null;
    public starter _starter = null;
    public newpic _newpic = null;
    public imageviewernew _imageviewernew = null;
    public utils _utils = null;
    public privacyactivity _privacyactivity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mostCurrent is set before anything else so WaitForLayout and the later checks treat this
        // object as the live instance.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process-wide BA is built only once; on later creates it is reused, and any
        // remembered earlier instance other than this one is finished instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lannenix.juventus", "com.lannenix.juventus.imageviewer");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (imageviewer).");
                p.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has run create and resume; activityBA is
        // cleared because the new one cannot be built before the layout has a size.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a nonzero width, then copies its measured height
     * and width into its layout params and runs afterFirstLayout. It does nothing once the flag is
     * set or when no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity-level BA and ActivityWrapper, then runs process globals, activity
     * globals, activity_create and activity_resume in that order. It returns early when a newer
     * instance has taken over, and checks again after activity_create because mostCurrent can
     * change while that event runs.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lannenix.juventus", "com.lannenix.juventus.imageviewer");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lannenix.juventus.imageviewer", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Both global setups must come before activity_create, which uses the pager, page
        // container, Glide and ad objects made in _globals.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (imageviewer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (imageviewer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is invalidated by reflection so it is rebuilt with
        // any items added during create; a reflection failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public static Class<?> getObject() {
		return imageviewer.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first. If activity_keypress exists, the back key on API 18 and above
        // is posted and consumed right away; other keys go through runDirectly, and a false result
        // falls through to the default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null or true result from activity_keyup consumes the key; only an explicit false
            // lets the default handling run.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported when create has not finished yet (_activity is null) or when a newer
        // instance has already become current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (imageviewer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (imageviewer) Pause event (activity is not paused). **");
        if (imageviewer.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            imageviewer.mostCurrent = null;
        }

        // Only an instance that is being kept is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised here; ResumeMessage drops it when
        	// another instance has become current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and checks mostCurrent both before unpausing and before raising
     * activity_resume, so a resume that arrives late never reaches a replaced instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            imageviewer current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (imageviewer) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA first, then to the hook, which gets the two codes but not the
		// returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	 /**
	  * The list is created on the first call; items must be added before onCreateOptionsMenu runs
	  * to show up in the menu.
	  */
	 public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; a reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);   
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook can take over menu creation completely; with no items added the method returns
        // false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
				        // move into the action bar when there is space.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Event names are lowercased with BA.cul, so an item whose event name is "Save" raises
            // "save_click" when tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
    @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and is consumed; any other item goes
        // to the default handling.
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
        // Always returns true, so the menu is shown even after a hook has changed it.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs activity_keypress and applies its result. Example for back: _activity_keypress starts
	 * home and returns false, so runDirectly calls finish() and returns true; any other key with a
	 * false result returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int kc) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc); 
            if (res == null || res == true) {
                return true;
            }
            else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
        }

	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Each permission is raised as its own event carrying [permission, granted], where granted
		// means the result equals 0 (PERMISSION_GRANTED); link_onGetBitmap reads these as
		// result[0] and result[1].
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Calls main.initializeProcessGlobals by reflection using the app's package name; any failure is
 * wrapped in a RuntimeException, which escapes afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
    	  		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Builds one pager page per image URL, then the floating menu with its action buttons. Any
 * exception inside the try is logged and the remaining setup is skipped, so the screen can be left
 * partly built.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// _sp must be initialized before _admob_ads, which reads the Show_Adivery flags from it.
imageviewer.mostCurrent._starter._sp.Initialize("SharedPreferences");
_name_pic = imageviewer.mostCurrent._starter._pr.GetString("title")+"Wallpaper20220117";
_admob_ads();
// The "resume" preference is cleared on every create.
imageviewer.mostCurrent._starter._pr.SetBoolean("resume",imageviewer.mostCurrent.__c.False);
try {
imageviewer.mostCurrent._pc.Initialize(imageviewer.mostCurrent.activityBA);
// limit is the last index; an empty list gives -1, so the loop adds no pages.
int limit = (int) (imageviewer.mostCurrent._home._itemlist.getSize()-1);
// one page per image in the list, each loaded through Glide
for (int i = 0; i <= limit; i++) {
// _img is replaced on each pass and ends up holding the last page's view; every page uses the
// event prefix "img", so a tap on any page reaches _img_click.
imageviewer.mostCurrent._img = new ImageViewWrapper();
imageviewer.mostCurrent._img.Initialize(imageviewer.mostCurrent.activityBA,"img");
imageviewer.mostCurrent._pc.AddPage(imageviewer.mostCurrent._img.getObject(),"");
// Loads item i's URL with an animated placeholder from assets while loading and error.png from
// assets on failure, center-cropped into this page's view.
imageviewer.mostCurrent._glide.Load2(imageviewer.mostCurrent.activityBA,BA.ObjectToString(imageviewer.mostCurrent._home._itemlist.Get(i))).PlaceholderGif(imageviewer.processBA,imageviewer.mostCurrent.__c.File.Combine(imageviewer.mostCurrent.__c.File.getDirAssets(),"loading51.gif")).Error(imageviewer.mostCurrent._glide.Load(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent.__c.File.getDirAssets(),"error.png")).Apply(imageviewer.mostCurrent._glide.getRO().CenterCrop()).Into(imageviewer.mostCurrent._img);
 }
imageviewer.mostCurrent._vp.Initialize2(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._pc,"vp");
// Width and height of -1 are MATCH_PARENT, so the pager fills the whole activity.
imageviewer.mostCurrent._activity.AddView(imageviewer.mostCurrent._vp.getObject(),(int) (0),(int) (0),(int) (-1),(int) (-1));
// Set after the pager is attached; _selectedposition indexes the same list the pages were built
// from.
imageviewer.mostCurrent._vp.setCurrentPage(imageviewer.mostCurrent._home._selectedposition);
imageviewer.mostCurrent._lbl_set.Initialize(imageviewer.processBA,"lbl_set");
imageviewer.mostCurrent._lbl_save.Initialize(imageviewer.processBA,"lbl_save");
imageviewer.mostCurrent._lbl_share.Initialize(imageviewer.processBA,"lbl_share");
imageviewer.mostCurrent._fam.Initialize(imageviewer.processBA,"fam");
imageviewer.mostCurrent._fabs.Initialize();
// The menu is given the full activity size in pixels (100 percent of both height and width).
imageviewer.mostCurrent._fam.setActivityHeight(imageviewer.mostCurrent.__c.PerYToCurrent((float) (100),imageviewer.mostCurrent.activityBA));
imageviewer.mostCurrent._fam.setActivityWidth(imageviewer.mostCurrent.__c.PerXToCurrent((float) (100),imageviewer.mostCurrent.activityBA));
// The menu sits at 80 percent of the width from the left, is 18 percent wide and spans the full
// height; on a 1080 px wide screen that is left 864 and width about 194.
imageviewer.mostCurrent._activity.AddView((android.view.View)(imageviewer.mostCurrent._fam.getObject()),(int) (imageviewer.mostCurrent.__c.PerXToCurrent((float) (80),imageviewer.mostCurrent.activityBA)),(int) (0),(int) (imageviewer.mostCurrent.__c.PerXToCurrent((float) (18),imageviewer.mostCurrent.activityBA)),(int) (imageviewer.mostCurrent.__c.PerYToCurrent((float) (100),imageviewer.mostCurrent.activityBA)));
imageviewer.mostCurrent._fam.setAnimated(imageviewer.mostCurrent.__c.True);
imageviewer.mostCurrent._fam.hideMenuButton(imageviewer.mostCurrent.__c.False);
imageviewer.mostCurrent._fam.setIconAnimated(imageviewer.mostCurrent.__c.True);
imageviewer.mostCurrent._fam.setClosedOnTouchOutside(imageviewer.mostCurrent.__c.True);
imageviewer.mostCurrent._fam.setAnimationDelayPerItem((int) (50));
imageviewer.mostCurrent._fam.setMenuButtonColorNormal(imageviewer.mostCurrent._materialcolors._red_a700);
imageviewer.mostCurrent._fam.setMenuButtonColorPressed(imageviewer.mostCurrent._materialcolors._pink_a400);
imageviewer.mostCurrent._fam.Invalidate();
// The first two buttons both use the event prefix "fab"; only the second one is also added to
// _fabs.
FloatingActionButtonWrapper wrapper=new FloatingActionButtonWrapper();
wrapper.Initialize(imageviewer.processBA,"fab");
imageviewer.mostCurrent._fam.addMenuButton(wrapper.getObject());
FloatingActionButtonWrapper wrapper0=new FloatingActionButtonWrapper();
wrapper0.Initialize(imageviewer.processBA,"fab");
imageviewer.mostCurrent._fam.addMenuButton(wrapper0.getObject());
imageviewer.mostCurrent._fabs.Add(wrapper0.getObject());
FloatingActionButtonWrapper wrapper1=new FloatingActionButtonWrapper();
// The event prefix lbl_save routes a tap on this button to _lbl_save_click; the set and share
// buttons below follow the same pattern with lbl_set and lbl_share.
wrapper1.Initialize(imageviewer.processBA,"lbl_save");
wrapper1.setIconDrawable("ic_arrow_down_bold_hexagon_outline_white_24dp");
// PrimaryColor is stored as a decimal string that is parsed as a double and cast to an int colour;
// a missing or non-numeric value throws here and the catch skips the rest, including
// showMenuButton.
wrapper1.setColorNormal((int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))));
wrapper1.setColorPressed(imageviewer.mostCurrent._materialcolors._red_a700);
wrapper1.setColorRipple(imageviewer.mostCurrent.__c.Colors.White);
wrapper1.setButtonSize((int) (0));
wrapper1.setShowShadow(imageviewer.mostCurrent.__c.False);
wrapper1.showButtonInMenu(imageviewer.mostCurrent.__c.True);
wrapper1.setLabelVisibility((int) (1));
imageviewer.mostCurrent._fam.addMenuButton(wrapper1.getObject());
imageviewer.mostCurrent._fabs.Add(wrapper1.getObject());
FloatingActionButtonWrapper wrapper2=new FloatingActionButtonWrapper();
wrapper2.Initialize(imageviewer.processBA,"lbl_set");
wrapper2.setIconDrawable("ic_image_multiple_white_24dp");
wrapper2.setColorNormal((int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))));
wrapper2.setColorPressed(imageviewer.mostCurrent._materialcolors._red_a700);
wrapper2.setColorRipple(imageviewer.mostCurrent.__c.Colors.White);
wrapper2.setButtonSize((int) (0));
wrapper2.setShowShadow(imageviewer.mostCurrent.__c.False);
wrapper2.showButtonInMenu(imageviewer.mostCurrent.__c.True);
wrapper2.setLabelVisibility((int) (1));
imageviewer.mostCurrent._fam.addMenuButton(wrapper2.getObject());
imageviewer.mostCurrent._fabs.Add(wrapper2.getObject());
FloatingActionButtonWrapper wrapper3=new FloatingActionButtonWrapper();
wrapper3.Initialize(imageviewer.processBA,"lbl_share");
wrapper3.setIconDrawable("ic_share_variant_white_24dp");
wrapper3.setColorNormal((int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))));
wrapper3.setColorPressed(imageviewer.mostCurrent._materialcolors._red_a700);
wrapper3.setColorRipple(imageviewer.mostCurrent.__c.Colors.White);
wrapper3.setButtonSize((int) (0));
wrapper3.setShowShadow(imageviewer.mostCurrent.__c.False);
wrapper3.showButtonInMenu(imageviewer.mostCurrent.__c.True);
wrapper3.setLabelVisibility((int) (1));
imageviewer.mostCurrent._fam.addMenuButton(wrapper3.getObject());
imageviewer.mostCurrent._fabs.Add(wrapper3.getObject());
// The menu is invalidated again after all buttons are added and only then shown.
imageviewer.mostCurrent._fam.setOpenDirection((int) (0));
imageviewer.mostCurrent._fam.setLabelsPosition((int) (0));
imageviewer.mostCurrent._fam.Invalidate();
imageviewer.mostCurrent._fam.showMenuButton(imageviewer.mostCurrent.__c.True);
 } 
catch (Exception e) {
// The exception is stored as LastException so its message can be logged on the next line.
imageviewer.processBA.setLastException(e);
Common.LogImpl("67995497",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * For the back key it sets RewardAds_show and starts home. It always returns false, so
 * HandleKeyDelayed then finishes this activity for back, and other keys go on to the default
 * handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,imageviewer.mostCurrent.__c.KeyCodes.KEYCODE_BACK)) {
case 0: {
imageviewer.mostCurrent._starter._pr.SetBoolean("RewardAds_show",imageviewer.mostCurrent.__c.True);
try {
imageviewer.mostCurrent.__c.StartActivity(imageviewer.processBA,(Object)(imageviewer.mostCurrent._home.getObject()));
 } 
catch (Exception e) {
imageviewer.processBA.setLastException(e);
Common.LogImpl("68060934",BA.ObjectToString(imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA)),(int) (0));
}
break; }
}
return false;
}

public static String _activity_resume() throws Exception{
try {
// A true load_Int_imageviewer means the activity is coming back from an ad or from the set or
// share intent; the rolls are then kept and the flag is cleared, so the next resume rolls again.
if (!(imageviewer.mostCurrent._starter._pr.GetBoolean("load_Int_imageviewer"))) {
// Rnd excludes its upper bound, so _rnd_interstitial is 1 to 4 and _rnd_rewardedad 1 to 3.
_rnd_interstitial = imageviewer.mostCurrent.__c.Rnd((int) (1),(int) (5));
_rnd_rewardedad = imageviewer.mostCurrent.__c.Rnd((int) (1),(int) (4));
// With home._isiranian set, the rewarded roll is fixed at 1, so the rewarded ad is never loaded or
// shown and the interstitial depends only on _rnd_interstitial.
if (imageviewer.mostCurrent._home._isiranian) {
_rnd_rewardedad = (int) (1);
}
// Logs both rolls run together, so rolls of 3 and 2 appear as "32".
Common.LogImpl("68716296",BA.NumberToString(_rnd_interstitial)+BA.NumberToString(_rnd_rewardedad),(int) (0));
_load_int();
}
else {
imageviewer.mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",imageviewer.mostCurrent.__c.False);
}
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("68716302",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * Adivery is initialized only when Show_Adivery is true (default true), and its interstitial is
 * prepared only when Show_Adivery_Int is also true and home._isiranian is set. The two AdMob
 * wrappers are always initialized, and their event prefixes route callbacks to the _rewardedad_*
 * and _admob_interstitial_* methods.
 */
public static String _admob_ads() throws Exception{
try {
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_Adivery",imageviewer.mostCurrent.__c.True)) {
imageviewer.mostCurrent._adivery.Initialize(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._adivery_app_id);
imageviewer.mostCurrent._adivery.SetLoggingEnabled(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent.__c.True);
}
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",imageviewer.mostCurrent.__c.True)) {
if (imageviewer.mostCurrent._home._isiranian) {
imageviewer.mostCurrent._adivery.PrepareInterstitialAd(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement);
}
}
imageviewer.mostCurrent._rewardedad.Initialize(imageviewer.mostCurrent.activityBA,"RewardedAd");
imageviewer.mostCurrent._admob_interstitial.Initialize(imageviewer.mostCurrent.activityBA,"Admob_Interstitial");
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("68847376",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

public static void  _admob_interstitial_onadfailedtoload(int _errorcode) throws Exception{
// Starts the state machine with a null parent; it runs at once until its first Sleep, then returns
// to the caller.
ResumableSub_Admob_Interstitial_onAdFailedToLoad rsub = new ResumableSub_Admob_Interstitial_onAdFailedToLoad(null,_errorcode);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks back to the loop; Sleep saves a resume state and
 * returns, and a later resume call continues from that state. catchState names the case that
 * handles an exception. Trace: LoadAdFaild true, error 3, flag false and ad not loaded leads to a
 * 4 s wait, LoadAd, the flag set to true, then the Adivery step.
 */
public static class ResumableSub_Admob_Interstitial_onAdFailedToLoad extends BA.ResumableSub {
public ResumableSub_Admob_Interstitial_onAdFailedToLoad(imageviewer parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
imageviewer parent;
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
this.state = 29;
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 28;
Common.LogImpl("69437186","Admob_Interstitial Error: "+BA.NumberToString(_errorcode),(int) (-236032));
if (true) break;

case 4:
this.state = 19;
// LoadAdFaild defaults to true; when it is false the wait and retry are skipped, but the Adivery
// step at state 19 still runs.
if (imageviewer.mostCurrent._starter._sp.GetBoolean("LoadAdFaild",imageviewer.mostCurrent.__c.True)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Pauses 4000 ms before any retry; the next resume enters at state 30.
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (4000));
this.state = 30;
return;
case 30:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// error code 3: no ad fill
if (_errorcode==3) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 17;
// The retry can happen only once per activity creation because state 16 sets the flag.
if (imageviewer._isloadadagain==imageviewer.mostCurrent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (imageviewer.mostCurrent._admob_interstitial.IsLoaded()==imageviewer.mostCurrent.__c.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
imageviewer.mostCurrent._admob_interstitial.LoadAd(imageviewer.mostCurrent._starter._admob_interstitial);
if (true) break;

case 16:
this.state = 17;
// Reached even when the ad was already loaded and no LoadAd call was made, so the flag also blocks
// later retries in that case.
imageviewer._isloadadagain = imageviewer.mostCurrent.__c.True;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 26;
// Runs whether or not the retry branch above was taken.
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",imageviewer.mostCurrent.__c.True)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (imageviewer.mostCurrent._home._isiranian) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
imageviewer.mostCurrent._adivery.PrepareInterstitialAd(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement);
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 29;
if (true) break;

// Exception target for this sub: logs the message and clears catchState so the sub finishes at
// state 29.
case 28:
this.state = 29;
this.catchState = 0;
Common.LogImpl("69437205",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 29:
this.state = -1;
this.catchState = 0;
if (true) break;

                }
        }
        catch (Exception e) {
            // catchState 0 means no handler is active, so the exception goes to the caller;
            // otherwise the loop jumps to the handler state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
            }
        }
    }
/**
 * Only logs that the interstitial has loaded; showing it happens in _show_interstitialads.
 */
public static String  _admob_interstitial_onadloaded() throws Exception{
try {
Common.LogImpl("69371650","_______________________________",imageviewer.mostCurrent.__c.Colors.Green);
Common.LogImpl("69371651","Admob_Interstitial Received",imageviewer.mostCurrent.__c.Colors.Green);
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("69371653",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

public static String  _admob_interstitial_onadshowedfullscreencontent() throws Exception{
// Setting this flag makes the next activity_resume, after the ad closes, keep the current rolls.
imageviewer.mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",imageviewer.mostCurrent.__c.True);
Common.LogImpl("69502722","onAdShowedFullScreenContent",(int) (0));
return "";
}

/**
 * Makes a java.io.File from folder and name and asks FileProvider for a content URI under the
 * authority package name + ".provider"; getUriForFile throws IllegalArgumentException when that
 * authority or path is not declared, and the exception goes to the caller.
 */
public static Object  _createfileprovideruri(String _shared_folder,String _filename) throws Exception{
JavaObject _jo = null;
JavaObject _context = null;
_jo = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("androidx.core.content.FileProvider");
JavaObject _jofile = new JavaObject();
_jofile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_shared_folder),(Object)(_filename)});
return _jo.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(B4AApplication.getPackageName()+".provider"),(Object)(_jofile.getObject())});
}

/**
 * Logs the tapped button and toggles the menu, passing True.
 */
public static String  _fam_onclick(Object _button) throws Exception{
try {
Common.LogImpl("68192003","fam_onClick("+imageviewer.mostCurrent.__c.SmartStringFormatter("",((FloatingActionButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new FloatingActionButtonWrapper(),(FloatingActionButton)(_button))).getObject())+")",(int) (0));
imageviewer.mostCurrent._fam.toggle(imageviewer.mostCurrent.__c.True);
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("68192006",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

public static String _fam_onmenutoggle(boolean _opened) throws Exception{
return "";
}

/**
 * Gives each new activity fresh view and ad objects and resets the static rolls, retry flag and
 * name prefix; afterFirstLayout raises it before activity_create.
 */
public static String _globals() throws Exception{
imageviewer.mostCurrent._vp = new AhViewPagerFixed();
imageviewer.mostCurrent._pc = new AHPageContainerFixed();
imageviewer.mostCurrent._glide = new Hitex_Glide();
imageviewer.mostCurrent._lbl_set = new Label();
imageviewer.mostCurrent._lbl_save = new Label();
imageviewer.mostCurrent._lbl_share = new Label();
imageviewer.mostCurrent._img = new ImageViewWrapper();
imageviewer.mostCurrent._fam = new FloatingActionMenuWrapper();
imageviewer.mostCurrent._fabs = new List();
imageviewer.mostCurrent._rewardedad = new RewardedAdWrapper();
imageviewer.mostCurrent._adivery = new Adivery();
imageviewer.mostCurrent._admob_interstitial = new InterstitialAdWrapper();
_rnd_rewardedad = 0;
_rnd_interstitial = 0;
_isloadadagain = false;
_name_pic = "";
imageviewer.mostCurrent._rp = new RuntimePermissions();
return "";
}

/**
 * A tap on any pager image toggles the menu, passing False where fam_onClick passes True.
 */
public static String  _img_click() throws Exception{
imageviewer.mostCurrent._fam.toggle(imageviewer.mostCurrent.__c.False);
return "";
}

public static void _lbl_save_click() throws Exception{
ResumableSub_lbl_save_click rsub = new ResumableSub_lbl_save_click(null);
rsub.resume(processBA, null);
}
/**
 * Asks for the current page's bitmap, waits 500 ms, shows a success toast when Alow_access is set,
 * broadcasts a media scan for the saved file and calls _load_int. Any exception is only logged.
 */
public static class ResumableSub_lbl_save_click extends BA.ResumableSub {
public ResumableSub_lbl_save_click(imageviewer parent) {
this.parent = parent;
}
imageviewer parent;
tastytoastWrapper _bn = null;
IntentWrapper _i = null;
Phone _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// The event prefix "link" delivers the bitmap to _link_ongetbitmap, which checks permission and
// writes the file.
imageviewer.mostCurrent._glide.GetBitmap(imageviewer.mostCurrent.activityBA,"link",BA.ObjectToString(imageviewer.mostCurrent._home._itemlist.Get(imageviewer.mostCurrent._vp.getCurrentPage())));
// Nothing here waits for link_onGetBitmap itself; only this fixed 500 ms pause orders this sub
// after the write.
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (500));
this.state = 11;
return;
case 11:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Alow_access is a string that link_onGetBitmap sets to the text of True after its first
// successful write; until then ObjectToBoolean gives false and the toast is skipped.
if (BA.ObjectToBoolean(imageviewer.mostCurrent._starter._pr.GetString("Alow_access"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_bn = new tastytoastWrapper();
_bn.Initialize(imageviewer.processBA);
_bn.showSuccessToast(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"download"));
if (true) break;

case 7:
this.state = 10;
_i = new IntentWrapper();
// The scan intent points at root external + "/" + imagespath + name prefix + page index + ".jpg";
// it is sent whether or not that file exists yet.
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+imageviewer.mostCurrent.__c.File.Combine(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg"));
_p = new Phone();
_p.SendBroadcastIntent((Intent)(_i.getObject()));
// Uses the rolls made in the last activity_resume.
_load_int();
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("68454160",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
        }
    }
}
public static void  _lbl_set_click() throws Exception{
ResumableSub_lbl_set_click rsub = new ResumableSub_lbl_set_click(null);
rsub.resume(processBA, null);
}
/**
 * Asks for the bitmap, waits 500 ms and builds the file path. With Alow_access set, API 29 and
 * above opens a chooser with an ATTACH_DATA content URI, while older versions load the file and
 * ask for confirmation in _setbackground. Without Alow_access nothing more happens; any exception
 * shows the error toast.
 */
public static class ResumableSub_lbl_set_click extends BA.ResumableSub {
public ResumableSub_lbl_set_click(imageviewer parent) {
this.parent = parent;
}
imageviewer parent;
IntentWrapper _intent = null;
JavaObject _jo = null;
JavaObject _jfile = null;
String _address = "";
Object _uri = null;
Reflection _r = null;
int _flag_grant_read_uri_permission = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
// Set before another app is opened, so the following activity_resume keeps the ad rolls.
imageviewer.mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",imageviewer.mostCurrent.__c.True);
imageviewer.mostCurrent._glide.GetBitmap(imageviewer.mostCurrent.activityBA,"link",BA.ObjectToString(imageviewer.mostCurrent._home._itemlist.Get(imageviewer.mostCurrent._vp.getCurrentPage())));
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (500));
this.state = 21;
return;
case 21:
this.state = 4;
_intent = new IntentWrapper();
_jo = new JavaObject();
_jfile = new JavaObject();
// The path is built after the pause, so it uses the page that is current at that moment.
_address = imageviewer.mostCurrent.__c.File.Combine(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg");
if (true) break;

case 4:
this.state = 17;
if (BA.ObjectToBoolean(imageviewer.mostCurrent._starter._pr.GetString("Alow_access"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
// Android 10 and later: hand the image to another app via a content URI
if (imageviewer.mostCurrent._home._phone.getSdkVersion()>=29) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The crop hint toast is shown only once, because the crop preference is then stored as true.
if (imageviewer.mostCurrent._starter._pr.GetBoolean("crop")==imageviewer.mostCurrent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
imageviewer.mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"crop")),imageviewer.mostCurrent.__c.True);
imageviewer.mostCurrent._starter._pr.SetBoolean("crop",imageviewer.mostCurrent.__c.True);
if (true) break;

case 13:
this.state = 16;
_uri = new Object();
_r = new Reflection();
// Turns _address into a content URI through FileProvider, using the context from Reflection and
// the package name + ".provider" authority.
_uri = ((JavaObject)(_jo.InitializeStatic("androidx.core.content.FileProvider"))).RunMethod("getUriForFile",new Object[]{(Object)(_r.GetContext(imageviewer.processBA)),(Object)(B4AApplication.getPackageName()+".provider"),(Object)(_jfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_address)}).getObject())});
_intent.Initialize("android.intent.action.ATTACH_DATA",BA.ObjectToString(_uri));
// The value 1 equals Intent.FLAG_GRANT_READ_URI_PERMISSION, so the receiving app may read the
// content URI.
_flag_grant_read_uri_permission = (int)(1);
_intent.setFlags(_flag_grant_read_uri_permission);
_intent.SetType("image/jpg");
// Passes "crop" = "true" as an extra to the receiving app.
_intent.PutExtra("crop","true");
_intent.WrapAsIntentChooser(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"set"));
imageviewer.mostCurrent.__c.StartActivity(imageviewer.processBA,_intent.getObject());
if (true) break;

case 15:
this.state = 16;
// Below API 29 the saved file is loaded straight into a bitmap and handed to _setbackground, which
// asks for confirmation before setting it.
imageviewer._setbackground(imageviewer.mostCurrent.__c.LoadBitmap(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg"));
if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
imageviewer.mostCurrent.__c.ToastMessageShow(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"error")),imageviewer.mostCurrent.__c.True);
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
        }
    }
}
public static void  _lbl_share_click() throws Exception{
ResumableSub_lbl_share_click rsub = new ResumableSub_lbl_share_click(null);
rsub.resume(processBA, null);
}
/**
 * Asks for the bitmap, waits 500 ms, empties starter._dir, copies the saved image there under the
 * same name and sends an ACTION_SEND intent with a content URI and a text link. Any exception is
 * only logged and nothing is shared.
 */
public static class ResumableSub_lbl_share_click extends BA.ResumableSub {
public ResumableSub_lbl_share_click(imageviewer parent) {
this.parent = parent;
}
imageviewer parent;
String _f = "";
IntentWrapper _inten = null;
String _tmpt = "";
BA.IterableList group5;
int index5;
int groupLen5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// Set before the share target opens, so the next activity_resume keeps the ad rolls.
imageviewer.mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",imageviewer.mostCurrent.__c.True);
imageviewer.mostCurrent._glide.GetBitmap(imageviewer.mostCurrent.activityBA,"link",BA.ObjectToString(imageviewer.mostCurrent._home._itemlist.Get(imageviewer.mostCurrent._vp.getCurrentPage())));
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (500));
this.state = 11;
return;
case 11:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// clear the shared folder before copying the current image into it
group5 = imageviewer.mostCurrent.__c.File.ListFiles(imageviewer.mostCurrent._starter._dir);
index5 = 0;
groupLen5 = group5.getSize();
this.state = 12;
if (true) break;

case 6:
this.state = 13;
// Deletes one file per pass, so starter._dir holds only the copied image when the intent is sent.
imageviewer.mostCurrent.__c.File.Delete(imageviewer.mostCurrent._starter._dir,_f);
if (true) break;

case 7:
this.state = 10;
// File.Copy throws when the saved image is missing; the catch state then only logs and no share
// intent is started.
imageviewer.mostCurrent.__c.File.Copy(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg",imageviewer.mostCurrent._starter._dir,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg");
imageviewer.mostCurrent.__c.File.Combine(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg");
_inten = new IntentWrapper();
// Text is the photolink preference (default: a store prefix) followed by the package name, for
// example the prefix + "com.lannenix.juventus".
_tmpt = imageviewer.mostCurrent._starter._sp.GetString("photolink","https://play.google.com/store/apps/details?id=")+imageviewer.mostCurrent._utils._getpackagename(imageviewer.mostCurrent.activityBA);
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("image/*");
// The stream extra points at the copy in starter._dir, not at the original file in the images
// folder.
_inten.PutExtra("android.intent.extra.STREAM",(Object)(imageviewer._createfileprovideruri(imageviewer.mostCurrent._starter._dir,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg")));
_inten.PutExtra("android.intent.extra.TEXT",(Object)(_tmpt));
imageviewer.mostCurrent.__c.StartActivity(imageviewer.processBA,_inten.getObject());
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("68585236",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

// Loop test for the folder listing: state 12 reads the next name into _f and goes to state 6 to
// delete it, state 13 advances index5, and when the list is done control moves on to state 7.
case 12:
this.state = 7;
if (index5 < groupLen5) {
this.state = 6;
_f = BA.ObjectToString(group5.Get(index5));}
if (true) break;

case 13:
this.state = 12;
index5++;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
        }
    }
}

public static void  _link_ongetbitmap(Object _tag,CanvasWrapper.BitmapWrapper _getbitmap) throws Exception{
ResumableSub_link_onGetBitmap rsub = new ResumableSub_link_onGetBitmap(null,_tag,_getbitmap);
rsub.resume(processBA, null);
}
/**
 * Requests WRITE_EXTERNAL_STORAGE and waits for the result. When granted it writes the bitmap as a
 * JPEG for the current page, stores Alow_access and shows an ad; when denied it shows a dialog
 * and, on the positive answer, the instructions dialog. Errors close the stream and are logged.
 */
public static class ResumableSub_link_onGetBitmap extends BA.ResumableSub {
public ResumableSub_link_onGetBitmap(imageviewer parent,Object _tag,CanvasWrapper.BitmapWrapper _getbitmap) {
this.parent = parent;
this._tag = _tag;
this._getbitmap = _getbitmap;
}
imageviewer parent;
Object _tag;
CanvasWrapper.BitmapWrapper _getbitmap;
String _permission = "";
boolean _result = false;
CanvasWrapper.BitmapWrapper _bitmap = null;
File.OutputStreamWrapper _out = null;
int _results = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 22;
this.catchState = 21;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
// A new RuntimePermissions object is made for every request; the result arrives as
// activity_permissionresult with result[0] the permission and result[1] the granted flag.
imageviewer.mostCurrent._rp = new RuntimePermissions();
imageviewer.mostCurrent._rp.CheckAndRequest(imageviewer.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
imageviewer.mostCurrent.__c.WaitFor("activity_permissionresult",imageviewer.processBA,this,null);
this.state = 23;
return;
case 23:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 19;
if (_result) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// The default folders are created only when the target file is missing; the write then runs in
// both cases.
if (!imageviewer.mostCurrent.__c.File.Exists(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
imageviewer.mostCurrent._utils._createdefaultfolders(imageviewer.mostCurrent.activityBA);
if (true) break;

case 12:
this.state = 19;
// save the current image as JPEG into the images folder
_bitmap = new CanvasWrapper.BitmapWrapper();
_bitmap = _getbitmap;
_out = new File.OutputStreamWrapper();
// Append is false, so saving the same page again overwrites the earlier file.
_out = imageviewer.mostCurrent.__c.File.OpenOutput(imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,imageviewer._name_pic+BA.NumberToString(imageviewer.mostCurrent._vp.getCurrentPage())+".jpg",imageviewer.mostCurrent.__c.False);
// Compressed as JPEG at quality 100.
_bitmap.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// Stores the text of True, which the save and set handlers read back with ObjectToBoolean.
imageviewer.mostCurrent._starter._pr.SetString("Alow_access",BA.ObjectToString(imageviewer.mostCurrent.__c.True));
Common.LogImpl("68519694",imageviewer.mostCurrent.__c.File.getDirRootExternal()+"/"+imageviewer.mostCurrent._home._imagespath,(int) (0));
// Each successful write is followed by a rewarded or interstitial ad chosen in _show_rewardads.
imageviewer._show_rewardads();
if (true) break;

case 14:
this.state = 15;
// Denied: shows a message box with an "allow_access" positive button and "cancel" as the negative
// one, then waits for msgbox_result.
imageviewer.mostCurrent.__c.Msgbox2Async(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"access_storage")),BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"error_access")),imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"allow_access"),"",imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"cancel"),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(imageviewer.mostCurrent.__c.Null)),imageviewer.processBA,imageviewer.mostCurrent.__c.False);
imageviewer.mostCurrent.__c.WaitFor("msgbox_result",imageviewer.processBA,this,null);
this.state = 24;
return;
case 24:
this.state = 15;
_results = (Integer) result[0];
if (true) break;

case 15:
this.state = 18;
// Only the positive answer opens the instructions dialog; any other answer ends the sub.
if (_results==imageviewer.mostCurrent.__c.DialogResponse.POSITIVE) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
imageviewer._showdialog4(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"allow_access"),imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"allow_matn"),imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"allow_path"));
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 22;
if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
// The output stream is closed in the handler when it was opened before the failure.
if (_out != null && _out.IsInitialized()) _out.Close();
Common.LogImpl("68519704",BA.ObjectToString(imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA)),(int) (0));
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
        }
    }
}

/**
 * Example: Show_InterstitialAds true, aggressive mode off, rolls 3 and 2 load the interstitial (3
 * > 2 and 2 < 3); rolls 4 and 3 load only the rewarded ad, and only when Show_RewardAds is true.
 */
public static String  _load_int() throws Exception{
try {
Common.LogImpl("68912898","load_Int_imageviewer",(int) (0));
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_InterstitialAds",imageviewer.mostCurrent.__c.True)) { 
// Aggressive mode defaults to false here, while _show_interstitialads reads it with a default of
// true; in aggressive mode an interstitial roll of 2 is already enough.
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_AgresiveAds",imageviewer.mostCurrent.__c.False) && _rnd_interstitial>1 && _rnd_rewardedad<3) { 
imageviewer.mostCurrent._admob_interstitial.LoadAd(imageviewer.mostCurrent._starter._admob_interstitial);
Common.LogImpl("68912902","Admob_Interstitial.LoadAd",(int) (0));
}
else if(_rnd_interstitial>2 && _rnd_rewardedad<3) { 
imageviewer.mostCurrent._admob_interstitial.LoadAd(imageviewer.mostCurrent._starter._admob_interstitial);
}
}
// The rewarded check does not depend on Show_InterstitialAds.
if (_rnd_rewardedad>2) { 
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_RewardAds",imageviewer.mostCurrent.__c.True)) { 
imageviewer.mostCurrent._rewardedad.LoadAd(imageviewer.mostCurrent._starter._admob_rewarded);
}
}
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("68912916",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * Logs the reason only; the placement id is ignored.
 */
public static String  _on_error(String _placementid,String _reason) throws Exception{
Common.LogImpl("69568257",_reason,(int) (0));
return "";
}

public static void  _on_interstitial_ad_closed(String _placement) throws Exception{
// Waits 4 s after the ad closes, then prepares the next Adivery interstitial for the same
// placement.
ResumableSub_On_Interstitial_Ad_Closed rsub = new ResumableSub_On_Interstitial_Ad_Closed(null,_placement);
rsub.resume(processBA, null);
}
public static class ResumableSub_On_Interstitial_Ad_Closed extends BA.ResumableSub {
public ResumableSub_On_Interstitial_Ad_Closed(imageviewer parent,String _placement) {
this.parent = parent;
this._placement = _placement;
}
imageviewer parent;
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
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
Common.LogImpl("69633794","Adivery_Interstitial_AdClosed",imageviewer.mostCurrent.__c.Colors.Yellow);
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (4000));
this.state = 7;
return;
case 7:
this.state = 6;
imageviewer.mostCurrent._adivery.PrepareInterstitialAd(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("69633798",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
        }
    }
}

public static void  _rewardedad_onadfailedtoload(int _error) throws Exception{
ResumableSub_RewardedAd_onAdFailedToLoad rsub = new ResumableSub_RewardedAd_onAdFailedToLoad(null,_error);
rsub.resume(processBA, null);
}
/**
 * When LoadAdFaild is true and SecondLoad_RewardedAd is still false, waits 4 s, reloads the
 * rewarded ad and stores SecondLoad_RewardedAd as true, so at most one retry runs until that
 * preference is cleared; nothing in this class clears it.
 */
public static class ResumableSub_RewardedAd_onAdFailedToLoad extends BA.ResumableSub {
public ResumableSub_RewardedAd_onAdFailedToLoad(imageviewer parent,int _error) {
this.parent = parent;
this._error = _error;
}
imageviewer parent;
int _error;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
Common.LogImpl("69175042","onAdFailedToLoad, ErrorCode: "+imageviewer.mostCurrent.__c.SmartStringFormatter("",(Object)(_error)),(int) (0));
if (true) break;

case 4:
this.state = 11;
if (imageviewer.mostCurrent._starter._sp.GetBoolean("LoadAdFaild",imageviewer.mostCurrent.__c.True)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (imageviewer.mostCurrent._starter._pr.GetBoolean("SecondLoad_RewardedAd")==imageviewer.mostCurrent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The next resume enters at state 15, which does the reload.
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (4000));
this.state = 15;
return;
case 15:
this.state = 10;
imageviewer.mostCurrent._rewardedad.LoadAd(imageviewer.mostCurrent._starter._admob_rewarded);
imageviewer.mostCurrent._starter._pr.SetBoolean("SecondLoad_RewardedAd",imageviewer.mostCurrent.__c.True);
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("69175051",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

                }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
            }
        }
    }
public static void  _rewardedad_onadfailedtoshowfullscreencontent(int _error) throws Exception{
ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent rsub = new ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(null,_error);
rsub.resume(processBA, null);
}
/**
 * Same retry rule as the load failure handler, triggered when a loaded rewarded ad cannot be
 * shown; both handlers share the SecondLoad_RewardedAd preference, so one retry uses it up for
 * both.
 */
public static class ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent extends BA.ResumableSub {
public ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(imageviewer parent,int _error) {
this.parent = parent;
this._error = _error;
}
imageviewer parent;
int _error;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 14;
this.catchState = 13;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 13;
Common.LogImpl("69306114","onAdFailedToShowFullScreenContent, ErrorCode: "+imageviewer.mostCurrent.__c.SmartStringFormatter("",(Object)(_error)),(int) (0));
if (true) break;

case 4:
this.state = 11;
if (imageviewer.mostCurrent._starter._sp.GetBoolean("LoadAdFaild",imageviewer.mostCurrent.__c.True)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (imageviewer.mostCurrent._starter._pr.GetBoolean("SecondLoad_RewardedAd")==imageviewer.mostCurrent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.Sleep(imageviewer.mostCurrent.activityBA,this,(int) (4000));
this.state = 15;
return;
case 15:
this.state = 10;
imageviewer.mostCurrent._rewardedad.LoadAd(imageviewer.mostCurrent._starter._admob_rewarded);
imageviewer.mostCurrent._starter._pr.SetBoolean("SecondLoad_RewardedAd",imageviewer.mostCurrent.__c.True);
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("69306123",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
if (true) break;

case 14:
this.state = -1;
this.catchState = 0;
if (true) break;

                }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
            }
        }
    }
public static String  _rewardedad_onadloaded(RewardedAdWrapper.RewardItemWrapper _rewarditem) throws Exception{
// Logs the reward type and amount reported with the loaded ad.
Common.LogImpl("69109505","onAdLoaded, Type: "+imageviewer.mostCurrent.__c.SmartStringFormatter("",(Object)(_rewarditem.getType()))+", Amount: "+imageviewer.mostCurrent.__c.SmartStringFormatter("",(Object)(_rewarditem.getAmount())),(int) (0));
return "";
}

public static String  _rewardedad_onadshowedfullscreencontent() throws Exception{
Common.LogImpl("69240577","onAdShowedFullScreenContent",(int) (0));
// Lets the next activity_resume keep the current rolls after the rewarded ad closes.
imageviewer.mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",imageviewer.mostCurrent.__c.True);
return "";
}

public static void  _setbackground(CanvasWrapper.BitmapWrapper _pic) throws Exception{
ResumableSub_SetBackground rsub = new ResumableSub_SetBackground(null,_pic);
rsub.resume(processBA, null);
}
/**
 * Shows a yes/no dialog and waits for its button event; on the positive answer it sets the bitmap
 * as wallpaper through WallpaperManager and shows a toast. Any failure shows the error toast.
 */
public static class ResumableSub_SetBackground extends BA.ResumableSub {
public ResumableSub_SetBackground(imageviewer parent,CanvasWrapper.BitmapWrapper _pic) {
this.parent = parent;
this._pic = _pic;
}
imageviewer parent;
CanvasWrapper.BitmapWrapper _pic;
MaterialDialogWrapper _dialog = null;
String _action1 = "";
Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// showdialog5 builds its dialog with the event prefix "Builder", so its buttons raise
// builder_buttonpressed, which WaitFor returns as [dialog, action].
imageviewer._showdialog5(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"set"),imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"set2"));
imageviewer.mostCurrent.__c.WaitFor("builder_buttonpressed",imageviewer.processBA,this,null);
this.state = 11;
return;
case 11:
this.state = 4;
_dialog = (MaterialDialogWrapper) result[0];
_action1 = (String) result[1];
if (true) break;

case 4:
this.state = 7;
// Only the positive action sets the wallpaper; a negative answer ends the sub without a message.
if ((_action1).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// set the wallpaper through WallpaperManager.getInstance(context).setBitmap(bitmap)
_r = new Reflection();
_r.Target = _r.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_r.GetContext(imageviewer.processBA)},new String[]{"android.content.Context"});
_r.RunMethod4("setBitmap",new Object[]{(Object)(_pic.getObject())},new String[]{"android.graphics.Bitmap"});
Common.ToastMessageShow(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"download")),Common.True);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// Also reached when setBitmap fails, since the exception jumps to this handler state.
Common.ToastMessageShow(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"error")),Common.True);
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            imageviewer.processBA.setLastException(e);
        }
        }
    }
}
/**
 * Needs an internet connection and Show_InterstitialAds. The aggressive branch needs an
 * interstitial roll above 1, the other one a roll above 2, and both need a rewarded roll below 3;
 * when AdMob is not ready and home._isiranian is set, Adivery may be shown instead.
 */
public static String  _show_interstitialads() throws Exception{
try {
if (imageviewer.mostCurrent._projectutils._isinternetconnected(imageviewer.mostCurrent.activityBA)==imageviewer.mostCurrent.__c.True) { 
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_InterstitialAds",imageviewer.mostCurrent.__c.True)) { 
// With aggressive mode on but the roll test failing (say an interstitial roll of 1), nothing is
// shown, because the else-if belongs to this check.
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_AgresiveAds",imageviewer.mostCurrent.__c.True)) { 
if (_rnd_interstitial>1 && _rnd_rewardedad<3) { 
if (imageviewer.mostCurrent._admob_interstitial.IsLoaded()==imageviewer.mostCurrent.__c.True) { 
imageviewer.mostCurrent._admob_interstitial.Show();
Common.LogImpl("69043975","Admob_Interstitial Show",imageviewer.mostCurrent.__c.Colors.RGB((int) (255),(int) (0),(int) (255)));
}else {
Common.LogImpl("69043977","Admob_Interstitial Is not ready to show",imageviewer.mostCurrent.__c.Colors.Red);
if (imageviewer.mostCurrent._home._isiranian) { 
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",imageviewer.mostCurrent.__c.True)) { 
// Rnd(0, 7) yields 0 to 6, so only 5 or 6 pass: Adivery is tried on 2 of 7 calls.
if (Common.Rnd((int) (0),(int) (7))>4) { 
if (imageviewer.mostCurrent._adivery.IsLoaded(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement)) { 
imageviewer.mostCurrent._adivery.Show(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement);
}else {
Common.LogImpl("69043985","Adivery Is not ready to show",imageviewer.mostCurrent.__c.Colors.Red);
}
}
}
}
}
}
}
else if(_rnd_interstitial>2 && _rnd_rewardedad<3) { 
// Reached only with aggressive mode off; the interstitial roll must be 3 or 4.
if (imageviewer.mostCurrent._admob_interstitial.IsLoaded()==imageviewer.mostCurrent.__c.True) { 
imageviewer.mostCurrent._admob_interstitial.Show();
Common.LogImpl("69043996","Admob_Interstitial Show",imageviewer.mostCurrent.__c.Colors.RGB((int) (255),(int) (0),(int) (255)));
}else {
Common.LogImpl("69043998","Admob_Interstitial Is not ready to show",imageviewer.mostCurrent.__c.Colors.Red);
if (imageviewer.mostCurrent._home._isiranian) { 
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",imageviewer.mostCurrent.__c.True)) { 
// Rnd(0, 9) yields 0 to 8, so only 7 or 8 pass: Adivery is tried on 2 of 9 calls.
if (Common.Rnd((int) (0),(int) (9))>6) { 
if (imageviewer.mostCurrent._adivery.IsLoaded(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement)) { 
imageviewer.mostCurrent._adivery.Show(imageviewer.mostCurrent.activityBA,imageviewer.mostCurrent._starter._interstitialplacement);
}else {
Common.LogImpl("69044006","Adivery Is not ready to show",imageviewer.mostCurrent.__c.Colors.Red);
}
}
}
}
}
}
}
}
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("69044016",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * The rewarded ad is shown only when Show_RewardAds is true, the rewarded roll is 3 and the ad has
 * loaded; every other case falls back to _show_interstitialads, which applies its own checks.
 */
public static String  _show_rewardads() throws Exception{
try {
if (imageviewer.mostCurrent._starter._sp.GetBoolean("Show_RewardAds",imageviewer.mostCurrent.__c.True)) { 
if (_rnd_rewardedad>2) { 
if (imageviewer.mostCurrent._rewardedad.IsLoaded()==imageviewer.mostCurrent.__c.True) { 
imageviewer.mostCurrent._rewardedad.Show();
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
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("68978448",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * Builds a one-button dialog with the accent, title and content in the PrimaryColor colour and the
 * details in TextColor_Secondary; it cannot be closed by touching outside. Errors are only logged.
 */
public static String  _showdialog4(String _title,String _content,String _details) throws Exception{
try {
MaterialDialogsActivity.MDManager _dialogmanager = null;
CSBuilder _titlesb = null;
CSBuilder _contentsb = null;
CSBuilder _detailsb = null;
MaterialDialogBuilderWrapper _builder = null;
_dialogmanager = new MaterialDialogsActivity.MDManager();
_dialogmanager.Initialize(imageviewer.mostCurrent.activityBA,"DialogManager");
// PrimaryColor is parsed from its stored decimal string, as in activity_create; a bad value ends
// up in the catch and no dialog is shown.
_dialogmanager.SetDialogAccentColor(imageviewer.mostCurrent.activityBA,(int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))));
_titlesb = new CSBuilder();
_titlesb = imageviewer.mostCurrent._utils._getdialogstyledtext(imageviewer.mostCurrent.activityBA,_title,(int) (16),(int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))),imageviewer.mostCurrent._utils._diodrumarabic_bold);
_contentsb = new CSBuilder();
_contentsb = imageviewer.mostCurrent._utils._getdialogstyledtext(imageviewer.mostCurrent.activityBA,_content,(int) (15),(int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))),imageviewer.mostCurrent._utils._vazir_medium_fd);
_detailsb = new CSBuilder();
// Details start with two line breaks, so they appear as a separate paragraph below the content.
_detailsb = imageviewer.mostCurrent._utils._getdialogstyledtext(imageviewer.mostCurrent.activityBA,"\n\n"+_details,(int) (15),(int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("TextColor_Secondary"))),imageviewer.mostCurrent._utils._vazir_medium_fd);
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(imageviewer.mostCurrent.activityBA,"Builder");
_builder.Typeface((Typeface)(imageviewer.mostCurrent._utils._diodrumarabic_bold.getObject()),(Typeface)(imageviewer.mostCurrent._utils._azarmehr.getObject()));
_builder.CanceledOnTouchOutside(imageviewer.mostCurrent.__c.False);
// A blank or whitespace-only title leaves the dialog without a title.
if (_title.trim().equals("")==imageviewer.mostCurrent.__c.False) { 
_builder.Title(BA.ObjectToCharSequence(_titlesb.getObject()));
}
// Content and details are joined into one styled text; only an OK button is added, aligned to the
// start.
_builder.Content(BA.ObjectToCharSequence(_contentsb.Append(BA.ObjectToCharSequence(_detailsb.getObject())).getObject())).PositiveText(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"ok"))).ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
_builder.Build().Show();
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("67929876",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * Builds a yes/no dialog with the event prefix "Builder", whose answer _setbackground waits for;
 * the title uses TextColor_Primary instead of PrimaryColor.
 */
public static String  _showdialog5(String _title,String _content) throws Exception{
try {
MaterialDialogsActivity.MDManager _dialogmanager = null;
CSBuilder _titlesb = null;
MaterialDialogBuilderWrapper _builder = null;
_dialogmanager = new MaterialDialogsActivity.MDManager();
_dialogmanager.Initialize(imageviewer.mostCurrent.activityBA,"DialogManager");
_dialogmanager.SetDialogAccentColor(imageviewer.mostCurrent.activityBA,(int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("PrimaryColor"))));
_titlesb = new CSBuilder();
_titlesb = imageviewer.mostCurrent._utils._getdialogstyledtext(imageviewer.mostCurrent.activityBA,_title,(int) (16),(int) (Double.parseDouble(imageviewer.mostCurrent._starter._pr.GetString("TextColor_Primary"))),imageviewer.mostCurrent._utils._diodrumarabic_bold);
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(imageviewer.mostCurrent.activityBA,"Builder");
_builder.Typeface((Typeface)(imageviewer.mostCurrent._utils._diodrumarabic_bold.getObject()),(Typeface)(imageviewer.mostCurrent._utils._vazir_medium_fd.getObject()));
_builder.CanceledOnTouchOutside(imageviewer.mostCurrent.__c.False);
if (_title.trim().equals("")==imageviewer.mostCurrent.__c.False) { 
_builder.Title(BA.ObjectToCharSequence(_titlesb.getObject()));
}
// Yes is the positive action that _setbackground checks; buttons are aligned to the end.
_builder.Content(BA.ObjectToCharSequence(_content)).PositiveText(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"yes"))).NegativeText(BA.ObjectToCharSequence(imageviewer.mostCurrent._utils._getstring(imageviewer.mostCurrent.activityBA,"no"))).ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END);
_builder.Build().Show();
 } 
catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("69699345",imageviewer.mostCurrent.__c.LastException(imageviewer.mostCurrent.activityBA).getMessage(),(int) (0));
}
return "";
}

/**
 * Returns the APK path of the given package, or an empty string after logging "Not found" when it
 * is not installed.
 */
public String  getApplicationPublicSourceDir(String pack)  {
		 try {
			  return BA.applicationContext.getPackageManager().getApplicationInfo(pack, 0).publicSourceDir;
		    } catch (PackageManager.NameNotFoundException e) {
		       BA.Log("Not found");
		        return "";
		    }
	}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Empty body; link_onGetBitmap receives this event through WaitFor instead.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}

/**
 * Empty body; _setbackground receives the dialog button event through WaitFor.
 */
public static void  _builder_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}

public static String  _process_globals() throws Exception{
return "";
}

/**
 * Empty body; the result is received by the WaitFor in link_onGetBitmap.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
