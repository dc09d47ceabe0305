/*
 * Checks how Mellalix_LinearLayout and related layouts attach B4A panels and plain views. Include
 * and SetContentView each wrap a panel in a holder child. LoadLayout keeps its Panel attached
 * after other views were added. AddView3 places a child by explicit coordinates, and a
 * right-to-left direction reverses child order. Each test builds its own activity and BA and lays
 * out by idling the main looper.
 */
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
        // Include and SetContentView each add their own holder, giving two children: the first
        // panel's holder at index 0 and the second's at 1. Here SetContentView adds a holder
        // rather than replacing the included one.
        lin.Include(first);
        lin.SetContentView(second);
        assertEquals(2, lin.getNumberOfViews());
        assertSame(lin.getObject().getChildAt(0), first.getObject().getParent().getParent());
        // The second panel's parent is cast to ViewGroup only to call getParent on it, and its
        // holder sits at index 1.
        assertSame(lin.getObject().getChildAt(1), ((ViewGroup) second.getObject().getParent()).getParent());
    }

    /** LoadLayout after AddView still attaches the panel the layout loads into. */
    @Test
    public void loadLayoutAfterAddViewAttachesThePanel() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BA ba = new BA(activity, null, null, "com.lannenix.juventus", "module");
        Mellalix_LinearLayout lin = new Mellalix_LinearLayout();
        lin.Initialize(ba, "");
        lin.AddView(new View(activity));
        // Uses the helper from MaterialXTest, which tolerates only an
        // UnsupportedOperationException from the layout load.
        ir.lorlaren.material.x.MaterialXTest.loadLayout(() -> lin.LoadLayout("page"));
        assertSame(lin.getObject(), lin.Panel.getObject().getParent());
        Mellalix_RelativeLayout rl = new Mellalix_RelativeLayout();
        rl.Initialize(ba, "");
        rl.AddView(new View(activity));
        ir.lorlaren.material.x.MaterialXTest.loadLayout(() -> rl.LoadLayout("page"));
        assertSame(rl.getObject(), rl.Panel.getObject().getParent());
    }

    @Test
    public void nestedScrollViewAddView3PlacesTheChild() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Mellalix_NestedScrollView sv = new Mellalix_NestedScrollView();
        sv.Initialize(new BA(activity, null, null, "com.lannenix.juventus", "module"), "");
        View child = new View(activity);
        // The child is added before the scroll view is shown. After layout it still has left 10,
        // top 20 and width 100.
        sv.AddView3(child, 10, 20, 100, 50);
        activity.setContentView(sv.getObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, child.getLeft());
        assertEquals(20, child.getTop());
        assertEquals(100, child.getWidth());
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
        // The direction is set after both 100-pixel children are added and before mounting. After
        // layout the first child lies to the right of the second.
        lin.setLayoutDirection(Mellalix_LinearLayout.LAYOUT_DIRECTION_RTL);
        activity.setContentView(lin.getObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getLeft() > second.getLeft());
    }
}
