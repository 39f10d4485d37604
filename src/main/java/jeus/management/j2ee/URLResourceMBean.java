package jeus.management.j2ee;

/**
 * An application uses a URL resource (java.net.URL resource) to connect to the
 * internet or intranet resources.
 * 
 * The URLResource provides the name of the resource, and the URL information
 * for the URL (protocol:username:password:host:port:file). The
 * URLResourceMBean interface provides operations to retrieve JEUS
 * URLResource attributes.
 * 
 */

public interface URLResourceMBean extends J2EEResourceMBean {
    /**
     * J2EE_TYPE defined as "URLResource"
     * 
     */
    public static final String J2EE_TYPE = "URLResource";

    /**
     * Gets the URL information, e.g., (protocol:username:password:host:port:file).
     * 
     * @return URL info
     */
    public String getURLInfo();
}
