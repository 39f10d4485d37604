package jeus.ejb.bean.objectbase;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Interface for Session Clustering.
 * This Interface provides the client-side findByInstanceKey for finding an ejb instance remotely.
 * 
 */
public interface SessionCluster extends Remote {
    
    /**
     * Client calls this method to find an instance by its session ID.
     * @param key	Session ID
     * @return	EJBObject
     * @throws RemoteException
     */
    public EJBObject findByInstanceKey(String key) throws RemoteException;
}
