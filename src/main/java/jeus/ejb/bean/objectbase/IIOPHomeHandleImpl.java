/*
 * Serializable home handle for IIOP that keeps the local host with its CosNaming port and the
 * export name; after deserialization the transient stub is null, so getEJBHome looks the home up
 * again in CosNaming and keeps it.
 */
package jeus.ejb.bean.objectbase;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import jeus.jndi.objectfactory.CosNamingResourceFactory;
import jeus.util.ErrorMsgManager;
import jeus.util.JeusException;
import jeus.util.JeusPort;
import jeus.util.message.JeusMessage_EJB2;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * HomeHandle implementation
 */
public class IIOPHomeHandleImpl implements HomeHandle, Serializable {
    private String hostName;

    private String exportName;

    private String homeClassName;

    transient EJBHome ejbHomeStub = null;

    /**
     * Construct homehandle
     * 
     * @param home
     *            ejb home stub
     */
    public IIOPHomeHandleImpl(EJBHome home, String interfaceName, String exportName) throws RemoteException {
        this.ejbHomeStub = home;
        this.homeClassName = interfaceName;
        this.exportName = exportName;
        try {
            hostName = JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;
            // Stored as one "host:port" string, which getEJBHome passes straight to
            // CosNamingResourceFactory.getCNCtx.
            hostName = hostName + ":" + JeusPort.cosNameServer;
        } catch (Throwable ex) {
            throw new JeusException(JeusMessage_EJB2._2103, ex);
        }
    }

    /**
     * Returns ejb home stub
     * 
     * @return home stub
     */
    @Override
    public EJBHome getEJBHome() throws RemoteException {
        if (ejbHomeStub == null) {
            try {
                InitialContext ctx = CosNamingResourceFactory.getCNCtx(hostName);

                Object found = ctx.lookup(exportName);

                // Narrows to the generic EJBHome type; the stored interface name plays no part
                // here.
                ejbHomeStub = (javax.ejb.EJBHome) PortableRemoteObject.narrow(found, EJBHome.class);
            } catch (Exception ex) {
                // Any lookup or narrowing failure becomes a RemoteException naming the export name
                // and the host:port string.
                throw new RemoteException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2105, new Object[] {
                        exportName, hostName }), ex);
            }
        }
        return ejbHomeStub;
    }
}
