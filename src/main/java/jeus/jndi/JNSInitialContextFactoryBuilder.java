/*
 * Registers itself as the JVM-wide JNDI InitialContextFactoryBuilder so new InitialContexts get a
 * JNSContextFactory loaded through the given class loader.
 */
package jeus.jndi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.InitialContextFactoryBuilder;
import javax.naming.spi.NamingManager;

public class JNSInitialContextFactoryBuilder implements InitialContextFactoryBuilder {
	/**
	 * Static, so each new builder replaces the loader used by whichever instance is installed,
	 * even when its own install fails.
	 */
	private static ClassLoader classLoader;
	
	public JNSInitialContextFactoryBuilder(ClassLoader cl) throws NamingException {
		if (cl == null)  {
			throw new NamingException("ClassLoader is null");
		}

		classLoader = cl;

		try {
			// NamingManager accepts only one builder per JVM; later attempts throw
			// IllegalStateException.
			NamingManager.setInitialContextFactoryBuilder(this);
		} catch (IllegalStateException e) {
			// a builder is already installed; keep it
		}
	}

	/**
	 * Ignores the environment and returns a fresh factory on every call.
	 */
	public InitialContextFactory createInitialContextFactory(Hashtable hashtable) throws NamingException {
		try {
			Class cls = classLoader.loadClass("jeus.jndi.JNSContextFactory");
			return (InitialContextFactory) cls.newInstance();
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			PrintWriter pr = new PrintWriter(sw);
			e.printStackTrace(pr);
			throw new NamingException(e.toString() + " : " + sw.toString());
		}
	}

}
