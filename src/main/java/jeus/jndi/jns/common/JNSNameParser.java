/*
 * Each parse builds a new CompoundName from one static syntax table, filled once at class load and
 * shared by every call.
 */
package jeus.jndi.jns.common;

import java.util.Properties;

import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * Parses naming-service names: components separated by '/', left to right.
 */
public class JNSNameParser implements NameParser {
	/**
	 * No escape, quote or case-folding keys are set, so each '/' splits a component and names
	 * compare case-sensitively.
	 */
	private static final Properties syntax = new Properties();

	static {
		syntax.put("jndi.syntax.direction", "left_to_right");
		syntax.put("jndi.syntax.separator", "/");
	}

	public Name parse(String name) throws NamingException {
		return new CompoundName(name, syntax);
	}
}
