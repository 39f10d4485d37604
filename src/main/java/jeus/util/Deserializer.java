package jeus.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Deserializer is a specialized ObjectInputStream that allows for use of a
 * user-specified ClassLoader. This can be used in situations where the
 * Thread context ClassLoader is not set, or not always the best choice.
 * If no ClassLoader is given, it uses the Thread context classloader;
 * if the context classloader is null, the system classloader is selected( legacy behavior ).
 */
public class Deserializer extends ObjectInputStream {

	private final ClassLoader designatedLoader;
	private final ClassLoader systemLoader;

	/**
	 * primClasses is a mapping of class names to primitive types
	 */
	private static final java.util.HashMap primClasses = new java.util.HashMap(8, 1.0F);


	/**
	 * @param in The InputStream
	 */
	public Deserializer(InputStream in) throws IOException {
		this(in, null, false);
	}

	/**
	 * @param in               The InputStream
	 * @param designatedLoader The ClassLoader
	 */
	public Deserializer(InputStream in, ClassLoader designatedLoader) throws IOException {
		this(in, designatedLoader, false);
	}

	/**
	 * @param disableUserContextLoader if true, use system classloader, not context classloader
	 */
	public Deserializer(InputStream in, boolean disableUserContextLoader) throws IOException {
		this(in, null, disableUserContextLoader);
	}

	private Deserializer(InputStream in, ClassLoader designatedLoader, boolean disableUserContextLoader) throws IOException {

		super(in);

		// systemLoader is the loader that defined Deserializer, which is not necessarily the JVM
		// system class loader.
		systemLoader = Deserializer.class.getClassLoader();
		if (designatedLoader != null) {
			this.designatedLoader = designatedLoader;
		} else if (disableUserContextLoader) {
			// disableUserContextLoader only matters when no loader is given. An explicit
			// designatedLoader always wins.
			this.designatedLoader = systemLoader;
		} else {
			// for legacy. use context classloader.
			// The context classloader is looked up in resolveClass, not in the constructor,
			// so the loader of the reading thread is used.
			this.designatedLoader = null;
		}

		// Lets resolveObject be called for each object read. This class does not override it, so
		// objects pass through unchanged.
		this.enableResolveObject(true);

	}


	public Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {

		try {

			if (designatedLoader != null) {

				// initialize=false keeps static initializers from running just because a class
				// name appears in the stream.
				return Class.forName(desc.getName(), false, designatedLoader);

			} else {
				ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();

				//1. If context classloader is null, use System classloader immediately
				//2. Although context ClassLoader would be a child of system ClassLoader
				//	if it fails to find class from the context ClassLoader
				//	it will try to use system ClassLoader itself
				//	this does not require child-first delegation behavior

				if (contextLoader == null) {

					return Class.forName(desc.getName(), false, systemLoader);

				} else {

					try {
						// The context loader is tried first, and systemLoader is tried only when
						// it cannot find the class.
						return Class.forName(desc.getName(), false, contextLoader);
					} catch (ClassNotFoundException cex) {

						return Class.forName(desc.getName(), false, systemLoader);

					}

				}

			}

		} catch (java.lang.ClassNotFoundException cnf) {

			super.resolveClass(desc);

			// Class.forName cannot load primitive types by name, so names such as "int" reach this
			// point and are mapped to int.class here.
			Class cl = (Class) primClasses.get(desc.getName());

			if (cl != null) {
				return cl;
			} else {
				// Rethrows the ClassNotFoundException from the loader chosen above.
				throw cnf;
			}

		}
	}


	static {
		// Keys are the primitive type names. The map is filled once during class initialization
		// and only read afterwards.
		primClasses.put("boolean", boolean.class);
		primClasses.put("byte", byte.class);
		primClasses.put("char", char.class);
		primClasses.put("short", short.class);
		primClasses.put("int", int.class);
		primClasses.put("long", long.class);
		primClasses.put("float", float.class);
		primClasses.put("double", double.class);
		primClasses.put("void", void.class);
	}


}
