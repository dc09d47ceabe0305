// Stand-in for the B4A runtime's IME library (anywheresoftware.b4a.objects, not served by any registry):
// shows and hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	/** IME raises events only after AddHeightChangedEvent, which nothing here calls. */
	public void Initialize(String eventName) {
	}

	/** Hides the keyboard of ba's activity (for a process BA: of its current activity). */
	public void HideKeyboard(BA ba) {
		Activity a = ba.currentActivity();
		if (a == null)
			return;
		View focus = a.getCurrentFocus();
		imm(a).hideSoftInputFromWindow((focus != null ? focus : a.getWindow().getDecorView()).getWindowToken(), 0);
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		imm(view.getContext()).showSoftInput(view, 0);
	}

	private static InputMethodManager imm(Context c) {
		return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
