package jeus.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.sql.Connection;
import java.util.Hashtable;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.JTAStats;
import javax.management.remote.JMXConnector;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.transaction.TransactionManager;

import jeus.jndi.JNSContextFactory;
import jeus.management.JMXUtility;
import jeus.management.j2ee.JDBCDataSourceMBean;
import jeus.management.j2ee.JTAResourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStats;
import jeus.transaction.TxHelper;
import jeus.util.JeusPort;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The statistics the start registers, read by a client through the JMX connector: the JTA resource's
 * and a data source pool's counts move with the work done.
 */
class JeusServerStatisticsTest {
	private static Context ctx;
	private static JMXConnector connector;
	private static MBeanServerConnection mbsc;

	@BeforeAll
	static void start() throws Throwable {
		try (ServerSocket s = new ServerSocket(0)) {
			JeusPort.JeusBase = s.getLocalPort();
		}
		JeusServer.start(new String[0]);
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, JNSContextFactory.class.getName());
		env.put(Context.PROVIDER_URL, "127.0.0.1:" + JeusPort.JeusBase);
		env.put(Context.SECURITY_PRINCIPAL, "administrator");
		env.put(Context.SECURITY_CREDENTIALS, "jeusadmin");
		ctx = new InitialContext(env);
		connector = (JMXConnector) ctx.lookup("mgmt/rmbs/node1");
		mbsc = connector.getMBeanServerConnection();
	}

	@AfterAll
	static void stop() throws Exception {
		connector.close();
		JeusServer.shutdown();
	}

	@Test
	void theJTAResourceCountsACommittedTransaction() throws Exception {
		ObjectName[] names = JMXUtility.queryJTAResources(mbsc);
		assertEquals(1, names.length);
		JTAResourceMBean jta = JMXUtility.getProxy(mbsc, names[0], JTAResourceMBean.class, false);
		long before = ((JTAStats) jta.getstats()).getCommittedCount().getCount();
		TransactionManager tm = TxHelper.getTransactionManager();
		tm.begin();
		tm.commit();
		assertEquals(before + 1, ((JTAStats) jta.getstats()).getCommittedCount().getCount());
	}

	@Test
	void thePoolStatisticsCountATakenConnection() throws Exception {
		try (Connection c = ((DataSource) ctx.lookup("datasource1")).getConnection()) {
			ObjectName[] names = JMXUtility.findJ2eeMBean(mbsc, null, JDBCDataSourceMBean.J2EE_TYPE, "datasource1");
			assertEquals(1, names.length);
			StatisticsProvider pool = JMXUtility.getProxy(mbsc, names[0], StatisticsProvider.class, false);
			long free = ((JDBCConnectionPoolStats) pool.getstats()).getFreePoolSize().getCurrent();
			c.close();
			assertEquals(free + 1, ((JDBCConnectionPoolStats) pool.getstats()).getFreePoolSize().getCurrent());
		}
	}
}
