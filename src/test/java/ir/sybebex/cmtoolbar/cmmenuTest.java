/*
 * Tests cmmenu as a module uses it: a 720 by 1280 px root panel holds the menu, and Module
 * supplies the subs it raises. loadHtSubs maps each "_menu_..." method to its lower-case name
 * without the underscore, so events raised under the prefix "Menu" reach the Module methods, which
 * log into a shared list. Showing and dismissing run through the main looper, so tests advance it
 * with idle() before checking visibility or events. Items are reached through their own panels,
 * whose children are the row's views by index.
 */
package ir.sybebex.cmtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The popup menu on a module's panel, shown and clicked as a module would. */
@RunWith(RobolectricTestRunner.class)
public class cmmenuTest {
    /** The module whose subs the menu raises. */
    public static class Module {
        /**
         * Set in each setUp to the BA that holds Module's subs.
         */
        public static BA processBA;
        /**
         * Static, so it keeps entries across tests unless setUp clears it; the tests compare its
         * order exactly.
         */
        static final List<String> events = new ArrayList<>();

        public static String _menu_itemclick(Object tag, String title) {
            events.add("click " + tag + " " + title);
            return "";
        }

        public static String _menu_itemcheckedchange(Object tag, boolean checked) {
            events.add("checked " + tag + " " + checked);
            return "";
        }

        public static String _menu_show() {
            events.add("show");
            return "";
        }

        public static String _menu_dismiss() {
            events.add("dismiss");
            return "";
        }
    }

    PanelWrapper root = new PanelWrapper();
    cmmenu menu = new cmmenu();

    @Before
    public void setUp() throws Exception {
        Module.processBA = new BA(Robolectric.setupActivity(Activity.class), null, null, "com.lannenix.juventus", "module");
        // Without this the sub table is empty and every raised event finds no sub and returns
        // null.
        Module.processBA.loadHtSubs(Module.class);
        Module.events.clear();
        root.Initialize(Module.processBA, "");
        root.SetLayout(0, 0, 720, 1280);
        // _initialize returns the menu, which lets _addtoparent chain onto it; the menu raises
        // events under the name "Menu".
        menu._initialize(Module.processBA, Module.class, "Menu")._addtoparent(root);
    }

    static void idle() {
        // Advancing the main looper two seconds of virtual time runs posted and delayed work
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    ConcreteViewWrapper child(int item, int index) throws Exception {
        // The view at index within the panel of item number item.
        return menu._getitemaspanel(item).GetView(index);
    }

    TextView text(int item, int index) throws Exception {
        return (TextView) child(item, index).getObject();
    }

    @Test
    public void showsItemsAndRaisesItemClick() throws Exception {
        menu._additem(0, "Share");
        menu._additem(1, "Rate");
        menu._additem(2, "About");
        menu._build();
        menu._show2(10, 10, 0, 0);
        idle();
        assertTrue(menu._getisshow());
        assertTrue(menu._transparentpanel.getVisible());
        // All three items are expected to fit on the 1280 px root, so none is dropped.
        assertEquals(3, menu._getvisibleitemscount());
        assertEquals("Rate", text(1, 0).getText().toString());
        // The item's child at index 1 takes the click; the dismiss that follows runs only after
        // idle().
        text(1, 1).performClick();
        idle();
        assertFalse(menu._getisshow());
        assertFalse(menu._transparentpanel.getVisible());
        // The order is show, then the click with tag and title, then dismiss.
        assertEquals(Arrays.asList("show", "click 1 Rate", "dismiss"), Module.events);
    }

    @Test
    public void emptyMenuStaysHiddenAndRightToLeftMirrorsRows() throws Exception {
        // Showing a menu with no item does nothing, and it can still be shown once it has one.
        menu._build();
        menu._show2(10, 10, 0, 0);
        idle();
        // No Show event was raised either, as the empty list below checks.
        assertFalse(menu._getisshow());
        assertTrue(Module.events.isEmpty());

        // Pixels per dp at the test density; every expected position is a multiple of it.
        int dip = Common.DipToCurrent(1);
        menu._additem3(0, "Share", "", 0, 0xf1f5, "", 0);
        menu._additem4(1, "Night", "", 0, 0, "", 0, true, false, false);
        assertEquals(16 * dip, child(0, 0).getLeft());
        menu._setgravity(menu._gravity_righttoleft);
        // The mirrored left is written as 112 − 16 − 48 dp, which is 48 dp.
        assertEquals(112 * dip - 16 * dip - 48 * dip, child(0, 0).getLeft());
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, text(0, 1).getGravity());
        // After mirroring, the third child of item 1 sits at 16 − 4 = 12 dp.
        assertEquals(16 * dip - 4 * dip, child(1, 2).getLeft());
        // On the item added with _additem4, the child at index 2 is a CheckBox.
        CheckBox box = (CheckBox) text(1, 2);

        menu._show2(10, 10, 0, 0);
        idle();
        // No idle() is needed: the checked event is already in the list at the next line, with tag
        // 1 and the new state true.
        box.performClick();
        assertEquals(Arrays.asList("show", "checked 1 true"), Module.events);
    }

    /** On a screen so low that not even the first row fits below the anchor, the menu still shows that row. */
    @Test
    @Config(qualifiers = "w320dp-h160dp")
    public void menuWithoutRoomShowsOneRow() throws Exception {
        menu._additem(0, "Share");
        menu._additem(1, "Rate");
        menu._build();
        // The screen is only 160 dp tall, so little room is left below this position.
        menu._show2(10, 79, 0, 0);
        idle();
        assertTrue(menu._getisshow());
        // One row is shown even when none fits, so a shown menu is never empty.
        assertEquals(1, menu._getvisibleitemscount());
    }

    @Test
    public void ellipsizeEndSetsTheConstantNamed() throws Exception {
        TextView t = new TextView(Module.processBA.context);
        cmcommoncodes._ellipsizeendandsingleline(Module.processBA, t, true, false);
        // The first flag as true gives the END ellipsize constant.
        assertEquals(android.text.TextUtils.TruncateAt.END, t.getEllipsize());
    }
}
