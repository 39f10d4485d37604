/*
 * Serializable EJB metadata for beans reached over RMI, holding the home stub, interface classes,
 * primary key class and session flags plus a JNDI address and export name. writeObject and
 * readObject replace default serialization entirely: they write and read the address, export name,
 * three class names and two flags in one fixed order, and readObject looks the home up through
 * JNDI so it can load the classes with the stub's class loader.
 */
package jeus.ejb.bean.objectbase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.naming.Context;
import javax.naming.InitialContext;

import jeus.util.ErrorMsgManager;
import jeus.util.HostInfo;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB2;

public class RMIEJBMetaDataImpl implements EJBMetaData, Serializable {

    private static final long serialVersionUID = -2455554251279186912L;

    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.bean.metadata");

    transient EJBHome ejbHomeStub = null;

    private String jndiUrl;

    private String exportName;

    private Class ejbHomeClass;

    private Class pKeyClass;

    private Class ejbObjectClass;

    private boolean isSessionBean;

    private boolean isStatelessSessionBean;

    /**
     * Constructs metadata
     */
    public RMIEJBMetaDataImpl(EJBHome ejbHomeStub, Class ejbHomeClass, Class ejbObjectClass, Class pKeyClass, String expName,
            String jndiUrl, boolean isSessionBean, boolean isStatelessSessionBean) throws RemoteException {
        this.ejbHomeStub = ejbHomeStub;
        this.exportName = expName;

        // Stores the address as returned by HostInfo.fromServerAddress; readObject later uses it
        // as the JNDI provider URL.
        this.jndiUrl = HostInfo.fromServerAddress(jndiUrl);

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
    public Class getHomeInterfaceClass() {
        return ejbHomeClass;
    }

    /**
     * return RemoteInterfaceClass
     *
     * @return ejb remote interface class
     */
    public Class getRemoteInterfaceClass() {
        return ejbObjectClass;
    }

    /**
     * return EJBHome
     *
     * @return ejb home stub
     */
    public EJBHome getEJBHome() {
        return ejbHomeStub;
    }

    /**
     * return PrimaryKeyClass
     *
     * @return primary key class
     */
    public Class getPrimaryKeyClass() {
        // A missing key class is logged at the _2159 level and then reported as a RuntimeException
        // rather than returning null.
        if (pKeyClass == null) {
            if (logger.isLoggable(JeusMessage_EJB2._2159_LEVEL))
                logger.logp(JeusMessage_EJB2._2159_LEVEL, "RMIEJBMetaDataImpl", "getPrimaryKeyClass", JeusMessage_EJB2._2159);
            throw new RuntimeException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2159));
        }
        return pKeyClass;
    }

    /**
     * return true if ejb is session bean
     *
     * @return true if ejb is session bean
     */
    public boolean isSession() {
        return isSessionBean;
    }

    /**
     * return true if stateless session bean
     *
     * @return true if stateless session bean
     */
    public boolean isStatelessSession() {
        return isStatelessSessionBean;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // No defaultReadObject here, so the reads must match writeObject exactly; address and
        // export name come first because the lookup needs them.
        jndiUrl = in.readUTF();
        exportName = in.readUTF();

        // The stub is transient and therefore null at this point, so this always performs the JNDI
        // lookup; a failure surfaces as RemoteException, an IOException.
        ejbHomeStub = innerGetEJBHome();

        // Not using context class loader
        ClassLoader loader = ejbHomeStub.getClass().getClassLoader();

        // Classes are loaded through the home stub's own loader, so they resolve alongside the
        // stub; a missing class throws ClassNotFoundException.
        String name = in.readUTF();
        ejbHomeClass = loader.loadClass(name);

        name = in.readUTF();
        if (name.equals("null"))
            pKeyClass = null;
        else
            pKeyClass = loader.loadClass(name);

        name = in.readUTF();
        ejbObjectClass = loader.loadClass(name);

        isSessionBean = in.readBoolean();
        isStatelessSessionBean = in.readBoolean();
    }

    private EJBHome innerGetEJBHome() throws RemoteException {
        if (ejbHomeStub == null) {
            try {
                Properties props = new Properties();
                props.put(Context.PROVIDER_URL, jndiUrl);
                // Builds a fresh context for the stored address with the JNS factory instead of
                // the default environment, then casts the looked-up object to EJBHome without
                // narrowing.
                props.put(Context.INITIAL_CONTEXT_FACTORY, "jeus.jndi.JNSContextFactory");

                InitialContext ctx = new InitialContext(props);
                ejbHomeStub = (javax.ejb.EJBHome) ctx.lookup(exportName);
            } catch (Exception ex) {
                // Logs and then throws a RemoteException naming the export name and address.
                if (logger.isLoggable(JeusMessage_EJB2._2162_LEVEL))
                    logger.logp(JeusMessage_EJB2._2162_LEVEL, "RMIEJBMetaDataImpl", "innerGetEJBHome", JeusMessage_EJB2._2162,
                            new Object[] { exportName, jndiUrl });
                throw new RemoteException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2162, new Object[] {
                        exportName, jndiUrl }), ex);
            }
        }

        return ejbHomeStub;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(jndiUrl);
        out.writeUTF(exportName);

        out.writeUTF(ejbHomeClass.getName());

        // Writes "null" when there is no primary key class; readObject maps it back to null.
        if (pKeyClass != null)
            out.writeUTF(pKeyClass.getName());
        else
            out.writeUTF("null");

        out.writeUTF(ejbObjectClass.getName());
        // The two flags go last, matching the final two reads in readObject.
        out.writeBoolean(isSessionBean);
        out.writeBoolean(isStatelessSessionBean);
    }
}
