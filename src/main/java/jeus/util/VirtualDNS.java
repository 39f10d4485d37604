/*
 * Translates between virtual host names and real host:port addresses through two shared static
 * tables filled from the vhost.properties file: nodeInfoMap maps a virtual name to its NodeInfo,
 * and revers_dns maps a socket address back to the virtual name. The static initializer picks a
 * loader, loads the tables and resolves LOCAL_VIRTUALNAME from the local host name, host address
 * or loopback address at the base port. Every public lookup that reads the tables calls reload
 * first, and load rereads the file at most once per check period and only when its modification
 * time has grown. When the file is absent, loadFromVhostXML runs instead, which does nothing in
 * this class.
 */
package jeus.util;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Level;

import jeus.net.impl.NodeInfo;
import jeus.server.JeusServerException;
import jeus.server.NodeControllerStub;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Manager;
import jeus.util.net.IPAddressFormat;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusPropertyValues;

/**
 * Maps virtual host names to real host addresses and back.
 * The mapping is read from the vhost.properties file, where each key that does not
 * start with "jeus.vhost." is a virtual host name and its value is the real address. <br>
 * <br>
 * The following is the format of the vhost.properties file. <br>
 * <br>
 * hostname : pc1:9736 <br>
 * port1 : pc2:5998 <br>
 * ...
 */
public class VirtualDNS {

    /**
     * Earliest time in milliseconds at which load will look at the file again; zero means unset,
     * so the first call checks at once.
     */
    private static long vhostFileCheckTime = 0;
    /**
     * 300000 ms is five minutes between file checks.
     */
    private static final long vhostFileCheckPeriod =  300000 /* 5 minutes */;
    private static final File propertiesFile =
            new File(JeusProperties.VHOST_PROPERTIES_PATH);

    /**
     * Filled together with revers_dns by addNode and cleared together with it before each reparse;
     * a later entry with the same key replaces the earlier one.
     */
    static Hashtable<String, NodeInfo> nodeInfoMap = new Hashtable<String, NodeInfo>();
    static Hashtable<InetSocketAddress, String> revers_dns = new Hashtable<InetSocketAddress, String>();
    /**
     * Modification time of the file when it was last parsed; the file is reparsed only when its
     * lastModified is greater than this.
     */
    private static long lastModified;

    /**
     * Instance whose load runs on every reload, so a ServerVirtualDNS subclass, when present,
     * decides how tables are filled.
     */
    private static VirtualDNS vhostLoader;

    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus");
    /**
     * Null when the vhost enabled property is unset; Boolean.FALSE makes load return before
     * touching the file or the tables.
     */
    protected static Boolean enabledBySystemProperty;
    /**
     * Whether file entries are turned into mappings: the system property wins when set, otherwise
     * jeus.vhost.enabled from the file, defaulting to false.
     */
    protected static boolean enabled;
    public static String LOCAL_VIRTUALNAME;

    /**
     * Set once any entry uses a port other than JeusBase and never reset by a reload; the static
     * initializer then treats a missing local mapping as an error.
     */
    static boolean useDifferentPorts;

    static {
        // Use ServerVirtualDNS when it can be loaded, otherwise fall back to the plain loader
        try {
            // Any failure to load or instantiate the subclass, including its absence, falls back
            // to this base class.
            Class c = VirtualDNS.class.getClassLoader().loadClass("jeus.util.ServerVirtualDNS");
            vhostLoader = (VirtualDNS) c.newInstance();
        } catch (Exception e) {
            vhostLoader = new VirtualDNS();
        }

        try {
            // Tables must be filled before the reverse lookups below.
            vhostLoader.load();

            LOCAL_VIRTUALNAME = revers_dns.get(new InetSocketAddress(InetAddress.getByName(JeusNetPropertyValues.LOCAL_HOSTNAME), JeusPort.JeusBase));
            if (LOCAL_VIRTUALNAME == null) { // maybe they configured JeusHost as IP address
                LOCAL_VIRTUALNAME = revers_dns.get(new InetSocketAddress(InetAddress.getByName(JeusNetPropertyValues.LOCAL_HOSTADDRESS), JeusPort.JeusBase));
                if (LOCAL_VIRTUALNAME == null) {
                    LOCAL_VIRTUALNAME = revers_dns.get(new InetSocketAddress(InetAddress.getByName(JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS), JeusPort.JeusBase));
                    if (LOCAL_VIRTUALNAME == null) {
                        // For a non-zero category, a missing local mapping is fatal if the local
                        // host name is itself listed as a virtual name, or if entries use ports
                        // other than the base port.
                        if (JeusPropertyValues.JEUS_CATEGORY != 0) {
                            if (nodeInfoMap.get(JeusNetPropertyValues.LOCAL_HOSTNAME) != null) {
                                throw new JeusRuntimeException("may be configuration format error; please confirm that vhost.properties is written properly");
                            }

                            if (useDifferentPorts) {
                                throw new JeusRuntimeException("can't find the matching host information[" + JeusNetPropertyValues.LOCAL_HOSTNAME + ":" + JeusPort.JeusBase + "] from vhost.properties");
                            }
                        }
                        // With no matching entry the plain local host name serves as the virtual
                        // name.
                        LOCAL_VIRTUALNAME = JeusNetPropertyValues.LOCAL_HOSTNAME;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable ex) {
            throw new JeusRuntimeException(ex);
        }
    }

    public static void printVirtualHostInformation() {
        // Level check skips building the argument array when the detailed message would be
        // dropped.
        if (logger.isLoggable(JeusMessage_Manager._5_LEVEL)) {
            logger.log(JeusMessage_Manager._5_LEVEL, JeusMessage_Manager._5, new Object[]{revers_dns, enabled});
        }
        logger.log(JeusMessage_Manager._6_LEVEL, JeusMessage_Manager._6, LOCAL_VIRTUALNAME);
    }

    /**
     * Finds the virtual host name that maps to the input real host name form vhost.properties.
     *
     * @param host real hostname to be mapped to virtual hostname
     * @return virtual hostname
     */
    public static String getVirtualHostName(String host) {
        reload();

        String result = revers_dns.get(convertToSocketAddress(host));
        if (result == null) {
            String hostName;
            String port;
            int index = host.lastIndexOf(":");
            // A colon at index 0 or none at all means no port, so the base port is used.
            if (index > 0) {
                hostName = host.substring(0, index);
                port = host.substring(index + 1);
            } else {
                hostName = host;
                port = Integer.toString(JeusPort.JeusBase);
            }

            try {
                String address = JeusNetPropertyValues.getByName(hostName).getHostAddress();
                // IPv6 addresses get brackets so convertToNodeInfo separates the address from the
                // port.
                host = ((address.indexOf(':') >= 0) ? "[" + address + "]" : address) + ":" + port;
                result = revers_dns.get(convertToSocketAddress(host));
                // An unmapped host yields the bare host name without its port.
                return (result != null) ? result : hostName;
            } catch (UnknownHostException e) {
                logger.log(Level.FINE, "ignored exception", e);
                return hostName;
            }
        }
        return result;
    }

    public static String getVirtualHostName(String host, int port) {

        reload();

        // A zero or negative port stands for the base port.
        if (port <= 0) {
            port = JeusPort.JeusBase;
        }
        // InetSocketAddress resolves the name, so the match depends on the resolved address
        // equaling a stored entry.
        String result = revers_dns.get(new InetSocketAddress(host, port));
        return (result != null) ? result : host;
    }

    /**
     * Finds the real node name that maps to the input virtual host name from vhost.properties.
     *
     * @param host virtual hostname to be converted to real node name
     * @return real node name
     */
    public static String getRealNodeName(String host) {
        return getRealNodeName(host, JeusPort.JeusBase);
    }

    public static String getRealNodeName(String host, int defaultPort) {
        reload();

        NodeInfo real_host = nodeInfoMap.get(host);
        if (real_host != null) {
            return real_host.getRealNodeName();
        }
        // Unmapped names come back as "host:defaultPort".
        return host + ":" + defaultPort;
    }

    public static NodeInfo getNodeInfo(String host) {
        reload();
        NodeInfo real = nodeInfoMap.get(host);
        // Unmapped names get a NodeInfo on the base port.
        return (real != null) ? real : new NodeInfo(host, JeusPort.JeusBase);
    }

    /**
     * Finds the real host name that maps to the input virtual host name from vhost.properties.
     *
     * @param nodeName virtual hostname to be used for finding the real host name
     * @return real hostname
     */
    public static String getHostName(String nodeName) {
        reload();
        NodeInfo real_host = nodeInfoMap.get(nodeName);
        // Unmapped names are returned unchanged.
        return (real_host != null) ? real_host.getHost() : nodeName;
    }

    /**
     * Connects to the given real node and asks it for its host name.
     */
    public static String getVirtualNameFromServer(String real_node) {
        // The stub is disconnected in the finally block even when connecting fails; server
        // exceptions are rethrown unchecked.
        NodeControllerStub stub = new NodeControllerStub();

        try {
            stub.connectTo(real_node);
            return stub.getHostName();
        } catch (JeusServerException e) {
            throw new JeusRuntimeException(e);
        } finally {
            stub.disconnect();
        }

    }

    /**
     * Sets the base port to the one configured for the given node.
     *
     * @param node the virtual-host name of the node
     */
    public static void setLocalNode(String node) {
        // Unmapped nodes set the base port to JeusBase via getNodeInfo.
        NodeInfo nodeInfo = getNodeInfo(node);
        JeusPort.setBasePort(nodeInfo.getBasePort());
    }

    public void load() throws Exception {
        // Rate limited: a first call at time t passes and sets the next check to t + 300000, so
        // calls before then return without doing anything.
        long currentTime = System.currentTimeMillis();

        if (vhostFileCheckTime == 0) {
            vhostFileCheckTime = currentTime;
        }

        if (currentTime >= vhostFileCheckTime) {
            vhostFileCheckTime = currentTime + vhostFileCheckPeriod;

            enabledBySystemProperty = (JeusProperties.VHOST_ENABLED == null)
                    ? null : Boolean.valueOf(JeusProperties.VHOST_ENABLED);

            // An explicit false skips loading and leaves the tables as they were.
            if (enabledBySystemProperty != null && !enabledBySystemProperty.booleanValue()) {
                return;
            }

            if (propertiesFile.exists()) {
                long modified = propertiesFile.lastModified();
                if (modified > lastModified) {
                    // The tables are cleared only after the properties load, so a read failure
                    // leaves the previous mappings in place.
                    Properties properties = new Properties();
                    FileInputStream in = new FileInputStream(propertiesFile);
                    try {
                        properties.load(in);
                    } finally {
                        in.close();
                    }

                    revers_dns.clear();
                    nodeInfoMap.clear();

                    try {
                        enabled = (enabledBySystemProperty != null)
                                ? enabledBySystemProperty
                                : Boolean.valueOf(properties
                                .getProperty("jeus.vhost.enabled", "false"));
                    } catch (Exception ex) {
                        logger.log(Level.WARNING, "", ex);
                    }

                    // When disabled, the tables stay empty after the clear, yet lastModified is
                    // still recorded so the same file is not reparsed.
                    if (enabled) {
                        Enumeration keys = properties.propertyNames();
                        while (keys.hasMoreElements()) {
                            String key = ((String) keys.nextElement()).trim();

                            // Keys under jeus.vhost. are settings; every other key is a virtual
                            // name whose value is its real address.
                            if (!key.startsWith("jeus.vhost.")) {
                                addNode(properties.getProperty(key).trim(), key);
                            }
                        }
                    }
                    lastModified = modified;
                }
            } else {
                // The tables are not cleared on this path.
                loadFromVhostXML();
            }
        }
    }

    /**
     * Load failures are swallowed so lookups proceed with the current tables.
     */
    private static void reload() {
        try {
            vhostLoader.load();
        } catch (Exception e) {
        }
    }

    protected void addNode(String realNode, String virtualNode) throws UnknownHostException {
        NodeInfo nodeInfo = convertToNodeInfo(realNode);
        // A single entry off the base port marks the whole configuration as using different ports.
        if (nodeInfo.getBasePort() != JeusPort.JeusBase) {
            useDifferentPorts = true;
        }
        revers_dns.put(new InetSocketAddress(nodeInfo.getHost(), nodeInfo.getBasePort()), virtualNode);
        nodeInfoMap.put(virtualNode, nodeInfo);
    }

    /**
     * Empty here; a subclass may override it to fill the tables another way.
     */
    protected void loadFromVhostXML() throws Exception {
    }

    /**
     * Example: "[2001:db8::1]:9736" gives host 2001:db8::1 and port 9736, while "pc1" gives pc1
     * and JeusBase; the colon search for bracketed input starts at the closing bracket so colons
     * inside the address are skipped.
     */
    private static NodeInfo convertToNodeInfo(String host) {
        int idx;
        int port;
        String node;

        // Host information in IPv6 format : [2001:db8::1]:9736
        if (host.charAt(0) == '[') {
            if (host.contains("]")) {
                int bracketIndex = host.indexOf("]");
                node = host.substring(1, bracketIndex);
                idx = host.indexOf(":", bracketIndex);
            } else {
                throw new IllegalArgumentException("Invalid ipv6 address expression");
            }
        } else {
            // Host information in IPv4 format : 192.168.10.1:9736
            idx = host.indexOf(":");
            node = (idx == -1) ? host : host.substring(0, idx);
        }

        if (idx == -1) {
            port = JeusPort.JeusBase;
        } else {
            port = Integer.parseInt(host.substring(idx + 1));
        }
        return new NodeInfo(node, port);
    }

    private static InetSocketAddress convertToSocketAddress(String host) {
        NodeInfo nodeInfo = convertToNodeInfo(host);
        return new InetSocketAddress(nodeInfo.getHost(), nodeInfo.getBasePort());
    }

    /**
     * The overloads fill in defaults: base port JeusBase, virtualID null and type -1.
     */
    public static NodeInfo parseAddress(String address) {
        return parseAddress(address, JeusPort.JeusBase);
    }

    public static NodeInfo parseAddress(String address, int baseport) {
        return parseAddress(address, baseport, -1);
    }

    public static NodeInfo parseAddress(String address, int baseport, int type) {
        return parseAddress(address, baseport, null, type);
    }

    public static NodeInfo parseAddress(String address, String virtualID) {
        return parseAddress(address, virtualID, -1);
    }

    public static NodeInfo parseAddress(String address, String virtualID, int type) {
        return parseAddress(address, JeusPort.JeusBase, virtualID, type);
    }

    /**
     * Bracketed input must be an IPv6 literal; input with a colon splits at the first colon and
     * resolves non-IPv4 names; a bare name is looked up as a virtual name before being resolved.
     */
    public static NodeInfo parseAddress(String address, int baseport, String virtualID, int type) {
        String host;
        int port;
        if (address.contains("[")) {
            if (address.contains("]")) {
                int idx = address.indexOf("]");
                host = address.substring(address.indexOf("[") + 1, idx);
                if (!IPAddressFormat.isIPv6LiteralAddress(host)) {
                    throw new IllegalArgumentException("Invalid ipv6 expression");
                }
                // Example: "[::1]:9736" gives port 9736 from after the last colon, while "[::1]"
                // uses baseport.
                if (address.indexOf(":", idx + 1) >= 0) {
                    port = Integer.parseInt(address.substring(address.lastIndexOf(":") + 1));
                } else {
                    port = baseport;
                }
            } else {
                throw new IllegalArgumentException("Invalid ipv6 expression");
            }
        } else if (address.contains(":")) {
            int idx = address.indexOf(":");
            host = address.substring(0, idx);
            if (!IPAddressFormat.isIPv4LiteralAddress(host)) {
                try {
                    // If resolution fails the name itself is kept as the host.
                    host = InetAddress.getByName(host).getHostAddress();
                } catch (UnknownHostException e) {
                }
            }
            port = Integer.parseInt(address.substring(idx + 1));
        } else {
            // Only this bare-name form consults the vhost tables, and a mapped node's own port
            // overrides baseport.
            reload();
            NodeInfo real = nodeInfoMap.get(address);
            if (real != null) {
                host = real.getHost();
                port = real.getBasePort();
            } else {
                if (!IPAddressFormat.isIPv4LiteralAddress(address)) {
                    try {
                        host = InetAddress.getByName(address).getHostAddress();
                    } catch (UnknownHostException ue) {
                        host = address;
                    }
                } else {
                    host = address;
                }
                port = baseport;
            }
        }
        return new NodeInfo(host, port, virtualID, type);
    }
}
