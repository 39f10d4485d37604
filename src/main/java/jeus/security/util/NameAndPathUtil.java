/*
 * Builds, once at class load, an identifier for this VM and offers host-name lookups and a path
 * helper. The identifier joins the current time in milliseconds, a host name and an identity hash
 * of a fresh object.
 */
package jeus.security.util;

import jeus.util.EnvironmentCall;

public class NameAndPathUtil {
	private static String UNIQUE_VM_ID = null;

	static {
		String name = getHostName();
		if (name == null) {
			// The full host name comes first, then the short one, then the literal "localhost".
			name = getNodeName();

			if (name == null)
				name = "localhost";
		}
		Object randomSeed = new Object();
		// For example, time 1000, name "hostA" and hash 42 give "1000hostA42".
		UNIQUE_VM_ID = System.currentTimeMillis() + name + System.identityHashCode(randomSeed);
	}

	public static String getHostName() {
		return EnvironmentCall.getLocalFullHostName();
	}

	public static String getNodeName() {
		return EnvironmentCall.getLocalHostName();
	}

	public static String getUniqueVMId() {
		return UNIQUE_VM_ID;
	}

	public static String getPathWithEndingSeparator(String path) {
		if (path == null) {
			return null;
		}

		// "a" becomes "a" followed by the separator, while a path already ending in it comes back
		// unchanged.
		if (path.endsWith(Constants.FILE_SEPARATOR)) {
			return path;
		} else {
			return path + Constants.FILE_SEPARATOR;
		}
	}

}
