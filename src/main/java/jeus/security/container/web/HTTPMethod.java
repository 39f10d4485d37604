/*
 * Holds a set of HTTP method names for an access-control constraint. The set is filled from a
 * permission's comma-separated actions, from one name, or by copying another instance, and grows
 * later through addMethod and merge. getHTTPMethods joins the set with commas, and
 * getInverseHTTPMethod builds a new instance holding the fixed methods the set lacks. Equality and
 * hash code depend only on the set contents, so two instances holding the same names compare
 * equal.
 */
package jeus.security.container.web;

import java.security.Permission;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * An object that encapsulates the set of HTTP Methods to which an access
 * control constraint applies.
 */
public class HTTPMethod {

	/**
	 * Duplicates collapse here, and the iteration order is not fixed, so the joined output of
	 * getHTTPMethods may list names in any order.
	 */
	private HashSet methods = new HashSet();

	public final static int MAX_METHOD_SIZE = 8;

	public final static String GET_METHOD = "GET";

	public final static String POST_METHOD = "POST";

	public final static String PUT_METHOD = "PUT";

	public final static String DELETE_METHOD = "DELETE";

	public final static String HEAD_METHOD = "HEAD";

	public final static String OPTIONS_METHOD = "OPTIONS";

	public final static String TRACE_METHOD = "TRACE";

	public final static String PROPFIND_METHOD = "PROPFIND";

	public HTTPMethod() {
	}

	public HTTPMethod(Permission perm) {
		this();

		// Tokens are added exactly as split, with no trimming or upper-casing, so actions "GET,
		// POST" store "GET" and " POST".
		String methods = perm.getActions();
		if (methods != null) {
			StringTokenizer st = new StringTokenizer(methods, ",");
			while (st.hasMoreTokens()) {
				addMethod(st.nextToken());
			}
		}
	}

	public HTTPMethod(String method) {
		this();

		// Only this constructor upper-cases, so "get" is stored as "GET".
		addMethod(method.toUpperCase());
	}

	public HTTPMethod(HTTPMethod method) {
		this();

		merge(method);
	}

	public String getHTTPMethods() {
		if (methods.size() == 0) {
			return null;
		}

		StringBuffer buf = new StringBuffer();
		Iterator iter = methods.iterator();
		buf.append((String) iter.next());
		while (iter.hasNext()) {
			String s = (String) iter.next();
			buf.append(",").append(s);
		}

		return buf.toString();
	}

	public final static String[] ALL_METHODS = { GET_METHOD, POST_METHOD,
			PUT_METHOD, DELETE_METHOD, HEAD_METHOD, OPTIONS_METHOD,
			TRACE_METHOD };

	public HTTPMethod getInverseHTTPMethod() {
		// Returns null when the set is empty or holds MAX_METHOD_SIZE (8) names. Only the seven
		// names in ALL_METHODS are checked, so PROPFIND never appears in the result; with
		// {"GET","POST"} the result holds the other five.
		if (methods.size() == 0 || methods.size() == MAX_METHOD_SIZE) {
			return null;
		}

		HTTPMethod inverseHTTPMethod = new HTTPMethod();
		for (int i = 0; i < ALL_METHODS.length; i++) {
			String methodToCheck = ALL_METHODS[i];
			if (!(methods.contains(methodToCheck))) {
				inverseHTTPMethod.addMethod(methodToCheck);
			}
		}

		if (inverseHTTPMethod.size() == 0) {
			return null;
		}
		return inverseHTTPMethod;
	}

	/**
	 * Prefixes the comma-joined held methods with "!", so {"GET"} yields "!GET"; returns null for
	 * an empty or full set, as getInverseHTTPMethod does.
	 */
	public String getInverseHTTPMethods() {
		if (methods.size() == 0 || methods.size() == MAX_METHOD_SIZE) {
			return null;
		}

		StringBuffer buf = new StringBuffer();
		Iterator iter = methods.iterator();
		buf.append((String) iter.next());
		while (iter.hasNext()) {
			String s = (String) iter.next();
			buf.append(",").append(s);
		}

		return "!" + buf.toString();
	}

	public void addMethod(String method) {
		methods.add(method);
	}

	/**
	 * Adds the other instance's names into this one and returns this for chaining; a null argument
	 * leaves this unchanged.
	 */
	public HTTPMethod merge(HTTPMethod otherHTTPMethod) {
		if (otherHTTPMethod == null) {
			return this;
		}

		for (Iterator iter = otherHTTPMethod.methods.iterator(); iter.hasNext();) {
			String method = (String) iter.next();
			addMethod(method);
		}

		return this;
	}

	@Override
	public boolean equals(Object anotherObject) {
		if (anotherObject == this) {
			return true;
		} else if (anotherObject == null) {
			return false;
		} else if (anotherObject instanceof HTTPMethod) {
			HTTPMethod method = (HTTPMethod) anotherObject;
			return methods.equals(method.methods);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return methods.hashCode();
	}

	public static HTTPMethod union(HTTPMethod method1, HTTPMethod method2) {
		HTTPMethod method = new HTTPMethod();
		method.merge(method1);
		method.merge(method2);
		return method;
	}

	public int size() {
		return methods.size();
	}

	public String toString() {
		return methods.toString();
	}
}
