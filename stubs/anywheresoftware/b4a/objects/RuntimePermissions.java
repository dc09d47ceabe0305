// Stand-in for B4A's RuntimePermissions (anywheresoftware.b4a.objects, not served by any registry):
// the app's safe folder, and permission requests answered through activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** The app's external files folder (internal if there is none), with subFolder, made if missing. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		File dir = BA.applicationContext.getExternalFilesDir(null);
		if (dir == null)
			dir = BA.applicationContext.getFilesDir();
		if (subFolder != null && subFolder.length() > 0)
			dir = new File(dir, subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Raises activity_permissionresult(permission, result) on ba later: at once (posted) when the
	 * permission is granted or there is no activity to ask from, otherwise after the activity's
	 * onRequestPermissionsResult raises it.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		Activity a = ba.currentActivity();
		boolean granted = Check(permission);
		if (granted || a == null) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
					new Object[] { permission, granted });
			return;
		}
		a.requestPermissions(new String[] { permission }, 0);
	}
}
