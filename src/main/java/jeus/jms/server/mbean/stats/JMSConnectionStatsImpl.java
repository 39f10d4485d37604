/*
 * Statistics for one JMS connection, covering the standard connection view and the
 * connection-consumer view. Callers add and remove child stats in two Vectors as sessions and
 * connection consumers come and go, and the getters return array copies. The two counts are
 * created by the create methods and read back by name. The transactional flag comes from the
 * owning connection MBean.
 */
package jeus.jms.server.mbean.stats;

import java.util.Vector;

import javax.management.j2ee.statistics.Stats;

import jeus.jms.server.mbean.JMSConnectionResourceMBean;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.StatsImpl;

public class JMSConnectionStatsImpl extends StatsImpl implements JMSConnectionStats, JMSConnectionConsumerStats {

    /**
     * Transient, so it is left out of any serialized copy and comes back null there;
     * isTransactional then returns false.
     */
    private transient JMSConnectionResourceMBean mbean;

    private Vector sessionStats = new Vector();

    private Vector connectionConsumerStats = new Vector();

    /**
     * Empty typed arrays passed to toArray, so the returned array has the runtime type that the
     * cast expects.
     */
    private static final JMSSessionStats[] emptyJMSSessionStats = new JMSSessionStats[0];

    private static final JMSConsumerStats[] emptyJMSConnectionConsumerStats = new JMSConsumerStats[0];

    /**
     * Public and not final; the create and get methods read the current value, so reassigning it
     * between them makes the get miss.
     */
    public String sessionCount = "SessionCount";

    public String connectionConsumerCount = "ConnectionConsumerCount";

    public JMSConnectionStatsImpl(JMSConnectionResourceMBean _mbean) {
        mbean = _mbean;
    }

    public boolean isTransactional() {
        if (mbean == null)
            return false;
        return mbean.isTransactional();
    }

    /**
     * In the code shown, only createSessionCount stores a statistic under this key, so this getter
     * depends on that call.
     */
    public CountStatisticImpl getSessionCount() {
        return (CountStatisticImpl) this.getStatistic(sessionCount);
    }

    public CountStatisticImpl getConnectionConsumerCount() {
        return (CountStatisticImpl) this.getStatistic(connectionConsumerCount);
    }

    public CountStatisticImpl createSessionCount() {
        CountStatisticImpl connectionCount = new CountStatisticImpl(sessionCount, "session",
                "the number of live sessions for a connection");
        this.setStatistic(connectionCount);
        return connectionCount;
    }

    public CountStatisticImpl createConnectionConsumerCount() {
        CountStatisticImpl connectionCount = new CountStatisticImpl(connectionConsumerCount, "connectionConsumer",
                "the number of live connection consumers for a connection");
        this.setStatistic(connectionCount);
        return connectionCount;
    }

    public javax.management.j2ee.statistics.JMSSessionStats[] getSessions() {
        // Each element added must be this package's JMSSessionStats, or toArray throws
        // ArrayStoreException; the same rule holds for JMSConsumerStats in getConnectionConsumers.
        return (JMSSessionStats[]) sessionStats.toArray(emptyJMSSessionStats);
    }

    public javax.management.j2ee.statistics.JMSConsumerStats[] getConnectionConsumers() {
        return (JMSConsumerStats[]) connectionConsumerStats.toArray(emptyJMSConnectionConsumerStats);
    }

    public void addJMSSessionStats(Stats stats) {
        // Takes any Stats and keeps duplicates; each remove call takes out only the first equal
        // entry.
        sessionStats.add(stats);
    }

    public void addJMSConnectionConsumerStats(Stats stats) {
        connectionConsumerStats.add(stats);
    }

    public void removeJMSSessionStats(Stats stats) {
        sessionStats.remove(stats);
    }

    public void removeJMSConnectionConsumerStats(Stats stats) {
        connectionConsumerStats.remove(stats);
    }
}
