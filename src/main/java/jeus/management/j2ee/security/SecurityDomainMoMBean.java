/*
 * Declares read-only management queries for a security domain: its name and the names of its
 * policies and subjects, returned as string arrays, each throwing Exception.
 */
package jeus.management.j2ee.security;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

public interface SecurityDomainMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
    public static final String J2EE_TYPE = "JeusService";
    public static final String JEUS_TYPE = "SecurityDomain";
    public static final String[] parentKeyMap = { "JeusManager" };

    String getDomainName() throws Exception;
    String[] getPolicys() throws Exception;
    String[] getSubjects() throws Exception;
}
