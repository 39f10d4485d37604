/*
 * Starts the whole server once for the class on a free base port and stops it after all tests.
 * Each test logs in through a fresh naming context. One test runs a query on the data source and
 * checks what the JMX name is bound to. The other shows that a wrong password fails.
 */
package jeus.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.management.remote.JMXConnector;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import jeus.jndi.JNSContextFactory;
import jeus.util.JeusPort;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The whole start from the shipped configuration: a naming client logged in as the shipped user
 * reaches the configured data source and the JMX connector the start binds.
 */
class JeusServerTest {
	/**
	 * Kept so every login targets the same port the server was started on.
	 */
	private static int port;

	@BeforeAll
	static void start() throws Throwable {
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// Set before the start, which opens its listener on this base port.
		JeusPort.JeusBase = port;
		JeusServer.start(new String[0]);
	}

	@AfterAll
	static void stop() {
		JeusServer.shutdown();
	}

	private static Context login(String password) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, JNSContextFactory.class.getName());
		env.put(Context.PROVIDER_URL, "127.0.0.1:" + port);
		env.put(Context.SECURITY_PRINCIPAL, "administrator");
		env.put(Context.SECURITY_CREDENTIALS, password);
		return new InitialContext(env);
	}

	@Test
	void clientReachesTheDataSourceAndTheJMXConnector() throws Exception {
		Context ctx = login("jeusadmin");
		try (Connection c = ((DataSource) ctx.lookup("datasource1")).getConnection()) {
			ResultSet rs = c.createStatement().executeQuery("select 1");
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
		}
		assertTrue(ctx.lookup("mgmt/rmbs/node1") instanceof JMXConnector);
	}

	@Test
	void aWrongPasswordIsRefused() {
		// Both the context creation and the lookup run inside the lambda, so a refusal at either
		// step meets the assertion.
		assertThrows(NamingException.class, () -> login("wrong").lookup("datasource1"));
	}
}
