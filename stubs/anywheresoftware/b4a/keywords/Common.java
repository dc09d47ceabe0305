// Stand-in for B4A's Common keywords (anywheresoftware.b4a.keywords, not served by any registry): the
// static keywords modules call (Sleep, Wait For, CallSub, StartActivity, Msgbox, conversions, constants).
// Modules reach them through a Common field that is always null, so every member is static.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Display density; set from the context of every new process or activity BA. */
	public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final B4AApplication Application = new B4AApplication();
	public static final Bit Bit = new Bit();
	public static final File File = new File();
	private static final Random random = new Random();

	/** A view class made by the designer (never reached without .bal layouts). */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName);

		void DesignerCreateView(anywheresoftware.b4a.objects.PanelWrapper base,
				anywheresoftware.b4a.objects.LabelWrapper lbl, Map props);
	}

	/** Screen size in pixels and the density scale. */
	public static class LayoutValues {
		public int Width;
		public int Height;
		public float Scale;

		/** Diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.sqrt(Math.pow(Width, 2) + Math.pow(Height, 2)) / DisplayMetrics.DENSITY_DEFAULT / Scale;
		}
	}

	public static void Log(String message) {
		Log.i("B4A", String.valueOf(message));
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", String.valueOf(message));
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** Random int in [min, max). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * layoutSize(ba, true));
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * layoutSize(ba, false));
	}

	/** Size of the activity layout of ba (or of its process's current activity), else of the display. */
	private static int layoutSize(BA ba, boolean width) {
		android.view.ViewGroup vg = ba.vg;
		if (vg == null && ba.sharedProcessBA.activityBA != null) {
			BA aba = ba.sharedProcessBA.activityBA.get();
			if (aba != null)
				vg = aba.vg;
		}
		if (vg != null && vg.getWidth() > 0)
			return width ? vg.getWidth() : vg.getHeight();
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static String GetType(Object o) {
		return o == null ? "java.lang.Object" : o.getClass().getName();
	}

	/** Only the empty format is used: the value as B4A prints it (integral numbers without ".0"). */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Number && !(value instanceof Double || value instanceof Float))
			return String.valueOf(value);
		return BA.ObjectToString(value);
	}

	public static List ArrayToList(Object[] array) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), Arrays.asList(array));
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static B4AException LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new B4AException(), ba.getLastException());
	}

	/** Resumes rs after ms on the main thread (later still if the activity is paused then). */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.resumeLater(rs, null);
			}
		}, Math.max(0, ms));
	}

	/** The next raise of event on ba's process resumes rs with the event's parameters. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) throws Exception {
		return callSub(component, sub, new Object[] { arg1 });
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		return callSub(component, sub, new Object[] { arg1, arg2 });
	}

	public static void CallSubDelayed(BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					callSub(component, sub, new Object[0]);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		});
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		if (component == null)
			return false;
		BA target = targetBA(component);
		if (target != null)
			return target.subExists(sub);
		return findSub(component, sub.toLowerCase(BA.cul)) != null;
	}

	/**
	 * component is a module Class (an activity or service whose process BA raises the sub, so a
	 * paused activity is skipped and Wait For is honoured), a B4A class instance (its own BA), or any
	 * object with "_sub" methods.
	 */
	private static Object callSub(Object component, String sub, Object[] args) throws Exception {
		if (component == null)
			return null;
		BA target = targetBA(component);
		if (target != null)
			return target.raiseEvent2(null, component instanceof B4AClass, sub, false, args);
		if (component instanceof Class && moduleBAField((Class<?>) component) != null)
			return null; // the module's process has not started
		Method m = findSub(component, sub.toLowerCase(BA.cul));
		if (m == null)
			return null;
		return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component, args);
	}

	private static BA targetBA(Object component) {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		if (component instanceof Class) {
			Field f = moduleBAField((Class<?>) component);
			try {
				return f == null ? null : (BA) f.get(null);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	private static Field moduleBAField(Class<?> cls) {
		try {
			Field f = cls.getField("processBA");
			return Modifier.isStatic(f.getModifiers()) && f.getType() == BA.class ? f : null;
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Method findSub(Object component, String sub) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub))
				return m;
		}
		return null;
	}

	/** target is an activity Class, an Intent or a wrapper of one. */
	public static void StartActivity(BA ba, Object target) {
		if (target instanceof AbsObjectWrapper)
			target = ((AbsObjectWrapper<?>) target).getObject();
		Activity current = ba.currentActivity();
		Context ctx = current != null ? current : BA.applicationContext;
		Intent intent;
		if (target instanceof Intent)
			intent = (Intent) target;
		else if (target instanceof Class)
			intent = new Intent(ctx, (Class<?>) target);
		else
			intent = new Intent().setClassName(ctx, BA.packageName + "." + String.valueOf(target).toLowerCase(BA.cul));
		if (current == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	/**
	 * B4A ends the process here. Under a host that runs in this JVM, the app's activities are
	 * finished and its services stopped instead.
	 */
	public static void ExitApplication() {
		BA.LogInfo("ExitApplication");
		for (Context c : BA.liveComponents()) {
			if (c instanceof Activity)
				((Activity) c).finish();
			else if (c instanceof android.app.Service)
				((android.app.Service) c).stopSelf();
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** ProgressDialogShow is not part of this runtime, so there is never a progress dialog to hide. */
	public static void ProgressDialogHide() {
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/**
	 * Shows a dialog (buttons with empty text are left out); a click raises msgbox_result on ba with
	 * the DialogResponse value, going back raises it with CANCEL. Returns the dialog.
	 */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		Activity a = ba.currentActivity();
		if (a == null) {
			BA.LogError("Msgbox2Async: no activity to show the dialog on.");
			return null;
		}
		final AlertDialog[] dialog = new AlertDialog[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				Msgbox.forget(dialog[0]);
				ba.raiseEvent2(dialog[0], true, "msgbox_result", false, which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
		if (!TextUtils.isEmpty(positive))
			b.setPositiveButton(positive, click);
		if (!TextUtils.isEmpty(cancel))
			b.setNeutralButton(cancel, click);
		if (!TextUtils.isEmpty(negative))
			b.setNegativeButton(negative, click);
		if (icon != null && icon.IsInitialized())
			b.setIcon(new BitmapDrawable(a.getResources(), icon.getObject()));
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				Msgbox.forget(dialog[0]);
				ba.raiseEvent2(dialog[0], true, "msgbox_result", false, anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
			}
		});
		dialog[0] = b.create();
		Msgbox.remember(dialog[0]);
		dialog[0].show();
		return dialog[0];
	}

	/** dir is File.getDirAssets() or a folder; throws when the file is missing or not an image. */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (bmp == null)
			throw new IOException("Error loading bitmap: " + fileName);
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bmp);
	}
}
