package jeus.jndi.jns.url.corbaname;

import org.glassfish.jndi.cosnaming.CNCtxFactory;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import org.omg.CORBA.ORB;

/**
 * The purpose of this class is to get the top level context of the service indicated 
 * by the CORBA Naming Service Reference represented as corbaname URL.
 */
public final class CNCtxHelper {

	/**
	 * This method gets the top Naming Context represented as corbaname URL.
	 */
	public static Context getInstance(ORB orb, org.omg.CORBA.Object ncref,  Hashtable env) throws NamingException {
		try {
			// The caller's table is cloned so that setting the provider URL does not change it.
			if(env != null) env = (Hashtable) env.clone();
			else env = new Hashtable();
			
			String ncrefStr = orb.object_to_string(ncref);
			// The stringified object reference becomes the provider URL, so the factory builds its
			// context on that naming context.
			env.put("java.naming.provider.url", ncrefStr);
			
			CNCtxFactory factory = new CNCtxFactory();
			return factory.getInitialContext(env);
		} catch (RuntimeException ex) {
			// Only runtime exceptions are printed here, then rethrown unchanged; NamingException
			// passes straight through.
			ex.printStackTrace();
			throw ex;
		}
	}

}
