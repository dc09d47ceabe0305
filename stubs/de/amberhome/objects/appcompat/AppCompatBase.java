// Stand-in for the B4A AppCompat library (de.amberhome.objects.appcompat, not served by any registry):
// the helpers that give a view the theme's touch ripple and an elevation.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	/** Sets the theme's selectable background (the borderless one when asked) as the view's background. */
	public void SetClickEffect(BA ba, Object View, boolean Borderless) {
		TypedValue tv = new TypedValue();
		ba.context.getTheme().resolveAttribute(Borderless ? android.R.attr.selectableItemBackgroundBorderless
				: android.R.attr.selectableItemBackground, tv, true);
		((View) View).setBackgroundResource(tv.resourceId);
	}

	/** The elevation is in dip. */
	public void SetElevation(Object View, float Elevation) {
		View v = (View) View;
		v.setElevation(Elevation * v.getResources().getDisplayMetrics().density);
	}
}
