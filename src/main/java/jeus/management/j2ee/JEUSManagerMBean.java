/*
 * Management interface of the top-level manager, declaring operations to boot and shut down,
 * deploy and undeploy, keep per-application descriptors, report alive and backup nodes, back up
 * descriptors and modules, and browse files. It sends notifications through EventProvider, and the
 * constants below define the event types it announces. Both eventType and eventNotificationInfo
 * are built from the two type arrays during interface initialization. JAXBException is declared
 * only on the methods that add or remove application types or read nodes from the descriptor.
 */
package jeus.management.j2ee;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.enterprise.deploy.spi.TargetModuleID;
import javax.management.MBeanNotificationInfo;
import javax.management.ObjectName;
import javax.xml.bind.JAXBException;

import jeus.deploy.ModuleInfo;
import jeus.deploy.ModuleTypeSerializable;
import jeus.server.JeusServerException;
import jeus.util.StringUtil;
import jeus.xml.binding.jeusDD.ApplicationType;

public interface JEUSManagerMBean extends J2EEManagedObjectMBean, EventProvider
{
	/**
	 * Unlike most interfaces here, this one holds two different type strings, so code choosing a
	 * type name must pick either J2EE_TYPE or JEUS_TYPE.
	 */
	public static final String J2EE_TYPE = "JeusService";
	public static final String JEUS_TYPE = "JeusManager";

	/**
	 * Only the values placed in managerEventType or serverEventType below reach eventType and
	 * eventNotificationInfo.
	 */
	public static final String JEUSMANAGER_STARTED          = "jeus.manger.started";
	public static final String JEUSSERVER_STARTED           = "jeus.server.started";
	public static final String JEUSSERVER_STOPPING          = "jeus.server.stopping";
	public static final String JEUSSERVER_STOPPED           = "jeus.server.stopped";
	public static final String JEUSCONTAINER_FAILED         = "jeus.container.failed";

	/**
	 * Of these cluster and backup strings, only JEUSMANAGER_CLUSTER_DOWNED and
	 * JEUSMANAGER_CLUSTER_RESURRECTED are listed in managerEventType.
	 */
	public static final String JEUSMANAGER_CLUSTER_DOWNED   = "jeus.manger.cluster.downed";
	public static final String JEUSMANAGER_CLUSTER_FAILED   = "jeus.manger.cluster.failed";
	public static final String JEUSMANAGER_CLUSTER_RESURRECTED = "jeus.manger.cluster.resurrected";
	public static final String JEUSMANAGER_BACKUP_CLUSTER_RESURRECTED = "jeus.manger.cluster.backup.resurrected";
	public static final String JEUSMANAGER_BACKUP_CLUSTER_FAILED = "jeus.manger.cluster.backup.failed";
	public static final String JEUSMANAGER_BACKUP_START = "jeus.manger.backup.start";

	/**
	 * The first MBeanNotificationInfo below receives these three events in this order.
	 */
	public static final String managerEventType[] 
	    = { JEUSMANAGER_STARTED, JEUSMANAGER_CLUSTER_DOWNED, JEUSMANAGER_CLUSTER_RESURRECTED };

	public static final String serverEventType[] 
	    = { JEUSSERVER_STARTED, JEUSSERVER_STOPPED, JEUSSERVER_STOPPING};

	/**
	 * Union of the two arrays above, built by StringUtil.mergeStringArray; both arrays must stay
	 * declared above this field, because an interface field initializer cannot use a later field
	 * by its simple name.
	 */
	public static final String[] eventType = StringUtil.mergeStringArray(
			new String[][]
			             { managerEventType, serverEventType } 
	);

	/**
	 * One MBeanNotificationInfo per array, each naming
	 * J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME as the notification class, so JMX clients see
	 * manager and server events as two groups.
	 */
	static final MBeanNotificationInfo[] eventNotificationInfo = 
	{ 
		new MBeanNotificationInfo( managerEventType, 
				J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME,
		"Notify manager lifecycle events"), 
				new MBeanNotificationInfo( serverEventType, 
						J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME,
				"Notify server lifecycle events") 
	};

	public String getserverVersion(); //String
	public String getserverVendor();  //String
	public String[] getjavaVMs();
	public String[] getjeusServices();
	public String[] getj2eeServers();
	public ObjectName[] getj2eeServerNames();
	  
	public boolean isWorking();
	  
	public boolean isInCluster(String serverName);   
	  
	/**
	 * Here getModuleType takes only an application name, unlike the two-argument form in
	 * J2EEServerMBean.
	 */
	public ApplicationType getApplicationType(String appName) throws Exception;
	public ModuleTypeSerializable getModuleType(String appName) throws Exception;
	  
	/**
	 * Adding takes a whole ApplicationType, while removing works from one name or from an array of
	 * names.
	 */
	public void addApplicationType(ApplicationType appType) throws IOException, JAXBException;
	public void removeApplicationType(String appName) throws IOException, JAXBException;
	public void removeApplicationType(String[] appNames) throws IOException, JAXBException;
	
	public String[] getNodesFromDescriptor() throws IOException, JAXBException;
	public String[] getAliveNodeNames();
	public String[] getBackupNodeNames();

	public String[] boot(); // String[]
	public boolean down();
	public FileView[] listFiles(String folderPath);
	public FileView getjeusHome();
	public void dumpThread();
	/**
	 * One deploy form takes a name, source path and ApplicationType and the other an
	 * ApplicationType alone; both return a TargetModuleID, while undeploy takes only a name.
	 */
	public TargetModuleID deploy(String name, String sourcePath, ApplicationType applicationType) throws Exception;
	public TargetModuleID deploy(ApplicationType addedApplicationType) throws Exception;
	public void undeploy(String name) throws Exception;
	public int getPID();
	public String getConfigModifyInfo();

	public boolean isBackupNode();
	public String getAppHome();
	public ModuleInfo[] getDistributedModules(String moduleName, Vector info) throws IOException;
	public ModuleInfo[] getDistributedModules(String moduleName ,Vector info, int type) throws IOException;

	/**
	 * Base port lookups, keyed either by container name or by engine name.
	 */
	public int getContainerBasePort(String container);
	public int getContainerBasePortFromEngineName(String engineName);

	public String ejbCompiler(String[] args) throws JeusServerException;
	  
	/**
	 * Backup descriptions are handled by name; backupDescription takes an old and a new file name
	 * and reports its outcome as a boolean.
	 */
	public String[] getBackupDescriptionNames();
	public String[] getBackupDescriptionInfo(String name);
	public boolean applyBackupDescription(String name);
	
	public boolean backupDescription(String oldFile, String newFile);
	public void removeBackupDescription(String name);
	public void backupModule(String appName, String modName, String backupDir);
	public void removeBackupModule(String appName, String modName);
	public List<String> listBackupModules();
	
	public ModuleInfo getModuleInfo(String appName) throws IOException;

	public FileView getFileInfo(String filePath) throws IOException ;
	
	public boolean ftp(String server,String userName, String filePath) throws IOException;
	
	public String getCurrentStatus();
}
