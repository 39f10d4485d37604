package jeus.util;

import java.lang.reflect.Array;

public class ClassUtil {
	/** The array class of the given component with that many dimensions, e.g. (String, 2) gives String[][]. */
	public static Class getArrayClass(Class component, Integer dimensions) {
		// A zero-size array in each dimension is made only to get its class.
		return Array.newInstance(component, new int[dimensions.intValue()]).getClass();
	}
}
