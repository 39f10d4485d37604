/*
 * Drives the file handler made by ErrorHandlerFactory: each test configures one through
 * setProperty with a map of file name, pattern and rotation settings, closes it, then reads the
 * files it left. Other tests check catalogue text, log time formatting in a daylight-saving zone,
 * and JeusLogManager's mapping of a level name read from properties.
 */
package jeus.util.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import jeus.util.ErrorMsgManager;
import jeus.util.SimpleLogDateFormat;
import jeus.util.message.JeusMessage_Converter;
import jeus.util.message.JeusMessage_Manager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileHandlerTest {
	@TempDir
	Path dir;

	@BeforeAll
	static void zoneWithDaylightTime() {
		// the log time format takes the default zone when it is first loaded
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
	}

	@Test
	void catalogueRecordIsWrittenToTheFileWithItsArgumentsAndNumber() throws Exception {
		File file = dir.resolve("logs/server.log").toFile();
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("fileName", file.getPath());
		props.put("pattern", file.getPath());
		props.put("bufferSize", 0);
		props.put("append", true);
		// The formatter is given an empty property map before the handler is configured and used.
		FileHandler handler = (FileHandler) ErrorHandlerFactory.handlerFactory.createFileHandler(new SimpleFormatter());
		((SimpleFormatter) handler.getFormatter()).setProperty(Collections.EMPTY_MAP);
		handler.setProperty(props);

		Logger logger = Logger.getAnonymousLogger();
		// Keeps the record away from parent handlers, so the file gets only what this logger
		// sends.
		logger.setUseParentHandlers(false);
		logger.addHandler(handler);
		ErrorLogRecord record = new ErrorLogRecord(JeusMessage_Manager._0_LEVEL, JeusMessage_Manager._0);
		record.setParameters(new Object[] { "node1", "1.0" });
		logger.log(record);
		// This must not reach the file, as the last assertion checks.
		logger.fine("not logged");
		// Closing before the read puts everything written into the file.
		handler.close();

		String text = new String(Files.readAllBytes(file.toPath()));
		// the catalogue's level (SEVERE, written as 0), its module and number, the text with the arguments
		assertTrue(text.matches("(?s)\\[[0-9. :]+\\]\\[0\\]\\[\\] \\[[^]]+\\] \\[MGR-0000\\] JEUS Server is starting - node1 \\(1.0\\).*"), text);
		assertTrue(!text.contains("not logged"), text);
	}

	@Test
	void catalogueTextWithBracesAroundAWordKeepsAllItsText() {
		// Only the braces around ejb-name are dropped; the word itself stays in the localized
		// text.
		assertEquals(JeusMessage_Converter._6555_MSG.replace("{ejb-name}", "ejb-name"),
				ErrorMsgManager.getLocalizedString(JeusMessage_Converter._6555));
	}

	@Test
	void logTimeAddsDaylightTimeOnlyInsideIt() {
		SimpleLogDateFormat format = new SimpleLogDateFormat("yyyy.MM.dd HH:mm:ss");
		// The first expected value lies outside daylight time and the second inside it, in the
		// zone set before all tests.
		assertEquals("2026.01.15 13:00:00", format.format(new Date(1768478400000L)));
		assertEquals("2026.07.15 14:00:00", format.format(new Date(1784116800000L)));
	}

	@Test
	void monthlyRotationKeepsTheFileWrittenToday() throws Exception {
		File file = dir.resolve("logs/server.log").toFile();
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), "written today\n".getBytes());
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("fileName", file.getPath());
		props.put("pattern", dir.resolve("logs/server_%d{30}.log").toString());
		props.put("enableRotation", true);
		props.put("rotationDir", file.getParent());
		props.put("validDay", 30);
		props.put("bufferSize", 0);
		props.put("append", true);
		FileHandler handler = (FileHandler) ErrorHandlerFactory.handlerFactory.createFileHandler(new SimpleFormatter());
		handler.setProperty(props);
		handler.close();

		// a file written today is not due before the 30 days are over
		assertEquals("written today\n", new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	void sizeRotationKeepsAnotherFileThatStartsWithTheLogName() throws Exception {
		File file = dir.resolve("logs/server.log").toFile();
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), "old log\n".getBytes());
		File other = dir.resolve("logs/serverlist.txt").toFile();
		Files.write(other.toPath(), "not a backup\n".getBytes());
		// The other file shares the prefix server with the log and is made an hour older, so it
		// would look like the oldest backup if names were matched on that prefix alone.
		other.setLastModified(System.currentTimeMillis() - 3600000L);
		Map<String, Object> props = new HashMap<String, Object>();
		props.put("fileName", file.getPath());
		props.put("pattern", file.getPath());
		props.put("enableRotation", true);
		props.put("rotationDir", file.getParent());
		props.put("rotationCount", 1);
		// With validSize 1 the existing content is enough for setting the properties to rotate it,
		// as the first assertion checks.
		props.put("validSize", 1);
		props.put("bufferSize", 0);
		props.put("append", false);
		FileHandler handler = (FileHandler) ErrorHandlerFactory.handlerFactory.createFileHandler(new SimpleFormatter());
		handler.setProperty(props);
		handler.close();

		// the active log is rotated to server.log00001; the other file is no backup of it
		assertTrue(dir.resolve("logs/server.log00001").toFile().exists());
		assertTrue(other.exists());
	}

	@Test
	void loggerLevelPropertyTakesThePackagesOwnLevelName() {
		JeusLogManager manager = new JeusLogManager();
		Properties props = new Properties();
		props.setProperty("com.example.level", "DEBUG");
		// DEBUG is not a java.util.logging level name; the manager maps it to FINE when the logger
		// is added.
		manager.addJeusLoggingFileProperties(props);
		// Logger's constructor is protected, so an empty subclass is made here.
		Logger logger = new Logger("com.example", null) {
		};
		manager.addLogger(logger);
		assertEquals(Level.FINE, logger.getLevel());
	}
}
