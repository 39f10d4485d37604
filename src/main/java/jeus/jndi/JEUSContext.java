/*
 * A JNSContext built with a null first argument, an empty environment table, a new Environment, an
 * empty name and empty attributes.
 */
package jeus.jndi;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;

import jeus.jndi.jns.common.Environment;

public class JEUSContext extends JNSContext {

	/**
	 * Creates a context with an empty environment.
	 */
	public JEUSContext() throws NamingException {
		super(null, new Hashtable(5, 0.75f), new Environment(), "", new BasicAttributes());
	}
}
