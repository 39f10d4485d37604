package jeus.util.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;

public class FileUtils {
	/** Makes the directory and any missing parents. */
	public static void makeDirectories(File dir) {
		// The result of mkdirs is ignored. A directory that cannot be made shows up later as a
		// failure of Files.copy.
		dir.mkdirs();
	}

	/** Copies a file, or a directory with all it holds, replacing what the target has. */
	public static void copy(File src, File dest) throws IOException {
		if (src.isDirectory()) {
			makeDirectories(dest);
			// list() gives null when the directory cannot be read, which the loop treats as empty.
			String[] names = src.list();
			for (int i = 0; names != null && i < names.length; i++)
				copy(new File(src, names[i]), new File(dest, names[i]));
		} else {
			// The absolute form is used so a bare name such as "a.txt" still has a parent
			// directory to create.
			File parent = dest.getAbsoluteFile().getParentFile();
			if (parent != null)
				makeDirectories(parent);
			// An existing target file is overwritten. A target that is a non-empty directory makes
			// Files.copy throw.
			Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static void copy(String src, String dest) throws IOException {
		copy(new File(src), new File(dest));
	}

	/** A zip entry names a directory when its name ends with '/' (or '\' from some tools). */
	public static boolean isDirectory(ZipEntry entry) {
		// ZipEntry.isDirectory only checks for a trailing '/'.
		return entry.isDirectory() || entry.getName().endsWith("\\");
	}

	/** An archive is exploded when its path is a directory rather than a jar file. */
	public static boolean isExploded(String path) {
		// A path that does not exist is not exploded.
		return new File(path).isDirectory();
	}
}
