/*
 * Management contract for one live JMS connection: its name and digest, its transactional flag,
 * the names of its sessions and connection consumers, and a count statistic for each of the two.
 */
package jeus.jms.server.mbean;

import java.util.List;

import javax.management.j2ee.statistics.CountStatistic;

import jeus.management.j2ee.J2EEResourceMBean;
import jeus.management.j2ee.StatisticsProvider;

public abstract interface JMSConnectionResourceMBean extends J2EEResourceMBean, StatisticsProvider {

    public final static String JEUS_TYPE = "JMSConnectionResource";
    public final static String J2EE_TYPE = "JeusService";

    public abstract String getName();

    /**
     * Both name lists are raw Lists, so this contract does not fix their element type.
     */
    public abstract List getJMSSessionResourceNames();

    public abstract List getJMSConnectionConsumerResourceNames();

    public abstract boolean isTransactional();

    public abstract CountStatistic getSessionCount();

    public abstract CountStatistic getConnectionConsumerCount();

    public abstract String getDigest();
}
