/*
 * Reads os.name once at class load and reports whether it names Windows.
 */
package jeus.util;

public class OS {
	private static final boolean WINDOWS = System.getProperty("os.name", "").toLowerCase().startsWith("windows");

	public static boolean isWindows() {
		return WINDOWS;
	}
}
