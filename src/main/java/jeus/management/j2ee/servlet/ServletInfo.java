/*
 * Holds a serializable snapshot of one servlet: its name, class, JSP file, state code, request
 * total and a web-service flag. These are set through the constructors or per-field setters and
 * read through the getters or the public fields directly; the copy constructor reads another
 * instance through its getters.
 */
package jeus.management.j2ee.servlet;

import java.io.Serializable;

/**
 * Information about a servlet.
 *
 */
public class ServletInfo implements Serializable {
    //Custom Constants
    public static final int JSV_STAT_NOTLOADED = 0x000;
    /**
     * These are the state codes for the state field, but nothing here checks that state holds one
     * of them, so setState accepts any int.
     */
    public static final int JSV_STAT_READY = 0x001;
    public static final int JSV_STAT_SUSPENDED = 0x002;
    public static final int JSV_STAT_DESTROYED = 0x003;

    //Properties
    public String servletName;
    public String servletClass;
    public String jspFileName;
    public int state;
    public long totalReqs;
    private boolean webserviceServlet;

    /**
     * Leaves every field at its Java default: null strings, totalReqs 0, webserviceServlet false,
     * and state 0, which equals JSV_STAT_NOTLOADED.
     */
    public ServletInfo() {}

    public ServletInfo(String name, String classN,
            String jsp, int stat, long reqs) {
        this.servletName = name;
        this.servletClass = classN;
        this.jspFileName = jsp;
        this.state = stat;
        this.totalReqs = reqs;
        this.webserviceServlet=false;
    }

    /**
     * Throws NullPointerException when si is null; copies all six fields, including the
     * web-service flag, which the five-argument constructor always sets to false.
     */
    public ServletInfo(ServletInfo si) {
        this.servletName = si.getServletName();
        this.servletClass = si.getServletClass();
        this.jspFileName = si.getJspFileName();
        this.state = si.getState();
        this.totalReqs = si.getTotalRequests();
        this.webserviceServlet=si.isWebserviceServlet();
    }

    //Property setters
    public void setServletName(String name) {
        this.servletName = name;
    }

    public void setServletClass(String classN) {
        this.servletClass = classN;
    }

    public void setJspFileName(String jsp) {
        this.jspFileName = jsp;
    }

    public void setState(int stat) {
        this.state = stat;
    }

    public void setTotalRequests(long reqs) {
        this.totalReqs = reqs;
    }

    //Property getters
    public String getServletName() {
        return this.servletName;
    }

    public String getServletClass() {
        return this.servletClass;
    }

    public String getJspFileName() {
        return this.jspFileName;
    }

    public int getState() {
        return this.state;
    }

    public long getTotalRequests() {
        return this.totalReqs;
    }

    @Override
    public String toString() {
        // Returns null, not a text, for an instance whose name was never set.
        return this.servletName;
    }

    /**
     * @return the webserviceServlet
     */
    public boolean isWebserviceServlet() {
        return webserviceServlet;
    }

    /**
     * @param webserviceServlet the webserviceServlet to set
     */
    public void setWebserviceServlet(boolean webserviceServlet) {
        this.webserviceServlet = webserviceServlet;
    }
}// ServletInfo
