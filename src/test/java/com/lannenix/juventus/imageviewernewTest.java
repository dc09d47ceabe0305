/*
 * Runs the viewer checks from imageviewerTest.use against imageviewernew opened from newpic:
 * launch with storage denied, open newpic's first cell, check the rewarded-ad rolls, then page,
 * menu, save, set, share and back.
 */
package com.lannenix.juventus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class imageviewernewTest {
	/** newpic's viewer does what home's does (imageviewerTest.use), on newpic's pictures 0 to 8. */
	@Test
	public void fromNewpic() throws Exception {
		AppHost app = imageviewerTest.app(false);
		imageviewerTest.newpic(app);
		imageviewerTest.open(app, 0, imageviewernew.class);
		imageviewerTest.rollsRewardedAd(() -> {
			imageviewernew._activity_resume();
			return imageviewernew._rnd_rewardedad;
		});
		// Nine entries in page order; use finds the open page by matching these files' colours.
		String[] pictures = new String[9];
		for (int i = 0; i < pictures.length; i++)
			pictures[i] = "new/" + i + ".jpg";
		imageviewerTest.use(app, pictures, "JuventusNewWallpaper20220117", newpic.class);
	}
}
