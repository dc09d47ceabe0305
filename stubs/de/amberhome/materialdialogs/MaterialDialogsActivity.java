// Stand-in for the B4A MaterialDialogs library (de.amberhome.materialdialogs, not served by any
// registry): the activity base of the app's activities, an AppCompatActivity so that its toolbar can
// be the support action bar, and the manager holding the dialogs' accent colour.
package de.amberhome.materialdialogs;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;

public class MaterialDialogsActivity extends AppCompatActivity {
	public static class MDManager {
		/** Colour of the buttons of the dialogs shown from now on; null is the theme's. */
		static Integer accentColor;

		public void Initialize(BA ba, String EventName) {
		}

		public void SetDialogAccentColor(BA ba, int Color) {
			accentColor = Color;
		}
	}
}
