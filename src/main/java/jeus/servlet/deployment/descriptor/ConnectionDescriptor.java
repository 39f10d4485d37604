package jeus.servlet.deployment.descriptor;

import java.io.File;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import jeus.servlet.util.FileUtil;
import jeus.util.JeusProperties;
import jeus.util.VirtualDNS;
import jeus.util.message.JeusMessage_WebContainer0;
import jeus.util.properties.JeusNetPropertyValues;

/**
 * The <code>ConnectionDescriptor</code> contains the properties for a
 * listener.
 */
public class ConnectionDescriptor implements Serializable {
    /**
     * The default timeout for reading POST data (30000)
     */
    public static final int DEFAULT_POSTDATA_READ_TIMEOUT = 30000;

    /**
     * The default scheme (http).
     */
    public static final String DEFAULT_SCHEME = "http";

    /** connection id */
    private String listenerId;

    /** connection type */
    private String listenerType;

    /** ip address */
    private String ip;

    /**
     * listener port number (default: 8080, -1 for pipe)
     */
    private int port = 8080;

    /** access control */
    private boolean accessControl;

    /** backlog (default: 50) */
    private int backlog = 50;

    /** web server address */
    private String webServerAddress = JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS;

    /** hth count (default: 1, WebtobListener only) */
    private int connectionPortNum = 1;

    /** webtob registration id (WebtobListener only) */
    private String registerId = "default";

    /** busy notify page */
    private String busyNotifyPage;

    /** allowed server(vector) */
    private Vector allowedServers;

    /**
     * forced request url encoding (null if not defined)
     */
    private String forcedRequestUrlEncoding;
    private String forcedRequestEncoding;
    private String forcedResponseEncoding;

    /**
     * default request url encoding
     */
    private String defaultRequestUrlEncoding;
    private String defaultRequestEncoding;
    private String defaultResponseEncoding;

    /**
     * connection type
     */
    private String connectionType;

    /** post data read timeout */
    private int postdataReadTimeout = DEFAULT_POSTDATA_READ_TIMEOUT;

    /**
     * thread pool descriptor
     *
     * @see ThreadPoolDescriptor
     */
    private ThreadPoolDescriptor tpoolDesc;

    /**
     * backup web server list
     *
     * @see ConnectionDescriptor
     */
    private Vector backupServerDescs;

    /** input buffer size */
    private int inputBufferSize = 8192;

    /** output(webtob, ajp13) buffer size */
    private int outputBufferSize = 8192;

    /** web container requests queueing(webtob listener only) */
    private boolean requestPrefetch = true;

    /** disable pipe(webtob only) */
    private boolean disablePipe;

    /** webtob home dir (WebtobListener only) */
    private String webtobHome;

    /** webtob ipc base port (default: -1) */
    private int webtobIpcbaseport = -1;

    /**
     * name of the XAResource class
     */
    private String XAResourceClass;
    /**
     * enable secure socket layer
     */
    private boolean enableSecure;
    /**
     * client authentication
     */
    private String clientAuth;
    /**
     * secure protocol
     */
    private String secureProtocol;
    /**
     * key alias
     */
    private String keyAlias;
    /**
     * crl
     */
    private String crlFile;

    /**
     * cipher suites
     */
    private List cipherSuites;

    /*
    *
    *
    * ssl keyStore for inbound ssl connection
    *
    *
    */
    /**
     * key store file path
     */
    private String keyStoreFilePath;
    /**
     * key store password
     */
    private String keyStorePassword;
    /**
     * key store type
     */
    private String keyStoreType;
    /**
     * key password
     */
    private String keypassword;
    /**
     * key manager factory algorithm
     */
    private String keyManagerFactoryAlgorithm;

    /**
     * trust store file path
     */
    private String trustStoreFilePath;
    /**
     * trust store password
     */
    private String trustStorePass;
    /**
     * trust store type
     */
    private String trustStoreType;
    /**
     * trust manager factory algorithm
     */
    private String trustManagerFactoryAlgorithm;
    /**
     * security provider name
     */
    private String securityProviderName;

    /**
     * read timeout (default : 0)
     */
    private int readTimeout;

    /**
     * name of the dispatcher configuration class
     */
    private String dispatcherConfigClass;

    /**
     * name of the connection handshaker class
     */
    private String connectionHandshakerClass;

    /**
     * name of the connection listener class
     */
    private String connectionListenerClass;

    /**
     * webtob connection reconnection timeout. (default: -1)
     */
    private long reconnectTimeout = -1;

    /**
     * default scheme http or https (default: http)
     */
    private String scheme = DEFAULT_SCHEME;

    /** true if the channel been specified admin type */
    private boolean adminChannel;

    /**
     * the group name of Tmax server
     */
    private String serverGroupName;

    /**
     * the name of Tmax server
     */
    private String serverName;

    /**
     * the server type of Tmax server
     */
    private String serverType;

    /**
     * the address of Tmax backup server
     */
    private String tmaxBackupAddress;

    /**
     * the port of Tmax backup server
     */
    private String tmaxBackupPort;

    /**
     * the group name of the Tmax backup server
     */
    private String backupServerGroupName;

    /**
     * the server version of Tmax server
     */
    private String tmaxVersion = "3X";

    /**
     * http listener conn keep alive (default: true)
     */
    private boolean isKeepAlive = true;

    /**
     * http listener conn keep alive max (default: 100)
     */
    private int maxKeepAliveRequests = 100;

    /** If NIO should be used instead of Stream IO, set to true. */
    private boolean useNio;

    /** selector count for NIO (default:1) */
    private String selectorCount = "1";

    /**
     * Maximum size in bytes of the POST which will be handled by the
     * container FORM URL parameter parsing.
     */
    private long maxPostSize;

    /**
     * max parameter count in a request
     */
    private int maxParameterCount;

    /**
     * Maximum allowed header count of request.
     */
    private int maxHeaderCount;

    /**
     * Maximum allowed size of request header in bytes.
     */
    private int maxHeaderSize;

    /**
     * Maximum allowed size of query string part of request URI in bytes.
     */
    private int maxQueryStringSize;

    /**
     * Private key password.
     */
    private String privateKeyPassword;

    /**
     * default constructor
     */
    public ConnectionDescriptor() {
        // This repeats the field initializer, so prefetch is on for every new descriptor until
        // setRequestPrefetch turns it off.
        requestPrefetch = true;
    }

    /**
     * Returns the string representation of this connection.
     *
     * @return the string representation of this connection
     */
    public String toString() {
        // Formats as type[id(address:port)]. A pipe listener shows port -1, and null fields print
        // as "null".
        return listenerType + '[' + listenerId + '(' + webServerAddress + ':'
                + port + ")]";
    }

    /**
     * Sets the listener id.
     *
     * @param id A valid listener id.
     * @throws jeus.servlet.deployment.descriptor.DescriptorException throws when id is
     *                                         invalid.
     */
    public void setListenerId(String id) throws DescriptorException {
        // The id is stored as given, null included, and no check is made despite the declared
        // exception.
        listenerId = id;
    }

    /**
     * Sets the listener type.
     *
     * @param type A valid listener type. <br>
     *             listener type must be one of the "WebtobListener",
     *             "HttpListener", "TCPListener", "TmaxListener", "Ajp13Listener",
     *             "UDPListener", "OnePortListener"
     * @throws jeus.servlet.deployment.descriptor.DescriptorException throws when the listener
     *                                         type is invalid
     */
    public void setListenerType(String type) throws DescriptorException {
        // Matching ignores case, but the stored value is always the canonical spelling. This lets
        // printDescriptor compare with case-sensitive equals, for example "webtoblistener" is
        // stored as "WebtobListener".
        if (type != null) {
            if (type.equalsIgnoreCase("WebtobListener"))
                listenerType = "WebtobListener";
            else if (type.equalsIgnoreCase("HttpListener"))
                listenerType = "HttpListener";
            else if (type.equalsIgnoreCase("TCPListener"))
                listenerType = "TCPListener";
            else if (type.equalsIgnoreCase("Ajp13Listener"))
                listenerType = "Ajp13Listener";
            else if (type.equalsIgnoreCase("TmaxListener"))
                listenerType = "TmaxListener";
            else if (type.equalsIgnoreCase("UDPListener"))
                listenerType = "UDPListener";
            else if (type.equalsIgnoreCase("OnePortListener"))
                listenerType = "OnePortListener";
            else {
                // An unknown type name raises _1250 with the given text as its argument.
                throw new DescriptorException(JeusMessage_WebContainer0._1250, new String[]{type});
            }
        } else {
            // A null type raises _1251. The listener type is never left null by this method.
            throw new DescriptorException(JeusMessage_WebContainer0._1251);
        }
    }

    /**
     * Sets the listener ip.
     *
     * @param ip A valid ip address.
     * @throws jeus.servlet.deployment.descriptor.DescriptorException throws when the ip is
     *                                         invalid.
     */
    public void setIp(String ip) throws DescriptorException {
        // The ip is stored without validation, and null is accepted. printDescriptor prints it
        // only when it is non-null.
        this.ip = ip;
    }

    /**
     * Sets the listener port number.
     *
     * @param port A valid port number.
     * @throws jeus.servlet.deployment.descriptor.DescriptorException throws when the port is
     *                                         invalid port number or format exception occurs.
     */
    public void setPort(String port) throws DescriptorException {
        if (port != null) {
            // The literal "pipe", in any letter case, is stored as port -1 instead of a number.
            // That is the only way a non-positive port gets in, because every parsed value below 1
            // is rejected.
            if (port.equalsIgnoreCase("pipe")) {
                this.port = -1;
            } else {
                try {
                    this.port = Integer.parseInt(port);
                } catch (NumberFormatException nfe) {
                    throw new DescriptorException(JeusMessage_WebContainer0._1252, String.valueOf(port));
                }
                // Numeric input must be positive. "0" or "-80" raises _1253, but this.port already
                // holds the rejected number when the exception leaves. Callers that catch it must
                // not go on to use getPort().
                if (this.port <= 0) {
                    throw new DescriptorException(JeusMessage_WebContainer0._1253, String.valueOf(port));
                }
            }
        } else {
            // A null port is an error, unlike most setters here, which ignore null and keep the
            // default.
            throw new DescriptorException(JeusMessage_WebContainer0._1254);
        }
    }

    /**
     * Sets the listener backlog.
     *
     * @param blog A valid backlog.
     */
    public void setBacklog(String blog) {
        if (blog != null) {
            // An unparseable backlog is ignored and the previous value stays. Because of the check
            // below, backlog is always positive afterwards.
            try {
                backlog = Integer.parseInt(blog);
            } catch (NumberFormatException nfe) {
            }
            // Zero or negative falls back to 50. For example, "0" gives 50 and "-5" gives 50.
            if (backlog <= 0)
                backlog = 50;
        }
    }

    /**
     * Sets the status of whether access control is true or false.
     *
     * @param access If the parameter is "true", access control is true, Otherwise,
     *               false.
     */
    public void setAccessControl(String access) {
        // Only the exact, case-sensitive string "true" turns this on. "TRUE", " true" and null all
        // switch it off.
        if (access != null && access.equals("true"))
            accessControl = true;
        else
            accessControl = false;
    }

    /**
     * Sets the web server address.
     *
     * @param addr A valid web server address.
     */
    public void setWebServerAddress(String addr) {
        // A null address keeps the current one, which starts as the local loopback address.
        if (addr != null)
            webServerAddress = addr;
    }


    /**
     * Sets the count of the hth (host task handler).
     *
     * @param ports A valid count of hth.
     */
    public void setConnectionPortNum(String ports)
            throws DescriptorException {
        if (ports != null) {
            try {
                // A non-number raises _1255 and leaves the earlier count in place.
                connectionPortNum = Integer.parseInt(ports);
            } catch (NumberFormatException nfe) {
                throw new DescriptorException(JeusMessage_WebContainer0._1255, String.valueOf(ports));
            }
            // A count of 0 or less is put back to 1 before the same _1255 error is raised. A
            // caller that catches it still sees a usable count of 1.
            if (connectionPortNum <= 0) {
                connectionPortNum = 1;
                throw new DescriptorException(JeusMessage_WebContainer0._1255, String.valueOf(ports));
            }
        }
    }

    /**
     * Sets the registration id(webtob listener only).
     *
     * @param id A valid registration id.
     */
    public void setRegistrationId(String id) {
        // A null id keeps the current one, which starts as "default".
        if (id != null)
            registerId = id;
    }

    /**
     * Add a server that will be allowed connection.
     *
     * @param addr A valid server address.
     */
    public void addAllowedServer(String addr) {
        // Addresses are recorded only while access control is already on. setAccessControl("true")
        // must therefore run before any addAllowedServer call, or the addresses are silently
        // dropped.
        if (accessControl && addr != null) {
            if (allowedServers == null)
                allowedServers = new Vector();
            allowedServers.addElement(addr);
        }
    }

    /**
     * Sets the list of servers that will be allowed connection.
     *
     * @param servers A vector contains a valid server address.
     */
    public void setAllowedServer(Vector servers) {
        // Like addAllowedServer, this depends on access control being on first. A null or empty
        // vector leaves the current list unchanged. A non-empty vector is kept as given, so later
        // changes to it show up here.
        if (accessControl && servers != null && servers.size() > 0)
            allowedServers = servers;
    }

    /**
     * Sets the size of socket input buffer.
     */
    public void setInputBufferSize(String size) {
        if (size != null) {
            try {
                inputBufferSize = Integer.parseInt(size);
            } catch (NumberFormatException nfe) {
                // A non-number resets the input buffer to 8192.
                inputBufferSize = 8192;
            }
            // A negative size also falls back to 8192, but 0 is kept as 0.
            if (inputBufferSize < 0)
                inputBufferSize = 8192;
        }
    }

    /**
     * Sets the size of socket output buffer.
     */
    public void setOutputBufferSize(String size) {
        if (size != null) {
            try {
                outputBufferSize = Integer.parseInt(size);
            } catch (NumberFormatException nfe) {
                // A non-number resets the output buffer to 8192.
                outputBufferSize = 8192;
            }
            // A negative output size is clamped to 0, not to 8192 as the input buffer is. For
            // example, "-1" gives 0.
            if (outputBufferSize < 0)
                outputBufferSize = 0;
        }
    }

    /**
     * Sets the read timeout.
     *
     * @param timeout the read timeout.
     */
    public void setReadTimeout(String timeout) {
        if (timeout != null) {
            try {
                // Any parse failure is swallowed, and the timeout keeps its previous value (0
                // unless set before). A negative value is stored as is.
                readTimeout = Integer.parseInt(timeout);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets the read timeout for POST request.
     *
     * @param timeout the read timeout for POST data.
     */
    public void setPostdataReadTimeout(String timeout) {
        if (timeout != null) {
            try {
                // A parse failure keeps the previous value, which is DEFAULT_POSTDATA_READ_TIMEOUT
                // (30000) unless it was set before.
                postdataReadTimeout = Integer.parseInt(timeout);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets the thread pool descriptor.
     *
     * @param desc A valid thread pool descriptor.
     * @see jeus.servlet.deployment.descriptor.ThreadPoolDescriptor
     */
    public void setThreadPoolDescriptor(ThreadPoolDescriptor desc) {
        // A null descriptor is accepted here, but printDescriptor needs one to be set.
        tpoolDesc = desc;
    }

    /**
     * Add a backup server descriptor.
     *
     * @param desc A valid connection descriptor that contains the backup server
     *             properties.
     * @see ConnectionDescriptor
     */
    public void addBackupServerDescriptor(ConnectionDescriptor desc) {
        // The list is created on the first add. Until then getBackupServerDescriptor returns null,
        // not an empty vector.
        if (backupServerDescs == null)
            backupServerDescs = new Vector();
        backupServerDescs.addElement(desc);
    }

    /** Sets the webtob request queueing. */
    public void setRequestPrefetch(boolean value) {
        requestPrefetch = value;
    }

    /** Sets the webtob home. */
    public void setWebtobHome(String value) {
        webtobHome = value;
    }

    /** Sets the timeout for a new connection to webs. */
    public void setReconnectTimeout(String value) {
        // Null or empty input leaves the timeout untouched, unlike a bad number, which resets it
        // to -1 below.
        if (value == null || value.equals(""))
            return;


        try {
            reconnectTimeout = Long.parseLong(value);
            // Every negative value is normalised to -1. So -1 is the only negative value this
            // field ever holds, for example "-30" gives -1.
            if (reconnectTimeout < 0) {
                reconnectTimeout = (-1L);
            }
        } catch (Exception e) {
            // A malformed number such as "abc" also gives -1, so the earlier value is lost.
            reconnectTimeout = (-1L);
        }
    }

    /** Sets the disable pipe flag. */
    public void setDisablePipe(String value) {
        // Same rule as access control: only the exact string "true" sets the flag, and anything
        // else, null included, clears it.
        if (value != null && value.equals("true"))
            disablePipe = true;
        else
            disablePipe = false;
    }

    /**
     * Sets the Dispatcher configuration class.
     *
     * @param value A valid dispatcher configuration class
     */
    public void setDispatcherConfigClass(String value) {
        dispatcherConfigClass = value;
    }


    /**
     * Sets the protocol (http or https).
     *
     * @param s A valid scheme
     * @see ConnectionDescriptor#DEFAULT_SCHEME
     */
    public void setScheme(String s) {
        if (s != null) {
            // The value is trimmed before it is stored. Blank or all-space input keeps the current
            // scheme, which starts as "http".
            s = s.trim();
            if (!s.equals(""))
                scheme = s;
        }
    }


    /**
     * Sets the webtob ipc base port number.
     */
    public void setWebtobIpcbaseport(String port) {
        // A non-number gives -1. The printers show this port only when it is greater than 0.
        if (port != null) {
            try {
                webtobIpcbaseport = Integer.parseInt(port);
            } catch (NumberFormatException nfe) {
                webtobIpcbaseport = -1;
            }
            // A parsed value of 0 or less is normalised to -1.
            if (webtobIpcbaseport <= 0)
                webtobIpcbaseport = -1;
        }
    }


    /**
     * Sets if the connection keep alive.
     */
    public void setIsKeepAlive(boolean isKeepAlive) {
        this.isKeepAlive = isKeepAlive;
    }


    /**
     * Sets the max keep alive requests of connection.
     */
    public void setMaxKeepAliveRequests(int maxKeepAliveRequests) {
        this.maxKeepAliveRequests = maxKeepAliveRequests;
    }


    /**
     * Sets the secure socket layer.
     */
    public void setEnableSecure(boolean enableSecure) {
        this.enableSecure = enableSecure;
    }

    /**
     * Sets the client authentication.
     */
    public void setClientAuth(String clientAuth) {
        this.clientAuth = clientAuth;
    }

    /**
     * Sets the key alias.
     */
    public void setKeyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    /**
     * Sets the crl file path.
     */
    public void setCrlFile(String crlFile) throws DescriptorException {
        // The stored value is the resolved absolute path, not the text given here.
        this.crlFile = checkAbsolutePath(crlFile);
    }

    /**
     * Sets cipher suite list.
     */
    public void setCipherSuites(List cipherSuites) {
        this.cipherSuites = cipherSuites;
    }

    /**
     * Sets the key manager factory algorithm for key store
     */
    public void setKeyManagerFactoryAlgorithm(String keyManagementAlgorithm) {
        this.keyManagerFactoryAlgorithm = keyManagementAlgorithm;
    }

    /**
     * Sets the key password
     */
    public void setKeypassword(String keypassword) {
        this.keypassword = keypassword;
    }

    /**
     * Sets the trust store file path
     */
    public void setTrustStoreFilePath(String trustStoreFilePath) throws DescriptorException {
        // The trust store path is resolved and checked for existence the same way as the key store
        // path.
        this.trustStoreFilePath = checkAbsolutePath(trustStoreFilePath);
    }

    /**
     * Sets the trust store password
     */
    public void setTrustStorePassword(String trustStorePass) {
        this.trustStorePass = trustStorePass;
    }

    /**
     * Sets the trust store type
     */
    public void setTrustStoreFileType(String trustStoreType) {
        this.trustStoreType = trustStoreType;
    }

    /**
     * Sets the trust manager factory algorithm
     */
    public void setTrustManagerFactoryAlgorithm(String trustManagementAlgorithm) {
        this.trustManagerFactoryAlgorithm = trustManagementAlgorithm;
    }

    /**
     * Gets the listener id.
     *
     * @return Returns the listener id.
     */
    public String getListenerId() {
        return listenerId;
    }

    /**
     * Gets the listener type.
     *
     * @return Returns the listener type.
     */
    public String getListenerType() {
        return listenerType;
    }

    /**
     * Gets the listener ip.
     *
     * @return Returns the listener ip.
     */
    public String getIp() {
        return ip;
    }

    /**
     * Gets the listener port number.
     *
     * @return Returns the listener port number.
     */
    public int getPort() {
        return port;
    }

    /**
     * Gets the status of whether access control is true or false.
     *
     * @return Returns the status of whether access control is true or false.
     */
    public boolean isAccessControl() {
        return accessControl;
    }

    /**
     * Gets the listener backlog.
     *
     * @return Returns the listener backlog.
     */
    public int getBacklog() {
        return backlog;
    }

    /**
     * Gets the web server address.
     *
     * @return Returns the web server address.
     */
    public String getWebServerAddress() {
        return webServerAddress;
    }


    /**
     * Gets the count of the hth (host task handler).
     *
     * @return Returns the count of the hth.
     */
    public int getConnectionPortNum() {
        return connectionPortNum;
    }

    /**
     * Gets the registration id (webtob listener only).
     *
     * @return Returns the registration id.
     */
    public String getRegistrationId() {
        return registerId;
    }

    /**
     * Gets the busy notify page.
     *
     * @return Returns the busy notify page.
     */
    public String getBusyNotifyPage() {
        return busyNotifyPage;
    }

    /**
     * Gets the list of servers that will be allowed connection.
     *
     * @return Returns the vector contains a valid server address.
     */
    public Vector getAllowedServers() {
        // When nothing was ever added, a fresh empty vector is returned each time. Adding to that
        // vector does not change this descriptor.
        if (allowedServers == null)
            return new Vector();
        return allowedServers;
    }


    /**
     * Gets the thread pool descriptor.
     *
     * @return Returns the thread pool descriptor.
     * @see jeus.servlet.deployment.descriptor.ThreadPoolDescriptor
     */
    public ThreadPoolDescriptor getThreadPoolDescriptor() {
        return tpoolDesc;
    }

    /**
     * Gets the backup server descriptor.
     *
     * @return Returns the vector contains the connection descriptor.
     * @see ConnectionDescriptor
     */
    public Vector getBackupServerDescriptor() {
        return backupServerDescs;
    }

    /**
     * Gets the size of socket input buffer.
     *
     * @return Returns the size of socket input buffer.
     */
    public int getInputBufferSize() {
        return inputBufferSize;
    }

    /**
     * Gets the size of socket output buffer.
     *
     * @return Returns the size of socket output buffer.
     */
    public int getOutputBufferSize() {
        return outputBufferSize;
    }

    /**
     * Gets the timeout for reading from socket.
     *
     * @return Returns the timeout for reading from socket.
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Gets the timeout for reading POST request.
     *
     * @return Returns the timeout for reading POST request.
     */
    public int getPostdataReadTimeout() {
        return postdataReadTimeout;
    }

    /**
     * Gets the webtob request queueing flag.
     *
     * @return Returns the webtob request queueing flag.
     */
    public boolean getRequestPrefetch() {
        return requestPrefetch;
    }

    /**
     * Gets the webtob home.
     *
     * @return Returns the webtob home.
     */
    public String getWebtobHome() {
        return webtobHome;
    }

    /**
     * Gets the timeout for a new connection to webs.
     *
     * @return Returns the timeout for a new connection to webs.
     */
    public long getReconnectTimeout() {
        return reconnectTimeout;
    }

    /**
     * Gets the disable pipe flag.
     *
     * @return Returns the disable pipe flag.
     */
    public boolean getDisablePipe() {
        return disablePipe;
    }

    /**
     * Gets the dispatcher configuration class.
     *
     * @return Returns the dispatcher configuration class.
     */
    public String getDispatcherConfigClass() {
        return dispatcherConfigClass;
    }

    /**
     * Gets the connection handshaker class.
     *
     * @return Returns the connection handshaker class.
     */
    public String getConnectionHandshakerClass() {
        return connectionHandshakerClass;
    }

    /**
     * Gets the connection listener class.
     *
     * @return Returns the connection listener class.
     */
    public String getConnectionListenerClass() {
        return connectionListenerClass;
    }


    /**
     * Gets the protocol (http or https).
     *
     * @return Returns the protocol (http or https).
     * @see ConnectionDescriptor#DEFAULT_SCHEME
     */
    public String getScheme() {
        return scheme;
    }


    /**
     * Gets the admin channel flag.
     *
     * @return Returns the admin channel flag (true or false)
     */
    public boolean getAdminChannel() {
        return adminChannel;
    }

    /**
     * Gets the webtob ipc base port.
     *
     * @return Returns the webtob ipc base port number.
     */
    public int getWebtobIpcbasePort() {
        return webtobIpcbaseport;
    }


    /**
     * Gets the connection keep alive flag.
     *
     * @return Returns the connection keep alive flag.
     */
    public boolean isKeepAlive() {
        return isKeepAlive;
    }


    /**
     * Gets the max keep alive requests of connection.
     *
     * @return Returns the max keep alive requests of connection.
     */
    public int getMaxKeepAliveRequests() {
        return maxKeepAliveRequests;
    }


    /** true if secure socket layer is enabled */
    public boolean isEnableSecure() {
        return enableSecure;
    }

    /** return client authentication of value */
    public String getClientAuth() {
        return clientAuth;
    }

    /** return key alias */
    public String getKeyAlias() {
        return keyAlias;
    }

    /** return crl file path */
    public String getCrlFile() {
        return crlFile;
    }

    /** return secure protocol */
    public String getSecureProtocol() {
        return secureProtocol;
    }

    /** set secure protocol */
    public void setSecureProtocol(String s) {
        secureProtocol = s;
    }

    /** return cipher suites */
    public List getCipherSuites() {
        return cipherSuites;
    }

    /** return key store file path */
    public String getKeyStoreFilePath() {
        return keyStoreFilePath;
    }

    /** set key store file path */
    public void setKeyStoreFilePath(String keyStoreFilePath) throws DescriptorException {
        // The key store path is resolved against the config directory and must exist.
        this.keyStoreFilePath = checkAbsolutePath(keyStoreFilePath);
    }

    /** return key store password */
    public String getKeyStorePassword() {
        return keyStorePassword;
    }

    /** set key store password */
    public void setKeyStorePassword(String keyStorePass) {
        this.keyStorePassword = keyStorePass;
    }

    /** return key store type */
    public String getKeyStoreType() {
        return keyStoreType;
    }

    /** set key store type */
    public void setKeyStoreFileType(String keyStoreType) {
        this.keyStoreType = keyStoreType;
    }

    /** return key manager factory algorithm */
    public String getKeyManagerFactoryAlgorithm() {
        return keyManagerFactoryAlgorithm;
    }

    /** return key password */
    public String getKeypassword() {
        return keypassword;
    }

    /** return trust store file path */
    public String getTrustStoreFilePath() {
        return trustStoreFilePath;
    }

    /** return trust store password */
    public String getTrustStorePass() {
        return trustStorePass;
    }

    /** return trust store type */
    public String getTrustStoreType() {
        return trustStoreType;
    }

    /** return trust manager factory algorithm for trust store */
    public String getTrustManagerFactoryAlgorithm() {
        return trustManagerFactoryAlgorithm;
    }

    /**
     * Resolves a relative path against the local server's config directory
     * and checks that the file exists.
     */
    private static String checkAbsolutePath(String path) throws DescriptorException {
        // Null passes through as null, so clearing a path never touches the file system.
        if (path == null) {
            return null;
        }

        String absolutePath;
        // A relative path is placed under the config home, then the local virtual name directory.
        // For example, "ks.jks" becomes JEUS_CONFIG_HOME/<local name>/ks.jks.
        if (FileUtil.isAbsolutePath(path)) {
            absolutePath = path;
        } else {
            absolutePath = JeusProperties.JEUS_CONFIG_HOME + File.separator +
                    VirtualDNS.LOCAL_VIRTUALNAME + File.separator + path;
        }

        // The file must exist when the setter is called. A missing file raises DescriptorException
        // with the resolved path, and the field keeps its previous value.
        if (!new File(absolutePath).exists()) {
            throw new DescriptorException("File Not Found: " + absolutePath);
        }
        return absolutePath;
    }

    /**
     * Prints the connection descriptor to specified output stream.
     *
     * @param out The stream used for printing the descriptor.
     */
    public void printDescriptor(PrintWriter out) {
        out.println("<<< connection [" + listenerId + "] >>>");
        out.println("  - type                  : " + listenerType);
        out.println("  - address               : " + webServerAddress);
        if (ip != null)
            out.println("  - ip                  : " + ip);
        out.println("  - port                  : " + port);
        out.println("  - scheme                : " + scheme);

        // From here on, printing compares listenerType with equals. setListenerType must have run
        // first, or a null type throws NullPointerException here.
        if (!listenerType.equals("WebtobListener"))
            out.println("  - backlog               : " + backlog);
        out.println("  - output buffer size    : " + outputBufferSize);

        // print busy notify page
        if (!listenerType.equals("WebtobListener")
                && !listenerType.equals("TCPListener"))
            out.println("  - busy notify page      : " + busyNotifyPage);


        // The webtob-only settings are printed only for that listener type. The ipc base port is
        // printed only when it was set to a positive value.
        if (listenerType.equals("WebtobListener")) {
            out.println("  - hth count                : " + connectionPortNum);
            out.println("  - registration id          : " + registerId);
            out.println("  - disable pipe             : " + disablePipe);
            out.println("  - webtob request prefetch  : " + requestPrefetch);
            out.println("  - webtob read timeout      : " + readTimeout);
            out.println("  - webtob reconnect timeout : " + reconnectTimeout);
            out.println("  - enable admin channel     : " + adminChannel);
            if (webtobIpcbaseport > 0)
                out.println("  - webtob ipc base port     : "
                        + webtobIpcbaseport);
        }

        // print access control info
        out.println("  - server access ctrl    : " + accessControl);
        // When access control is on but nothing was added, getAllowedServers returns an empty
        // vector. The loop then runs zero times and never reads the null field.
        if (accessControl) {
            out.println("  ++ allowd server address ++");
            int size = getAllowedServers().size();
            for (int i = 0; i < size; i++) {
                out.println("  - [" + i + "] " + allowedServers.elementAt(i));
            }
        }

        if (listenerType.equals("TCPListener"))
            out.println("  - dispatcher cfg class   : " + dispatcherConfigClass);

        // The thread pool descriptor is printed without a null check, so one must be set before
        // printDescriptor is called.
        out.println("  - postdata read timeout : " + postdataReadTimeout);

        // print thread pool descriptor
        tpoolDesc.printDescriptor(out);

        // print backup server descriptor
        if (backupServerDescs != null) {
            int cnt = 1;
            // Backup entries are numbered from 1 in insertion order. Each entry is printed with
            // printDescriptor2, which does not recurse into its own backups.
            for (Enumeration elements = backupServerDescs.elements(); elements
                    .hasMoreElements(); ) {
                out.println("  ++ backup web server(" + cnt + ") ++");
                ConnectionDescriptor desc = (ConnectionDescriptor) elements
                        .nextElement();
                desc.printDescriptor2(out);
                cnt++;
            }
        }
    }

    /**
     * Prints this descriptor as a backup web server entry.
     *
     * @param out The stream used for printing the descriptor.
     */
    public void printDescriptor2(PrintWriter out) {
        out.println("    - address                  : " + webServerAddress);
        out.println("    - port                     : " + port);
        out.println("    - scheme                   : " + scheme);
        out.println("    - output buffer size       : " + outputBufferSize);
        out.println("    - hth count                : " + connectionPortNum);
        out.println("    - registration id          : " + registerId);
        out.println("    - disable pipe             : " + disablePipe);
        out.println("    - webtob request queueing  : " + requestPrefetch);
        out.println("    - webtob read timeout      : " + readTimeout);
        out.println("    - webtob reconnect timeout : " + reconnectTimeout);
        out.println("    - postdata read timeout    : " + postdataReadTimeout);
        out.println("    - enable admin channel     : " + adminChannel);
        if (webtobIpcbaseport > 0)
            out.println("    - webtob ipc base port     : " + webtobIpcbaseport);
        // Unlike printDescriptor, this version tolerates a missing thread pool descriptor and just
        // skips it.
        if (tpoolDesc != null)
            tpoolDesc.printDescriptor2(out);
    }

    /**
     * Gets the server group name of the Tmax server.
     *
     * @return Returns the server group name of the Tmax server.
     */
    public String getServerGroupName() {
        return serverGroupName;
    }

    /**
     * Sets the server group name of the Tmax server.
     *
     * @param serverGroupName A valid server group name of the Tmax server.
     */
    public void setServerGroupName(String serverGroupName) {
        this.serverGroupName = serverGroupName;
    }

    /**
     * Gets the server name of the Tmax server.
     *
     * @return Returns the server name of the Tmax server.
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * Sets the server name of the Tmax server.
     *
     * @param serverName A valid server name of the tmax server.
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Gets the server type of Tmax server.
     *
     * @return Returns the server type of Tmax server.
     */
    public String getServerType() {
        return serverType;
    }

    /**
     * Sets the server type of Tmax server.
     *
     * @param serverType A valid server type of tmax server.
     */
    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    /**
     * Gets the address of Tmax backup server.
     *
     * @return Returns the address of Tmax backup server.
     */
    public String getTmaxBackupAddress() {
        return tmaxBackupAddress;
    }

    /**
     * Sets the address of Tmax backup server.
     *
     * @param tmaxBackupAddress A valid address of Tmax backup server.
     */
    public void setTmaxBackupAddress(String tmaxBackupAddress) {
        this.tmaxBackupAddress = tmaxBackupAddress;
    }

    /**
     * Gets the port of Tmax backup server.
     *
     * @return Returns the port of Tmax backup server.
     */
    public String getTmaxBackupPort() {
        return tmaxBackupPort;
    }

    /**
     * Sets the backup server group name of Tmax server.
     *
     * @param backupServerGroupName A valid backup server group name of Tmax server.
     */
    public void setBackupServerGroupName(String backupServerGroupName) {
        this.backupServerGroupName = backupServerGroupName;
    }

    /**
     * Gets the backup server group name of Tmax server.
     *
     * @return Returns the backup server group name of Tmax server.
     */
    public String getBackupServerGroupName() {
        return backupServerGroupName;
    }

    /**
     * Sets the port of Tmax backup server.
     *
     * @param tmaxBackupPort A valid port of Tmax backup server.
     */
    public void setTmaxBackupPort(String tmaxBackupPort) {
        this.tmaxBackupPort = tmaxBackupPort;
    }

    /**
     * Sets the version of Tmax server.
     *
     * @param tmaxVersion A valid version of Tmax server.
     */
    public void setTmaxVersion(String tmaxVersion) {
        // A null version keeps the current one, which starts as "3X".
        if (tmaxVersion != null)
            this.tmaxVersion = tmaxVersion;
    }

    /**
     * Gets the version of Tmax server.
     *
     * @return Returns the version of Tmax server.
     */
    public String getTmaxVersion() {
        return tmaxVersion;
    }

    /**
     * Gets the name of the XAResource class.
     *
     * @return Returns the name of the XAResource class.
     */
    public String getXAResourceClass() {
        return XAResourceClass;
    }

    /**
     * Sets the name of the XAResource class.
     *
     * @param s A valid XAResource class name.
     */
    public void setXAResourceClass(String s) {
        XAResourceClass = s;
    }

    /**
     * Sets the NIO flag.
     *
     * @param useNio If it is true, NIO will be used.
     */
    public void setUseNIO(boolean useNio) {
        this.useNio = useNio;
    }


    /**
     * Gets the NIO flag
     *
     * @return Returns the NIO flag.
     */
    public boolean isUseNio() {
        return useNio;
    }

    /**
     * Sets the selector count for NIO.
     * default value is 1.
     *
     * @param selectorCount A valid selector count
     */
    public void setSelectorCount(String selectorCount) {
        // The count is kept as unparsed text, with no check, so non-numeric values are stored as
        // given.
        this.selectorCount = selectorCount;
    }

    /**
     * Gets the selector count
     *
     * @return Returns a valid selector count.
     * @see jeus.servlet.deployment.descriptor.ConnectionDescriptor#setSelectorCount(String)
     */
    public String getSelectorCount() {
        return selectorCount;
    }

    /**
     * Sets charset of http request encoding. (URL)
     */
    public void setForcedRequestUrlEncoding(String charset) {
        // The forced and default encoding setters all store an empty string as null. So the
        // getters return either null or a non-empty charset name, never "".
        if (charset == null || charset.equals("")) {
            forcedRequestUrlEncoding = null;
        } else {
            forcedRequestUrlEncoding = charset;
        }
    }

    /**
     * Sets charset of http forced request encoding.
     */
    public void setForcedRequestEncoding(String charset) {
        if (charset == null || charset.equals("")) {
            forcedRequestEncoding = null;
        } else {
            forcedRequestEncoding = charset;
        }
    }

    /**
     * Sets charset of http forced response encoding.
     */
    public void setForcedResponseEncoding(String charset) {
        if (charset == null || charset.equals("")) {
            forcedResponseEncoding = null;
        } else {
            forcedResponseEncoding = charset;
        }
    }

    /**
     * Sets charset of http default request encoding. (URL)
     */
    public void setDefaultRequestUrlEncoding(String charset) {
        if (charset == null || charset.equals("")) {
            defaultRequestUrlEncoding = null;
        } else {
            defaultRequestUrlEncoding = charset;
        }
    }

    /**
     * Sets charset of http default request encoding.
     */
    public void setDefaultRequestEncoding(String charset) {
        if (charset == null || charset.equals("")) {
            defaultRequestEncoding = null;
        } else {
            defaultRequestEncoding = charset;
        }
    }

    /**
     * Sets charset of http default response encoding.
     */
    public void setDefaultResponseEncoding(String charset) {
        if (charset == null || charset.equals("")) {
            defaultResponseEncoding = null;
        } else {
            defaultResponseEncoding = charset;
        }
    }

    /**
     * Gets charset of http forced request url encoding.
     *
     * @return Returns the value of <forced-request-url-encoding> element.
     */
    public String getForcedRequestUrlEncoding() {
        return forcedRequestUrlEncoding;
    }

    /**
     * Gets the value of <forced-request-encoding> element.
     *
     * @return Returns the value of <forced-request-encoding> element.
     */
    public String getForcedRequestEncoding() {
        return forcedRequestEncoding;
    }

    /**
     * Gets the value of <forced-response-encoding> element.
     *
     * @return Returns the value of <forced-response-encoding> element.
     */
    public String getForcedResponseEncoding() {
        return forcedResponseEncoding;
    }

    /**
     * Gets charset of http default request url encoding
     *
     * @return Returns the value of <default-request-url-encoding> element.
     */
    public String getDefaultRequestUrlEncoding() {
        return defaultRequestUrlEncoding;
    }

    /**
     * Gets the value of <default-request-encoding> element.
     *
     * @return Returns the value of <default-request-encoding> element.
     */
    public String getDefaultRequestEncoding() {
        return defaultRequestEncoding;
    }

    /**
     * Gets the value of <default-response-encoding> element.
     *
     * @return Returns the value of <default-response-encoding> element.
     */
    public String getDefaultResponseEncoding() {
        return defaultResponseEncoding;
    }

    /**
     * Sets the connection type.
     *
     * @param connectionType A valid connection type,
     */
    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Gets the connection type
     *
     * @return Returns the connection type.
     */
    public String getConnectionType() {
        return connectionType;
    }

    /**
     * Gets the maximum size in bytes of the POST which will be handled by the
     * container FORM URL parameter parsing.
     *
     * @return the maximum size in bytes of the POST
     */
    public long getMaxPostSize() {
        return maxPostSize;
    }


    /**
     * Sets the maximum size in bytes of the POST which will be handled by the
     * container FORM URL parameter parsing.
     *
     * @param maxPostSize The new maximum size in bytes of the POST which will
     *                    be handled by the container FORM URL parameter parsing
     */
    public void setMaxPostSize(long maxPostSize) {
        this.maxPostSize = maxPostSize;
    }

    /**
     * Gets max parameter count in a request.
     *
     * @return max parameter count.
     */
    public int getMaxParameterCount() {
        return maxParameterCount;
    }

    /**
     * Sets max parameter count in a request.
     *
     * @param maxParameterCount Max parameter count.
     */
    public void setMaxParameterCount(int maxParameterCount) {
        this.maxParameterCount = maxParameterCount;
    }

    /**
     * Gets max header count in a request.
     *
     * @return max header count.
     */
    public int getMaxHeaderCount() {
        return maxHeaderCount;
    }

    /**
     * Sets max header count in a request.
     *
     * @param maxHeaderCount Max header count.
     */
    public void setMaxHeaderCount(int maxHeaderCount) {
        this.maxHeaderCount = maxHeaderCount;
    }

    /**
     * Gets max header size in a request.
     *
     * @return max header size.
     */
    public int getMaxHeaderSize() {
        return maxHeaderSize;
    }

    /**
     * Sets max header size in a request.
     *
     * @param maxHeaderSize Max header size.
     */
    public void setMaxHeaderSize(int maxHeaderSize) {
        this.maxHeaderSize = maxHeaderSize;
    }

    /**
     * Gets max query string size in request URI.
     *
     * @return max query string size in request URI.
     */
    public int getMaxQueryStringSize() {
        return maxQueryStringSize;
    }

    /**
     * Sets max query string size in request URI.
     *
     * @param maxQueryStringSize Max query string size in request URI.
     */
    public void setMaxQueryStringSize(int maxQueryStringSize) {
        this.maxQueryStringSize = maxQueryStringSize;
    }

    /**
     * Sets the private key password.
     * @param privateKeyPassword private key password.
     */
    public void setPrivateKeyPassword(String privateKeyPassword) {
        this.privateKeyPassword = privateKeyPassword;
    }

    /**
     * Gets the private key password
     * @return private key password
     */
    public String getPrivateKeyPassword() {
        return privateKeyPassword;
    }
}
