/*
 * Holds two thread-pool settings read once at class load from system properties: a
 * JDK-compatibility flag defaulting to false and a queue size defaulting to 4096.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapProperties;

public class JeusThreadPoolProperties extends JeusBootstrapProperties {
	public static final boolean THREAD_POOL_TYPE_JDK = getBooleanSystemProperty("jeus.threadpool.jdkcompatible", false);
	public static final int THREAD_POOL_QUEUE_SIZE = getIntSystemProperty("jeus.threadpool.queuesize", 4096);
}
