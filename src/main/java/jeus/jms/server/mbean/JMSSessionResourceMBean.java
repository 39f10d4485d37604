/*
 * Management contract for one JMS session. It exposes the session's name and digest and the names
 * of its consumer and producer endpoints. It also reports count statistics for durable
 * subscriptions, messages and transactions (commits, rollbacks, totals) and time statistics for
 * message wait and send.
 */
package jeus.jms.server.mbean;

import java.util.List;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

import jeus.management.j2ee.J2EEResourceMBean;
import jeus.management.j2ee.StatisticsProvider;

public abstract interface JMSSessionResourceMBean extends J2EEResourceMBean, StatisticsProvider {

    public final static String JEUS_TYPE = "JMSSessionResource";
    public final static String J2EE_TYPE = "JeusService";
    /**
     * Type keys above a session, in listed order, ending at JMSConnectionResource; the trailing
     * comma in the array initializer adds no empty entry, so the array holds six keys.
     */
    public final static String[] parentKeyMap = new String[] {"JeusManager", "J2EEServer", "JMSResource",
            "JMSServiceChannel", "JMSClientResource", "JMSConnectionResource",};

    public abstract String getName();

    public abstract List getJMSEndPointConsumerNames();

    public abstract List getJMSEndPointProducerNames();

    public abstract CountStatistic getDurableSubscriptionCount();

    public abstract CountStatistic getExpiredMessageCount();

    public abstract CountStatistic getMessageCount();

    public abstract CountStatistic getPendingMessageCount();

    /**
     * Only the wait and send figures are TimeStatistic; every other statistic here is a
     * CountStatistic.
     */
    public abstract TimeStatistic getMessageWaitTime();

    public abstract TimeStatistic getSendTime();

    public abstract CountStatistic getCommitCount();

    public abstract CountStatistic getRollbackCount();

    public abstract CountStatistic getTransactionCount();

    public abstract String getDigest();
}
