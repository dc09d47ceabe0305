/*
 * Drives app start-up end to end through AppHost. Online under the ar qualifier, it checks the
 * splash text, the arrival at home, the stored config and locale, and that the grid's first cell
 * paints the backend's 1.jpg. Offline, it checks the retry screen and that Retry reaches home once
 * a network and the backend are back. A third test feeds the starter a crafted config reply
 * through the Volley event to check how each key is stored. All three read static app state
 * (starter._sp, starter.processBA), so each sets the backend up or down and launches its own host
 * first.
 */
package com.lannenix.juventus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The start: splash, the starter's remote config, home's grid of pictures from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
	@Test
	@Config(qualifiers = "ar")
	public void launchOnlineReachesHomeWithConfigAndLocale() throws Exception {
		// The backend is up before launch so that the config reply the later asserts check can
		// arrive.
		AppHost.startBackend();
		AppHost host = new AppHost().launch();
		// The ar qualifier selects the app's Arabic strings, so the splash must show its Arabic
		// text within 400 ms.
		assertTrue(host.runUntil(400, () -> host.screen().equals("main: جارٍ التحضير… | MADE BY NORTHWIND")));
		assertTrue(host.runUntil(1000, () -> host.current() instanceof home));
		// the config arrived, the device language (ar) is saved and the app's resources speak it
		assertEquals("https://config-host.example/pics/", starter._sp.GetString("linkpics", ""));
		assertEquals("ar", starter._sp.GetString("Locale", "Null"));
		assertEquals("إعادة المحاولة", utils._getstring(starter.processBA, "retry"));
		// home's grid: GetItemCount 13 gives pictures 1..12, the first cell shows 1.jpg of the stand-in
		assertTrue(host.runUntil(1000, () -> host.view(RecyclerView.class, r -> true) != null));
		RecyclerView grid = host.view(RecyclerView.class, r -> true);
		assertEquals(12, grid.getAdapter().getItemCount());
		// The reference colour is pixel (32, 32) of the source JPEG. The cell scales the picture,
		// so it is compared loosely with near rather than for equality.
		int expected = BitmapFactory.decodeStream(new FileInputStream("stubs/backend/pics/1.jpg")).getPixel(32, 32);
		assertTrue(host.runUntil(3000, () -> {
			ImageView cell = host.find(grid.getChildAt(0), ImageView.class, i -> true);
			// Draws the cell into an offscreen ARGB_8888 bitmap; with NATIVE graphics mode this
			// gives real pixels to sample.
			Bitmap b = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
			cell.draw(new Canvas(b));
			return near(expected, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
		}));
	}

	@Test
	public void launchOfflineShowsRetryAndRetryReachesHome() throws Exception {
		// A stopped backend and a null active network together make start-up see no connection.
		AppHost.stopBackend();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		AppHost host = new AppHost().launch();
		host.run(2000);
		String screen = host.screen();
		assertTrue(screen, screen.startsWith("main: No internet connection") && screen.contains("Retry"));
		// The splash's progress text must not show alongside the retry screen.
		assertFalse(screen.contains("Preparing"));
		// Both a connected Wi-Fi network and the backend are restored before Retry is tapped, so
		// the retry can fetch the config and move on.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		AppHost.startBackend();
		host.view(Button.class, b -> b.getText().toString().equals("Retry")).performClick();
		assertTrue(host.runUntil(3000, () -> host.current() instanceof home));
		assertEquals("https://config-host.example/pics/", starter._sp.GetString("linkpics", ""));
	}

	@Test
	public void configReplyKeysStoredAsTheStarterMapsThem() throws Exception {
		AppHost.startBackend();
		AppHost host = new AppHost().launch();
		// Waits until the starter's BA exists and the first config is stored, so the crafted reply
		// overwrites it rather than being overwritten.
		assertTrue(host.runUntil(2000, () -> starter.processBA != null && starter._sp.GetString("linkpics", "").length() > 0));
		// the stand-in's reply with other values, raised as the Volley wrapper raises it
		Properties configs = new Properties();
		try (Reader in = new FileReader("stubs/backend/remote.properties")) {
			configs.load(in);
		}
		// Starts from the JSON stored under the package name and overrides the values: an empty
		// showad, vpn true, Show_AppopenAds false, and a new linkpics and GetItemCount.
		JSONObject reply = new JSONObject(configs.getProperty("com.lannenix.juventus")).put("showad", "").put("vpn", true)
				.put("Show_AppopenAds", false).put("linkpics", "https://pics.example/").put("GetItemCount", "7");
		// Raises volley_onresponse on the Volley sender with the JSON text as its single argument,
		// the same path a real reply takes.
		starter.processBA.raiseEventFromDifferentThread("Volley", null, 0, "volley_onresponse", false,
				new Object[] { reply.toString() });
		host.run(100);
		// an empty boolean is stored as false, the others as sent; strings and counts as text
		assertFalse(starter._sp.GetBoolean("showad", true));
		assertTrue(starter._sp.GetBoolean("vpn", false));
		assertFalse(starter._sp.GetBoolean("Show_AppopenAds", true));
		assertEquals("https://pics.example/", starter._sp.GetString("linkpics", ""));
		assertEquals("7", starter._sp.GetString("GetItemCount", ""));
	}

	/**
	 * Sums the absolute differences of red (bits 16 to 23), green (8 to 15) and blue (0 to 7),
	 * ignoring alpha, and accepts a sum below 30. For example, 0xFF102030 against 0xFF122A30 gives
	 * 2 + 10 + 0 = 12, which is near.
	 */
	private static boolean near(int a, int b) {
		return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255))
				+ Math.abs((a & 255) - (b & 255)) < 30;
	}
}
