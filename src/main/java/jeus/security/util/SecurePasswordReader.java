package jeus.security.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a password from the console without echo, or from standard input when there is no
 * console.
 */
public class SecurePasswordReader {

	public static char[] readPasswordSecurely() throws IOException {
		if (System.console() != null)
			return System.console().readPassword();
		String line = new BufferedReader(new InputStreamReader(System.in)).readLine();
		return line == null ? null : line.toCharArray();
	}
}
