/*
 * Holds the session cookie settings. Each field starts at its class default and changes only
 * through setters that either validate the input or skip it. Version, domain and path throw
 * DescriptorException on bad input, while name, max age, secure and httpOnly accept the value or
 * silently skip it. toString builds its dump once and caches it in a volatile field, and no setter
 * clears that cache. A static helper prints a raw SessionCookieType, listing only the elements
 * that are present.
 */
package jeus.servlet.deployment.descriptor;

import java.io.Serializable;

import jeus.util.message.JeusMessage_WebContainer0;
import jeus.xml.binding.jeusDD.SessionCookieType;

/**
 * This class is java object for 'session-cookie' tag.
 */
public class SessionCookieDescriptor implements Serializable {
    // constant
    public static final String DEFAULT_JSESSIONID_NAME = "JSESSIONID";
    public static final int DEFAULT_VERSION = 0;
    /**
     * A null domain means no domain is set until setDomain accepts one.
     */
    public static final String DEFAULT_DOMAIN = null;
    public static final String DEFAULT_PATH = "/";
    /**
     * toString prints any negative max age with a browser-lifetime note.
     */
    public static final int DEFAULT_MAX_AGE = -1;
    public static final boolean DEFAULT_SECURE = false;
    public static final boolean DEFAULT_HTTP_ONLY = true;

    // Field
    private String jsessionidName = DEFAULT_JSESSIONID_NAME;
    private int version = DEFAULT_VERSION;
    private String domain = DEFAULT_DOMAIN;
    /**
     * No initializer, so path stays null until setPath receives a non-null value that starts with
     * "/".
     */
    private String path;
    private int maxAge = DEFAULT_MAX_AGE;
    private boolean secure = DEFAULT_SECURE;
    private boolean httpOnly = DEFAULT_HTTP_ONLY;

    // cache for 'toString'
    private volatile String thisString;

    /**
     * empty constructor
     */
    public SessionCookieDescriptor() {
    }

    /**
     * getter & setter
     */
    public String getJsessionidName() {
        return jsessionidName;
    }

    public int getVersion() {
        return version;
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setJsessionidName(String jsessionidName) {
        // A null name is ignored and the current name is kept.
        if (jsessionidName == null) {
            return;
        }

        // A blank name is also ignored; otherwise the name is stored trimmed, so " MYSID " becomes
        // "MYSID".
        if (jsessionidName.trim().length() > 0) {
            this.jsessionidName = jsessionidName.trim();
        }
    }

    public void setVersion(int version) throws DescriptorException {
        // Only 0 and 1 pass; for example, 2 throws and leaves the current version unchanged.
        if (version != 0 && version != 1) {
            throw new DescriptorException(JeusMessage_WebContainer0._1276);
        }
        this.version = version;
    }

    public void setDomain(String domain) throws DescriptorException {
        // Null or "" leaves the domain unchanged and throws nothing.
        if (domain != null && !domain.equals("")) {
            if (!domain.startsWith(".")) {
                throw new DescriptorException(JeusMessage_WebContainer0._1296, domain);
            }
            else if (domain.length() > 1 && domain.indexOf(".", 1) > 0) {
                this.domain = domain;
            }
            else {
                throw new DescriptorException(JeusMessage_WebContainer0._1297, domain);
            }
        }
    }

    public void setPath(String path) throws DescriptorException {
        // A null path is ignored; "app" throws, while "/app" is stored as given.
        if (path == null) {
            return;
        }
        if (!path.startsWith("/")) {
            throw new DescriptorException(JeusMessage_WebContainer0._1277);
        } else {
            this.path = path;
        }
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;    
    }

    /**
     * toString
     */
    public String toString() {
        // Returns the text built on the first call, even if setters ran since then.
        if (thisString != null) {
            return thisString;
        }

        StringBuilder buffer = new StringBuilder(2048);
        buffer.append("- session cookie -").append('\n');
        buffer.append("    - jsessionid-name : ").append(jsessionidName).append('\n');
        buffer.append("    - version         : ").append(version).append('\n');
        buffer.append("    - domain          : ").append(domain).append('\n');
        buffer.append("    - path            : ").append(path).append('\n');
        // A max age of 0 or more prints bare; -1 prints with the browser-lifetime note.
        if (maxAge >= 0)
            buffer.append("    - max-age         : ").append(maxAge).append('\n');
        else
            buffer.append("    - max-age         : ").append(maxAge).append(" (browser-lifetime)").append('\n');
        // httpOnly is not part of this dump.
        buffer.append("    - secure          : ").append(secure).append('\n');
        String s = buffer.toString();
        thisString = s;
        return s;
    }

    /**
     * print out information for SessionCookieType tag
     */
    public static String getSesssionCookieTypeInformation(SessionCookieType sessionCookieType) {
        // Returns null for a missing element, so callers can skip appending.
        if (sessionCookieType == null) {
            return null;
        }

        StringBuilder buffer = new StringBuilder(2048);
        buffer.append("- session cookie -").append('\n');
        // Each null check means only the elements actually present in the binding are printed,
        // with no defaults filled in.
        if (sessionCookieType.getJsessionidName() != null)
            buffer.append("    - jsessionid-name : ").append(sessionCookieType.getJsessionidName()).append('\n');
        if (sessionCookieType.getVersion() != null)
            buffer.append("    - version         : ").append(sessionCookieType.getVersion()).append('\n');
        if (sessionCookieType.getDomain() != null)
            buffer.append("    - domain          : ").append(sessionCookieType.getDomain()).append('\n');
        if (sessionCookieType.getPath() != null)
            buffer.append("    - path            : ").append(sessionCookieType.getPath()).append('\n');
        if (sessionCookieType.getMaxAge() != null)
            buffer.append("    - max-age         : ").append(sessionCookieType.getMaxAge()).append('\n');
        if (sessionCookieType.isSecure() != null)
            buffer.append("    - secure          : ").append(sessionCookieType.isSecure()).append('\n');

        return buffer.toString();
    }

    public void setHttpOnly(boolean value) {
        this.httpOnly = value;
    }

    public boolean isHttpOnly() {
        return httpOnly;
    }
}
