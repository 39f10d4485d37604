package jeus.management.j2ee.servlet;

import java.util.List;

import javax.management.ObjectName;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StateManageable;

/**
 * The ContextGroupMoMBean is responsible for the DeployGroup of JEUS
 * application server. so it can find the WEB application(ServletContext) at URI.
 *
 */

public interface ContextGroupMoMBean extends J2EEManagedObjectMBean,
        StateManageable {
    /**
     * JEUS JEUS_TYPE, describes the JEUS type string of the objectname.
     */
    public static final String JEUS_TYPE = "ContextGroup";

    /**
     * J2EE J2EE_TYPE, describes the J2EE type string of the objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * Keys of the parent objects in the objectname.
     */
    public static final String[] parentKeyMap = { "JeusManager", "J2EEServer",
            "WebEngine" };

    /**
     * returns the array of the servlet context.
     * @return servlet context
     * @throws Exception e
     */
    public String[] getWebModules() throws Exception;

    /**
     * returns the array of the webtob listener.
     * @return listener
     * @throws Exception Exception
     */
    public String[] getWebListeners() throws Exception;

    /**
     * returns the session container names.
     * @return session container names
     * @throws Exception Exception
     */
    public List<String> getSessionContainer() throws Exception;

    /**
     * suspend Context Group.
     *
     * @return
     */
    public boolean suspendContextGroup();

    /**
     * resume Context Group.
     *
     * @return
     */
    public boolean resumeContextGroup();

    /**
     * clear stat context group.
     *
     * @return
     */
    public boolean clearStatContextGroup();

    /**
     * reload the Context Group.
     *
     * @return
     */
    public boolean reload();

    /**
     * reload the context.
     *
     * @param contextName
     * @return
     */
    public boolean reloadContext(String contextName);

    /**
     * suspend the context.
     *
     * @param contextName
     * @return
     */
    public boolean suspendContext(String contextName);

    /**
     * resume the context.
     *
     * @param contextName
     * @return
     */
    public boolean resumeContext(String contextName);

    /**
     * terminate the context.
     *
     * @param contextName
     * @return
     */
    public boolean terminateContext(String contextName);

    /**
     * clear stat context.
     *
     * @param contextName
     * @return
     */
    public boolean clearStatContext(String contextName);

    /**
     * restart the context.
     *
     * @param contextName
     * @return
     */
    public boolean restartContext(String contextName);
    
    /**
     * suspend the Webtob Listener.
     *
     * @param listenerName
     * @return boolean
     */
    public boolean suspendWebtobListener(String listenerName);

    /**
     * resume the Webtob Listener.
     *
     * @param listenerName
     * @return boolean
     */
    public boolean resumeWebtobListener(String listenerName);
    
    /**
     * get Webtob Listener ObjectName.
     * @param listenerName
     * @return ObjectName
     */
    public ObjectName getListenerByName(String listenerName);

    /**
     * get ContextObjectName.
     * @param contextName
     * @return ObjectName
     */
    public ObjectName getContextByName(String contextName);

    /**
     * sets the session timeout.
     *
     * @param timeOut
     */
    public void setSessionTimeout(String timeOut);

    /**
     * returns the session timeout.
     *
     * @return String
     */
    public String getSessionTimeout();
    
    /**
     * webtobFailback.
     * @param listenerName
     * @param groupName 
     * @return boolean
     */
    public boolean webtobFailback(String listenerName, String groupName);
    
    /**
     * Returns the deploy records of the web modules known to this context group, one
     * WebModuleDeployInfo per module, each holding its name, object name, context path and whether
     * it was deployed at runtime or has been terminated.
     */
    public WebModuleDeployInfo[] getDeployObjects();
    
    /**
     * Looks up the deploy record of a single web module by its module name, as given to
     * WebModuleDeployInfo.getName().
     */
    public WebModuleDeployInfo getDeployObject(String moduleName);
    
    /**
     * Tells whether any web module of this context group was deployed at runtime, that is, whether
     * any deploy record has isRuntimeDeploy set.
     */
    public boolean isExistRuntimeDeplyModule();
}
