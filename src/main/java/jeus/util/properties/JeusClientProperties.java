/*
 * Holds client-side logging, scheduler pool and messaging settings, read from system properties
 * when the class initializes.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;

public class JeusClientProperties extends JeusProperties {
    public static final String LOG_ROOT = getSystemProperty("jeus.client.logfileroot");
    public static final int SCHEDULER_POOL_MIN = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.scheduler.pool.min", 2);
    public static final int SCHEDULER_POOL_MAX = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.scheduler.pool.max", 30);
    /**
     * Unlike its neighbours, this field is not final, so code can reassign the keepalive after
     * startup.
     */
    public static long SCHEDULER_POOL_KEEPALIVE = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.scheduler.pool.keepalive", 180000L);
    public static final long TX_WAIT_TIMEOUT = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.jms.client.tx.timeout", 60000);

    public static final long COMPACTION_THRESHOLD = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.jms.client.message.threshold", -1);
    /**
     * Only the default -1 leaves compaction off; any other threshold, even 0, makes COMPACTION
     * true.
     */
    public static final boolean COMPACTION = COMPACTION_THRESHOLD != -1;
}
