package jeus.util.finder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Creates the class named in the resource prefix + key on the class path (e.g.
 * META-INF/services/jeus/transport/&lt;key&gt;). The resource is laid out like a service file: the
 * first line that is not blank or a '#' comment holds the class name.
 */
public class FactoryFinder {
	private final String path;

	public FactoryFinder(String path) {
		this.path = path;
	}

	public Object newInstance(String key) throws IllegalAccessException, InstantiationException, IOException,
			ClassNotFoundException {
		// The thread's context loader is tried first so the resource and class are looked up where
		// the caller's application is visible. The loader of this class is used when the thread
		// has none.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = FactoryFinder.class.getClassLoader();
		// The key is appended as it is, so the prefix must end with '/'.
		InputStream in = loader.getResourceAsStream(path + key);
		if (in == null)
			throw new IOException("Could not find factory class for resource: " + path + key);
		String className = null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			// The loop stops at the first name. Text after a '#' on any line is dropped, for
			// example "a.B # note" gives "a.B".
			for (String line; className == null && (line = reader.readLine()) != null;) {
				int comment = line.indexOf('#');
				line = (comment < 0 ? line : line.substring(0, comment)).trim();
				if (line.length() > 0)
					className = line;
			}
		} finally {
			// Closing in finally releases the resource even when reading fails.
			reader.close();
		}
		if (className == null)
			throw new IOException("No class name in resource: " + path + key);
		// The class needs an accessible no-argument constructor. It is loaded through the same
		// loader that found the resource.
		return loader.loadClass(className).newInstance();
	}
}
