package jeus.jms.server.mbean.stats;

import java.util.ArrayList;
import java.util.List;

import javax.management.j2ee.statistics.Stats;

import jeus.management.j2ee.statistics.StatsImpl;

/**
 * The <tt>JMSStatsImpl</tt> Statistics provider implementing interface
 * for JMS Statistics collected by the JMS Server.
 */
public class JMSStatsImpl extends StatsImpl implements JMSStats {

	/**
	 * A plain ArrayList is used because every access below goes through a synchronized method on
	 * this object.
	 */
	private final List connectionStats = new ArrayList();

	/**
	 * @return An array of the JMSConnectionStats statistics,
	 * representing active connections.
	 */
	public synchronized javax.management.j2ee.statistics.JMSConnectionStats[] getConnections() {
		// Returns a snapshot array; later adds and removes do not change an array already
		// returned.
		return  (javax.management.j2ee.statistics.JMSConnectionStats[]) this.connectionStats.toArray
				(new javax.management.j2ee.statistics.JMSConnectionStats[0]);
	}

	/**
	 * Add a stats related to a Connection to the current stats list.
	 * @param stats a stats related to a Connection
	 */
	public synchronized void addJMSConnectionStats(Stats stats) {
		// Accepts any Stats, but an element that is not a JMSConnectionStats makes getConnections
		// throw ArrayStoreException.
		this.connectionStats.add(stats);
	}

	/**
	 *  Remove a stats related to a Connection from the current stats list.
	 */
	public synchronized void removeJMSConnectionStats(Stats stats) {
		// Only the first equal entry is removed, and removing something not in the list has no
		// effect.
		this.connectionStats.remove(stats);
	}
}
