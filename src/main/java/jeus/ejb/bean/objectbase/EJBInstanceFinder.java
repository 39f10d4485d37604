package jeus.ejb.bean.objectbase;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.FinderException;

/**
 * Finds EJB instances with an InstantQL query.
 */
public interface EJBInstanceFinder extends Remote{
    /**
     * Declared on a Remote interface, so every call may throw RemoteException.
     */
    public Collection findWithInstantQL(String satisfyingQuery)
        throws FinderException, RemoteException;
}
