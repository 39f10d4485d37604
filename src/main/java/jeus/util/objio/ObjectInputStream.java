package jeus.util.objio;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;

/**
 * The object input stream of the RMI connections: classes of the objects read are resolved
 * through the loader set with {@link #setResolveClass(ClassLoader)}, else as usual.
 */
public class ObjectInputStream extends java.io.ObjectInputStream {
	/**
	 * Null leaves class resolution to java.io.ObjectInputStream.
	 */
	private ClassLoader loader;

	public ObjectInputStream(InputStream in) throws IOException {
		super(in);
	}

	public void setResolveClass(ClassLoader loader) {
		this.loader = loader;
	}

	protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		if (loader != null) {
			try {
				// False loads the class without running its static initializer.
				return Class.forName(desc.getName(), false, loader);
			} catch (ClassNotFoundException e) {
				// primitive types and classes the loader does not see
			}
		}
		// Also reached when the loader does not find the class.
		return super.resolveClass(desc);
	}
}
