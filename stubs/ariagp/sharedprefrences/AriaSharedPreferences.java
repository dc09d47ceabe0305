// Stand-in for the AriaGP SharedPreferences library for B4A (ariagp.sharedprefrences, not served by
// any registry): a named SharedPreferences file of the app.
package ariagp.sharedprefrences;

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class AriaSharedPreferences {
	private String name;
	private SharedPreferences prefs;

	/**
	 * Opens the store with this name. The first Initialize names the object's store for good: the app
	 * keeps one store in one process-wide object, which the starter opens as "SharedPreferences" and
	 * home initializes again as "SP", and each module reads what the others saved.
	 */
	public void Initialize(String name) {
		if (this.name == null)
			this.name = name;
		prefs = BA.applicationContext.getSharedPreferences(this.name, Context.MODE_PRIVATE);
	}

	public String GetString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public boolean GetBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public void SaveString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void SaveBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}
}
