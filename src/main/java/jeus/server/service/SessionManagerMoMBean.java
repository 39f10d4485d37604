package jeus.server.service;

import java.util.ArrayList;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

/**
 * Management interface of a session manager.
 */
public interface SessionManagerMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
	/**
	 * Its parent key path adds SessionServerService.
	 */
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "SessionManager";

	String[] parentKeyMap = {"J2EEServer", "JeusManager", "SessionServerService"};

	/**
	 * Sets the session expiration checking period.
	 *
	 * @param t : expiration checking period
	 */
	void setremovalTo(long t);

	/**
	 * Gets the session expiration checking period.
	 *
	 * @return : expiration checking period
	 */
	long getremvalTo();

	/**
	 * Sets the automatic backup trigger.
	 *
	 * @param n : backup trigger
	 */
	void setbackupTrigger(int n);

	/**
	 * Gets the automatic backup trigger.
	 *
	 * @return : backup trigger
	 */
	int getbackupTrigger();

	/**
	 * Sets the session checkTo period.
	 *
	 * @param t : checkTo period
	 */
	void setcheckTo(long t);

	/**
	 * Gets the session checkTo period.
	 * @return : checkTo period
	 */
	long getcheckTo();

	/**
	 * Gets the session passivationTo period.
	 *
	 * @return : passivationTo period
	 */
	public long getpassivationTo();

	/**
	 * Sets the session passivationTo period.
	 *
	 * @param t : passivationTo period
	 */
	public void setpassivationTo(long t);

	/**
	 * @return Current manager name
	 */
	String getManagerName();

	/**
	 * @return Current backup manager name
	 */
	String getBackupManagerName();

	/**
	 * Is backup connected?
	 *
	 * @return true/false
	 */
	boolean isBackupConnected();

	/**
	 * Whether containing the key
	 *
	 * @param key
	 *            session key
	 * @return true(contain)/false(not contain)
	 */
	boolean isExist(String key);

	/**
	 * Get All sessionKeys
	 *
	 * @return session keys
	 */
	ArrayList getAllSessionKeys();
	
}
