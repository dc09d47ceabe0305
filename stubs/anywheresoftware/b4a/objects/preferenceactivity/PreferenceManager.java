// Stand-in for B4A's PreferenceManager (anywheresoftware.b4a.objects.preferenceactivity, not served
// by any registry): the app's default SharedPreferences. Missing strings read as "", missing
// booleans as false.
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class PreferenceManager {
	/** The file that android.preference.PreferenceManager.getDefaultSharedPreferences opens. */
	private static SharedPreferences prefs() {
		return BA.applicationContext.getSharedPreferences(BA.applicationContext.getPackageName() + "_preferences",
				Context.MODE_PRIVATE);
	}

	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public boolean GetBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public void SetBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}
}
