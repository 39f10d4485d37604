/*
 * Managed-object and event-provider interface for querying live node names, cluster membership and
 * backup role. It declares six notification type strings and one MBeanNotificationInfo that lists
 * all of them under a single notification class name.
 */
package jeus.server.service;

import javax.management.MBeanNotificationInfo;

import jeus.management.j2ee.EventProvider;
import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.J2eeNotificationImpl;

public interface NodeListServiceMBean extends J2EEManagedObjectMBean, EventProvider {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "NodeListService";

	/**
	 * Built with new String, so these fields are not compile-time constants and are distinct
	 * objects from equal literals; compare them with equals.
	 */
	String JEUSMANAGER_CLUSTER_DOWNED = new String("jeus.manger.cluster.downed");
	String JEUSMANAGER_CLUSTER_FAILED = new String("jeus.manger.cluster.failed");
	String JEUSMANAGER_CLUSTER_RESURRECTED = new String("jeus.manger.cluster.resurrected");
	String JEUSMANAGER_BACKUP_CLUSTER_RESURRECTED = new String("jeus.manger.cluster.backup.resurrected");
	String JEUSMANAGER_BACKUP_CLUSTER_FAILED = new String("jeus.manger.cluster.backup.failed");
	String JEUSMANAGER_BACKUP_START = new String("jeus.manager.backup.start");

	/**
	 * The order here differs from the declarations above, listing backup-failed before
	 * backup-resurrected.
	 */
	String[] eventType = {
			JEUSMANAGER_CLUSTER_DOWNED,
			JEUSMANAGER_CLUSTER_FAILED,
			JEUSMANAGER_CLUSTER_RESURRECTED,
			JEUSMANAGER_BACKUP_CLUSTER_FAILED,
			JEUSMANAGER_BACKUP_CLUSTER_RESURRECTED,
			JEUSMANAGER_BACKUP_START
	};

	MBeanNotificationInfo[] eventNotificationInfo = {
			new MBeanNotificationInfo(eventType, J2eeNotificationImpl.NOTIFICIATION_CLASS_NAME,
			                          "Notify node distribution event")
	};

	String[] getAliveNodeNames();

	boolean isInWorkingCluster(String nodename);

	boolean isBackupNode();
}
