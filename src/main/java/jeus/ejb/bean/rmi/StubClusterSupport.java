/*
 * Keeps one clustered remote stub, the export name it was looked up under, and a DynamicLinkRef
 * listing the cluster's links, and swaps in a stub from another cluster member when a call fails.
 * handleException sorts the exception with isFailoverException. For failover cases, handleFailover
 * calls changeStub. changeStub refreshes the link list from the servers named in the current
 * links, or else from previously failed nodes. It then walks the links, skipping failed servers
 * and links, looks up a home on the first usable one, and has the subclass's getActualStubFromHome
 * turn that home into the new stub. Callers pass in the export name they used, so a thread that
 * lost the race sees the mismatch and simply retries. stub and exportName are read and replaced
 * under the instance monitor.
 */
package jeus.ejb.bean.rmi;

import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.NoSuchEJBException;
import javax.naming.Context;
import javax.naming.NamingException;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.ejb.container.ContainerException;
import jeus.ejb.ejbserver.EJBServerAlreadyDownException;
import jeus.ejb.ejbserver.EJBSuspendException;
import jeus.jndi.CacheableContext;
import jeus.jndi.JNSContextFactory;
import jeus.jndi.jns.common.ClusterManager;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB12;

abstract public class StubClusterSupport implements JEUSClusterStub, Serializable {
    // IMPORTANT: Should not change SerialVersionUID
    private static final long serialVersionUID = -2706689862411129339L;

    /**
     * Link reference whose getLinks() supplies the candidate export links; changeStub replaces it
     * with the refreshed reference fetched from a server.
     */
    private DynamicLinkRef cluster;

    // old clustered export name when we found
    private String exportName;

    // old clustered stub when we found
    private Object stub;

    /**
     * Results of changeStub: handleFailover returns normally for either CHANGED value, so the
     * caller retries on the current stub, and rethrows the original exception for
     * FAIL_TO_CHANGE_STUB.
     */
    private static final int CHANGED_BY_ANOTHER_THREAD = 1;
    private static final int FAIL_TO_CHANGE_STUB = 0;
    private static final int CHANGED_STUB = 2;

    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.cluster");

    public static final int HOME_CLUSTER = 0;
    public static final int STATELESS_CLUSTER = 1;
    public static final int STATEFUL_CLUSTER = 2;
    public static final int ENTITY_CLUSTER = 3;

    public StubClusterSupport(Object stub) {
        this.stub = stub;
    }

    public StubClusterSupport() {
    }

    /**
     * Maps each of the four type constants to its subclass; any other value throws a
     * RuntimeException with no message.
     */
    public static StubClusterSupport createStubClusterSupport(int type, Object stub) {
        switch (type) {
            case HOME_CLUSTER:
                return new HomeStubClusterSupport(stub);
            case STATELESS_CLUSTER:
                return new StatelessSessionStubClusterSupport(stub);
            case STATEFUL_CLUSTER:
                return new StatefulSessionStubClusterSupport(stub);
            case ENTITY_CLUSTER:
                return new EntityStubClusterSupport(stub);
            default:
                throw new RuntimeException();
        }
    }

    public void __jeus_setCluster(String exportName, DynamicLinkRef linkRef) {
        this.exportName = exportName;
        this.cluster = linkRef;
    }

    public DynamicLinkRef getCluster() {
        return cluster;
    }

    public synchronized String getExportName() {
        return exportName;
    }

    public synchronized Object getStub() {
        return stub;
    }

    /**
     * Returns normally only when failover has put a usable stub in place, which tells the caller
     * to retry; otherwise the original exception is rethrown unchanged.
     */
    public void handleException(Exception ex, String currExportName, boolean idempotent) throws Exception {
        boolean failoverException = isFailoverException(idempotent, ex);
        if (failoverException) {
            handleFailover(currExportName, ex);
        } else {
            throw ex;
        }
    }

    /**
     * The default branch cannot be reached with the three result codes, but it rethrows like a
     * failed switch.
     */
    public void handleFailover(String currExportName, Exception ex) throws Exception {
        switch (changeStub(currExportName)) {
            case FAIL_TO_CHANGE_STUB:
                throw ex;
            case CHANGED_BY_ANOTHER_THREAD:
            case CHANGED_STUB:
                return;
            default:
                throw ex;
        }
    }

    /**
     * The cause is taken from RemoteException.detail, or else from getCause(), and one
     * ContainerException layer is unwrapped. NoSuchObject and NoSuchEJB errors on either level,
     * and a down or suspended server on the cause, always fail over. Idempotent calls also fail
     * over on UnmarshalException, unless the cause is ClassNotFoundException, and on socket or
     * interrupted-IO causes, timeouts included. Non-idempotent calls fail over only on
     * NoRouteToHost or Connect causes, so a socket timeout is rethrown. Example: a RemoteException
     * whose detail is a ContainerException wrapping NoSuchEJBException yields true.
     */
    public boolean isFailoverException(boolean idempotent, Throwable ex) {
        Throwable detail;

        if (ex instanceof RemoteException) {
            detail = ((RemoteException) ex).detail;
        } else {
            detail = ex.getCause();
        }

        if (detail instanceof ContainerException) {
            detail = detail.getCause();
        }

        boolean failoverException = false;

        if ((ex instanceof NoSuchObjectException) || (ex instanceof NoSuchEJBException)) {
            failoverException = true;
        } else if ((detail instanceof NoSuchObjectException) || (detail instanceof NoSuchEJBException) ||
                (detail instanceof EJBServerAlreadyDownException) || (detail instanceof EJBSuspendException)) {
            failoverException = true;
        } else if (idempotent) {
            // UnmarshalException NoSuchMethodException
            if (ex instanceof UnmarshalException && !(detail instanceof ClassNotFoundException))
                failoverException = true;
                // there is no CONNECT_EXCEPTION on idempotent.
                // SocketTimeoutException extends InterruptedIOException.
            else if (detail instanceof java.net.SocketException || detail instanceof InterruptedIOException)
                failoverException = true;
        } else {
            // IOException is super-type of ConnectException and java.net.NoRouteToHostException.
            if (detail instanceof NoRouteToHostException || detail instanceof ConnectException)
                failoverException = true;
        }

        // The first argument inserts either nothing or " NOT " into the message, so one template
        // covers both outcomes.
        if (logger.isLoggable(JeusMessage_EJB12._9005_LEVEL))
            logger.log(JeusMessage_EJB12._9005_LEVEL, JeusMessage_EJB12._9005, new Object[]{failoverException ? "" : " NOT ", ex, detail});

        return failoverException;
    }

    /**
     * Retry connection to another cluster URL mentioned in cluster links.
     * Remember failed link by calling ClusterManager.addFailedLink(link).
     *
     * @param failedCurrClusteredExportName
     *            the export name which was used when trying JNDI operation but failed.
     * @return FAIL_TO_CHANGE_STUB, CHANGED_BY_ANOTHER_THREAD or CHANGED_STUB
     */
    private int changeStub(String failedCurrClusteredExportName) {
        // When clustering cannot start, no switch is tried. The finally block's endClustering runs
        // only on paths where startClustering returned true.
        if (!ClusterManager.startClustering()) {
            return FAIL_TO_CHANGE_STUB;
        }
        // The monitor serializes switches and makes the synchronized getters see stub and
        // exportName change together.
        synchronized (this) {

            try {
                // A differing name means another thread already switched after this caller read
                // exportName, so the caller should just retry. A null argument throws here, and
                // the outer catch turns that into FAIL_TO_CHANGE_STUB.
                if (!failedCurrClusteredExportName.equals(exportName)) {
                    // another thread has changed the stub.
                    return CHANGED_BY_ANOTHER_THREAD;
                }
                // The link is marked failed before the refresh, so the walk below skips it through
                // isFailedLink even if the refreshed list still contains it.
                ClusterManager.addFailedLink(failedCurrClusteredExportName);

                // if thread doesn't have a context classloader, assign classloarder where current class was loaded.
                Thread thread = Thread.currentThread();
                // The JNS lookups below run with this loader when the thread had none set.
                if (thread.getContextClassLoader() == null) {
                    thread.setContextClassLoader(StubClusterSupport.class.getClassLoader());
                }

                Vector<String> updatedLinks = null;
                DynamicLinkRef updatedDLR = null;

                // try URLs mentioned in this stub first
                String serverURLs = linksToURLs(cluster.getLinks());
                // link key
                String representativeExportName = DynamicLinkRef.getClusterExportName(failedCurrClusteredExportName);
                // All current links' server URLs, comma-joined, are asked for the link reference
                // under the representative name; any Throwable leaves updatedLinks null. The clone
                // keeps the iterator removals below from changing the reference's own list.
                try {
                    updatedDLR = (DynamicLinkRef) lookupLinkFromServer(serverURLs, representativeExportName);
                    updatedLinks = (Vector<String>) updatedDLR.getLinks().clone();
                } catch (Throwable t) {
                    // server is gone ...
                    if (logger.isLoggable(JeusMessage_EJB12._9206_LEVEL))
                        logger.log(JeusMessage_EJB12._9206_LEVEL, JeusMessage_EJB12._9206, new Object[]{representativeExportName, serverURLs}, t);
                }

                // if current cluster link list was empty nor all down (=failed) try current failed server list
                if (updatedLinks == null) {
                    // try URLs in cluster failed list
                    String[] currenctFailedNodes = ClusterManager.getCurrenctFailedNodes().toArray(new String[0]);
                    // Fallback: each previously failed node that checkFailNode accepts is asked in
                    // turn, and the first successful lookup wins.
                    for (String aFailedServer : currenctFailedNodes) {
                        if (ClusterManager.checkFailNode(aFailedServer)) {
                            try {
                                updatedDLR = (DynamicLinkRef) lookupLinkFromServer(aFailedServer, representativeExportName);
                                updatedLinks = (Vector<String>) updatedDLR.getLinks().clone();
                                break;
                            } catch (Throwable t) { // ignore
                            }
                        }
                    }
                }

                // Neither the current servers nor the failed nodes returned links, so there is
                // nothing to switch to.
                if (updatedLinks == null) {
                    if (logger.isLoggable(JeusMessage_EJB12._9207_LEVEL))
                        logger.log(JeusMessage_EJB12._9207_LEVEL, JeusMessage_EJB12._9207, new Object[]{representativeExportName, arrayToString(ClusterManager.getFailedNodes())});
                    return FAIL_TO_CHANGE_STUB;
                }
                // The refreshed reference is kept even if every link below then fails.
                cluster = updatedDLR;

                ArrayList<String> failLinks = new ArrayList<String>();
                // Each pass removes at least one link, either from updatedLinks or from failLinks,
                // and a pass that finds none returns FAIL, so the loop always ends.
                while (true) {
                    String validLink = null;
                    String valideServerURL = null;

                    // Scanned links are removed as they go; the first link whose server and link
                    // are both unmarked is chosen, and skipped ones are kept in failLinks for a
                    // second chance.
                    for (Iterator<String> updatedLinksIt = updatedLinks.iterator(); updatedLinksIt.hasNext(); ) {
                        String aLink = updatedLinksIt.next();
                        updatedLinksIt.remove();
                        // After the scan, this holds the URL of the chosen link, which
                        // lookupFromServer below uses.
                        valideServerURL = DynamicLinkRef.getClusterExportUrl(aLink);
                        // isFailedServer is cheaper. We can omit isFailedLink if we don't send an exception.
                        if (ClusterManager.isFailedServer(valideServerURL) || ClusterManager.isFailedLink(aLink)) {
                            if (logger.isLoggable(JeusMessage_EJB12._9208_LEVEL))
                                logger.log(JeusMessage_EJB12._9208_LEVEL, JeusMessage_EJB12._9208, aLink);
                            failLinks.add(aLink);
                        } else {
                            // a link that does not contains in failed servers
                            validLink = aLink;
                            break;
                        }
                    }

                    if (validLink == null) {
                        if (logger.isLoggable(JeusMessage_EJB12._9203_LEVEL))
                            logger.log(JeusMessage_EJB12._9203_LEVEL, JeusMessage_EJB12._9203);

                        // Second chance: the skipped links are retried in order, and the first
                        // whose node passes checkFailNode is used. Example: with link A on a
                        // failed server and link B marked failed, both land in failLinks, and A is
                        // chosen if its server now checks out.
                        for (Iterator<String> failLinksIt = failLinks.iterator(); failLinksIt.hasNext(); ) {
                            String link = failLinksIt.next();
                            failLinksIt.remove();
                            valideServerURL = DynamicLinkRef.getClusterExportUrl(link);
                            if (ClusterManager.checkFailNode(valideServerURL)) {
                                validLink = link;
                                break;
                            }
                        }
                    }

                    if (validLink == null) {
                        if (logger.isLoggable(JeusMessage_EJB12._9204_LEVEL))
                            logger.log(JeusMessage_EJB12._9204_LEVEL, JeusMessage_EJB12._9204);
                        return FAIL_TO_CHANGE_STUB;
                    }
                    // On success, stub and exportName are replaced together and the link is
                    // cleared from the failed set. Any failure marks the link failed and the loop
                    // moves on to the remaining links.
                    try {
                        Object homeStub = lookupFromServer(valideServerURL, validLink);
                        stub = getActualStubFromHome(homeStub);
                        exportName = validLink;
                        ClusterManager.removeFailedLink(validLink);
                        if (logger.isLoggable(JeusMessage_EJB12._9205_LEVEL))
                            logger.log(JeusMessage_EJB12._9205_LEVEL, JeusMessage_EJB12._9205, validLink);
                        return CHANGED_STUB;
                    } catch (Throwable t) {
                        // failed to lookup home from servers
                        if (logger.isLoggable(JeusMessage_EJB12._9006_LEVEL))
                            logger.log(JeusMessage_EJB12._9006_LEVEL, JeusMessage_EJB12._9006, valideServerURL, t);
                        // marks failed link
                        ClusterManager.addFailedLink(validLink);
                    }
                }
            } catch (Throwable t) {
                // Any other Throwable aborts the switch, and handleFailover then rethrows the
                // caller's original exception.
                if (logger.isLoggable(JeusMessage_EJB12._9007_LEVEL))
                    logger.log(JeusMessage_EJB12._9007_LEVEL, JeusMessage_EJB12._9007, t);
                return FAIL_TO_CHANGE_STUB;
            } finally {
                ClusterManager.endClustering();
            }
        }
    }


    /**
     * Joins each link's export URL with commas, for example two links give "urlA,urlB"; an empty
     * vector gives an empty string.
     */
    private String linksToURLs(Vector<String> currLinks) {
        StringBuffer _exportUrls = new StringBuffer();
        for (int i = 0; i < currLinks.size(); i++) {
            String link = (String) currLinks.get(i);
            if (i < (currLinks.size() - 1)) {
                _exportUrls.append(DynamicLinkRef.getClusterExportUrl(link) + ",");
            } else {
                _exportUrls.append(DynamicLinkRef.getClusterExportUrl(link));
            }
        }

        return _exportUrls.toString();
    }

    /**
     * Comma-joins the array for the log message; an empty array gives an empty string.
     */
    private String arrayToString(String[] array) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            String aString = array[i];
            if (i < (array.length - 1)) {
                stringBuffer.append(aString + ",");
            } else {
                stringBuffer.append(aString);
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Builds a fresh JNS context bound to one server URL and drops any cached entry for the name
     * before looking it up.
     */
    private Object lookupFromServer(String url, String exportName) throws NamingException {
        Hashtable _env = new Hashtable();
        _env.put(Context.INITIAL_CONTEXT_FACTORY, JNSContextFactory.class.getName());
        _env.put(Context.PROVIDER_URL, url);
        CacheableContext ctx = (CacheableContext) new JNSContextFactory().getInitialContext(_env);
        ctx.removeCache(exportName);
        return ctx.lookup(exportName);
    }

    /**
     * Like lookupFromServer, but takes a comma-separated URL list and returns the link reference
     * from lookupLink, which changeStub casts to DynamicLinkRef.
     */
    private Object lookupLinkFromServer(String urls, String exportName) throws NamingException {
        Hashtable _env = new Hashtable();
        _env.put(Context.INITIAL_CONTEXT_FACTORY, JNSContextFactory.class.getName());
        _env.put(Context.PROVIDER_URL, urls);
        CacheableContext ctx = (CacheableContext) new JNSContextFactory().getInitialContext(_env);
        ctx.removeCache(exportName);

        return ctx.lookupLink(exportName);
    }

    /**
     * Subclasses turn the looked-up home into the stub to store; an exception here counts as a
     * failed lookup and marks the link failed.
     */
    abstract protected Object getActualStubFromHome(Object home) throws Exception;

}
