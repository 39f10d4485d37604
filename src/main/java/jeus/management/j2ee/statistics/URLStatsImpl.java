/*
 * Declares no members, so URL statistics are served entirely through the inherited StatsImpl
 * lookups.
 */
package jeus.management.j2ee.statistics;

import javax.management.j2ee.statistics.URLStats;

public class URLStatsImpl extends StatsImpl implements URLStats {

}
