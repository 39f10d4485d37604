package jeus.jms.server.mbean.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.StatsImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;

/**
 * The <tt>JMSSessionStats</tt> Statistics provider implementing interface
 * for JMS SessionStats.
 */
public class JMSSessionStatsImpl extends StatsImpl implements JMSSessionStats {

	/**
	 * Both lists are wrapped with Collections.synchronizedList, so single add, remove and toArray
	 * calls are thread-safe without locking on this object.
	 */
	private List jmsProducerStatsList =
		Collections.synchronizedList(new ArrayList());
	private List jmsConsumerStatsList =
		Collections.synchronizedList(new ArrayList());

	/**
	 * Zero-length arrays shared as toArray type templates; a non-empty list gets a new array, and
	 * an empty list returns this shared instance.
	 */
	private final static JMSProducerStats[] emptyJMSProducerStats =
		new JMSProducerStats[0];
	private final static JMSConsumerStats[] emptyJMSConsumerStats =
		new JMSConsumerStats[0];


	/**
	 * These are instance fields, not constants, and they hold the keys that the getters pass to
	 * getStatistic; each must match the name its create method registers.
	 */
	public String DurableSubscriptionCount = "DurableSubscriptionCount";
	public String ExpiredMessageCount = "ExpiredMessageCount";
	public String MessageCount = "MessageCount";
	public String PendingMessageCount = "PendingMessageCount";
	public String MessageWaitTime = "MessageWaitTime";
	public String SendTime = "SendTime";
	public String CommitCount = "CommitCount";
	public String RollbackCount = "RollbackCount";
	public String TransactionCount = "TransactionCount";


	/**
	 * Get the statistics about producers
	 *
	 * @return An array of the JMSProducerStats statistics,
	 *         representing producers using the same Session
	 */
	public javax.management.j2ee.statistics.JMSProducerStats[] getProducers() {
		// The cast works because toArray builds its result with the runtime type of
		// emptyJMSProducerStats; a stored element of another type fails with ArrayStoreException
		// here, not at add time.
		return (JMSProducerStats[]) this.jmsProducerStatsList.toArray(emptyJMSProducerStats);
	}


	/**
	 * Get the statistics about consumers
	 *
	 * @return An array of the JMSConsumerStats statistics,
	 *         representing consumers using the same Session
	 */
	public javax.management.j2ee.statistics.JMSConsumerStats[] getConsumers() {
		// An element that is not a JMSConsumerStats fails with ArrayStoreException here, because
		// add accepts any JMSEndpointStats.
		return (JMSConsumerStats[]) this.jmsConsumerStatsList.toArray(emptyJMSConsumerStats);
	}


	/**
	 * Add a stats related to a Producer to the current stats list.
	 *
	 * @param stats a stats related to a Producer
	 */

	public void addJMSProducerStats(javax.management.j2ee.statistics.JMSEndpointStats stats) {
		// Duplicates are kept; adding the same stats twice lists it twice in getProducers.
		this.jmsProducerStatsList.add(stats);
	}

	/**
	 * Remove a stats related to a Producer from the current stats list.
	 */
	public void removeJMSProducerStats(javax.management.j2ee.statistics.JMSEndpointStats stats) {
		// Removes only the first equal entry, so a stats added twice needs two removals.
		this.jmsProducerStatsList.remove(stats);
	}

	/**
	 * Add a stats related to a Consumer to the current stats list.
	 *
	 * @param stats a stats related to a Consumers
	 */

	public void addJMSConsumerStats(javax.management.j2ee.statistics.JMSEndpointStats stats) {
		this.jmsConsumerStatsList.add(stats);
	}

	/**
	 * Remove a stats related to a Consumer
	 * from the current stats list.
	 */
	public void removeJMSConsumerStats(javax.management.j2ee.statistics.JMSEndpointStats stats) {
		this.jmsConsumerStatsList.remove(stats);
	}

	/**
	 * Returns null until createDurableSubscriptionCount has registered the statistic.
	 */
	public CountStatistic getDurableSubscriptionCount() {
		// This cast targets CountStatisticImpl while the other getters cast to the interface, so a
		// different CountStatistic implementation under this name throws ClassCastException.
		return (CountStatisticImpl) getStatistic(DurableSubscriptionCount);
	}


	/**
	 * Calling this again replaces the registered statistic under the same name, and earlier
	 * holders keep a detached instance.
	 */
	public CountStatisticImpl createDurableSubscriptionCount() {
		CountStatisticImpl stat =
			new CountStatisticImpl(
				"DurableSubscriptionCount",
				"subscription",
				"the number of durable subscriptions");
		setStatistic(stat);
		return stat;
	}


	public CountStatistic getExpiredMessageCount() {
		return (CountStatistic) getStatistic(ExpiredMessageCount);
	}


	public CountStatisticImpl createExpiredMessageCount() {
		CountStatisticImpl stat =
			new CountStatisticImpl(
				"ExpiredMessageCount",
				"message",
				"the number of expired message");
		setStatistic(stat);
		return stat;
	}


	public CountStatistic getMessageCount() {
		return (CountStatistic) getStatistic(MessageCount);
	}


	public CountStatisticImpl createMessageCount() {
		CountStatisticImpl stat =
			new CountStatisticImpl(
				"MessageCount",
				"message",
				"the number of exchanged message");
		setStatistic(stat);
		return stat;
	}


	public CountStatistic getPendingMessageCount() {
		return (CountStatistic) getStatistic(PendingMessageCount);
	}


	/**
	 *
	 * @return CountStatisticImpl which is added to the current List
	 *         that PendingMessageCount statistic which is a type of CountStatisticImpl can be obtained from
	 */
	public CountStatisticImpl createPendingMessageCount() {
		CountStatisticImpl stat =
			new CountStatisticImpl(
				"PendingMessageCount",
				"message",
				"the number of pending message");
		setStatistic(stat);
		return stat;
	}


	/**
	 * @return TimeStatistic containing information on the amount of time
	 *         that messages are in the destination before being delivered
	 */
	public TimeStatistic getMessageWaitTime() {
		return (TimeStatistic) getStatistic(MessageWaitTime);
	}


	/**
	 * This type is declared as TimeStatistic, while createSendTime returns TimeStatisticImpl, so
	 * callers of this method get only the interface.
	 */
	public TimeStatistic createMessageWaitTime() {
		TimeStatistic messageWaitTime =
			new TimeStatisticImpl(
				"MessageWaitTime",
				"millisecond",
				"the time spent by a message before being delivered");
		setStatistic(messageWaitTime);
		return messageWaitTime;
	}


	/**
	 * @return TimeStatistic containing information on the time
	 *         spent sending messages
	 */
	public TimeStatistic getSendTime() {
		return (TimeStatistic) getStatistic(SendTime);
	}


	/**
	 * @return TimeStatisticImpl which is added to the current List
	 *         that SendTime statistic which is a type of TimeStatisticImpl can be obtained from
	 */
	public TimeStatisticImpl createSendTime() {
		// Registered under the value of the SendTime field, so reassigning that public field
		// changes both the name stored here and the key getSendTime looks up.
		TimeStatisticImpl stat =
			new TimeStatisticImpl(
				SendTime,
				"milisecond",
				"time for sending messages");
		setStatistic(stat);
		return stat;
	}


	/**
	 * @return CommitCount statistic which is a type of
	 * <tt>javax.management.j2ee.statistics.CountStatistic</tt>
	 */
	public CountStatistic getCommitCount() {
		return (CountStatistic) getStatistic(CommitCount);
	}


	/**
	 * @return CommitCount statistic which is a type of
	 * <tt>javax.management.j2ee.statistics.CountStatistic</tt>
	 */
	public CountStatisticImpl createCommitCount() {
		// Registered under the CommitCount field value, so it must stay equal to the key
		// getCommitCount uses.
		CountStatisticImpl connectionCount  =
			new CountStatisticImpl(
				CommitCount,
				"transaction",
				"the number of committed transactions for a client");
		setStatistic(connectionCount);
		return connectionCount;
	}


	/**
	 * @return RollbackCount statistic which is a type of
	 * <tt>javax.management.j2ee.statistics.CountStatistic</tt>
	 */
	public CountStatistic getRollbackCount() {
		return (CountStatistic) getStatistic(RollbackCount);
	}


	/**
	 * @return RollbackCount statistic which is a type of
	 * <tt>javax.management.j2ee.statistics.CountStatistic</tt>
	 */
	public CountStatisticImpl createRollbackCount() {
		CountStatisticImpl connectionCount  =
			new CountStatisticImpl(
				RollbackCount,
				"transaction",
				"the number of roll-back transactions for a client");
		setStatistic(connectionCount);
		return connectionCount;
	}


	/**
	 * @return TransactionCount statistic which is a type of
	 * <tt>javax.management.j2ee.statistics.CountStatistic</tt>
	 */
	public CountStatistic getTransactionCount() {
		return (CountStatistic) getStatistic(TransactionCount);
	}


	/**
	 * @return TransactionCount statistic which is a type of
	 * <tt>javax.management.j2ee.statistics.CountStatistic</tt>
	 */
	public CountStatisticImpl createTransactionCount() {
		CountStatisticImpl connectionCount  =
			new CountStatisticImpl(
				TransactionCount,
				"transaction",
				"the number of all transactions for a client");
		setStatistic(connectionCount);
		return connectionCount;
	}
}
