// Stand-in for B4A's Msgbox (anywheresoftware.b4a, not served by any registry): keeps the dialogs that
// Common.MsgboxAsync / Msgbox2Async show, so that an activity's onPause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	/** True while dismiss closes the open dialogs. */
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void remember(Dialog d) {
		open.add(d);
	}

	public static void forget(Dialog d) {
		open.remove(d);
	}

	/** Closes the open dialogs without raising msgbox_result. */
	public static void dismiss(boolean onPause) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open)) {
			if (d.isShowing())
				d.dismiss();
		}
		open.clear();
		isDismissing = false;
	}
}
