package jeus.jndi.jns.url.java;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingException;

import jeus.jndi.JNSContextFactory;
import jeus.jndi.jns.url.URLContext;

/**
 * The java: name space outside a container: "java:name" is the name "name" of the naming
 * server the environment designates.
 */
public class JavaURLContext extends URLContext {
	private Context context;

	public JavaURLContext(Hashtable env) {
		super(env);
	}

	protected synchronized Context getTargetContext(String url) throws NamingException {
		// Built once, on first use, from a copy of env, and then reused for every URL.
		if (context == null)
			context = JNSContextFactory.getInternalInitialContext((Hashtable) env.clone());
		return context;
	}

	protected String getRemainingName(String url) throws NamingException {
		if (!url.startsWith("java:"))
			throw new InvalidNameException("not a java: URL: " + url);
		// Example: "java:comp/env" gives "comp/env", and "java:" gives the empty name.
		return url.substring("java:".length());
	}

	public void close() throws NamingException {
		if (context != null)
			context.close();
		// Cleared, so the next operation builds a fresh target context.
		context = null;
	}
}
