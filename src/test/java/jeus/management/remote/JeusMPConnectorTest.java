/*
 * Starts the one-port server on a free loopback port, installs server security from the shipped
 * config/node1/security files, and starts the MBean manager with one statistics MBean for data
 * source ds1. It then exports the connector on that same port. The tests log in with the shipped
 * administrator account and read the statistics remotely, expect a wrong password to be refused,
 * and check a plain jmxmp connector server and the nonblocking connection server on ports of their
 * own. start() fills port, url and the reconnects counter, and connect() and the first two tests
 * use them.
 */
package jeus.management.remote;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jeus.management.JMXConstants;
import jeus.management.JMXManager;
import jeus.management.JMXUtility;
import jeus.management.j2ee.JDBCDataSourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.statistics.CountStatisticImpl;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStats;
import jeus.management.j2ee.statistics.JDBCConnectionPoolStatsImpl;
import jeus.management.remote.jeusmp.SocketNonblockingConnectionServer;
import jeus.management.remote.security.JeusSecurityClientHandler;
import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.spi.SecurityInstaller;
import jeus.util.oneport.OnePortServer;

/** The JeusMP connector of the MBean server on the one-port server, with the shipped security. */
class JeusMPConnectorTest {
	private static int port;
	private static JMXServiceURL url;
	/**
	 * The test holds this counter itself, so it can raise the count directly and watch the change
	 * come through the remote proxy.
	 */
	private static final CountStatisticImpl reconnects = new CountStatisticImpl("ReConnectCount", "connection", "re-connections");

	@BeforeAll
	static void start() throws Exception {
		// Clears any security that is already installed before it is installed again below.
		SecurityInstaller.uninstallSecurity();
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		// Binding port 0 finds a free loopback port. The socket is closed at once so that the
		// one-port server can bind that port.
		port = free.getLocalPort();
		free.close();
		OnePortServer.export(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50, 0, 0, 0, 0);
		Environment env = Environment.getMasterConfiguration();
		// Server security is read from the shipped files of node1.
		env.baseSecurityConfigurationDirectory = new File("config/node1/security").getAbsolutePath();
		env.domains = new String[] { Domain.SYSTEM_DOMAIN_NAME };
		env.defaultDomainName = Domain.SYSTEM_DOMAIN_NAME;
		SecurityInstaller.installSecurity(env);

		JMXManager manager = JMXManager.start("node1", null);
		JDBCConnectionPoolStatsImpl stats = new JDBCConnectionPoolStatsImpl("ds1");
		stats.setStatistic(reconnects);
		Map<String, String> keys = new HashMap<String, String>();
		// The j2ee type, the container node1 and the name ds1 are the same three values that
		// findJ2eeMBean searches by in the first test.
		keys.put(JMXConstants.J2EE_TYPE_KEY, JDBCDataSourceMBean.J2EE_TYPE);
		keys.put(JMXConstants.ENGINE_CONTAINER_KEY, "node1");
		keys.put(JMXConstants.NAME_KEY, "ds1");
		// Each call returns the same stats object, so a remote getstats() shows the current value
		// of reconnects.
		StatisticsProvider provider = () -> stats;
		manager.registerMBean(provider, StatisticsProvider.class, keys, JDBCDataSourceMBean.parentKeyMap);
		// The connector shares the one-port server's port; its URL path is what connect() passes
		// to the client.
		url = manager.exportConnector(0, port, null);
	}

	@AfterAll
	static void stop() {
		// Shuts things down in the reverse order of start().
		JMXManager.stop();
		SecurityInstaller.uninstallSecurity();
		OnePortServer.unexport();
	}

	private static JMXConnector connect(String user, String password) throws IOException {
		Hashtable env = new Hashtable();
		// The name and password travel as the JNDI principal and credentials, which the security
		// client handler uses to log in.
		env.put(JeusSecurityClientHandler.USE_JNDI_SECURITY_KEY, Boolean.TRUE);
		env.put(Context.SECURITY_PRINCIPAL, user);
		env.put(Context.SECURITY_CREDENTIALS, password);
		return JeusMPUtility.createJeusMPClient("jmxmp", "127.0.0.1", port, url.getURLPath(), env, 0);
	}

	@Test
	void clientLogsInAndReadsPoolStatisticsThroughTheConnector() throws Exception {
		JMXConnector connector = connect("administrator", "jeusadmin");
		try {
			MBeanServerConnection mbsc = connector.getMBeanServerConnection();
			ObjectName[] found = JMXUtility.findJ2eeMBean(mbsc, "node1", JDBCDataSourceMBean.J2EE_TYPE, "ds1");
			assertEquals(1, found.length);
			StatisticsProvider provider = JMXUtility.getProxy(mbsc, found[0], StatisticsProvider.class, false);
			// The count is read remotely before and after the local counter is raised. A rise of
			// exactly one shows that each getstats() call reaches the live statistics.
			long before = ((JDBCConnectionPoolStats) provider.getstats()).getReConnectCount().getCount();
			reconnects.increase();
			assertEquals(before + 1, ((JDBCConnectionPoolStats) provider.getstats()).getReConnectCount().getCount());
		} finally {
			connector.close();
		}
	}

	@Test
	void wrongPasswordIsRefused() {
		// The refusal is expected while connecting; close() runs only if connect unexpectedly
		// succeeds.
		IOException e = assertThrows(IOException.class, () -> connect("administrator", "wrong").close());
		// The exception text is the failure message, so a refusal for any other reason shows its
		// cause.
		assertTrue(e.getMessage().contains("Authentication failed"), e.toString());
	}

	@Test
	void plainJmxmpConnectorServerListensOnItsAddress() throws Exception {
		Map<String, Object> env = new HashMap<String, Object>();
		// The provider package lets both factories find the jmxmp protocol. Port 0 lets the server
		// choose a port, which getAddress() then reports.
		env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "jeus.management.remote.protocol");
		JMXConnectorServer cs = JMXConnectorServerFactory.newJMXConnectorServer(
				new JMXServiceURL("jmxmp", "127.0.0.1", 0), env, MBeanServerFactory.newMBeanServer());
		cs.start();
		try (JMXConnector connector = JMXConnectorFactory.connect(cs.getAddress(), env)) {
			// A new MBean server already holds at least its delegate MBean, so a count above zero
			// shows that calls cross the connection.
			assertTrue(connector.getMBeanServerConnection().getMBeanCount() > 0);
		} finally {
			cs.stop();
		}
	}

	@Test
	void socketConnectionServerWithoutPortReportsTheBoundPort() throws Exception {
		// Port 0 lets the server pick a free port.
		SocketNonblockingConnectionServer server = new SocketNonblockingConnectionServer(new JMXServiceURL("jmxmp", "127.0.0.1", 0), null);
		server.start(null);
		try {
			// A plain connect to the reported port succeeds only if getAddress() gives the port
			// that was actually bound.
			new Socket("127.0.0.1", server.getAddress().getPort()).close();
		} finally {
			server.stop();
		}
	}
}
