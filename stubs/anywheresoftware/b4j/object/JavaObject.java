// Stand-in for B4A's JavaObject library (anywheresoftware.b4j.object, not served by any registry):
// calls methods, constructors and fields of any Java object by name through reflection. A method or
// constructor is picked by name and argument count among those whose parameters take the given
// arguments; boxed numbers and booleans are converted to primitive parameters, and a string to the
// constant of that name of an enum parameter. A Class target means the class's static members.
package anywheresoftware.b4j.object;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The activity when ba (or its process) has one, else ba's context. */
	public JavaObject InitializeContext(BA ba) {
		Object activity = ba.currentActivity();
		setObject(activity != null ? activity : ba.context);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classForName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		ArrayList<Executable> candidates = new ArrayList<Executable>();
		for (Constructor<?> c : classForName(className).getDeclaredConstructors())
			candidates.add(c);
		Constructor<?> c = (Constructor<?>) pick(candidates, args, className);
		try {
			setObject(c.newInstance(convert(c.getParameterTypes(), args)));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
		return this;
	}

	public Object RunMethod(String methodName, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		Object target = getObject();
		ArrayList<Executable> candidates = new ArrayList<Executable>();
		if (target instanceof Class)
			for (Method m : ((Class<?>) target).getMethods())
				if (Modifier.isStatic(m.getModifiers()))
					candidates.add(m);
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				candidates.add(m);
		for (Method m : target.getClass().getMethods())
			candidates.add(m);
		ArrayList<Executable> named = new ArrayList<Executable>();
		for (Executable e : candidates)
			if (e.getName().equals(methodName))
				named.add(e);
		Method m = (Method) pick(named, args, methodName);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convert(m.getParameterTypes(), args));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	public JavaObject RunMethodJO(String methodName, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(methodName, args));
		return jo;
	}

	/** A field of the target (static when the target is a Class), private ones too. */
	public Object GetField(String fieldName) throws Exception {
		Object target = getObject();
		Field f = field(target instanceof Class ? (Class<?>) target : target.getClass(), fieldName);
		return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
	}

	/** The field of c or of a superclass, private ones too (then public ones of interfaces). */
	public static Field field(Class<?> c, String name) throws NoSuchFieldException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				setAccessible(f);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return c.getField(name);
	}

	/**
	 * An implementation of the interface whose every method raises <eventName>_event(methodName, args)
	 * on ba and returns what the sub returns, or defaultReturn when it returns nothing.
	 */
	public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn)
			throws ClassNotFoundException {
		final Class<?> type = classForName(interfaceName);
		final String event = eventName.toLowerCase(Locale.US) + "_event";
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals"))
						return proxy == args[0];
					if (method.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return type.getName() + " event " + event;
				}
				Object result = ba.raiseEvent(getObjectOrNull(), event, method.getName(), args);
				if (method.getReturnType() == void.class)
					return null;
				return result == null ? defaultReturn : result;
			}
		});
	}

	/** Accepts nested class names written with dots (android.widget.TextView.OnEditorActionListener). */
	private static Class<?> classForName(String name) throws ClassNotFoundException {
		String n = name;
		while (true) {
			try {
				return Class.forName(n, true, JavaObject.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				int dot = n.lastIndexOf('.');
				if (dot < 0)
					throw new ClassNotFoundException(name);
				n = n.substring(0, dot) + "$" + n.substring(dot + 1);
			}
		}
	}

	/** The candidate whose parameters take the args; exact wrapper types win over conversions. */
	private static Executable pick(ArrayList<Executable> candidates, Object[] args, String name) throws NoSuchMethodException {
		Executable best = null;
		int bestScore = -1;
		for (Executable e : candidates) {
			Class<?>[] types = e.getParameterTypes();
			if (types.length != args.length)
				continue;
			int score = 0;
			for (int i = 0; i < types.length && score >= 0; i++) {
				int s = match(types[i], args[i]);
				score = s < 0 ? -1 : score + s;
			}
			if (score > bestScore) {
				best = e;
				bestScore = score;
			}
		}
		if (best == null)
			throw new NoSuchMethodException(name + " with " + args.length + " matching argument(s)");
		setAccessible(best);
		return best;
	}

	/** -1: the parameter can't take the arg; 1: it takes it as it is; 0: after a number or enum conversion. */
	private static int match(Class<?> type, Object arg) {
		if (!type.isPrimitive())
			return arg == null || type.isInstance(arg) ? 1 : type.isEnum() && arg instanceof String ? 0 : -1;
		if (type == boolean.class)
			return arg instanceof Boolean ? 1 : -1;
		if (type == char.class)
			return arg instanceof Character ? 1 : -1;
		if (!(arg instanceof Number))
			return -1;
		return box(type).isInstance(arg) ? 1 : 0;
	}

	private static Class<?> box(Class<?> type) {
		return type == int.class ? Integer.class : type == long.class ? Long.class : type == float.class ? Float.class
				: type == double.class ? Double.class : type == short.class ? Short.class : Byte.class;
	}

	/** Boxed numbers are converted to the primitive type of their parameter, strings to enum constants. */
	public static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] out = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			Class<?> t = types[i];
			if (a instanceof Number && t.isPrimitive()) {
				Number n = (Number) a;
				a = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
						: t == float.class ? (Object) n.floatValue() : t == double.class ? (Object) n.doubleValue()
						: t == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
			} else if (a instanceof String && t.isEnum()) {
				a = Enum.valueOf(t.asSubclass(Enum.class), (String) a);
			}
			out[i] = a;
		}
		return out;
	}

	public static void setAccessible(AccessibleObject o) {
		try {
			o.setAccessible(true);
		} catch (RuntimeException e) {
			// a public member of a public class works without it
		}
	}

	public static Exception unwrap(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Error)
			throw (Error) t;
		return (Exception) t;
	}
}
