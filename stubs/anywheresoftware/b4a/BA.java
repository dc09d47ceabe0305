// Stand-in for the B4A runtime's BA (anywheresoftware.b4a, not served by any registry): the per-module
// context that finds subs by name, raises events into them, resumes Sleep / Wait For, and converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Activities and services that own a BA, so that ExitApplication can close them. */
	static final ArrayList<WeakReference<Context>> components = new ArrayList<WeakReference<Context>>();

	/** The live ones among them. */
	public static java.util.List<Context> liveComponents() {
		ArrayList<Context> l = new ArrayList<Context>();
		for (Iterator<WeakReference<Context>> it = components.iterator(); it.hasNext();) {
			Context c = it.next().get();
			if (c == null)
				it.remove();
			else if (!l.contains(c))
				l.add(c);
		}
		return l;
	}

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	/** Null on a process BA; the owning process BA on activity and class BAs. */
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	/** The class instance whose subs a class BA calls; null for modules (static subs). */
	public final Object eventsTarget;
	public final String className;
	public HashMap<String, Method> htSubs;
	public Service service;

	/** Process BA (vg and processBA null) or activity BA (the Activity, its layout and its process BA). */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
		if (context != null) {
			applicationContext = (Application) context.getApplicationContext();
			if (context instanceof Activity || context instanceof Service)
				components.add(new WeakReference<Context>(context));
			anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		}
		if (pkg != null)
			packageName = pkg;
	}

	/** Class-module BA: events go to the instance methods of eventsTarget. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.className = className;
		this.htSubs = htSubs;
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		Exception lastException;
		/** Events and Sleep wake-ups that came while the activity was paused; run on resume. */
		final ArrayList<Runnable> messagesDuringPause = new ArrayList<Runnable>();
		final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	}

	static class Waiter {
		final String event;
		final BA ba;
		final ResumableSub rs;
		final Object senderFilter;

		Waiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
			this.event = event;
			this.ba = ba;
			this.rs = rs;
			this.senderFilter = senderFilter;
		}
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Version {
		float value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Author {
		String value();
	}

	/** Maps every "_name" method of cls to "name" (lower case). */
	public void loadHtSubs(Class<?> cls) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && !m.isSynthetic()) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	/** The activity of this BA, else its process's current activity; null when none is up. */
	public Activity currentActivity() {
		if (activity != null)
			return activity;
		BA aba = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return aba == null ? null : aba.activity;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
		if (!value && !sharedProcessBA.messagesDuringPause.isEmpty()) {
			ArrayList<Runnable> l = new ArrayList<Runnable>(sharedProcessBA.messagesDuringPause);
			sharedProcessBA.messagesDuringPause.clear();
			for (Runnable r : l)
				handler.post(r);
		}
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	/** Registers rs (one shot) as waiting for event; used by Common.WaitFor. */
	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		sharedProcessBA.waiters.add(new Waiter(event.toLowerCase(cul), this, rs, senderFilter));
	}

	private Waiter takeWaiter(String event, Object sender) {
		for (Iterator<Waiter> it = sharedProcessBA.waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(event) && (w.senderFilter == null || w.senderFilter.equals(sender))) {
				it.remove();
				return w;
			}
		}
		return null;
	}

	/** Resumes rs now, or when the activity resumes if it is paused. Exceptions fail loudly. */
	public void resumeLater(final ResumableSub rs, final Object[] result) {
		whenResumed(() -> resumeNow(rs, result));
	}

	/** Runs action now, or queued until the activity resumes if it is paused. */
	private void whenResumed(Runnable action) {
		if (sharedProcessBA.paused)
			sharedProcessBA.messagesDuringPause.add(() -> whenResumed(action));
		else
			action.run();
	}

	void resumeNow(ResumableSub rs, Object[] result) {
		try {
			rs.resume(this, result);
		} catch (Exception e) {
			Log.e("B4A", "Error in resumable sub " + rs.getClass().getName(), e);
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		event = event.toLowerCase(cul);
		Waiter w = takeWaiter(event, sender);
		if (w != null) {
			senderHolder.set(sender);
			w.ba.resumeLater(w.rs, params);
			return null;
		}
		if (sharedProcessBA.paused && !allowDuringPause) {
			Log.i("B4A", "ignoring event: " + event);
			return null;
		}
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object o = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (o != SubDelegator.SubNotFound)
					return o;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			if (params == null)
				params = new Object[0];
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Raises the event later on the main thread (queued while the activity is paused). */
	public boolean raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> whenResumed(() -> raiseEvent2(sender, false, event, false, params)));
		return true;
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(() -> whenResumed(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params)));
	}

	/** Runs the module's hook method _<hook> (an #If JAVA method, found like a sub) on target: true consumes. */
	public boolean runHook(String hook, Object target, Object[] args) {
		Method m = htSubs == null ? null : htSubs.get(hook);
		if (m == null)
			return false;
		try {
			return Boolean.TRUE.equals(m.invoke(target, args == null ? new Object[0] : args));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Nothing in this runtime starts activities for a result, so there is nothing to deliver. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** There is no B4A debugger shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
	}

	public static void Log(String message) {
		Log.i("B4A", String.valueOf(message));
	}

	public static void LogInfo(String message) {
		Log.i("B4A", String.valueOf(message));
	}

	public static void LogError(String message) {
		Log.e("B4A", String.valueOf(message));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(float value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Float.toString(value);
	}

	/** Integral values print without ".0". */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Float)
			return NumberToString((Float) o);
		if (o instanceof Double)
			return NumberToString((Double) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Boolean)
			throw new RuntimeException("Cannot parse: " + o + " as number");
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	/** Index of the first value equal to test (numbers by value), -1 when none is. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v)) {
				return i;
			}
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> enumType, String name) {
		return Enum.valueOf(enumType, name);
	}
}
