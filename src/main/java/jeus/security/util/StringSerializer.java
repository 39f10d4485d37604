package jeus.security.util;

import java.lang.reflect.Array;

/**
 * Converts values to text and back, for attributes and operations handled as strings.
 */
public class StringSerializer {

	public static String toString(Object o) {
		return o == null ? null : o.toString();
	}

	public static String[] toStringFromArray(Object[] a) {
		String[] result = new String[a.length];
		for (int i = 0; i < a.length; i++)
			result[i] = toString(a[i]);
		return result;
	}

	/**
	 * @param type String, a primitive or wrapper type, or a class with a (String) constructor
	 */
	public static Object fromString(String s, Class type) {
		if (s == null || type == String.class || type == Object.class)
			return s;
		try {
			// Only the first character counts; an empty string fails with
			// IllegalArgumentException.
			if (type == Character.TYPE || type == Character.class)
				return Character.valueOf(s.charAt(0));
			if (type.isPrimitive())
				type = Array.get(Array.newInstance(type, 1), 0).getClass();
			// Uses the public (String) constructor: "42" gives Integer 42, "yes" gives Boolean
			// false.
			return type.getConstructor(new Class[]{String.class}).newInstance(new Object[]{s});
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot convert \"" + s + "\" to " + type.getName(), e);
		}
	}

	/**
	 * @param type the array type, or the type of its elements
	 */
	public static Object[] fromString(String[] a, Class type) {
		Class element = type.isArray() ? type.getComponentType() : type;
		// Primitive elements go into an Object[]: int with {"1","2"} gives {Integer 1, Integer 2}.
		Object[] result = (Object[]) Array.newInstance(element.isPrimitive() ? Object.class : element, a.length);
		for (int i = 0; i < a.length; i++)
			result[i] = fromString(a[i], element);
		return result;
	}
}
