/*
 * Reads the cluster beacon timeouts, a retry count and a cluster JNDI URL from system properties
 * once, when the class loads.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;

public class JeusNodeClusterProperties extends JeusProperties {

	public static final int CLUSTER_CHECK_TIMEOUT;
	public static final int CLUSTER_CONNECT_TIMEOUT;
	public static final int CLUSTER_READ_TIMEOUT;
	public static final int CLUSTER_REPLY_READ_TIMEOUT;

	public static final int TERMINAL_CLUSTERING_RETRY_COUNT;
	public static final String MANAGER_CLUSTERING_URL;

	static {
		// The four timeouts are passed 15000, 30000, 15000 and 20000 through
		// JeusBootstrapPropertyValues, while the retry count below uses the inherited helper.
		CLUSTER_CHECK_TIMEOUT = JeusBootstrapPropertyValues.getIntSystemProperty("jeus.server.beaconCheckTO", 15 * 1000);
		CLUSTER_CONNECT_TIMEOUT= JeusBootstrapPropertyValues.getIntSystemProperty("jeus.server.beaconConnectTO", 30 * 1000);
		CLUSTER_READ_TIMEOUT= JeusBootstrapPropertyValues.getIntSystemProperty("jeus.server.beaconReadTO",15 * 1000);
		CLUSTER_REPLY_READ_TIMEOUT= JeusBootstrapPropertyValues.getIntSystemProperty("jeus.server.beaconReplyReadTO", 20 * 1000);
	
		TERMINAL_CLUSTERING_RETRY_COUNT = getIntSystemProperty("jeus.cluster.retry", 1);
		// No fallback is passed for the URL.
		MANAGER_CLUSTERING_URL = JeusBootstrapPropertyValues.getSystemProperty("jeus.jndi.cluster.url");
	}
}
