// Stand-in for B4A's Phone library object (anywheresoftware.b4a.phone, not served by any registry).
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class Phone {
	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
