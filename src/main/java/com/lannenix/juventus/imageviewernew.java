/*
 * Shows a full-screen swipeable pager of images taken from newpic._itemlist, opening on
 * newpic._selectedposition, with a floating action menu whose buttons save the current page, set
 * it as wallpaper or share it, and it also loads and shows interstitial and rewarded ads. The
 * Android callbacks at the top build one process-wide processBA, wait in WaitForLayout until the
 * layout has a size, then create the per-activity BA and raise the globals event and
 * activity_create. After that they forward lifecycle, key, menu and permission callbacks as named
 * events to the static subs below. Those subs share state through the static mostCurrent instance
 * and static fields such as _name_pic and the two ad rolls. Saving takes two steps: a click asks
 * the image loader for the page bitmap, and _link_ongetbitmap writes it once the storage
 * permission result arrives; set and share then read the file at that same path.
 */
package com.lannenix.juventus;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;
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

/**
 * Activity shell that turns Android callbacks into events raised on processBA. Its static fields
 * outlive any one instance, so a second instance of this activity in the same process reuses
 * processBA and sees the values left by the first.
 */
public class imageviewernew extends MaterialDialogsActivity implements B4AActivity {
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * The instance in front. onCreate and onResume set it, and onPause clears it unless dontPause
     * is set. Every static sub below reaches views and modules through it, so those subs assume it
     * is non-null while they run.
     */
    public static imageviewernew mostCurrent;
	/**
	 * Built on the first onCreate in the process and reused by every later instance. loadHtSubs
	 * registers the subs of this class as event targets.
	 */
	public static BA processBA;
    BALayout layout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * sub as its firsttime argument and then set to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static Class<?> getObject() {
		return imageviewernew.class;
	}
    /**
     * Lazily cached answers to whether activity_keypress and activity_keyup exist; null means the
     * lookup has not been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
    @Override
public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and sets the device scale once. A
		// later creation instead finishes the older paused instance, so at most one of them keeps
		// running.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lannenix.juventus", "com.lannenix.juventus.imageviewernew");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (imageviewernew).");
				p.finish();
			}
		}
        // processBA stays marked as paused, and its activityBA link stays cleared, until
        // afterFirstLayout has built the new activity BA and raised create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is static, so it is reset here; otherwise WaitForLayout would return at once
		// for this instance after an earlier instance had finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true; on false this
        // method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static boolean afterFirstLayout;
	/**
	 * Polls every 5 ms until the current layout reports a non-zero width. It then pins the layout
	 * params to the measured size and runs afterFirstLayout once. It stops early if mostCurrent
	 * was cleared or the flag is already set.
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
            // Writing the measured pixels into the params means the params hold concrete sizes
            // from here on, rather than whatever values they had before the first layout pass.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // Another instance may have become current while the poll was waiting; in that case this
        // one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.lannenix.juventus", "com.lannenix.juventus.imageviewernew");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first run, CREATE hands over both BA objects,
        // and the activity wrapper is re-created against the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lannenix.juventus.imageviewernew", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the package's main class. The globals of this activity come
        // next and must run before activity_create, because _globals creates the wrappers that the
        // create sub initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (imageviewernew) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs arbitrary code. If onPause has cleared mostCurrent in the meantime,
		// this instance skips its resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (imageviewernew) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is invalidated through reflection so that it is
        // rebuilt with any items added during create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Menu items are collected here and only become real menu entries when onCreateOptionsMenu
	 * runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {               
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);               
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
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
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item fires "<eventname>_click", with the event name lowercased in the BA
            // culture.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A match on this fixed item id raises activity_actionbarhomeclick and consumes the selection;
    // any other item goes to the base class.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread, with the item title as sender, and always
	 * consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) { 
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly treats a null or true result from activity_keypress as handled. A false result
	 * for the back key finishes the activity. For example, _activity_keypress below returns False
	 * for back, so this class starts newpic and then finishes itself.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
     public boolean onKeyUp(int keyCode, android.view.KeyEvent event) { 
         if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
             return true;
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
		// Replacing the stored intent means later getIntent calls see the intent that reopened
		// this instance.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done until afterFirstLayout has built _activity, or when this instance is no
        // longer current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (imageviewernew) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (imageviewernew) Pause event (activity is not paused). **");
        // The UserClosed argument is isFinishing(): true when the activity is closing, false when
        // it is only going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is kept as previousOne, so the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference prevents a later onCreate from calling finish on a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before afterFirstLayout has run, activityBA is null and create raises resume itself, so
        // no message is posted then.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its target weakly and posts resume later. When it runs, it does nothing if a different
     * instance, or none, is current by then.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (imageviewernew) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result, including its data, goes to processBA; the hook only receives the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with a grant value of 0 reported
     * as true and anything else as false. The WaitFor in _link_ongetbitmap receives these values
     * as result[0] and result[1]. grantResults is read at the same index, so it must be at least
     * as long as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure is
 * rethrown as a RuntimeException, which stops afterFirstLayout before globals or create run.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Set once the delayed interstitial reload in the load-failure handler has run, so later failures
 * skip that reload until _globals resets it.
 */
public static boolean _isloadadagain = false;
/**
 * Prefix of every saved file name. The full name is prefix + current page index + ".jpg"; with a
 * stored title "A" and page 2, that is "A" + the fixed suffix + "2.jpg".
 */
public static String _name_pic = "";
/**
 * Ad rolls set in _activity_resume and read by _load_int, _show_interstitialads and
 * _show_rewardads.
 */
public static int _rnd_interstitial = 0;
public static int _rnd_rewardedad = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public AhViewPagerFixed _vp = null;
public AHPageContainerFixed _pc = null;
public Hitex_Glide _glide = null;
public InterstitialAdWrapper _admob_interstitial = null;
public RewardedAdWrapper _rewardedad = null;
public Adivery _adivery = null;
public Label _lbl_set = null;
public Label _lbl_save = null;
public Label _lbl_share = null;
public ImageViewWrapper _img = null;
public FloatingActionMenuWrapper _fam = null;
/**
 * Collects menu buttons as they are added in _activity_create.
 */
public List _fabs = null;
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
public imageviewer _imageviewer = null;
public utils _utils = null;
public privacyactivity _privacyactivity = null;

/**
 * Builds a name prefix from the stored title, initializes the ad wrappers and clears the "resume"
 * flag in _pr. It then adds one pager page per item in newpic._itemlist and opens the pager on the
 * selected position. Last, it places a floating action menu down the right edge whose buttons
 * raise the save, set and share events. Any exception stops the remaining steps and is only
 * logged.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
FloatingActionButtonWrapper _fab = null;
_name_pic = mostCurrent._starter._pr.GetString("title")+"NewWallpaper20220117";
_admob_ads();
mostCurrent._starter._pr.SetBoolean("resume",anywheresoftware.b4a.keywords.Common.False);
try {
mostCurrent._pc.Initialize(mostCurrent.activityBA);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._newpic._itemlist.getSize()-1);
// The step is 1, so i runs from 0 to size - 1; a list of 3 items gives pages 0, 1 and 2. An empty
// list gives a limit of -1, the loop never runs, and the pager has no pages.
for (int i = (int) (0) ; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = ((int)(0 + i + step3)) ) {
// every page gets its own image view
mostCurrent._img = new ImageViewWrapper();
// Every page view uses the event prefix "img", so a tap on any page reaches _img_click. After the
// loop, _img refers to the view of the last page.
mostCurrent._img.Initialize(mostCurrent.activityBA,"img");
mostCurrent._pc.AddPage((android.view.View)(mostCurrent._img.getObject()),"");
// Each page is loaded from its list entry as text. A GIF from the assets shows while it loads, an
// asset PNG shows on failure, and the result is center-cropped into the page view.
mostCurrent._glide.Load2(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._newpic._itemlist.Get(i))).PlaceholderGif(processBA,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading51.gif")).Error(mostCurrent._glide.Load(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png")).Apply(mostCurrent._glide.getRO().CenterCrop()).Into(mostCurrent._img);
 }
};
// The pager is initialized only after the container holds every page, and it is added at full
// width and height (-1, -1).
mostCurrent._vp.Initialize2(mostCurrent.activityBA,mostCurrent._pc,"vp");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vp.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
mostCurrent._vp.setCurrentPage(mostCurrent._newpic._selectedposition);
mostCurrent._lbl_set.Initialize(processBA,"lbl_set");
mostCurrent._lbl_save.Initialize(processBA,"lbl_save");
mostCurrent._lbl_share.Initialize(processBA,"lbl_share");
mostCurrent._fam.Initialize(processBA,"fam");
mostCurrent._fabs.Initialize();
// The menu is told that the activity measures 100% of the width and height for its own layout.
mostCurrent._fam.setActivityHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._fam.setActivityWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// The menu starts at 80% of the width and is 18% wide; on a screen 1080 px wide, that is left 864
// and width about 194.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fam.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._fam.setAnimated(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fam.hideMenuButton(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._fam.setIconAnimated(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fam.setClosedOnTouchOutside(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._fam.setAnimationDelayPerItem((int) (50));
mostCurrent._fam.setMenuButtonColorNormal(mostCurrent._materialcolors._red_a700);
mostCurrent._fam.setMenuButtonColorPressed(mostCurrent._materialcolors._pink_a400);
mostCurrent._fam.Invalidate();
// The first two buttons both use the event name "fab"; only the second is added to _fabs.
_fab = new FloatingActionButtonWrapper();
_fab.Initialize(processBA,"fab");
mostCurrent._fam.addMenuButton(_fab.getObject());
_fab = new FloatingActionButtonWrapper();
_fab.Initialize(processBA,"fab");
mostCurrent._fam.addMenuButton(_fab.getObject());
mostCurrent._fabs.Add(_fab.getObject());
_fab = new FloatingActionButtonWrapper();
// The event name decides which sub a tap reaches: "lbl_save" runs _lbl_save_click, and the next
// two buttons run _lbl_set_click and _lbl_share_click.
_fab.Initialize(processBA,"lbl_save");
_fab.setIconDrawable("ic_arrow_down_bold_hexagon_outline_white_24dp");
// PrimaryColor is stored as a numeric string and parsed as a double, then cast to int. A
// non-numeric value throws and lands in the catch below.
_fab.setColorNormal((int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))));
_fab.setColorPressed(mostCurrent._materialcolors._red_a700);
_fab.setColorRipple(anywheresoftware.b4a.keywords.Common.Colors.White);
_fab.setButtonSize((int) (0));
_fab.setShowShadow(anywheresoftware.b4a.keywords.Common.False);
_fab.showButtonInMenu(anywheresoftware.b4a.keywords.Common.True);
_fab.setLabelVisibility((int) (1));
mostCurrent._fam.addMenuButton(_fab.getObject());
mostCurrent._fabs.Add(_fab.getObject());
_fab = new FloatingActionButtonWrapper();
_fab.Initialize(processBA,"lbl_set");
_fab.setIconDrawable("ic_image_multiple_white_24dp");
_fab.setColorNormal((int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))));
_fab.setColorPressed(mostCurrent._materialcolors._red_a700);
_fab.setColorRipple(anywheresoftware.b4a.keywords.Common.Colors.White);
_fab.setButtonSize((int) (0));
_fab.setShowShadow(anywheresoftware.b4a.keywords.Common.False);
_fab.showButtonInMenu(anywheresoftware.b4a.keywords.Common.True);
_fab.setLabelVisibility((int) (1));
mostCurrent._fam.addMenuButton(_fab.getObject());
mostCurrent._fabs.Add(_fab.getObject());
_fab = new FloatingActionButtonWrapper();
_fab.Initialize(processBA,"lbl_share");
_fab.setIconDrawable("ic_share_variant_white_24dp");
_fab.setColorNormal((int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))));
_fab.setColorPressed(mostCurrent._materialcolors._red_a700);
_fab.setColorRipple(anywheresoftware.b4a.keywords.Common.Colors.White);
_fab.setButtonSize((int) (0));
_fab.setShowShadow(anywheresoftware.b4a.keywords.Common.False);
_fab.showButtonInMenu(anywheresoftware.b4a.keywords.Common.True);
_fab.setLabelVisibility((int) (1));
mostCurrent._fam.addMenuButton(_fab.getObject());
mostCurrent._fabs.Add(_fab.getObject());
mostCurrent._fam.setOpenDirection((int) (0));
mostCurrent._fam.setLabelsPosition((int) (0));
mostCurrent._fam.Invalidate();
mostCurrent._fam.showMenuButton(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e28) {
			// On failure the message is logged and the activity keeps whatever views were already
			// added.
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("69961575",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _admob_interstitial_onadfailedtoload(int _errorcode) throws Exception{
// The sub runs synchronously up to its first Sleep and then returns; the rest runs when the sleep
// ends.
ResumableSub_Admob_Interstitial_onAdFailedToLoad rsub = new ResumableSub_Admob_Interstitial_onAdFailedToLoad(null,_errorcode);
rsub.resume(processBA, null);
}
// Retries the interstitial after a pause; a failing step jumps to catchState.
public static class ResumableSub_Admob_Interstitial_onAdFailedToLoad extends BA.ResumableSub {
public ResumableSub_Admob_Interstitial_onAdFailedToLoad(imageviewernew parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
imageviewernew parent;
int _errorcode;

/**
 * Logs the error code. If LoadAdFaild (default true) is set, it waits 4 s; then, only for error
 * code 3 and only while _isloadadagain is false, it reloads when nothing is loaded and sets the
 * flag. After that, with Show_Adivery_Int on and _isiranian set, it prepares the Adivery
 * interstitial. Exceptions jump to state 28, which logs them.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step, and state names the next one. Sleep or WaitFor stores the resume
        // state and returns, and the next call to resume continues from there. While catchState is
        // non-zero, an exception moves the sub to that state; at zero it is rethrown.
        while (true) {
try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 29;
this.catchState = 28;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 28;
anywheresoftware.b4a.keywords.Common.LogImpl("611403266","Admob_Interstitial Error: "+BA.NumberToString(_errorcode),(int)(0xfffc6600));
if (true) break;

case 4:
this.state = 19;
if (mostCurrent._starter._sp.GetBoolean("LoadAdFaild",anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (4000));
this.state = 30;
return;
case 30:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
if (_errorcode==3) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 17;
if (_isloadadagain==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (mostCurrent._admob_interstitial.IsLoaded()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
mostCurrent._admob_interstitial.LoadAd(mostCurrent._starter._admob_interstitial);
if (true) break;

case 16:
this.state = 17;
// The flag is set even when an ad was already loaded and no reload happened.
_isloadadagain = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 26;
if (mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 25;
if (mostCurrent._home._isiranian) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
mostCurrent._adivery.PrepareInterstitialAd(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement);
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 29;
if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("611403285",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 29:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
public static String  _admob_interstitial_onadloaded() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("611337730","_______________________________",(int)(0xff00ff00));
anywheresoftware.b4a.keywords.Common.LogImpl("611337731","Admob_Interstitial Received",(int)(0xff00ff00));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("611337733",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _admob_interstitial_onadshowedfullscreencontent() throws Exception{
// Setting this flag makes the next _activity_resume skip a new roll and just clear the flag.
mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("611468802","onAdShowedFullScreenContent",0);
return "";
}
// Content uri for the file, served through the app's FileProvider.
public static Object  _createfileprovideruri(String _filepath,String _filename) throws Exception{
// Calls FileProvider.getUriForFile statically, with the application context, the authority package
// name + ".provider" and a File built from the directory and name. That call throws when the file
// is outside the paths the provider exposes.
JavaObject _jo = null;
JavaObject _context = null;
JavaObject _jfile = null;
_jo = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("androidx.core.content.FileProvider");
_jfile = new JavaObject();
_jfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_filepath),(Object)(_filename)});
return _jo.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_jfile.getObject())});
}
public static String  _fam_onclick(Object _fab1) throws Exception{
try {
// Logs the tapped button and toggles the menu open state with animation.
anywheresoftware.b4a.keywords.Common.LogImpl("610158083","fam_onClick("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(((FloatingActionButtonWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new FloatingActionButtonWrapper(), (com.github.clans.fab.FloatingActionButton)(_fab1))).getObject()))+")",0);
mostCurrent._fam.toggle(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("610158086",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _fam_onmenutoggle(boolean _open) throws Exception{
return "";
}
/**
 * Runs from initializeGlobals before every activity_create. It creates fresh wrappers on the
 * current instance and resets the static name prefix, both ad rolls and the reload flag.
 */
public static String  _globals() throws Exception{
mostCurrent._vp = new AhViewPagerFixed();
mostCurrent._pc = new AHPageContainerFixed();
mostCurrent._glide = new com.glide.Hitex_Glide();
mostCurrent._admob_interstitial = new com.khaan.googleadssdk.InterstitialAdWrapper();
mostCurrent._rewardedad = new com.khaan.googleadssdk.RewardedAdWrapper();
mostCurrent._adivery = new com.adivery.b4a.Adivery();
mostCurrent._lbl_set = new ir.lorlaren.material.x.Label();
mostCurrent._lbl_save = new ir.lorlaren.material.x.Label();
mostCurrent._lbl_share = new ir.lorlaren.material.x.Label();
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._fam = new de.donmanfred.FloatingActionMenuWrapper();
mostCurrent._fabs = new anywheresoftware.b4a.objects.collections.List();
_name_pic = "";
_rnd_rewardedad = 0;
_rnd_interstitial = 0;
_isloadadagain = false;
return "";
}
public static String  _img_click() throws Exception{
// A tap on any page toggles the menu without animation.
mostCurrent._fam.toggle(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _lbl_save_click() throws Exception{
// Asks the image loader for the current page's bitmap and waits 500 ms. It shows a success toast
// when Alow_access is true, then asks the media scanner to index the expected saved path. The file
// itself is written in _link_ongetbitmap.
ResumableSub_lbl_save_click rsub = new ResumableSub_lbl_save_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lbl_save_click extends BA.ResumableSub {
public ResumableSub_lbl_save_click(imageviewernew parent) {
this.parent = parent;
}
imageviewernew parent;
tastytoastWrapper _bn1 = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.phone.Phone _p = null;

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
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// The tag "link" routes the loaded bitmap to _link_ongetbitmap.
mostCurrent._glide.GetBitmap(mostCurrent.activityBA,"link",BA.ObjectToString(mostCurrent._newpic._itemlist.Get(mostCurrent._vp.getCurrentPage())));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 11;
return;
case 11:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
// Alow_access is stored as a string and converted to a boolean. _link_ongetbitmap sets it to true
// after it writes a file.
if (BA.ObjectToBoolean(mostCurrent._starter._pr.GetString("Alow_access"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_bn1 = new tastytoastWrapper();
_bn1.Initialize(processBA);
_bn1.showSuccessToast(mostCurrent._utils._getstring(mostCurrent.activityBA,"download"));
if (true) break;

case 7:
this.state = 10;
// ask the media scanner to index the saved picture
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg"));
_p = new anywheresoftware.b4a.phone.Phone();
_p.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("610420239",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
public static void  _lbl_set_click() throws Exception{
// Sets load_Int_imageviewer so the next resume skips an ad roll, requests the bitmap and waits 1
// s. If Alow_access is true, it then either opens a set-as chooser (SDK 29 and later) or goes
// through _setbackground. Any exception shows an error toast.
ResumableSub_lbl_set_click rsub = new ResumableSub_lbl_set_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lbl_set_click extends BA.ResumableSub {
public ResumableSub_lbl_set_click(imageviewernew parent) {
this.parent = parent;
}
imageviewernew parent;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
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
if (true) break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._glide.GetBitmap(mostCurrent.activityBA,"link",BA.ObjectToString(mostCurrent._newpic._itemlist.Get(mostCurrent._vp.getCurrentPage())));
anywheresoftware.b4a.keywords.Common.LogImpl("610289157",BA.NumberToString(mostCurrent._vp.getCurrentPage()),0);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 21;
return;
case 21:
this.state = 4;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_jo = new JavaObject();
_jfile = new JavaObject();
// Same directory and name pattern that _link_ongetbitmap writes to, built for the page shown now.
_address = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg");
if (true) break;

case 4:
this.state = 17;
if (BA.ObjectToBoolean(mostCurrent._starter._pr.GetString("Alow_access"))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
if (mostCurrent._home._phone.getSdkVersion()>=29) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// The crop hint toast appears only while the "crop" pref is false, and the pref is then set to
// true, so it shows once.
if (mostCurrent._starter._pr.GetBoolean("crop")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._utils._getstring(mostCurrent.activityBA,"crop")),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._starter._pr.SetBoolean("crop",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 13:
this.state = 16;
// Android 10 and later: hand the picture to a "set as" chooser through a content uri
_uri = new Object();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_uri = _jo.InitializeStatic("androidx.core.content.FileProvider").RunMethod("getUriForFile",new Object[]{(Object)(_r.GetContext(processBA)),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_jfile.InitializeNewInstance("java.io.File",new Object[]{(Object)(_address)}).getObject())});
_intent.Initialize("android.intent.action.ATTACH_DATA",BA.ObjectToString(_uri));
// The intent flags are set to this named value so the receiving app can read the content uri.
_flag_grant_read_uri_permission = (int) (1);
_intent.setFlags(_flag_grant_read_uri_permission);
_intent.SetType("image/jpg");
_intent.PutExtra("crop","true");
_intent.WrapAsIntentChooser(mostCurrent._utils._getstring(mostCurrent.activityBA,"set"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
if (true) break;

case 15:
this.state = 16;
// Below SDK 29 the saved file is decoded into a bitmap and handed to _setbackground, which asks
// for confirmation before applying it.
_setbackground(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg"));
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
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._utils._getstring(mostCurrent.activityBA,"error")),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
public static void  _lbl_share_click() throws Exception{
// Sets load_Int_imageviewer, requests the bitmap and waits 1 s. It then empties starter._dir,
// copies the saved page file there, and sends it through a SEND intent as a FileProvider stream,
// with text made from the stored photolink prefix and the package name. Failures are logged.
ResumableSub_lbl_share_click rsub = new ResumableSub_lbl_share_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lbl_share_click extends BA.ResumableSub {
public ResumableSub_lbl_share_click(imageviewernew parent) {
this.parent = parent;
}
imageviewernew parent;
String _f = "";
anywheresoftware.b4a.objects.IntentWrapper _inten = null;
String _tmpt = "";
anywheresoftware.b4a.BA.IterableList group5;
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
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._glide.GetBitmap(mostCurrent.activityBA,"link",BA.ObjectToString(mostCurrent._newpic._itemlist.Get(mostCurrent._vp.getCurrentPage())));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 11;
return;
case 11:
this.state = 4;
if (true) break;

case 4:
// clear the share folder before copying the current picture into it
this.state = 7;
// States 12, 6 and 13 loop index5 over the listed names, deleting one file per pass; an empty
// directory goes straight to state 7.
group5 = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._starter._dir);
index5 = 0;
groupLen5 = group5.getSize();
this.state = 12;
if (true) break;

case 12:
this.state = 7;
if (index5 < groupLen5) {
this.state = 6;
_f = BA.ObjectToString(group5.Get(index5));
}if (true) break;

case 6:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._dir,_f);
if (true) break;

case 13:
this.state = 12;
index5++;
if (true) break;

case 7:
this.state = 10;
// The copy reads the file that the save path writes; if it is missing, the copy throws and the sub
// logs it in state 9.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg",mostCurrent._starter._dir,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg");
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
_inten.Initialize("android.intent.action.SEND","");
// The photolink pref supplies the prefix, and a built-in default is used when it is absent; the
// package name is appended to either.
_tmpt = mostCurrent._starter._sp.GetString("photolink","https://play.google.com/store/apps/details?id=")+mostCurrent._utils._getpackagename(mostCurrent.activityBA);
_inten.SetType("image/*");
_inten.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(mostCurrent._starter._dir,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg"));
_inten.PutExtra("android.intent.extra.TEXT",(Object)(_tmpt));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inten.getObject()));
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("610551317",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
public static void  _link_ongetbitmap(Object _tag,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap) throws Exception{
// The bitmap is handled in a resumable sub because it has to wait for the permission result and
// possibly for a message box.
ResumableSub_link_onGetBitmap rsub = new ResumableSub_link_onGetBitmap(null,_tag,_getbitmap);
rsub.resume(processBA, null);
}
public static class ResumableSub_link_onGetBitmap extends BA.ResumableSub {
public ResumableSub_link_onGetBitmap(imageviewernew parent,Object _tag,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap) {
this.parent = parent;
this._tag = _tag;
this._getbitmap = _getbitmap;
}
imageviewernew parent;
Object _tag;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _results = 0;

/**
 * Requests the write permission and waits for the result. If it is granted, it creates the default
 * folders when the target file is missing, writes the bitmap as JPEG and marks Alow_access. If it
 * is denied, a message box explains the problem, and a positive answer opens the allow-access
 * dialog.
 */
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
if (true) break;

case 3:
this.state = 4;
this.catchState = 21;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
// Resumes with the [permission, granted] pair that onRequestPermissionsResult raises.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 19;
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// The default folders are created only when the target file does not exist yet; an existing file
// is overwritten below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
mostCurrent._utils._createdefaultfolders(mostCurrent.activityBA);
if (true) break;

case 12:
this.state = 19;
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmap = _getbitmap;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing file for this page is replaced.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,_name_pic+BA.NumberToString(mostCurrent._vp.getCurrentPage())+".jpg",anywheresoftware.b4a.keywords.Common.False);
_bitmap.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._starter._pr.SetString("Alow_access",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.LogImpl("610485774",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+mostCurrent._home._imagespath,0);
// Ad display follows each successful save.
_show_rewardads();
if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._utils._getstring(mostCurrent.activityBA,"access_storage")),BA.ObjectToCharSequence(mostCurrent._utils._getstring(mostCurrent.activityBA,"error_access")),mostCurrent._utils._getstring(mostCurrent.activityBA,"allow_access"),"",mostCurrent._utils._getstring(mostCurrent.activityBA,"cancel"),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 24;
return;
case 24:
this.state = 15;
// The message box result arrives as an integer and is compared with the positive response.
_results = (Integer) result[0];
if (true) break;

case 15:
this.state = 18;
if (_results==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_showdialog4(mostCurrent._utils._getstring(mostCurrent.activityBA,"allow_access"),mostCurrent._utils._getstring(mostCurrent.activityBA,"allow_matn"),mostCurrent._utils._getstring(mostCurrent.activityBA,"allow_path"));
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
// On failure, an opened output stream is closed before the exception is logged.
if (_out != null && _out.IsInitialized()) _out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("610485784",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 22:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
public static String  _load_int() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("610878977","load_Int_imageviewer",0);
if (mostCurrent._starter._sp.GetBoolean("Show_InterstitialAds",anywheresoftware.b4a.keywords.Common.True)) { 
// In this lookup Show_AgresiveAds defaults to False. With it on, an interstitial loads when the
// roll is 2, 3 or 4, three rolls in four, and no rewarded ad is rolled. Otherwise it loads only on
// 3 or 4, half of the rolls.
if (mostCurrent._starter._sp.GetBoolean("Show_AgresiveAds",anywheresoftware.b4a.keywords.Common.False) && _rnd_interstitial>1 && _rnd_rewardedad<3) { 
mostCurrent._admob_interstitial.LoadAd(mostCurrent._starter._admob_interstitial);
anywheresoftware.b4a.keywords.Common.LogImpl("610878981","Admob_Interstitial.LoadAd",0);
 }else if(_rnd_interstitial>2 && _rnd_rewardedad<3) { 
mostCurrent._admob_interstitial.LoadAd(mostCurrent._starter._admob_interstitial);
 };
 };
// A rewarded ad loads only when the roll is 3 and Show_RewardAds (default true) is on. Rolls of 4
// and 3 load only the rewarded ad; rolls of 3 and 1 load only an interstitial.
if (_rnd_rewardedad>2) { 
if (mostCurrent._starter._sp.GetBoolean("Show_RewardAds",anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._rewardedad.LoadAd(mostCurrent._starter._admob_rewarded);
 };
 };
return "";
}
public static String  _on_error(String _tag,String _message) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611534337",_message,0);
return "";
}
public static void  _on_interstitial_ad_closed(String _placement) throws Exception{
// Waits 4 s after the close, then prepares the next Adivery interstitial. Failures are logged.
ResumableSub_On_Interstitial_Ad_Closed rsub = new ResumableSub_On_Interstitial_Ad_Closed(null,_placement);
rsub.resume(processBA, null);
}
public static class ResumableSub_On_Interstitial_Ad_Closed extends BA.ResumableSub {
public ResumableSub_On_Interstitial_Ad_Closed(imageviewernew parent,String _placement) {
this.parent = parent;
this._placement = _placement;
}
imageviewernew parent;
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
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("611599874","Adivery_Interstitial_AdClosed",(int)(0xffffff00));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (4000));
this.state = 7;
return;
case 7:
this.state = 6;
mostCurrent._adivery.PrepareInterstitialAd(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement);
if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("611599878",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
public static void  _rewardedad_onadfailedtoload(int _errorcode) throws Exception{
// Logs the code and, when LoadAdFaild (default true) is on and SecondLoad_RewardedAd is false in
// _pr, waits 4 s, reloads once and sets that flag. This class never resets it, so later failures
// only log. This sub has no catch state, so exceptions reach the caller.
ResumableSub_RewardedAd_onAdFailedToLoad rsub = new ResumableSub_RewardedAd_onAdFailedToLoad(null,_errorcode);
rsub.resume(processBA, null);
}
public static class ResumableSub_RewardedAd_onAdFailedToLoad extends BA.ResumableSub {
public ResumableSub_RewardedAd_onAdFailedToLoad(imageviewernew parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
imageviewernew parent;
int _errorcode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("611141121","onAdFailedToLoad, ErrorCode: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),0);
if (true) break;

case 1:
this.state = 8;
if (mostCurrent._starter._sp.GetBoolean("LoadAdFaild",anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
// only one delayed retry per stored flag
this.state = 7;
if (mostCurrent._starter._pr.GetBoolean("SecondLoad_RewardedAd")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (4000));
this.state = 9;
return;
case 9:
this.state = 7;
mostCurrent._rewardedad.LoadAd(mostCurrent._starter._admob_rewarded);
mostCurrent._starter._pr.SetBoolean("SecondLoad_RewardedAd",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
        
    }
}
public static void  _rewardedad_onadfailedtoshowfullscreencontent(int _errorcode) throws Exception{
// Same single delayed retry as the load-failure handler, using the same SecondLoad_RewardedAd
// flag, so at most one of the two handlers reloads.
ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent rsub = new ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(null,_errorcode);
rsub.resume(processBA, null);
}
public static class ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent extends BA.ResumableSub {
public ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(imageviewernew parent,int _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
imageviewernew parent;
int _errorcode;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("611272193","onAdFailedToShowFullScreenContent, ErrorCode: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),0);
if (true) break;

case 1:
this.state = 8;
if (mostCurrent._starter._sp.GetBoolean("LoadAdFaild",anywheresoftware.b4a.keywords.Common.True)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (mostCurrent._starter._pr.GetBoolean("SecondLoad_RewardedAd")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (4000));
this.state = 9;
return;
case 9:
this.state = 7;
mostCurrent._rewardedad.LoadAd(mostCurrent._starter._admob_rewarded);
mostCurrent._starter._pr.SetBoolean("SecondLoad_RewardedAd",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
        
    }
}
public static String  _rewardedad_onadloaded(com.khaan.googleadssdk.RewardedAdWrapper.RewardItemWrapper _rewarditem) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611075585","onAdLoaded, Type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rewarditem.getType()))+", Amount: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rewarditem.getAmount())),0);
return "";
}
public static String  _rewardedad_onadshowedfullscreencontent() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("611206657","onAdShowedFullScreenContent",0);
// Like the interstitial, a shown rewarded ad makes the next _activity_resume skip its roll.
mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _setbackground(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pic) throws Exception{
// Shows a yes/no dialog and waits for builder_buttonpressed. Only the positive action applies the
// bitmap as wallpaper and shows a toast. Any exception, including one from the dialog, shows an
// error toast.
ResumableSub_SetBackground rsub = new ResumableSub_SetBackground(null,_pic);
rsub.resume(processBA, null);
}
public static class ResumableSub_SetBackground extends BA.ResumableSub {
public ResumableSub_SetBackground(imageviewernew parent,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pic) {
this.parent = parent;
this._pic = _pic;
}
imageviewernew parent;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pic;
MaterialDialogWrapper _dialog = null;
String _action = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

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
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_showdialog5(mostCurrent._utils._getstring(mostCurrent.activityBA,"set"),mostCurrent._utils._getstring(mostCurrent.activityBA,"set2"));
anywheresoftware.b4a.keywords.Common.WaitFor("builder_buttonpressed", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
// The event supplies the dialog and the pressed action as its two results.
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
if (true) break;

case 4:
this.state = 7;
if ((_action).equals(_dialog.ACTION_POSITIVE)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// WallpaperManager.getInstance(context).setBitmap(pic)
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{(_r.GetContext(processBA))},new String[]{"android.content.Context"});
_r.RunMethod4("setBitmap",new Object[]{(Object)(_pic.getObject())},new String[]{"android.graphics.Bitmap"});
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._utils._getstring(mostCurrent.activityBA,"download")),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._utils._getstring(mostCurrent.activityBA,"error")),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
} catch (Exception e0) {
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
processBA.setLastException(e0);
}
        }
        
    }
}
/**
 * Needs an internet connection and Show_InterstitialAds. Here Show_AgresiveAds defaults to true.
 * With it on, a roll above 1 with a rewarded roll below 3 shows a loaded interstitial; with it
 * off, the roll must be above 2. When nothing is loaded and _isiranian is set, Adivery may show
 * instead.
 */
public static String  _show_interstitialads() throws Exception{
try {
if (mostCurrent._projectutils._isinternetconnected(mostCurrent.activityBA)) { 
if (mostCurrent._starter._sp.GetBoolean("Show_InterstitialAds",anywheresoftware.b4a.keywords.Common.True)) { 
if (mostCurrent._starter._sp.GetBoolean("Show_AgresiveAds",anywheresoftware.b4a.keywords.Common.True)) { 
if (_rnd_interstitial>1 && _rnd_rewardedad<3) { 
if (mostCurrent._admob_interstitial.IsLoaded()) { 
mostCurrent._admob_interstitial.Show();
anywheresoftware.b4a.keywords.Common.LogImpl("611010055","Admob_Interstitial Show",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("611010057","Admob_Interstitial Is not ready to show",(int)(0xffff0000));
if (mostCurrent._home._isiranian) { 
// Rnd(0, 7) returns 0 to 6, so values above 4 pass 2 times in 7. Further down, Rnd(0, 9) above 6
// passes 2 times in 9.
if (mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",anywheresoftware.b4a.keywords.Common.True) && anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (7))>4) { 
if (mostCurrent._adivery.IsLoaded(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement)) { 
mostCurrent._adivery.Show(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("611010065","Adivery Is not ready to show",(int)(0xffff0000));
 };
 };
 };
 };
 };
 }else if(_rnd_interstitial>2 && _rnd_rewardedad<3) { 
if (mostCurrent._admob_interstitial.IsLoaded()) { 
mostCurrent._admob_interstitial.Show();
anywheresoftware.b4a.keywords.Common.LogImpl("611010076","Admob_Interstitial Show",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("611010078","Admob_Interstitial Is not ready to show",(int)(0xffff0000));
if (mostCurrent._home._isiranian) { 
if (mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",anywheresoftware.b4a.keywords.Common.True) && anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9))>6) { 
if (mostCurrent._adivery.IsLoaded(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement)) { 
mostCurrent._adivery.Show(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("611010086","Adivery Is not ready to show",(int)(0xffff0000));
 };
 };
 };
 };
 };
 };
 };
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("611010096",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Shows a rewarded ad only when its roll is 3, the ad is loaded and Show_RewardAds is on; every
 * other case falls back to _show_interstitialads. When _isiranian forces the roll to 1, the
 * fallback always applies.
 */
public static String  _show_rewardads() throws Exception{
try {
if (mostCurrent._starter._sp.GetBoolean("Show_RewardAds",anywheresoftware.b4a.keywords.Common.True)) { 
if (_rnd_rewardedad>2) { 
if (mostCurrent._rewardedad.IsLoaded()) { 
mostCurrent._rewardedad.Show();
 }else {
_show_interstitialads();
 };
 }else {
_show_interstitialads();
 };
 }else {
_show_interstitialads();
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("610944528",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds a one-button dialog. The styled body is followed by the path on two new lines in the
 * secondary text color, and the title is shown only when it is not blank. Any exception, such as a
 * non-numeric color pref, is logged and no dialog appears.
 */
public static String  _showdialog4(String _title,String _matn,String _path) throws Exception{
MaterialDialogsActivity.MDManager _dm = null;
CSBuilder _cstitle = null;
CSBuilder _csbody = null;
CSBuilder _ff = null;
MaterialDialogBuilderWrapper _b = null;
try {
_dm = new MaterialDialogsActivity.MDManager();
_dm.Initialize(mostCurrent.activityBA,"DialogManager");
_dm.SetDialogAccentColor(mostCurrent.activityBA,(int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))));
_cstitle = new CSBuilder();
_cstitle = mostCurrent._utils._getdialogstyledtext(mostCurrent.activityBA,_title,(int) (16),(int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))),mostCurrent._utils._diodrumarabic_bold);
_csbody = new CSBuilder();
_csbody = mostCurrent._utils._getdialogstyledtext(mostCurrent.activityBA,_matn,(int) (15),(int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))),mostCurrent._utils._vazir_medium_fd);
_ff = new CSBuilder();
_ff = mostCurrent._utils._getdialogstyledtext(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_path,(int) (15),(int)(Double.parseDouble(mostCurrent._starter._pr.GetString("TextColor_Secondary"))),mostCurrent._utils._vazir_medium_fd);
_b = new MaterialDialogBuilderWrapper();
_b.Initialize(mostCurrent.activityBA,"Builder");
_b.Typeface((android.graphics.Typeface)(mostCurrent._utils._diodrumarabic_bold.getObject()),(android.graphics.Typeface)(mostCurrent._utils._azarmehr.getObject()));
_b.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
if ((_title.trim()).equals("") == false) { 
_b.Title((CharSequence)(_cstitle.getObject()));
 };
_b.Content((CharSequence)(_csbody.Append((CharSequence)(_ff.getObject())).getObject()));
_b.PositiveText((CharSequence)(mostCurrent._utils._getstring(mostCurrent.activityBA,"ok"))).ButtonsGravity(_b.GRAVITY_START);
MaterialDialogWrapper _md = _b.Build();
_md.Show();
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("69895956",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds a yes/no dialog with the event prefix "Builder". It has no catch, so a failure goes back
 * to the caller's catch state.
 */
public static String  _showdialog5(String _title,String _content) throws Exception{
MaterialDialogsActivity.MDManager _dm = null;
CSBuilder _cstitle = null;
MaterialDialogBuilderWrapper _b = null;
_dm = new MaterialDialogsActivity.MDManager();
_dm.Initialize(mostCurrent.activityBA,"DialogManager");
_dm.SetDialogAccentColor(mostCurrent.activityBA,(int)(Double.parseDouble(mostCurrent._starter._pr.GetString("PrimaryColor"))));
_cstitle = new CSBuilder();
_cstitle = mostCurrent._utils._getdialogstyledtext(mostCurrent.activityBA,_title,(int) (16),(int)(Double.parseDouble(mostCurrent._starter._pr.GetString("TextColor_Primary"))),mostCurrent._utils._diodrumarabic_bold);
_b = new MaterialDialogBuilderWrapper();
_b.Initialize(mostCurrent.activityBA,"Builder");
_b.Typeface((android.graphics.Typeface)(mostCurrent._utils._diodrumarabic_bold.getObject()),(android.graphics.Typeface)(mostCurrent._utils._vazir_medium_fd.getObject()));
_b.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
if ((_title.trim()).equals("") == false) { 
_b.Title((CharSequence)(_cstitle.getObject()));
 };
_b.Content((CharSequence)(_content)).PositiveText((CharSequence)(mostCurrent._utils._getstring(mostCurrent.activityBA,"yes"))).NegativeText((CharSequence)(mostCurrent._utils._getstring(mostCurrent.activityBA,"no"))).ButtonsGravity(_b.GRAVITY_END);
MaterialDialogWrapper _md = _b.Build();
_md.Show();
return "";
}

/**
 * Returns the public source dir of the named package, or an empty string after logging "Not found"
 * when the package is unknown.
 */
public String getApplicationPublicSourceDir(String packageName) {
    try {
       ApplicationInfo ai = anywheresoftware.b4a.BA.applicationContext.getPackageManager().getApplicationInfo(packageName, 0);        
       return ai.publicSourceDir;
       
    } catch (PackageManager.NameNotFoundException e) {
        anywheresoftware.b4a.BA.Log("Not found");
    }
   return "";
}
/**
 * Its event name matches the one _setbackground waits for; the sub itself does nothing.
 */
public static void  _builder_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * When load_Int_imageviewer is false, it rolls both ad values and starts loading ads. When the
 * flag is true, set after an ad showed or after set or share, it skips the roll once and clears
 * the flag; the following resume rolls again.
 */
public static String  _activity_resume() throws Exception{
try {
if (mostCurrent._starter._pr.GetBoolean("load_Int_imageviewer")==anywheresoftware.b4a.keywords.Common.False) { 
// Rnd excludes its upper bound, so _rnd_interstitial is 1 to 4 and _rnd_rewardedad is 1 to 3. When
// _isiranian is set, the latter is forced to 1.
_rnd_interstitial = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5));
_rnd_rewardedad = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (4));
if (mostCurrent._home._isiranian) { 
_rnd_rewardedad = (int) (1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("610682376",BA.NumberToString(_rnd_interstitial)+BA.NumberToString(_rnd_rewardedad),0);
_load_int();
 }else {
mostCurrent._starter._pr.SetBoolean("load_Int_imageviewer",anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("610682382",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Called from _activity_create before the pages are built. It initializes Adivery when
 * Show_Adivery is on and prepares its interstitial for _isiranian users. Both ad wrappers are
 * initialized with event prefixes that route their callbacks to the handlers in this class.
 */
public static String  _admob_ads() throws Exception{
try {
if (mostCurrent._starter._sp.GetBoolean("Show_Adivery",anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._adivery.Initialize(mostCurrent.activityBA,mostCurrent._starter._adivery_app_id);
mostCurrent._adivery.SetLoggingEnabled(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._starter._sp.GetBoolean("Show_Adivery_Int",anywheresoftware.b4a.keywords.Common.True)) { 
if (mostCurrent._home._isiranian) { 
mostCurrent._adivery.PrepareInterstitialAd(mostCurrent.activityBA,mostCurrent._starter._interstitialplacement);
 };
 };
mostCurrent._rewardedad.Initialize(mostCurrent.activityBA,"RewardedAd");
mostCurrent._admob_interstitial.Initialize(mostCurrent.activityBA,"Admob_Interstitial");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("610813457",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives 0 when the key code equals the only listed value, the back key; other
// keys skip the block.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._newpic.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("610027013",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
}
;
// The sub always returns False, so after back starts newpic, runDirectly finishes this activity,
// and other keys fall through to the base class.
return anywheresoftware.b4a.keywords.Common.False;
}
}
