/*
 * Declares a read-only management view of one security domain: its name and the names of its
 * policies and subjects, all returned as strings.
 */
package jeus.security.management;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

public interface SecurityDomainMoMBean extends J2EEManagedObjectMBean,
		StatisticsProvider {
	public static final String J2EE_TYPE = "JeusService";
	public static final String JEUS_TYPE = "SecurityDomain";

	public static final String[] parentKeyMap = { "JeusManager" };

	String getDomainName() throws Exception;

	String[] getPolicys() throws Exception;

	String[] getSubjects() throws Exception;
}
