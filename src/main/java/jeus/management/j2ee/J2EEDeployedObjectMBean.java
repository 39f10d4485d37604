package jeus.management.j2ee;

import javax.enterprise.deploy.spi.TargetModuleID;

import jeus.deploy.ModuleTypeSerializable;
import jeus.xml.binding.jeusDD.ApplicationType;

/**
 * Management interface for all the server-side 
 * deployable objects.
 *  
 */
public interface J2EEDeployedObjectMBean extends J2EEManagedObjectMBean, StateManageable
{
  /**
   * Get deployment descriptor from server.
   */
  String getdeploymentDescriptor() throws Exception;
  /**
   * Get name of server that deployment object running on.
   */
  String getserver() throws Exception;
  /**
   * Get TargetModuleID of deployed object.
   */
  TargetModuleID getTargetModuleID();
  /**
   * Get JEUS deployment plan from server.
   */
  String getjeusDeploymentPlan() throws Exception;
  /**
   * Get type of module this deployed object resides on.
   */
  ModuleTypeSerializable getModuleType();
  /**
   * Get JEUS descriptor in the application level.
   */
  ApplicationType getApplicationType();
  /**
   * Undeploy this application from server.
   */
  void undeploy() throws Exception;

  /**
   * Undeploy this application from server.
   * @param embedded_ejb : marks whether this application is an embedded ejb
   */
  void undeploy(int embedded_ejb) throws Exception;
  
  /**
   * Undeploy this application from server.
   * @param forcely : undeploy if this application is in use or in plan, this undeploy will be forcified
   * by undeploying all the modules under it even some of them are in plan or in use.  
   */
  void undeploy(boolean forcely) throws Exception;
  
  /**
   * @return true if this deployed object has been already undeployed, 
   * false otherwise.
   */
  boolean isUndeployed();
  
  /**
   * @return true if classloader of this application is isolated or false otherwise 
   */
  boolean isIsolatedClassloading();
  
  /**
   * @return true if current application is SystemApp or false otherwise
   */
  boolean getSystemApp();
}
