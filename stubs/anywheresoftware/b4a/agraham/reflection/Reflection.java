// Stand-in for Andrew Graham's Reflection library for B4A (anywheresoftware.b4a.agraham.reflection,
// not served by any registry): members of Target, or of a named class, reached by name through
// reflection. Parameter types are given by name; "java.lang.int", "java.lang.float" and the like
// name the primitive types.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import anywheresoftware.b4a.BA;

import static anywheresoftware.b4j.object.JavaObject.convert;
import static anywheresoftware.b4j.object.JavaObject.field;
import static anywheresoftware.b4j.object.JavaObject.setAccessible;
import static anywheresoftware.b4j.object.JavaObject.unwrap;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	/** The one argument is given as text and converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c = typeForName(type);
		Object value = c == int.class ? Integer.valueOf(arg) : c == long.class ? Long.valueOf(arg)
				: c == float.class ? Float.valueOf(arg) : c == double.class ? Double.valueOf(arg)
				: c == boolean.class ? (Object) Boolean.valueOf(arg) : arg;
		return RunMethod4(method, new Object[] { value }, new String[] { type });
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(typeForName(className), null, method, args, types);
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		Constructor<?> c = typeForName(className).getDeclaredConstructor(typesForNames(types));
		setAccessible(c);
		try {
			return c.newInstance(convert(c.getParameterTypes(), args));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	/** A field of Target, declared by its class or a superclass, private ones too. */
	public Object GetField(String field) throws Exception {
		return field(Target.getClass(), field).get(Target);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return field(typeForName(className), field).get(null);
	}

	/**
	 * Touches on the Target view raise sub(viewTag, action, x, y, motionEvent) on ba; the sub's
	 * boolean result tells whether the touch was consumed.
	 */
	public void SetOnTouchListener(final BA ba, String sub) {
		final String event = sub.toLowerCase(Locale.US);
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				Object result = ba.raiseEvent(v, event, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
				return result instanceof Boolean && (Boolean) result;
			}
		});
	}

	private static Object invoke(Class<?> c, Object target, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] params = typesForNames(types);
		Method m;
		try {
			m = c.getMethod(method, params);
		} catch (NoSuchMethodException e) {
			m = null;
			for (Class<?> k = c; m == null && k != null; k = k.getSuperclass()) {
				try {
					m = k.getDeclaredMethod(method, params);
				} catch (NoSuchMethodException e2) {
					// look in the superclass
				}
			}
			if (m == null)
				throw e;
		}
		setAccessible(m);
		try {
			return m.invoke(target, convert(params, args));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	private static Class<?>[] typesForNames(String[] names) throws ClassNotFoundException {
		Class<?>[] types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = typeForName(names[i]);
		return types;
	}

	private static Class<?> typeForName(String name) throws ClassNotFoundException {
		String n = name.startsWith("java.lang.") ? name.substring(10) : name;
		Class<?>[] primitives = { int.class, long.class, float.class, double.class, boolean.class, short.class,
				byte.class, char.class };
		for (Class<?> p : primitives)
			if (p.getName().equals(n))
				return p;
		return Class.forName(name, true, Reflection.class.getClassLoader());
	}
}
