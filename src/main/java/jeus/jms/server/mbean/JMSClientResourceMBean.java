/*
 * Management contract for one connected JMS client: its name, host, port and digest, the names of
 * its connection resources, a shutdown operation, and statistics through StatisticsProvider.
 */
package jeus.jms.server.mbean;

import java.util.List;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

public abstract interface JMSClientResourceMBean extends StatisticsProvider, J2EEManagedObjectMBean {

    public final static String JEUS_TYPE = "JMSClientResource";
    public final static String J2EE_TYPE = "JeusService";
    /**
     * Type keys of the resources above a client, in listed order; "JMSResource" matches
     * JMSResourceMBean.J2EE_TYPE.
     */
    public final static String[] parentKeyMap =
            new String[] {"JeusManager", "J2EEServer", "JMSResource", "JMSServiceChannel"};

    public abstract String getName();

    public abstract String getHostName();

    public abstract int getPort();

    public abstract String getDigest();

    public abstract List getJMSConnectionResourceNames();

    public abstract void shutdown();
}
