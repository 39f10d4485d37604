/*
 * Reads server engine and container settings from system properties when the class initializes.
 * These cover boot and resource paths, JVM flags, container liveness monitoring, and optional CPU
 * and memory monitors. Every lookup goes through JeusBootstrapPropertyValues, with defaults where
 * given.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;

public class JeusEngineContainerProperties extends JeusProperties {
	
	/**
	 * This lowercase field defaults to true, unlike every other boolean flag in this class, which
	 * defaults to false.
	 */
	public static final boolean flushing =  JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.server.vtflushing", true);
		
	public static final String JEUS_BOOT_PATH = JeusBootstrapPropertyValues.getSystemProperty("jeus.boot.path");	
	public static final String JEUS_USER_RESOURCE = JeusBootstrapPropertyValues.getSystemProperty("jeus.user.resource");

	/**
	 * Reads a property set by the JVM itself rather than one defined for this server.
	 */
	public final static String SUN_BOOT_LIB_PATH = JeusBootstrapPropertyValues.getSystemProperty("sun.boot.library.path");
	public final static String PROFILE_EXECUTOR = JeusBootstrapPropertyValues.getSystemProperty("jeus.profile.executor"); 
	public static final String JVM_VERSION = JeusBootstrapPropertyValues.getSystemProperty("jeus.jvm.version", "hotspot");
	public static final boolean JVM_NATIVE = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.jvm.native", false);
	public static final boolean JVM_NT_SERVICE = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.jvm.ntservice", false);
	/**
	 * 30 * 1000 = 30000 is passed as the long default for the monitor period; the retry count
	 * below defaults to 5.
	 */
	public static final long CONTAINER_MONITOR_PERIOD = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.container.monitor.period", 30 * 1000);
	public static final int CONTAINER_MONITOR_RETRY_COUNT = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.container.monitor.retry", 5);

	/**
	 * Named type strings; CHECKER_TYPE_BEACON is the default passed for CONTAINER_MONITOR_TYPE
	 * below.
	 */
	public static final String CHECKER_TYPE_BEACON = "beacon";
	public static final String CHECKER_TYPE_JMX = "jmx";
	public static final String CHECKER_TYPE_NONE = "none";
	public static final String CHECKER_TYPE_NO = "no";
	public static final String CHECKER_TYPE_DISABLE = "disable";
	public static final String CONTAINER_MONITOR_TYPE = JeusBootstrapPropertyValues.getSystemProperty("jeus.container.monitor.type", 
			CHECKER_TYPE_BEACON);

	public static final boolean CPU_MONITOR_ENABLE = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.server.cpumonitor.enabled", false);
	public static final long CPU_MONITOR_INTERVAL = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.server.cpumonitor.interval", 2000);

	public static final boolean MEMORY_MONITOR_ENABLE = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.server.memorymonitor.enabled", false);
	/**
	 * The memory monitor takes three tuning values: an interval of 2000, a duration of 60000 and,
	 * below, a ratio of 0.80 passed as a double.
	 */
	public static final long MEMORY_MONITOR_INTERVAL = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.server.memorymonitor.interval", 2000);
	public static final long MEMORY_MONITOR_DURATION = JeusBootstrapPropertyValues.getLongSystemProperty("jeus.server.memorymonitor.duration", 60000);
	public static final double MEMORY_MONITOR_RATIO = JeusBootstrapPropertyValues.getDoubleSystemProperty("jeus.server.memorymonitor.ratio", 0.80);
	
	/**
	 * If true, the output of the JVM is not saved to the log. 
	 */
	public static final boolean NO_LOGGING_JVM =  JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.server.nologging.jvmlog", false);
}
