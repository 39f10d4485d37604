/*
 * Builds small jar files in a JUnit temporary directory. It checks archive opening, entry listing
 * and reading, extraction of a nested jar, and appending with one entry removed. Each entry's
 * content is the text "content of " followed by its name, so a read can be checked against the
 * name.
 */
package jeus.deploy.archivist;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchiveHelperTest {

	@TempDir
	File dir;

	/**
	 * Writes a jar at dir/name with one entry per argument, in order; the try block closes the
	 * stream so the zip directory is written before the file is read.
	 */
	private File jar(String name, String... entries) throws Exception {
		File f = new File(dir, name);
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(f))) {
			for (String e : entries) {
				out.putNextEntry(new JarEntry(e));
				out.write(("content of " + e).getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return f;
	}

	@Test
	void jarIsOpenedThroughTheFactoryAndItsEntriesRead() throws Exception {
		File f = jar("app.jar", "a/B.class", "META-INF/x.xml");
		AbstractArchive archive = ArchiveHelper.openArchive(f.getPath());
		assertTrue(archive instanceof InputJarArchive);
		try {
			List names = ArchiveHelper.listArchiveEntries(archive);
			assertEquals(2, names.size());
			assertTrue(names.contains("a/B.class"));
			try (InputStream is = archive.getEntry("META-INF/x.xml")) {
				assertEquals("content of META-INF/x.xml", new String(is.readAllBytes(), StandardCharsets.UTF_8));
			}
			// An unknown entry name yields null, not an exception.
			assertNull(archive.getEntry("missing"));
			try (InputStream is = archive.getEntryURL("a/B.class").openStream()) {
				assertEquals("content of a/B.class", new String(is.readAllBytes(), StandardCharsets.UTF_8));
			}
		} finally {
			archive.close();
		}
	}

	@Test
	void embeddedJarIsExtractedIntoTheDirectoryArchive() throws Exception {
		File app = new File(dir, "app");
		jar("lib.jar", "p/Q.class");
		app.mkdirs();
		// The jar is made at the top of dir and then moved into app, so app is a plain directory
		// holding lib.jar.
		new File(dir, "lib.jar").renameTo(new File(app, "lib.jar"));

		FileArchive archive = (FileArchive) ArchiveHelper.openArchive(app.getPath());
		FileArchive extracted = ArchiveHelper.extractArchive(archive, "lib.jar", ".jar");
		// Extracting lib.jar is expected to produce the directory app/lib beside it, and its
		// entries then appear in the listing prefixed with lib/.
		assertEquals(new File(app, "lib").getAbsolutePath(), extracted.getArchiveUri());
		assertNotNull(extracted.getFile("p/Q.class"));
		assertTrue(ArchiveHelper.listArchiveEntries(app.getPath()).contains("lib/p/Q.class"));
	}

	@Test
	void appendedJarDropsTheReplacedEntry() throws Exception {
		File f = jar("x.jar", "keep.txt", "old.txt");
		InputJarArchive in = (InputJarArchive) JarArchiveFactory.openArchiveStatic(f.getPath());
		OutputJarArchive out = JarArchiveFactory.appendJarArchive(in, "old.txt");
		out.close();
		assertEquals(List.of("keep.txt"), ArchiveHelper.listArchiveEntries(f.getPath()));
		assertFalse(new File(f.getPath() + ".tmp").exists());
	}
}
