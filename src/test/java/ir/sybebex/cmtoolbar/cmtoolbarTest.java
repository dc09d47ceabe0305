/*
 * Tests cmtoolbar laid out on a 720 px wide root panel, built as newpicBar builds it: a hidden
 * title and two actions. Module receives the ActionClick event, which logs the action's id and
 * name. view() wraps a child of the bar's base panel by index: the actions come first in the order
 * added, then the title. The tests check that clicks are raised at once and in click order, and
 * where actions and the title sit in left-to-right and right-to-left modes, including a bar with
 * no actions.
 */
package ir.sybebex.cmtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toolbar as newpic builds it, on a 720 px wide panel of a module. */
@RunWith(RobolectricTestRunner.class)
public class cmtoolbarTest {
    /** The module whose subs the bar raises. */
    public static class Module {
        public static BA processBA;
        /**
         * Static and shared across tests, so setUp clears it.
         */
        static final List<String> events = new ArrayList<>();

        public static String _toolbar_actionclick(int id, String name) {
            events.add(id + " " + name);
            return "";
        }
    }

    PanelWrapper root = new PanelWrapper();

    @Before
    public void setUp() {
        Module.processBA = new BA(Robolectric.setupActivity(Activity.class), null, null, "com.lannenix.juventus", "module");
        // Registers "_toolbar_actionclick" as "toolbar_actionclick", the name the bar raises under
        // the prefix "Toolbar".
        Module.processBA.loadHtSubs(Module.class);
        Module.events.clear();
        root.Initialize(Module.processBA, "");
        root.SetLayout(0, 0, 720, 1280);
    }

    cmtoolbar newpicBar() throws Exception {
        cmtoolbar bar = new cmtoolbar();
        bar._initialize(Module.processBA, Module.class, "Toolbar")._addtoparent(root);
        // The title is the literal text "null" and is hidden, so only the two actions show.
        bar._settitle("null");
        bar._settitlevisibility(false);
        bar._addiconicaction2(0, 0xFFC0A3, "", 22, Common.Colors.White);
        // The text action has id 1 and the name "New Pictures", which its click reports.
        bar._addtextaction2(1, "New Pictures", "roboto_regular.ttf", 15f, Common.Colors.White);
        return bar;
    }

    LabelWrapper view(cmtoolbar bar, int index) {
        LabelWrapper l = new LabelWrapper();
        // Children of the base panel are TextViews, so a LabelWrapper can hold each one for its
        // position getters.
        l.setObject((android.widget.TextView) bar._basepanel.GetView(index).getObject());
        return l;
    }

    @Test
    public void actionClickRaisesIdAndName() throws Exception {
        cmtoolbar bar = newpicBar();
        bar._build();
        view(bar, 1).getObject().performClick();
        view(bar, 0).getObject().performClick();
        assertEquals(Arrays.asList("1 New Pictures", "0 \uC0A3"), Module.events);
    }

    @Test
    public void actionsRunFromTheStartEdgeMirroredForRightToLeft() throws Exception {
        cmtoolbar bar = newpicBar();
        bar._build();
        int dip = Common.DipToCurrent(1);
        assertEquals(0, bar._gettop());
        // At the test density the bar is 56 dp tall and starts at the top of the root.
        assertEquals(56 * dip, bar._getheight());
        assertEquals(4 * dip, view(bar, 0).getLeft());
        // The text action starts exactly where the iconic one ends, with no gap.
        assertEquals(view(bar, 0).getLeft() + view(bar, 0).getWidth(), view(bar, 1).getLeft());

        bar._setgravity(bar._gravity_righttoleft);
        // Mirrored, the first action ends 4 dp from the 720 px right edge.
        assertEquals(720 - 4 * dip, view(bar, 0).getLeft() + view(bar, 0).getWidth());
        // The second action ends where the first begins, so the order runs right to left.
        assertEquals(view(bar, 0).getLeft(), view(bar, 1).getLeft() + view(bar, 1).getWidth());
        LabelWrapper title = view(bar, 2);
        // The title stays at the 16 dp start margin and stays hidden as set in newpicBar.
        assertEquals(16 * dip, title.getLeft());
        assertFalse(title.getVisible());

        // A bar with no actions gives the whole width between the margins to the title.
        cmtoolbar empty = new cmtoolbar();
        empty._initialize(Module.processBA, Module.class, "Toolbar")._addtoparent(root);
        empty._build();
        // With no actions, the title is the panel's only child.
        assertEquals(1, empty._basepanel.getObject().getChildCount());
        assertEquals(16 * dip, view(empty, 0).getLeft());
        // The width between the two 16 dp margins is 720 − 32 dp; at density 1 that is 688 px.
        assertEquals(720 - 32 * dip, view(empty, 0).getWidth());
    }
}
