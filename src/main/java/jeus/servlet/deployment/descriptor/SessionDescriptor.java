/*
 * Merges session settings from three configuration levels into one SessionDescriptor.
 * getSessionDescriptor starts from the class defaults and applies the web-container, context-group
 * and context levels in that order. Each level overwrites only the fields it sets, so the most
 * specific non-null value wins. Cookie settings are written into the nested
 * SessionCookieDescriptor through its validating setters. toString caches its result, and a static
 * helper prints a raw SessionConfigType together with its cookie element.
 */
package jeus.servlet.deployment.descriptor;

import java.io.Serializable;

import jeus.xml.binding.jeusDD.SessionConfigType;
import jeus.xml.binding.jeusDD.SessionCookieType;

/**
 * This class is java object for 'session-descriptor' tag.
 * 
 * @see jeus.servlet.deployment.descriptor.SessionCookieDescriptor
 */
public class SessionDescriptor implements Serializable {
    // constant
    public static final boolean DEFAULT_DISTRIBUTABLE = false;
    public static final boolean DEFAULT_SHARED = false;
    public static final int DEFAULT_TIMEOUT = 30; // min
    public static final boolean DEFAULT_RELOAD_PERSISTENT = false;
    public static final boolean DEFAULT_URL_REWRITING = false;

    // member
    private boolean distributable = DEFAULT_DISTRIBUTABLE;
    private boolean shared = DEFAULT_SHARED;
    /**
     * setTimeout stores any int without a range check.
     */
    private int timeout = DEFAULT_TIMEOUT; // min
    private boolean reloadPersistent = DEFAULT_RELOAD_PERSISTENT;
    private boolean urlRewriting = DEFAULT_URL_REWRITING;

    /**
     * Created eagerly, so getSessionCookie never returns null and setSessionDescriptor can write
     * into it directly.
     */
    private SessionCookieDescriptor sessionCookie = new SessionCookieDescriptor();

    // cache for 'toString'
    private volatile String thisString;

    /**
     * empty constructor
     */
    public SessionDescriptor() {
    }

    /**
     * getter & setter
     */
    public boolean isDistributable() {
        return distributable;
    }

    public boolean isShared() {
        return shared;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isReloadPersistent() {
        return reloadPersistent;
    }

    public boolean isUrlRewriting() {
        return urlRewriting;
    }

    public SessionCookieDescriptor getSessionCookie() {
        return sessionCookie;
    }

    public void setDistributable(boolean distributable) {
        this.distributable = distributable;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setReloadPersistent(boolean reloadPersistent) {
        this.reloadPersistent = reloadPersistent;
    }

    public void setUrlRewriting(boolean urlRewriting) {
        this.urlRewriting = urlRewriting;
    }

    /**
     * toString
     */
    public String toString() {
        // The cached text is returned even if fields or the cookie changed after the first call.
        if (thisString != null) {
            return thisString;
        }

        StringBuilder buffer = new StringBuilder(2048);
        buffer.append("- session descriptor -").append('\n');
        buffer.append("    - distributable     : ").append(distributable).append('\n');
        buffer.append("    - shared            : ").append(shared).append('\n');
        buffer.append("    - timeout           : ").append(timeout).append("(min)").append('\n');
        buffer.append("    - reload-persistent : ").append(reloadPersistent).append('\n');
        buffer.append("    - url-rewriting     : ").append(urlRewriting).append('\n');
        // Appends the cookie's own text, which that descriptor caches separately.
        buffer.append(sessionCookie.toString());
        final String s = buffer.toString();
        thisString = s;
        // Builds the string again; its content equals the cached s.
        return buffer.toString();
    }

    /**
     * print out information from SessionConfigType
     */
    public static String getSessionDescriptorTypeInformation(SessionConfigType sessionDescType) {
        // Returns null when the element is absent, so a caller can skip it.
        if (sessionDescType == null) {
            return null;
        }

        StringBuilder buffer = new StringBuilder(2048);
        buffer.append("- session descriptor -").append('\n');
        if (sessionDescType.isDistributable() != null)
            buffer.append("    - distributable     : ").append(sessionDescType.isDistributable()).append('\n');
        if (sessionDescType.isShared() != null)
            buffer.append("    - shared            : ").append(sessionDescType.isShared()).append('\n');
        if (sessionDescType.getTimeout() != null)
            buffer.append("    - timeout           : ").append(sessionDescType.getTimeout()).append("(min)").append('\n');
        if (sessionDescType.isReloadPersistent() != null)
            buffer.append("    - reload-persistent : ").append(sessionDescType.isReloadPersistent()).append('\n');
        if (sessionDescType.isUrlRewriting() != null)
            buffer.append("    - url-rewriting     : ").append(sessionDescType.isUrlRewriting()).append('\n');

        // The cookie helper returns null when there is no session-cookie element, and the check
        // below skips appending in that case.
        final String cookieInfo = SessionCookieDescriptor.getSesssionCookieTypeInformation(sessionDescType
                .getSessionCookie());
        if (cookieInfo != null) {
            buffer.append(cookieInfo);
        }

        return buffer.toString();
    }

    /**
     * Build SessionDescriptor from provided SessionDescriptorType
     * 
     * @param ctxSessionDescType
     *            session-descriptor at context level
     * @param ctxGroupSessionDescType
     *            session-descriptor at context-group level
     * @param webContainerSessionDescType
     *            session-descriptor from web-container tag
     * @return SessionDescriptor
     */
    public static SessionDescriptor getSessionDescriptor(SessionConfigType ctxSessionDescType,
            SessionConfigType ctxGroupSessionDescType, SessionConfigType webContainerSessionDescType) {
        // Every field starts at its class default and then receives each level in turn.
        SessionDescriptor sessionDesc = new SessionDescriptor();

        // first <- web-container's session-descriptor
        try {
            // Each level has its own try, so a DescriptorException is printed and the remaining
            // levels still apply. Within a failing level, fields set before the throw stay, and
            // the later ones are skipped. For example, a version of 2 here keeps that level's
            // timeout and cookie name but drops its domain, path, max age, secure and httpOnly.
            setSessionDescriptor(sessionDesc, webContainerSessionDescType);
        } catch (DescriptorException e) {
            e.printStackTrace();
        }

        // second <- context-group's session-descriptor
        try {
            // Context-group values overwrite web-container values wherever the group sets them.
            setSessionDescriptor(sessionDesc, ctxGroupSessionDescType);
        } catch (DescriptorException e) {
            e.printStackTrace();
        }

        // last <- context's session-descriptor
        try {
            // Applied last, so it wins. A web-container timeout of 60, no group timeout and a
            // context timeout of 10 give 10.
            setSessionDescriptor(sessionDesc, ctxSessionDescType);
        } catch (DescriptorException e) {
            e.printStackTrace();
        }

        return sessionDesc;
    }

    /**
     * 
     * Set SessionDescriptor from provided SessionDescriptorType
     * 
     * @param sessionDesc
     *            SessionDescriptor to be set
     * @param sessionDescType
     *            where to get data
     * @return SessionDescriptor
     */
    private static SessionDescriptor   setSessionDescriptor(SessionDescriptor sessionDesc,
            SessionConfigType sessionDescType) throws DescriptorException {
        // A null level returns unchanged, so passing null for any level just skips that level.
        if (sessionDesc == null || sessionDescType == null) {
            return sessionDesc;
        }

        // set values if they are not null
        if (sessionDescType.isDistributable() != null)
            sessionDesc.setDistributable(sessionDescType.isDistributable());
        if (sessionDescType.isShared() != null)
            sessionDesc.setShared(sessionDescType.isShared());
        // The timeout is copied as given and may be zero or negative.
        if (sessionDescType.getTimeout() != null)
            sessionDesc.setTimeout(sessionDescType.getTimeout());
        if (sessionDescType.isReloadPersistent() != null)
            sessionDesc.setReloadPersistent(sessionDescType.isReloadPersistent());
        if (sessionDescType.isUrlRewriting() != null)
            sessionDesc.setUrlRewriting(sessionDescType.isUrlRewriting());

        SessionCookieType sessionCookieType = sessionDescType.getSessionCookie();
        // The cookie descriptor is touched only when this level has a session-cookie element.
        if (sessionCookieType != null) {
            SessionCookieDescriptor sessionCookieDesc = sessionDesc.getSessionCookie();

            // Setter order matters: version, domain and path can throw, which aborts the cookie
            // fields after them for this level.
            if (sessionCookieType.getJsessionidName() != null)
                sessionCookieDesc.setJsessionidName(sessionCookieType.getJsessionidName());
            if (sessionCookieType.getVersion() != null)
                sessionCookieDesc.setVersion(sessionCookieType.getVersion());
            if (sessionCookieType.getDomain() != null)
                sessionCookieDesc.setDomain(sessionCookieType.getDomain());
            if (sessionCookieType.getPath() != null)
                sessionCookieDesc.setPath(sessionCookieType.getPath());
            if (sessionCookieType.getMaxAge() != null)
                sessionCookieDesc.setMaxAge(sessionCookieType.getMaxAge());
            if (sessionCookieType.isSecure() != null)
                sessionCookieDesc.setSecure(sessionCookieType.isSecure());
            // httpOnly is applied only when isSetHttpOnly reports the element as present.
            // Otherwise the earlier level's value, or the default true, remains.
            if (sessionCookieType.isSetHttpOnly())
                sessionCookieDesc.setHttpOnly(sessionCookieType.isHttpOnly());
        }

        // Returns the same instance that was passed in; getSessionDescriptor ignores the return
        // value.
        return sessionDesc;
    }
}
