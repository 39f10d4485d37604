/*
 * Reads thread pool bounds and keepalive for a JMX connector; extending
 * JeusBootstrapPropertyValues lets the lookups be called unqualified. The keepalive default is 180
 * * 1000 = 180000.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;

public class JeusJMXProperties extends JeusBootstrapPropertyValues {

    public final static int JMXMP_THREAD_MIN = getIntSystemProperty("jeus.jmx.jmxmp.thread.min", 10);
    public final static int JMXMP_THREAD_MAX = getIntSystemProperty("jeus.jmx.jmxmp.thread.max", 100);
    public final static long JMXMP_THREAD_KEEPALIVE = getLongSystemProperty("jeus.jmx.jmxmp.thread.keepalive", 180 * 1000);
}
