/*
 * Exercises home's features through AppHost against the local backend: the picture grid and
 * opening the viewer, each toolbar item's outgoing intent or screen, the language popup that
 * restarts home, the rate panel that the back key may show, the VPN notice and rate dialogs under
 * a Tehran time zone, and the storage-permission explanation. Most tests begin with start(), which
 * waits until home is current with its dialog panel initialized and then lets a second pass.
 * Helpers fire menu ids, press dialog buttons, and read the dialog's message or the last intent
 * AppHost recorded as sent out. The default time zone and locale are captured per test instance
 * and restored afterwards, because tests change them.
 */
package com.lannenix.juventus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** home's jobs, driven through the app on the backend stand-in (config: 13 pictures, links, vpn off). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class homeTest {
	/**
	 * The store listing URL that the share item, the rate panel and the Iranian flow all expect.
	 */
	static final String PLAY = "https://play.google.com/store/apps/details?id=com.lannenix.juventus";
	AppHost app;
	final TimeZone zone = TimeZone.getDefault();
	final Locale locale = Locale.getDefault();

	@Before
	public void backend() throws Exception {
		// Every test launches the app, so the backend is started before each one.
		AppHost.startBackend();
	}

	@After
	public void restore() {
		TimeZone.setDefault(zone);
		Locale.setDefault(locale);
	}

	home start() throws Exception {
		app = new AppHost().launch();
		// The rate tests use the dialog panel, so start waits for it to be initialized; the extra
		// second lets pending start-up work run.
		assertTrue(app.runUntil(15000, () -> app.current() instanceof home && home.mostCurrent._dialogpanel.IsInitialized()));
		app.run(1000);
		return (home) app.current();
	}

	Toolbar toolbar() {
		return home.mostCurrent._toolbar.getObject();
	}

	void menu(int id) throws Exception {
		// performIdentifierAction returns true only when an item with that id performed its
		// action.
		assertTrue(toolbar().getMenu().performIdentifierAction(id, 0));
		app.run(500);
	}

	void press(int button) throws Exception {
		app.dialog().findViewById(button).performClick();
		app.run(500);
	}

	String message() {
		return ((TextView) app.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	String s(String key) throws Exception {
		return utils._getstring(null, key);
	}

	Intent lastExternal() {
		// Fails with an index error if nothing has been sent out yet.
		return app.external.get(app.external.size() - 1);
	}

	View find(View root, String text) {
		return app.find(root, TextView.class, t -> t.getText().toString().equals(text));
	}

	@Test
	public void gridShowsThePicturesAndOpensTheViewer() throws Exception {
		start();
		assertNull(app.dialog()); // storage permission granted: no message box
		// the house banner under the grid: the picture configured as banner_addressEN
		assertTrue(app.runUntil(5000, () -> home.mostCurrent._imageview.getObject().getDrawable() != null));
		List<Object> expected = new ArrayList<>();
		// The list must hold one URL per picture, built from the configured linkpics, for pictures
		// 1 to 12 in order.
		for (int i = 1; i <= 12; i++)
			expected.add("https://config-host.example/pics/" + i + ".jpg");
		assertEquals(expected, home._itemlist.getObject());
		RecyclerView grid = home.mostCurrent._wallpaper.getObject();
		assertEquals(12, grid.getAdapter().getItemCount());
		// Tapping position 4 must open the viewer on page 4, so grid positions map to viewer pages
		// unchanged.
		grid.findViewHolderForAdapterPosition(4).itemView.performClick();
		app.run(1000);
		assertTrue(app.current() instanceof imageviewer);
		assertEquals(4, imageviewer.mostCurrent._vp.getCurrentPage());
	}

	@Test
	public void menuOpensTheLinksAndScreens() throws Exception {
		start();
		menu(1);
		assertEquals("market://details?id=com.lannenix.juventus", lastExternal().getDataString());
		menu(3);
		assertEquals(Intent.ACTION_CHOOSER, lastExternal().getAction());
		assertEquals(PLAY, lastExternal().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
		menu(4);
		assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", lastExternal().getDataString());
		menu(5);
		assertEquals("tg://resolve?domain=sample_admin", lastExternal().getDataString());
		menu(6);
		assertEquals("tg://resolve?domain=sample_channel", lastExternal().getDataString());
		menu(7);
		assertEquals("instagram://user?username=sample.dev", lastExternal().getDataString());
		// a phone without Telegram and Instagram: no app takes those intents
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checking on, an intent that no app resolves fails to start, so home shows
		// its message box instead; each box is dismissed with the positive button.
		for (int id : new int[] { 5, 6, 7 }) {
			menu(id);
			assertTrue(message(), message().contains("\u0646\u0635\u0628 \u0646\u06cc\u0633\u062a"));
			press(android.R.id.button1);
			assertNull(app.dialog());
		}
		// Checking is turned off again so later intents are recorded as before.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		menu(9);
		assertEquals(s("affiliated"), message());
		press(android.R.id.button1);
		menu(8);
		assertTrue(app.current() instanceof privacyactivity);
		assertTrue(app.screen(), app.screen().contains(s("privacy_text")));
		// Back leaves the privacy screen, so item 10 is fired from home.
		app.key(KeyEvent.KEYCODE_BACK);
		app.run(500);
		menu(10);
		assertTrue(app.current() instanceof newpic);
	}

	/** The popup window on top (the language menu). */
	static View popup() throws Exception {
		// Reads WindowManagerGlobal's private mViews list of window root views by reflection; the
		// last one added is the popup that just opened.
		Object wm = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
		java.lang.reflect.Field f = wm.getClass().getDeclaredField("mViews");
		f.setAccessible(true);
		List<?> roots = (List<?>) f.get(wm);
		return (View) roots.get(roots.size() - 1);
	}

	@Test
	public void languageChoiceRestartsHomeInThatLanguage() throws Exception {
		home first = start();
		// Resolves the language label under the fa locale, and asserts it differs now so the final
		// equality proves the restart changed the language.
		Configuration c = new Configuration(first.getResources().getConfiguration());
		c.setLocale(new Locale("fa"));
		String fa = first.createConfigurationContext(c).getString(R.string.language);
		assertFalse(fa.equals(toolbar().getMenu().findItem(0).getTitle().toString()));
		menu(0);
		assertTrue(find(popup(), "English") != null && find(popup(), "Arabic") != null);
		View v = find(popup(), "Persian");
		// Climbs to the row that is a direct child of the list, because performItemClick needs
		// that row and its position.
		while (!(v.getParent() instanceof android.widget.AbsListView))
			v = (View) v.getParent();
		android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
		list.performItemClick(v, list.getPositionForView(v), 0);
		// A restart shows as a different home instance from the first.
		assertTrue(app.runUntil(5000, () -> app.current() != first && home.mostCurrent._dialogpanel.IsInitialized()));
		app.run(500);
		assertEquals("fa", starter._sp.GetString("Locale", ""));
		assertEquals(fa, toolbar().getMenu().findItem(0).getTitle().toString());
	}

	/**
	 * The last number from 1 to 4 that the app logged under the B4A tag after a back press, or 0
	 * if none was logged; above 2 means the rate panel should show.
	 */
	int chance;

	/** Presses back on home until the rate panel shows, starting the app again whenever it ended. */
	java.util.Set<Integer> backUntilRatePanel() throws Exception {
		java.util.Set<Integer> seen = new java.util.TreeSet<>();
		// Capped at 40 presses. Each press clears the log and reads the first single-digit line. A
		// chance of 1 or 2 (or none) must end the app, so the next round starts it again.
		for (int n = 0; n < 40; n++) {
			if (app == null || app.current() == null)
				start();
			ShadowLog.clear();
			chance = 0;
			app.key(KeyEvent.KEYCODE_BACK);
			app.run(600);
			for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
				if (l.msg.matches("[1-4]")) {
					seen.add(Integer.parseInt(l.msg));
					chance = Integer.parseInt(l.msg);
					break;
				}
			if (chance > 2) {
				assertTrue(home.mostCurrent._dialogpanel.getVisible());
				return seen;
			}
			assertNull(app.screen(), app.current());
		}
		throw new AssertionError("no rate panel in 40 presses");
	}

	@Test
	public void backKeyShowsTheRatePanelOrExits() throws Exception {
		java.util.Set<Integer> seen = new java.util.TreeSet<>();
		// Repeats until both exiting rolls, 1 and 2, have been seen. Each round ends with a back
		// press that must hide the visible panel and stay on home.
		for (int n = 0; n < 40 && !(seen.contains(1) && seen.contains(2)); n++) {
			seen.addAll(backUntilRatePanel());
			app.key(KeyEvent.KEYCODE_BACK);
			app.run(600);
			assertTrue(app.current() instanceof home);
			assertFalse(home.mostCurrent._dialogpanel.getVisible());
		}
		assertTrue(seen.toString(), seen.contains(1) && seen.contains(2));
		// the panel's buttons: submit opens the store page, cancel exits
		backUntilRatePanel();
		// The comment button opens the store listing, while exit finishes home and leaves no
		// current activity.
		find(home.mostCurrent._dialogpanel.getObject(), s("comment")).performClick();
		app.run(1000);
		assertEquals(PLAY, lastExternal().getDataString());
		backUntilRatePanel();
		find(home.mostCurrent._dialogpanel.getObject(), s("exit")).performClick();
		app.run(500);
		assertNull(app.current());
	}

	@Test
	public void iranianUserGetsTheVpnNoticeAndTheRateDialogs() throws Exception {
		// The time zone is set before start so home sees it; restore puts back the default.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
		start();
		// Setting vpn after start makes item 10 show the VPN notice and stay on home instead of
		// opening newpic.
		starter._sp.SaveBoolean("vpn", true);
		menu(10);
		assertTrue(app.current() instanceof home);
		assertTrue(message(), message().startsWith(s("vpn")));
		press(android.R.id.button1);
		backUntilRatePanel();
		find(home.mostCurrent._dialogpanel.getObject(), s("comment")).performClick();
		app.run(1000);
		// Under this time zone, the comment button leads to a yes/no dialog. Yes leads to
		// positive_matn and then the store; no (button2) leads to negative_matn and then a mail
		// chooser.
		assertEquals(s("dialog_matn"), message());
		press(android.R.id.button1);
		assertEquals(s("positive_matn"), message());
		press(android.R.id.button1);
		assertEquals(PLAY, lastExternal().getDataString());
		backUntilRatePanel();
		find(home.mostCurrent._dialogpanel.getObject(), s("comment")).performClick();
		app.run(1000);
		press(android.R.id.button2);
		assertEquals(s("negative_matn"), message());
		press(android.R.id.button1);
		// The chooser carries the mail intent in EXTRA_INTENT.
		Intent mail = lastExternal().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:feedback@mail.example", mail.getDataString());
	}

	@Test
	public void storagePermissionDeniedShowsTheInstructions() throws Exception {
		app = new AppHost();
		// Set before launch so home's storage request is denied. Its explanation comes first, and
		// its positive button leads to the instructions.
		app.grantPermissions = false;
		app.launch();
		assertTrue(app.runUntil(15000, () -> app.current() instanceof home && app.dialog() != null));
		assertEquals(s("access_storage"), message());
		press(android.R.id.button1);
		assertTrue(message(), message().contains(s("allow_matn")));
	}
}
