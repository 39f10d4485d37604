/*
 * Delegates directory creation for a file to jeus.util.file.FileUtils.makeDirectories.
 */
package jeus.util;

import java.io.File;

public class FileUtils {
    public static void makeFilePath(File file) {
        jeus.util.file.FileUtils.makeDirectories(file);
    }
}
