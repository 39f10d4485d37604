package jeus.util;

import jeus.util.net.IPAddressFormat;

/**
 * Immutable host and port pair; an IPv6 literal is stored without brackets and bracketed again
 * when formatted.
 */
public class HostInfo {
    private final String hostname;
    private final int port;

    private final boolean isIPv6LiteralAddress;

    /**
     * @param hostname . could be ipv4, ipv6, hostname, virtual alias, "[" + ipv6 + "]" as a special case
     */
    public HostInfo(String hostname) {
        // Uses JeusPort.JeusBase as the port.
        this(hostname, JeusPort.JeusBase);
    }

    /**
     * @param hostname . could be ipv4, ipv6, hostname, virtual alias, "[" + ipv6 + "]" as a special case
     * @param port     . port
     */
    public HostInfo(String hostname, int port) {
        if (hostname == null) {
            throw new IllegalArgumentException("Invalid host " + hostname);
        }

        if (port < 0) {
            throw new IllegalArgumentException("Invalid port " + port);
        }

        // Brackets are allowed only around a valid IPv6 literal; "[::1]" is stored as "::1".
        if (hostname.startsWith("[")) {
            // ipv6
            if (!hostname.endsWith("]")) {
                throw new IllegalArgumentException("Invalid ipv6 expression " + hostname);
            }
            this.hostname = hostname.substring(1, hostname.length() - 1);
            this.isIPv6LiteralAddress = IPAddressFormat.isIPv6LiteralAddress(this.hostname);
            if (!isIPv6LiteralAddress) {
                throw new IllegalArgumentException("Invalid ipv6 expression " + hostname);
            }
        } else {
            this.hostname = hostname;
            // Unbracketed IPv6 literals are accepted too and still get brackets in
            // composeServerAddress.
            this.isIPv6LiteralAddress = IPAddressFormat.isIPv6LiteralAddress(this.hostname);
        }

        this.port = port;
    }

    // ----------------------------------------------------------------------
    // PUBLIC INSTANCE METHODS
    // ----------------------------------------------------------------------

    /**
     * @return hostname.
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * @return port
     */
    public int getPort() {
        return port;
    }

    /**
     * @return hostname:port. If hostname is ipv6, then [hostname]:port
     */
    public String composeServerAddress() {
        if (isIPv6LiteralAddress) {
            return "[" + hostname + "]" + ":" + port;
        } else {
            return hostname + ":" + port;
        }
    }

    /**
     * @return qualified hostname. If hostname is ipv6, then return value have "[]" for qualified
     * ipv6
     */
    public String getQualifiedHostName() {
        if (isIPv6LiteralAddress) {
            return "[" + hostname + "]";
        } else {
            return hostname;
        }
    }

    /**
     * Built only from port and hostname so it agrees with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + port;
        result = prime * result + ((hostname == null) ? 0 : hostname.hashCode());
        return result;
    }

    /**
     * @return true only the hostname and port are equal
     * (note; virtual alias hostname of themselves are not same same each other .
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        HostInfo other = (HostInfo) obj;
        if (port != other.port) {
            return false;
        }
        if (hostname == null) {
            return other.hostname == null;
        } else {
            return hostname.equals(other.hostname);
        }
    }

    @Override
    public String toString() {
        // A port of 0 is left out; IPv6 hosts are not bracketed here, unlike composeServerAddress.
        if (port != 0) {
            return hostname + ":" + port;
        } else {
            return hostname;
        }
    }

    // ----------------------------------------------------------------------
    // PUBLIC STATIC METHODS
    // ----------------------------------------------------------------------

    /**
     * @param hostname . could be ipv4, ipv6, hostname, virtual alias, "[" + ipv6 + "] as a
     *                 special case
     * @param port     . port
     * @return server address. if hostname is ipv6, then [hostname]:port for return value
     */
    public static String composeServerAddress(String hostname, int port) {
        return new HostInfo(hostname, port).composeServerAddress();
    }

    /**
     * @param hostAndPort . fomrat1: hostname, format2: hostname:port, format3: ipv6, format4: virtual alias, format5: "[" + hostname + "]:" + port;
     *                    where hostname could be ipv#, hostname, virtual alias and port number is integer.
     * @return server address. if hostname is ipv6, then [hostname]:port for return value
     */
    public static String fromServerAddress(String hostAndPort) {
        HostInfo hostInfo = fromServerAddressToHostInfo(hostAndPort);
        return hostInfo.composeServerAddress();
    }

    /**
     * @param hostAndPort . fomrat1: hostname, format2: hostname:port, format3: ipv6, format4: virtual alias, format5: "[" + hostname + "]:" + port;
     *                    where hostname could be ipv#, hostname, virtual alias and port number is integer.
     * @return server address. if hostname is ipv6, then [hostname]:port for return value
     */
    public static String fromServerAddress(String hostAndPort, int defaultPort) {
        HostInfo hostInfo = fromServerAddressToHostInfo(hostAndPort, defaultPort);
        return hostInfo.composeServerAddress();
    }

    /**
     * @param hostAndPort . fomrat1: hostname, format2: hostname:port, format3: ipv6, format4: virtual alias, format5: "[" + hostname + "]:" + port;
     *                    where hostname could be ipv#, hostname, virtual alias and port number is integer.
     * @return host info parsed from the given address
     */
    public static HostInfo fromServerAddressToHostInfo(String hostAndPort, int defaultPort) {
        String host;
        int port;
        // Bracketed form: "[::1]:8080" gives host "::1", port 8080; "[::1]" gives the default
        // port.
        if (hostAndPort.startsWith("[")) {
            // "[" + hostname + "]" + ":" + port
            if (!hostAndPort.contains("]")) {
                throw new IllegalArgumentException("Invalid ipv6 expression");
            }
            int index = hostAndPort.lastIndexOf("]");
            if (!IPAddressFormat.isIPv6LiteralAddress(hostAndPort.substring(1, index))) {
                throw new IllegalArgumentException("Invalid ipv6 expression");
            }

            host = hostAndPort.substring(1, index);
            // The port is taken after the last colon, which falls after the closing bracket
            // because this colon search starts past it.
            if (hostAndPort.indexOf(":", index + 1) >= 0) {
                port = Integer.parseInt(hostAndPort.substring(hostAndPort.lastIndexOf(":") + 1));
            } else {
                port = defaultPort;
            }
        } else {
            // A bare IPv6 literal cannot carry a port because its colons would be ambiguous, so
            // the default port is used.
            if (IPAddressFormat.isIPv6LiteralAddress(hostAndPort)) {
                host = hostAndPort;
                port = defaultPort;
            } else if (IPAddressFormat.isIPv4LiteralAddress(hostAndPort)) {
                host = hostAndPort;
                port = defaultPort;
            } else {  // maybe hostanme or hostname:port or virtualalias or virtualalias:port
                int index = hostAndPort.lastIndexOf(":");

                // "host:9736" splits at the last colon; a host still holding a colon means an
                // unbracketed IPv6 address with a port, which is rejected. A non-numeric port
                // throws NumberFormatException.
                if (index > 0) {
                    // hostname:port or ipv6:port
                    host = hostAndPort.substring(0, index);
                    if (IPAddressFormat.isIPv6LiteralAddress(host) || host.contains(":")) {
                        throw new IllegalArgumentException("Invalid ipv6 expression " + hostAndPort);
                    }
                    port = Integer.parseInt(hostAndPort.substring(index + 1));
                } else {
                    // maybe virtual alias or virtual alias:port
                    host = VirtualDNS.getRealNodeName(hostAndPort, defaultPort);
                    index = host.lastIndexOf(":");
                    if (index > 0) {
                        port = Integer.parseInt(host.substring(index + 1));
                        host = host.substring(0, index);
                    } else {
                        port = defaultPort;
                    }
                }
            }
        }

        return new HostInfo(host, port);
    }

    /**
     * @param hostAndPort . fomrat1: hostname, format2: hostname:port, format3: ipv6, format4: virtual alias, format5: "[" + hostname + "]:" + port;
     *                    where hostname could be ipv#, hostname, virtual alias and port number is integer.
     * @return host info parsed from the given address
     */
    public static HostInfo fromServerAddressToHostInfo(String hostAndPort) {
        return fromServerAddressToHostInfo(hostAndPort, JeusPort.JeusBase);
    }
}
