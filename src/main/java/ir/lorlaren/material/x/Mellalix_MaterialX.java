/*
 * Helpers that act on the activity held by the given BA, plus two general ones: setting the status
 * bar color and icon mode, reading the SDK level, and rotating a view around Y.
 */
package ir.lorlaren.material.x;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@BA.Version(1.42f)
@BA.ShortName("Mellalix_MaterialX")
@BA.Author("Example Author")

public class Mellalix_MaterialX {

	public void SetStatusBarColor(BA ba, int StatusBarColor, boolean DarkMode) {
		// setStatusBarColor exists from API 21, and the system draws the bar background only when
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = ba.activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(StatusBarColor);
		}

		// DarkMode adds the light-status-bar flag, which gives dark icons, and has no effect below
		// API 23. The flag is OR-ed in so the other visibility flags stay set, and passing false
		// does not clear it.
		if (DarkMode) {
			if (Build.VERSION.SDK_INT >= 23) {
				View contentView = ba.activity.findViewById(android.R.id.content);
				contentView.setSystemUiVisibility((contentView.getSystemUiVisibility()) | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}	
		}
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	public void SetRotationY(ConcreteViewWrapper view, float rotationY) {
		view.getObject().setRotationY(rotationY);
	}
}
