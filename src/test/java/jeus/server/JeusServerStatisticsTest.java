/*
 * Starts the whole server in this JVM on a free base port, logs in through the naming client and
 * keeps one JMX connection for all tests. Each test gets a proxy for an MBean and reads a
 * statistic. It then does work through the server's transaction manager or data source and reads
 * the statistic again. Assertions compare against the value read before, not fixed numbers, so the
 * counts other tests leave behind do not matter. The resync test also drives an H2 XA branch
 * directly.
 */
package jeus.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ServerSocket;
import java.rmi.RemoteException;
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
import javax.sql.XAConnection;
import javax.transaction.TransactionManager;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.jndi.JNSContextFactory;
import jeus.management.JMXUtility;
import jeus.management.j2ee.JDBCDataSourceMBean;
import jeus.management.j2ee.JTAResourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStats;
import jeus.transaction.TxHelper;
import jeus.transaction.XidImpl;
import jeus.transaction.info.TransactionInfo;
import jeus.util.JeusPort;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The statistics the start registers, read by a client through the JMX connector: the JTA resource's
 * and a data source pool's counts move with the work done; the JTA resource lists the open
 * transactions and resyncs a data source.
 */
class JeusServerStatisticsTest {
	/**
	 * Set once in start and shared by every test; the connector is closed in stop before the
	 * server shuts down.
	 */
	private static Context ctx;
	private static JMXConnector connector;
	private static MBeanServerConnection mbsc;

	@BeforeAll
	static void start() throws Throwable {
		// Port 0 lets the OS pick a free port; the socket is closed at once so the server can bind
		// that port as its base.
		try (ServerSocket s = new ServerSocket(0)) {
			JeusPort.JeusBase = s.getLocalPort();
		}
		// Must come before the context, whose provider URL points at the base port the start
		// listens on.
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

	private static JTAResourceMBean jta() throws Exception {
		ObjectName[] names = JMXUtility.queryJTAResources(mbsc);
		// Exactly one JTA resource is expected on this server; its proxy is built without the
		// final flag set.
		assertEquals(1, names.length);
		return JMXUtility.getProxy(mbsc, names[0], JTAResourceMBean.class, false);
	}

	@Test
	void theJTAResourceCountsACommittedTransaction() throws Exception {
		JTAResourceMBean jta = jta();
		long before = ((JTAStats) jta.getstats()).getCommittedCount().getCount();
		TransactionManager tm = TxHelper.getTransactionManager();
		tm.begin();
		// A transaction with no enlisted resource still counts as committed, so the count rises by
		// exactly one.
		tm.commit();
		assertEquals(before + 1, ((JTAStats) jta.getstats()).getCommittedCount().getCount());
	}

	@Test
	void theJTAResourceListsTheOpenTransactionAndResyncsItsDataSource() throws Exception {
		JTAResourceMBean jta = jta();
		TransactionManager tm = TxHelper.getTransactionManager();
		tm.begin();
		TransactionInfo[] open;
		// The connection is taken inside the transaction so the data source enlists in it, and the
		// listing is read while both are still open.
		try (Connection c = ((DataSource) ctx.lookup("datasource1")).getConnection()) {
			open = jta.getTransactionInfos();
		} finally {
			// Rolled back in finally so the test thread leaves no open transaction even if the
			// read fails.
			tm.rollback();
		}
		assertEquals(1, open.length);
		assertEquals("STATUS_ACTIVE", open[0].getStatus());
		assertArrayEquals(new String[] {"datasource1"}, open[0].getXaResources());
		// After the rollback the open list is empty again.
		assertEquals(0, jta.getTransactionInfos().length);

		// a branch of that transaction left prepared on the database: its recovery rolls it back
		JdbcDataSource h2 = new JdbcDataSource();
		// The URL names the same in-memory database as datasource1; the recovery below reaches
		// this branch through the server's data source.
		h2.setURL("jdbc:h2:mem:datasource1");
		h2.getConnection("sa", "sa").createStatement().execute("create table resync(v int)");
		XAConnection xa = h2.getXAConnection("sa", "sa");
		XAResource db = xa.getXAResource();
		// Reuses the global id of the listed transaction with branch qualifier {1}, so the branch
		// belongs to a transaction that was rolled back.
		Xid branch = new XidImpl(open[0].getXid().getGlobalTransactionId(), new byte[] {1});
		db.start(branch, XAResource.TMNOFLAGS);
		xa.getConnection().createStatement().execute("insert into resync values (1)");
		db.end(branch, XAResource.TMSUCCESS);
		db.prepare(branch);
		assertEquals(1, db.recover(XAResource.TMSTARTRSCAN).length);
		jta.resyncXAResource(JTAResourceMBean.TYPE_SQL, "datasource1");
		// Recovery may finish after the call returns, so this polls up to 100 times at 100 ms,
		// about 10 s, before the final check.
		for (int i = 0; i < 100 && db.recover(XAResource.TMSTARTRSCAN).length > 0; i++)
			Thread.sleep(100);
		assertEquals(0, db.recover(XAResource.TMSTARTRSCAN).length);
		// An unknown data source name reaches the client as a RemoteException through the proxy.
		assertThrows(RemoteException.class, () -> jta.resyncXAResource(JTAResourceMBean.TYPE_SQL, "nosuch"));
	}

	@Test
	void thePoolStatisticsCountATakenConnection() throws Exception {
		try (Connection c = ((DataSource) ctx.lookup("datasource1")).getConnection()) {
			ObjectName[] names = JMXUtility.findJ2eeMBean(mbsc, null, JDBCDataSourceMBean.J2EE_TYPE, "datasource1");
			assertEquals(1, names.length);
			StatisticsProvider pool = JMXUtility.getProxy(mbsc, names[0], StatisticsProvider.class, false);
			// Read while c is still held; closing c returns it to the pool, so the free size grows
			// by one.
			long free = ((JDBCConnectionPoolStats) pool.getstats()).getFreePoolSize().getCurrent();
			c.close();
			assertEquals(free + 1, ((JDBCConnectionPoolStats) pool.getstats()).getFreePoolSize().getCurrent());
		}
	}
}
