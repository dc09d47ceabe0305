/*
 * Fills an AHPageContainerFixed with pages and shows them through AhViewPagerFixed, which
 * Initialize2 binds to the container under the "vp" event prefix. The pager attaches page views
 * around the current page rather than all of them. The tests therefore check page parents, the
 * current page and the child count only after running the main looper.
 */
package ir.lorlaren.material.x.others.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture viewers' pager: a container of pages shown by AhViewPagerFixed. */
@RunWith(RobolectricTestRunner.class)
public class AhViewPagerFixedTest {
    Activity activity;
    BA ba;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        ba = new BA(activity, null, null, "com.lannenix.juventus", "module");
    }

    @Test
    public void pagerShowsPagesAndMovesBetweenThem() {
        AHPageContainerFixed pc = new AHPageContainerFixed();
        pc.Initialize(ba);
        View[] pages = new View[3];
        for (int i = 0; i < 3; i++) {
            pages[i] = new TextView(activity);
            // Each TextView is added as a page with an empty title.
            pc.AddPage(pages[i], "");
        }
        AhViewPagerFixed vp = new AhViewPagerFixed();
        vp.Initialize2(ba, pc, "vp");
        activity.setContentView(vp.getObject());
        vp.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, vp.getCurrentPage());
        // With page 1 current, both page 1 and its neighbour, page 2, are attached to the pager.
        assertSame(vp.getObject(), pages[1].getParent());
        assertSame(vp.getObject(), pages[2].getParent());

        vp.setCurrentPage(2);
        // idleFor gives the move to page 2 a second of looper time, so the page change completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, vp.getCurrentPage());
    }

    @Test
    public void emptyContainer() {
        AHPageContainerFixed pc = new AHPageContainerFixed();
        pc.Initialize(ba);
        AhViewPagerFixed vp = new AhViewPagerFixed();
        vp.Initialize2(ba, pc, "vp");
        activity.setContentView(vp.getObject());
        // With no pages, a request for page 1 leaves the current page at 0 and attaches nothing.
        vp.setCurrentPage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, vp.getCurrentPage());
        assertEquals(0, vp.getObject().getChildCount());
    }
}
