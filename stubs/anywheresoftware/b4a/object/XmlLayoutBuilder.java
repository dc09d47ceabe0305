// Stand-in for B4A's XmlLayoutBuilder library (anywheresoftware.b4a.object, not served by any
// registry): reads the app's resources by name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	/** The drawable resource (res/drawable) with this name. */
	public Drawable GetDrawable(String name) {
		return BA.applicationContext.getResources().getDrawable(
				BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName),
				BA.applicationContext.getTheme());
	}
}
