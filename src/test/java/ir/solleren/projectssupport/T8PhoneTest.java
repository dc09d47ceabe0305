/*
 * Drives T8Phone and projectutils through one Robolectric test that needs a process BA and an
 * activity BA over a real Activity. The activity BA borrows the process BA's sub table and shared
 * state, and the window-flag calls act on the Activity it carries. The test sets and clears the
 * keep-screen-on flag and checks two projectutils queries. It then builds a view intent and
 * registers one resolver entry so the package query has a match, and sends a broadcast that
 * Robolectric records.
 */
package ir.solleren.projectssupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import ir.solleren.projects.projectutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** T8Phone as projectutils and a module use it. */
@RunWith(RobolectricTestRunner.class)
public class T8PhoneTest {
    @Test
    public void phoneJobs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Passing no parent BA makes this a process BA with its own sub table and shared state;
        // the constructor also stores the package name in BA.packageName.
        BA processBA = new BA(app, null, null, "com.lannenix.juventus", "com.lannenix.juventus.home");
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With the Activity as context, BA.activity is filled, and the process BA parent makes
        // this BA share its subs and pause state.
        BA activityBA = new BA(activity, null, processBA, "com.lannenix.juventus", "com.lannenix.juventus.home");
        T8Phone phone = new T8Phone();
        phone.KeepScreenOn(activityBA);
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masking the flags with the flag gives the flag itself only while its bit is set, and 0
        // once ResetKeepScreenOn has cleared it.
        assertEquals(flag, activity.getWindow().getAttributes().flags & flag);
        phone.ResetKeepScreenOn(activityBA);
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
        assertTrue(projectutils._isappinstalled(processBA, "com.lannenix.juventus"));
        assertEquals(android.os.Build.VERSION.SDK_INT, projectutils._androidversion(processBA));
        Intent view = T8Phone.OpenBrowser("https://example.org/x");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/x"), view.getData());
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "org.browser";
        ri.activityInfo.name = "org.browser.Main";
        // Robolectric's package manager resolves the intent to this entry only after it is added,
        // so the query below finds exactly one activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, ri);
        List found = phone.QueryIntentActivities(view);
        assertEquals(1, found.getSize());
        // The activity comes back in short component form: a class name that starts with its
        // package keeps only the part after it, so org.browser.Main becomes .Main.
        assertEquals("org.browser/.Main", found.Get(0));
        phone.SendBroadcastIntent(new Intent("x.y.PING"));
        // Index 0 works because the application in this test has sent no broadcast before this
        // one.
        assertEquals("x.y.PING", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }
}
