package com.lannenix.juventus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class newpicTest {
	/**
	 * The grid shows 6 (main_array_count) distinct pictures of 1 to 8 (GetItemnew); it is reopened
	 * until the highest is among them, which opens the viewer on its own page 8. Back from the viewer
	 * returns to newpic, the toolbar's close action and back both return to home.
	 */
	@Test
	public void grid() throws Exception {
		AppHost app = imageviewerTest.app(true);
		int[] pictures = new int[9];
		for (int i = 0; i < pictures.length; i++)
			pictures[i] = imageviewerTest.colour("new/" + i + ".jpg");
		int top = -1;
		for (int tries = 0; top < 0 && tries < 20; tries++) {
			if (tries > 0)
				close(app);
			RecyclerView grid = imageviewerTest.newpic(app);
			assertEquals(6, grid.getChildCount());
			Set<Integer> shown = new HashSet<>();
			for (int cell = 0; cell < 6; cell++) {
				int n = 1, c = imageviewerTest.colour(app.find(grid.getChildAt(cell), ImageView.class, v -> true));
				while (n < 9 && pictures[n] != c)
					n++;
				assertTrue("cell " + cell + " shows no picture of 1 to 8", n < 9);
				assertTrue(shown.add(n));
				if (n == 8)
					top = cell;
			}
		}
		imageviewerTest.open(app, top, imageviewernew.class);
		assertEquals(8, app.view(ViewPager.class, p -> true).getCurrentItem());
		app.key(KeyEvent.KEYCODE_BACK);
		assertTrue(app.current() instanceof newpic);
		close(app);
		imageviewerTest.newpic(app);
		app.key(KeyEvent.KEYCODE_BACK);
		assertTrue(app.current() instanceof home);
	}

	/** The toolbar's close action (id 0) taps back to home. */
	static void close(AppHost app) throws Exception {
		app.view(TextView.class, v -> Integer.valueOf(0).equals(v.getTag())).performClick();
		app.run(500);
		assertTrue(app.current() instanceof home);
	}
}
