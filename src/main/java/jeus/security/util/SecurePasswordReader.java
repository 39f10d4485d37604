package jeus.security.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads a password from the console without echo, or from standard input when there is no
 * console.
 */
public class SecurePasswordReader {

	public static char[] readPasswordSecurely() throws IOException {
		if (System.console() != null)
			return System.console().readPassword();
		// Without a console, the password is a plain line of standard input.
		String line = readLine();
		return line == null ? null : line.toCharArray();
	}

	/**
	 * Reads one line of standard input without read-ahead, so the lines after it stay for later
	 * prompts; null at the end of the input.
	 */
	public static String readLine() throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		int c;
		while ((c = System.in.read()) != -1 && c != '\n')
			buf.write(c);
		// An empty line gives ""; a last line without a newline is still returned.
		if (c == -1 && buf.size() == 0)
			return null;
		String line = buf.toString();
		return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
	}
}
