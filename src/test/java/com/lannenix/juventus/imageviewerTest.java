package com.lannenix.juventus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.github.clans.fab.FloatingActionMenu;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The viewers' jobs, driven through the app on the backend stand-in; newpic's viewer uses {@link #use}. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class imageviewerTest {
	/** The colour in the middle of the picture an image view shows (0 while none is loaded). */
	static int colour(ImageView v) {
		if (v == null || !(v.getDrawable() instanceof BitmapDrawable))
			return 0;
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/** The colour of a picture the backend stand-in serves. */
	static int colour(String picture) throws Exception {
		return colour(new File("stubs/backend/pics/" + picture));
	}

	static int colour(File jpeg) throws Exception {
		byte[] b = Files.readAllBytes(jpeg.toPath());
		return BitmapFactory.decodeByteArray(b, 0, b.length).getPixel(32, 32);
	}

	/** The page the pager shows. */
	static ImageView page(ViewPager vp) {
		for (int i = 0; i < vp.getChildCount(); i++)
			if (vp.getChildAt(i).getLeft() == vp.getScrollX())
				return (ImageView) vp.getChildAt(i);
		return null;
	}

	static AppHost app(boolean grant) throws Exception {
		AppHost.startBackend();
		AppHost app = new AppHost();
		app.grantPermissions = grant;
		app.launch();
		assertTrue(app.runUntil(15000, () -> app.current() instanceof home));
		app.run(2000);
		if (!grant) // home asks for the storage permission too: its explanation is cancelled
			((android.app.AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		return app;
	}

	/** The view of that class once the activity shows it. */
	static <T extends View> T await(AppHost app, Class<?> activity, Class<T> view) throws Exception {
		assertTrue(app.runUntil(5000, () -> activity.isInstance(app.current()) && app.view(view, v -> true) != null));
		return app.view(view, v -> true);
	}

	/** newpic opened from home's toolbar, its grid cells all showing their pictures. */
	static RecyclerView newpic(AppHost app) throws Exception {
		app.view(androidx.appcompat.widget.Toolbar.class, t -> true).getMenu().performIdentifierAction(10, 0);
		RecyclerView grid = await(app, newpic.class, RecyclerView.class);
		app.runUntil(5000, () -> {
			for (int i = 0; i < grid.getChildCount(); i++)
				if (colour(app.find(grid.getChildAt(i), ImageView.class, v -> true)) == 0)
					return false;
			return grid.getChildCount() > 0;
		});
		return grid;
	}

	/** A grid cell tapped: the viewer shows its picture. */
	static void open(AppHost app, int cell, Class<?> viewer) throws Exception {
		View v = app.view(RecyclerView.class, r -> true).getChildAt(cell);
		ImageView image = app.find(v, ImageView.class, i -> true);
		assertTrue(app.runUntil(5000, () -> colour(image) != 0));
		int shown = colour(image);
		v.performClick();
		ViewPager vp = await(app, viewer, ViewPager.class);
		assertTrue(app.runUntil(3000, () -> colour(page(vp)) == shown));
	}

	static String s(String key) throws Exception {
		return utils._getstring(null, key);
	}

	static void tap(View v, AppHost app) throws Exception {
		v.performClick();
		app.run(1500);
	}

	/**
	 * The viewer, pictures[i] the backend file of list entry i: it opens on the page of the picture it
	 * shows and pages, its menu opens and closes; save with the storage permission denied explains and
	 * shows the instructions, granted it writes the JPEG `saved` + page, has it scanned and says so; set
	 * (SDK 29 and up) and share send that file through the FileProvider; back returns to `back`.
	 */
	static void use(AppHost app, String[] pictures, String saved, Class<?> back) throws Exception {
		ViewPager vp = app.view(ViewPager.class, p -> true);
		int page = 0;
		while (colour(pictures[page]) != colour(page(vp)))
			page++;
		assertEquals(page, vp.getCurrentItem());
		assertEquals(pictures.length, vp.getAdapter().getCount());
		int before = colour(pictures[page - 1]);
		vp.setCurrentItem(page - 1, false);
		assertTrue(app.runUntil(3000, () -> colour(page(vp)) == before));
		vp.setCurrentItem(page, false);
		app.run(500);

		FloatingActionMenu menu = app.view(FloatingActionMenu.class, m -> true);
		java.lang.reflect.Field f = FloatingActionMenu.class.getDeclaredField("mMenuButton");
		f.setAccessible(true);
		View button = (View) f.get(menu);
		tap(button, app);
		assertTrue(menu.isOpened());
		tap(button, app);
		assertTrue(!menu.isOpened());
		tap(button, app);
		// Clans' menu puts the buttons added after the first two at its start: save, set, share
		View save = menu.getChildAt(0), set = menu.getChildAt(1), share = menu.getChildAt(2);

		tap(save, app);
		assertTrue(app.screen(), app.screen().endsWith("|| dialog: | " + s("error_access") + " | " + s("access_storage") + " | " + s("cancel") + " | " + s("allow_access")));
		((android.app.AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.run(500);
		assertTrue(app.screen(), app.screen().endsWith(s("allow_access") + " | " + s("allow_matn") + "\n\n" + s("allow_path") + " | " + s("ok")));
		app.key(KeyEvent.KEYCODE_BACK);

		app.grantPermissions = true;
		tap(save, app);
		File file = new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), saved + page + ".jpg");
		assertEquals(colour(pictures[page]), colour(file));
		assertEquals(s("download"), ShadowToast.getTextOfLatestToast());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", sent.get(sent.size() - 1).getAction());
		assertEquals(Uri.fromFile(file), sent.get(sent.size() - 1).getData());
		byte[] jpeg = Files.readAllBytes(file.toPath());

		tap(set, app);
		Intent chooser = app.external.get(app.external.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals(uri(file), attach.getData());

		tap(share, app);
		Intent send = app.external.get(app.external.size() - 1);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.lannenix.juventus", send.getStringExtra(Intent.EXTRA_TEXT));
		File copy = new File(starter._dir, file.getName());
		assertEquals(uri(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertArrayEquals(jpeg, Files.readAllBytes(copy.toPath()));

		app.key(KeyEvent.KEYCODE_BACK);
		assertTrue(back.isInstance(app.current()));
	}

	/** A viewer's resumes roll the rewarded ad's chance: 1, 2 and 3 (which loads it) all come up. */
	static void rollsRewardedAd(java.util.concurrent.Callable<Integer> resume) throws Exception {
		java.util.Set<Integer> rolls = new java.util.TreeSet<>();
		for (int i = 0; i < 60; i++)
			rolls.add(resume.call());
		assertEquals("[1, 2, 3]", rolls.toString());
	}

	/** What the FileProvider hands out for a file. */
	static Uri uri(File file) {
		return androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.lannenix.juventus.provider", file);
	}

	@Test
	public void fromHome() throws Exception {
		AppHost app = app(false);
		open(app, 2, imageviewer.class);
		rollsRewardedAd(() -> {
			imageviewer._activity_resume();
			return imageviewer._rnd_rewardedad;
		});
		String[] pictures = new String[home._itemlist.getSize()];
		for (int i = 0; i < pictures.length; i++)
			pictures[i] = (i + 1) + ".jpg";
		use(app, pictures, "JuventusWallpaper20220117", home.class);
	}
}
