package jeus.management.j2ee;

import java.util.Hashtable;

import jeus.xml.binding.jeusDD.WebContextGroupType;

/**
 * The WebModule represents the module which is actually connected to client and
 * service requests. The module is not the deployed application, but an
 * implementation of a web application. WebModule's name is the context, that is
 * defined in the web application XML.
 * 
 */
public interface WebModuleMBean extends J2EEModuleMBean, StatisticsProvider,
        StateManageable {
    /**
     * J2EE J2EE_TYPE, describes the J2EE type string of the objectname.
     */
    public static final String J2EE_TYPE = "WebModule";

    /**
     * Keys of the parent objects in the objectname.
     */
    public static final String[] parentKeyMap = { "JeusManager", "J2EEServer",
            "J2EEApplication" };

    /**
     * Returns the servlets of this module.
     *
     * @return
     * @throws java.lang.Exception
     */
    public java.lang.String[] getservlets() throws Exception;

    /**
     * The object name of the parent context group.
     *
     * @return string 
     */
    public java.lang.String getContextGroupObjectName();

    /**
     * The ContextGroupType object of this container.
     * @return container object
     */
    public WebContextGroupType getContextGroup();

    /**
     * return real document root.
     *
     * @return
     */
    public String getRealDocBase();

    /**
     * 	Context reload the the context group
     *
     * @return
     */
    public boolean reload();

    /**
     * Context Resume the the context group
     *
     * @return
     */
    public boolean resumeContext();

    /**
     * Context suspend the the context group
     * 
     * @return
     */
    public boolean suspendContext();

    /**
     * Clear the statistic of the the object
     *
     * @return
     */
    public boolean clearStatContext();

    /**
     * Servlet suspend the servlet group
     *
     * @param servletName 
     *
     * @return
     */
    public boolean suspendServlet(String servletName);

    /**
     * Servlet resume the servlet group
     *
     * @param servletName 
     *
     * @return
     */
    public boolean resumeServlet(String servletName);

    /**
     * Servlet terminate the servlet group
     *
     * @param servletName 
     *
     * @return
     */
    public boolean terminateServlet(String servletName);

    /**
     * Servlet clear the statistic
     *
     * @param servletName 
     *
     * @return
     */
    public boolean clearStatServlet(String servletName);

    /**
     * Servlet restart
     *
     * @param servletName 
     *
     * @return
     */
    public boolean restartServlet(String servletName);

    /**
     * 	Decide the auto reload
     *
     * @param interval
     */
    public void setAutoReload(String interval);

    /**
     * Get the auto reload setting
     *
     * @return
     */
    public String getAutoReload();

    /**
     * setting property for JSP, such as directive, param, importing.
     *
     */
    public java.util.Hashtable getJspConfig();
}
