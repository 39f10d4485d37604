package jeus.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import jeus.transaction.client.ClientTransactionTest;
import org.junit.jupiter.api.Test;

/**
 * The start reads the shipped configuration and logs as it says: INFO and up to the console and
 * to logs/node1/JeusServer.log under the server home. The server runs in a JVM of its own.
 */
class JeusServerConfigurationTest {
	public static class ServerMain {
		public static void main(String[] args) throws Throwable {
			JeusServer server = JeusServer.start(new String[0]);
			System.out.println("CONFIG " + server.getMainDescriptor().getJeusNode().getName() + " "
					+ server.getContainerDescriptor().getName());
			Logger logger = Logger.getLogger("jeus");
			logger.info("marker info");
			logger.fine("marker fine");
			JeusServer.shutdown();
			System.exit(0);
		}
	}

	@Test
	void startReadsTheShippedConfigurationAndLogsToItsFile() throws Exception {
		File home = Files.createTempDirectory("jeushome").toFile();
		int port;
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = s.getLocalPort();
		}
		Process server = ClientTransactionTest.java(ServerMain.class, "-Djeus.home=" + home,
				"-Djeus.config.home=" + System.getProperty("jeus.config.home"), "-Djeus.baseport=" + port,
				"-Djeus.net.localip=127.0.0.1");
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			assertEquals("node1 node1_default", ClientTransactionTest.line(out, "CONFIG "));
			server.waitFor(20, TimeUnit.SECONDS);
		} finally {
			server.destroyForcibly();
		}
		String text = new String(Files.readAllBytes(new File(home, "logs/node1/JeusServer.log").toPath()), "UTF-8");
		assertTrue(text.contains("marker info"), text);
		assertFalse(text.contains("marker fine"), text);
	}
}
