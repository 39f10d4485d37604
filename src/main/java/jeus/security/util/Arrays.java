package jeus.security.util;

/**
 * Array helpers for messages and byte comparisons.
 */
public class Arrays {

	public static String toString(Object[] a) {
		return java.util.Arrays.toString(a);
	}

	/**
	 * A null array gives the text "null".
	 */
	public static String toString(int[] a) {
		return java.util.Arrays.toString(a);
	}

	/**
	 * @return true if both arrays hold the same bytes
	 */
	public static boolean compareByteArrays(byte[] a, byte[] b) {
		// Two null arrays compare equal. One null array and one non-null array do not.
		return java.util.Arrays.equals(a, b);
	}
}
