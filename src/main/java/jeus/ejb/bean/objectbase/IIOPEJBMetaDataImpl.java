/*
 * Serializable EJB metadata for beans reached over IIOP: it holds the home stub, the bean's
 * interface classes and session flags, and records the local host, CosNaming port and export name
 * so the home can be found again. The class objects and the stub are transient; writeObject
 * appends the class names after the default fields, and readObject reads them back in the same
 * order, resolves the home through CosNaming, then reloads the classes.
 */
package jeus.ejb.bean.objectbase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import jeus.jndi.objectfactory.CosNamingResourceFactory;
import jeus.util.ErrorMsgManager;
import jeus.util.HostInfo;
import jeus.util.JeusException;
import jeus.util.JeusPort;
import jeus.util.JeusRuntimeException;
import jeus.util.message.JeusMessage_EJB2;
import jeus.util.properties.JeusNetPropertyValues;

public class IIOPEJBMetaDataImpl implements EJBMetaData, Serializable {

    /**
     * Transient, so it is null after deserialization until readObject calls innerGetEJBHome.
     */
    transient EJBHome ejbHomeStub = null;

    private String hostName;

    private int port;

    private String exportName;

    /**
     * Set to the stub's runtime class name on construction; during deserialization readObject
     * overwrites it with the home interface class name.
     */
    private String homeClassName;

    private transient Class ejbHomeClass;

    private transient Class pKeyClass;

    private transient Class ejbObjectClass;

    private boolean isSessionBean;

    private boolean isStatelessSessionBean;

    /**
     * Constructs metadata
     */
    public IIOPEJBMetaDataImpl(EJBHome ejbHomeStub, String exportName, Class ejbHomeClass, Class ejbObjectClass,
            Class pKeyClass, boolean isSessionBean, boolean isStatelessSessionBean) throws RemoteException {
        this.ejbHomeStub = ejbHomeStub;
        homeClassName = ejbHomeStub.getClass().getName();
        this.exportName = exportName;
        try {
            // Host and port belong to the server that builds the metadata, and a client later uses
            // them to reach that server's CosNaming service; any failure reading them is rethrown
            // as a JeusException.
            hostName = JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;

            port = JeusPort.cosNameServer;
        } catch (Throwable ex) {
            throw new JeusException(JeusMessage_EJB2._2003, ex);
        }

        this.pKeyClass = pKeyClass;
        this.ejbHomeClass = ejbHomeClass;
        this.ejbObjectClass = ejbObjectClass;
        this.isSessionBean = isSessionBean;
        this.isStatelessSessionBean = isStatelessSessionBean;
    }

    /**
     * return HomeInterfaceClass
     * 
     * @return ejb home interface class
     */
    @Override
    public Class getHomeInterfaceClass() {
        return ejbHomeClass;
    }

    /**
     * return RemoteInterfaceClass
     * 
     * @return ejb remote interface class
     */
    @Override
    public Class getRemoteInterfaceClass() {
        return ejbObjectClass;
    }

    /**
     * return EJBHome
     * 
     * @return ejb home stub
     */
    @Override
    public EJBHome getEJBHome() {
        return ejbHomeStub;
    }

    /**
     * return PrimaryKeyClass
     * 
     * @return primary key class
     */
    @Override
    public Class getPrimaryKeyClass() {
        // Null when the constructor got no primary key class or the stream carried "null", so
        // callers get a JeusRuntimeException rather than null.
        if (pKeyClass == null) {
            throw new JeusRuntimeException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2009));
        }
        return pKeyClass;
    }

    /**
     * return true if ejb is session bean
     * 
     * @return true if ejb is session bean
     */
    @Override
    public boolean isSession() {
        return isSessionBean;
    }

    /**
     * return true if stateless session bean
     * 
     * @return true if stateless session bean
     */
    @Override
    public boolean isStatelessSession() {
        return isStatelessSessionBean;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must come first, because writeObject writes the default fields (host, port, export name,
        // flags) before the class names.
        in.defaultReadObject();

        homeClassName = in.readUTF();

        // Resolving the home here makes deserialization perform a naming lookup, which fails with
        // a RemoteException, itself an IOException, if the server can't be reached.
        ejbHomeStub = innerGetEJBHome();

        String pKeyName = in.readUTF();
        String remoteName = in.readUTF();

        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            ejbHomeClass = loader.loadClass(homeClassName);

            // "null" is the marker writeObject writes when there is no primary key class.
            if (pKeyName.equals("null"))
                pKeyClass = null;
            else
                pKeyClass = loader.loadClass(pKeyName);

            ejbObjectClass = loader.loadClass(remoteName);

        } catch (Exception ex) {
            // If the context class loader lacks a class or throws, all three are loaded again
            // through Class.forName with this class's loader, and a failure there escapes as
            // ClassNotFoundException.
            ejbHomeClass = Class.forName(homeClassName);

            if (pKeyName.equals("null"))
                pKeyClass = null;
            else
                pKeyClass = Class.forName(pKeyName);

            ejbObjectClass = Class.forName(remoteName);
        }
    }

    private EJBHome innerGetEJBHome() throws RemoteException {
        if (ejbHomeStub == null) {
            try {
                String serverUrl = HostInfo.composeServerAddress(hostName, port);
                InitialContext ctx = CosNamingResourceFactory.getCNCtx(serverUrl);

                Object found = ctx.lookup(exportName);

                try {
                    // Narrows to the interface named by homeClassName, loaded through the found
                    // object's loader; if that fails for any reason, it narrows to plain EJBHome
                    // instead.
                    ejbHomeStub = (javax.ejb.EJBHome) PortableRemoteObject.narrow(found, found.getClass()
                            .getClassLoader().loadClass(homeClassName));
                } catch (Throwable ex) {
                    ejbHomeStub = (javax.ejb.EJBHome) PortableRemoteObject.narrow(found, javax.ejb.EJBHome.class);
                }
            } catch (Exception ex) {
                // Any lookup failure becomes a RemoteException naming the export name, host and
                // port.
                throw new RemoteException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2012,
                        new Object[] { exportName, hostName, String.valueOf(port) }), ex);
            }
        }
        return ejbHomeStub;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        out.writeUTF(ejbHomeClass.getName());

        if (pKeyClass != null)
            out.writeUTF(pKeyClass.getName());
        else
            out.writeUTF("null");

        out.writeUTF(ejbObjectClass.getName());
    }
}
