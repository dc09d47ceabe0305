// Stand-in for the B4A runtime's Accessibility library (anywheresoftware.b4a.objects, not served by any
// registry).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
	/** The user's font size setting (1 = normal). */
	public float GetUserFontScale() {
		return BA.applicationContext.getResources().getConfiguration().fontScale;
	}
}
