package jeus.management.j2ee;

import javax.management.j2ee.statistics.Stats;

/*
 * When a managed object has statistics about its operation,
 * it provides statistics collection for the management service.
 */
public interface StatisticsProvider
{
  /**
   * Stats come from the JSR-77 statistics API.
   */
  Stats getstats(); //javax.management.j2ee.statistics.Stats
}
