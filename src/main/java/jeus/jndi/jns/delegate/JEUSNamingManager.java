package jeus.jndi.jns.delegate;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;

/**
 * Manage all the conversions between transportable objects and remote objects
 */

public class JEUSNamingManager {

    /* transportable object factory object */
    private static JNSTransportableObjectFactory factory;

    /**
     * Retrieves the remote object that corresponds to the transportable
     * object.
     * 
     * @param base
     *            transportable object
     * @param name
     *            name relative to nameCtx
     * @param ctx
     *            context to use for name resolution
     * @param environment
     *            environment properties
     * @return remote reference
     * @exception javax.naming.NamingException
     */

    public static Object getTransportableInstance(Object base, Name name, Context ctx, Hashtable environment) throws NamingException {

        /*
         * get remote object that corresponds to the passed transportable object
         */
        try {
            // Every conversion goes through the one factory created in the static initializer, and
            // all callers share it.
            Object remoteObj = factory.getObjectInstance(base, name, ctx, environment);

            return remoteObj;
        }
        catch (Throwable thr) {
            // Any Throwable, Errors included, becomes a NamingException with only its toString
            // text. The cause is not attached.
            throw new NamingException(thr.toString());
        }
    }

    /*
     * static initializer
     */
    static {
        factory = new JNSTransportableObjectFactory();
    }
}
