package jeus.jndi.jns.url.jh;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingException;

import jeus.jndi.JNSContextFactory;
import jeus.jndi.jns.url.URLContext;

/**
 * JEUS host URLs, jh://host[:port]/name: the name on the naming server of that host.
 */
public class jhURLContext extends URLContext {
	public jhURLContext(Hashtable env) {
		super(env);
	}

	/** The server part of the URL, "host[:port]". */
	private static String getServer(String url) throws InvalidNameException {
		if (!url.startsWith("jh://"))
			throw new InvalidNameException("not a jh: URL: " + url);
		int slash = url.indexOf('/', "jh://".length());
		String server = slash < 0 ? url.substring("jh://".length()) : url.substring("jh://".length(), slash);
		if (server.length() == 0)
			throw new InvalidNameException("no host in " + url);
		return server;
	}

	protected Context getTargetContext(String url) throws NamingException {
		Hashtable table = (Hashtable) env.clone();
		// A new context per call; the copy keeps PROVIDER_URL out of the shared env.
		table.put(Context.PROVIDER_URL, getServer(url));
		return new JNSContextFactory().getInitialContext(table);
	}

	protected String getRemainingName(String url) throws NamingException {
		int slash = url.indexOf('/', "jh://".length() + getServer(url).length());
		return slash < 0 ? "" : url.substring(slash + 1);
	}
}
