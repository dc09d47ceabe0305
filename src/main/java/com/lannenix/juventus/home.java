/*
 * Runs the main screen of an image gallery on the B4A runtime. The Activity overrides turn Android
 * lifecycle, key, menu and permission callbacks into named events raised through processBA, and
 * the static underscore methods handle those events. Startup goes onCreate, WaitForLayout,
 * afterFirstLayout, then the globals event, activity_create and activity_resume; these build the
 * toolbar, a three-column grid of remote images, a bottom banner strip and a hidden rate panel,
 * then load and show ads. Handlers share state through static fields such as mostCurrent,
 * _itemlist, the random ad numbers and _type_ads, through settings read from starter._sp, and
 * through flags kept in starter._pr. Handlers that wait with Sleep or WaitFor are ResumableSub
 * state machines whose locals are fields, so resume can pick up where it stopped.
 */
package com.lannenix.juventus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.adivery.b4a.Adivery;
import com.adivery.b4a.AdiveryBannerAd;
import com.glide.Hitex_Glide;
import com.khaan.googleadssdk.AdViewWrapper;
import com.khaan.googleadssdk.AppOpenAdWrapper;
import com.khaan.googleadssdk.InterstitialAdWrapper;
import com.khaan.googleadssdk.RewardedAdWrapper;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.materialdialogs.MaterialDialogsActivity;
import de.amberhome.objects.appcompat.ACButtonWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACPopupMenuWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import ir.b4a.lorlaren.mellalix_intent.Mellalix_Intent;
import ir.sybebex.cmtoolbar.cmcommoncodes;
import ir.mellalix.Mellalix_LinearLayout;
import ir.mellalix.Mellalix_RelativeLayout;
import ir.lorlaren.material.x.Mellalix_Toolbar;
import ir.lorlaren.material.x.Label;
import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;
import ir.solleren.projects.colorutils;
import ir.solleren.projects.htmlcolors;
import ir.solleren.projects.materialcolors;
import ir.solleren.projects.projectconfig;
import ir.solleren.projects.projectutils;
import ir.solleren.projects.securityutils;
import ir.solleren.projects.textutils;
import ir.solleren.projects.viewutils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

import wir.hitex.recycler.Hitex_CardView;
import wir.hitex.recycler.Hitex_LayoutView;

public class home extends MaterialDialogsActivity implements B4AActivity {
    /**
     * The instance that is currently created or resumed. onCreate and onResume set it, and onPause
     * clears it unless dontPause is set. The static handlers reach views, activityBA and _activity
     * only through this field, so a handler that runs while the activity is paused finds it null.
     */
    public static home mostCurrent;
    /**
     * Becomes true once WaitForLayout has handed over to afterFirstLayout. onCreate resets it to
     * false, so each new instance waits for its own first layout, and a WaitForLayout runnable
     * that is already queued stops once it sees true.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as the firsttime flag and cleared right after that event. Because
     * it is static, only the first instance created in the process sees true; a recreated instance
     * sees false.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide BA. The first onCreate in the process creates it, and later instances reuse it.
     * Every event, hook and permission result in this class is raised through it, which is why it
     * is static rather than per instance.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to layout. It is created only in afterFirstLayout, so it stays null
     * until the first layout finishes; onResume checks for that null before posting a
     * ResumeMessage.
     */
    BA activityBA;
    /**
     * Wrapper for this activity that event handlers use to add views, set color and finish. It is
     * null until afterFirstLayout, and onPause returns early while it is still null.
     */
    ActivityWrapper _activity;
    /**
     * B4A menu entries collected through addMenuItem. The list is created only when the first item
     * arrives, so null means no entries, and onCreateOptionsMenu then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate calls
     * finish() on it when it is still alive and is not the new instance, so only one instance
     * stays around. The weak reference still lets the paused activity be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause, but it neither marks processBA as paused nor
     * clears mostCurrent, so static handlers keep their view references.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists. It is null until the first key press and then holds
     * the answer for this instance, so subExists runs only once. onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Guard for the one-time Adivery initialization in _admob_ads. _globals resets it to false, so
     * the initialization runs again for each instance that reaches afterFirstLayout.
     */
    public static boolean _aload_hamsan;
    public static int _build_number;
    /**
     * Length in milliseconds of the scale animation each grid cell plays when it is bound.
     * _globals sets it to 1000.
     */
    public static int _duration;
    public static String _imagespath = "";
    /**
     * _checkedcountry sets this from the active network type. When true, it enables the Adivery
     * banner and interstitial fallbacks, and Activity_Resume forces _rnd_rewardedad to 1, so no
     * rewarded ad is loaded or shown.
     */
    public static boolean _isiranian;
    /**
     * Set after the first retry in the interstitial load-failure handler, so later failures with
     * code 3 do not reload again. _globals resets it to false for each new instance.
     */
    public static boolean _isloadadagain;
    /**
     * Image URLs for the grid, where list index equals adapter position. Activity_Create fills it,
     * _wallpaper_getitemcount returns its size, and _wallpaper_onbindviewholder reads the URL for
     * each position.
     */
    public static List _itemlist;
    /**
     * URL of the fallback banner image that Glide draws under the bottom banner. _loadbanner picks
     * it from starter._sp, using a different key for the Iranian locale.
     */
    public static String _link_image = "";
    public static Phone _phone;
    /**
     * A random number drawn in Activity_Resume. Together with _rnd_rewardedad it decides whether
     * the interstitial is loaded and shown. Example: with _rnd_interstitial 3 and _rnd_rewardedad
     * 2, both the aggressive path (over 1) and the normal path (over 2) load it.
     */
    public static int _rnd_interstitial;
    /**
     * A random number drawn in Activity_Resume. Values over 2 select the rewarded ad path in
     * _load_int and _show_rewardads, and values under 3 let the interstitial path run. Example: 3
     * loads a rewarded ad and blocks the interstitial.
     */
    public static int _rnd_rewardedad;
    /**
     * Grid position of the last tapped cell, stored before imageviewer is started.
     */
    public static int _selectedposition;
    /**
     * Empty until the back banner loads, then "Admob_Banner". Dialog_Exit shows the exit dialog
     * with an ad only when this is longer than one character, and _mt_exit_dialog_customviewready
     * adds the banner only when it equals "Admob_Banner".
     */
    public static String _type_ads = "";
    public Common __c = null;
    public Mellalix_Toolbar _toolbar = null;
    /**
     * A label 5% of the screen wide at the right end of the toolbar row. The language popup in
     * Toolbar_MenuItemClick uses it as its anchor view.
     */
    public Label _fakeview = null;
    /**
     * Full-screen overlay holding the rate card. It starts hidden; the back key shows it, and the
     * back key or btnSubmitRate hides it again.
     */
    public PanelWrapper _dialogpanel = null;
    /**
     * The grid list. Its event prefix "wallpaper" routes item count, view holder creation, binding
     * and clicks to the _wallpaper_ handlers below.
     */
    public Hitex_LayoutView _wallpaper = null;
    /**
     * Image loader that draws the fallback banner and each grid cell. _loadbanner replaces it with
     * a new instance before loading the banner image.
     */
    public Hitex_Glide _glide = null;
    public AnimationWrapper _anim = null;
    public FirebaseAnalyticsWrapper _analytics = null;
    /**
     * Builder for the exit dialog. Its event prefix MT_Exit_Dialog routes button presses, custom
     * view readiness and dismissal to the _mt_exit_dialog_ handlers.
     */
    public MaterialDialogBuilderWrapper _mt_exit_dialog = null;
    public RuntimePermissions _rp = null;
    public RewardedAdWrapper _rewardedad = null;
    public Adivery _adivery = null;
    public AdiveryBannerAd _adivery_banner_smart = null;
    /**
     * Adaptive banner in the bottom strip. It stays hidden until its loaded event, and when it
     * fails to load while hidden, the fallback image and possibly an Adivery banner are shown
     * instead.
     */
    public AdViewWrapper _admob_banner_smart = null;
    /**
     * Medium-rectangle banner that is not placed on screen at startup.
     * _mt_exit_dialog_customviewready places it inside the exit dialog's custom view, and
     * _mt_exit_dialog_ondismiss removes it again.
     */
    public AdViewWrapper _admob_banner_back = null;
    public InterstitialAdWrapper _admob_interstitial = null;
    /**
     * Bottom strip, 56 dip high, that holds the fallback image and the banners. Views added to it
     * later are drawn above the earlier ones.
     */
    public PanelWrapper _adsbannercontainerpanel = null;
    public AppOpenAdWrapper _admob_appopenad = null;
    /**
     * Fallback banner image in the bottom strip. Its event prefix "imageview" sends taps to
     * _imageview_click, which opens a store page.
     */
    public ImageViewWrapper _imageview = null;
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
    public newpic _newpic = null;
    public imageviewer _imageviewer = null;
    public imageviewernew _imageviewernew = null;
    public utils _utils = null;
    public privacyactivity _privacyactivity = null;

    /**
     * Returns the class that StartActivity needs; Pop2_ItemClicked uses it to start a fresh home
     * after a locale change.
     */
    public static Class<?> getObject() {
        return home.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks run first; when runHook returns true the key counts as consumed and the B4A event
        // is never raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, the back key is consumed at once and activity_keypress runs
            // from a posted HandleKeyDelayed after onKeyDown has returned. When the handler
            // returns false there, the activity is finished from run() instead of by the
            // framework.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // Other keys are handled synchronously, because the handler's Boolean result must
            // decide right away whether the framework also sees the key.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        // Reached when there is no activity_keypress sub or the handler returned false for a key
        // other than back.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the activity_keypress event either right away through runDirectly or later as a posted
     * Runnable, with kc holding the key code for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // raiseEvent2 returns the handler's result, and a null result also counts as consumed.
            // Example: _activity_keypress returns true after hiding the rate panel, so the key is
            // consumed; it returns false when chance is 1, so this path calls finish().
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the back key finishes the activity when the handler declines it; any other
                // declined key returns false so the framework can handle it.
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Works like onKeyDown, but with no deferral: the activity_keyup result is used
        // synchronously, and a null or true result consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, only when an
            // activity_actionbarhomeclick sub exists. Any failure, including a missing action bar,
            // is printed and menu creation goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely, and the B4A items below are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar
                        // appear on the bar when there is space. The call is made by reflection
                        // and only on API 11 and above.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener raises eventName plus "_click", with the event name lower-cased in
            // BA.cul. Example: an item with event name "mnuShare" raises "mnushare_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button maps to activity_actionbarhomeclick; every other item goes to
        // the framework, which in turn calls the listeners set above.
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
        // The hook may change the menu, but its result is ignored and the menu is always allowed
        // to show.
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
        // The event is raised only when the sub exists, which avoids a lookup miss on every focus
        // change.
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
            // The item title is passed as the event sender, so one handler can tell which item was
            // tapped.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so WaitForLayout and afterFirstLayout can tell whether this
        // instance is still the current one.
        mostCurrent = this;
        // The first creation in the process builds processBA, loads the hook subs and records the
        // screen density for layout scaling. A later creation instead finishes any instance left
        // in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.lannenix.juventus", "com.lannenix.juventus.home");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
                p.finish();
            }
        }
        // The process stays marked as paused until afterFirstLayout has raised activity_create, so
        // events from other modules are not delivered into a half-built screen.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared pointer to the per-instance BA; the new instance does not have one
        // until afterFirstLayout runs.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that this instance waits for its own layout, even if an earlier instance set
        // the flag.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives wl. When it returns true, wl is posted here after 5 ms;
        // otherwise running wl is left to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then freezes the layout size and
     * calls afterFirstLayout once. It returns quietly when the work is already done or no instance
     * is current.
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
            // Fixes the layout parameters to the measured size, so later percent-based sizing uses
            // stable values. Example: a layout measured at 1080 by 1794 px keeps exactly those
            // values.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A WaitForLayout that belongs to an older instance can still fire; this guard stops it
        // from building a BA for an activity that is no longer current.
        if (this != mostCurrent)
            return;
        // The per-instance BA is created only now, once the layout has real dimensions. Its weak
        // reference is shared through sharedProcessBA, so the process BA does not keep the
        // activity alive.
        activityBA = new BA(this, layout, processBA, "com.lannenix.juventus", "com.lannenix.juventus.home");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter, so views added for this instance are numbered from the
        // start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL for the first instance and CREATE for every instance, then
        // rebinds the activity wrapper to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lannenix.juventus.home", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals creates per-instance fields, and both must
        // exist before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst, which is then cleared, so later instances in this
        // process see false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may start or finish activities; if another instance became current
        // meanwhile, resume is skipped here.
        if (this != mostCurrent)
            return;
        // Unpauses the process and raises the first activity_resume directly. onResume cannot do
        // this for the first pass because activityBA was still null when it ran.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Asks the framework to rebuild the options menu through reflection on API 11 and
                // above, so menu items added in activity_create appear.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls in handlers see it rather than the one
        // that started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns early when activity_create has not run yet (no wrapper) or when a newer instance
        // is current, so only the live instance raises activity_pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Dismisses any open B4A message box, so it does not outlive the paused activity.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (home) Pause event (activity is not paused). **");
        // The B4A handler receives whether the activity is finishing as its userclosed argument;
        // _activity_pause does not use it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause unset, the process is marked paused and mostCurrent is cleared, so static
        // handlers that run while paused find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused activity that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reference, so a later onCreate does not try to finish a destroyed activity.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is posted rather than raised inline; ResumeMessage checks again, when it
            // runs, that this instance is still current.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted by onResume; raises activity_resume only if the instance it was created for is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // A pause or a newer instance between posting and running cancels the resume event.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result data goes to processBA for any pending B4A callback; the hook only receives the
        // two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // The globals event runs _globals, which creates a fresh set of view and ad wrappers for
        // this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event for each permission, with true when its grant
        // result is 0 (PackageManager.PERMISSION_GRANTED). Example: two requested permissions
        // produce two events, each resuming whichever WaitFor is pending.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised as if from another thread, so the event is queued rather than run inside the
            // framework callback.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection. Any
            // failure is rethrown unchecked, which stops startup in afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Raises activity_createoptionsmenu with the menu wrapped as Hi_Menu, and returns true only
     * when that sub exists so the caller knows the menu was filled.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        if (processBA.subExists("activity_createoptionsmenu")) {
            processBA.raiseEvent2(this, true, "activity_createoptionsmenu", false, new Hi_Menu(menu));
            return true;
        }
        return false;
    }

    @Override
    protected boolean onPrepareOptionsPanel(View v, Menu menu) {
        if (menu == null)
            return super.onPrepareOptionsPanel(v, menu);
        // Only the framework's MenuBuilder has the hidden setOptionalIconsVisible method; it is
        // called through reflection so icons also show in the overflow list, and a failure is only
        // logged.
        if ((menu.getClass().getSimpleName().equals("MenuBuilder"))) {
            try {
                final Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                BA.Log("onMenuOpened...unable to set icons for overflow menu : " + e.toString());
            }
        }
        return super.onPrepareOptionsPanel(v, menu);
    }

    /**
     * Decides direction from the default locale.
     */
    public static boolean isRTL() {
        return isRTL(Locale.getDefault());
    }

    public static boolean isRTL(Locale locale) {
        // Looks at the first character of the locale's display name, which is written in the
        // default locale's language, and treats Hebrew-type or Arabic-type directionality as right
        // to left. An empty display name would make charAt(0) throw.
        final int directionality = Character.getDirectionality(locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
            || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Runs the create handler as a resumable sub; it returns to the caller at the first Sleep and
     * continues later from the message queue.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for activity_create. Each resume call loops through the switch until a Sleep
     * stores the next state and returns; the loop locals and views live as fields so they survive
     * the pause.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        int limit17;
        int step17;
        AppCompatBase _ac = null;
        int _i = 0;
        XmlLayoutBuilder _xml = null;
        Mellalix_RelativeLayout _rels = null;
        Hitex_CardView _card = null;
        Mellalix_LinearLayout _lin = null;
        ImageViewWrapper _star = null;
        Label _lbl = null;
        Label _lbl22 = null;
        ImageViewWrapper _stars = null;
        CanvasWrapper.BitmapWrapper _btmp = null;
        int _height = 0;
        Label _divider = null;
        Mellalix_LinearLayout _hlinearx = null;
        ACButtonWrapper _btn2 = null;
        ACButtonWrapper _btn = null;
        home parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(home parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // Builds the screen in order: white background, ad objects, settings
                        // store, the storage permission flow, then the toolbar. _initstartervalues
                        // returns at its own WaitFor, so this sub does not wait for the permission
                        // answer.
                        this.state = 1;
                        mostCurrent._activity.setColor(Colors.White);
                        _admob_ads();
                        starter._sp.Initialize("SP");
                        _initstartervalues();
                        // The toolbar's event prefix "Toolbar" routes taps to _toolbar_actionclick
                        // and _toolbar_menuitemclick.
                        mostCurrent._toolbar.Initialize(mostCurrent.activityBA, "Toolbar");
                        mostCurrent._toolbar.SetTheme(mostCurrent._toolbar.THEME_DARK, Mellalix_Toolbar.LAYOUT_DIRECTION_LTR);
                        mostCurrent._toolbar.SetSupportActionBar();
                        // The title and the colors below come from starter._pr as strings, so a
                        // missing or non-numeric color string throws here.
                        mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(starter._pr.GetString("title")));
                        mostCurrent._toolbar.setTypeface(utils._diodrumarabic_bold);
                        mostCurrent._toolbar.setPopupTheme(mostCurrent._toolbar.THEME_LIGHT);
                        // Colors are stored as decimal strings of the signed ARGB int. Example:
                        // "-16777216" parses to -1.6777216E7 and casts back to -16777216.
                        mostCurrent._toolbar.setColor((int) (Double.parseDouble(starter._pr.GetString("PrimaryColor"))));
                        _ac = new AppCompatBase();
                        _ac.SetElevation(mostCurrent._toolbar.getObject(), 4.0F);
                        // The toolbar spans the full width (-1) at the top and is 56 dip high,
                        // matching the height that _loadbanner and the fake anchor view assume.
                        mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(), 0, 0, -1, Common.DipToCurrent(56));
                        mostCurrent._analytics.Initialize();
                        // Starts the URL list empty before the loop below fills it.
                        _itemlist.Initialize();
                        break;
                    case 1:
                        // item urls are numbered from 1 to GetItemCount - 1
                        this.state = 4;
                        // Example: with no saved GetItemCount, the default "100" gives limit17 =
                        // 99, so URLs for 1 through 99 are added and the grid has 99 cells.
                        step17 = 1;
                        limit17 = (int) (Double.parseDouble(starter._sp.GetString("GetItemCount", BA.NumberToString(100))) - 1.0);
                        _i = 1;
                        this.state = 5;
                        break;
                    case 5:
                        this.state = 4;
                        // A generic counted-loop test for either step sign; with step17 = 1 it
                        // ends once _i passes limit17.
                        if (step17 > 0 && _i <= limit17 || step17 < 0 && _i >= limit17) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 6;
                        // Each URL is the saved linkpics prefix plus the number and ".jpg".
                        // Example: _i = 7 gives the prefix followed by "7.jpg".
                        _itemlist.Add(starter._sp.GetString("linkpics", "") + BA.NumberToString(_i) + ".jpg");
                        break;
                    case 6:
                        this.state = 5;
                        // Moves the counter on by step17 and goes back to the loop test in state
                        // 5.
                        _i = _i + 0 + step17;
                        break;
                    case 4:
                        this.state = -1;
                        // Pauses 100 ms before building the grid; the next resume lands in state
                        // 7, which positions the grid from the toolbar's top and height.
                        Common.Sleep(mostCurrent.activityBA, this, 100);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = -1;
                        // A three-column grid; _wallpaper_oncreateviewholder makes each cell
                        // 32.9%x wide, so three cells fill about 98.7% of the width.
                        mostCurrent._wallpaper.Initializer(mostCurrent.activityBA, "wallpaper").GridView(3).Build();
                        // The grid starts 1 dip below the toolbar and fills the rest of the screen
                        // less 2 dip. Example: a 1920 px high screen at density 3 has a 168 px
                        // toolbar, so top = 171 px and height = 1920 - 168 - 6 = 1746 px.
                        mostCurrent._activity.AddView(mostCurrent._wallpaper.getObject(), 0,
                                mostCurrent._toolbar.getTop() + mostCurrent._toolbar.getHeight() + Common.DipToCurrent(1), -1,
                                Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - mostCurrent._toolbar.getHeight() - Common.DipToCurrent(2));
                        mostCurrent._wallpaper.setColor(Colors.Transparent);
                        // A red ripple on tap and a 1 dip transparent divider between cells.
                        mostCurrent._wallpaper.Ripple().Color(Colors.Red);
                        mostCurrent._wallpaper.Divider().Add1(Colors.Transparent, Common.DipToCurrent(1));
                        mostCurrent._wallpaper.Show();
                        // The banner strip is added after the grid, so it is drawn above the
                        // grid's bottom edge.
                        _loadbanner();

                        mostCurrent._fakeview.Initialize(processBA, "");
                        // Placed at 95%x with a width of 5%x and a height of 56 dip, so the
                        // language popup anchored to it opens at the toolbar's right end.
                        mostCurrent._activity.AddView(mostCurrent._fakeview.getObject(),
                                Common.PerXToCurrent(95.0F, mostCurrent.activityBA), 0,
                                Common.PerXToCurrent(5.0F, mostCurrent.activityBA), Common.DipToCurrent(56));

                        // Full-screen overlay added after everything else, so it covers the screen
                        // when shown. Its clicks go to _dialogpanel_click, which does nothing.
                        mostCurrent._dialogpanel.Initialize(mostCurrent.activityBA, "DialogPanel");
                        mostCurrent._activity.AddView(mostCurrent._dialogpanel.getObject(), 0, 0, -1, -1);
                        mostCurrent._dialogpanel.setVisible(false);

                        _xml = new XmlLayoutBuilder();

                        _rels = new Mellalix_RelativeLayout();
                        _rels.Initialize(mostCurrent.activityBA, "");
                        _card = new Hitex_CardView();
                        _card.Initialize(mostCurrent.activityBA, "");
                        _card.getPanel().setColor(Colors.White);
                        // Both card sides are taken from the screen width. Example: on a 1080 px
                        // wide screen the card is 864 px wide and about 1004 px high.
                        _card.getPanel().setWidth(Common.PerXToCurrent(80.0F, mostCurrent.activityBA));
                        _card.getPanel().setHeight(Common.PerXToCurrent(93.0F, mostCurrent.activityBA));
                        _card.setRadius(Common.DipToCurrent(15));
                        _rels.AddView(_card.getObject());
                        // Tints the RelativeLayout that fills the overlay around the card.
                        _rels.setColor(-1432971626);
                        mostCurrent._dialogpanel.AddView(_rels.getObject(), 0, 0, -1, -1);

                        _lin = new Mellalix_LinearLayout();
                        _lin.Initialize(mostCurrent.activityBA, "");
                        _lin.setOrientation(_lin.VERTICAL);
                        _lin.setGravity(Bit.Or(Gravity.CENTER, Gravity.TOP));
                        // The vertical LinearLayout fills the card, and each child below is added
                        // with a top margin to stack the content.
                        _card.getPanel().AddView(_lin.getObject(), 0, 0, _card.getPanel().getWidth(), _card.getPanel().getHeight());

                        _star = new ImageViewWrapper();
                        _star.Initialize(mostCurrent.activityBA, "");
                        _star.setGravity(Gravity.FILL);
                        _star.setBitmap(Common.LoadBitmap(File.getDirAssets(), "rate_star.png").getObject());
                        // The star icon is a square 20%x on each side, with a 20 dip top margin.
                        _lin.AddView2((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _star.getObject()),
                                Common.PerXToCurrent(20.0F, mostCurrent.activityBA), Common.PerXToCurrent(20.0F, mostCurrent.activityBA));
                        _lin.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _star.getObject()),
                                0, Common.DipToCurrent(20), 0, 0);

                        _lbl = new Label();
                        _lbl.Initialize(processBA, "");
                        _lbl.setTextColor(Colors.DarkGray);
                        _lbl.setText(BA.ObjectToCharSequence("Rate Wallpaper App"));
                        _lbl.setTextSize(21.0F);
                        _lbl.setGravity(Gravity.CENTER);
                        _lin.AddView(_lbl.getObject());
                        _lin.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl.getObject()),
                                0, Common.DipToCurrent(20), 0, 0);

                        _lbl22 = new Label();
                        _lbl22.Initialize(processBA, "");
                        _lbl22.setTextColor(Colors.Gray);
                        _lbl22.setTextSize(16.0F);
                        _lbl22.setText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "rate_text")));
                        _lbl22.setGravity(Gravity.CENTER);
                        _lin.AddView(_lbl22.getObject());
                        _lin.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbl22.getObject()),
                                0, Common.DipToCurrent(10), 0, 0);

                        _stars = new ImageViewWrapper();
                        _stars.Initialize(mostCurrent.activityBA, "");
                        _stars.setGravity(Gravity.FILL);
                        _btmp = new CanvasWrapper.BitmapWrapper();
                        _btmp = Common.LoadBitmap(File.getDirAssets(), "stars.png");
                        _stars.setBitmap(_btmp.getObject());
                        // keep the image aspect ratio at 60% of the screen width
                        _height = (int) ((double) _btmp.getHeight() / _btmp.getWidth() * Common.PerXToCurrent(60.0F, mostCurrent.activityBA));
                        // The stars image height keeps the bitmap's height-to-width ratio at a
                        // width of 60%x. Example: a 400 by 100 px bitmap and a 600 px target width
                        // give a height of 150 px.
                        _lin.AddView2((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _stars.getObject()),
                                Common.PerXToCurrent(60.0F, mostCurrent.activityBA), _height);
                        _lin.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _stars.getObject()),
                                0, Common.DipToCurrent(20), 0, 0);

                        _divider = new Label();
                        _divider.Initialize(processBA, "");
                        _divider.setColor(-1429681976);
                        // The divider spans the card's full width, is 1 dip thick, and is placed
                        // 30 dip below the stars.
                        _lin.AddView2((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _divider.getObject()),
                                _card.getPanel().getWidth(), Common.DipToCurrent(1));
                        _lin.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _divider.getObject()),
                                0, Common.DipToCurrent(30), 0, 0);

                        _hlinearx = new Mellalix_LinearLayout();
                        _hlinearx.Initialize(mostCurrent.activityBA, "");
                        _hlinearx.setGravity(Gravity.CENTER);
                        _hlinearx.setLayoutGravity(Gravity.CENTER);
                        _hlinearx.setOrientation(_hlinearx.HORIZONTAL);
                        // The horizontal button row is added at full width and wrap-content height
                        // with weight 1.
                        _lin.AddView4((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _hlinearx.getObject()),
                                -1, -2, 1.0F);

                        _btn2 = new ACButtonWrapper();
                        // The event name sends taps on this button to _btncanelrate_click.
                        _btn2.Initialize(mostCurrent.activityBA, "btnCanelRate");
                        _btn2.setBackground(_xml.GetDrawable("corner_radius_button_border"));
                        _btn2.setText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "exit")));
                        _btn2.setTextColor(Colors.DarkGray);
                        // Each button is 30%x wide with wrap-content height; the margins keep a
                        // gap between the two.
                        _hlinearx.AddView2((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn2.getObject()),
                                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), -2);
                        _hlinearx.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn2.getObject()),
                                Common.DipToCurrent(7), 0, Common.DipToCurrent(10), Common.DipToCurrent(5));

                        _btn = new ACButtonWrapper();
                        // The event name sends taps on this button to _btnsubmitrate_click.
                        _btn.Initialize(mostCurrent.activityBA, "btnSubmitRate");
                        _btn.setBackground(_xml.GetDrawable("corner_radius_button2"));
                        _btn.setText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "comment")));
                        _btn.setTextColor(Colors.White);
                        _hlinearx.AddView2((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()),
                                Common.PerXToCurrent(30.0F, mostCurrent.activityBA), -2);
                        _hlinearx.SetMargins((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn.getObject()),
                                Common.DipToCurrent(5), 0, Common.DipToCurrent(10), Common.DipToCurrent(5));

                        // Centers the card both ways inside the overlay's RelativeLayout.
                        _rels.CenterHorizontal((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _card.getObject()));
                        _rels.CenterVertical((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _card.getObject()));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fills the toolbar menu. Group 0, id 10, stays on the bar; the rest go to the overflow with
     * icons that utils._fonttodrawable draws from font character codes. Item ids are the keys that
     * ResumableSub_Toolbar_MenuItemClick switches on.
     */
    public static String _activity_createoptionsmenu(Hi_Menu menu) throws Exception {
        try {
            menu.Add2(0, 10, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "newpic_toolbar")),
                    (Drawable) Common.Null).SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_ALWAYS);
            menu.Add2(1, 0, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "language")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59540)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            menu.Add2(1, 1, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "comment")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59448)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            menu.Add2(1, 3, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "share")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59405)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            menu.Add2(1, 4, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "other")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(57788)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            menu.Add2(1, 5, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "feedback")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59519)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            menu.Add2(1, 6, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "Telegram_channel")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(58729)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            menu.Add2(1, 7, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "Instagram")),
                    utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(58287)), 22.0F, Colors.DarkGray).getObject())
                    .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            // Id 8 depends on the locale: the Iranian locale gets a banner entry whose text comes
            // from settings and whose tap runs _imageview_click, while other locales get privacy
            // at id 8 and disclaimer at id 9.
            if (starter._isiranian_locale) {
                menu.Add2(1, 8, BA.ObjectToCharSequence(starter._sp.GetString("banner_matnIR", "PSG Wallpaper")),
                        utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59638)), 22.0F,
                        (int) Double.parseDouble(starter._pr.GetString("TextColor_Secondary"))).getObject())
                        .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            } else {
                menu.Add2(1, 8, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "privacy")),
                        utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(57568)), 22.0F, Colors.DarkGray).getObject())
                        .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
                menu.Add2(1, 9, BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "disclaimer")),
                        utils._fonttodrawable(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(57391)), 22.0F, Colors.DarkGray).getObject())
                        .SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
            }
        } catch (Exception e) {
            // If any step throws, the error is logged and the items added so far stay in the menu.
            processBA.setLastException(e);
            Common.LogImpl("61572882", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Returns true to consume the back key. A false result for back makes HandleKeyDelayed call
     * finish(), and any other key returns false.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode == KeyCodes.KEYCODE_BACK) {
            // A visible rate panel is hidden over 500 ms and nothing else happens on that press.
            if (mostCurrent._dialogpanel.getVisible()) {
                mostCurrent._dialogpanel.SetVisibleAnimated(500, false);
                return true;
            }
            try {
                // randomly choose between the rate panel, the exit dialog and exiting directly
                int chance = Common.Rnd(1, 5);
                // Example: 3 or 4 shows the rate panel, 2 opens the exit dialog, and 1 finishes
                // and exits the application.
                Common.LogImpl("63932171", BA.NumberToString(chance), 0);
                if (chance > 2) {
                    // Brought to front after being shown, so it stays above views added later,
                    // such as ad banners.
                    mostCurrent._dialogpanel.SetVisibleAnimated(500, true);
                    mostCurrent._dialogpanel.BringToFront();
                    return true;
                }
                if (chance == 2) {
                    _dialog_exit();
                    return true;
                }
                if (chance == 1) {
                    // Also returns false, so the key handler calls finish() again on top of
                    // ExitApplication.
                    mostCurrent._activity.Finish();
                    Common.ExitApplication();
                    return false;
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("63932185", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
        }
        return false;
    }

    /**
     * When app-open ads on resume are enabled, it marks "resume" and, if "admin" is set, loads an
     * app-open ad, which Activity_Resume may then show.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        if (starter._sp.GetBoolean("Show_AppopenAdsResume", false)) {
            starter._pr.SetBoolean("resume", true);
            if (starter._pr.GetBoolean("admin")) {
                if (starter._pr.GetBoolean("resume")) {
                    mostCurrent._admob_appopenad.LoadAd(1, starter._admob_appopenad);
                }
            }
            starter._pr.SetBoolean("resume", true);
        }
        return "";
    }

    /**
     * Runs the resume handler as a resumable sub; it returns at its 100 ms Sleep and continues
     * later.
     */
    public static void _activity_resume() throws Exception {
        ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for activity_resume. The outer loop catches exceptions: catchState 0 rethrows,
     * and any other value jumps to that state after recording the exception, which here is state
     * 30, where it is logged.
     */
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
        home parent;

        public ResumableSub_Activity_Resume(home parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                break;
                            case 1:
                                // Sets catchState 30 before the body, so any exception in states 3
                                // to 28 is logged instead of being thrown.
                                this.state = 31;
                                this.catchState = 30;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 30;
                                break;
                            case 4:
                                this.state = 7;
                                // Reads starter._isiranian; when it is true, _checkedcountry
                                // recomputes this class's own _isiranian from the network.
                                if (starter._isiranian) {
                                    this.state = 6;
                                }
                                break;
                            case 6:
                                this.state = 7;
                                _checkedcountry();
                                break;
                            case 7:
                                this.state = 16;
                                // load_Int is set true after a full-screen interstitial or
                                // rewarded ad is shown; that resume only clears the flag, and new
                                // random numbers are not drawn until a later resume.
                                if (!starter._pr.GetBoolean("load_Int")) {
                                    this.state = 9;
                                } else {
                                    this.state = 15;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                // Draws the two numbers that _load_int, _show_interstitialads and
                                // _show_rewardads compare against.
                                _rnd_interstitial = Common.Rnd(1, 5);
                                _rnd_rewardedad = Common.Rnd(1, 4);
                                break;
                            case 10:
                                this.state = 13;
                                if (_isiranian) {
                                    this.state = 12;
                                }
                                break;
                            case 12:
                                this.state = 13;
                                // Forcing 1 makes the rewarded checks (over 2) fail and the
                                // interstitial check (under 3) pass.
                                _rnd_rewardedad = 1;
                                break;
                            case 13:
                                this.state = 16;
                                Common.LogImpl("61441804", BA.NumberToString(_rnd_interstitial) + BA.NumberToString(_rnd_rewardedad), 0);
                                // Example: logging "32" means _rnd_interstitial 3 and
                                // _rnd_rewardedad 2, which makes _load_int load the interstitial.
                                _load_int();
                                break;
                            case 15:
                                this.state = 16;
                                starter._pr.SetBoolean("load_Int", false);
                                break;
                            case 16:
                                this.state = 17;
                                // After a 100 ms pause the sub resumes at state 32 and moves on to
                                // the app-open ad check.
                                Common.Sleep(mostCurrent.activityBA, this, 100);
                                this.state = 32;
                                return;
                            case 32:
                                this.state = 17;
                                break;
                            case 17:
                                this.state = 28;
                                // Shows the app-open ad only when the setting is on and both
                                // "admin" and "resume" are true, then clears "resume" so the next
                                // resume does not show it again.
                                if (starter._sp.GetBoolean("Show_AppopenAdsResume", false)) {
                                    this.state = 19;
                                }
                                break;
                            case 19:
                                this.state = 20;
                                break;
                            case 20:
                                this.state = 27;
                                if (starter._pr.GetBoolean("admin")) {
                                    this.state = 22;
                                }
                                break;
                            case 22:
                                this.state = 23;
                                break;
                            case 23:
                                this.state = 26;
                                if (starter._pr.GetBoolean("resume")) {
                                    this.state = 25;
                                }
                                break;
                            case 25:
                                this.state = 26;
                                mostCurrent._admob_appopenad.Show();
                                starter._pr.SetBoolean("resume", false);
                                break;
                            case 26:
                                this.state = 27;
                                break;
                            case 27:
                                this.state = 28;
                                break;
                            case 28:
                                this.state = 31;
                                break;
                            case 30:
                                this.state = 31;
                                this.catchState = 0;
                                // Catch target: logs the exception message and ends the sub.
                                Common.LogImpl("61441820", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 31:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 there is no catch block, so the error goes up to the
                    // caller; otherwise the state machine jumps to the catch state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Fades the Adivery banner in over 300 ms once it has an ad.
     */
    public static String _adivery_banner_smart_ad_loaded() throws Exception {
        try {
            mostCurrent._adivery_banner_smart.SetVisibleAnimated(300, true);
            Common.LogImpl("63276803", "Adivery_Banner_smart_AdLoaded", Colors.Green);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63276805", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Hides the Adivery banner on error, so the fallback image underneath shows.
     */
    public static String _adivery_banner_smart_on_error(String _error) throws Exception {
        try {
            mostCurrent._adivery_banner_smart.setVisible(false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63342340", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Prepares every ad object: Adivery once per instance, an app-open ad that starts loading at
     * once, an Adivery interstitial only for _isiranian, and the rewarded, interstitial and back
     * banner wrappers with their event prefixes.
     */
    public static String _admob_ads() throws Exception {
        // Show_Adivery defaults to true, so Adivery is initialized unless the setting turns it
        // off.
        if (starter._sp.GetBoolean("Show_Adivery", true) && !_aload_hamsan) {
            Adivery.Initialize(mostCurrent.activityBA, starter._adivery_app_id);
            Adivery.SetLoggingEnabled(mostCurrent.activityBA, true);
            _aload_hamsan = true;
        }
        mostCurrent._admob_appopenad.Initialize(mostCurrent.activityBA, "AppOpenAd");
        mostCurrent._admob_appopenad.LoadAd(1, starter._admob_appopenad);
        // _isiranian is still false from _process_globals unless _checkedcountry has already run.
        if (starter._sp.GetBoolean("Show_Adivery_Int", true) && _isiranian) {
            Adivery.PrepareInterstitialAd(mostCurrent.activityBA, starter._interstitialplacement);
        }
        mostCurrent._rewardedad.Initialize(mostCurrent.activityBA, "RewardedAd");
        mostCurrent._admob_interstitial.Initialize(mostCurrent.activityBA, "Admob_Interstitial");
        // The back banner uses the unit id stored as starter._admob_banner_smart, at
        // medium-rectangle size.
        mostCurrent._admob_banner_back.Initialize(mostCurrent.activityBA, "Admob_Banner_Back", starter._admob_banner_smart, AdViewWrapper.SIZE_MEDIUM_RECTANGLE);
        return "";
    }

    /**
     * Logs only; _type_ads stays empty, so Dialog_Exit exits without showing the ad dialog.
     */
    public static String _admob_banner_back_onadfailedtoload(int _errorcode) throws Exception {
        try {
            Common.LogImpl("63080194", "_______________________________", Colors.LightGray);
            Common.LogImpl("63080195", "Admob_Back_Key : Failed -- ErrorCode:  " + BA.NumberToString(_errorcode), -236032);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63080197", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Marks the back banner as available; Dialog_Exit and _mt_exit_dialog_customviewready both
     * read _type_ads.
     */
    public static String _admob_banner_back_onadloaded() throws Exception {
        try {
            Common.LogImpl("63014658", "_______________________________", Colors.Green);
            Common.LogImpl("63014659", "Admob_Back_Key : Receive ", Colors.Green);
            mostCurrent._admob_banner_back.setVisible(true);
            _type_ads = "Admob_Banner";
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63014663", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Falls back only while the smart banner is still hidden. A failure after an ad was shown
     * keeps that ad, and the fallback image and Adivery banner appear only when no ad is on
     * screen.
     */
    public static String _admob_banner_smart_onadfailedtoload(int _errorcode) throws Exception {
        try {
            if (!mostCurrent._admob_banner_smart.getVisible()) {
                mostCurrent._imageview.setVisible(true);
                if (_isiranian) {
                    // For _isiranian an Adivery smart banner is created and added to the strip
                    // above the fallback image; its load events go to the Adivery_Banner_smart
                    // handlers.
                    mostCurrent._adivery_banner_smart.Initialize2(mostCurrent.activityBA, "Adivery_Banner_smart",
                            starter._adivery_banner_smart_id, AdiveryBannerAd.SMART_BANNER);
                    mostCurrent._adsbannercontainerpanel.AddView(mostCurrent._adivery_banner_smart.getObject(), 0, 0, -2, -2);
                    mostCurrent._adivery_banner_smart.setVisible(true);
                }
            }
            Common.LogImpl("62949129", "_______________________________", Colors.LightGray);
            Common.LogImpl("62949130", "Admob_Banner_Smart Failed -- ErorCode : " + BA.NumberToString(_errorcode), -236032);
            Common.LogImpl("62949131", "_______________________________", Colors.Cyan);
            Common.LogImpl("62949132", "Admob Banner Visible:  " + BA.ObjectToString(mostCurrent._admob_banner_smart.getVisible()), Colors.Cyan);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62949135", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Shows the AdMob banner above everything else in the strip and hides the fallback image under
     * it.
     */
    public static String _admob_banner_smart_onadloaded() throws Exception {
        try {
            Common.LogImpl("62883586", "_______________________________", Colors.Green);
            Common.LogImpl("62883587", "Admob_Banner_Smart_ReceiveAd", Colors.Green);
            mostCurrent._admob_banner_smart.setVisible(true);
            mostCurrent._admob_banner_smart.BringToFront();
            mostCurrent._imageview.setVisible(false);
            Common.LogImpl("62883593", "_______________________________", Colors.Cyan);
            Common.LogImpl("62883594", "Admob_Banner_Smart: " + BA.ObjectToString(mostCurrent._admob_banner_smart.getVisible()), Colors.Cyan);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62883596", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Runs the retry logic as a resumable sub, because it sleeps 4 seconds.
     */
    public static void _admob_interstitial_onadfailedtoload(int _errorcode) throws Exception {
        ResumableSub_Admob_Interstitial_onAdFailedToLoad rsub = new ResumableSub_Admob_Interstitial_onAdFailedToLoad(null, _errorcode);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for interstitial load failures. It retries the AdMob load once for error code
     * 3 and re-prepares the Adivery interstitial for _isiranian; any exception goes to state 28
     * and is logged.
     */
    public static class ResumableSub_Admob_Interstitial_onAdFailedToLoad extends BA.ResumableSub {
        home parent;
        int _errorcode;

        public ResumableSub_Admob_Interstitial_onAdFailedToLoad(home parent, int _errorcode) {
            this.parent = parent;
            this._errorcode = _errorcode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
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
                                Common.LogImpl("62752514", "Admob_Interstitial Error: " + BA.NumberToString(_errorcode), -236032);
                                break;
                            case 4:
                                this.state = 19;
                                // LoadAdFaild defaults to true; when it is off, the 4 second wait
                                // and the AdMob retry are skipped, but the Adivery step still
                                // runs.
                                if (starter._sp.GetBoolean("LoadAdFaild", true)) {
                                    this.state = 6;
                                }
                                break;
                            case 6:
                                this.state = 7;
                                Common.Sleep(mostCurrent.activityBA, this, 4000);
                                this.state = 30;
                                return;
                            case 30:
                                this.state = 7;
                                break;
                            case 7:
                                this.state = 18;
                                // Only error code 3 triggers a reload; other codes go straight to
                                // the Adivery step.
                                if (_errorcode == 3) {
                                    this.state = 9;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                break;
                            case 10:
                                this.state = 17;
                                // The retry happens at most once per instance, because state 16
                                // sets _isloadadagain after the check whether or not a load was
                                // started.
                                if (!_isloadadagain) {
                                    this.state = 12;
                                }
                                break;
                            case 12:
                                this.state = 13;
                                break;
                            case 13:
                                this.state = 16;
                                // Skips the reload when an ad has already arrived during the 4
                                // second wait.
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
                                // Both conditions must hold: the setting is on (default true) and
                                // _isiranian is set.
                                if (starter._sp.GetBoolean("Show_Adivery_Int", true)) {
                                    this.state = 21;
                                }
                                break;
                            case 21:
                                this.state = 22;
                                break;
                            case 22:
                                this.state = 25;
                                if (_isiranian) {
                                    this.state = 24;
                                }
                                break;
                            case 24:
                                this.state = 25;
                                Adivery.PrepareInterstitialAd(mostCurrent.activityBA, starter._interstitialplacement);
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
                                Common.LogImpl("62752533", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 29:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Only logs; the loaded ad waits until _show_interstitialads finds IsLoaded true.
     */
    public static String _admob_interstitial_onadloaded() throws Exception {
        try {
            Common.LogImpl("62686978", "_______________________________", Colors.Green);
            Common.LogImpl("62686979", "Admob_Interstitial Received", Colors.Green);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62686981", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Setting load_Int makes the next Activity_Resume clear the flag instead of loading again, and
     * clearing resume stops the app-open ad on that resume.
     */
    public static String _admob_interstitial_onadshowedfullscreencontent() throws Exception {
        try {
            starter._pr.SetBoolean("load_Int", true);
            starter._pr.SetBoolean("resume", false);
            Common.LogImpl("62818052", "onAdShowedFullScreenContent", 0);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62818054", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Logs only.
     */
    public static String _appopenad_adscreendismissed() throws Exception {
        Common.LogImpl("63407873", "screen dismissed", Colors.Yellow);
        return "";
    }

    /**
     * Clearing "admin" stops the app-open ad from being loaded in _activity_pause or shown in
     * Activity_Resume until something sets it again.
     */
    public static String _appopenad_onaddismissedfullscreencontent() throws Exception {
        try {
            Common.LogImpl("63670018", "onAdDismissedFullScreenContent", 0);
            starter._pr.SetBoolean("resume", false);
            starter._pr.SetBoolean("admin", false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63670023", Common.LastException(mostCurrent.activityBA).getMessage(), Colors.Red);
        }
        return "";
    }

    /**
     * Hides any progress dialog, so a failed load does not leave a spinner on screen.
     */
    public static String _appopenad_onadfailedtoload(int _errorcode) throws Exception {
        try {
            Common.ProgressDialogHide();
            Common.LogImpl("63538947", "onAppOpenAdFailedToLoad, ErrorCode: " + Common.SmartStringFormatter("", _errorcode), 0);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63538950", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    public static String _appopenad_onadfailedtoshowfullscreencontent(int _errorcode) throws Exception {
        try {
            Common.LogImpl("63735554", "onAdFailedToShowFullScreenContent, ErrorCode: " + Common.SmartStringFormatter("", _errorcode), 0);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63735556", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    public static String _appopenad_onadimpression() throws Exception {
        Common.LogImpl("63801089", "onAdImpression", 0);
        return "";
    }

    /**
     * Hides any progress dialog once the app-open ad is ready.
     */
    public static String _appopenad_onadloaded() throws Exception {
        try {
            Common.ProgressDialogHide();
            Common.LogImpl("63473411", "onAppOpenAdLoaded", 0);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63473413", Common.LastException(mostCurrent.activityBA).getMessage(), Colors.Red);
        }
        return "";
    }

    public static String _appopenad_onadshowedfullscreencontent() throws Exception {
        Common.LogImpl("63604481", "onAdShowedFullScreenContent", 0);
        return "";
    }

    /**
     * The "exit" button on the rate card finishes the activity and exits the application.
     */
    public static String _btncanelrate_click() throws Exception {
        mostCurrent._activity.Finish();
        Common.ExitApplication();
        return "";
    }

    /**
     * Runs the rate flow as a resumable sub, because it waits for dialog buttons.
     */
    public static void _btnsubmitrate_click() throws Exception {
        ResumableSub_btnSubmitRate_Click rsub = new ResumableSub_btnSubmitRate_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the rate button. For the Iranian locale it asks through chained dialogs
     * and opens either a store page or an email chooser; other locales go straight to the store
     * page. Exceptions go to state 53 and are logged.
     */
    public static class ResumableSub_btnSubmitRate_Click extends BA.ResumableSub {
        MaterialDialogWrapper _dialog = null;
        String _firstaction = "";
        String _secondaction = "";
        Mellalix_Intent _intent = null;
        String _thirdaction = "";
        IntentWrapper _intent1 = null;
        home parent;

        public ResumableSub_btnSubmitRate_Click(home parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                break;
                            case 1:
                                this.state = 54;
                                this.catchState = 53;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 53;
                                // Hides the rate panel first, so the dialogs or the store open
                                // over the grid.
                                mostCurrent._dialogpanel.SetVisibleAnimated(500, false);
                                break;
                            case 4:
                                this.state = 51;
                                if (starter._isiranian_locale) {
                                    this.state = 6;
                                } else {
                                    this.state = 36;
                                }
                                break;
                            case 6:
                                this.state = 7;
                                // Shows the question dialog, then waits for builder_buttonpressed
                                // from the "Builder" event prefix; on resume, result[0] is the
                                // dialog and result[1] the action string.
                                _showdialog(utils._getstring(mostCurrent.activityBA, "dialog_title"),
                                        utils._getstring(mostCurrent.activityBA, "dialog_matn"));
                                Common.WaitFor("builder_buttonpressed", processBA, this, null);
                                this.state = 55;
                                return;
                            case 55:
                                this.state = 7;
                                _dialog = (MaterialDialogWrapper) result[0];
                                _firstaction = (String) result[1];
                                break;
                            case 7:
                                this.state = 34;
                                // A positive answer leads to the thanks dialog and store; any
                                // other action leads to the feedback dialog.
                                if (_firstaction.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
                                    this.state = 9;
                                } else {
                                    this.state = 29;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                // A single-button dialog; only its positive action opens the
                                // store, and any other way of closing it does nothing more.
                                _showdialog3("", utils._getstring(mostCurrent.activityBA, "positive_matn"));
                                Common.WaitFor("builder_buttonpressed", processBA, this, null);
                                this.state = 56;
                                return;
                            case 56:
                                this.state = 10;
                                _dialog = (MaterialDialogWrapper) result[0];
                                _secondaction = (String) result[1];
                                break;
                            case 10:
                                this.state = 27;
                                if (_secondaction.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
                                    this.state = 12;
                                }
                                break;
                            case 12:
                                this.state = 13;
                                _intent = new Mellalix_Intent();
                                break;
                            case 13:
                                this.state = 26;
                                // Example: with _build_number 2 from _process_globals, state 15
                                // opens the Play Store web page for this package. A value outside
                                // 0 to 2 opens nothing.
                                if (_build_number == 2) {
                                    this.state = 15;
                                } else if (_build_number == 0) {
                                    this.state = 17;
                                } else if (_build_number == 1) {
                                    this.state = 25;
                                }
                                break;
                            case 15:
                                this.state = 26;
                                _intent.Initialize3("android.intent.action.VIEW",
                                        _intent.Uri_Parse("https://play.google.com/store/apps/details?id=" + B4AApplication.getPackageName()));
                                Common.StartActivity(processBA, _intent.getObject());
                                break;
                            case 17:
                                this.state = 18;
                                break;
                            case 18:
                                this.state = 23;
                                this.catchState = 22;
                                this.state = 20;
                                break;
                            case 20:
                                this.state = 23;
                                this.catchState = 22;
                                _intent.Initialize2("android.intent.action.VIEW");
                                _intent.SetData(_intent.Uri_Parse("bazaar://details?id=" + B4AApplication.getPackageName()));
                                _intent.SetPackage("com.farsitel.bazaar");
                                Common.StartActivity(processBA, _intent.getObject());
                                break;
                            case 22:
                                this.state = 23;
                                this.catchState = 53;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a"), false);
                                break;
                            case 23:
                                this.state = 26;
                                this.catchState = 53;
                                break;
                            case 25:
                                this.state = 26;
                                // Build 1 hands opening to projectutils with market code 1.
                                projectutils._openapppageinmarket(mostCurrent.activityBA, B4AApplication.getPackageName(), 1);
                                break;
                            case 26:
                                this.state = 27;
                                break;
                            case 27:
                                this.state = 34;
                                break;
                            case 29:
                                this.state = 30;
                                // Feedback dialog; its positive button opens the email chooser.
                                _showdialog2("", utils._getstring(mostCurrent.activityBA, "negative_matn"));
                                Common.WaitFor("builder_buttonpressed", processBA, this, null);
                                this.state = 57;
                                return;
                            case 57:
                                this.state = 30;
                                _dialog = (MaterialDialogWrapper) result[0];
                                _thirdaction = (String) result[1];
                                break;
                            case 30:
                                this.state = 33;
                                if (_thirdaction.equals(MaterialDialogWrapper.ACTION_POSITIVE)) {
                                    this.state = 32;
                                }
                                break;
                            case 32:
                                this.state = 33;
                                // A SENDTO mailto intent with preset subject and body, wrapped in
                                // a chooser so the user picks the mail app.
                                _intent1 = new IntentWrapper();
                                _intent1.Initialize("android.intent.action.SENDTO", "mailto:feedback@mail.example");
                                _intent1.PutExtra("android.intent.extra.SUBJECT", "::\u0648\u0627\u0644\u067e\u06cc\u067e\u0631::");
                                _intent1.PutExtra("android.intent.extra.TEXT",
                                        "...................................................................\n\u0645\u062a\u0646 \u0627\u06cc\u0645\u06cc\u0644 : ");
                                _intent1.WrapAsIntentChooser("\u0627\u06cc\u0645\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
                                Common.StartActivity(processBA, _intent1.getObject());
                                break;
                            case 33:
                                this.state = 34;
                                break;
                            case 34:
                                this.state = 51;
                                break;
                            case 36:
                                this.state = 37;
                                // Non-Iranian locales skip the dialogs and open the store page for
                                // _build_number right away, with the same three cases.
                                _intent = new Mellalix_Intent();
                                break;
                            case 37:
                                this.state = 50;
                                if (_build_number == 2) {
                                    this.state = 39;
                                } else if (_build_number == 0) {
                                    this.state = 41;
                                } else if (_build_number == 1) {
                                    this.state = 49;
                                }
                                break;
                            case 39:
                                this.state = 50;
                                _intent.Initialize3("android.intent.action.VIEW",
                                        _intent.Uri_Parse("https://play.google.com/store/apps/details?id=" + B4AApplication.getPackageName()));
                                Common.StartActivity(processBA, _intent.getObject());
                                break;
                            case 41:
                                this.state = 42;
                                break;
                            case 42:
                                this.state = 47;
                                this.catchState = 46;
                                this.state = 44;
                                break;
                            case 44:
                                this.state = 47;
                                this.catchState = 46;
                                _intent.Initialize2("android.intent.action.VIEW");
                                _intent.SetData(_intent.Uri_Parse("bazaar://details?id=" + B4AApplication.getPackageName()));
                                _intent.SetPackage("com.farsitel.bazaar");
                                Common.StartActivity(processBA, _intent.getObject());
                                break;
                            case 46:
                                this.state = 47;
                                this.catchState = 53;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0641\u0647 \u0628\u0627\u0632\u0627\u0631 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a"), false);
                                break;
                            case 47:
                                this.state = 50;
                                this.catchState = 53;
                                break;
                            case 49:
                                this.state = 50;
                                projectutils._openapppageinmarket(mostCurrent.activityBA, B4AApplication.getPackageName(), 1);
                                break;
                            case 50:
                                this.state = 51;
                                break;
                            case 51:
                                this.state = 54;
                                break;
                            case 53:
                                this.state = 54;
                                this.catchState = 0;
                                Common.LogImpl("61310781", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 54:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Sets _isiranian to false only when utils reports active network type 1, and true for any
     * other value. A non-Iranian result starts a rewarded ad load when none is loaded yet.
     */
    public static String _checkedcountry() throws Exception {
        if (utils._getactivenetwork(mostCurrent.activityBA) == 1) {
            _isiranian = false;
        } else {
            _isiranian = true;
        }
        if (!_isiranian && !mostCurrent._rewardedad.IsLoaded()) {
            mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
        }
        Common.LogImpl("64522003", "HomeIsIranian" + BA.ObjectToString(_isiranian), 0);
        return "";
    }

    /**
     * Runs the exit flow as a resumable sub, because it waits for the exit dialog's buttons.
     */
    public static void _dialog_exit() throws Exception {
        ResumableSub_Dialog_Exit rsub = new ResumableSub_Dialog_Exit(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the back key exit path. It shows an exit dialog with the back banner when
     * online, the setting allows it and a banner has loaded; otherwise it exits at once.
     * Exceptions go to state 23 and are logged.
     */
    public static class ResumableSub_Dialog_Exit extends BA.ResumableSub {
        MaterialDialogWrapper _dialog = null;
        String _action = "";
        home parent;

        public ResumableSub_Dialog_Exit(home parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                break;
                            case 1:
                                this.state = 24;
                                this.catchState = 23;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 23;
                                break;
                            case 4:
                                this.state = 21;
                                // Either offline or showad_Back set to false goes straight to
                                // state 20, which exits.
                                if (projectutils._isinternetconnected(mostCurrent.activityBA)
                                        && starter._sp.GetBoolean("showad_Back", true)) {
                                    this.state = 6;
                                } else {
                                    this.state = 20;
                                }
                                break;
                            case 6:
                                this.state = 7;
                                break;
                            case 7:
                                this.state = 18;
                                // Example: "Admob_Banner" has length 12, so the dialog is shown;
                                // an empty _type_ads exits through state 17.
                                if (_type_ads.length() > 1) {
                                    this.state = 9;
                                } else {
                                    this.state = 17;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                mostCurrent._mt_exit_dialog.Initialize(mostCurrent.activityBA, "MT_Exit_Dialog");
                                mostCurrent._mt_exit_dialog.NegativeText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "suggestion")))
                                        .Typeface(TypefaceWrapper.DEFAULT_BOLD, TypefaceWrapper.DEFAULT_BOLD).NegativeColor(Colors.Black);
                                mostCurrent._mt_exit_dialog.PositiveText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "exit")))
                                        .Typeface(TypefaceWrapper.DEFAULT_BOLD, TypefaceWrapper.DEFAULT_BOLD).PositiveColor(Colors.Black);
                                // A custom view 250 dip high on a transparent background; its
                                // readiness event lets _mt_exit_dialog_customviewready place the
                                // back banner inside.
                                mostCurrent._mt_exit_dialog.CustomView(false, Common.DipToCurrent(250)).BackgroundColor(Colors.Transparent);
                                // _dialogs_rtl sets gravity and shows the dialog, and the sub then
                                // waits for the MT_Exit_Dialog button event.
                                _dialogs_rtl(mostCurrent._mt_exit_dialog);
                                Common.WaitFor("mt_exit_dialog_buttonpressed", processBA, this, null);
                                this.state = 25;
                                return;
                            case 25:
                                this.state = 10;
                                _dialog = (MaterialDialogWrapper) result[0];
                                _action = (String) result[1];
                                break;
                            case 10:
                                this.state = 15;
                                // Maps the action to an index: negative gives 0 and opens the
                                // promoted app's store page, positive gives 1 and exits, and any
                                // other action gives -1, which matches no case, so the sub just
                                // ends.
                                switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_NEGATIVE, MaterialDialogWrapper.ACTION_POSITIVE)) {
                                    case 0:
                                        this.state = 12;
                                        break;
                                    case 1:
                                        this.state = 14;
                                        break;
                                }
                                break;
                            case 12:
                                this.state = 15;
                                _imageview_click();
                                break;
                            case 14:
                                this.state = 15;
                                mostCurrent._activity.Finish();
                                Common.ExitApplication();
                                break;
                            case 15:
                                this.state = 18;
                                break;
                            case 17:
                                this.state = 18;
                                mostCurrent._activity.Finish();
                                Common.ExitApplication();
                                break;
                            case 18:
                                this.state = 21;
                                break;
                            case 20:
                                this.state = 21;
                                mostCurrent._activity.Finish();
                                Common.ExitApplication();
                                break;
                            case 21:
                                this.state = 24;
                                break;
                            case 23:
                                this.state = 24;
                                this.catchState = 0;
                                Common.LogImpl("63997726", Common.LastException(mostCurrent.activityBA).getMessage(), Colors.Red);
                                break;
                            case 24:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Looks up isRTL by reflection on the context object. A true result shows the dialog with
     * default gravity; otherwise every gravity is set to END before showing.
     */
    public static String _dialogs_rtl(MaterialDialogBuilderWrapper _d) throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.InitializeContext(processBA);
        if (_jo.RunMethod("isRTL", (Object[]) Common.Null).equals(true)) {
            _d.Show();
        } else {
            _d.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_END).Show();
        }
        return "";
    }

    /**
     * Creates a fresh set of per-instance view and ad wrappers and resets the per-instance ad
     * flags. It runs through the globals event in afterFirstLayout, before activity_create uses
     * any of them.
     */
    public static String _globals() throws Exception {
        mostCurrent._toolbar = new Mellalix_Toolbar();
        mostCurrent._fakeview = new Label();
        mostCurrent._dialogpanel = new PanelWrapper();
        mostCurrent._wallpaper = new Hitex_LayoutView();
        mostCurrent._glide = new Hitex_Glide();
        mostCurrent._anim = new AnimationWrapper();
        _duration = 1000;
        mostCurrent._analytics = new FirebaseAnalyticsWrapper();
        mostCurrent._mt_exit_dialog = new MaterialDialogBuilderWrapper();
        mostCurrent._rp = new RuntimePermissions();
        mostCurrent._rewardedad = new RewardedAdWrapper();
        mostCurrent._adivery = new Adivery();
        mostCurrent._adivery_banner_smart = new AdiveryBannerAd();
        mostCurrent._admob_banner_smart = new AdViewWrapper();
        mostCurrent._admob_banner_back = new AdViewWrapper();
        mostCurrent._admob_interstitial = new InterstitialAdWrapper();
        mostCurrent._adsbannercontainerpanel = new PanelWrapper();
        mostCurrent._admob_appopenad = new AppOpenAdWrapper();
        mostCurrent._imageview = new ImageViewWrapper();
        mostCurrent._mt_exit_dialog = new MaterialDialogBuilderWrapper();
        _rnd_rewardedad = 0;
        _rnd_interstitial = 0;
        _isloadadagain = false;
        _link_image = "";
        _aload_hamsan = false;
        _type_ads = "";
        mostCurrent._mt_exit_dialog = new MaterialDialogBuilderWrapper();
        return "";
    }

    /**
     * Opens the store page of the package saved as banner_click_package, with the store code
     * parsed from settings. Example: the default "2" parses to 2.0 and casts to 2.
     */
    public static String _imageview_click() throws Exception {
        try {
            projectutils._openapppageinmarket(mostCurrent.activityBA,
                    starter._sp.GetString("banner_click_package", "com.example.bannerapp"),
                    (int) Double.parseDouble(starter._sp.GetString("store", BA.NumberToString(2))));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("63866628", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Runs the storage permission flow as a resumable sub; it returns at its WaitFor, so
     * Activity_Create goes on at once.
     */
    public static void _initstartervalues() throws Exception {
        ResumableSub_InitStarterValues rsub = new ResumableSub_InitStarterValues(null);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the startup permission check. A granted permission creates the default
     * folders; a denied one shows an explanation box and, on the positive answer, a dialog with
     * instructions.
     */
    public static class ResumableSub_InitStarterValues extends BA.ResumableSub {
        String _permission = "";
        boolean _result = false;
        int _results = 0;
        home parent;

        public ResumableSub_InitStarterValues(home parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        mostCurrent._rp = new RuntimePermissions();
                        Common.LogImpl("61114115", "23", 0);
                        mostCurrent._rp = new RuntimePermissions();
                        // Requests the permission, then waits for activity_permissionresult; on
                        // resume, result[0] is the permission name and result[1] whether it was
                        // granted.
                        mostCurrent._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
                        Common.WaitFor("activity_permissionresult", processBA, this, null);
                        this.state = 11;
                        return;
                    case 11:
                        this.state = 1;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        break;
                    case 1:
                        this.state = 10;
                        // When granted, utils._createdefaultfolders runs and the sub ends.
                        if (_result) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        break;
                    case 3:
                        this.state = 10;
                        utils._createdefaultfolders(mostCurrent.activityBA);
                        break;
                    case 5:
                        this.state = 6;
                        // An async message box with a positive and a cancel button and no icon;
                        // the sub then waits for msgbox_result and compares the returned int with
                        // DialogResponse.POSITIVE.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "access_storage")),
                                BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "error_access")),
                                utils._getstring(mostCurrent.activityBA, "allow_access"), "",
                                utils._getstring(mostCurrent.activityBA, "cancel"),
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 6;
                        _results = (Integer) result[0];
                        break;
                    case 6:
                        this.state = 9;
                        if (_results == DialogResponse.POSITIVE) {
                            this.state = 8;
                        }
                        break;
                    case 8:
                        this.state = 9;
                        // Only the positive answer shows the instructions dialog; cancel ends the
                        // sub with nothing else done.
                        _showdialog4(utils._getstring(mostCurrent.activityBA, "allow_access"),
                                utils._getstring(mostCurrent.activityBA, "allow_matn"),
                                utils._getstring(mostCurrent.activityBA, "allow_path"));
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Loads the interstitial or the rewarded ad according to the random numbers. Example:
     * _rnd_interstitial 2 and _rnd_rewardedad 1 load the interstitial only when Show_AgresiveAds
     * (default false here) is on, because the normal path needs _rnd_interstitial over 2.
     */
    public static String _load_int() throws Exception {
        try {
            Common.LogImpl("62162690", "load_Int", 0);
            if (starter._sp.GetBoolean("Show_InterstitialAds", true)) {
                if (starter._sp.GetBoolean("Show_AgresiveAds", false) && _rnd_interstitial > 1 && _rnd_rewardedad < 3) {
                    mostCurrent._admob_interstitial.LoadAd(starter._admob_interstitial);
                    Common.LogImpl("62162694", "Admob_Interstitial.LoadAd", 0);
                } else if (_rnd_interstitial > 2 && _rnd_rewardedad < 3) {
                    mostCurrent._admob_interstitial.LoadAd(starter._admob_interstitial);
                }
            }
            // A rewarded draw of 3 loads the rewarded ad whenever Show_RewardAds (default true)
            // allows it, independent of the interstitial settings.
            if (_rnd_rewardedad > 2) {
                if (starter._sp.GetBoolean("Show_RewardAds", true)) {
                    mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62162708", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Builds the bottom ad strip when "showad" is on, then starts loading the back banner if
     * _admob_ads initialized it. Any error is logged and the screen stays without the banner.
     */
    public static String _loadbanner() throws Exception {
        try {
            if (starter._sp.GetBoolean("showad", true)) {
                mostCurrent._adsbannercontainerpanel.Initialize(mostCurrent.activityBA, "AdsBannerContainerPanel");
                // The strip sits on the bottom 56 dip. Example: a 1920 px high screen at density 3
                // gives top = 1920 - 168 = 1752 px and height 168 px.
                mostCurrent._activity.AddView(mostCurrent._adsbannercontainerpanel.getObject(), 0,
                        Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(56),
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(56));
                // Adaptive banner sized for the full screen width.
                mostCurrent._admob_banner_smart.Initialize(mostCurrent.activityBA, "Admob_Banner_Smart", starter._admob_banner_smart,
                        mostCurrent._admob_banner_smart.SIZE_ADAPTIVE(mostCurrent.activityBA, Common.PerXToCurrent(100.0F, mostCurrent.activityBA)));
                if (starter._isiranian_locale) {
                    _link_image = starter._sp.GetString("banner_address", "https://assets.example/banner/bannerincatch.png");
                } else {
                    _link_image = starter._sp.GetString("banner_address_notIran", "https://assets.example/banner/bannerincatchEN.png");
                }
                mostCurrent._imageview.Initialize(mostCurrent.activityBA, "imageview");
                // The fallback image is added first, so the banner added next is drawn above it
                // when it becomes visible.
                mostCurrent._adsbannercontainerpanel.AddView(mostCurrent._imageview.getObject(), 0, 0, -1, -2);
                mostCurrent._glide = new Hitex_Glide();
                mostCurrent._glide.Load2(mostCurrent.activityBA, _link_image).Into(mostCurrent._imageview);
                mostCurrent._adsbannercontainerpanel.AddView(mostCurrent._admob_banner_smart.getObject(), 0, 0, -2, -2);
                // The banner stays hidden until _admob_banner_smart_onadloaded shows it; until
                // then the Glide image fills the strip.
                mostCurrent._admob_banner_smart.setVisible(false);
                mostCurrent._admob_banner_smart.BringToFront();
                mostCurrent._admob_banner_smart.LoadAd();
                Common.LogImpl("62228251", "____________________________", Colors.Cyan);
                Common.LogImpl("62228252", "Admob Banner Visible:  " + BA.ObjectToString(mostCurrent._admob_banner_smart.getVisible()), Colors.Cyan);
            }
            // The back banner is only loaded and kept hidden here; it is shown later inside the
            // exit dialog.
            if (mostCurrent._admob_banner_back.IsInitialized()) {
                mostCurrent._admob_banner_back.LoadAd();
                mostCurrent._admob_banner_back.setVisible(false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62228260", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Places the back banner in the exit dialog's custom panel, 1%x from the top, only after it
     * has loaded and _type_ads records that.
     */
    public static String _mt_exit_dialog_customviewready(MaterialDialogWrapper _dialog, PanelWrapper _panel, int _id) throws Exception {
        try {
            if (BA.switchObjectToInt(_type_ads, "Admob_Banner") == 0 && mostCurrent._admob_banner_back.IsInitialized()) {
                _panel.AddView(mostCurrent._admob_banner_back.getObject(), 0, Common.PerXToCurrent(1.0F, mostCurrent.activityBA), -1, -1);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64063239", Common.LastException(mostCurrent.activityBA).getMessage(), Colors.Red);
        }
        return "";
    }

    /**
     * Removes the banner from the closed dialog's panel; a view can only have one parent, so it
     * must be detached before the next dialog can add it.
     */
    public static String _mt_exit_dialog_ondismiss(MaterialDialogWrapper _dialog) throws Exception {
        try {
            if (mostCurrent._admob_banner_back.IsInitialized()) {
                mostCurrent._admob_banner_back.RemoveView();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64128772", Common.LastException(mostCurrent.activityBA).getMessage(), Colors.Red);
        }
        return "";
    }

    /**
     * Adivery error callback; only the message is logged.
     */
    public static String _on_error(String _placement, String _err_msg) throws Exception {
        Common.LogImpl("63145729", _err_msg, 0);
        return "";
    }

    /**
     * Runs the re-prepare step as a resumable sub, because it waits 4 seconds.
     */
    public static void _on_interstitial_ad_closed(String _placement) throws Exception {
        ResumableSub_On_Interstitial_Ad_Closed rsub = new ResumableSub_On_Interstitial_Ad_Closed(null, _placement);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for a closed Adivery interstitial: logs, waits 4 seconds, then prepares the
     * next one for the same placement setting; exceptions are logged through state 5.
     */
    public static class ResumableSub_On_Interstitial_Ad_Closed extends BA.ResumableSub {
        home parent;
        String _placement;

        public ResumableSub_On_Interstitial_Ad_Closed(home parent, String _placement) {
            this.parent = parent;
            this._placement = _placement;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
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
                                Common.LogImpl("63211266", "Adivery_Interstitial_AdClosed", Colors.Yellow);
                                Common.Sleep(mostCurrent.activityBA, this, 4000);
                                this.state = 7;
                                return;
                            case 7:
                                this.state = 6;
                                Adivery.PrepareInterstitialAd(mostCurrent.activityBA, starter._interstitialplacement);
                                break;
                            case 5:
                                this.state = 6;
                                this.catchState = 0;
                                Common.LogImpl("63211270", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 6:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs the language change as a resumable sub, because it yields with Sleep(0) before
     * restarting.
     */
    public static void _pop2_itemclicked(ACMenuItemWrapper _item) throws Exception {
        ResumableSub_Pop2_ItemClicked rsub = new ResumableSub_Pop2_ItemClicked(null, _item);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for the language popup. It may show an interstitial, saves and applies the
     * chosen locale, hides the keyboard, then restarts home; exceptions are logged through state
     * 13.
     */
    public static class ResumableSub_Pop2_ItemClicked extends BA.ResumableSub {
        IME _ime = null;
        home parent;
        ACMenuItemWrapper _item;

        public ResumableSub_Pop2_ItemClicked(home parent, ACMenuItemWrapper _item) {
            this.parent = parent;
            this._item = _item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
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
                                // Ad attempt first; _show_interstitialads catches its own errors,
                                // so the locale change still runs.
                                _show_interstitialads();
                                break;
                            case 4:
                                this.state = 11;
                                // Popup ids 0, 1 and 2 come from the AddMenuItem calls in
                                // Toolbar_MenuItemClick and map to "en", "fa" and "ar"; any other
                                // id skips the save and only restarts.
                                switch (BA.switchObjectToInt(_item.getId(), 0, 1, 2)) {
                                    case 0:
                                        this.state = 6;
                                        break;
                                    case 1:
                                        this.state = 8;
                                        break;
                                    case 2:
                                        this.state = 10;
                                        break;
                                }
                                break;
                            case 6:
                                this.state = 11;
                                // Saving the locale in starter._sp keeps the choice for later
                                // launches, and _setresourceslocale applies it to the resources
                                // now.
                                starter._sp.SaveString("Locale", "en");
                                utils._setresourceslocale(mostCurrent.activityBA, "en");
                                break;
                            case 8:
                                this.state = 11;
                                starter._sp.SaveString("Locale", "fa");
                                utils._setresourceslocale(mostCurrent.activityBA, "fa");
                                break;
                            case 10:
                                this.state = 11;
                                starter._sp.SaveString("Locale", "ar");
                                utils._setresourceslocale(mostCurrent.activityBA, "ar");
                                break;
                            case 11:
                                this.state = 14;
                                // Hides the soft keyboard, then yields with Sleep(0), so the
                                // restart runs from the message queue after this handler has
                                // returned.
                                _ime = new IME();
                                _ime.Initialize("");
                                _ime.HideKeyboard(mostCurrent.activityBA);
                                Common.Sleep(mostCurrent.activityBA, this, 0);
                                this.state = 15;
                                return;
                            case 15:
                                // restart the activity so the new locale takes effect
                                this.state = 14;
                                // Starting home again after finish makes the new instance build
                                // its views with the updated resources.
                                mostCurrent._activity.Finish();
                                Common.StartActivity(processBA, home.getObject());
                                break;
                            case 13:
                                this.state = 14;
                                this.catchState = 0;
                                Common.LogImpl("61769521", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 14:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Sets process-wide defaults once per process: build 2 (Play Store paths), not Iranian, an
     * empty URL list, selection 0 and a new Phone.
     */
    public static String _process_globals() throws Exception {
        _build_number = 2;
        _imagespath = "";
        _isiranian = false;
        _itemlist = new List();
        _selectedposition = 0;
        _phone = new Phone();
        return "";
    }

    /**
     * Runs the rewarded load-failure retry as a resumable sub, because it sleeps 4 seconds.
     */
    public static void _rewardedad_onadfailedtoload(int _errorcode) throws Exception {
        ResumableSub_RewardedAd_onAdFailedToLoad rsub = new ResumableSub_RewardedAd_onAdFailedToLoad(null, _errorcode);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for rewarded load failures: after 4 seconds it reloads once, as long as
     * SecondLoad_RewardedAd in starter._pr is still false. Exceptions are logged through state 13.
     */
    public static class ResumableSub_RewardedAd_onAdFailedToLoad extends BA.ResumableSub {
        home parent;
        int _errorcode;

        public ResumableSub_RewardedAd_onAdFailedToLoad(home parent, int _errorcode) {
            this.parent = parent;
            this._errorcode = _errorcode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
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
                                Common.LogImpl("62490370", "onAdFailedToLoad, ErrorCode: " + Common.SmartStringFormatter("", _errorcode), 0);
                                break;
                            case 4:
                                this.state = 11;
                                // LoadAdFaild defaults to true; when it is off, no retry happens.
                                if (starter._sp.GetBoolean("LoadAdFaild", true)) {
                                    this.state = 6;
                                }
                                break;
                            case 6:
                                this.state = 7;
                                break;
                            case 7:
                                this.state = 10;
                                // SecondLoad_RewardedAd limits the retry to one until something
                                // clears it; it is set right after the reload call in state 15.
                                if (!starter._pr.GetBoolean("SecondLoad_RewardedAd")) {
                                    this.state = 9;
                                }
                                break;
                            case 9:
                                this.state = 10;
                                Common.Sleep(mostCurrent.activityBA, this, 4000);
                                this.state = 15;
                                return;
                            case 15:
                                this.state = 10;
                                mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
                                starter._pr.SetBoolean("SecondLoad_RewardedAd", true);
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
                                Common.LogImpl("62490379", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 14:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Runs the same single retry as a load failure, because it sleeps 4 seconds.
     */
    public static void _rewardedad_onadfailedtoshowfullscreencontent(int _errorcode) throws Exception {
        ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent rsub = new ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(null, _errorcode);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for a rewarded ad that failed to show. It uses the same LoadAdFaild and
     * SecondLoad_RewardedAd checks as the load-failure handler, so one retry across both paths
     * uses up the flag.
     */
    public static class ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent extends BA.ResumableSub {
        home parent;
        int _errorcode;

        public ResumableSub_RewardedAd_onAdFailedToShowFullScreenContent(home parent, int _errorcode) {
            this.parent = parent;
            this._errorcode = _errorcode;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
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
                                Common.LogImpl("62621442", "onAdFailedToShowFullScreenContent, ErrorCode: " + Common.SmartStringFormatter("", _errorcode), 0);
                                break;
                            case 4:
                                this.state = 11;
                                if (starter._sp.GetBoolean("LoadAdFaild", true)) {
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
                                Common.Sleep(mostCurrent.activityBA, this, 4000);
                                this.state = 15;
                                return;
                            case 15:
                                this.state = 10;
                                mostCurrent._rewardedad.LoadAd(starter._admob_rewarded);
                                starter._pr.SetBoolean("SecondLoad_RewardedAd", true);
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
                                Common.LogImpl("62621451", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 14:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Logs the reward type and amount only; showing happens in _show_rewardads.
     */
    public static String _rewardedad_onadloaded(RewardedAdWrapper.RewardItemWrapper _rewarditem) throws Exception {
        Common.LogImpl("62424833", "onAdLoaded, Type: " + Common.SmartStringFormatter("", _rewarditem.getType())
                + ", Amount: " + Common.SmartStringFormatter("", _rewarditem.getAmount()), 0);
        return "";
    }

    /**
     * Like the interstitial case, it sets load_Int so the next resume does not load again, and
     * clears resume so the app-open ad does not follow.
     */
    public static String _rewardedad_onadshowedfullscreencontent() throws Exception {
        try {
            Common.LogImpl("62555906", "onAdShowedFullScreenContent", 0);
            starter._pr.SetBoolean("load_Int", true);
            starter._pr.SetBoolean("resume", false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62555910", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Shows the interstitial when online, enabled and the random numbers allow it. For _isiranian,
     * a missing AdMob ad may be replaced by an Adivery one. Example: with aggressive ads on
     * (default true here), _rnd_interstitial 2 and _rnd_rewardedad 1 pass; without them 2 fails
     * the over-2 test.
     */
    public static String _show_interstitialads() throws Exception {
        try {
            if (projectutils._isinternetconnected(mostCurrent.activityBA)) {
                if (starter._sp.GetBoolean("Show_InterstitialAds", true)) {
                    if (starter._sp.GetBoolean("Show_AgresiveAds", true)) {
                        if (_rnd_interstitial > 1 && _rnd_rewardedad < 3) {
                            if (mostCurrent._admob_interstitial.IsLoaded()) {
                                mostCurrent._admob_interstitial.Show();
                                Common.LogImpl("62359303", "Admob_Interstitial Show", Colors.Magenta);
                            } else {
                                Common.LogImpl("62359305", "Admob_Interstitial Is not ready to show", Colors.Red);
                                if (_isiranian) {
                                    // The Adivery fallback needs a second random draw over 4 as
                                    // well as a loaded placement, so it is only an occasional
                                    // substitute.
                                    if (starter._sp.GetBoolean("Show_Adivery_Int", true) && Common.Rnd(0, 7) > 4) {
                                        if (Adivery.IsLoaded(mostCurrent.activityBA, starter._interstitialplacement)) {
                                            Adivery.Show(mostCurrent.activityBA, starter._interstitialplacement);
                                        } else {
                                            Common.LogImpl("62359313", "Adivery Is not ready to show", Colors.Red);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (_rnd_interstitial > 2 && _rnd_rewardedad < 3) {
                        if (mostCurrent._admob_interstitial.IsLoaded()) {
                            mostCurrent._admob_interstitial.Show();
                            Common.LogImpl("62359324", "Admob_Interstitial Show", Colors.Magenta);
                        } else {
                            Common.LogImpl("62359326", "Admob_Interstitial Is not ready to show", Colors.Red);
                            if (_isiranian) {
                                if (starter._sp.GetBoolean("Show_Adivery_Int", true) && Common.Rnd(0, 7) > 4) {
                                    if (Adivery.IsLoaded(mostCurrent.activityBA, starter._interstitialplacement)) {
                                        Adivery.Show(mostCurrent.activityBA, starter._interstitialplacement);
                                    } else {
                                        Common.LogImpl("62359334", "Adivery Is not ready to show", Colors.Red);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62359344", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Tries the rewarded ad when enabled and _rnd_rewardedad is over 2 and it has loaded; every
     * other case falls back to _show_interstitialads. Example: a draw of 3 with nothing loaded
     * falls through to the interstitial check, which then fails its under-3 test.
     */
    public static String _show_rewardads() throws Exception {
        try {
            if (starter._sp.GetBoolean("Show_RewardAds", true)) {
                if (_rnd_rewardedad > 2) {
                    if (mostCurrent._rewardedad.IsLoaded()) {
                        mostCurrent._rewardedad.Show();
                    } else {
                        _show_interstitialads();
                    }
                } else {
                    _show_interstitialads();
                }
            } else {
                _show_interstitialads();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("62293776", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Two-button dialog used for the first rate question. It is built with the "Builder" prefix,
     * so its buttons raise builder_buttonpressed, which btnSubmitRate waits for.
     */
    public static String _showdialog(String _title, String _content) throws Exception {
        try {
            // A dialog manager is initialized on every call, before any builder is created.
            new MaterialDialogsActivity.MDManager().Initialize(mostCurrent.activityBA, "DialogManager");
            // The title is styled at 18 with the primary text color. A non-numeric color string
            // throws, the exception is logged, and no dialog is shown.
            CSBuilder titleText = utils._getdialogstyledtext(mostCurrent.activityBA, _title, 18, (int) Double.parseDouble(starter._pr.GetString("TextColor_Primary")), utils._diodrumarabic_bold);
            MaterialDialogBuilderWrapper _build = new MaterialDialogBuilderWrapper();
            _build.Initialize(mostCurrent.activityBA, "Builder");
            _build.Typeface(utils._diodrumarabic_bold.getObject(), utils._azarmehr.getObject());
            // Touches outside do not cancel the dialog, so the user has to choose a button.
            _build.CanceledOnTouchOutside(false);
            // A blank or whitespace-only title leaves the dialog without a title, as btnSubmitRate
            // does by passing "".
            if (!_title.trim().equals("")) {
                _build.Title(BA.ObjectToCharSequence(titleText.getObject()));
            }
            _build.Content(BA.ObjectToCharSequence(_content))
                    .PositiveText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "dialog_positive")))
                    .NegativeText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "dialog_negative")))
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .PositiveColor((int) Double.parseDouble(starter._pr.GetString("PositiveColor")))
                    .NegativeColor((int) Double.parseDouble(starter._pr.GetString("NegativeColor")));
            // The builder stays local; the button event goes through the "Builder" prefix, not
            // through any stored reference.
            _build.Build().Show();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64259856", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Same as _showdialog with a size-20 title; it uses the negative_n and negative_p strings for
     * its positive and negative buttons.
     */
    public static String _showdialog2(String _title, String _content) throws Exception {
        try {
            new MaterialDialogsActivity.MDManager().Initialize(mostCurrent.activityBA, "DialogManager");
            CSBuilder titleText = utils._getdialogstyledtext(mostCurrent.activityBA, _title, 20, (int) Double.parseDouble(starter._pr.GetString("TextColor_Primary")), utils._diodrumarabic_bold);
            MaterialDialogBuilderWrapper _build = new MaterialDialogBuilderWrapper();
            _build.Initialize(mostCurrent.activityBA, "Builder");
            _build.Typeface(utils._diodrumarabic_bold.getObject(), utils._azarmehr.getObject());
            _build.CanceledOnTouchOutside(false);
            if (!_title.trim().equals("")) {
                _build.Title(BA.ObjectToCharSequence(titleText.getObject()));
            }
            _build.Content(BA.ObjectToCharSequence(_content))
                    .PositiveText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "negative_n")))
                    .NegativeText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "negative_p")))
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .PositiveColor((int) Double.parseDouble(starter._pr.GetString("PositiveColor")))
                    .NegativeColor((int) Double.parseDouble(starter._pr.GetString("NegativeColor")));
            _build.Build().Show();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64325392", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * A single positive button, so builder_buttonpressed reports either positive or the action for
     * closing some other way.
     */
    public static String _showdialog3(String _title, String _content) throws Exception {
        try {
            new MaterialDialogsActivity.MDManager().Initialize(mostCurrent.activityBA, "DialogManager");
            CSBuilder titleText = utils._getdialogstyledtext(mostCurrent.activityBA, _title, 20, (int) Double.parseDouble(starter._pr.GetString("TextColor_Primary")), utils._diodrumarabic_bold);
            MaterialDialogBuilderWrapper _build = new MaterialDialogBuilderWrapper();
            _build.Initialize(mostCurrent.activityBA, "Builder");
            _build.Typeface(utils._diodrumarabic_bold.getObject(), utils._azarmehr.getObject());
            _build.CanceledOnTouchOutside(false);
            if (!_title.trim().equals("")) {
                _build.Title(BA.ObjectToCharSequence(titleText.getObject()));
            }
            _build.Content(BA.ObjectToCharSequence(_content))
                    .PositiveText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "positive_p")))
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .PositiveColor((int) Double.parseDouble(starter._pr.GetString("PositiveColor")));
            _build.Build().Show();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64390928", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * One-button information dialog. The message and note are styled separately and joined into
     * the content, with the dialog accent color taken from PrimaryColor.
     */
    public static String _showdialog4(String _title, String _message, String _note) throws Exception {
        try {
            MaterialDialogsActivity.MDManager _dialogmanager = new MaterialDialogsActivity.MDManager();
            _dialogmanager.Initialize(mostCurrent.activityBA, "DialogManager");
            _dialogmanager.SetDialogAccentColor(mostCurrent.activityBA, (int) Double.parseDouble(starter._pr.GetString("PrimaryColor")));
            CSBuilder titleText = utils._getdialogstyledtext(mostCurrent.activityBA, _title, 16, (int) Double.parseDouble(starter._pr.GetString("PrimaryColor")), utils._diodrumarabic_bold);
            CSBuilder messageText = utils._getdialogstyledtext(mostCurrent.activityBA, _message, 15, (int) Double.parseDouble(starter._pr.GetString("PrimaryColor")), utils._vazir_medium_fd);
            // The note starts with two line breaks, so it appears as its own paragraph under the
            // message.
            CSBuilder noteText = utils._getdialogstyledtext(mostCurrent.activityBA, "\n\n" + _note, 15, (int) Double.parseDouble(starter._pr.GetString("TextColor_Secondary")), utils._vazir_medium_fd);
            MaterialDialogBuilderWrapper _build = new MaterialDialogBuilderWrapper();
            _build.Initialize(mostCurrent.activityBA, "Builder");
            _build.Typeface(utils._diodrumarabic_bold.getObject(), utils._azarmehr.getObject());
            _build.CanceledOnTouchOutside(false);
            if (!_title.trim().equals("")) {
                _build.Title(BA.ObjectToCharSequence(titleText.getObject()));
            }
            // Appends the styled note to the styled message, keeping both styles in one content
            // text; the OK button is placed at the start.
            _build.Content(BA.ObjectToCharSequence(messageText.Append(BA.ObjectToCharSequence(noteText.getObject())).getObject()))
                    .PositiveText(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "ok")))
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
            _build.Build().Show();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64456468", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
        return "";
    }

    /**
     * Action id 10 opens newpic unless the vpn setting is on and _isiranian is true, in which case
     * a notice dialog is shown instead. Action id 0 only logs, and other ids do nothing.
     */
    public static String _toolbar_actionclick(int _actionid, String _actiontitle) throws Exception {
        if (_actionid == 0) {
            Common.LogImpl("61703939", "gg", 0);
        } else if (_actionid == 10) {
            try {
                if (starter._sp.GetBoolean("vpn", false)) {
                    if (_isiranian) {
                        _showdialog4(utils._getstring(mostCurrent.activityBA, "vpn_title"),
                                utils._getstring(mostCurrent.activityBA, "vpn"),
                                utils._getstring(mostCurrent.activityBA, "note"));
                    } else {
                        Common.StartActivity(processBA, newpic.getObject());
                    }
                } else {
                    Common.StartActivity(processBA, newpic.getObject());
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("61703953", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
        }
        return "";
    }

    /**
     * Runs the menu handling as a resumable sub, because id 10 sleeps before showing an ad.
     */
    public static void _toolbar_menuitemclick(Hi_MenuItem _item) throws Exception {
        ResumableSub_Toolbar_MenuItemClick rsub = new ResumableSub_Toolbar_MenuItemClick(null, _item);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for toolbar menu taps. Each item id leads to one branch, and the nested catch
     * states turn a missing app into a toast or message box; other exceptions go to state 101 and
     * are logged.
     */
    public static class ResumableSub_Toolbar_MenuItemClick extends BA.ResumableSub {
        ACPopupMenuWrapper _pop2 = null;
        IntentWrapper _market = null;
        String _uri = "";
        AriaMarkets _ariamarkets = null;
        IntentWrapper _telegramintent = null;
        IntentWrapper _instagramintent = null;
        home parent;
        Hi_MenuItem _item;

        public ResumableSub_Toolbar_MenuItemClick(home parent, Hi_MenuItem _item) {
            this.parent = parent;
            this._item = _item;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                this.state = 1;
                                break;
                            case 1:
                                this.state = 102;
                                this.catchState = 101;
                                this.state = 3;
                                break;
                            case 3:
                                this.state = 4;
                                this.catchState = 101;
                                break;
                            case 4:
                                this.state = 99;
                                // Index i maps to item id i for ids 0 to 10. An id outside that
                                // range matches no case, and the sub ends through state 99.
                                switch (BA.switchObjectToInt(_item.getItemId(), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)) {
                                    case 0:
                                        this.state = 6;
                                        break;
                                    case 1:
                                        this.state = 8;
                                        break;
                                    case 2:
                                        this.state = 18;
                                        break;
                                    case 3:
                                        this.state = 20;
                                        break;
                                    case 4:
                                        this.state = 30;
                                        break;
                                    case 5:
                                        this.state = 52;
                                        break;
                                    case 6:
                                        this.state = 60;
                                        break;
                                    case 7:
                                        this.state = 68;
                                        break;
                                    case 8:
                                        this.state = 76;
                                        break;
                                    case 9:
                                        this.state = 84;
                                        break;
                                    case 10:
                                        this.state = 86;
                                        break;
                                }
                                break;
                            case 6:
                                this.state = 99;
                                _pop2 = new ACPopupMenuWrapper();
                                // The language popup is anchored to the fake view at the toolbar's
                                // right end; its event prefix Pop2 sends picks to
                                // _pop2_itemclicked.
                                _pop2.Initialize(mostCurrent.activityBA, "Pop2", mostCurrent._fakeview.getObject());
                                _pop2.AddMenuItem(0, BA.ObjectToCharSequence("English"), (Drawable) Common.Null);
                                _pop2.AddMenuItem(1, BA.ObjectToCharSequence("Persian"), (Drawable) Common.Null);
                                _pop2.AddMenuItem(2, BA.ObjectToCharSequence("Arabic"), (Drawable) Common.Null);
                                _pop2.Show();
                                break;
                            case 8:
                                this.state = 9;
                                break;
                            case 9:
                                this.state = 16;
                                // The rating page opens through projectutils with a market code
                                // equal to _build_number; a value outside 0 to 2 does nothing.
                                if (_build_number == 2) {
                                    this.state = 11;
                                } else if (_build_number == 0) {
                                    this.state = 13;
                                } else if (_build_number == 1) {
                                    this.state = 15;
                                }
                                break;
                            case 11:
                                this.state = 16;
                                projectutils._openapppageinmarket(mostCurrent.activityBA, B4AApplication.getPackageName(), 2);
                                break;
                            case 13:
                                this.state = 16;
                                projectutils._openapppageinmarket(mostCurrent.activityBA, B4AApplication.getPackageName(), 0);
                                break;
                            case 15:
                                this.state = 16;
                                projectutils._openapppageinmarket(mostCurrent.activityBA, B4AApplication.getPackageName(), 1);
                                break;
                            case 16:
                                this.state = 99;
                                break;
                            case 18:
                                this.state = 99;
                                // Id 2 reuses the toolbar action handler for id 10.
                                _toolbar_actionclick(10, "");
                                break;
                            case 20:
                                this.state = 21;
                                break;
                            case 21:
                                this.state = 28;
                                // Shares a store link for this package in lower case. Example:
                                // build 2 shares the Play Store details URL.
                                if (_build_number == 1) {
                                    this.state = 23;
                                } else if (_build_number == 0) {
                                    this.state = 25;
                                } else if (_build_number == 2) {
                                    this.state = 27;
                                }
                                break;
                            case 23:
                                this.state = 28;
                                textutils._sharetext(mostCurrent.activityBA,
                                        "http://myket.ir/app/" + B4AApplication.getPackageName().toLowerCase() + "/");
                                break;
                            case 25:
                                this.state = 28;
                                textutils._sharetext(mostCurrent.activityBA,
                                        "http://cafebazaar.ir/app/?id=" + B4AApplication.getPackageName().toLowerCase() + "&ref=share");
                                break;
                            case 27:
                                this.state = 28;
                                textutils._sharetext(mostCurrent.activityBA,
                                        "https://play.google.com/store/apps/details?id=" + B4AApplication.getPackageName().toLowerCase());
                                break;
                            case 28:
                                this.state = 99;
                                break;
                            case 30:
                                this.state = 31;
                                break;
                            case 31:
                                this.state = 50;
                                // Opens the developer page for the selected store; builds 1 and 0
                                // catch a missing store app and show a toast, with catchState
                                // going back to 101 afterwards.
                                if (_build_number == 1) {
                                    this.state = 33;
                                } else if (_build_number == 0) {
                                    this.state = 41;
                                } else if (_build_number == 2) {
                                    this.state = 49;
                                }
                                break;
                            case 33:
                                this.state = 34;
                                break;
                            case 34:
                                this.state = 39;
                                this.catchState = 38;
                                this.state = 36;
                                break;
                            case 36:
                                this.state = 39;
                                this.catchState = 38;
                                _market = new IntentWrapper();
                                _uri = "https://myket.ir/sample_developer";
                                _market.Initialize("android.intent.action.VIEW", _uri);
                                Common.StartActivity(processBA, _market.getObject());
                                break;
                            case 38:
                                this.state = 39;
                                this.catchState = 101;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u0627\u06cc\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"), false);
                                break;
                            case 39:
                                this.state = 50;
                                this.catchState = 101;
                                break;
                            case 41:
                                this.state = 42;
                                _ariamarkets = new AriaMarkets();
                                break;
                            case 42:
                                this.state = 47;
                                this.catchState = 46;
                                this.state = 44;
                                break;
                            case 44:
                                this.state = 47;
                                this.catchState = 46;
                                // Opened through AriaMarkets; a failure lands in state 46, which
                                // shows a toast.
                                _ariamarkets.Cafebazaar_SafheToseDahande("000000000000");
                                break;
                            case 46:
                                this.state = 47;
                                this.catchState = 101;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0627\u0632\u0627\u0631 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f"), false);
                                break;
                            case 47:
                                this.state = 50;
                                this.catchState = 101;
                                break;
                            case 49:
                                this.state = 50;
                                _market = new IntentWrapper();
                                _uri = "https://play.google.com/store/apps/dev?id=0000000000000000000";
                                _market.Initialize("android.intent.action.VIEW", _uri);
                                Common.StartActivity(processBA, _market.getObject());
                                break;
                            case 50:
                                this.state = 99;
                                break;
                            case 52:
                                this.state = 53;
                                break;
                            case 53:
                                this.state = 58;
                                this.catchState = 57;
                                this.state = 55;
                                break;
                            case 55:
                                this.state = 58;
                                this.catchState = 57;
                                _telegramintent = new IntentWrapper();
                                _telegramintent.Initialize("android.intent.action.VIEW",
                                        "tg://resolve?domain=" + starter._sp.GetString("ContactUsLink", "sample_admin"));
                                Common.StartActivity(processBA, _telegramintent.getObject());
                                break;
                            case 57:
                                this.state = 58;
                                this.catchState = 101;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !"),
                                        BA.ObjectToCharSequence("\u062e\u0637\u0627"), processBA);
                                break;
                            case 58:
                                this.state = 99;
                                this.catchState = 101;
                                break;
                            case 60:
                                this.state = 61;
                                break;
                            case 61:
                                this.state = 66;
                                this.catchState = 65;
                                this.state = 63;
                                break;
                            case 63:
                                this.state = 66;
                                this.catchState = 65;
                                _telegramintent = new IntentWrapper();
                                // Same as id 5 but uses the Telegram_channel setting.
                                _telegramintent.Initialize("android.intent.action.VIEW",
                                        "tg://resolve?domain=" + starter._sp.GetString("Telegram_channel", "sample_admin"));
                                Common.StartActivity(processBA, _telegramintent.getObject());
                                break;
                            case 65:
                                this.state = 66;
                                this.catchState = 101;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !"),
                                        BA.ObjectToCharSequence("\u062e\u0637\u0627"), processBA);
                                break;
                            case 66:
                                this.state = 99;
                                this.catchState = 101;
                                break;
                            case 68:
                                this.state = 69;
                                break;
                            case 69:
                                this.state = 74;
                                this.catchState = 73;
                                this.state = 71;
                                break;
                            case 71:
                                this.state = 74;
                                this.catchState = 73;
                                _instagramintent = new IntentWrapper();
                                _instagramintent.Initialize("android.intent.action.VIEW",
                                        "instagram://user?username=" + starter._sp.GetString("Instagram_page", "sample.dev"));
                                Common.StartActivity(processBA, _instagramintent.getObject());
                                break;
                            case 73:
                                this.state = 74;
                                this.catchState = 101;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a !"),
                                        BA.ObjectToCharSequence("\u062e\u0637\u0627"), processBA);
                                break;
                            case 74:
                                this.state = 99;
                                this.catchState = 101;
                                break;
                            case 76:
                                this.state = 77;
                                break;
                            case 77:
                                this.state = 82;
                                // Matches the menu built in _activity_createoptionsmenu: the
                                // Iranian locale's id 8 entry opens the promoted app, and other
                                // locales open the privacy screen.
                                if (starter._isiranian_locale) {
                                    this.state = 79;
                                } else {
                                    this.state = 81;
                                }
                                break;
                            case 79:
                                this.state = 82;
                                _imageview_click();
                                break;
                            case 81:
                                this.state = 82;
                                Common.StartActivity(processBA, privacyactivity.getObject());
                                break;
                            case 82:
                                this.state = 99;
                                break;
                            case 84:
                                this.state = 99;
                                // The disclaimer is shown as an async message box with the
                                // affiliated text and a got_it title.
                                Common.MsgboxAsync(BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "affiliated")),
                                        BA.ObjectToCharSequence(utils._getstring(mostCurrent.activityBA, "got_it")), processBA);
                                break;
                            case 86:
                                this.state = 87;
                                break;
                            case 87:
                                this.state = 98;
                                // Same decision as _toolbar_actionclick(10): with the vpn setting
                                // on, _isiranian shows the notice dialog and everyone else goes to
                                // newpic.
                                if (starter._sp.GetBoolean("vpn", false)) {
                                    this.state = 89;
                                } else {
                                    this.state = 97;
                                }
                                break;
                            case 89:
                                this.state = 90;
                                break;
                            case 90:
                                this.state = 95;
                                if (_isiranian) {
                                    this.state = 92;
                                } else {
                                    this.state = 94;
                                }
                                break;
                            case 92:
                                this.state = 95;
                                _showdialog4(utils._getstring(mostCurrent.activityBA, "vpn_title"),
                                        utils._getstring(mostCurrent.activityBA, "vpn"),
                                        utils._getstring(mostCurrent.activityBA, "note"));
                                break;
                            case 94:
                                this.state = 95;
                                Common.StartActivity(processBA, newpic.getObject());
                                break;
                            case 95:
                                this.state = 98;
                                break;
                            case 97:
                                this.state = 98;
                                Common.StartActivity(processBA, newpic.getObject());
                                break;
                            case 98:
                                this.state = 99;
                                // Only the id 10 branch passes through state 98: it waits 300 ms
                                // after starting newpic, then tries the rewarded or interstitial
                                // ad.
                                Common.Sleep(mostCurrent.activityBA, this, 300);
                                this.state = 103;
                                return;
                            case 103:
                                this.state = 99;
                                _show_rewardads();
                                break;
                            case 99:
                                this.state = 102;
                                break;
                            case 101:
                                this.state = 102;
                                this.catchState = 0;
                                Common.LogImpl("61638516", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                break;
                            case 102:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Item count for the grid; it follows _itemlist, so an empty list shows an empty grid.
     */
    public static int _wallpaper_getitemcount() throws Exception {
        return _itemlist.getSize();
    }

    /**
     * Runs the click handling as a resumable sub, because it sleeps before the ad.
     */
    public static void _wallpaper_itemclick(PanelWrapper _clickeditem, int _position) throws Exception {
        ResumableSub_wallpaper_ItemClick rsub = new ResumableSub_wallpaper_ItemClick(null, _clickeditem, _position);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for a grid tap: it records the position, opens imageviewer, waits 300 ms, then
     * tries the rewarded or interstitial ad; exceptions are logged through state 5.
     */
    public static class ResumableSub_wallpaper_ItemClick extends BA.ResumableSub {
        home parent;
        PanelWrapper _clickeditem;
        int _position;

        public ResumableSub_wallpaper_ItemClick(home parent, PanelWrapper _clickeditem, int _position) {
            this.parent = parent;
            this._clickeditem = _clickeditem;
            this._position = _position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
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
                                // The position is stored in the public static field before
                                // imageviewer starts.
                                _selectedposition = _position;
                                Common.StartActivity(processBA, imageviewer.getObject());
                                // The 300 ms pause comes after StartActivity, so the ad attempt
                                // runs once the viewer has been started.
                                Common.Sleep(mostCurrent.activityBA, this, 300);
                                this.state = 7;
                                return;
                            case 7:
                                this.state = 6;
                                _show_rewardads();
                                break;
                            case 5:
                                this.state = 6;
                                this.catchState = 0;
                                Common.LogImpl("61966088", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                break;
                            case 6:
                                this.state = -1;
                                this.catchState = 0;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Binds one cell: it finds the panel and image by child index, loads the URL for the position
     * with a loading GIF and an error image, and plays a scale-in animation.
     */
    public static String _wallpaper_onbindviewholder(PanelWrapper _holder, int _position) throws Exception {
        // Child 0 of the holder is the panel, and child 0 of that panel is the image, exactly as
        // _wallpaper_oncreateviewholder adds them; changing that order breaks these lookups.
        PanelWrapper _panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _holder.GetView(0).getObject());
        ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) _panel.GetView(0).getObject());
        // Glide center-crops the image at _itemlist[position] into the cell, shows loading51.gif
        // from assets while it loads, and error.png if the load fails.
        mostCurrent._glide.Load2(mostCurrent.activityBA, BA.ObjectToString(_itemlist.Get(_position)))
                .PlaceholderGif(processBA, File.Combine(File.getDirAssets(), "loading51.gif"))
                .Error(mostCurrent._glide.Load(mostCurrent.activityBA, File.getDirAssets(), "error.png"))
                .Apply(mostCurrent._glide.getRO().CenterCrop()).Into(_image);
        // Scales the panel from 0 to full size around its center over _duration ms (1000 by
        // default), each time a cell is bound.
        mostCurrent._anim.InitializeScaleCenter(mostCurrent.activityBA, "", 0.0F, 0.0F, 1.0F, 1.0F, _panel.getObject());
        mostCurrent._anim.setDuration(_duration);
        mostCurrent._anim.Start(_panel.getObject());
        // Sets the row height to 30%x of the screen height, while the image inside is 32%y high,
        // so the image is taller than its row.
        _holder.setHeight(Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Builds the view tree for one cell: a full-size panel in the holder and an image inside it.
     * _wallpaper_onbindviewholder relies on that order.
     */
    public static String _wallpaper_oncreateviewholder(PanelWrapper _holder, int _itemtype) throws Exception {
        ImageViewWrapper _image = new ImageViewWrapper();
        PanelWrapper _panel = new PanelWrapper();
        _panel.Initialize(mostCurrent.activityBA, "");
        _image.Initialize(mostCurrent.activityBA, "");
        _holder.AddView(_panel.getObject(), 0, 0, -1, -1);
        // The image is 32.9%x wide. Example: on a 1080 px wide screen that is about 355 px, so
        // three columns take about 1066 px.
        _panel.AddView(_image.getObject(), 0, 0, Common.PerXToCurrent(32.9F, mostCurrent.activityBA),
                Common.PerYToCurrent(32.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Does nothing itself; the activity_permissionresult event it names is awaited by WaitFor in
     * ResumableSub_InitStarterValues.
     */
    public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {}

    /**
     * Does nothing itself; the builder_buttonpressed event is awaited by WaitFor in
     * ResumableSub_btnSubmitRate_Click.
     */
    public static void _builder_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {}

    /**
     * Tap target of the rate overlay; it does nothing.
     */
    public static String _dialogpanel_click() throws Exception {
        return "";
    }

    /**
     * Does nothing itself; the msgbox_result event is awaited by WaitFor in
     * ResumableSub_InitStarterValues.
     */
    public static void _msgbox_result(int _result) throws Exception {}

    /**
     * Does nothing itself; the mt_exit_dialog_buttonpressed event is awaited by WaitFor in
     * ResumableSub_Dialog_Exit.
     */
    public static void _mt_exit_dialog_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {}
}
