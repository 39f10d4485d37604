/*
 * JNDI object factory that turns a bound Reference into a live JMX connection. It reads the URL
 * from the reference, makes sure a subject is present in a copy of the environment, and connects
 * with that subject's serialized bytes as credentials.
 */
package jeus.management.remote.rmi;

import java.util.Hashtable;

import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import jeus.management.remote.security.JeusSecurityClientHandler;
import jeus.security.base.Subject;

public class RMIConnectorFactory implements ObjectFactory {

	@SuppressWarnings("unchecked")
	@Override
	public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) throws Exception {
		Reference ref = (Reference) obj;
		// The reference's first address must hold the service URL as a String.
		String urlString = (String) ref.get(0).getContent();
		JMXServiceURL url = new JMXServiceURL(urlString);

		Hashtable t = new Hashtable(environment);
		Subject s = (Subject) t.get(JeusSecurityClientHandler.JEUS_SUBJECT);
		// No subject supplied, so putSubject resolves one and also stores it in the copied table.
		if (s == null) {
			s = JeusSecurityClientHandler.putSubject(t);
		}
		t.put("jmx.remote.credentials", s.serialize());

		return JMXConnectorFactory.connect(url, t);
	}

}
