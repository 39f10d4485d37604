/*
 * Reads the server configuration shipped under config, relative to the working directory, for node
 * node1 and checks values it carries. The other tests change a copy of that file in a temporary
 * directory, so that either validate or read itself must throw JeusException.
 */
package jeus.descriptor.jeusserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jeus.jdbc.datasource.DBDSBindInfo;
import jeus.util.ErrorMsgManager;
import jeus.util.JeusException;
import jeus.util.message.JeusMessage_Manager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JeusMainReaderTest {
	@TempDir
	Path dir;

	@Test
	void shippedConfigurationIsReadIntoTheDescriptors() throws Exception {
		JeusMainDescriptor main = JeusMainReader.read(new File("config", JeusMainReader.FILE_NAME), "node1");
		main.validate();

		// The expected values come from the shipped file, so editing that file means updating
		// these assertions.
		assertEquals("node1", main.primarys.get(0));
		EngineContainerDescriptor container = (EngineContainerDescriptor) main.engineContainers.get("node1_default");
		assertEquals("[node1_ejb_engine1]", container.getEngineNames().toString());
		assertEquals(600000, container.getTransactionManagerDescriptor().getTMActiveTO());
		assertEquals(50, main.getJNDIServerDescriptor().getServerBackLogSize());
		assertTrue(main.isSchedulerEnabled());
		List<DBDSBindInfo> databases = main.getAllDatabaseInformation();
		assertEquals("datasource1", databases.get(0).getDataSourceId());
		assertEquals("org.h2.jdbcx.JdbcDataSource", databases.get(0).getDataSourceClassName());
	}

	/** The shipped configuration with target replaced by replacement. */
	private JeusMainDescriptor read(String target, String replacement) throws Exception {
		String xml = new String(Files.readAllBytes(new File("config", JeusMainReader.FILE_NAME).toPath()), "UTF-8");
		File file = dir.resolve(JeusMainReader.FILE_NAME).toFile();
		// String.replace changes every occurrence of target, not just the first, and the copy
		// keeps the original file name.
		Files.write(file.toPath(), xml.replace(target, replacement).getBytes("UTF-8"));
		return JeusMainReader.read(file, "node1");
	}

	@Test
	void containerWithTwoEjbEnginesIsRefusedByValidate() throws Exception {
		// Inserts an ejb engine named engine2 before every engineCommand, giving the container two
		// ejb engines; the expected message shows each engine as node1_ejb_ followed by its name.
		JeusMainDescriptor main = read("<engineCommand>", "<engineCommand><type>ejb</type><name>engine2</name></engineCommand>\n      <engineCommand>");
		JeusException e = assertThrows(JeusException.class, main::validate);
		assertEquals(ErrorMsgManager.getLocalizedString(JeusMessage_Manager._325,
				new Object[] { "node1_ejb_engine2", "node1_ejb_engine1" }), e.getMessage());
	}

	@Test
	void clusterDataSourceWithoutIdIsRefusedByValidate() throws Exception {
		JeusMainDescriptor main = read("</jeusSystem>", "<clusterDs><dataSource>datasource1</dataSource></clusterDs></jeusSystem>");
		assertThrows(JeusException.class, main::validate);
	}

	@Test
	void unknownNodeIsRefused() {
		// Asking for node9, which the test expects the shipped file to lack, makes read itself
		// throw, before any validate.
		assertThrows(JeusException.class, () -> JeusMainReader.read(new File("config", JeusMainReader.FILE_NAME), "node9"));
	}
}
