package jeus.util.net;

/**
 * Tells whether a host string is a literal IP address rather than a name (no lookup is done).
 */
public final class IPAddressFormat {
	private IPAddressFormat() {
	}

	/** Dotted decimal form: four numbers 0-255, e.g. 10.0.0.1. */
	public static boolean isIPv4LiteralAddress(String src) {
		if (src == null)
			return false;
		// Limit -1 keeps trailing empty parts, so "1.2.3.4." gives five parts and fails instead of
		// passing as four.
		String[] parts = src.split("\\.", -1);
		if (parts.length != 4)
			return false;
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			// Three digits at most keeps parseInt in range; a leading zero such as 010 passes as
			// 10.
			if (part.length() == 0 || part.length() > 3)
				return false;
			for (int j = 0; j < part.length(); j++)
				if (!Character.isDigit(part.charAt(j)))
					return false;
			if (Integer.parseInt(part) > 255)
				return false;
		}
		return true;
	}

	/**
	 * Colon hexadecimal form with at most one "::", an optional dotted IPv4 tail and an optional
	 * %scope, e.g. fe80::1%eth0 or ::ffff:10.0.0.1.
	 */
	public static boolean isIPv6LiteralAddress(String src) {
		if (src == null || src.indexOf(':') < 0)
			return false;
		// Only an empty scope is rejected; its text is not checked.
		int scope = src.indexOf('%');
		if (scope >= 0) {
			if (scope == src.length() - 1)
				return false;
			src = src.substring(0, scope);
		}
		int groups = 0;
		int lastColon = src.lastIndexOf(':');
		String tail = src.substring(lastColon + 1);
		if (tail.indexOf('.') >= 0) {
			if (!isIPv4LiteralAddress(tail))
				return false;
			// the IPv4 tail stands for two groups
			src = src.substring(0, lastColon + 1) + "0:0";
		}
		int doubleColon = src.indexOf("::");
		if (doubleColon >= 0 && src.indexOf("::", doubleColon + 1) >= 0)
			return false;
		String[] parts = src.split(":", -1);
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.length() == 0) {
				// empty parts only belong to the "::"
				if (doubleColon < 0)
					return false;
				continue;
			}
			if (part.length() > 4)
				return false;
			for (int j = 0; j < part.length(); j++)
				if (Character.digit(part.charAt(j), 16) < 0)
					return false;
			groups++;
		}
		// "::" stands for one or more zero groups, so fewer than eight are needed with it; e.g.
		// fe80::1 counts two.
		return doubleColon >= 0 ? groups < 8 : groups == 8;
	}
}
