/*
 * Drives the Material-X wrapper views the way a B4A module does. Each view is initialised with the
 * test BA and an event prefix and mounted as the activity content. Its events arrive as calls to
 * Module's static subs, whose lower-case names join the prefix and the event. Every sub appends
 * one line to the shared events list, which setUp clears, so each test asserts the exact ordered
 * sequence of events. Checks that depend on layout, posted actions or animations first run the
 * main looper with idle or idleFor.
 */
package ir.lorlaren.material.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.ixlevia.x.R;
import com.ixlevia.x.RtlToolbar;

import ir.lorlaren.material.x.others.Hi_BadgeDrawable;
import ir.lorlaren.material.x.others.Hi_Menu;
import ir.lorlaren.material.x.others.Hi_MenuItem;
import ir.lorlaren.material.x.others.Hi_Tab;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Material-X wrappers as a B4A module uses them: Initialize with an event name, then subs. */
@RunWith(RobolectricTestRunner.class)
public class MaterialXTest {
    /**
     * Static because the subs that fill it are static methods. Clearing it in setUp keeps one
     * test's events out of the next.
     */
    static final List<String> events = new ArrayList<>();
    AppCompatActivity activity;
    BA ba;

    /** The module whose subs receive the events. */
    static class Module {
        /**
         * Records the row position, switch state and tag, and whether the raised view is a
         * TextView. This lets the test tell the custom item's own view apart from a built-in row.
         */
        static void _settings_click(int position, boolean checked, Object tag, ConcreteViewWrapper view) {
            events.add("click " + position + " " + checked + " " + tag + " " + (view.getObjectOrNull() instanceof TextView));
        }

        static void _settings_checkedchange(int position, boolean checked) {
            events.add("checked " + position + " " + checked);
        }

        static void _toolbar_menuitemclick(Hi_MenuItem item) {
            events.add("menu " + item.getItemId());
        }

        static void _tabs_tabselected(Hi_Tab tab) {
            events.add("selected " + tab.getObject().getPosition());
        }

        static void _tabs_tabunselected(Hi_Tab tab) {
            events.add("unselected " + tab.getObject().getPosition());
        }

        static void _tabs_tabreselected(Hi_Tab tab) {
            events.add("reselected " + tab.getObject().getPosition());
        }

        static void _nav_navigationitemselected(Hi_MenuItem item) {
            events.add("nav " + item.getItemId());
        }

        static void _card_click() {
            events.add("card click");
        }

        static void _card_longclick() {
            events.add("card longclick");
        }

        static void _search_querytextchange(String text) {
            events.add("change " + text);
        }

        static void _search_querytextsubmit(String text) {
            events.add("submit " + text);
        }
    }

    @Before
    public void setUp() {
        events.clear();
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() creates its views, so the Material
        // widgets built later see a Material theme.
        c.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = c.setup().get();
        ba = new BA(activity, null, null, "com.lannenix.juventus", "module");
        // Registers Module's subs with the BA, so events raised under a prefix such as "Settings"
        // reach _settings_click and its siblings.
        ba.loadHtSubs(Module.class);
    }

    private void idle() {
        // Runs every task queued on the paused main looper, including posted layout and event
        // work. Nothing there runs until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        // Takes a row and a child id and returns that child's text. It throws if the id is missing
        // or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowItemsAndRaiseEvents() {
        Mellalix_Settings s = new Mellalix_Settings();
        // The "Settings" prefix routes this view's events to the _settings_ subs.
        s.Initialize(ba, "Settings", s.LAYOUT_DIRECTION_LTR);
        activity.setContentView(s.getObject());
        s.AddSection("General", 60);
        s.AddItem("Theme", "Dark or light", new ColorDrawable(Color.RED), true, "theme", true);
        s.AddItemWithSwitch("Sync", "", null, false, false, "sync", true);
        TextView custom = new TextView(activity);
        s.AddCustomItem(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), custom), "custom");
        idle();

        // Four rows in all: the section header plus three items. GetParentByPosition therefore
        // counts the section as row 0.
        assertEquals(4, s.getNumberOfViews());
        // Asserts that the library's R and the Material R give the same style id, so either can be
        // used to look the style up.
        assertEquals(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar, R.style.Theme_MaterialComponents_Light_DarkActionBar);
        LinearLayout item = s.GetParentByPosition(1);
        assertEquals("General", text(s.GetParentByPosition(0), R.id.text));
        assertEquals("Theme", text(item, R.id.text));
        assertEquals("Dark or light", text(item, R.id.subtext));
        // AddItem pulls the subtext up: it still starts below the title's baseline
        TextView title = item.findViewById(R.id.text);
        // The subtext may be pulled up, but its top must not rise above the title's baseline.
        assertTrue(item.findViewById(R.id.subtext).getTop() >= title.getTop() + title.getBaseline());
        assertEquals(View.VISIBLE, item.findViewById(R.id.image).getVisibility());
        // The Sync row has an empty subtext and a null icon, and both of those views end up GONE.
        assertEquals(View.GONE, s.GetParentByPosition(2).findViewById(R.id.subtext).getVisibility());
        assertEquals(View.GONE, s.GetParentByPosition(2).findViewById(R.id.image).getVisibility());

        // Clicking the Theme row raises click with item position 0, not row 1, because event
        // positions skip the section.
        item.performClick();
        idle();
        ((SwitchCompat) s.GetParentByPosition(2).findViewById(R.id.switchcompat)).setChecked(true);
        s.GetParentByPosition(2).performClick();
        custom.performClick();
        idle();
        // Event positions count items only (Theme 0, Sync 1, custom 2), while GetParentByPosition
        // counts rows, so Theme is row 1 but event 0. The custom item's event passes its own
        // TextView, hence true.
        assertEquals(List.of("click 0 false theme false", "checked 1 true", "click 1 true sync false",
                "click 2 false custom true"), events);
        // IsChecked takes a row position: row 2 is Sync with its switch on, and row 1 is Theme,
        // which has no switch.
        assertTrue(s.IsChecked(2));
        assertFalse(s.IsChecked(1));
    }

    @Test
    public void settingsRightToLeftDisabledAndEmpty() {
        Mellalix_Settings s = new Mellalix_Settings();
        s.Initialize(ba, "Settings", s.LAYOUT_DIRECTION_RTL);
        activity.setContentView(s.getObject());
        // On an empty list, lookups by position give null or false instead of throwing.
        assertEquals(0, s.getNumberOfViews());
        assertNull(s.GetParentByPosition(0));
        assertFalse(s.IsChecked(0));
        assertFalse(s.IsCheckable(0));

        // This item comes out disabled: not clickable and grey (0xFF949494) until SetItemEnable(0,
        // true) makes it clickable.
        s.AddItem("Off", null, null, false, null, false);
        s.AddItemWithSwitch("On", "sub", new ColorDrawable(Color.RED), true, true, null, true);
        idle();
        LinearLayout off = s.GetParentByPosition(0);
        View on = s.GetParentByPosition(1);
        // Right-to-left puts the icon to the right of the left edge of the row's rl container.
        assertTrue(on.findViewById(R.id.image).getLeft() > on.findViewById(R.id.rl).getLeft());
        assertFalse(off.isClickable());
        assertEquals(0xFF949494, ((TextView) off.findViewById(R.id.text)).getCurrentTextColor());
        assertEquals(View.GONE, off.findViewById(R.id.divider).getVisibility());
        assertEquals(View.VISIBLE, on.findViewById(R.id.divider).getVisibility());
        assertTrue(s.IsChecked(1));
        s.SetItemEnable(0, true);
        assertTrue(off.isClickable());
    }

    @Test
    public void linearLayoutSetContentViewShowsThePanel() {
        Mellalix_LinearLayout lin = new Mellalix_LinearLayout();
        lin.Initialize(ba, "");
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        lin.setContentView(p);
        // setContentView wraps the panel in a holder that becomes the layout's first child, so the
        // panel's grandparent is child 0.
        assertSame(lin.getObject().getChildAt(0), p.getObject().getParent().getParent());
    }

    /** LoadLayout after AddView still attaches the panel the layout loads into. */
    @Test
    public void loadLayoutAfterAddViewAttachesThePanel() {
        Mellalix_RelativeLayout rl = new Mellalix_RelativeLayout();
        rl.Initialize(ba, "");
        rl.AddView(new View(activity));
        // An earlier AddView must not stop LoadLayout from attaching the Panel field directly to
        // the layout. The helper lets the load itself fail.
        loadLayout(() -> rl.LoadLayout("page"));
        assertSame(rl.getObject(), rl.Panel.getObject().getParent());
        Mellalix_LinearLayout lin = new Mellalix_LinearLayout();
        lin.Initialize(ba, "");
        lin.AddView(new View(activity));
        loadLayout(() -> lin.LoadLayout("page"));
        assertSame(lin.getObject(), lin.Panel.getObject().getParent());
    }

    /** Runs a LoadLayout: the runtime here has no designer layout files, so the load itself may fail. */
    public static void loadLayout(org.junit.function.ThrowingRunnable load) {
        try {
            load.run();
        } catch (Throwable e) {
            assertTrue(e.toString(), e instanceof UnsupportedOperationException);
        }
    }

    @Test
    public void relativeLayoutAboveOfMovesALaidOutChild() {
        Mellalix_RelativeLayout rl = new Mellalix_RelativeLayout();
        rl.Initialize(ba, "");
        activity.setContentView(rl.getObject());
        View anchor = new View(activity), child = new View(activity);
        rl.AddView2(anchor, 100, 100);
        rl.AddView2(child, 100, 100);
        // The wrapper gives SetId and AddRule a B4A view handle for the raw anchor.
        ConcreteViewWrapper a = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), anchor);
        rl.SetId(a, 7);
        // The anchor gets id 7 and is centred. AboveOf later refers to it by that id alone.
        rl.AddRule(a, Mellalix_RelativeLayout.CENTER_IN_PARENT);
        // Both views are laid out before AboveOf runs, so the test covers moving a child that
        // already has a position. After the second pass the child's bottom meets the anchor's top.
        idle();
        rl.AboveOf((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), child), 7);
        idle();
        assertEquals(anchor.getTop(), child.getBottom());
    }

    @Test
    public void stepperOpensStepsInOrder() {
        Mellalix_VerticalStepper st = new Mellalix_VerticalStepper();
        st.Initialize(ba, "Stepper");
        activity.setContentView(st.getObject());
        PanelWrapper[] bodies = new PanelWrapper[3];
        for (int i = 0; i < 3; i++) {
            bodies[i] = new PanelWrapper();
            bodies[i].Initialize(ba, "");
            // Each body panel is wrapped twice, first in a body holder and then in its step row.
            // That is why two getParent calls reach the step view.
            st.AddLayoutList(bodies[i], "Step " + i);
        }
        // Show paints each step header in the given colour and opens the first step. Step numbers
        // are 1-based, so step 2 shows "3".
        st.Show(Color.BLUE, new ColorDrawable(Color.WHITE));
        idle();
        View step2 = (View) bodies[2].getObject().getParent().getParent();
        assertEquals("3", text(step2, R.id.count));
        assertEquals("Step 2", text(step2, R.id.title));
        assertEquals(Color.BLUE, ((GradientDrawable) step2.findViewById(R.id.step_title).getBackground()).getColor().getDefaultColor());
        assertEquals(View.VISIBLE, body(bodies[0]).getVisibility());
        assertEquals(View.GONE, body(bodies[1]).getVisibility());

        // a step after the last completed one does not open
        step2.findViewById(R.id.title).performClick();
        assertEquals(0, st.getCurrentStep());

        // Closes step 0 and opens step 1, and success advances to 1. idleFor lets a second of
        // looper time run, so the animations and posted work finish before the visibility checks.
        st.CollapseAndContinue(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, body(bodies[0]).getVisibility());
        assertEquals(View.VISIBLE, body(bodies[1]).getVisibility());
        assertEquals(1, st.getSuccessStep());
        View step0 = (View) bodies[0].getObject().getParent().getParent();
        // A completed step loses its count view, and an ImageButton takes the first place in its
        // header.
        assertNull(step0.findViewById(R.id.count));
        assertTrue(((android.view.ViewGroup) step0.findViewById(R.id.step_title)).getChildAt(0) instanceof ImageButton);

        // a completed step opens again
        step0.findViewById(R.id.title).performClick();
        // A completed step can be reopened: it becomes current again and closes step 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, st.getCurrentStep());
        assertEquals(View.VISIBLE, body(bodies[0]).getVisibility());
        assertEquals(View.GONE, body(bodies[1]).getVisibility());
    }

    private static View body(PanelWrapper p) {
        // A step's body holder is the panel's direct parent, and its visibility is what opens or
        // closes the step.
        return (View) p.getObject().getParent();
    }

    @Test
    public void stepperRightToLeft() {
        Mellalix_VerticalStepper st = new Mellalix_VerticalStepper();
        st.Initialize(ba, "Stepper");
        // The direction is set before the view is mounted and before any step is added.
        st.setLayoutDirection(Mellalix_VerticalStepper.LAYOUT_DIRECTION_RTL);
        activity.setContentView(st.getObject());
        PanelWrapper p = new PanelWrapper();
        p.Initialize(ba, "");
        st.AddLayoutList(p, "One");
        idle();
        View step = (View) p.getObject().getParent().getParent();
        // In right-to-left the step header badge lies to the right of the title text.
        assertTrue(step.findViewById(R.id.step_title).getLeft() > step.findViewById(R.id.title).getLeft());
        assertEquals("1", text(step, R.id.count));
    }

    @Test
    public void toolbarMenuRaisesMenuItemClick() {
        Mellalix_Toolbar tb = new Mellalix_Toolbar();
        tb.Initialize(ba, "Toolbar");
        tb.SetTheme(tb.THEME_DARK, Mellalix_Toolbar.LAYOUT_DIRECTION_LTR);
        activity.setContentView(tb.getObject());
        // Makes the toolbar the activity's action bar, so the later setTitle shows up through
        // getSupportActionBar.
        tb.SetSupportActionBar();
        tb.setTitle("Home");
        idle();
        Hi_Menu menu = tb.getMenu();
        // The arguments are group, item id, title and icon. The events report item ids, so
        // performing 3 and then 10 gives "menu 3" and then "menu 10", whatever order the items
        // were added in.
        menu.Add2(0, 10, "New", null).SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_ALWAYS);
        menu.Add2(1, 3, "Share", new ColorDrawable(Color.GRAY)).SetShowAsAction(Hi_Menu.SHOW_AS_ACTION_NEVER);
        idle();
        assertEquals("Home", activity.getSupportActionBar().getTitle());
        assertEquals(2, tb.getObject().getMenu().size());

        // Both items are reachable through the menu, whether shown on the bar or only in the
        // overflow.
        tb.getObject().getMenu().performIdentifierAction(3, 0);
        tb.getObject().getMenu().performIdentifierAction(10, 0);
        idle();
        assertEquals(List.of("menu 3", "menu 10"), events);
    }

    @Test
    public void rightToLeftToolbarKeepsSearchTextReadable() {
        Mellalix_Toolbar tb = new Mellalix_Toolbar();
        tb.Initialize(ba, "Toolbar");
        tb.SetTheme(tb.THEME_LIGHT, Mellalix_Toolbar.LAYOUT_DIRECTION_RTL);
        // The right-to-left theme builds an RtlToolbar mirrored by a 180° Y rotation and gives it
        // the platform popup theme.
        assertTrue(tb.getObject() instanceof RtlToolbar);
        assertEquals(android.R.style.Theme_Material_Light_DarkActionBar, tb.getObject().getPopupTheme());
        assertEquals(180f, tb.getObject().getRotationY(), 0);
        SearchView search = new SearchView(tb.getObject().getContext());
        tb.getObject().addView(search);
        // The search view itself is not rotated, but its text field is turned a further 180°,
        // which cancels the toolbar's flip so the text reads normally.
        assertEquals(0f, search.getRotationY(), 0);
        assertEquals(180f, search.findViewById(androidx.appcompat.R.id.search_src_text).getRotationY(), 0);
    }

    @Test
    public void tabsRaiseSelectionEvents() {
        Mellalix_TabLayout tabs = new Mellalix_TabLayout();
        tabs.Initialize(ba, "Tabs");
        activity.setContentView(tabs.getObject());
        tabs.AddTab(tabs.getNewTab());
        tabs.AddTab(tabs.getNewTab());
        assertEquals(2, tabs.getTabCount());
        // Adding the first tab selects it (selected 0). Selecting tab 1 gives unselected 0 then
        // selected 1, and selecting it again gives reselected 1.
        tabs.GetTabAt(1).getObject().select();
        tabs.GetTabAt(1).getObject().select();
        assertEquals(List.of("selected 0", "unselected 0", "selected 1", "reselected 1"), events);
    }

    @Test
    public void bottomNavigationSelectsAndShowsBadges() {
        Mellalix_BottomNavigationView nav = new Mellalix_BottomNavigationView();
        nav.Initialize(ba, "Nav");
        activity.setContentView(nav.getObject());
        nav.getMenu().Add2(0, 1, "Home", new ColorDrawable(Color.GRAY));
        nav.getMenu().Add2(0, 2, "New", new ColorDrawable(Color.GRAY));
        idle();
        assertEquals(2, nav.getNumberOfViews());
        // Item view 1 holds the item with id 2, and the nav event carries that id rather than the
        // index.
        nav.GetItemView(1).getObject().performClick();
        assertEquals(List.of("nav 2"), events);
        assertEquals(2, nav.getSelectedItemId());

        Hi_BadgeDrawable badge = nav.GetOrCreateBadge(2);
        badge.setNumber(5);
        assertEquals(5, nav.GetBadge(2).getNumber());
        // An item without a badge gives an uninitialised wrapper rather than null, and RemoveBadge
        // brings an item back to that state.
        assertFalse(nav.GetBadge(1).IsInitialized());
        nav.RemoveBadge(2);
        assertFalse(nav.GetBadge(2).IsInitialized());
        // Passing false here switches the view to unlabelled mode.
        nav.setLabelVisibilityMode(false);
        assertEquals(com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED, nav.getObject().getLabelVisibilityMode());
    }

    @Test
    public void cardRaisesClicksFromItsPanel() {
        Mellalix_CardView card = new Mellalix_CardView();
        card.Initialize(ba, "Card");
        activity.setContentView(card.getObject());
        card.setRadius(12);
        card.setBackgroundColor(Color.RED);
        assertEquals(Color.RED, card.getObject().getCardBackgroundColor().getDefaultColor());
        assertEquals(12f, card.getRadius(), 0);
        // The card's inner panel is its direct child, and clicks on that panel are raised as the
        // card's click and longclick events.
        assertTrue(card.getPanel().getObject().getParent() == card.getObject());
        card.getPanel().getObject().performClick();
        card.getPanel().getObject().performLongClick();
        assertEquals(List.of("card click", "card longclick"), events);
    }

    @Test
    public void searchViewRaisesQueryEvents() {
        Mellalix_SearchView search = new Mellalix_SearchView();
        search.Initialize(ba, "Search");
        activity.setContentView(search.getObject());
        // setQuery raises querytextchange with the new text, and Submit raises querytextsubmit
        // with the same query.
        search.setQuery("goal");
        search.Submit();
        idle();
        assertEquals(List.of("change goal", "submit goal"), events);
        assertEquals("goal", search.getQuery());
    }
}
