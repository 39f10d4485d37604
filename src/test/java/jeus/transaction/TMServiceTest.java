/*
 * Runs ServerMain in a JVM of its own. ServerMain starts the server, commits one transaction over
 * two RecordingResources, prints r2's calls, shuts down and prints whether the transaction server
 * is still initialized. The test reads those lines by prefix from the child's output. It then
 * checks the transaction log written under the temporary server home.
 */
package jeus.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.transaction.UserTransaction;

import jeus.server.JeusServer;
import jeus.transaction.TransactionManagerTest.RecordingResource;
import jeus.transaction.client.ClientTransactionTest;

import org.junit.jupiter.api.Test;

/**
 * The server's start runs the transaction manager on the one-port server, with its log under
 * the server home, and the server's stop ends it. The server runs in a JVM of its own.
 */
class TMServiceTest {
	public static class ServerMain {
		public static void main(String[] args) throws Throwable {
			JeusServer.start(new String[0]);
			UserTransaction ut = UserTransactionImpl.userTx;
			RecordingResource r1 = new RecordingResource(), r2 = new RecordingResource();
			ut.begin();
			TransactionManagerImpl.txManager.getTransaction().enlistResource(r1);
			TransactionManagerImpl.txManager.getTransaction().enlistResource(r2);
			ut.commit();
			// Two resources make the commit two-phase, so r2 reports prepare and then commit
			// rather than commit1.
			System.out.println("CALLS " + String.join(",", r2.calls));
			JeusServer.shutdown();
			// Printed after the shutdown, so false shows the server's stop also ended the
			// transaction manager.
			System.out.println("RUNNING " + TMServer.isInitialized());
			System.exit(0);
		}
	}

	@Test
	void serverStartRunsTheTransactionManager() throws Exception {
		File home = Files.createTempDirectory("jeushome").toFile();
		Process server = ClientTransactionTest.java(ServerMain.class, "-Djeus.home=" + home,
				"-Djeus.config.home=" + System.getProperty("jeus.config.home"), "-Djeus.net.localip=127.0.0.1",
				"-Djeus.baseport=" + TransactionManagerTest.freePort());
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			assertEquals("start,prepare,commit", ClientTransactionTest.line(out, "CALLS "));
			assertEquals("false", ClientTransactionTest.line(out, "RUNNING "));
			// Gives the child time to exit before its log directory is listed; the result of the
			// wait is not asserted.
			server.waitFor(20, TimeUnit.SECONDS);
		} finally {
			server.destroyForcibly();
		}
		// One directory is expected under logs/TM, and it must hold exactly four entries.
		File[] logs = new File(home, "logs/TM").listFiles();
		assertEquals(1, logs.length);
		assertEquals(4, logs[0].list().length);
	}
}
