// Stand-in for B4A's Typeface keyword (anywheresoftware.b4a.keywords.constants, not served by any
// registry): a wrapped android.graphics.Typeface and the fonts B4A code loads.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
	/** Asset of the Material Icons font that B4A adds to every app. */
	private static final String MATERIALICONS_ASSET = "b4x_materialicons.ttf";

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromAssets(MATERIALICONS_ASSET);
	}
}
