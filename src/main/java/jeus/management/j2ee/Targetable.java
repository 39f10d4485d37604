package jeus.management.j2ee;

import java.io.IOException;

import javax.enterprise.deploy.spi.TargetModuleID;
import javax.management.ObjectName;

import jeus.deploy.ModuleInfo;
import jeus.deploy.ModuleTypeSerializable;
import jeus.xml.binding.jeusDD.ApplicationType;

/**
 * A deployment target that modules can be deployed to and queried from.
 *
 */
public interface Targetable {

    /**
     * Deploys the given application to this Targetable.
     *
     * @param applicationType ApplicationType to be deployed.
     *
     *
     * @throws Exception If an error occurs during the deployment process.
     */
    public TargetModuleID deploy(ApplicationType applicationType)
        throws Exception;

    /**
     * Deploys the given module <code>moduleName</code> located in the directory <code>dirName</code>
     * to this Targetable.
     *
     * @param moduleName
     * @param dirName
     * @param applicationType
     *
     *
     * @throws Exception
     *             Could not deploy the ApplicationType, an error occurred
     *             during deployment.
     */
    public TargetModuleID deploy(String moduleName, String dirName,
            ApplicationType applicationType) throws Exception;

    /**
     * Deploys a Web Context Root
     *
     * @param moduleName
     * @param contextPath
     * @param docRoot
     *
     *
     * @throws Exception
     */
    public TargetModuleID deployWebContext(String moduleName,
            String contextPath, String docRoot) throws Exception;

    /**
     * Returns a list of available modules that fulfill the target administration requests
     *
     * @param moduleType  module type
     *
     *
     * @return TargetModuleID array
     * @exception Exception exception
     */
    public TargetModuleID[] getAvailableModules(ModuleTypeSerializable moduleType) throws Exception;

    /**
     * Returns a list of stopped modules that fulfill the target administration requests
     *
     * @param moduleType
     *
     * @return TargetModuleID array
     * @exception Exception exception
     */
    public TargetModuleID[] getNonRunningModules(ModuleTypeSerializable moduleType) throws Exception;

    /**
     * Returns a list of running modules that fulfill the target administration requests
     *
     * @param moduleType
     *
     * @return TargetModuleID array
     * @exception Exception exception
     */
    public TargetModuleID[] getRunningModules(ModuleTypeSerializable moduleType) throws Exception;

    /**
     * Returns the object name of the deployed module.
     *
     * @param modulename
     * @return ObjectName
     */
    public ObjectName getDeployedObjectName(String modulename);

    /**
     * Returns the Node name of this target.
     *
     *
     * @return this Target's Node name.
     */
    public String getNodeName();

    /**
     *
     * @return String server That connects FTPServer
     * @throws java.io.IOException
     */
    public String getFTPDestination(ApplicationType ra) throws IOException;

    /**
     *
     * @param applicationName
     * @return ApplicationType
     * @throws java.lang.Exception
     */
    public ApplicationType getApplicationType(String applicationName) throws Exception;

    /**
     *
     * @param moduleName
     * @return ModuleType
     */
    public ModuleTypeSerializable getModuleType(String moduleName) throws Exception;

    /**
     * Returns a collection of distributed modules and server names.
     *
     *
     * @return a collection of distributed modules and server names
     */
    public ModuleInfo[] getDistributedModules() throws IOException;
}
