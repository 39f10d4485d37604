package jeus.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import jeus.util.JeusProperties;
import org.junit.jupiter.api.Test;

class JeusServerConfigurationTest {
	@Test
	void startReadsTheShippedConfigurationAndLogsToItsFile() throws Throwable {
		String marker = "marker-" + System.nanoTime();
		JeusServer server = JeusServer.start(new String[0]);
		try {
			assertEquals("node1", server.getMainDescriptor().getJeusNode().getName());
			assertEquals("container1", server.getContainerDescriptor().getName());
			Logger logger = Logger.getLogger("jeus");
			logger.info(marker + " info");
			logger.fine(marker + " fine");
		} finally {
			JeusServer.shutdown();
		}
		// the file handler and the INFO level of the node's system logging
		File log = new File(JeusProperties.JEUS_LOG_HOME, "node1" + File.separator + "JeusServer.log");
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(text.contains(marker + " info"), text);
		assertFalse(text.contains(marker + " fine"), text);
	}
}
