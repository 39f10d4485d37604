package jeus.server.service;

/**
 * The StartBackupContainerServiceMBean interface is a interface for MBean.
 * Basically this interface extends JeusServiceMBean interface.
 */
public interface StartBackupContainerServiceMBean extends JEUSServiceMBean {
	/**
	 * The Type of this service.
	 */
    public static final String 	JEUS_TYPE = "StartBackupContainerService";
}
