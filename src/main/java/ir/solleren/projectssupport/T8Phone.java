/*
 * Exposes device and app-environment helpers to B4A code. It reads build and carrier info, sends
 * broadcasts, builds a view intent, toggles the keep-screen-on window flag, and lists installed
 * packages and the activities matching an intent. The static getters read platform values
 * directly. Most instance methods go through the shared BA.applicationContext, while the screen
 * methods need the caller's BA with an attached activity.
 */
package ir.solleren.projectssupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.ShortName("T8Phone")
public class T8Phone {
    public void SendBroadcastIntent(Intent i)
    {
        BA.applicationContext.sendBroadcast(i);
    }
    public static int getSdkVersion()
    {
        return Build.VERSION.SDK_INT;
    }
    public static String getManufacturer()
    {
        return Build.MANUFACTURER;
    }
    public static String getModel()
    {
        return Build.MODEL;
    }
    public static String getNetworkOperatorName() {
        // Fetches the telephony service on every call rather than caching it.
        TelephonyManager manager = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }
    public static Intent OpenBrowser(String URL)
    {
        // Only builds the intent; the caller still has to start it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
    }
    public void KeepScreenOn(BA ba)
    {
        // The flag is set on this activity's window only, not app-wide.
        ba.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    public void ResetKeepScreenOn(BA ba)
    {
        ba.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    public List GetInstalledPackages()
    {
        List Response = new List();
        // Flags 0 request basic package info only. On newer Android versions, package visibility
        // rules may shorten the result.
        java.util.List<PackageInfo> PackagesList = BA.applicationContext.getPackageManager().getInstalledPackages(0);
        // Initialize must run before Add, since the B4A List wrapper holds no backing list until
        // then.
        Response.Initialize();
        for (PackageInfo info : PackagesList)
            Response.Add(info.packageName);
        return Response;
    }
    public List QueryIntentActivities(Intent IntentObj)
    {
        List Response = new List();
        PackageManager PacMan = BA.applicationContext.getPackageManager();
        java.util.List<ResolveInfo> ResInfo = PacMan.queryIntentActivities(IntentObj, 0);
        Response.Initialize();
        for (ResolveInfo res : ResInfo)
            Response.Add(new ComponentName(res.activityInfo.packageName, res.activityInfo.name).flattenToShortString());
        return Response;
    }
}
