package jeus.security.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SetUtil {

	/**
	 * @return the elements of the set that are instances of the class
	 */
	public static Set getMembers(Class c, Set set) {
		Set result = new HashSet();
		// Iterates under the set's lock, as Collections.synchronizedSet requires; the result is a
		// new HashSet.
		synchronized (set) {
			for (Iterator i = set.iterator(); i.hasNext();) {
				Object o = i.next();
				if (c.isInstance(o))
					result.add(o);
			}
		}
		return result;
	}
}
