package jeus.jms.wrapper;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Resolves the connection factory of a third-party JMS provider. The Reference holds the factory's
 * name in the provider's naming under FOREIGN_JNDI_NAME; its other string addresses are the JNDI
 * environment of the provider (java.naming.factory.initial, java.naming.provider.url, ...).
 */
public class ForeignJMSConnectionFactoryOF implements ObjectFactory {
	public static final String FOREIGN_JNDI_NAME = "foreignJndiName";

	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment)
			throws Exception {
		// Anything that is not a Reference is not resolved here; null tells the caller this
		// factory made nothing.
		if (!(obj instanceof Reference))
			return null;
		Reference ref = (Reference) obj;
		String jndiName = null;
		Hashtable<String, Object> env = new Hashtable<String, Object>();
		Enumeration<RefAddr> addrs = ref.getAll();
		while (addrs.hasMoreElements()) {
			RefAddr addr = addrs.nextElement();
			// Every other address becomes an environment entry; with a repeated type, the last one
			// wins.
			if (FOREIGN_JNDI_NAME.equals(addr.getType()))
				jndiName = (String) addr.getContent();
			else
				env.put(addr.getType(), addr.getContent());
		}
		if (jndiName == null)
			throw new NamingException("the reference has no " + FOREIGN_JNDI_NAME + " address: " + ref);
		InitialContext ctx = new InitialContext(env);
		try {
			return ctx.lookup(jndiName);
		} finally {
			// The provider's context is closed even when the lookup throws.
			ctx.close();
		}
	}
}
