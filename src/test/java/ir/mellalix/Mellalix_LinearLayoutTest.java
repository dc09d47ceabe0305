package ir.mellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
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
}
