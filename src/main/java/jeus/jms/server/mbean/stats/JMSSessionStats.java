/*
 * Extends the standard session stats with send time and commit, rollback and transaction counts,
 * the same figures the session MBean exposes through getters of the same names.
 */
package jeus.jms.server.mbean.stats;

import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.TimeStatistic;

public abstract interface JMSSessionStats extends javax.management.j2ee.statistics.JMSSessionStats {

    public TimeStatistic getSendTime();

    public CountStatistic getCommitCount();

    public CountStatistic getRollbackCount();

    public CountStatistic getTransactionCount();
}
