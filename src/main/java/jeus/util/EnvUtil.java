/*
 * Looks up one environment variable by key, returning null when it is unset.
 */
package jeus.util;

public class EnvUtil {

	public static String getenv(String key) {
		return (String) System.getenv().get(key);
	}

}
