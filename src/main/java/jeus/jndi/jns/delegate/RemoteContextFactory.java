/*
 * Remote entry point that returns a RemoteContext for a caller-supplied environment.
 */
package jeus.jndi.jns.delegate;

import java.util.Hashtable;

public interface RemoteContextFactory extends java.rmi.Remote {
    RemoteContext getContext(Hashtable env) throws javax.naming.NamingException, java.rmi.RemoteException;
}
