/*
 * Resolves a Reference made by CosNamingResource by opening a CosNaming context at the address in
 * its first slot and looking up the name in its second. Every context is built on the ORB bound at
 * java:comp/ORB in the default context, so that binding must exist before any call.
 */
package jeus.jndi.objectfactory;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import jeus.util.JeusException;
import jeus.util.JeusPort;
import jeus.util.message.JeusMessage_Util;
import jeus.util.properties.JeusNetPropertyValues;

import org.omg.CORBA.ORB;

public class CosNamingResourceFactory implements ObjectFactory {
    /**
     * Default address: the local host name and the CosNaming port joined by a colon.
     */
    public static final String urlServer = JeusNetPropertyValues.LOCAL_HOSTNAME + ":" + JeusPort.cosNameServer;

    public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable env) throws Exception {
        try {
            Reference ref = (Reference) obj;
            InitialContext cosnaming = getCNCtx((String) ref.get(0).getContent());
            String exportName = (String) ref.get(1).getContent();
            Object result = cosnaming.lookup(exportName);

            return result;
        } catch (Throwable t) {
            // Any failure, such as a wrong cast or a failed lookup, is reported as one
            // JeusException with the cause attached.
            throw new JeusException(JeusMessage_Util._24, t);
        }
    }

    public static InitialContext getCNCtx() throws NamingException {
        return getCNCtx(urlServer);
    }

    public static InitialContext getCNCtx(String address) throws NamingException {
        ORB orb = getORB();

        Properties iiopProps = new Properties();
        iiopProps.put(Context.INITIAL_CONTEXT_FACTORY, "org.glassfish.jndi.cosnaming.CNCtxFactory");
        iiopProps.put(Context.PROVIDER_URL, "iiop://" + address);
        iiopProps.put("java.naming.corba.orb", orb);

        InitialContext ctx = new InitialContext(iiopProps);
        return ctx;
    }

    public static ORB getORB() throws NamingException {
        InitialContext ctx = new InitialContext();
        ORB orb = (ORB) ctx.lookup("java:comp/ORB");

        return orb;
    }
}
