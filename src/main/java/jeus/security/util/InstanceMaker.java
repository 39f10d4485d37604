/*
 * Loads a named class through the thread's context class loader, falling back to this class's
 * loader. It calls the first public constructor whose parameter count equals the argument count
 * and whose every parameter accepts its argument; primitive parameters are checked through their
 * wrapper class.
 */
package jeus.security.util;

import java.lang.reflect.Constructor;

/**
 * Creates an object of a named class with the public constructor that takes the given arguments.
 */
public class InstanceMaker {

	public static Object makeInstance(String className, Object[] args) throws Exception {
		Class clazz = Class.forName(className, true, getClassLoader());
		Constructor[] ctors = clazz.getConstructors();
		// When several constructors fit, the first in getConstructors order is used.
		for (int i = 0; i < ctors.length; i++) {
			Class[] types = ctors[i].getParameterTypes();
			if (types.length != args.length)
				continue;
			boolean match = true;
			// A null argument fits any non-primitive parameter; an Integer fits an int parameter
			// because wrap maps int to Integer.
			for (int j = 0; j < types.length && match; j++)
				match = args[j] == null ? !types[j].isPrimitive() : wrap(types[j]).isInstance(args[j]);
			if (match)
				return ctors[i].newInstance(args);
		}
		throw new NoSuchMethodException(className + ": no public constructor for " + Arrays.toString(args));
	}

	static ClassLoader getClassLoader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : InstanceMaker.class.getClassLoader();
	}

	private static Class wrap(Class c) {
		if (!c.isPrimitive())
			return c;
		if (c == Integer.TYPE)
			return Integer.class;
		if (c == Long.TYPE)
			return Long.class;
		if (c == Boolean.TYPE)
			return Boolean.class;
		if (c == Short.TYPE)
			return Short.class;
		if (c == Byte.TYPE)
			return Byte.class;
		if (c == Character.TYPE)
			return Character.class;
		if (c == Float.TYPE)
			return Float.class;
		return Double.class;
	}
}
