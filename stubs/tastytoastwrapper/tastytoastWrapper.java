// Stand-in for the B4A TastyToast wrapper (tastytoastwrapper, not served by any registry): its success
// toast, shown as a plain Android toast.
package tastytoastwrapper;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void showSuccessToast(String Message) {
		Toast.makeText(ba.context, Message, Toast.LENGTH_SHORT).show();
	}
}
