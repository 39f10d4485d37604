package jeus.util;

import java.lang.reflect.Array;

public class ArrayUtil {
	/**
	 * Joins the arrays in order into one array whose component type is that of the given arrays,
	 * so the result can be cast to e.g. SocketStream[] when a SocketStream[][] is passed.
	 */
	public static Object[] concatArrays(Object[][] arrays) {
		int length = 0;
		// A null inner array throws NullPointerException here.
		for (int i = 0; i < arrays.length; i++)
			length += arrays[i].length;
		// Each getComponentType call strips one array level from the outer array's own class. For
		// example, an Object[][] holding String[] arrays gives an Object[] result.
		Object[] result = (Object[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), length);
		int pos = 0;
		for (int i = 0; i < arrays.length; i++) {
			System.arraycopy(arrays[i], 0, result, pos, arrays[i].length);
			pos += arrays[i].length;
		}
		return result;
	}
}
