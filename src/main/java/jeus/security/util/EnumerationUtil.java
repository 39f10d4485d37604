/*
 * Static helpers that merge several Enumerations without duplicates and join an Enumeration's
 * elements into one string.
 */
package jeus.security.util;

import java.util.Enumeration;
import java.util.Hashtable;

public class EnumerationUtil {

	private EnumerationUtil() {
	}

	/**
	 * Null array entries are skipped and every input is consumed. Elements are Hashtable keys, so
	 * equal ones collapse to one and the result follows table order, not input order.
	 */
	public static Enumeration union(Enumeration[] enums) {
		Hashtable hashtable = new Hashtable();
		for (int i = 0; i < enums.length; i++) {
			if (enums[i] == null)
				continue;
			while (enums[i].hasMoreElements()) {
				Object obj = null;
				if (enums[i].hasMoreElements()) {
					obj = enums[i].nextElement();
				}
				if (!hashtable.containsKey(obj)) {
					hashtable.put(obj, obj);
				}
			}
		}
		return hashtable.keys();
	}

	/**
	 * The separator is added only when another element follows: a, b with "-" gives "a-b"; empty
	 * input gives "".
	 */
	public static String toString(Enumeration enumeration, String separator) {
		StringBuffer buffer = new StringBuffer();
		for (boolean hasMore = enumeration.hasMoreElements(); hasMore;) {
			buffer.append(enumeration.nextElement().toString());
			hasMore = enumeration.hasMoreElements();
			if (hasMore)
				buffer.append(separator);
		}
		return buffer.toString();
	}

	public static String toString(Enumeration enumeration) {
		return toString(enumeration, ", ");
	}
}
