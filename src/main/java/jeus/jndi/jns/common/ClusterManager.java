/*
 * Keeps static, process-wide records of failed cluster servers and failed links, and runs a
 * self-rescheduling task that retries the failed servers. Every server name is first normalized by
 * checkServerName into an address built from the resolved host IP and port, cached per input
 * string. As a result, a hostname and the IP it resolves to share one entry. When the set goes
 * from empty to non-empty and no task is pending, addFailList schedules a ClusterManager run after
 * CLUSTER_RECHECK_PERIOD. Each run tries to open an internal initial context to every failed
 * server, removes those that answer, and schedules another run while any remain.
 */
package jeus.jndi.jns.common;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import javax.naming.Context;
import javax.naming.NamingException;

import jeus.jndi.JNSContextFactory;
import jeus.util.HostInfo;
import jeus.util.ScheduleTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNSCommon;
import jeus.util.properties.JeusJNDIProperties;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * Tracks failed servers in a cluster and periodically rechecks them.
 */
public class ClusterManager extends ScheduleTask {
    /**
     * fields for checker
     */
    private static final Set<String> failedNodeSet = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Maps each server name as given to its normalized address. Nothing here removes entries, so
     * the map grows with each distinct name seen.
     */
    private static final ConcurrentHashMap<String, String> validServerNameMap = new ConcurrentHashMap<String, String>();
    /**
     * The pending recheck task, or null when none is scheduled. Each run stores a fresh instance
     * here instead of rescheduling itself.
     */
    private static ScheduleTask timerTask;

    /**
     * fields for link
     */
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jndi.cluster");
    /**
     * Failed links are kept apart from failed nodes. They are not normalized or rechecked; callers
     * add and remove them directly.
     */
    private static final Set<String> failedLinkSet = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Marks a server as reachable again. If that empties the failed set while a task is pending,
     * the task is cancelled and cleared so no further rechecks run.
     */
    public static void addCluster(String serverName) {
        serverName = checkServerName(serverName);
        failedNodeSet.remove(serverName);

        if (logger.isLoggable(JeusMessage_JNSCommon._1_LEVEL)) {
            logger.log(JeusMessage_JNSCommon._1_LEVEL, JeusMessage_JNSCommon._1, new Object[] {serverName, failedNodeSet});
        }

        if (failedNodeSet.size() == 0 && timerTask != null) {
            if (logger.isLoggable(JeusMessage_JNSCommon._2_LEVEL)) {

                logger.log(JeusMessage_JNSCommon._2_LEVEL, JeusMessage_JNSCommon._2);
            }
            timerTask.cancel();
            timerTask = null;
        }

    }

    private static String checkServerName(String serverName) {
        logger.log(Level.FINEST, "validServerName=" + serverName);
        String validServerName = validServerNameMap.get(serverName);

        if(validServerName == null) {
            HostInfo hostInfo = HostInfo.fromServerAddressToHostInfo(serverName);
            String hostAddress = hostInfo.getHostname();
            int port = hostInfo.getPort();

            // get host address if the token to be parsed is hostname
            try {
                hostAddress = JeusNetPropertyValues.getByName(hostAddress).getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }

            validServerName = HostInfo.composeServerAddress(
                    hostAddress,
                    port
            );

            // Two threads may miss the cache at the same moment. With putIfAbsent the first stored
            // value wins, and the other thread returns that value so all callers agree.
            String alreadyValidServerName = validServerNameMap.putIfAbsent(serverName, validServerName);


            if(alreadyValidServerName != null) {
                return alreadyValidServerName;
            } else {
                logger.log(Level.FINEST, "validServerMap=" + validServerNameMap.toString());
            }
        }

        return validServerName;


    }

    /**
     * check whether this server is fail server
     *
     * @param serverName server address
     * @return true if the server is in the fail node list
     */
    public static boolean isFailedServer(String serverName) {
        serverName = checkServerName(serverName);
        boolean result = failedNodeSet.contains(serverName);

        if (logger.isLoggable(JeusMessage_JNSCommon._3_LEVEL)) {
            logger.log(JeusMessage_JNSCommon._3_LEVEL, JeusMessage_JNSCommon._3, new Object[] {serverName, failedNodeSet, ClusterManager.class.getClassLoader()});
        }
        return result;
    }

    /**
     * check whether this server is fail server
     *
     * @param hostaddr host address of server
     * @param port     port number of server
     * @return true if the server is in the fail node list
     */
    public static boolean isFailedServer(String hostaddr, int port) {
        return isFailedServer(HostInfo.composeServerAddress(hostaddr, port));
    }

    public static void addFailList(String serverName) {
        serverName = checkServerName(serverName);
        // The size is read before adding, so the timer starts only on the change from no failures
        // to at least one.
        int prevSize = failedNodeSet.size();

        // Adding a name that is already present leaves the set unchanged.
        if (!failedNodeSet.contains(serverName)) {
            failedNodeSet.add(serverName);
        }

        if (logger.isLoggable(JeusMessage_JNSCommon._4_LEVEL)) {

            logger.log(JeusMessage_JNSCommon._4_LEVEL, JeusMessage_JNSCommon._4, new Object[] {serverName, failedNodeSet});
        }

        // prevSize rules out a set that already had failures, and timerTask rules out a task that
        // is already pending, so at most one task is started here.
        if (prevSize == 0 && timerTask == null) {
            if (logger.isLoggable(JeusMessage_JNSCommon._5_LEVEL)) {
                logger.log(JeusMessage_JNSCommon._5_LEVEL, JeusMessage_JNSCommon._5);
            }
            timerTask = new ClusterManager();
            ScheduledExecutor.getInstance().schedule(timerTask, JeusJNDIProperties.CLUSTER_RECHECK_PERIOD);
        }
    }

    /**
     * add this server to fail node list
     *
     * @param hostaddr host address of server
     * @param port     port number of server
     */
    public static void addFailList(String hostaddr, int port) {
        addFailList(HostInfo.composeServerAddress(hostaddr, port));
    }

    /**
     * Each run copies the failed set under the class lock, then checks every server outside the
     * lock. Each check opens a connection and may shrink the set through addCluster.
     */
    public void run() {
        try {
            List<String> failServerNames = new ArrayList<String>();
            synchronized (ClusterManager.class) {
                failServerNames.addAll(failedNodeSet);
            }
            for (String failServerName : failServerNames) {
                checkFailNode(failServerName);
            }
            // Schedules a new task instance while failures remain. Otherwise it clears timerTask
            // so the next addFailList starts a fresh cycle.
            synchronized (ClusterManager.class) {
                if (failedNodeSet.size() > 0) {
                    timerTask = new ClusterManager();
                    ScheduledExecutor.getInstance().schedule(timerTask, JeusJNDIProperties.CLUSTER_RECHECK_PERIOD);
                } else {
                    if (logger.isLoggable(JeusMessage_JNSCommon._6_LEVEL)) {
                        logger.log(JeusMessage_JNSCommon._6_LEVEL, JeusMessage_JNSCommon._6);
                    }
                    timerTask = null;
                }
            }
        } catch (Throwable t) {
            // Any throwable is printed and swallowed. If one occurs before the rescheduling block,
            // no next run is scheduled.
            t.printStackTrace();
        }
    }

    /**
     * Returns true when the server is no longer in the failed set, or when an internal initial
     * context to it can be created; in that case addCluster removes it. A NamingException leaves
     * the server failed and returns false.
     */
    public static boolean checkFailNode(String failServerName) {
        failServerName = checkServerName(failServerName);
        if (!isFailedServer(failServerName)) {
            return true;
        }
        Hashtable table = new Hashtable<String, String>();

        table.put(Context.PROVIDER_URL, failServerName);
        try {
            // Only success matters here; the returned context is not kept.
            JNSContextFactory.getInternalInitialContext(table, false);
            synchronized (ClusterManager.class) {
                addCluster(failServerName);
            }

            if (logger.isLoggable(JeusMessage_JNSCommon._8_LEVEL)) {
                logger.log(JeusMessage_JNSCommon._8_LEVEL, JeusMessage_JNSCommon._8, new Object[] {failServerName, failedNodeSet});
            }
            return true;
        } catch (NamingException e) {

            if (logger.isLoggable(JeusMessage_JNSCommon._9_LEVEL)) {

                logger.log(JeusMessage_JNSCommon._9_LEVEL, JeusMessage_JNSCommon._9, failServerName, e);
            }
            return false;
        }
    }

    /**
     * Returns true as soon as one failed server responds, leaving the rest unchecked. Returns
     * false if none respond or if the set is empty.
     */
    public static boolean checkFailNodes() {
        List<String> failServerNames = new ArrayList<String>();
        synchronized (ClusterManager.class) {
            failServerNames.addAll(failedNodeSet);
        }
        return checkFailNodes(failServerNames);
    }

    private static boolean checkFailNodes(List<String> failServerNames) {
        for (String failServerName : failServerNames) {
            if (checkFailNode(failServerName)) {
                return true;
            }
        }
        return false;
    }

    public static int getFailedNodesSize() {
        return failedNodeSet.size();
    }

    /**
     * Returns a snapshot array, so later changes to the set do not show up in it.
     */
    public static String[] getFailedNodes() {
        return failedNodeSet.toArray(new String[failedNodeSet.size()]);
    }

    /**
     * Returns the live synchronized set itself, so changes are visible to the caller, and
     * iterating it requires synchronizing on the returned set.
     */
    public static Set<String> getCurrenctFailedNodes() {
        return failedNodeSet;
    }

    ////////////////////////////
    // Fail Link Management
    ////////////////////////////

    public static void addFailedLink(String link) {
        failedLinkSet.add(link);
    }

    public static void removeFailedLink(String link) {
        failedLinkSet.remove(link);
    }

    public static boolean isFailedLink(String link) {
        return failedLinkSet.contains(link);
    }

    ////////////////////////////
    // Per-thread clustering state
    ////////////////////////////

    private static final ThreadLocal isInClustering = new ThreadLocal();

    /**
     * Marks the current thread as inside clustering, using the ThreadLocal itself as a non-null
     * marker. A nested call on a marked thread gets false and changes nothing.
     */
    public static boolean startClustering() {
        if (isInClustering.get() != null) {
            return false;
        }

        isInClustering.set(isInClustering);

        return true;

    }

    /**
     * Clears the current thread's mark whatever the nesting depth, so the next startClustering on
     * this thread returns true again.
     */
    public static void endClustering() {
        isInClustering.set(null);

    }
}
