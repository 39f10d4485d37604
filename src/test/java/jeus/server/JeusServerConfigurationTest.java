package jeus.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import jeus.transaction.TransactionManagerTest;
import jeus.transaction.client.ClientTransactionTest;
import jeus.util.file.FileUtils;
import org.junit.jupiter.api.Test;

/**
 * The start reads the shipped configuration and logs as it says: INFO and up to the console and
 * to logs/node1/JeusServer.log under the server home. After a shutdown, or a failed start, the process
 * ends. The server runs in a JVM of its own.
 */
public class JeusServerConfigurationTest {
	/**
	 * Runs in the child JVM. It prints "CONFIG <node> <container>" for the test to read, then logs
	 * one INFO and one FINE marker.
	 */
	public static class ServerMain {
		public static void main(String[] args) throws Throwable {
			JeusServer server = JeusServer.start(new String[0]);
			System.out.println("CONFIG " + server.getMainDescriptor().getJeusNode().getName() + " "
					+ server.getContainerDescriptor().getName());
			Logger logger = Logger.getLogger("jeus");
			logger.info("marker info");
			// FINE is below the INFO level the configuration sets, so this marker must not reach
			// the log file.
			logger.fine("marker fine");
			// after the shutdown the process ends by itself
			JeusServer.shutdown();
		}
	}

	@Test
	void startReadsTheShippedConfigurationAndLogsToItsFile() throws Exception {
		File home = Files.createTempDirectory("jeushome").toFile();
		// localip pins the server to loopback. freePort's port is only free when probed, so
		// another process could take it before the child binds it.
		Process server = ClientTransactionTest.java(ServerMain.class, "-Djeus.home=" + home,
				"-Djeus.config.home=" + System.getProperty("jeus.config.home"), "-Djeus.baseport=" + TransactionManagerTest.freePort(),
				"-Djeus.net.localip=127.0.0.1");
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			assertEquals("node1 node1_default", ClientTransactionTest.line(out, "CONFIG "));
			// waitFor returns false if the child is still running after 20 seconds.
			assertTrue(server.waitFor(20, TimeUnit.SECONDS), "the process ends after the shutdown");
		} finally {
			// Runs in finally so a hung child never outlives the test. On a process that has
			// already ended it has no effect.
			server.destroyForcibly();
		}
		// Read only after the process has ended, so the log file is complete.
		String text = new String(Files.readAllBytes(new File(home, "logs/node1/JeusServer.log").toPath()), "UTF-8");
		assertTrue(text.contains("marker info"), text);
		assertFalse(text.contains("marker fine"), text);
	}

	/** A server home with the shipped configuration, target replaced by replacement in its JEUSMain.xml. */
	public static File home(String target, String replacement) throws IOException {
		// Every occurrence of target in JEUSMain.xml is replaced, not just the first.
		File home = Files.createTempDirectory("jeushome").toFile();
		FileUtils.copy(new File(System.getProperty("jeus.config.home")), new File(home, "config"));
		Path main = home.toPath().resolve("config/JEUSMain.xml");
		Files.writeString(main, Files.readString(main).replace(target, replacement));
		return home;
	}

	@Test
	void aFailedStartEndsTheProcess() throws Exception {
		// interop without a key store fails the start after the management service has started
		File home = home("<tmConfig>", "<enableInterop/><tmConfig>");
		// jeus.config.home is not passed here, so the edited copy under home is the configuration
		// in play.
		Process server = ClientTransactionTest.java(JeusServer.class, "-Djeus.home=" + home, "-Djeus.baseport=" + TransactionManagerTest.freePort(),
				"-Djeus.net.localip=127.0.0.1", "-Djeus.corba.props=com.sun.corba.ee.ORBServerHost=127.0.0.1");
		try {
			// Drains the child's stdout so it never blocks on a full pipe before it can exit.
			new Thread(() -> {
				try {
					server.getInputStream().transferTo(OutputStream.nullOutputStream());
				} catch (IOException e) {
				}
			}).start();
			assertTrue(server.waitFor(60, TimeUnit.SECONDS), "the process ends after the failed start");
			// Exit value 1 is what marks the failed start.
			assertEquals(1, server.exitValue());
		} finally {
			server.destroyForcibly();
		}
	}
}
