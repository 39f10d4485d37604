package jeus.servlet.util;

import java.io.File;

/**
 * File helpers of the web container.
 */
public class FileUtil {
	/**
	 * By the host's rules: on Windows "/a" has no drive and is not absolute.
	 */
	public static boolean isAbsolutePath(String path) {
		return new File(path).isAbsolute();
	}
}
