package ir.mellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Include and SetContentView put a Panel into the layout's "include" holder. */
@RunWith(RobolectricTestRunner.class)
public class Mellalix_LinearLayoutTest {

    @Test
    public void includeAndSetContentViewShowThePanel() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BA ba = new BA(activity, null, null, "com.lannenix.juventus", "module");
        Mellalix_LinearLayout lin = new Mellalix_LinearLayout();
        lin.Initialize(ba, "");
        PanelWrapper first = new PanelWrapper();
        first.Initialize(ba, "");
        PanelWrapper second = new PanelWrapper();
        second.Initialize(ba, "");
        lin.Include(first);
        lin.SetContentView(second);
        assertEquals(2, lin.getNumberOfViews());
        assertSame(lin.getObject().getChildAt(0), first.getObject().getParent().getParent());
        assertSame(lin.getObject().getChildAt(1), ((ViewGroup) second.getObject().getParent()).getParent());
    }

    /** The manifest declares right-to-left support, so a layout direction set on the layout counts. */
    @Test
    public void rightToLeftPutsTheFirstChildOnTheRight() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Mellalix_LinearLayout lin = new Mellalix_LinearLayout();
        lin.Initialize(new BA(activity, null, null, "com.lannenix.juventus", "module"), "");
        View first = new View(activity), second = new View(activity);
        lin.getObject().addView(first, 100, 100);
        lin.getObject().addView(second, 100, 100);
        lin.setLayoutDirection(Mellalix_LinearLayout.LAYOUT_DIRECTION_RTL);
        activity.setContentView(lin.getObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getLeft() > second.getLeft());
    }
}
