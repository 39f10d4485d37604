/*
 * Naming context that spreads work over clustered naming servers by picking a random server that
 * ClusterManager has not marked failed. A cached connected context is reused while its local JNS
 * reports running; otherwise a new connection is made and cached. A server that fails to connect
 * is dropped from the cache and recorded as failed. When no alive server works, servers
 * ClusterManager allows to be retried are tried again. The lookup variant also skips servers
 * already known not to hold the name, and it returns false instead of throwing.
 */
package jeus.jndi;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ServiceUnavailableException;

import jeus.jndi.jns.common.ClusterManager;
import jeus.util.message.JeusMessage_JNDI;

public class JEUSClusterContext extends JEUSFailoverContext {
	/**
	 * Shared by every instance: one connected context per provider URL, so instances pointing at
	 * the same server reuse it.
	 */
	private static final Map<String, JNSContext> contexts = new Hashtable<String, JNSContext>();
	public static final Random random = new Random(System.currentTimeMillis());

	public JEUSClusterContext(String[] alinks, Hashtable aenv) throws NamingException {
		super(alinks, aenv);
	}

	protected void initFailover() {
	}

	private JNSContext connectJNSServer(String link) throws NamingException {
		// Cloning keeps the PROVIDER_URL change out of this context's own environment.
		Hashtable envClone = (Hashtable) env.clone();
		envClone.put(Context.PROVIDER_URL, link);
		JNSContext context = (JNSContext) JNSContextFactory.getInternalInitialContext(envClone, true);

		contexts.put(link, context);

		return context;
	}

	protected void getAliveContext() throws ServiceUnavailableException {
		ArrayList<String> aliveLinkNames = new ArrayList<String>();
		for (String linkName : linkNames) {
			if (!ClusterManager.isFailedServer(linkName)) {
				aliveLinkNames.add(linkName);
			}
		}

		// Each pass picks a random remaining server, and a failed one is removed, so each alive
		// server gets at most one attempt.
		while (aliveLinkNames.size() > 0) {
			int arrayIndex;
			synchronized (random) {
				arrayIndex = random.nextInt(aliveLinkNames.size());
			}

			String aliveLink = (String) aliveLinkNames.get(arrayIndex);

			JNSContext ctx = (JNSContext) contexts.get(aliveLink);
			// A cached context whose local JNS is missing or stopped is not reused; a fresh
			// connection replaces it in the cache.
			if (ctx != null && ctx.getJNSLocal() != null && ctx.getJNSLocal().isRunning()) {
				serverName = aliveLink;
				context = ctx;
				return;
			}

			try {
				context = connectJNSServer(aliveLink);
				serverName = aliveLink;
				return;
			} catch (Throwable nse) {
				nse.printStackTrace();
				// Removes by the same index that was picked, so the failed link leaves the
				// candidate list.
				aliveLinkNames.remove(arrayIndex);

				handleFailedServer(aliveLink);
			}
		}
		// Reached only when every alive server failed; throws ServiceUnavailableException if no
		// retried server connects either.
		checkFailedNodes();
	}

	protected boolean failoverForNameNotFoundException() {
		return true;
	}

	protected boolean getAliveContextForLookup(List notFoundServerList) {
		ArrayList<String> aliveLinkNames = new ArrayList<String>();
		for (String linkName : linkNames) {
			// Skipping servers that did not hold the name sends a retried lookup to a different
			// server.
			if (!ClusterManager.isFailedServer(linkName) && !notFoundServerList.contains(linkName)) {
				aliveLinkNames.add(linkName);
			}
		}

		while (aliveLinkNames.size() > 0) {
			int arrayIndex;
			synchronized (random) {
				arrayIndex = random.nextInt(aliveLinkNames.size());
			}

			String aliveLink = (String) aliveLinkNames.get(arrayIndex);
			JNSContext ctx = (JNSContext) contexts.get(aliveLink);

			if (ctx != null && ctx.getJNSLocal() != null && ctx.getJNSLocal().isRunning()) {
				serverName = aliveLink;
				context = ctx;
				return true;
			}

			try {
				context = connectJNSServer(aliveLink);
				serverName = aliveLink;
				return true;
			} catch (Throwable nse) {
				nse.printStackTrace();
				aliveLinkNames.remove(arrayIndex);

				handleFailedServer(aliveLink);
			}
		}
		return checkFailedNodesForLookup(notFoundServerList);
	}

	private void checkFailedNodes() throws ServiceUnavailableException {
		if (logger.isLoggable(JeusMessage_JNDI._65_LEVEL)) {
			logger.log(JeusMessage_JNDI._65_LEVEL, JeusMessage_JNDI._65);
		}

		for (String linkName : linkNames) {
			// A server that reconnects is added back to the cluster, and the search stops at the
			// first success.
			if (ClusterManager.checkFailNode(linkName)) {
				try {
					context = connectJNSServer(linkName);
					ClusterManager.addCluster(linkName);
					serverName = linkName;
					return;
				} catch (NamingException e) {
					if (logger.isLoggable(JeusMessage_JNDI._66_LEVEL)) {
						logger.log(JeusMessage_JNDI._66_LEVEL, JeusMessage_JNDI._66, linkName, e);
					}
				}
			}
		}

		throw new ServiceUnavailableException("[JEUSClusterContext] fail to connect naming server");
	}

	private boolean checkFailedNodesForLookup(List notFoundServerList) {
		if (logger.isLoggable(JeusMessage_JNDI._65_LEVEL)) {
			logger.log(JeusMessage_JNDI._65_LEVEL, JeusMessage_JNDI._65);
		}

		for (String linkName : linkNames) {
			if (!notFoundServerList.contains(linkName)) {
				if (ClusterManager.checkFailNode(linkName)) {
					try {
						context = connectJNSServer(linkName);
						ClusterManager.addCluster(linkName);
						serverName = linkName;
						return true;
					} catch (NamingException e) {
						if (logger.isLoggable(JeusMessage_JNDI._66_LEVEL)) {
							logger.log(JeusMessage_JNDI._66_LEVEL, JeusMessage_JNDI._66, linkName, e);
						}
					}
				}
			}
		}

		return false;
	}

	protected void handleFailedServer(String name) {
		// Dropping the cached context forces a reconnect later, and the fail-list entry makes
		// selection skip the server.
		contexts.remove(name);
		ClusterManager.addFailList(name);
	}

	protected boolean stopFailover(int count) {
		// Allows failover counts up to twice the server count; with 3 links, a count of 7 stops
		// it.
		return count > (linkNames.length * 2);
	}

	public synchronized void close() throws NamingException {
		// Holding the map's lock blocks puts and removes during iteration; every instance's shared
		// contexts are closed, and the map is cleared even if a close throws.
		synchronized (contexts) {
			try {
				for (JNSContext jnsContext : contexts.values())
					jnsContext.close();
			} finally {
				contexts.clear();
			}
		}
	}
}
