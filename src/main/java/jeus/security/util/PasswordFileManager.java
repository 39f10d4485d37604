package jeus.security.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.logging.Level;

import jeus.util.JeusException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Security;

/**
 * Reads a three-line password file: encoding type, user name, encoded password. Each line is
 * trimmed, and the password is decoded with the type from the first line.
 */
public final class PasswordFileManager {
	private static final int TYPE_READ = 1;	//Type 의 string 을 읽어야 할 때
	private static final int UNAME_READ = 2;	//UserName 의 string 을 읽어야 할 때
	private static final int PASS_READ = 3;	//Password 의 string 을 읽어야 할 때
	private static final int READ_ERROR = 4;

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus");

	/**
	 * This method reads the password file given as input and returns the
	 * String array of two elements. The first element is the user name in
	 * the password file and the second element is password in the password
	 * file.
	 *
	 * @param path The path of password file to be read.
	 * @return String array containing pair of user name and password in
	 * the password file.
	 * @exception FileNotFoundException When the password file do not exist.
	 * @exception Exception When the given password file is invalid.
	 */
	public static String[] getUnamePassPair(String path) throws Exception {

		String typeStr = null;
		String[] unamePass = new String[2];
		int status = TYPE_READ;

		try {
			// For reading the password file
			BufferedReader reader = new BufferedReader(new FileReader(path));

			// Reading through the password file to get username password pair
			switch (status) {
				case TYPE_READ :
					typeStr = reader.readLine();
					if (typeStr == null) {
						// No break follows, so the next case still reads a line and then
						// overwrites status. A missing line is reported only once the password
						// line is also missing.
						status = READ_ERROR;
					} else {
						typeStr = typeStr.trim();
						status = UNAME_READ;
					}
				case UNAME_READ :
					unamePass[0] = reader.readLine();
					if (unamePass[0] == null) {
						status = READ_ERROR;
					} else {
						unamePass[0] = unamePass[0].trim();
						status = PASS_READ;
					}
				case PASS_READ :
					unamePass[1] = reader.readLine();
					if (unamePass[1] != null) {
						unamePass[1] = unamePass[1].trim();
						status = TYPE_READ;
						break;
					}
					status = READ_ERROR;
				// Reached by falling through on a missing password line.
				case READ_ERROR :
					//The contents of the password file are not enough.
					if (logger.isLoggable(JeusMessage_Security._50_LEVEL)) {
						logger.log(JeusMessage_Security._50_LEVEL, JeusMessage_Security._50);
					}
					throw new JeusException("The contents of the password file are not enough");
			}

			// The type and user name go to the log in clear at FINEST; the password never does.
			logger.log(Level.FINEST, "Password Encoded type : " + typeStr);
			logger.log(Level.FINEST, "User Name : " + unamePass[0]);
			logger.log(Level.FINEST, "Encoded Password : ****");

			// Decoding happens only after all three lines were read, so typeStr is never null
			// here.
			unamePass[1] = EncryptionUtil.decryptPassword(typeStr, unamePass[1]);
		} catch (FileNotFoundException fnfe) {
			if (logger.isLoggable(JeusMessage_Security._51_LEVEL)) {
				logger.log(JeusMessage_Security._51_LEVEL, JeusMessage_Security._51, fnfe);
			}
			// Rethrown as is, so callers can tell a missing file apart from bad contents.
			throw fnfe;
		} catch (Exception e) {
			if (logger.isLoggable(JeusMessage_Security._52_LEVEL)) {
				logger.log(JeusMessage_Security._52_LEVEL, JeusMessage_Security._52, e);
			}
			throw e;
		}
		return unamePass;
	}
}
