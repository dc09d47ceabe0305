/*
 * Calls the static subs of the solleren code modules, passing either the activity BA or the
 * process BA as the app's own modules do. setUp builds a process BA on the application and an
 * activity BA on an AppCompatActivity that points back to it. It then links the process to the
 * activity through a weak reference and runs each module's _process_globals so the module statics
 * start from their defaults. Tests check return values and the effects that reach Robolectric
 * shadows: started intents, window flags, files, view state and dialogs.
 */
package ir.solleren.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import java.io.File;
import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The solleren code modules, their subs called with a process BA and an activity BA as the app's modules do. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    static final String PKG = "com.lannenix.juventus";
    Application app;
    BA processBA;
    BA activityBA;
    AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        processBA = new BA(app, null, null, PKG, PKG + ".home");
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        activityBA = new BA(activity, null, processBA, PKG, PKG + ".home");
        // Subs given the process BA find the current activity through this link. That is how
        // getdeviceuniqueid, getthemeattribute and setstatusbarcolor still reach the activity when
        // called with processBA.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The module globals are static, so resetting them before each test keeps values such as
        // the config file name from carrying over.
        projectconfig._process_globals();
        projectutils._process_globals();
        materialcolors._process_globals();
        htmlcolors._process_globals();
        textutils._process_globals();
        colorutils._process_globals();
        securityutils._process_globals();
        viewutils._process_globals();
    }

    ConcreteViewWrapper wrap(View v) {
        // Wraps a raw view in the B4A view type that the helper subs take.
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
    }

    @Test
    public void randomPasswords() throws Exception {
        String p = securityutils._generaterandompassword(activityBA, 16);
        assertEquals(16, p.length());
        // Two 16-character passwords are expected to differ, so each call draws fresh randomness.
        assertNotEquals(p, securityutils._generaterandompassword(activityBA, 16));
        // With only the first flag set the result is digits only. With only the last two set it
        // uses upper-case letters and the symbols listed in the pattern. The length follows the
        // second argument.
        assertTrue(securityutils._generaterandompassword2(activityBA, 30, true, false, false, false).matches("[0-9]{30}"));
        assertTrue(securityutils._generaterandompassword2(activityBA, 30, false, false, true, true).matches("[A-Z@$%&?#!*+\\-;_]{30}"));
    }

    @Test
    public void md5AndDeviceId() throws Exception {
        // The expected value is the standard MD5 test vector for "abc": lowercase hex, with byte
        // 0x01 kept as "01".
        assertEquals("900150983cd24fb0d6963f7d28e17f72", securityutils._tomd5(activityBA, "abc"));
        String id = securityutils._getdeviceuniqueid(activityBA);
        assertFalse(id.isEmpty());
        // The device id comes out the same whichever BA asks for it.
        assertEquals(id, securityutils._getdeviceuniqueid(processBA));
        assertFalse(securityutils._getdeviceuniqueidmethod(activityBA).isEmpty());
    }

    @Test
    public void colourHelpers() throws Exception {
        assertEquals(0xffd50000, materialcolors._red_a700);
        assertEquals(0xDE000000, materialcolors._black_87);
        assertEquals(0xff6495ed, htmlcolors._color_cornflowerblue);
        assertTrue(colorutils._islightcolor(activityBA, materialcolors._yellow_500));
        assertFalse(colorutils._islightcolor(activityBA, materialcolors._indigo_900));
        assertTrue(colorutils._islightmaterialcolor(activityBA, materialcolors._amber_200));
        assertFalse(colorutils._islightmaterialcolor(activityBA, materialcolors._red_900));
        // An alpha of 0.5 on "#2196F3" comes out as 0x80, with the RGB left unchanged.
        assertEquals(0x802196f3, colorutils._makecolorwithalpha(activityBA, "#2196F3", 0.5));
        // Each RGB channel is scaled by the factor while alpha is kept: 0x80,0x40,0x20 at 0.5
        // become 0x40,0x20,0x10 under alpha 0x80. A factor of 1 gives back the input.
        assertEquals(0x80402010, colorutils._manipulatecolor(activityBA, 0x80804020, 0.5f));
        assertEquals(0xff804020, colorutils._manipulatecolor(activityBA, 0xff804020, 1f));
        // Here the channels are halved too (0x80 to 0x40), but the alpha comes out as 0xff, not
        // the input's 0x80.
        assertEquals(0xff404040, colorutils._shiftcolordown(activityBA, 0x80808080, 0.5f));
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(com.lannenix.juventus.R.attr.colorPrimary, tv, true);
        // The attribute is looked up by name in the activity theme, reached through the process
        // BA, and must match the colorPrimary resolved directly.
        assertEquals(tv.data, colorutils._getthemeattribute(processBA, "colorPrimary"));
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(activityBA, "");
        colorutils._roundcoloredlabel(activityBA, lbl, Color.RED, 10);
        GradientDrawable d = (GradientDrawable) ((View) lbl.getObject()).getBackground();
        assertEquals(10f, d.getCornerRadius(), 0);
        colorutils._setstatusbarcolor(processBA, materialcolors._grey_100, true);
        assertEquals(materialcolors._grey_100, activity.getWindow().getStatusBarColor());
        // With the last argument true, a light colour sets bit 8192 in the decor's system UI
        // visibility as well as the status bar colour.
        assertEquals(8192, activity.getWindow().getDecorView().getSystemUiVisibility() & 8192);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
        colorutils._setstatusbarcolor(processBA, materialcolors._grey_900, true);
        // The second call, with a dark colour and the same true argument, clears bit 8192 and
        // keeps the fullscreen flag set just before. The sub edits single flags rather than
        // overwriting the whole value.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
    }

    @Test
    public void configFile() throws Exception {
        // from a clean install: the first write creates the file
        projectconfig._writekeyvalue(activityBA, "count", 7);
        projectconfig._writekeyvalue(activityBA, "name", "juve");
        assertTrue(projectconfig._isconfigfileexists(activityBA));
        // Resetting the globals drops the in-memory map, so the reads below prove the values came
        // back from the stored file.
        projectconfig._process_globals();
        assertEquals(7, projectconfig._readint(activityBA, "count"));
        assertEquals("juve", projectconfig._readstring(activityBA, "name"));
        // The "2" variants return the given default for a key the file lacks.
        assertEquals(3, projectconfig._readint2(activityBA, "missing", 3));
        assertTrue(projectconfig._readboolean2(activityBA, "missing", true));
        // Switching the file name and refreshing the map gives a file without "name", so the
        // default "x" comes back. The write that follows creates AppData/other under the app's
        // external files directory.
        projectconfig._setfilename(activityBA, "other");
        projectconfig._refreshmap(activityBA);
        assertEquals("x", projectconfig._readstring2(activityBA, "name", "x"));
        projectconfig._writekeyvalue(activityBA, "name", "second");
        File dir = app.getExternalFilesDir(null);
        assertTrue(new File(dir, "AppData/other").exists());
        // Switching back to "__DefaultConfig" and refreshing brings back the value written first.
        projectconfig._setfilename(activityBA, "__DefaultConfig");
        projectconfig._refreshmap(activityBA);
        assertEquals("juve", projectconfig._readstring(activityBA, "name"));
    }

    @Test
    public void internetCheck() throws Exception {
        assertTrue(projectutils._isinternetconnected(activityBA));
        // With no active network info reported, the check answers false.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(projectutils._isinternetconnected(activityBA));
    }

    @Test
    public void storePageAndShare() throws Exception {
        projectutils._openapppageinmarket(activityBA, PKG, 2);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + PKG, i.getDataString());
        assertEquals("com.android.vending", i.getPackage());
        projectutils._openapppageinmarket(activityBA, PKG, 0);
        assertEquals("com.farsitel.bazaar", shadowOf(app).getNextStartedActivity().getPackage());
        projectutils._openapppageinmarket(activityBA, PKG, 1);
        assertEquals("ir.mservices.market", shadowOf(app).getNextStartedActivity().getPackage());
        textutils._sharetext(activityBA, "https://play.google.com/store/apps/details?id=" + PKG);
        // sharetext wraps a SEND intent of type text/plain inside a chooser, and the inner intent
        // travels in EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, send.getStringExtra(Intent.EXTRA_TEXT));
        TextView tv = new TextView(activity);
        tv.setPadding(5, 6, 7, 8);
        // All four paddings are replaced, so the earlier 5, 6, 7, 8 are gone.
        textutils._setpadding(activityBA, wrap(tv), 1, 2, 3, 4);
        assertEquals(1, tv.getPaddingLeft());
        assertEquals(4, tv.getPaddingBottom());
    }

    @Test
    public void viewHelpers() throws Exception {
        TextView tv = new TextView(activity);
        // The radius 3 and the black colour are read back from the TextView's shadow layer.
        viewutils._addshadow(activityBA, wrap(tv), 3f, 1f, 2f, Color.BLACK);
        assertEquals(3f, tv.getShadowRadius(), 0);
        assertEquals(Color.BLACK, tv.getShadowColor());
        viewutils._forcertlsupportedforview(activityBA, wrap(tv));
        // getRawLayoutDirection is hidden, so it is called by reflection. It reads the direction
        // set on the view itself rather than one resolved from its parent.
        assertEquals(View.LAYOUT_DIRECTION_RTL, (int) ReflectionHelpers.callInstanceMethod(tv, "getRawLayoutDirection"));
        viewutils._setclickableviewstatescolor(activityBA, wrap(tv), Color.RED, Color.GRAY, Color.BLUE, Color.GREEN);
        tv.setClickable(true);
        tv.setPressed(true);
        // The first colour shows while the clickable view is pressed, and the last colour shows
        // once it is released.
        assertEquals(Color.RED, ((ColorDrawable) tv.getBackground().getCurrent()).getColor());
        tv.setPressed(false);
        assertEquals(Color.GREEN, ((ColorDrawable) tv.getBackground().getCurrent()).getColor());
        AppCompatButton b = new AppCompatButton(activity);
        viewutils._removeacbuttoncaps(activityBA, wrap(b));
        assertFalse(b.isAllCaps());
        EditText et = new EditText(activity);
        viewutils._setedittextbackgroundtintlist(activityBA, wrap(et), Color.RED, Color.BLUE);
        int enabled = android.R.attr.state_enabled;
        // The tint list gives the second colour to the plain enabled state and the first to the
        // enabled and focused state.
        assertEquals(Color.BLUE, et.getBackgroundTintList().getColorForState(new int[]{enabled}, 0));
        assertEquals(Color.RED, et.getBackgroundTintList().getColorForState(new int[]{enabled, android.R.attr.state_focused}, 0));
        // the user's font scale undone on every text view of the panel tree, spinners included
        RuntimeEnvironment.setFontScale(0.5f);
        LinearLayout outer = new LinearLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        LabelWrapper t2 = new LabelWrapper();
        t2.Initialize(activityBA, "");
        t2.setTextSize(30);
        inner.addView((View) t2.getObject());
        outer.addView(inner);
        SpinnerWrapper sp = new SpinnerWrapper();
        sp.Initialize(activityBA, "");
        outer.addView((View) sp.getObject());
        viewutils._resetallviewesfontscale(activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), outer));
        // The label set to 30 reads back as 60 and the spinner as 32, a doubling that matches the
        // 0.5 scale.
        assertEquals(60f, t2.getTextSize(), 0.01f);
        assertEquals(32f, sp.getTextSize(), 0.01f);
    }

    /** No Play services app under Robolectric: the answer is false, and the library shows its own dialog. */
    @Test
    public void googlePlayServicesMissing() throws Exception {
        // Without a Play services app the check returns false, and a dialog becomes visible once
        // the looper runs.
        assertFalse(projectutils._isgoogleplayservicesavailable(activityBA));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorPaths() throws Exception {
        // no character set chosen
        try {
            // Turning off every character set is rejected with IllegalArgumentException, while a
            // length of 0 with all sets on simply yields an empty string.
            securityutils._generaterandompassword2(activityBA, 5, false, false, false, false);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("", securityutils._generaterandompassword2(activityBA, 0, true, true, true, true));
        // a colour with another alpha is not in the light material table
        assertFalse(colorutils._islightmaterialcolor(activityBA, materialcolors._amber_200 & 0x7fffffff));
        // a store that cannot be started: its web page opens instead
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/" + PKG));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "browser";
        ri.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, ri);
        projectutils._openapppageinmarket(activityBA, PKG, 0);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(web.getData(), i.getData());
        assertNull(i.getPackage());
    }
}
