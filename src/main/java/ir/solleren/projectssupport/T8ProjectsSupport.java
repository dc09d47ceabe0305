package ir.solleren.projectssupport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

import anywheresoftware.b4a.BA;

@BA.ShortName("T8ProjectsSupport")
public class T8ProjectsSupport {
    /** The way GetDeviceUniqueID got its last answer: "ANDROID_ID" or "UUID". */
    public static String idmethod = "";
    private static final String PASSWORD_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@$%&?#!*+-;_";

    public String GetDeviceLanguage()
    {
        return Locale.getDefault().getLanguage();
    }
    public static String GetDeviceName()
    {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
    /** Huawei's "protected apps" screen, where the user lets an app keep running in the background. */
    public static Intent GetIntentForProtectedApps()
    {
        return new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
    }
    public void SetSoftKeyboardIMEOption(View v, int option)
    {
        ((TextView) v).setImeOptions(option);
    }
    /** Offers the message as plain text through a chooser with the given title. */
    public void ShareApplication(String message, String title)
    {
        Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        BA.applicationContext.startActivity(Intent.createChooser(i, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    /** Needs the ACCESS_NETWORK_STATE permission. */
    public boolean IsInternetConnected(BA ba)
    {
        NetworkInfo info = ((ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
    /** Resolves a theme attribute (the app's own, else Android's) in the theme of the current activity. */
    public int GetThemeAttribute(BA ba, String name)
    {
        Context ctx = ba.context;
        if (ba.activity != null)
            ctx = ba.activity;
        else if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            ctx = ba.sharedProcessBA.activityBA.get().activity;
        int id = ctx.getResources().getIdentifier(name, "attr", ctx.getPackageName());
        if (id == 0)
            id = ctx.getResources().getIdentifier(name, "attr", "android");
        TypedValue value = new TypedValue();
        ctx.getTheme().resolveAttribute(id, value, true);
        return value.data;
    }
    /** Perceived brightness (ITU-R 601 weights) of at least half. */
    public boolean IsLightColor(int color)
    {
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) >= 127.5;
    }
    /** A colour string such as "#2196F3" with its alpha replaced by a fraction from 0 to 1. */
    public int MakeColorWithAlpha(String color, double alpha)
    {
        int c = Color.parseColor(color);
        return Color.argb((int) Math.round(alpha * 255), Color.red(c), Color.green(c), Color.blue(c));
    }
    /** Multiplies red, green and blue by the factor (capped at 255) and keeps alpha. */
    public static int ManipulateColor(int color, float factor)
    {
        return Color.argb(Color.alpha(color), Math.min(Math.round(Color.red(color) * factor), 255),
                Math.min(Math.round(Color.green(color) * factor), 255), Math.min(Math.round(Color.blue(color) * factor), 255));
    }
    public String GenerateRandomPassword(int length)
    {
        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++)
            sb.append(PASSWORD_CHARS.charAt(rnd.nextInt(PASSWORD_CHARS.length())));
        return sb.toString();
    }
    /** ANDROID_ID, else a random UUID kept in the app's preferences so that it stays the same. */
    public String GetDeviceUniqueID(BA ba)
    {
        String id = Settings.Secure.getString(ba.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            idmethod = "ANDROID_ID";
            return id;
        }
        SharedPreferences prefs = ba.context.getSharedPreferences("T8ProjectsSupport", Context.MODE_PRIVATE);
        id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        idmethod = "UUID";
        return id;
    }
    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public String ToMD5(String text) throws Exception
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
            sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }
    /** Background colours by state: pressed, disabled, focused, and otherwise normal. */
    public void SetClickableViewStatesColor(View v, int pressedColor, int disabledColor, int focusedColor, int normalColor)
    {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(disabledColor));
        sld.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        sld.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(focusedColor));
        sld.addState(new int[]{}, new ColorDrawable(normalColor));
        v.setBackground(sld);
    }
    /** A 2dip bar of the colour; before API 29 the cursor is left as it is. */
    public void SetEditTextCursorColor(View v, int color)
    {
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable d = new GradientDrawable();
            d.setColor(color);
            d.setSize((int) (2 * v.getResources().getDisplayMetrics().density), 1);
            ((TextView) v).setTextCursorDrawable(d);
        }
    }
}
