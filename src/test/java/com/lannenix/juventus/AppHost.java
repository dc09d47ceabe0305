package com.lannenix.juventus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host under Robolectric: it does what Android does on a phone and no more. It starts the
 * launcher activity, creates the services and activities the app starts (in the order Android would),
 * ends the ones the app finishes, runs the main looper, and prints the current activity and its
 * visible texts whenever they change. The start command (README) runs {@link #start()}; the app's
 * tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
	/** The last host made: its windows go with its process. */
	private static AppHost last;
	/** The activities, bottom first. */
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Intents that no activity of the app takes (share, store page, browser...): another app's. */
	public final List<Intent> external = new ArrayList<>();
	public final List<Service> services = new ArrayList<>();
	/** How the user answers the system's permission dialog. */
	public boolean grantPermissions = true;
	private final List<Object> answered = new ArrayList<>();
	private final long started = SystemClock.uptimeMillis();
	private String shown = "";

	/** The start command: mvn -q test -Dtest=AppHost [-Dapp.seconds=30] */
	@Test
	public void start() throws Exception {
		startBackend();
		AppHost host = new AppHost().launch();
		host.run(Long.getLong("app.seconds", 30) * 1000);
		new File("target").mkdirs();
		host.png(new File("target/app-screen.png"));
		System.out.println("screen saved to target/app-screen.png");
	}

	/**
	 * The backend stand-in on this machine (stubs/backend), once per JVM: test classes run in
	 * Robolectric sandboxes of their own (each with its own statics), so the server is kept in the
	 * JVM's system properties.
	 */
	public static void startBackend() throws Exception {
		if (System.getProperties().get("app.backend") == null)
			System.getProperties().put("app.backend", backend.Backend.start(443, Paths.get("stubs/backend")));
	}

	public static void stopBackend() {
		HttpsServer server = (HttpsServer) System.getProperties().remove("app.backend");
		if (server != null)
			server.stop(0);
	}

	/** A new process: the app's static state goes back to how the class loader left it. */
	public AppHost() throws Exception {
		// Frames come at the looper's own clock, as on a phone. Unpaused (Robolectric's default), each
		// frame request moves the clock on at once, so an endless animation (the splash's Lottie) runs
		// app time away inside one idle step, and screens like the splash are never seen.
		org.robolectric.shadows.ShadowChoreographer.setPaused(true);
		// The previous process's windows go with it, so that late answers to its requests (Glide's
		// pictures) lay out none of its views with this process's state.
		if (last != null)
			for (ActivityController<? extends Activity> c : last.stack)
				((ViewGroup) c.get().getWindow().getDecorView()).removeAllViews();
		last = this;
		for (Class<?> c : new Class<?>[] { main.class, home.class, newpic.class, imageviewer.class,
				imageviewernew.class, privacyactivity.class, starter.class }) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
		}
		set(main.class, "processGlobalsRun", false);
		set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "starterCreated", false);
		((List<?>) get(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "waitForLayouts")).clear();
		// the FileProvider's paths are the new process's folders
		((java.util.Map<?, ?>) get(androidx.core.content.FileProvider.class, "sCache")).clear();
	}

	private static Object get(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	public AppHost launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), main.class.getName());
		stack.add(Robolectric.buildActivity(main.class, intent).setup());
		return this;
	}

	/** Runs the app for ms of its own time, in steps of 50 ms, giving network threads real time too. */
	public AppHost run(long ms) throws InterruptedException {
		for (long t = 0; t < ms && !stack.isEmpty(); t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
			serve();
			String now = screen();
			if (!now.equals(shown))
				System.out.println("[" + (SystemClock.uptimeMillis() - started) / 1000.0 + " s] " + now);
			shown = now;
		}
		return this;
	}

	/** Runs until the condition holds or ms of app time have passed. */
	public boolean runUntil(long ms, java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (long t = 0; t < ms; t += 50) {
			if (condition.getAsBoolean())
				return true;
			run(50);
		}
		return condition.getAsBoolean();
	}

	/** The host's part: services and activities started, activities finished. */
	private void serve() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		Intent intent;
		while ((intent = app.getNextStartedService()) != null) {
			Class<? extends Service> cls = classOf(intent, Service.class);
			if (cls != null && services.stream().noneMatch(cls::isInstance))
				services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get());
			else if (cls != null)
				Robolectric.buildService(cls, intent); // a running service gets the command through the app
		}
		while ((intent = app.getNextStartedActivity()) != null) {
			Class<? extends Activity> cls = classOf(intent, Activity.class);
			if (cls == null) {
				external.add(intent);
				continue;
			}
			ActivityController<? extends Activity> top = top();
			if (top != null)
				top.pause();
			stack.add(Robolectric.buildActivity(cls, intent).setup());
			if (top != null && !top.get().isFinishing())
				top.stop();
			// its first frames (the first layout, where B4A builds the activity) before anyone looks
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
			ShadowActivity.PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
			if (r == null || answered.stream().anyMatch(a -> a == r))
				continue;
			answered.add(r);
			int[] results = new int[r.requestedPermissions.length];
			java.util.Arrays.fill(results, grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
			if (grantPermissions)
				shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
			c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
		}
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (!c.get().isFinishing())
				continue;
			boolean wasTop = c == top();
			stack.remove(i);
			if (wasTop)
				c.pause();
			c.stop().destroy();
			if (wasTop && top() != null)
				top().restart().resume();
		}
	}

	@SuppressWarnings("unchecked")
	private <T> Class<? extends T> classOf(Intent intent, Class<T> kind) {
		if (intent.getComponent() == null)
			return null;
		try {
			Class<?> c = Class.forName(intent.getComponent().getClassName());
			return kind.isAssignableFrom(c) ? (Class<? extends T>) c : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public ActivityController<? extends Activity> top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	public Activity current() {
		return stack.isEmpty() ? null : top().get();
	}

	/** The dialog on top, if one is showing. */
	public Dialog dialog() {
		List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
		for (int i = shownDialogs.size() - 1; i >= 0; i--)
			if (shownDialogs.get(i).isShowing())
				return shownDialogs.get(i);
		return null;
	}

	/** The current activity's name and the texts a user sees, a dialog's after the activity's. */
	public String screen() {
		if (current() == null)
			return "(no activity: the app has ended)";
		List<String> texts = new ArrayList<>();
		texts(current().getWindow().getDecorView(), texts);
		Dialog d = dialog();
		if (d != null) {
			texts.add("|| dialog:");
			texts(d.getWindow().getDecorView(), texts);
		}
		return current().getClass().getSimpleName() + ": " + String.join(" | ", texts);
	}

	public static void texts(View v, List<String> out) {
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	/** The first view of the class under root (the current window if null) that matches. */
	public <T extends View> T find(View root, Class<T> c, java.util.function.Predicate<T> p) {
		View v = root == null ? current().getWindow().getDecorView() : root;
		if (c.isInstance(v) && p.test(c.cast(v)))
			return c.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), c, p);
			if (t != null)
				return t;
		}
		return null;
	}

	public <T extends View> T view(Class<T> c, java.util.function.Predicate<T> p) {
		return find(null, c, p);
	}

	/** A key pressed and released on the current activity (or its dialog), as a user does. */
	public void key(int keyCode) throws InterruptedException {
		Dialog d = dialog();
		if (d != null) {
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		} else {
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		}
		run(100);
	}

	/** A PNG of the screen: the current activity's window with a showing dialog drawn over it. */
	public void png(File file) throws Exception {
		View root = current().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		root.draw(canvas);
		Dialog d = dialog();
		if (d != null) {
			View dv = d.getWindow().getDecorView();
			canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
			dv.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
