package jeus.management.j2ee;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanNotificationInfo;
import javax.management.ObjectName;
import javax.naming.NamingException;

import jeus.deploy.ModuleTypeSerializable;
import jeus.deploy.archivist.FileArchive;
import jeus.jndi.jns.common.JeusNameClassPair;
import jeus.server.enginecontainer.EngineContainerException;
import jeus.server.service.JNDILocalInfo;
import jeus.util.StringUtil;

/**
 * Server MBean; its event arrays feed both getEventTypes and notification info.
 */
public interface J2EEServerMBean extends J2EEManagedObjectMBean, Targetable, EventProvider
{
//server
  public static final String J2EE_TYPE = "J2EEServer";

  /**
   * Boot, down and engine boot events are not in any array below, so eventNotificationInfo does
   * not advertise them.
   */
  public static final String EVENT_CONTAINER_BOOT = "jeus.enginecontainer.boot";

  public static final String EVENT_ENGINE_PRE_BOOT = "jeus.engine.preboot";
  public static final String EVENT_ENGINE_POST_BOOT_SUCCESS = "jeus.engine.postboot.success";
  public static final String EVENT_ENGINE_POST_BOOT_FAIL = "jeus.engine.postboot.fail";

  public static final String EVENT_CONTAINER_DOWN = "jeus.container.down";
  public static final String EVENT_ENGINE_PRE_DOWN = "jeus.engine.predown";
  public static final String EVENT_ENGINE_POST_DOWN_SUCCESS = "jeus.engine.postdown.success";
  public static final String EVENT_ENGINE_POST_DOWN_FAIL = "jeus.engine.postdown.fail";

  //deploy event
  public static final String EVENT_PREDEPLOY = "jeus.deploy.predeploy";
  public static final String EVENT_POSTDEPLOY = "jeus.deploy.postdeploy";
  public static final String EVENT_PREUNDEPLOY = "jeus.deploy.preundeploy";
  public static final String EVENT_POSTUNDEPLOY = "jeus.deploy.postundeploy";
  
  public static final String EVENT_CONTAINER_PRE_START = "jeus.enginecontainer.prestart";
  public static final String EVENT_CONTAINER_POST_START = "jeus.enginecontainer.poststart";
  public static final String EVENT_CONTAINER_PRE_STOP = "jeus.enginecontainer.prestop";
  public static final String EVENT_CONTAINER_POST_STOP = "jeus.enginecontainer.poststop";
  /**
   * Engine events share the "jeus.enginecontainer." prefix with container events, so a prefix
   * match on container events also catches these.
   */
  public static final String EVENT_ENGINE_PRE_START = "jeus.enginecontainer.engine.prestart";
  public static final String EVENT_ENGINE_POST_START = "jeus.enginecontainer.engine.poststart";
  public static final String EVENT_ENGINE_PRE_STOP = "jeus.enginecontainer.engine.prestop";
  public static final String EVENT_ENGINE_POST_STOP = "jeus.enginecontainer.engine.poststop";

  /**
   * Interface fields initialise in textual order, so these three arrays must stay above eventType
   * and eventNotificationInfo.
   */
  static final String[] deployEventType = { 
    EVENT_PREDEPLOY, 
    EVENT_POSTDEPLOY,
    EVENT_PREUNDEPLOY, 
    EVENT_POSTUNDEPLOY};


  static final String[] containerEventType = { 
    EVENT_CONTAINER_PRE_START, 
    EVENT_CONTAINER_POST_START,
    EVENT_CONTAINER_PRE_STOP, 
    EVENT_CONTAINER_POST_STOP
  };

  static final String[] engineEventType = { 
    EVENT_ENGINE_PRE_START, 
    EVENT_ENGINE_POST_START,
    EVENT_ENGINE_PRE_STOP, 
    EVENT_ENGINE_POST_STOP
  };

  /**
   * 4 deploy, 4 container and 4 engine types give 12 entries, in that group order.
   */
  static final String[] eventType = StringUtil.mergeStringArray(
      new String[][]
       { deployEventType, containerEventType, engineEventType } 
  );

  
  /**
   * One descriptor per group, each using the same notification class name; adding a group means
   * adding it here and in eventType.
   */
  static final MBeanNotificationInfo[] eventNotificationInfo =  { 
    new MBeanNotificationInfo(deployEventType, 
    	  J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME,
      "Notify deployment events"), 
      new MBeanNotificationInfo(containerEventType, 
    		  J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME,
      "Notify container control events"), 
      new MBeanNotificationInfo(engineEventType, 
    		  J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME,
      "Notify engine control events") 
  };

  /**
   * version information of the JEUS product deployed on this server
   */
  public String getserverVersion();
  /**
   * name of the vendor of the server (not the JEUS product; the JEUS
   * product is specified by ProductVersion attribute)
   */
  public String getserverVendor();

  /**
   * getjavaVMs and getdeployedObjects return object names as strings.
   */
  public String[] getjavaVMs();
  public String[] getdeployedObjects();

  /*
   * Gets names of JSR-77 resource objects that cannot be matched with
   * J2EEManagedObject instances created by deployment providers.
   */
  public String[] getresources(); //returns String[]

  /**
   * Get ObjectName list of all services on JEUS Server.
   * @return      Array of jeusServices' name(String).
   */
  public String[] getjeusServices();

  /**
   * halt jeus server for dowing JeusManager<br>.
   */
  public void down() throws EngineContainerException;

  /**
   * Get every engine container information of the server.<br>
   */
  public ObjectName[] getEngines();
  /**
   * Gets every engine container information of the server from the descriptor.<br>
   */
  public String[] getEnginesFromDescriptor();
  /**
   * Whether the server is alive or not.
   */
  public void checkAlive();
  /**
   * Start an engine container of the server.
   * @param engineName Engine Container name to start
   */
  public void startEngine(String engineName) throws EngineContainerException;
  /**
   * Stop an engine container of the server.
   * @param engineName Engine Container name to stop.
   */
  public void downEngine(String engineName) throws EngineContainerException;

  /**
   * appName and modName together identify the module; lookup can fail with IOException.
   */
  public ModuleTypeSerializable getModuleType(String appName, String modName) throws IOException;

  /**
   * gets jndi information of this server.
   * @param name jndi Name
   */
  public JNDILocalInfo localList(String name) throws NamingException;
  /**
   * gets detailed JEUS naming information of this server.
   * @param name jndi name
   */
  public JeusNameClassPair localLookup(String name) throws NamingException;

  /**
   * Dumps thread state of the server.
   */
  public void dumpThread();
  
  public List<String> getAppPaths();
  
  public ArrayList<FileArchive> getAppArchives();
  
  /**
   * The getter and setter pair for a module descriptor, addressed by application and module name.
   */
  public String getModuleDescriptor(String appName, String moduleName) throws IOException;
  
  public void setModuleDescriptor(String appName, String moduleName, String descriptor) throws IOException;
  
  public String getModulePath(String moduleName) throws IOException;

  /**
   * Module name and path resolved from an application name.
   */
  public String getRealModuleName(String appName) throws IOException;

  public String getRealModulePath(String appName) throws IOException;

  public String getJndiInfo(String name) throws NamingException;
  /**
   * The detail flag selects a fuller listing.
   */
  public String getJndiListInfo(String name, boolean detail) throws NamingException;
  
  /**
   * Expected values are the three RESOURCE_LEAK_* constants below.
   */
  public String getActionOnResourceLeak();
  public void setActionOnResourceLeak(String action);
  
  /**
   * Leak policy, from no action through warning to closing automatically.
   */
  static final String RESOURCE_LEAK_NO_ACTION = "NoAction";
  static final String RESOURCE_LEAK_WARNING = "Warning";
  static final String RESOURCE_LEAK_AUTO_CLOSE = "AutoClose";
}
