/*
 * Builds JNDI environments and returns MBeanServerConnection objects obtained from MEJBUtility.
 * The getMBeanServer variants fill in the provider URL, context factory and credentials through
 * getEnv, then ask MEJBUtility for a connection. The getDedicatedMBeanServer variants target one
 * named server. When isNode is false, the name is split at its last underscore, the part before it
 * is used as the host to connect through, and the full name is passed to getRemoteMBeanServer.
 * Every failure is rethrown wrapped in JeusRuntimeException.
 */
package jeus.management;

import java.util.Hashtable;

import javax.management.MBeanServerConnection;
import javax.naming.Context;

import jeus.management.enterprise.agent.MEJBUtility;
import jeus.util.JeusRuntimeException;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusNetPropertyValues;

/**
 *
 * A factory for obtaining a connection using MBeanServerConnection interface.
 * A client uses MBeanServerConnection interface to manipulate MBeans on a remote system.
 */
public class RemoteMBeanServerFactory {

    public static final String SYSTEM_DOMAIN = JMXConstants.DOMAIN_NAME;

    public static MBeanServerConnection getMBeanServer() {
        try {
            return MEJBUtility.getMEJBUtility(getEnv(null, null, null, null));
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    public static MBeanServerConnection getMBeanServer(Hashtable env) {
        try {
            return MEJBUtility.getMEJBUtility(getEnv(env, null, null, null));
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    /**
     * Changes the caller's env: for a container name, PROVIDER_URL is overwritten with the node
     * part, so env must not be null on that path. For example, "node1_server1" has its last
     * underscore at index 5, which gives node "node1".
     */
    public static MBeanServerConnection getDedicatedMBeanServer(Hashtable env, String host, boolean isNode) {
        try {
            if(!isNode) {
                int index = host.lastIndexOf('_');
                if(index < 0) {
                    throw new JeusRuntimeException("container name is not specified.");
                }
                String node = host.substring(0, index);
                env.put(Context.PROVIDER_URL, node);
            }
            // The cast assumes the connection returned by getMEJBUtility is an MEJBUtility;
            // getRemoteMBeanServer then receives the full name.
            return ((MEJBUtility)getMBeanServer(env)).getRemoteMBeanServer(host);
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    public static MBeanServerConnection getMBeanServer(String host) {
        try {
            return MEJBUtility.getMEJBUtility(getEnv(null, host, null, null));
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    public static MBeanServerConnection getDedicatedMBeanServer(String host, boolean isNode) {
        try {
            if(!isNode) {
                int index = host.lastIndexOf('_');
                if(index < 0) {
                    throw new JeusRuntimeException("container name is not specified.");
                }
                String node = host.substring(0, index);
                // Unlike the Hashtable form, this one passes the node part as the host argument,
                // and getEnv puts it into a fresh environment.
                return ((MEJBUtility)getMBeanServer(node)).getRemoteMBeanServer(host);
            } else {
                // For a node, the name serves both as the host to connect to and as the target
                // server.
                return ((MEJBUtility)getMBeanServer(host)).getRemoteMBeanServer(host);
            }
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    public static MBeanServerConnection getMBeanServer(String host, String user, String password) {
        try {
            return MEJBUtility.getMEJBUtility(getEnv(null, host, user, password));
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    public static MBeanServerConnection getDedicatedMBeanServer(String host, String user, String password, boolean isNode) {
        try {
            if(!isNode) {
                int index = host.lastIndexOf('_');
                if(index < 0) {
                    throw new JeusRuntimeException("container name is not specified.");
                }
                String node = host.substring(0, index);
                return ((MEJBUtility)getMBeanServer(node, user, password)).getRemoteMBeanServer(host);
            } else {
                return ((MEJBUtility)getMBeanServer(host, user, password)).getRemoteMBeanServer(host);
            }
        } catch (Exception e) {
            throw new JeusRuntimeException(e);
        }
    }

    /**
     * Host priority: the argument, then env's PROVIDER_URL, then the system property, then the
     * local loopback address. The JEUS JNS context factory is set only when neither env nor the
     * system properties name one. A passed-in env is modified and returned, not copied.
     */
    private static Hashtable getEnv(Hashtable env, String host, String user, String password) {

        if (env == null) env = new Hashtable();

        if (host == null) {
            host = (String) env.get(Context.PROVIDER_URL);
        }

        if (host == null) {
            String sHost = System.getProperty(Context.PROVIDER_URL);
            if (sHost != null) {
                host = sHost;
            } else {
                host = JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS;
            }
        }

        if (!(env.containsKey(Context.INITIAL_CONTEXT_FACTORY) || (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) != null))) {
            env.put(Context.INITIAL_CONTEXT_FACTORY, "jeus.jndi.JNSContextFactory");
        }

        // Written back even when the host came from env, so the resolved host is always present.
        env.put(Context.PROVIDER_URL, host);

        // User and password are taken as a pair. For example, user "admin" with a null password
        // causes both to be replaced from env, then from the system properties. Only a complete
        // pair is stored, together with the USE_SECURITY_FOR_MEJB_UTILITY flag.
        if (user == null || password == null) {
            user = (String) env.get(Context.SECURITY_PRINCIPAL);
            password = (String) env.get(Context.SECURITY_CREDENTIALS);
        }
        if (user == null || password == null) {
            user = System.getProperty(Context.SECURITY_PRINCIPAL);
            password = System.getProperty(Context.SECURITY_CREDENTIALS);
        }

        if (user != null && password != null) {
            env.put("USE_SECURITY_FOR_MEJB_UTILITY", Boolean.TRUE);
            env.put(Context.SECURITY_PRINCIPAL, user);
            env.put(Context.SECURITY_CREDENTIALS, password);
        }

        return env;
    }

    public static MBeanServerConnection getLocalMBeanServer() {
        final String containerName = JeusManagerPropertyValues.containerName;

        // Uses this process's container name as a container (isNode false). The name must
        // therefore contain an underscore, and the connection goes through the node part of the
        // name.
        return getDedicatedMBeanServer(containerName, false);
    }
}
