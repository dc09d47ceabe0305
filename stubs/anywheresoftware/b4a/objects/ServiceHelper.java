// Stand-in for B4A's ServiceHelper (anywheresoftware.b4a.objects, not served by any registry): the
// service glue, and StarterHelper, which holds activities until the starter service has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Services here are never put in the foreground, so there is no channel to set up. */
	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(true);
	}

	/**
	 * The starter service runs before any activity of the app. An activity that finds it not yet
	 * created starts it with startService and waits: starter.onCreate ends with runWaitForLayouts,
	 * which posts the activity's waiting runnable. The service is created by whoever hosts the app
	 * (Android on a phone; under Robolectric, the host or test, which creates the services that
	 * ShadowApplication records as started), so the app's own lifecycle code stays in charge and the
	 * starter is never created twice.
	 */
	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean service) {
			if (starterCreated)
				return true;
			Class<?> starter;
			try {
				starter = Class.forName(BA.packageName + ".starter", false, activity.getClassLoader());
			} catch (ClassNotFoundException e) {
				return true;
			}
			waitForLayouts.add(waitForLayout);
			activity.startService(new Intent(activity, starter));
			return false;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		public static void removeWaitForLayout() {
			waitForLayouts.clear();
		}

		/** End of starter.onCreate: the starter is ready, the waiting runnables are posted. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> l = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (Runnable r : l)
				BA.handler.postDelayed(r, 5);
		}

		/** Runs handleStart when the starter has been created; false lets the caller queue it. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
			try {
				context.startService(intent);
			} catch (IllegalStateException e) {
				if (!foreground || Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
					throw e;
				context.startForegroundService(intent);
			}
		}

		/** The intent the service was started with, or the broadcast a receiver forwarded in it. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
		}
	}
}
