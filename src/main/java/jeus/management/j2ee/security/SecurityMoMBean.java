/*
 * Declares management operations for the security service: listing security domains, reading the
 * current domain, and adding or removing a domain by name.
 */
package jeus.management.j2ee.security;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

public interface SecurityMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
    public static final String J2EE_TYPE = "JeusService";
    public static final String JEUS_TYPE = "SecurityService";
    public static final String[] parentKeyMap = { "JeusManager" };
    
    String[] getSecurityDomains() throws Exception;
    String getCurrentDomain() throws Exception;
    /**
     * Unlike removal, adding a domain returns a String.
     */
    String addSecurityDomain(String domainName) throws Exception;
    void removeSecurityDomain(String domainName) throws Exception;
}
