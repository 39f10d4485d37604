/*
 * Serializable home handle for RMI that keeps the export name and the local host name; the stub is
 * transient, so after deserialization getEJBHome looks the home up again by export name and caches
 * it.
 */
package jeus.ejb.bean.objectbase;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;
import javax.naming.InitialContext;

import jeus.util.ErrorMsgManager;
import jeus.util.JeusException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB2;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * HomeHandle implementation
 */
public class RMIHomeHandleImpl implements HomeHandle, Serializable {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.bean.handle");

    private String hostName;

    private String exportName;

    transient EJBHome ejbHomeStub = null;

    /**
     * Construct homehandle
     *
     * @param home ejb home stub
     */
    public RMIHomeHandleImpl(EJBHome home, String exportName) throws RemoteException {
        this.ejbHomeStub = home;
        this.exportName = exportName;

        try {
            // The host name only appears in the log and error messages of a failed lookup; failure
            // to read it is logged and rethrown as a JeusException.
            hostName = JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;
        } catch (Throwable ex) {
            if (logger.isLoggable(JeusMessage_EJB2._2253_LEVEL)) {
                logger.logp(JeusMessage_EJB2._2253_LEVEL, "RMIHomeHandleImpl", "<init>", JeusMessage_EJB2._2253, ex);
            }
            throw new JeusException(JeusMessage_EJB2._2253, ex);
        }
    }

    /**
     * Returns ejb home stub
     *
     * @return home stub
     */
    public EJBHome getEJBHome() throws RemoteException {
        if (ejbHomeStub == null) {
            try {
                // Uses a default InitialContext, so the lookup goes through the calling JVM's JNDI
                // environment rather than through hostName.
                InitialContext ctx = new InitialContext();
                ejbHomeStub = (javax.ejb.EJBHome) ctx.lookup(exportName);
            } catch (Exception ex) {
                // A failed lookup is logged with the export name and host, then rethrown as a
                // RemoteException carrying the cause.
                if (logger.isLoggable(JeusMessage_EJB2._2255_LEVEL))
                    logger.logp(JeusMessage_EJB2._2255_LEVEL, "RMIHomeHandleImpl", "getEJBHome", JeusMessage_EJB2._2255,
                            new Object[] { exportName, hostName }, ex);
                throw new RemoteException(ErrorMsgManager.getLocalizedString(JeusMessage_EJB2._2255, new Object[] {
                        exportName, hostName }), ex);
            }
        }
        return ejbHomeStub;
    }
}
