/*
 * Registers a statistics MBean for data source ds1 in a JMX manager started locally as node1. It
 * then builds an MEJBUtility from an environment whose service-URL entry is an empty map. The test
 * checks that lookups, registration checks and the MBean count made through that utility all
 * answer from the same local MBeanServer. The last assertion shows that asking for node1's remote
 * server returns the local manager's own instance.
 */
package jeus.management.enterprise.agent;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.management.ObjectName;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jeus.management.JMXConstants;
import jeus.management.JMXManager;
import jeus.management.JMXUtility;
import jeus.management.j2ee.JDBCDataSourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStatsImpl;

class MEJBUtilityTest {

	@AfterEach
	void stop() {
		// Runs after each test, so the manager a test started is stopped before any later test
		// starts one for node1 again.
		JMXManager.stop();
	}

	@Test
	void callsAreRoutedByTheJMXManagerKey() throws Exception {
		JMXManager manager = JMXManager.start("node1", null);
		Map<String, String> keys = new HashMap<String, String>();
		keys.put(JMXConstants.J2EE_TYPE_KEY, JDBCDataSourceMBean.J2EE_TYPE);
		keys.put(JMXConstants.ENGINE_CONTAINER_KEY, "node1");
		keys.put(JMXConstants.NAME_KEY, "ds1");
		StatisticsProvider provider = () -> new JDBCConnectionPoolStatsImpl("ds1");
		// The key map and the parent key map together form the ObjectName, and the name returned
		// here is the one the lookups below must find.
		ObjectName name = manager.registerMBean(provider, StatisticsProvider.class, keys, JDBCDataSourceMBean.parentKeyMap);

		Hashtable env = new Hashtable();
		env.put(JmxMPMBeanServerChecker.JMXServiceURL_KEY, new HashMap());
		MEJBUtility mejb = MEJBUtility.getMEJBUtility(env);

		assertArrayEquals(new ObjectName[] { name }, JMXUtility.findJ2eeMBean(mejb, "node1", JDBCDataSourceMBean.J2EE_TYPE, "ds1"));
		assertTrue(mejb.isRegistered(name));
		assertTrue(mejb.isRegistered(JMXConstants.MBEAN_SERVER_DELEGATE_MBEAN));
		assertEquals(manager.getMBeanServer().getMBeanCount(), mejb.getMBeanCount());

		assertSame(manager.getMBeanServer(), mejb.getRemoteMBeanServer("node1"));
	}
}
