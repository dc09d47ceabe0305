// Stand-in for B4A's DialogResponse keyword (anywheresoftware.b4a.keywords.constants, not served by any
// registry): the button a msgbox was closed with (android.content.DialogInterface values).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
	public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
