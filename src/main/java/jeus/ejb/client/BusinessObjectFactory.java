/*
 * Builds session-bean business objects for JNDI lookups. It reads a home JNDI name and an
 * interface name from a Reference, looks up the BusinessHome through an InitialContext made from
 * the given environment, and calls create with the interface name. Remote and local homes are
 * logged differently, and the context is closed before the object is returned.
 */
package jeus.ejb.client;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import jeus.ejb.bean.rmi.StubClusterSupport;
import jeus.ejb.client.rmi.RemoteInvokerClient;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

/**
 * BusinessObjectFactory implements naming spi ObjectFactory.
 * <p>
 * BusinessObjectFactory, if supplied with a naming Reference,
 * creates the business object of an EJB Session Bean.
 * <p>
 * BusinessObjectFactory is supplied with the Reference instance when Java clients lookup EJB from
 * the JNDI tree.
 */
public class BusinessObjectFactory implements ObjectFactory {

    public static final String ADDR_HOME_JNDINAME = "home.jndiname";
    public static final String ADDR_INTERFACE = "interface";

    public static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.client");

    // ==============================================
    // ObjectFactory interfaces
    // ==============================================
    @Override
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
            throws Exception {
        // Returning null for anything that is not a Reference tells the naming layer this factory
        // cannot build the object.
        if (!(obj instanceof Reference)) {
            return null;
        }

        Reference ref = (Reference) obj;
        // Both addresses must be present; a missing one throws a NullPointerException before the
        // try block, so it is not wrapped in EJBException.
        StringRefAddr homeAddr = (StringRefAddr) ref.get(ADDR_HOME_JNDINAME);
        StringRefAddr interfaceAddr = (StringRefAddr) ref.get(ADDR_INTERFACE);

        String homeJndiName = (String) homeAddr.getContent();
        String interfaceName = (String) interfaceAddr.getContent();

        try {
            InitialContext ctx = new InitialContext(environment);
            BusinessHome home = (BusinessHome) ctx.lookup(homeJndiName);
            Object businessObject = home.create(interfaceName);
            // For a remote home, the business object is treated as a proxy whose handler is a
            // RemoteInvokerClient, and the current export name is logged only when that client has
            // cluster support.
            if (home instanceof RemoteBusinessHomeClientHandler) {
                if (logger.isLoggable(JeusMessage_EJB12._9306_LEVEL)) {
                    StubClusterSupport cluster = ((RemoteInvokerClient) Proxy
                            .getInvocationHandler(businessObject)).getClusterSupport();
                    if (cluster != null)
                        logger.log(JeusMessage_EJB12._9306_LEVEL, "[BusinessObjectFactory] current export name : {0}",
                                new Object[] {cluster.getExportName()});
                }
            } else {
                if(logger.isLoggable(JeusMessage_EJB12._9305_LEVEL))
                    logger.log(JeusMessage_EJB12._9305_LEVEL, "[BusinessObjectFactory] EJB3 local view home create-{0}, its class loader-{1}",
                       new Object[] { businessObject, businessObject.getClass().getClassLoader() });
            }
                
            // The context is closed only on success; on an exception it is left for the caller's
            // error path.
            ctx.close();
            return businessObject;
        } catch (NamingException ex) {
            throw ex;
        } catch (EJBException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        } catch (Exception ex) {
            throw new EJBException(ex);
        }
    }
}
