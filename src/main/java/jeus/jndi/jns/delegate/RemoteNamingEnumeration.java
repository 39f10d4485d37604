/*
 * Remote form of a naming enumeration: every method throws RemoteException, and hasMore, next and
 * close also throw NamingException, like NamingEnumeration's own methods.
 */
package jeus.jndi.jns.delegate;

import java.rmi.Remote;

import javax.naming.NamingException;

public interface RemoteNamingEnumeration extends Remote {
    public void close() throws java.rmi.RemoteException, NamingException;

    public boolean hasMore() throws java.rmi.RemoteException, NamingException;

    public boolean hasMoreElements() throws java.rmi.RemoteException;

    public Object next() throws java.rmi.RemoteException, NamingException;

    public Object nextElement() throws java.rmi.RemoteException;
}
