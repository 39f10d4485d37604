package jeus.management.j2ee;

import java.io.File;
import java.io.Serializable;

/**
 * A serializable description of a file on the server, as the manager lists it to a remote client.
 */
public class FileView implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String path;
	private final boolean directory;
	private final long length;
	private final long lastModified;

	/**
	 * A snapshot taken at construction: later changes to the file are not seen. For a missing
	 * file, length and lastModified are 0 and directory is false.
	 */
	public FileView(File file) {
		name = file.getName();
		path = file.getAbsolutePath();
		directory = file.isDirectory();
		length = file.length();
		lastModified = file.lastModified();
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public boolean isDirectory() {
		return directory;
	}

	public long getLength() {
		return length;
	}

	public long getLastModified() {
		return lastModified;
	}

	public String toString() {
		return path;
	}
}
