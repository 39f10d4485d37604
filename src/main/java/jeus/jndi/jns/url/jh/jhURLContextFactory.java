package jeus.jndi.jns.url.jh;

import java.util.Hashtable;

import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

public class jhURLContextFactory implements ObjectFactory {
    public jhURLContextFactory() {
    }

    /**
     * Uses the URL contained in <code>urlInfo</code> to create a
     * JEUS Host URL context.
     * If <code>urlInfo</code> is null, a <tt>jhURLContext</tt> is created.
     * If it is a String, use it as an JEUS Host URL.
     * If it is an array of String, use each element as an JEUS Host URL
     * to lookup a ctx. Return the first successful lookup.
     * If all fail, throw the exception corresponding to the last failure.
     * If <code>urlInfo</code> is not of the above types, a
     * ConfigurationException is thrown.
     */
    public Object getObjectInstance(Object urlInfo, Name name, Context nameCtx,
                                    Hashtable env)
            throws NamingException {
        if (urlInfo == null) {
            return new jhURLContext(env);
        } else if (urlInfo instanceof String) {
            return getUsingURL((String) urlInfo, env);
        } else if (urlInfo instanceof String[]) {
            return getUsingURLs((String[]) ((String[]) urlInfo), env);
        } else {
            throw (new ConfigurationException(
                    "jhURLContextFactory." +
                            "getObjectInstance: argument must be an JEUS Host URL String or an array of them"));
        }
    }


    /**
     * The temporary context is closed whether the lookup returns or throws. Only the looked-up
     * object is returned, never the context.
     */
    static private Object getUsingURL(String url, Hashtable env)
            throws NamingException {
        jhURLContext urlCtx = new jhURLContext(env);
        try {
            return urlCtx.lookup(url);
        } finally {
            urlCtx.close();
        }
    }

    static private Object getUsingURLs(String[] jmsUrls, Hashtable env)
            throws NamingException {
        // Without this check the loop would not run and ne would still be null, so throwing it
        // would raise a NullPointerException instead of a naming error.
        if (jmsUrls.length == 0) {
            throw new ConfigurationException("jhURLContextFactory: empty URL array");
        }

        // One context serves every URL in the array and is closed once, after the first success or
        // after all have failed.
        jhURLContext urlCtx = new jhURLContext(env);
        try {
            NamingException ne = null;
            for (int i = 0; i < jmsUrls.length; i++) {
                try {
                    return urlCtx.lookup(jmsUrls[i]);
                } catch (NamingException e) {
                    // Only the last failure is kept, so earlier ones are dropped. A runtime
                    // exception from a lookup is not caught and ends the loop at once.
                    ne = e;
                }
            }
            // ne is not null here because the array is non-empty and every lookup failed.
            throw ne;
        } finally {
            urlCtx.close();
        }
    }
}
