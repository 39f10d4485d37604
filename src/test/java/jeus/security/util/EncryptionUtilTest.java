/*
 * Exercises password encryption and decryption backed by a key file, reading of user-name and
 * password files, the LOCATE rewrite SQLBuilder makes for two vendors, and the password
 * CustomPasswordFactory returns. init must name the key directory before any encryption; calling
 * it again on the same directory reads the keys back from the file.
 */
package jeus.security.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jeus.security.base.DecryptionException;
import jeus.security.resource.CustomPasswordFactory;
import jeus.util.JeusException;

class EncryptionUtilTest {

	/**
	 * JUnit makes a new empty directory for each test, so no test sees keys another one made.
	 */
	@TempDir
	Path keyDir;

	@Test
	void configuredPasswordRoundTripThroughTheKeyFile() throws Exception {
		EncryptionUtil.init(keyDir.toString());
		String encrypted = EncryptionUtil.encryptPassword("DES", "tiger");
		assertNotEquals("tiger", encrypted);
		assertTrue(new File(keyDir.toFile(), EncryptionUtil.KEY_FILE_NAME).exists());

		// a new start reads the key back from the key file
		EncryptionUtil.init(keyDir.toString());
		// The algorithm name in braces before the value selects how it is decrypted.
		assertEquals("tiger", EncryptionUtil.decryptPassword("{DES}" + encrypted));
		assertEquals("tiger", EncryptionUtil.decryptPassword("{base64}" + EncryptionUtil.encryptPassword("base64", "tiger")));
		// A value with no braced prefix comes back unchanged.
		assertEquals("tiger", EncryptionUtil.decryptPassword("tiger"));
	}

	@Test
	void corruptedOrUnknownValuesAreRefused() throws Exception {
		EncryptionUtil.init(keyDir.toString());
		String encrypted = EncryptionUtil.encryptPassword("AES", "tiger");
		// Cutting four leading characters, or adding one, must raise an error rather than return
		// wrong text.
		assertThrows(DecryptionException.class, () -> EncryptionUtil.decryptPassword("AES", encrypted.substring(4)));
		assertThrows(DecryptionException.class, () -> EncryptionUtil.decryptPassword("AES", "%" + encrypted));
		// no key was ever made for Blowfish in this directory
		assertThrows(DecryptionException.class, () -> EncryptionUtil.decryptPassword("{Blowfish}" + encrypted));
		// SHA is one-way
		assertThrows(DecryptionException.class, () -> EncryptionUtil.decryptPassword("SHA", EncryptionUtil.encryptPassword("SHA", "tiger")));
	}

	@Test
	void aShortPasswordFileLeavesLaterReadsWorking() throws Exception {
		// The file holds only the algorithm and user-name lines, with no password line, so reading
		// it fails.
		Path shortFile = Files.write(keyDir.resolve("short.pwd"), List.of("base64", "administrator"));
		assertThrows(JeusException.class, () -> PasswordFileManager.getUnamePassPair(shortFile.toString()));

		// A complete file of algorithm, user name and encrypted password must still read after the
		// failed read above.
		Path file = Files.write(keyDir.resolve("admin.pwd"),
				List.of("base64", "administrator", EncryptionUtil.encryptPassword("base64", "jeusadmin")));
		assertArrayEquals(new String[] { "administrator", "jeusadmin" }, PasswordFileManager.getUnamePassPair(file.toString()));
	}

	@Test
	void aLocateWithAStartIsRebuiltFromItsArguments() throws Exception {
		// each vendor's own name of LENGTH
		for (String[] vendor : new String[][] { { "sybase", "DATALENGTH" }, { "mssql", "LEN" } }) {
			SQLBuilder b = SQLBuilder.createSQLBuilder(vendor[0]);
			b.initSelectSQL();
			b.beginLocateFunc();
			b.addLiteral("'b'");
			b.afterLocateFuncParam1();
			b.addLiteral("name");
			b.afterLocateFuncParam2();
			b.addLiteral("2");
			b.finishLocateFunc();
			// With start 2, LOCATE becomes 2 - 1 plus the CHARINDEX within a SUBSTRING that begins
			// at position 2 and whose length is the vendor's length of 'b', minus 2, plus 1.
			assertEquals("SELECT 2  - 1 + CHARINDEX(SUBSTRING('b' , 2 , " + vendor[1] + "('b' ) - 2  + 1), name  ) ", b.getSQL(), vendor[0]);
		}
	}

	@Test
	void aLocateWithoutAStartIsClosedAsCharindex() throws Exception {
		for (String vendor : new String[] { "sybase", "mssql" }) {
			SQLBuilder b = SQLBuilder.createSQLBuilder(vendor);
			b.initSelectSQL();
			b.beginLocateFunc();
			b.addLiteral("'b'");
			b.afterLocateFuncParam1();
			b.addLiteral("name");
			b.finishLocateFunc();
			// Without a third argument no offset or SUBSTRING is added.
			assertEquals("SELECT CHARINDEX( 'b' , name ) ", b.getSQL(), vendor);
		}
	}

	@Test
	void aCustomPasswordFactoryWithoutAKeyNameKeepsThePassword() {
		// Without further arguments the factory returns the Base64Coder encoding of the password;
		// with them, it returns the createPasswordHash result for the same values.
		assertEquals(Base64Coder.encode("tiger"), new CustomPasswordFactory("tiger").getPassword());
		assertEquals(MessageDigestUtil.createPasswordHash("SHA-256", "base64", "UTF-8", "tiger"),
				new CustomPasswordFactory("tiger", "SHA-256", "base64", "UTF-8").getPassword());
	}
}
