package jeus.jndi.jns.common;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBHome;
import javax.naming.LinkException;
import javax.naming.NamingException;
import javax.naming.Reference;

import jeus.ejb.bean.objectbase.JEUSClusterStub;
import jeus.ejb.client.BusinessHome;
import jeus.ejb.client.RemoteEJBHomeClientHandler;
import jeus.jndi.JEUSClusterContext;
import jeus.jndi.JNSContext;
import jeus.jndi.jns.local.DirService;
import jeus.jndi.jns.local.JNSLocal;
import jeus.security.util.LoginUtil;
import jeus.util.HostInfo;
import jeus.util.JNDIUtil;
import jeus.util.JeusPort;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNSCommon;
import jeus.util.properties.JeusEJBProperties;
import jeus.util.properties.JeusJNDIProperties;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * Keeps multiple link names that are bound to the same object in a cluster.
 * One of them is selected and returned according to the selection policy given by the
 * "jeus.jndi.clusterlink.selection-policy" property of the JNDI environment used by JNSContext
 * ("locallinkPreference", "random" or "roundrobin").
 * If there is no such property in the environment, the locallinkPreference or random policy is used
 * depending on JeusJNDIProperties.DLR_PREFER_LOCAL_NODE.
 * @see javax.naming.Reference
 * @see jeus.jndi.JNSContext
 */
public class DynamicLinkRef extends Reference {
    /** Serial version UID */
    private static final long serialVersionUID = -5362040020503199925L;
    /** Position information of JNS Server */
    static int location = JNS.getLocation();
    /** String expressing the address of JNDI Server */
    static String jndiServerUrl = null;
    /** String representing the container ID of the Manager */
    static String containerId = String.valueOf(JeusManagerPropertyValues.containerID);
    /**
     * Link names held by this reference; every read or change of the list, except in remove, runs
     * while synchronized on this vector.
     */
    private final Vector<String> links;
    /**
     * Starts at -1 so that the first round-robin pick increments it to index 0. It is shared by
     * all callers and not synchronized, so concurrent calls may see the same value.
     */
    private int roundRobinIndex = -1; // used for RoundRobin
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb.cluster");

    /**
     * Prefix representing cluster: for cluster: Binding
     */
    private static final String JEUS_CLUSTER_PREFIX = "__jeus_cl@";

    /**
     * Prefix indicating Dynamic Link Ref
     */
    private static final String JEUS_LINK_PREFIX = "__jeus_link@";

    /**
     * Separator for JNDI name (representative name)
     */
    private static final String JNDINAME_SEPARATOR = "_";

    /**
     * Separator for the local object ID
     */
    private static final String LOCALOBJECTID_SEPARATOR = ":";

    /**
     * Separator for Dynamic Link Ref
     */
    private static final String LINK_ITEM_PREFIX = "_$item$_";

    /**
     * Separator for Cluster:
     */
    private static final String CLUSTER_ADDR_PREFIX = "_$addr$_";
    /**
     * jeus_cl made by remove
     */
    private static final String DLR_LIST_REMOVE_ID = "remove";

    /**
     * Every reference starts with exactly one link name; others are added through addList or
     * replicate.
     */
    public DynamicLinkRef(String className, String name) {
        super(className);
        links = new Vector<String>();
        links.add(name);
    }

    /**
     * Picks up and returns one link name from the link list.
     * @return Name of cluster link representing a cluster
     * @throws NamingException NamingException specific to JEUS
     */
    public String getLinkName() throws NamingException {
        return (String) getLinkNameOrObject(true);
    }

    /**
     * Returns the object bound to one of the links.
     * @return Representative object of the cluster
     * @throws NamingException NamingException specific to JEUS
     */
    public Object getLinkObject() throws NamingException {
        return getLinkNameOrObject(false);
    }

    /*
     * Returns the link name if the returnName parameter is true, and the object connected by the link if the parameter is false.
     */
    private Object getLinkNameOrObject(boolean returnName) throws NamingException {
        // gets thread environment and checks for cluster load distribution policy
        Hashtable env = (Hashtable) JNSContext.currentContextEnvironment.get();
        // When the thread has no JNDI environment, local-link preference is used without
        // consulting DLR_PREFER_LOCAL_NODE. The property default below applies only when an
        // environment exists but lacks the key.
        String selectionPolicy =
                null == env ? "locallinkPreference" : (String) env.get("jeus.jndi.clusterlink.selection-policy");
        if (selectionPolicy == null) {
            selectionPolicy =
                    JeusJNDIProperties.DLR_PREFER_LOCAL_NODE ? "locallinkPreference"
                                                             : "random";
        }
        try {
            // Any policy other than the three known names falls into this branch and yields null
            // rather than an exception.
            if ((!selectionPolicy.equalsIgnoreCase("locallinkPreference")) &&
                (!selectionPolicy.equalsIgnoreCase("random"))) {
                // if selectionPolicy is roundrobin, it loads the object bound to a round-robin rotated link.
                if (selectionPolicy.equalsIgnoreCase("roundrobin")) {
                    Object returnValue = selectLinkNameOrObjectByRoundRobin(returnName, getAvailableLinklist());
                    if (null == returnValue) {
                        // it does not exist in the active node list but exists in the failed node list.
                        returnValue = checkFailedLinks(returnName);
                    }
                    return returnValue;
                }

                return null;
            }

            if (selectionPolicy.equalsIgnoreCase("locallinkPreference")) {
                // Construct a list of link representative names that point to the same node or server as the current client.
                ArrayList<String> localList = new ArrayList<String>();
                // localNodeList holds links exported from this host's JNDI address. localList is
                // the subset that was also bound by this container.
                ArrayList<String> localNodeList = new ArrayList<String>();
                synchronized (links) {
                    if (links.isEmpty()) {
                        throw new LinkException("There is no available link");
                    }

                    for (String linkName : links) {
                        // The comparison is by exact string, so a link made with an IP address
                        // will not match a local URL built from a host name, and the reverse also
                        // holds.
                        if (getClusterExportUrl(linkName).equals(getLocalJndiServerUrl())) {
                            localNodeList.add(linkName);
                            if (containerId.equals(getContainerId(linkName))) {
                                localList.add(linkName);
                            }
                        }
                    }
                }

                // Links bound in the same container are tried first only inside a LOCAL process.
                // Elsewhere, only the node-level list is used.
                if (location == JNS.LOCAL) {
                    int linkSize = localList.size();
                    // prefer a link bound in the current container
                    if (linkSize > 0) {
                        String linkName;
                        if (linkSize == 1) {
                            linkName = localList.get(0);
                        } else {
                            // The shared Random is locked because other callers also draw from it.
                            synchronized (JEUSClusterContext.random) {
                                linkName = localList.get(JEUSClusterContext.random.nextInt(linkSize));
                            }
                        }
                        // The lookup goes to "localhost" rather than the link's export URL,
                        // because the link was bound in this very container.
                        Object object = lookupLinkObject("localhost", linkName);
                        if (object != null) {
                            if (returnName)
                                return linkName;
                            return setClusterInfo(linkName, object);
                        }
                    }
                }
                // If every link on this node fails, the code falls through to a random pick over
                // all links whose servers are not marked failed.
                Object returnValue = selectLinkNameOrObject(returnName, localNodeList);
                if (null != returnValue) {
                    return returnValue;
                }
            }

            Object returnValue = selectLinkNameOrObject(returnName, getAvailableLinklist());
            if (null != returnValue) {
                return returnValue;
            }

            // it does not exist in the active node list but exists in the failed node list.
            return checkFailedLinks(returnName);
        } catch (Throwable t) {
            if (!JNS.unitTestMode) {
                logger.log(JeusMessage_JNSCommon._11_LEVEL, JeusMessage_JNSCommon._11, t);
            }
            throw JNDIUtil.makeNamingException(t);
        }
    }

    /**
     * Returns a fresh copy holding only the links whose export server is not marked failed. It
     * throws LinkException when the reference holds no links at all.
     */
    private ArrayList<String> getAvailableLinklist() throws LinkException {
        ArrayList<String> list = new ArrayList<String>();
        synchronized (links) {
            if (links.isEmpty()) {
                throw new LinkException("There is no available link");
            }

            for (String linkName : links) {
                String url = getClusterExportUrl(linkName);
                if (!ClusterManager.isFailedServer(url)) {
                    list.add(linkName);
                }
            }
        }
        return list;
    }

    /**
     * Picks links at random without repeats and removes each one that fails from the caller's
     * list, so the list is consumed. It returns null once the list is empty.
     */
    private Object selectLinkNameOrObject(boolean returnName, java.util.ArrayList<String> list) {
        while (list.size() > 0) {
            int currentIndex;
            synchronized (JEUSClusterContext.random) {
                currentIndex = JEUSClusterContext.random.nextInt(list.size());
            }

            String linkName = list.get(currentIndex);

            String exportURL = getClusterExportUrl(linkName);
            if (JNS.unitTestMode || !ClusterManager.isFailedServer(exportURL)) {
                Object object = lookupLinkObject(linkName);
                if (object != null) {
                    if (returnName)
                        return linkName;
                    return setClusterInfo(linkName, object);
                }
            }

            // removes the link that could not be used so that it is not tried again.
            list.remove(currentIndex);
        }
        return null;
    }

    /**
     * Each call tries at most list.size() links, starting one position after the previous call's
     * pick. For example, with 3 links and roundRobinIndex at 4, the first try uses index 5 % 3 =
     * 2.
     */
    private Object selectLinkNameOrObjectByRoundRobin(boolean returnName, java.util.ArrayList<String> list) {
        int linkSize = list.size();

        for (int i = 0; i < linkSize; i++) { // selects one server of the cluster by round-robin way.
            roundRobinIndex++;
            // The index grows without ever being reset. After it passes Integer.MAX_VALUE it turns
            // negative, so the sign bit is masked off before the modulo.
            int currentIndex = (roundRobinIndex & Integer.MAX_VALUE) % linkSize; // make the link of the roundRobinIndex cyclical representing a round robin

            String linkName = list.get(currentIndex);
            String exportURL = getClusterExportUrl(linkName);
            if (JNS.unitTestMode || !ClusterManager.isFailedServer(exportURL)) {
                Object object = lookupLinkObject(linkName);
                if (object != null) {
                    if (returnName)
                        return linkName;
                    return setClusterInfo(linkName, object);
                }
            }
        }
        return null;
    }

    /**
     * Returns the object bound to the JNDI server represented by the cluster link name.
     * @param name Name of cluster link representing a cluster
     * @return The bound object if the lookup succeeded, null if it failed
     */
    private Object lookupLinkObject(String name) {
        String exportUrl = getClusterExportUrl(name);
        return lookupLinkObject(exportUrl, name);
    }

    /**
     * Returns null rather than throwing on any lookup failure, or when a bound EJB home does not
     * answer. The callers treat null as "try the next link".
     */
    private Object lookupLinkObject(String exportUrl, String name) {
        if (JNS.unitTestMode) {
            return new Object();
        }

        // the code below means new InitialContext(env);
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put("java.naming.factory.initial", "jeus.jndi.JNSContextFactory");
        env.put("java.naming.provider.url", exportUrl);
        // Each logged-in code subject is matched by the logout in the finally block, on every
        // path.
        LoginUtil.loginCodeSubjectWithRuntimeException();
        try {
            JNSLocal localServer = JNSLocal.getLocalServer(env, true);

            DirService dirService = localServer.getDirService();
            Object object = dirService.lookup(name, true);
            if (object == null) return null;
            try {
                // checks that the bound home is still reachable
                if (object instanceof EJBHome) {
                    ((EJBHome) object).getEJBMetaData();
                } else if (object instanceof BusinessHome) {
                    ((BusinessHome) object).ping();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }

            return object;
        } catch (Exception ex) {
            if (logger.isLoggable(JeusMessage_JNSCommon._12_LEVEL)) {
                logger.log(JeusMessage_JNSCommon._12_LEVEL, JeusMessage_JNSCommon._12, exportUrl, ex);
            }
            return null;
        } finally {
            LoginUtil.logoutWithRuntimeException();
        }
    }

    /**
     * Checks the failed nodes again and tries each link in turn.
     * @param returnName true to return the link name, false to return the bound object
     * @return The link name or the bound object of the first link that succeeds
     * @throws LinkException if all links fail
     */
    private Object checkFailedLinks(boolean returnName) throws LinkException {
        // This is the last resort: each link's server is checked again, even if it is marked
        // failed, and the first link whose lookup succeeds wins.
        if (logger.isLoggable(JeusMessage_JNSCommon._13_LEVEL)) {
            logger.log(JeusMessage_JNSCommon._13_LEVEL, JeusMessage_JNSCommon._13);
        }
        String[] linkNames;
        synchronized (links) {
            // Takes a snapshot so that the slow network lookups below run without holding the lock
            // on links.
            linkNames = links.toArray(new String[links.size()]);
        }

        for (String linkName : linkNames) {
            String exportURL = getClusterExportUrl(linkName);
            ClusterManager.checkFailNode(exportURL);
            Object obj = lookupLinkObject(linkName);
            if (obj != null) {
                if (returnName)
                    return linkName;
                return setClusterInfo(linkName, obj);
            }
        }
        throw new LinkException("All link are failed to connect to JNDI Server");
    }

    /**
     * Merges the link names of another DynamicLinkRef into the names already held by this object, skipping duplicates.
     * @param obj DynamicLinkRef whose links are to be merged
     */
    public void addList(DynamicLinkRef obj) {
        // Reads the other reference's vector without taking its lock; only this object's list is
        // locked.
        Vector _links = obj.links;
        if (logger.isLoggable(JeusMessage_JNSCommon._14_LEVEL)) {
            logger.log(JeusMessage_JNSCommon._14_LEVEL, JeusMessage_JNSCommon._14, _links);
        }
        synchronized (links) {
            for (int j = 0; j < _links.size(); j++) {
                String _exportName = (String) _links.elementAt(j);
                if (!links.contains(_exportName)) {
                    links.add(_exportName);
                }
            }
        }
    }

    /**
     * Removes the given link name.
     * @return true if no link remains, false otherwise
     */
    public boolean remove(String _exportName) {
        if (logger.isLoggable(JeusMessage_JNSCommon._15_LEVEL)) {
            logger.log(JeusMessage_JNSCommon._15_LEVEL, JeusMessage_JNSCommon._15, _exportName);
        }
        // Unlike the other mutators, this runs without synchronizing on links.
        links.remove(_exportName);

        return !(links.size() > 0);
    }

    /**
     * Adds the link name replicated from another node of the cluster, if not already present.
     */
    public void replicate(String _exportName) {
        if (logger.isLoggable(JeusMessage_JNSCommon._16_LEVEL)) {
            logger.log(JeusMessage_JNSCommon._16_LEVEL, JeusMessage_JNSCommon._16, _exportName);
        }

        synchronized (links) {
            if (!links.contains(_exportName)) {
                links.add(_exportName);
            }
        }
    }

    // -----------------------------------------
    // set Direct Fetch info into the ejb stub
    /**
     * Sets the cluster information into the stub object fetched from JEUS JNDI service.
     * @param exportName link name the object was fetched by
     * @param obj        stub object
     * @return The given object
     */
    public Object setClusterInfo(String exportName, Object obj) {
        // Records which link the stub came from and this reference, for both JEUS cluster stubs
        // and dynamic proxies backed by RemoteEJBHomeClientHandler. Any other object is returned
        // unchanged.
        if (obj instanceof JEUSClusterStub) {
            ((JEUSClusterStub) obj).__jeus_setCluster(exportName, this);
        } else if (obj instanceof Proxy) {
            InvocationHandler ih = Proxy.getInvocationHandler(obj);
            if (ih instanceof RemoteEJBHomeClientHandler) {
                RemoteEJBHomeClientHandler stub = (RemoteEJBHomeClientHandler) ih;
                stub.__jeus_setCluster(exportName, this);
            }
        }

        return obj;
    }

    @Override
    public String toString() {
        return "DynamicLinkRef, links : " + links;
    }

    /**
     * Returns the list of link names bound to the same object.
     * @return List of link names
     */
    public Vector getLinks() {
        // Returns the live internal vector, not a copy.
        return links;
    }

    /**
     * Returns the local object ID derived from clusterLinkName. The local object ID is a composition of container ID and application deployment unit ID with " : " mark.
     * @return Container ID : Application Deployment ID
     */
    public static String getObjectId(String clusterLinkName) {
        // Format: "__jeus_cl@" + objectId + "_" + name + "_$addr$_" + url. For
        // "__jeus_cl@c1:app_foo_$addr$_h:9736" this returns "c1:app". It cuts at the first "_", so
        // an object ID that contains "_" is split short.
        if (null != clusterLinkName && clusterLinkName.startsWith(JEUS_CLUSTER_PREFIX)) {
            String s = clusterLinkName.substring(JEUS_CLUSTER_PREFIX.length());
            return s.substring(0, s.indexOf(JNDINAME_SEPARATOR));
        }
        return null;
    }

    /**
     * Returns the container ID derived from clusterLinkName.
     * @return Container ID
     */
    public static String getContainerId(String clusterLinkName) {
        // "c1:app" gives "c1". An ID without ":" is returned whole.
        String containerId = getObjectId(clusterLinkName);
        if (containerId != null) {
            int index = containerId.indexOf(LOCALOBJECTID_SEPARATOR);
            if (index != -1) {
                containerId = containerId.substring(0, index);
            }
        }
        return containerId;
    }

    /**
     * Returns the export name derived from clusterLinkName.
     * @param clusterLinkName cluster link name
     * @return Export name
     */
    public static String getClusterExportName(String clusterLinkName) {
        if (null != clusterLinkName && clusterLinkName.startsWith(JEUS_CLUSTER_PREFIX)) {
            clusterLinkName = clusterLinkName.substring(JEUS_CLUSTER_PREFIX.length());
            int addrIndex = clusterLinkName.indexOf(CLUSTER_ADDR_PREFIX);
            // Takes the text between the first "_" after the prefix and "_$addr$_". For
            // "c1_foo_$addr$_h" this gives "foo". A name without "_$addr$_" makes substring throw.
            clusterLinkName = clusterLinkName.substring(clusterLinkName.indexOf(JNDINAME_SEPARATOR) + 1, addrIndex);
            return clusterLinkName;
        }
        return null;
    }

    /**
     * Returns the address of the JNDI Server derived from clusterLinkName.
     * @param clusterLinkName Cluster link name
     * @return JNDI Server address, or "localhost" if none is contained
     */
    public static String getClusterExportUrl(String clusterLinkName) {
        if (clusterLinkName != null && clusterLinkName.startsWith(JEUS_CLUSTER_PREFIX)) {
            int addrIndex = clusterLinkName.indexOf(CLUSTER_ADDR_PREFIX);
            if (addrIndex != -1) {
                return clusterLinkName.substring(addrIndex + CLUSTER_ADDR_PREFIX.length());
            }
        }
        // A null value, a non-cluster name, or a name without an address part is all treated as
        // the local server.
        return "localhost";
    }

    /**
     * Returns the export name derived from a dynamic link name.
     * @param name JNDI name bound to the link object
     * @return Representative name or JNDI name
     */
    public static String getDynamicLinkExportName(String name) {
        if (null != name && name.startsWith(JEUS_LINK_PREFIX)) {
            name = name.substring(JEUS_LINK_PREFIX.length());
            int addrIndex = name.indexOf(LINK_ITEM_PREFIX);
            // Mirrors getClusterExportName for the "__jeus_link@" + id + "_" + name + "_$item$_" +
            // clusterLinkName format that makeLinkName produces.
            name = name.substring(name.indexOf(JNDINAME_SEPARATOR) + 1, addrIndex);
            return name;
        }
        return null;
    }

    /**
     * Returns the cluster link name contained in a dynamic link name.
     * @param name JNDI name bound to the link object
     * @return Clustered name
     */
    public static String getDynamicLinkItem(String name) {
        if (null != name && name.startsWith(JEUS_LINK_PREFIX)) {
            int addrIndex = name.indexOf(LINK_ITEM_PREFIX);
            if (addrIndex != -1) {
                return name.substring(addrIndex + LINK_ITEM_PREFIX.length());
            }
        }
        return null;
    }

    /**
     * Creates a dynamic link name with representativeName as the representative name.
     * @param representativeName representative name or JNDI name of cluster links
     * @return Dynamic link name
     */
    public static String makeLinkName(String representativeName) {
        // The ID part is always "remove"; a dynamic link name therefore wraps the cluster link
        // name made by this container.
        return JEUS_LINK_PREFIX + DLR_LIST_REMOVE_ID + JNDINAME_SEPARATOR + representativeName + LINK_ITEM_PREFIX +
                makeClusterLinkName(representativeName);
    }

    /**
     * Behave as makeClusterLinkName (null, representativeName);
     * @param representativeName representative name or JNDI name of cluster links
     * @return Clustered name
     */
    public static String makeClusterLinkName(String representativeName) {
        return makeClusterLinkName(null, representativeName);
    }

    /**
     * Creates a cluster link name from the representative name and a local object ID.
     * @param localObjectId local object ID. If null, it is represented only by containerID.
     * @param representativeName    representative name or JNDI name of cluster links
     * @return Clustered name
     */
    public static String makeClusterLinkName(String localObjectId, String representativeName) {
        // Gives "containerId" alone, or "containerId:localObjectId" when a local object ID is
        // supplied.
        String objectId = containerId;
        if (null != localObjectId) {
            objectId += LOCALOBJECTID_SEPARATOR + localObjectId;
        }
        return JEUS_CLUSTER_PREFIX + objectId + JNDINAME_SEPARATOR + representativeName + CLUSTER_ADDR_PREFIX +
                getLocalJndiServerUrl();
    }

    /**
     * Computed once and then cached, unsynchronized. Concurrent first calls compute the same
     * value, so the race is harmless.
     */
    private static String getLocalJndiServerUrl() {
        if (null == jndiServerUrl) {
            String host = JeusEJBProperties.USE_IP_FOR_DYNAMIC_REF ?
                    JeusNetPropertyValues.LOCAL_HOSTADDRESS : JeusNetPropertyValues.LOCAL_HOSTNAME;
            jndiServerUrl = HostInfo.composeServerAddress(host, JeusPort.JeusBase);

        }
        return jndiServerUrl;
    }
}
