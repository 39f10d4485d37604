/*
 * Keeps one client-side JNS handle per naming server node, identified by a NodeInfo of host and
 * port. The static getLocalServer overloads build that NodeInfo from the provider URL or the
 * loopback address, then return the cached instance from localServerTable or create, start and
 * register one under a per-node lock. When isRetryMaxRequired is set, nodes on the ClusterManager
 * fail list are rejected and a failed creation adds the node to it. Each instance owns a
 * DirService and a JNSLocalConnection: startup opens the connection, sendMessage forwards requests
 * over it, and cancel closes it, destroys the DirService and removes the instance from both static
 * maps, so the next lookup builds a new one.
 */
package jeus.jndi.jns.local;

import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import jeus.jndi.jns.common.ClusterManager;
import jeus.jndi.jns.common.JNS;
import jeus.jndi.jns.common.Message;
import jeus.jndi.jns.common.NamingServerException;
import jeus.net.impl.NodeInfo;
import jeus.util.ErrorMsgManager;
import jeus.util.HostInfo;
import jeus.util.JeusPort;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNDI;
import jeus.util.message.JeusMessage_JNSLocal;
import jeus.util.properties.JeusJNDIProperties;
import jeus.util.properties.JeusNetPropertyValues;

public class JNSLocal extends JNS {
    /**
     * Created by the constructor with the cache setting and destroyed by cancel.
     */
    private DirService dirService;

    /**
     * Key under which this instance is stored in localServerTable and nodeInfoLockMap; cancel
     * removes both entries with it.
     */
    private NodeInfo localServerID;

    /**
     * Set by startup and cleared only by the first cancel after it, so the cleanup in cancel runs
     * at most once per startup.
     */
    private AtomicBoolean running = new AtomicBoolean();

    /**
     * One started instance per server node; getLocalServer reads it without a lock, and entries
     * are added only after startup succeeds.
     */
    private static final Map<NodeInfo, JNSLocal> localServerTable = new ConcurrentHashMap<NodeInfo, JNSLocal>();

    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jndi");

    /**
     * Either the object supplied in the environment under LOCAL_CONNECTION_IMPL_CLASS or a
     * JNSLocalConnectionImpl created by the constructor.
     */
    private JNSLocalConnection jnsLocalConnection;

    private boolean enableCache = true;

    /**
     * Both timeouts are 0 when no environment is given or neither the environment nor the system
     * property sets them.
     */
    private int connectTimeout;
    private int socketReadTimeout;

    /**
     * One ReentrantLock per NodeInfo key, so that only one JNSLocal object is
     * created for each target server.
     */
    private static final Map<NodeInfo, ReentrantLock> nodeInfoLockMap = new ConcurrentHashMap<NodeInfo, ReentrantLock>();

    public static final int JNDI_PROTOCOL_VERSION = 1;

    /**
     * JNDI property key whose value is a JNSLocalConnection object to use
     * instead of a new JNSLocalConnectionImpl.
     */
    public static final String LOCAL_CONNECTION_IMPL_CLASS = "jeus.jndi.jns.localconnection.impl";

    private JNSLocal(NodeInfo localServerID, Hashtable env)
            throws NamingServerException {
        this.localServerID = localServerID;
        // With a null environment no property is read, so caching stays on, both timeouts stay 0
        // and a JNSLocalConnectionImpl is always created.
        if (env != null) {
            String str = (String) env.get("jeus.jndi.enable.cache");
            if ("false".equalsIgnoreCase(str)) {
                enableCache = false;
            } else {
                // The system property is consulted only when the environment does not say "false",
                // so it can still turn caching off: env "true" with system property "false" gives
                // enableCache false.
                if ("false".equalsIgnoreCase(System
                        .getProperty("jeus.jndi.enable.cache")))
                    enableCache = false;
            }

            connectTimeout = getTimeout(env,
                    "jeus.jndi.jns.connecttimeout");

            socketReadTimeout = getTimeout(env,
                    "jeus.jndi.jns.connectionduration");

            Object obj = env.get(LOCAL_CONNECTION_IMPL_CLASS);
            if (obj != null) {
                // The value must itself be a JNSLocalConnection object; anything else fails this
                // cast with a ClassCastException.
                jnsLocalConnection = (JNSLocalConnection) obj;
            }
        }

        dirService = new DirService(this, enableCache);

        if (jnsLocalConnection == null) {
            // The new connection registers this instance in its static map under localServerID.
            jnsLocalConnection = new JNSLocalConnectionImpl(this,
                    connectTimeout, socketReadTimeout, localServerID);
        }
        if (logger.isLoggable(JeusMessage_JNSLocal._40_LEVEL)) {
            logger.log(JeusMessage_JNSLocal._40_LEVEL, JeusMessage_JNSLocal._40);
        }
    }

    /**
     * Reads the environment first and the system property only when the key is absent there; a
     * missing value gives 0. For example "30" gives 30, while "-5" or "abc" throws a
     * NamingServerException naming the key.
     */
    private int getTimeout(Hashtable table, String timeoutKey)
            throws NamingServerException {
        String timeoutStr = (String) table.get(timeoutKey);
        if (timeoutStr == null) {
            timeoutStr = System
                    .getProperty(timeoutKey);
            if (timeoutStr == null)
                return 0;
        }

        try {
            int timeout = Integer.parseInt(timeoutStr);
            if (timeout < 0) {
                throw new NamingServerException(timeoutKey
                        + " cannot be negative");
            }
            return timeout;
        } catch (NumberFormatException e) {
            throw new NamingServerException("invalid value " + timeoutStr
                    + " for " + timeoutKey);
        }
    }

    // Public Methods
    // --------------------------------------------------------------------------------------------------
    public DirService getDirService() {
        return dirService;
    }

    public JNSLocalConnection getLocalConnection() {
        return jnsLocalConnection;
    }

    public static JNSLocal getLocalServer() throws NamingServerException {
        // With SSL on, the JNDI SSL port is used; no environment is passed, so defaults apply and
        // the fail list is not checked.
        int port = JeusJNDIProperties.USE_SSL ? JeusPort.JNDI_SSL
                : JeusPort.JeusBase;
        NodeInfo nodeInfo = new NodeInfo(
                JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS, port,
                "JNSServer", 0);
        return getLocalServer(nodeInfo, null, false);
    }

    public static JNSLocal getLocalServer(Hashtable env)
        throws NamingServerException, UnknownHostException {
        return getLocalServer(env, false);
    }

    public static JNSLocal getLocalServer(Hashtable env,
                                          boolean isRetryMaxRequired) throws NamingServerException,
            UnknownHostException {
        // env must not be null, since it is read here without a check.
        String providerURL = (String) env.get("java.naming.provider.url");

        String host = JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS;
        int port = JeusPort.JeusBase;
        // A missing or empty provider URL falls back to the loopback address and the base port.
        if (providerURL != null && !providerURL.equals("")) {
            HostInfo hostInfo = HostInfo
                    .fromServerAddressToHostInfo(providerURL);
            host = hostInfo.getHostname();
            port = hostInfo.getPort();
        }

        // resolve the host to an IP address
        host = JeusNetPropertyValues.getByName(host).getHostAddress();

        // SSL replaces even a port given explicitly in the provider URL.
        port = JeusJNDIProperties.USE_SSL ? JeusPort.JNDI_SSL
                : port;
        NodeInfo nodeInfo = new NodeInfo(host, port, "JNSServer", 0);
        return getLocalServer(nodeInfo, env, isRetryMaxRequired);
    }

    public static JNSLocal getLocalServer(NodeInfo nodeInfo,
                                          Hashtable env, boolean isRetryMaxRequired)
            throws NamingServerException {
        // Double-checked lookup: a found instance is returned at once, otherwise creation happens
        // under a lock kept per node.
        JNSLocal jnsLocal = localServerTable.get(nodeInfo);

        // fast check without lock
        if (jnsLocal == null) {
            // check failList with out lock
            if (isRetryMaxRequired
                    && ClusterManager.isFailedServer(nodeInfo.getHost(),
                            nodeInfo.getBasePort())) {
                throw new NamingServerException("The target JNDI Server ["
                        + HostInfo.composeServerAddress(nodeInfo.getHost(),
                                nodeInfo.getBasePort())
                        + "] is in the fail list");
            }

            ReentrantLock lock = null;
            // Synchronizing on the map keeps two threads from installing different locks for the
            // same node.
            synchronized (nodeInfoLockMap) {
                lock = nodeInfoLockMap.get(nodeInfo);
                if (lock == null) {
                    lock = new ReentrantLock();
                    nodeInfoLockMap.put(nodeInfo, lock);
                }
            }

            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                throw new NamingServerException(
                        "the current thread is interrupted", e);
            }

            try {
                // check again with the lock held
                jnsLocal = localServerTable.get(nodeInfo);

                if (jnsLocal == null) {
                    // check fail list
                    if (isRetryMaxRequired
                            && ClusterManager.isFailedServer(
                            nodeInfo.getHost(), nodeInfo.getBasePort())) {
                        throw new NamingServerException(
                                "The target JNDI Server ["
                                        + HostInfo
                                        .composeServerAddress(nodeInfo.getHost(),
                                                nodeInfo.getBasePort())
                                        + "] is in the fail list");
                    }

                    // The instance is stored only after startup succeeds, so the unlocked fast
                    // path never returns one whose connection failed to open.
                    jnsLocal = new JNSLocal(nodeInfo, env);
                    jnsLocal.startup();

                    localServerTable.put(nodeInfo, jnsLocal);
                    if (logger.isLoggable(JeusMessage_JNSLocal._146_LEVEL)) {
                        logger.log(JeusMessage_JNSLocal._146_LEVEL,
                                JeusMessage_JNSLocal._146, nodeInfo);
                    }
                }
            } catch (NamingServerException ne) {
                // Only a NamingServerException, including one from the constructor or startup,
                // adds the node to the fail list, and only when isRetryMaxRequired is set.
                if (isRetryMaxRequired) {
                    ClusterManager.addFailList(nodeInfo.getHost(),
                            nodeInfo.getBasePort());
                }
                throw ne;
            } finally {
                lock.unlock();
            }
        } /* End of if(jnsLocal == null) */

        return jnsLocal;
    }

    /**
     * running is set before the connection opens so that the cancel in the failure path finds it
     * true and really closes and unregisters the instance.
     */
    protected void startup() throws NamingServerException {
        running.set(true);
        if (logger.isLoggable(JeusMessage_JNSLocal._4_LEVEL)) {
            logger.log(
                    JeusMessage_JNSLocal._4_LEVEL,
                    JeusMessage_JNSLocal._4, localServerID);
        }

        try {
            jnsLocalConnection.openConnection();
            if (logger.isLoggable(JeusMessage_JNSLocal._5_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._5_LEVEL, JeusMessage_JNSLocal._5,
                        new Object[]{this, jnsLocalConnection});
            }
            return;
        } catch (Exception e) {
            logger.logp(JeusMessage_JNSLocal._6_LEVEL, "JNSLocal",
                    "startup", JeusMessage_JNSLocal._6, e);

            if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
                logger.log(JeusMessage_JNDI._74_LEVEL, JeusMessage_JNDI._74,
                        new Object[]{"exception occured during JNSLocal startup"});
            }

            // clean up resources
            cancel();
        }

        // Reached only after a failed open; the original exception is logged and the caller gets a
        // new NamingServerException with a localized message.
        throw new NamingServerException(ErrorMsgManager
                .getLocalizedString(JeusMessage_JNSLocal._18));
    }

    /**
     * send a JNS message to remote JNS server
     *
     * @param req a JNS message
     * @return A return message
     */
    public Message sendMessage(Message req) throws Exception {
        // With JNSLocalConnectionImpl, a failed send comes back as an error Message rather than as
        // an exception.
        return jnsLocalConnection.sendMessage(req);
    }

    public static void down() {
		// Copies the instances first because each cancel removes its own entry from
		// localServerTable during the loop.
		JNSLocal[] locals = localServerTable.values().toArray(new JNSLocal[0]);
		for (int i = 0; i < locals.length; i++) {
			if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
				logger.log(JeusMessage_JNDI._74_LEVEL, JeusMessage_JNDI._74,
						new Object[] { "all JNSLocal down is requested" });
			}
			locals[i].cancel();
		}
	}

    /**
     * Builds the same kind of key as getLocalServer(Hashtable): the address is parsed and the host
     * resolved to an IP, keeping the raw host name if resolution fails. The port is taken as
     * given, without the SSL substitution.
     */
    public static synchronized void down(String jnsServerName) {
        HostInfo hostInfo = HostInfo.fromServerAddressToHostInfo(jnsServerName);
        String host = hostInfo.getHostname();
        try {
            host = JeusNetPropertyValues.getByName(host).getHostAddress();
        } catch (UnknownHostException ignore) {
        }
        NodeInfo nodeInfo = new NodeInfo(host, hostInfo.getPort(), "JNSServer", 0);

        // Removing here first means the removal inside cancel finds nothing; an unknown node is
        // only logged.
        JNSLocal local = localServerTable.remove(nodeInfo);

        if (local != null) {
            if (logger.isLoggable(JeusMessage_JNSLocal._7_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._7_LEVEL,
                        JeusMessage_JNSLocal._7, nodeInfo);
            }

            if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
                logger.log(JeusMessage_JNDI._74_LEVEL, JeusMessage_JNDI._74,
                        new Object[] { "JNSLocal down is requested" });
            }
            local.cancel();
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._8_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._8_LEVEL,
                        JeusMessage_JNSLocal._8, nodeInfo);
            }
        }
    }

    /**
     * Synchronized and guarded by compareAndSet, so repeated or concurrent calls do the cleanup
     * once.
     */
    public synchronized void cancel() {
        if (running.compareAndSet(true, false)) {
            if (logger.isLoggable(JeusMessage_JNSLocal._9_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._9_LEVEL, JeusMessage_JNSLocal._9, localServerID);
            }

            try {
                jnsLocalConnection.closeConnection();
                if (logger.isLoggable(JeusMessage_JNSLocal._10_LEVEL)) {
                    logger.log(JeusMessage_JNSLocal._10_LEVEL,
                            JeusMessage_JNSLocal._10,
                            new Object[]{this, jnsLocalConnection});
                }

                // Skipped if closeConnection throws; that exception is logged and the finally
                // block still unregisters the instance.
                dirService.destroy();
            } catch (Exception e) {
                logger.log(JeusMessage_JNSLocal._11_LEVEL, JeusMessage_JNSLocal._11, e);
            } finally {
                localServerTable.remove(localServerID);
                // Dropping the lock entry means the next getLocalServer for this node creates a
                // fresh lock.
                nodeInfoLockMap.remove(localServerID);
                if (logger.isLoggable(JeusMessage_JNSLocal._12_LEVEL)) {
                    logger.log(JeusMessage_JNSLocal._12_LEVEL,
                            JeusMessage_JNSLocal._12, localServerID);
                }
            }
        }
    }

    public boolean isRunning() {
        // True only while started and while the connection exists and reports itself open.
        return running.get() && getLocalConnection() != null && !getLocalConnection().isConnectionClosed();
    }

    public static JeusLogger getLogger() {
        return logger;
    }
}
