/*
 * Builds intents through the Mellalix_Intent wrapper, hands each one to Common.StartActivity with
 * a BA bound to a Robolectric activity, and reads back what that activity's shadow recorded as
 * started. setUp runs before every test, so each test gets a fresh activity and BA. The second
 * test covers the initialise forms, copying and extras without starting anything.
 */
package ir.b4a.lorlaren.mellalix_intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intents home builds to open the store page, started as a B4A module starts them. */
@RunWith(RobolectricTestRunner.class)
public class Mellalix_IntentTest {
    Activity activity;
    BA ba;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // The BA ties the started intents to this activity. The null arguments leave out the event
        // target and the process BA, which neither test uses.
        ba = new BA(activity, null, null, "com.lannenix.juventus", "module");
    }

    @Test
    public void startsTheIntentItBuilt() {
        Mellalix_Intent intent = new Mellalix_Intent();
        intent.Initialize3("android.intent.action.VIEW", intent.Uri_Parse("https://play.google.com/store/apps/details?id=x"));
        Common.StartActivity(ba, intent.getObject());
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // second intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=x", started.getDataString());

        intent = new Mellalix_Intent();
        // This is the two-step form: the action first, then data and target package set
        // separately. The started intent still carries both.
        intent.Initialize2("android.intent.action.VIEW");
        intent.SetData(intent.Uri_Parse("bazaar://details?id=x"));
        intent.SetPackage("com.farsitel.bazaar");
        Common.StartActivity(ba, intent.getObject());
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("bazaar://details?id=x", started.getDataString());
        assertEquals("com.farsitel.bazaar", started.getPackage());
    }

    @Test
    public void initializeFormsAndExtras() {
        Mellalix_Intent intent = new Mellalix_Intent();
        assertFalse(intent.IsInitialized());
        assertEquals("not initialized", intent.ExtrasToString());
        // A string beginning with "class " is read as a class name and becomes an explicit
        // component. An unknown class name leaves the component null instead of throwing.
        assertEquals(Activity.class.getName(), intent.Initialize2("class " + Activity.class.getName()).getObject().getComponent().getClassName());
        assertEquals(Activity.class.getName(), intent.Initialize2(Activity.class).getObject().getComponent().getClassName());
        assertNull(intent.Initialize2("class no.such.Screen").getObject().getComponent());
        Intent original = new Intent("a");
        // Initialize2 with an existing Intent works on its own copy: setting the action to "b"
        // leaves the original at "a".
        intent.Initialize2(original).SetAction("b");
        assertEquals("a", original.getAction());
        assertEquals("b", intent.getAction());
        // An empty URI string yields an intent with no data.
        assertNull(intent.Initialize3("c", "").getGetData());
        // The no-argument Initialize leaves an empty action string rather than null.
        assertEquals("", intent.Initialize().getAction());
        intent.PutExtra("n", 5).PutExtra("s", "t");
        assertEquals(5, intent.GetExtra("n"));
        assertEquals("t", intent.GetExtra("s"));
        // A Rect survives the extras round trip and is compared by value.
        assertEquals(new Rect(1, 2, 3, 4), intent.PutExtra("r", new Rect(1, 2, 3, 4)).GetExtra("r"));
        // The "package/class" form: the part after the slash becomes the component's class name.
        intent.SetComponent("p/p.C");
        assertEquals("p.C", intent.getObject().getComponent().getClassName());
    }
}
