package jeus.jndi.jns.url.java;

import java.util.Hashtable;

import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

import jeus.util.JeusEnvironmentCall;

/**
 * Objects of this class can be used to obtain a valid URL context. 
 */
public class javaURLContextFactory implements ObjectFactory {

	/**
	 * This method gets a valid URL context. If an object instance can be obtained from the javaURLContext, 
	 * this method looksup and gets the object. 
	 */
	public Object getObjectInstance(
				Object urlInfo, Name name,
				Context nameCtx, Hashtable env) throws NamingException {
		// A null urlInfo returns the context itself, which the caller then owns and must close.
		if (urlInfo == null) {
			return createURLContext(env);
		} else if (urlInfo instanceof String) {
			Context urlCtx = createURLContext(env);
			try {
				return urlCtx.lookup((String) urlInfo);
			} finally {
				// A context created only for one lookup is closed even when the lookup fails.
				urlCtx.close();
			}
		} else if (urlInfo instanceof String[]) {
			String[] urls = (String[]) urlInfo;
			if (urls.length == 0) {
				// An empty array is rejected up front because the loop would otherwise leave ne
				// null and throw NullPointerException.
				throw new ConfigurationException("javaURLContextFactory: empty URL array");
			}
			Context urlCtx = createURLContext(env);
			try {
				NamingException ne = null;
				// URLs are tried in order and the first success wins; if all fail, the last
				// NamingException is thrown.
				for (int i = 0; i < urls.length; i++) {
					try {
						return urlCtx.lookup(urls[i]);
					} catch (NamingException e) {
						ne = e;
					}
				}
				throw ne;
			} finally {
				urlCtx.close();
			}
		} else {
			throw new IllegalArgumentException(
				"argument must be a java URL string or an array of them");
		}
	}

	/**
	 * This method creates a URL Context.
	 */
	protected Context createURLContext(Hashtable env) {
		return JeusEnvironmentCall.createJavaURLContext(env);
	}
}
