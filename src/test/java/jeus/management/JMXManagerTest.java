/*
 * Starts a JMXManager for node1 and registers a statistics provider under a JDBC data source name.
 * It then finds the bean through JMXUtility, reads a counter through a proxy, and checks that stop
 * unregisters the bean and clears the static server reference. stop() also runs after each test,
 * so a failed assertion does not leave the manager started for the next test.
 */
package jeus.management;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.j2ee.statistics.Stats;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jeus.management.j2ee.JDBCDataSourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStats;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStatsImpl;
import jeus.util.properties.JeusJMXPropertyValues;

class JMXManagerTest {

	@AfterEach
	void stop() {
		JMXManager.stop();
	}

	@Test
	void registeredStatisticsAreFoundAndReadThroughTheServersMBeanServer() throws Exception {
		JMXManager manager = JMXManager.start("node1", null);
		// A static field that start() fills; the assertSame shows it holds the manager's own
		// server.
		MBeanServer server = JeusJMXPropertyValues.mBeanServer;
		assertSame(manager.getMBeanServer(), server);
		assertEquals(JMXConstants.DOMAIN_NAME, server.getDefaultDomain());

		JDBCConnectionPoolStatsImpl stats = new JDBCConnectionPoolStatsImpl("ds1");
		CountStatisticImpl reconnects = new CountStatisticImpl("ReConnectCount", "connection", "re-connections");
		stats.setStatistic(reconnects);
		Map<String, String> keys = new HashMap<String, String>();
		keys.put(JMXConstants.J2EE_TYPE_KEY, JDBCDataSourceMBean.J2EE_TYPE);
		keys.put(JMXConstants.JEUS_MANAGER_KEY, "node1");
		keys.put(JMXConstants.ENGINE_CONTAINER_KEY, "node1");
		keys.put("JDBCResource", "JDBCResource");
		keys.put(JMXConstants.NAME_KEY, "ds1");
		// The lambda returns the same stats object each time, so a change to reconnects made after
		// registration is visible through the bean.
		StatisticsProvider provider = () -> stats;
		ObjectName name = manager.registerMBean(provider, StatisticsProvider.class, keys, JDBCDataSourceMBean.parentKeyMap);

		// JMX_MANAGER_KEY was not among the keys passed, yet the returned name carries it with the
		// value node1.
		assertEquals("node1", name.getKeyProperty(JMXConstants.JMX_MANAGER_KEY));
		assertArrayEquals(new ObjectName[] { name }, JMXUtility.findJ2eeMBean(server, "node1", JDBCDataSourceMBean.J2EE_TYPE, "ds1"));

		// The increase is made after registration, so reading 1 through the proxy shows a live
		// value rather than a snapshot taken at registration.
		reconnects.increase();
		Stats read = JMXUtility.getProxy(server, name, StatisticsProvider.class, false).getstats();
		assertEquals(1, ((JDBCConnectionPoolStats) read).getReConnectCount().getCount());

		JMXManager.stop();
		// After stop the static reference is null and the server no longer holds the bean's name.
		assertNull(JeusJMXPropertyValues.mBeanServer);
		assertFalse(server.isRegistered(name));
	}
}
