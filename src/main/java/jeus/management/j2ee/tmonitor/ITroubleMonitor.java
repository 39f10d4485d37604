/*
 * Declares two ways to fetch lists of Trouble records.
 */
package jeus.management.j2ee.tmonitor;

import java.util.List;

public interface ITroubleMonitor {
	public List<Trouble> getTroubles();
	public List<Trouble> getOwnTroubles();
}
