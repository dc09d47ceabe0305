/*
 * Reads, converts and applies colours for an Android app that runs on the B4A runtime. The status
 * bar methods use JavaObject reflection on the current window, take their context from
 * ba.processBA when it is set, and act only when _projectutils reports a version above 19.
 * _setstatusbarcolor paints the bar and may pass to _fixstatusbartheme, which sets or clears
 * system UI flag 8192 according to _islightcolor. Several helpers delegate to the shared
 * _t8projectssupport instance, which stays null until _process_globals creates it, so
 * _process_globals must be called first.
 */
package ir.solleren.projects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4j.object.JavaObject;

import ir.solleren.projectssupport.T8ProjectsSupport;

public class colorutils {
    private static colorutils mostCurrent = new colorutils();
    public static T8ProjectsSupport _t8projectssupport = null;
    public Common __c = null;
    public projectconfig _projectconfig = null;
    public projectutils _projectutils = null;
    public materialcolors _materialcolors = null;
    public htmlcolors _htmlcolors = null;
    public textutils _textutils = null;
    public securityutils _securityutils = null;
    public viewutils _viewutils = null;

    public static Object getObject() {
        // A code module is used only through its static methods, so it has no instance object to
        // return.
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _fixstatusbartheme(BA ba, boolean lightIcons) throws Exception {
        if (mostCurrent._projectutils._androidversion(ba) > 19) {
            JavaObject context = new JavaObject();
            JavaObject decorView = new JavaObject();
            if (ba.processBA != null) {
                ba = ba.processBA;
            }
            context.InitializeContext(ba);
            decorView = context.RunMethodJO("getWindow", (Object[]) Common.Null).RunMethodJO("getDecorView", (Object[]) Common.Null);
            // The current flags are read first so that either branch changes only 8192 and keeps
            // flags that are already set.
            double flags = BA.ObjectToNumber(decorView.RunMethod("getSystemUiVisibility", (Object[]) Common.Null));
            // 8192 is the light status bar flag (dark icons)
            int lightFlags = Bit.Or((int) flags, 8192);
            // Example: with current flags 1024, lightIcons true writes 1024 | 8192 = 9216. With
            // flags 9216, lightIcons false writes 9216 & ~8192 = 1024.
            if (lightIcons) {
                decorView.RunMethod("setSystemUiVisibility", new Object[]{Integer.valueOf(lightFlags)});
            } else {
                // Clears only 8192, keeping the other system UI visibility flags.
                decorView.RunMethod("setSystemUiVisibility", new Object[]{Integer.valueOf(Bit.And((int) flags, ~8192))});
            }
        }
        // On version 19 or below the window is not touched, and the empty string is returned the
        // same way as on the other path.
        return "";
    }

    public static int _getthemeattribute(BA ba, String attributeName) throws Exception {
        // Like the status bar methods it prefers processBA, and it needs _process_globals to have
        // created _t8projectssupport.
        return _t8projectssupport.GetThemeAttribute(ba.processBA != null ? ba.processBA : ba, attributeName);
    }

    public static boolean _islightcolor(BA ba, int color) throws Exception {
        return _t8projectssupport.IsLightColor(color);
    }

    public static boolean _islightmaterialcolor(BA ba, int color) throws Exception {
        // The list is rebuilt from the table on every call, so each check copies all the entries
        // again.
        List l = new List();
        int[] lightColors = {-1249039, -1, -5138, -12846, -1074534, -1739917, -30080, -203540, -476208, -749647, -1023342, -32597, -793099, -1982745, -3238952, -1408772, -1185802, -3029783, -5005861, -5011201, -1512714, -3814679, -6313766, -7561473, -1838339, -4464901, -7288071, -10177034, -12409355, -14575885, -8211969, -1968642, -4987396, -8268550, -11549705, -14043402, -16537100, -16540699, -8333057, -12532481, -16731905, -2033670, -5051406, -8331542, -11677471, -14235942, -16728876, -16732991, -8060929, -15138817, -16718337, -16729900, -2034959, -5054501, -8336444, -11684180, -14244198, -5767189, -10158118, -14816842, -16728155, -1509911, -3610935, -5908825, -8271996, -10044566, -11751600, -4589878, -9834322, -16718218, -16725933, -919319, -2298424, -3808859, -5319295, -6501275, -7617718, -8604862, -9920712, -3342448, -5046439, -8978685, -10167017, -394265, -985917, -1642852, -2300043, -2825897, -3285959, -4142541, -5262293, -6382300, -721023, -1114303, -3735808, -5314048, -537, -1596, -2659, -3722, -4520, -5317, -141259, -278483, -415707, -688361, -115, -256, -5632, -10752, -1823, -4941, -8062, -10929, -13784, -16121, -19712, -24576, -28928, -37120, -6785, -10432, -15360, -21760, -3104, -8014, -13184, -18611, -22746, -26624, -291840, -689152, -1086464, -11904, -21696, -28416, -37632, -267801, -13124, -21615, -30107, -36797, -43230, -24960, -37312, -1053719, -2634552, -4412764, -328966, -657931, -1118482, -2039584, -4342339, -6381922, -1249295, -3155748, -5194043, -7297874};
        l.Initialize();
        // The loop copies indices 0 through 157, so the table must hold at least 158 entries to
        // stay in bounds.
        for (int i = 0; i <= 157; i++) {
            l.Add(Integer.valueOf(lightColors[i]));
        }
        // Matching is exact int equality, so a colour that differs from a listed entry only in
        // alpha, or by one step in a channel, returns false.
        return l.IndexOf(Integer.valueOf(color)) != -1;
    }

    public static int _makecolorwithalpha(BA ba, String color, double alpha) throws Exception {
        return (int) _t8projectssupport.MakeColorWithAlpha(color, alpha);
    }

    public static int _manipulatecolor(BA ba, int color, float percent) throws Exception {
        // This calls a static method, unlike the other delegating helpers, so it works before
        // _process_globals has run.
        return T8ProjectsSupport.ManipulateColor(color, percent);
    }

    public static String _process_globals() throws Exception {
        // _getthemeattribute, _islightcolor, _makecolorwithalpha and _setstatusbarcolor with icon
        // fixing all read this field, so this must run before any of them.
        _t8projectssupport = new T8ProjectsSupport();
        return "";
    }

    public static String _roundcoloredlabel(BA ba, LabelWrapper lbl, int color, int cornerradius) throws Exception {
        GradientDrawable d = new GradientDrawable();
        // Both gradient stops use the same colour, so the fill is solid and the orientation has no
        // visible effect.
        d.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), new int[]{color, color});
        d.setCornerRadius(cornerradius);
        lbl.setBackground(d.getObject());
        return "";
    }

    public static String _setstatusbarcolor(BA ba, int color, boolean _fixstatusbaricons) throws Exception {
        if (mostCurrent._projectutils._androidversion(ba) > 19) {
            JavaObject jo = new JavaObject();
            if (ba.processBA == null) {
                jo.InitializeContext(ba);
            } else {
                jo.InitializeContext(ba.processBA);
            }
            jo.RunMethodJO("getWindow", (Object[]) Common.Null).RunMethod("setStatusBarColor", new Object[]{Integer.valueOf(color)});
            // The colour is set above API 19, but icons are adjusted only above API 22 and only
            // when asked. A light colour adds flag 8192 through _fixstatusbartheme, and a dark one
            // clears it.
            if (mostCurrent._projectutils._androidversion(ba) > 22 && _fixstatusbaricons) {
                _fixstatusbartheme(ba, _islightcolor(ba, color));
            }
        }
        return "";
    }

    public static int _shiftcolordown(BA ba, int color, float percent) throws Exception {
        float[] hsv = new float[3];
        JavaObject colorClass = new JavaObject();
        colorClass.InitializeStatic("android.graphics.Color");
        // colorToHSV fills hsv in place with hue, saturation and value, and only the value at
        // index 2 is scaled below.
        colorClass.RunMethod("colorToHSV", new Object[]{Integer.valueOf(color), hsv});
        // Example: a value of 0.9 with percent 0.5 becomes 0.45, a darker shade of the same hue,
        // and percent 0 gives black.
        hsv[2] = hsv[2] * percent;
        // HSVToColor called with only the hsv array returns an opaque colour, so any alpha in the
        // input colour is lost.
        return (int) BA.ObjectToNumber(colorClass.RunMethod("HSVToColor", new Object[]{hsv}));
    }
}
