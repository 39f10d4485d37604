package jeus.management.j2ee.servlet;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

import javax.enterprise.deploy.spi.TargetModuleID;
import javax.management.ObjectName;

import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.manager.EngineMoMBean;
import jeus.security.base.Policy;
import jeus.servlet.deployment.descriptor.ContextDescriptor;
import jeus.servlet.deployment.descriptor.WebContainerDescriptor;
import jeus.xml.binding.jeusDD.WebContainerType;

/**
 * Management interface of the JEUS web engine, with configurable attributes
 * and monitoring functions.
 *
 */

public interface WebEngineMoMBean extends EngineMoMBean, StatisticsProvider {
    /**
     * J2EE J2EE_TYPE, describes the J2EE type string of the objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * JEUS JEUS_TYPE, describes the JEUS type string of the objectname.
     */
    public static final String JEUS_TYPE = "WebEngine";

    /**
     * Keys of the parent objects in the objectname.
     */
    public static final String[] parentKeyMap = { "J2EEServer", "JeusManager" };

    /**
     * Returns the JEUS Context information.
     *
     * @return
     * @throws Exception Exception 
     */
    public String[] getContextGroups() throws Exception;

    /**
     * Returns the JEUS Context information that have deleted.
     *
     * @return
     * @throws Exception Exception 
     */
    public String[] getDestroyedGroups() throws Exception;

    /**
     * Returns the name of webtob-connection-group.
     *
     * @throws Exception Exception 
     * @return  String
     */
    public String[] getWebtConnectionGroup() throws Exception;

    /**
     * get the SessionContainer for the this WebEngineMoMBean.
     *
     * @throws Exception Exception 
     * @return  SessionContainer
     */
    public javax.management.ObjectName getSessionContainer() throws Exception;

    /**
     * return the Current Engine configuration.
     *
     * @throws Exception Exception
     * @return WebContainerDescriptor
     */
    public WebContainerDescriptor getConfigInfo() throws Exception;

    /**
     * Server status.
     *
     * @return
     */
    public boolean getServerStatus();

    /**
     * return the configuration of this MBean.
     * 
     * @return WebContainerType
     */
    public WebContainerType getConfiguration();

    /**
     * Returns the names of the context groups.
     *
     * @return Vector vector that contain the context groups.
     * @throws RemoteException RemoteException
     */
    public Vector<String> getContextGroupNames() throws RemoteException;

    /**
     * deployment a new web application to this engine.
     *
     * @param moduleName module name
     * @param contextGroups context groups
     * @param contextDescriptors context descriptor
     * @param policy policy
     * @throws RemoteException RemoteException
     * @return TargetModuleID
     */
    public TargetModuleID deployContext(
            String moduleName, List contextGroups, ContextDescriptor contextDescriptors, Policy policy) throws RemoteException;

    /**
     * undeploying web application that context name equal this.
     *
     * @param contextPath context name
     * @param groupName
     * @param timeout
     * @throws RemoteException RemoteException
     * @return Object Name
     */
    public ObjectName undeployContext(
            String contextPath, String groupName, long timeout) throws RemoteException;

    /**
     * Suspend context group.
     *
     * @param groupName 
     * @return boolean 
     */
    public boolean suspendContextGroup(String groupName);

    /**
     * resume context group.
     *
     * @param groupName 
     * @return boolean 
     */
    public boolean resumeContextGroup(String groupName);

    /**
     * restart context group.
     *
     * @param groupName 
     * @return boolean 
     */
    public boolean restartContextGroup(String groupName);

    /**
     * terminate context group.
     *
     * @param groupName 
     * @return boolean 
     */
    public boolean terminateContextGroup(String groupName);

    /**
     * clear context group stat .
     *
     * @param groupName 
     * @return boolean 
     */
    public boolean clearStatContextGroup(String groupName);

    /**
     * set check thread pool count.
     *
     * @param check 
     */
    public void setcheckThreadPool(long check);

    /**
     * get check thread pool count.
     *
     * @return long
     */
    public long getcheckThreadPool();

    /**
     * set check class reload.
     *
     * @param check 
     */
    public void setcheckClassReload(long check);

    /**
     * get check class reload.
     *
     * @return long
     */
    public long getcheckClassReload();

    /**
     * set check session.
     *
     * @param check 
     */
    public void setcheckSession(long check);

    /**
     * get check session.
     *
     * @return long
     */
    public long getcheckSession();

    /**
     * get context group objectname.
     *
     * @param contextGroupName 
     * @return ObjectName
     */
    public javax.management.ObjectName getContextGroup(
            String contextGroupName);
}
