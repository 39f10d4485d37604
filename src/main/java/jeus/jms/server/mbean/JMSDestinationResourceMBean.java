/*
 * Management contract shared by queue and topic destinations. It covers the name, export name and
 * int type code, queue and topic checks, the underlying javax.jms.Destination and the names of its
 * consumer resources. Message statistics are read through getstats and cleared through
 * resetMessageStats.
 */
package jeus.jms.server.mbean;

import java.util.List;

import javax.jms.Destination;
import javax.management.j2ee.statistics.Stats;

import jeus.management.j2ee.J2EEResourceMBean;
import jeus.management.j2ee.StatisticsProvider;

public abstract interface JMSDestinationResourceMBean extends J2EEResourceMBean, StatisticsProvider {
    public static final String JEUS_TYPE = "JMSDestinationResource";
    public static final String J2EE_TYPE = "JeusService";
    public static final String[] parentKeyMap = new String[] {"JeusManager", "J2EEServer", "JMSResource"};

    /**
     * Attribute keys paired with getName, getExportName and getType.
     */
    public static final String NAME = "Name";
    public static final String EXPORT_NAME = "ExportName";
    public static final String TYPE = "Type";

    public abstract String getName();

    public abstract String getExportName();

    public abstract int getType();

    public abstract boolean isQueue();

    public abstract boolean isTopic();

    public abstract Destination getDestination();

    /**
     * Raw List of consumer resource names; the element type is left to the implementation.
     */
    public abstract List getJMSConsumerResourceNames();

    public abstract void resetMessageStats();

    public abstract Stats getstats();
}
