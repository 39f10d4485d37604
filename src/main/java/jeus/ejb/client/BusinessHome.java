package jeus.ejb.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * BusinessHome is the Business Home interface of a JEUS Session Bean.
 */
public interface BusinessHome extends Remote {

    /**
     * Lets the client check that the remote home is reachable.
     */
    public void ping() throws RemoteException;

    /**
     * BusinessObject create
     */
    public Object create(String interfaceName) throws RemoteException;

    /**
     * BusinessObject locate by instance-key
     *
     * @param interfaceName the business interface name
     * @param instanceKey the key of the instance to locate
     * @return the business object
     * @throws RemoteException
     */
    public Object findByInstanceKey(String interfaceName, String instanceKey) throws RemoteException;
}
