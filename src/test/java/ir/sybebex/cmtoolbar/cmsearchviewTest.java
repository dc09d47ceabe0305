/*
 * Tests cmsearchview on a 720 px wide root panel of a module, with Module logging the
 * QueryChanged, Opened and QuerySubmitted events in raise order. type() writes into the search
 * field, and submit() fires the editor action the search key sends. Opening needs a main-looper
 * idle before its state and the Opened event are visible. The two tests pin down when the field's
 * text is reported: raw on change, trimmed on submit, and not at all while closed or when blank.
 */
package ir.sybebex.cmtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search bar on a module's panel, opened and typed into as a module's user would. */
@RunWith(RobolectricTestRunner.class)
public class cmsearchviewTest {
    /** The module whose subs the search view raises. */
    public static class Module {
        public static BA processBA;
        /**
         * Static, so setUp clears it before every test.
         */
        static final List<String> events = new ArrayList<>();

        public static String _search_querysubmitted(String query) {
            events.add("submitted " + query);
            return "";
        }

        public static String _search_querychanged(String query) {
            events.add("changed " + query);
            return "";
        }

        public static String _search_opened() {
            events.add("opened");
            return "";
        }
    }

    cmsearchview search = new cmsearchview();

    @Before
    public void setUp() throws Exception {
        Module.processBA = new BA(Robolectric.setupActivity(Activity.class), null, null, "com.lannenix.juventus", "module");
        // Maps the "_search_..." methods to the names the search view raises under the prefix
        // "Search".
        Module.processBA.loadHtSubs(Module.class);
        Module.events.clear();
        PanelWrapper root = new PanelWrapper();
        root.Initialize(Module.processBA, "");
        root.SetLayout(0, 0, 720, 1280);
        search._initialize(Module.processBA, Module.class, "Search")._addtoparent(root);
    }

    void type(String text) throws Exception {
        // Setting the text through the wrapper fires the field's change handling, as a keypress
        // would.
        search._getedittext().setText(text);
    }

    void submit() throws Exception {
        ((TextView) search._getedittext().getObject()).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchKeyRaisesQuerySubmitted() throws Exception {
        search._show();
        // Runs the tasks posted while opening, which include the Opened event.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search._issearchviewopened());
        // the light theme's result area is light under its dark text
        assertEquals(0xfffafafa, ((ColorDrawable) ((View) search._firstpanel.getObject()).getBackground()).getColor());
        type(" cats ");
        submit();
        // The query is reported raw on change (" cats ") but trimmed on submit ("cats"), and
        // showing first reports an empty query before Opened.
        assertEquals(Arrays.asList("changed ", "opened", "changed  cats ", "submitted cats"), Module.events);
    }

    @Test
    public void typingWhileClosedAndBlankQueriesAreNotRaisedAndRightToLeftMovesBack() throws Exception {
        // Typing while closed raises no QueryChanged; the search key still submits.
        type("dogs");
        // Though closed, the search key still raises QuerySubmitted with "dogs".
        submit();
        search._show();
        shadowOf(Looper.getMainLooper()).idle();
        type("   ");
        // A blank query raises QueryChanged with its spaces, but the submit of "   " raises
        // nothing.
        submit();
        assertEquals(Arrays.asList("submitted dogs", "changed ", "opened", "changed    "), Module.events);

        int dip = Common.DipToCurrent(1);
        // In left-to-right mode the back button sits 4 dp from the left edge.
        assertEquals(4 * dip, search._backpanel.getLeft());
        search._setgravity(search._gravity_righttoleft);
        // Mirrored, its left is 720 − 52 dp, so its right edge ends 4 dp short of the 720 px
        // root's right edge only if it is 48 dp wide.
        assertEquals(720 - 52 * dip, search._backpanel.getLeft());
        // The clear button takes the 4 dp left slot the back button left.
        assertEquals(4 * dip, search._clearitem.getLeft());
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, search._getedittext().getGravity());
    }
}
