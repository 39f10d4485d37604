/*
 * Declares management of the security service: listing domain names, reading the current domain,
 * and adding or removing a domain by name, where adding returns a String.
 */
package jeus.security.management;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

public interface SecurityMoMBean extends J2EEManagedObjectMBean,
		StatisticsProvider {
	public static final String J2EE_TYPE = "JeusService";
	public static final String JEUS_TYPE = "SecurityService";

	public static final String[] parentKeyMap = { "JeusManager" };

	String[] getSecurityDomains() throws Exception;

	String getCurrentDomain() throws Exception;

	String addSecurityDomain(String security_domain) throws Exception;

	void removeSecurityDomain(String security_domain) throws Exception;
}
