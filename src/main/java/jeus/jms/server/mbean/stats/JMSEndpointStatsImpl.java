/*
 * Statistics shared by JMS consumers and producers, kept by name in the parent StatsImpl. Each
 * statistic has a create method, which builds it with a name, unit and description, passes it to
 * setStatistic and returns it. Its getter reads it back under the same name and casts it. The
 * subclasses add only the destination or origin name.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.StatsImpl;
import jeus.management.j2ee.statistics.TimeStatisticImpl;

public class JMSEndpointStatsImpl extends StatsImpl implements JMSEndpointStats {

    /**
     * Instance fields, not static, that serve as the keys for both the create and get methods;
     * each getter reads the key that its create method wrote.
     */
    public final String MessageCount = "MessageCount";
    public final String SendTime = "SendTime";
    public final String ExpiredMessageCount = "ExpiredMessageCount";
    public final String PendingMessageCount = "PendingMessageCount";
    public final String DeliveredMessageCount = "DeliveredMessageCount";
    public final String MessageWaitTime = "MessageWaitTime";

    /**
     * In the code shown, a getter only has a value once its create method has run; for example,
     * createMessageCount stores under "MessageCount", which getMessageCount then reads.
     */
    public CountStatistic getMessageCount() {
        return (CountStatistic) this.getStatistic(MessageCount);
    }

    public CountStatistic getExpiredMessageCount() {
        return (CountStatistic) this.getStatistic(ExpiredMessageCount);
    }

    public CountStatistic getPendingMessageCount() {
        return (CountStatistic) this.getStatistic(PendingMessageCount);
    }

    public CountStatistic getDeliveredMessageCount() {
        return (CountStatistic) this.getStatistic(DeliveredMessageCount);
    }

    /**
     * The cast requires whatever is stored under this key to be a TimeStatistic; the same holds
     * for MessageWaitTime.
     */
    public TimeStatistic getSendTime() {
        return (TimeStatistic) this.getStatistic(SendTime);
    }

    public TimeStatistic getMessageWaitTime() {
        return (TimeStatistic) this.getStatistic(MessageWaitTime);
    }

    /**
     * Calling a create method again builds a fresh statistic and passes it to setStatistic under
     * the same key.
     */
    public TimeStatistic createSendTime() {
        TimeStatisticImpl stat = new TimeStatisticImpl(SendTime, "milisecond", "time for sending messages");
        this.setStatistic(stat);
        return stat;
    }

    public CountStatistic createPendingMessageCount() {
        CountStatisticImpl messageCount = new CountStatisticImpl(PendingMessageCount, "message",
                "the number of pending message");
        this.setStatistic(messageCount);
        return messageCount;
    }

    public CountStatistic createExpiredMessageCount() {
        CountStatisticImpl messageCount = new CountStatisticImpl(ExpiredMessageCount, "message",
                "the number of expired message");
        this.setStatistic(messageCount);
        return messageCount;
    }

    public CountStatistic createMessageCount() {
        CountStatisticImpl messageCount = new CountStatisticImpl(MessageCount, "message",
                "the number of exchanged message");
        this.setStatistic(messageCount);
        return messageCount;
    }

    public CountStatistic createDeliveredMessageCount() {
        CountStatisticImpl messageCount = new CountStatisticImpl(DeliveredMessageCount, "message",
                "the number of delivered message");
        this.setStatistic(messageCount);
        return messageCount;
    }

    public TimeStatistic createMessageWaitTime() {
        TimeStatisticImpl stat = new TimeStatisticImpl(MessageWaitTime, "millisecond", "the time spent by a message before being delivered");
        this.setStatistic(stat);
        return stat;
    }
}
