package jeus.service.archive;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.IllegalClassFormatException;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.jar.JarFile;
import java.util.logging.Level;

import javax.persistence.spi.ClassTransformer;

import jeus.deploy.archivist.AbstractArchive;
import jeus.deploy.archivist.ArchiveHelper;
import jeus.deploy.archivist.InputJarArchive;
import jeus.persistence.container.TransformableClassLoader;
import jeus.util.ClassUtil;
import jeus.util.JeusRuntimeException;
import jeus.util.StringUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_EJB11;

/**
 * A simple multiple-archive ClassLoader.
 */
public class ArchiveClassLoader extends ClassLoader implements TransformableClassLoader {

	/**
	 * Shared logger for all instances. It is cast to JeusLogger so the message-level API can be
	 * used.
	 */
	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.ejb");


	// Marker used by resourceMap for a resource that could not be found.
	protected static final Object NOT_FOUND = new Object();
	// Marker used by classTable for a class that is known but not yet loaded.
	protected static final Object NOT_LOADED = new Object();

	// The archives that contain all needed classes, and their code source.
	protected AbstractArchive[] archives;

	// The classpath associated with the loader
	protected String classPath;

	/**
	 * Stays null until the first addTransformer call. Once set, it is applied to every class
	 * defined after that.
	 */
	protected List<ClassTransformer> classTransformers;

	// Maps class names to their loaded Class or to NOT_LOADED
    protected final ConcurrentMap<String, Object> classTable = new ConcurrentHashMap<String, Object>();
	/**
	 * Maps a class name to the archive that supplies its bytes. Entries are also filled in lazily
	 * by findClass0 and getCorrespondingArchive.
	 */
	protected final ConcurrentMap<String, AbstractArchive> classArchiveMap = new ConcurrentHashMap<String, AbstractArchive>();

	/**
	 * Caches found resource URLs and NOT_FOUND markers. Failed lookups are never retried until
	 * clear.
	 */
	protected final ConcurrentMap<String, Object> resourceMap = new ConcurrentHashMap<String, Object>();

	/**
	 * Volatile so that readers which do not synchronize see clear() at once. Once set to true it
	 * is never reset.
	 */
	protected volatile boolean closed;

	protected String closedTime;

	/**
	 * Creates a new archive classloader.
	 * 
	 * When a security manager is installed, a ProtectionDomain is assigned to each archive using
	 * {@link AbstractArchive#getCodeSource()} and {@link AbstractArchive#getPermissionCollection()}.
	 * 
	 * @param archives
	 *            The array of archives for the classloader.
	 */
	public ArchiveClassLoader(AbstractArchive[] archives, ClassLoader parent) {
		// Delegation is parent-first: loadClass asks the parent before looking at these archives.
		super(parent);
		assert archives != null;
		this.archives = archives;

		// Protection domains are built only under a security manager. Otherwise
		// getProtectionDomain may return null, and defineClass then uses the default domain.
		if (System.getSecurityManager() != null) {
			for (AbstractArchive a : archives) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.finest("archive: " + a.getArchiveUri() + ", codeSource=" + a.getCodeSource() + ", permissions=" + a.getPermissionCollection());
				}
				assert a.getCodeSource() != null : "code source is not set properly";
				ProtectionDomain pd = new ProtectionDomain(a.getCodeSource(), a.getPermissionCollection(), this, null);
				if (logger.isLoggable(Level.FINEST)) {
					logger.finest("ProtectionDomain: " + pd);
				}
				a.setProtectionDomain(pd);
			}
		}

		// The separator is appended after every URI, so the string ends with one. For example, two
		// archives give "a.jar:b.jar:" on Unix.
		StringBuffer classPath = new StringBuffer();
		for (AbstractArchive a : archives) {
			classPath.append(a.getArchiveUri()).append(File.pathSeparator);
		}
		this.classPath = classPath.toString();
		// With overwrite false, the earliest archive in the array wins when class names are
		// duplicated.
		registerClasses(false);
	}

	/**
	 * Protected constructor for sub class.
	 */
	protected ArchiveClassLoader(ClassLoader parent) {
		// This constructor leaves archives null. The caller must set them (see
		// initNewTempClassLoader) before any lookup, otherwise the loops over archives fail.
		super(parent);
	}

	/**
	 * Creates a new archive classloader.
	 * 
	 * @param classpath
	 *            The array of uri(s) for the classloader.
	 */
	public ArchiveClassLoader(String[] classpath, ClassLoader parent) {
		// All given URIs are opened here, and clear() closes them again.
		this(ArchiveHelper.openArchives(classpath), parent);
	}

	public String getClassPath() {
		return classPath;
	}

	/**
	 * This method puts classes in each archive into classTable and classArchiveMap. 
	 * If the archives overlap, the first archive has precedence unless overwrite is set.
	 */
	public void registerClasses(boolean overwrite) {
		// Throws IllegalStateException after clear().
		checkIllegalState();

		for (AbstractArchive a : archives) {
			// (1) Scan the entries for classes in each archive
			Enumeration classes = a.entries();
			while (classes.hasMoreElements()) {
				String entryName = (String) classes.nextElement();
				//Register only classes in the jar
				if (entryName.startsWith("WEB-INF") || entryName.startsWith("META-INF") || !entryName.endsWith(".class")) {
					continue;
				}
				int index = entryName.lastIndexOf(".class");				
				// For example, "com/x/A.class" becomes "com.x.A". Inner classes keep their '$', as
				// in "com.x.A$B".
				entryName = entryName.substring(0, index).replace('/', '.');
				
				// An entry that is already a loaded Class is left alone and its archive mapping is
				// not changed.
				Object previousObject = classTable.putIfAbsent(entryName, NOT_LOADED);
				if (previousObject == null || previousObject == NOT_LOADED) {
					// With overwrite, later archives replace earlier mappings, so the last archive
					// containing the class wins.
					if (overwrite) {
						classArchiveMap.put(entryName, a);
					} else {
						classArchiveMap.putIfAbsent(entryName, a);
					}
				}
			}
		}
	}

	/**
	 * Overrides the loadClass() method in order to check the classTable and to return the corresponding object if the class has already been loaded.
	 *
	 * @param className The name of the class to load.
	 * @param resolve The flag to tell if linkage is needed.
	 * @return Class The loaded class.
	 * @exception ClassNotFoundException Thrown if the class couldn't be found.
	 */
	@Override
    public Class loadClass(String className, boolean resolve) throws ClassNotFoundException {
		// logIfClosed does nothing in this class. Subclasses can override it to report access
		// after close.
		logIfClosed(className);
		// Classes already defined (or cached array classes) are returned without asking the
		// parent. A NOT_LOADED marker still goes to the parent first.
		Object obj = findLoadedClassFromTable(className);
		Class classObj;
		if (obj instanceof Class) {
			classObj = (Class) obj;
		}
		else {
			try {
				// getParent() may return null when the bootstrap loader is the parent; that case
				// is not handled here.
				classObj = getParent().loadClass(className);
			}
			catch (ClassNotFoundException ex) {
				// Reached only when the parent throws. A null result keeps the parent's exception
				// as the cause.
				classObj = loadClassWithoutDelegation(className);
				if(classObj == null)
					throw new ClassNotFoundException(className, ex);
			}
		}

		// linkage before returning
		if (resolve) {
			resolveClass(classObj);
		}

		return classObj;
	}

	/**
	 * Loads a class from this loader while bypassing the delegation to its parent classloader.
	 * @param className
	 * @return Class Class that has been loaded from this loader or null if this cannot find the class in its archive.
	 */
	public Class loadClassWithoutDelegation(String className) {
		// After close, this reports "not found" instead of throwing, so callers get
		// ClassNotFoundException.
		if (closed) {
			return null;
		}

		Object obj = classTable.get(className);
		if (obj instanceof Class) {
			return (Class) obj;
		}

		// (2) If the name is described as an array, get the real class name according to the description of the array and then generate the Class object


		{
			// Array names are resolved through their component class. temp[0] is the component
			// name and temp[1] the dimension count.
			Object[] temp = StringUtil.getNormalizedClassName(className);
			if (temp != null) {
				Class classObj = loadClassWithoutDelegation((String) temp[0]);
				if (classObj == null) {
					return null;
				}
				classObj = ClassUtil.getArrayClass(classObj, (Integer) temp[1]);
				// The array class is cached under the array name, so the next lookup skips
				// normalization.
				classTable.put(className, classObj);
				return classObj;
			}
		}

		// (3) Else, if it is not in the classTable, ask to the corresponding InputJarArchive instance
		synchronized (this) {
			// One more check on classTable, check for redundant loading of same class name.
			obj = classTable.get(className);
			// This second check under the lock stops two threads that both missed above from
			// defining the same class twice; defineClass would reject the duplicate with
			// LinkageError.
			if (obj instanceof Class) {
				return (Class) obj;
			}

			// Picks up a class this loader defined by another path, for example through
			// ClassLoader.loadClass, that is not yet in classTable.
			Class classObj = findAndPutLoadedClass(className);
			if(classObj != null) {
				return classObj;
			}

			AbstractArchive archive = classArchiveMap.get(className);
			// A null archive makes findClass0 search classArchiveMap and then every archive.
			classObj = findClass0(className, archive);
			if (classObj != null) {
				classTable.put(className, classObj);
			}
			return classObj;
		}
	}

	/**
	 * Finds the class from the loaded classes(that is called findLoadedClass(String)), this loader marked as "already loaded".<br>
	 * Below are behaviours:<br>
	 * <li>If class is already defined, returns it.
	 * <li>If class exists in this loader, returns the not-loaded marker without defining class.
	 * <li>If class is not known from this loader, returns null.
	 * @param className The name of the class
	 * @return the already loaded(or defined) class, the not-loaded marker, or null if the class is not known to this loader.
	 */
	public Object findLoadedClassFromTable(String className) {
		// Returns null rather than throwing, so loadClass falls back to the parent after close.
		if (closed) {
			return null;
		}

		Object objectOrClass = classTable.get(className);
		if (objectOrClass != null) {
			// A NOT_LOADED marker is upgraded to the Class if the JVM already recorded it for this
			// loader. Otherwise the marker is returned unchanged.
			if (!(objectOrClass instanceof Class)) {
				Class loadedClass = findAndPutLoadedClass(className);
				if (loadedClass != null) {
					objectOrClass = loadedClass;
				}
			}
			return objectOrClass;
		}

		// An unknown array name is answered from its component class. When the component was found
		// in classTable, the array class is not cached; when it came from findAndPutLoadedClass,
		// it is cached.
		Object[] simpleArrayType = StringUtil.getNormalizedClassName(className);
		if (simpleArrayType != null) {
			String name = (String) simpleArrayType[0];
			objectOrClass = classTable.get(name);
			if (objectOrClass instanceof Class) {
				objectOrClass = ClassUtil.getArrayClass((Class) objectOrClass, (Integer) simpleArrayType[1]);
			} else {
				Class loadedClass = findAndPutLoadedClass(name);
				if (loadedClass != null) {
					loadedClass = ClassUtil.getArrayClass(loadedClass, (Integer) simpleArrayType[1]);
					classTable.put(className, loadedClass);
					objectOrClass = loadedClass;
				}
			}
			return objectOrClass;
		}
		// The name is unknown to classTable; this returns only a class the JVM recorded as defined
		// by this loader, otherwise null.
		return findAndPutLoadedClass(className);
	}

	private Class findAndPutLoadedClass(String className) {
		if (closed) {
			return null;
		}

		// ClassLoader.findLoadedClass returns classes only where this loader is the initiating
		// loader recorded by the JVM.
		Class obj = findLoadedClass(className);
		if (obj != null) {
			classTable.put(className, obj);
		}
		return obj;
	}

	/**
	 * Loads a class from this loader.<br>
	 * If no archive is given, the archive is looked up from classArchiveMap or searched among the associated archives.
	 * @param name The name of the class to load
	 * @param archive the archive to read the class from, or null to search for it
	 * @return Class defined by this loader, or null if the entry cannot be found in its associated archives.
	 * @throws RuntimeException if reading the entry fails
	 */
	protected Class findClass0(String name, AbstractArchive archive) {
		if(closed) {
			return null;
		}

		// Only a searched archive gets recorded in classArchiveMap. A caller-supplied archive is
		// used as given.
		boolean searchArchive = (archive == null) ? true : false;
		try {
			String entryName = getEntryName(name);
			InputStream is;

			if (searchArchive) {
				archive = classArchiveMap.get(name);
				if (archive == null) {
					// If no archive contains the entry, the loop ends with archive set to the last
					// archive, not null. getEntry on that archive is then expected to return null.
					for (int k = 0; k < archives.length; k++) {
						archive = archives[k];
						if (archive.contains(entryName)) {
							break;
						}
					}
				}

				// Reached only when archives is empty.
				if (archive == null) {
					return null;
				}
			}

			is = archive.getEntry(entryName);
			if (is == null) {
				return null;
			}
			if (searchArchive) {
				// putIfAbsent keeps any mapping registered earlier, for example by
				// setCorrespondingArchiveForClass.
				classArchiveMap.putIfAbsent(name, archive);
			}

			try {
				// The stream is closed in every case, including when defineClass or a transformer
				// throws.
				return defineClass(is, name, archive.getProtectionDomain());

			} finally {
                try {
                    is.close();
                } catch (IOException ex) {
                    // ignore
                }
            }

		} catch (IOException ex) {
			// IOExceptions come out unchecked, so findClass callers see a RuntimeException rather
			// than ClassNotFoundException.
			throw new RuntimeException("Error in loading class [" + name + "]", ex);
		}
	}

	/**
	 * Tries to find an entry in this loader and define it using {@link java.lang.ClassLoader#defineClass(String, byte[], int, int, ProtectionDomain)}.
	 * Uses {@link #defineClass(InputStream,String,ProtectionDomain)} method to do the actual class-defining job.<br>
	 * @param name The fully qualified class name.
	 * @return Class the defined class
	 * @throws ClassNotFoundException
	 */
	@Override
    protected Class findClass(String name) throws ClassNotFoundException {
		Class cls = findClass0(name, null);
		if (cls == null) {
			throw new ClassNotFoundException(name);
		}
		return cls;
	}

	protected Class defineClass(InputStream is, String name, ProtectionDomain protectionDomain) throws IOException {
		// The buffer doubles when full. For example, a 1500-byte class grows 1024 to 2048 and is
		// trimmed to 1500.
		byte[] classBytes = new byte[1024];
		int length = 0;

		// read class bytes
		int read;
		while ((read = is.read(classBytes, length, (classBytes.length - length))) != -1) {
			length += read;
			// The buffer grows as soon as it is full, before the next read. Without this, read
			// would be called with length 0 and return 0, and the loop would never end.
			if (length >= classBytes.length) {
				byte[] larger = new byte[(length * 2)];
				System.arraycopy(classBytes, 0, larger, 0, length);
				classBytes = larger;
			}
		}
		if (length != classBytes.length) {
			byte[] trimmed = new byte[length];
			System.arraycopy(classBytes, 0, trimmed, 0, length);
			classBytes = trimmed;
		}

		int lastPackageSep = name.lastIndexOf('.');
		if (lastPackageSep != -1) {
			String packageName = name.substring(0, lastPackageSep);
			// The package is defined once per loader with no spec or seal data. A concurrent
			// definition raises IllegalArgumentException, which is only logged.
			if (getPackage(packageName) == null) {
				try {
					definePackage(packageName, null, // spec title
							null, // spec version
							null, // impl title
							null, // impl version
							null, // impl vendor
							null, // sealBase
							null);
				} catch (IllegalArgumentException iae) {
					logger.log(Level.FINE, "duplicate package definition attempt for " + packageName, iae);
				}
			}
		}

		// let the registered class transformers rewrite the class bytes before definition
		if (classTransformers != null && classTransformers.size() > 0) {
			// Transformers run in the order they were added, each one on the previous output. A
			// null result means "unchanged".
			for (ClassTransformer transformer : classTransformers) {
				try {
					byte[] transformed = transformer.transform(this, name, null, protectionDomain, classBytes);
					if (transformed != null) {
						classBytes = transformed;
						if (logger.isLoggable(Level.FINE)) {
							Object[] params = { transformer.getClass().getName(), name };
							logger.log(Level.FINE, "ClassTransformer {0} transformed {1} class", params);
						}
					}
				} catch (IllegalClassFormatException e) {
					if (logger.isLoggable(JeusMessage_EJB11._7192_LEVEL)) {
						logger.log(JeusMessage_EJB11._7192_LEVEL, JeusMessage_EJB11._7192, name, e);
					}
					// A transformer format failure stops class definition with ClassFormatError
					// and skips the remaining transformers.
					throw new ClassFormatError(e.getMessage());
				}
			}
		}

		// Bytes that are malformed, or a name already defined, make the JDK throw ClassFormatError
		// or LinkageError here.
		return defineClass(name, classBytes, 0, classBytes.length, protectionDomain);
	}

	/**
	 * Registers the archive containing the class.
	 */
	public void setCorrespondingArchiveForClass(String className, AbstractArchive ai) {
		checkIllegalState();
		// Replaces any existing mapping, which overrides the first-archive-wins rule of
		// registerClasses.
		classArchiveMap.put(className, ai);
	}

	public AbstractArchive getCorrespondingArchive(String className) {
		checkIllegalState();
		AbstractArchive archive = null;
		String entryName = getEntryName(className);
		archive = classArchiveMap.get(className);

		if(archive == null) {
			int i = 0;
			// The first archive in array order that contains the entry wins. IOExceptions while
			// checking are treated as "not contained".
			for(; i < archives.length; i++) {
				archive = archives[i];
				boolean contains = false;
				try {
					contains = archive.contains(entryName);
				}catch(IOException ignore){}

				if(contains) {
					classArchiveMap.put(className, archive);
					break;
				}
			}

			// i equals archives.length only when no archive matched, because a match breaks out of
			// the loop early.
			if(i == archives.length) {
				throw new RuntimeException("There is no archive that contains the class " + className);
			}
		}

		return archive;
	}

	/**
	 * Pre-loads all the classes contained in the classTable.<br>
	 * It will throw an exception if one or more classes cannot be loaded.<br>
	 */
	public void loadAllClasses() throws ClassNotFoundException {
		checkIllegalState();

		// Iterating a ConcurrentHashMap key set while putting values is allowed. Entries added
		// during the loop may or may not be visited.
		for (String className : classTable.keySet()) {
			Object classObj = classTable.get(className);
			if (!(classObj instanceof Class)) {
				try {
					// This goes through parent-first loadClass, so the cached Class may come from
					// the parent rather than this loader.
					classTable.put(className, loadClass(className));
				}catch(NoClassDefFoundError ex){
					throw ex;
				} catch (ClassNotFoundException ex) {
					throw ex;
				}catch(Throwable ne) {
					throw new JeusRuntimeException("class : "+className+", message : "+ne.getMessage(),ne);
				}
			}
		}
	}

	/**
	 * A utility method that finds all the resources with a given name.
	 * <p/>
	 * No delegation is done to parent classloader,
	 * i.e. this method does not return any resource with same name from parent classloader.
	 *
	 * @param name resource name
	 * @return Enumeration containing URL(s)
	 */
	@Override
    public Enumeration findResources(String name) throws IOException {
		return findResourcesWithoutDelegate(name);
	}

	/**
	 * A utility method that finds all the resources with a given name.
	 * <p/>
	 * This method refers only the archives that contained in this classloader. i.e. this method does not
	 * return any resource with same name which is contained in parent classloaders.
	 *
	 * @param name resource name
	 * @return Enumeration containing URL(s)
	 */
	public Enumeration findResourcesWithoutDelegate(String name) throws IOException {
		if (closed) {
			logIfClosed(name);
			// After close this returns null, not an empty enumeration, so callers must check for
			// null.
			return null;
		}

		// Returns at most one URL per archive, in archive order.
		ArrayList list = new ArrayList(archives.length);

		for (int k = 0; k < archives.length; k++) {
			URL url;
			try {
				url = findResource0(archives[k], name);
			} catch (IOException e) {
				if (logger.isLoggable(JeusMessage_EJB11._7186_LEVEL)) {
					logger.log(JeusMessage_EJB11._7186_LEVEL, JeusMessage_EJB11._7186, new Object[] { archives[k], name }, e);
				}
				// An archive that fails to read is logged and skipped, so the other archives'
				// results are still returned.
				continue;
			}

			if (url != null) {
				list.add(url);
			}
		}

		return Collections.enumeration(list);
	}

	/**
	 * Overriding findResource(String) for caching performance.
	 * This will do a simple cache for resource that is resolved successfully.
	 * And for cache resolving performance, this will cache the failure of resource finding cases. 
	 */
	@Override
    public URL findResource(String name) {
		if (closed) {
			logIfClosed(name);
			return null;
		}

		// A cached NOT_FOUND marker means a resource added to an archive later is never seen here.
		Object url = resourceMap.get(name);
		if (url != null) {
			if (url == NOT_FOUND) {
				return null;
			} else {
				return (URL) url;
			}
		}

		for (int k = 0; k < archives.length; k++) {
			try {
				// If this throws, url keeps its null value from the cache miss (or an earlier
				// archive's null), so the loop moves on.
				url = findResource0(archives[k], name);
			} catch (IOException e) {
				if (logger.isLoggable(JeusMessage_EJB11._7186_LEVEL)) {
					logger.log(JeusMessage_EJB11._7186_LEVEL, JeusMessage_EJB11._7186, new Object[] { archives[k], name }, e);
				}
			}

			if (url != null) {
				// The first archive in array order that contains the resource wins, and its URL is
				// cached for later calls.
				resourceMap.put(name, url);
				return (URL) url;
			}
		}

		resourceMap.put(name, NOT_FOUND);
		return null;
	}

	/**
	 * If such resource is resolved in the given archive, then the mapped URL will be returned.
	 * <p/>
	 * For an {@link InputJarArchive}, the URL is created with an internal stream handler that reads
	 * the entry from the archive.
	 *
	 * @param archive archive that will be searched
	 * @param name name of resource
	 * @return found URL, null otherwise
	 * @throws java.io.IOException
	 */
	private URL findResource0(AbstractArchive archive, String name) throws IOException {
		if (closed) {
			return null;
		}

		if (archive instanceof InputJarArchive) {
			if (archive.contains(name)) {
				// Each call makes a new handler and a new URL, so the URLs returned for the same
				// resource are distinct objects.
				InternalURLStreamHandler handler = new InternalURLStreamHandler((InputJarArchive) archive, name);
				URL ret = archive.getEntryURL(name, handler);
				// tie the returned URL to the handler so that only this URL can be opened by it
				handler.tieUrl(ret);
				return ret;
			} else
				return null;
		} else {
			URL ret = archive.getEntryURL(name);
			return ret;
		}
	}

	/**
	 * Serves one jar entry straight from an InputJarArchive, so the jar does not have to be
	 * reopened by URL.
	 */
	private class InternalURLStreamHandler extends URLStreamHandler {
		private URL mURL;
		private InputJarArchive mArchive;
		private String mName;

		public InternalURLStreamHandler(InputJarArchive archive, String name) {
			mArchive = archive;
			mName = name;
		}

		@Override
		protected URLConnection openConnection(URL u) throws IOException {
			// Compares by identity. Only the exact URL object passed to tieUrl can be opened, and
			// an equal but separate URL is refused.
			if (u != mURL) {
				throw new IOException("Cannot open a foreign URL; this.url=" + mURL + "; foreign.url=" + u);
			}
			// Each open makes a new connection, and every getInputStream call reads a fresh stream
			// from the archive.
			return new InternalJarURLConnection(u, mArchive, mName);
		}

		/*
		 * Handler is fully constructed and after construct, the url is assigned
		 * once.
		 */
		public void tieUrl(URL url) {
			mURL = url;
		}
	}

	/**
	 * A JarURLConnection whose data comes from the InputJarArchive, not from a jar file fetched
	 * over the URL.
	 */
	private class InternalJarURLConnection extends JarURLConnection {
		private URL mURL;
		private InputJarArchive mArchive;
		private String mName;

		public InternalJarURLConnection(URL url, InputJarArchive archive, String name) throws MalformedURLException {
			super(url);
			mArchive = archive;
			mName = name;
		}

		@Override
		public JarFile getJarFile() throws IOException {
			return mArchive.getJarFile();
		}

		@Override
		public void connect() throws IOException {
		}

		@Override
		public InputStream getInputStream() throws IOException {
			// The entry name comes from the URL through JarURLConnection, not from mName.
			String entryName = getEntryName();
			InputStream is = mArchive.getEntry(entryName);

			if (is == null) {
				throw new FileNotFoundException(mArchive.toString() + " doesn't have the \"" + entryName + "\" entry");
			}
			return is;
		}
	}

	/**
	 * Adds specified class to class list so that it is contained in this classloader.
	 *
	 * @param className class name to add
	 * @throws ClassNotFoundException if class cannot be found
	 */
	public void addToClassList(String className) throws ClassNotFoundException {
		checkIllegalState();
		// Uses the same lock as loadClassWithoutDelegation, so the class cannot be defined twice
		// at the same time.
		synchronized(this) {
			Object obj = findLoadedClassFromTable(className);
			if (obj == null || !(obj instanceof Class))
				classTable.put(className, findClass(className));
		}
	}

	/**
	 * Checks that the specified class is included in this classloader's classTable.
	 *
	 * @param className class name to check
	 * @return true if the specified class is known to this classloader, false otherwise
	 */
	public boolean isIncluded(String className) {
		checkIllegalState();
		return classTable.containsKey(className);
	}

	public ClassLoader getNewTempClassLoader() {
		checkIllegalState();

		// Shares the parent. The archives and maps are filled in by initNewTempClassLoader.
		ArchiveClassLoader loader = new ArchiveClassLoader(getParent());
		return initNewTempClassLoader(loader);
	}

	/**
	 * Inits the new temp ArchiveClassLoader. The new one has same parent classloader, and the classTable will be initialized by one in this classloader.
	 *
	 * @param loader loader to initiate
	 * @return inited loader
	 */
	protected ArchiveClassLoader initNewTempClassLoader(ArchiveClassLoader loader) {
		// The archive array is shared, so clear() on either loader closes archives the other still
		// uses.
		loader.archives = this.archives;
		loader.classPath = this.classPath;
		// The temp loader receives the loaded Class objects as they are now. This loader is then
		// reset to markers and redefines classes on later use.
		loader.classTable.putAll(this.classTable);

		// Reset all entries of this loader to NOT_LOADED.
		for (String key : classTable.keySet()) {
			// After the reset, findLoadedClassFromTable recovers this loader's own classes through
			// findLoadedClass.
			classTable.put(key, NOT_LOADED);
		}

		loader.classArchiveMap.putAll(this.classArchiveMap);
		loader.resourceMap.putAll(this.resourceMap);

		return loader;
	}

	/**
	 * Adds a <code>ClassTransformer</code> that will be applied to every class subsequently defined by this class loader.
	 *
	 * @param transformer the transformer to add.
	 */
	public synchronized void addTransformer(ClassTransformer transformer) {
		// Lazily created. Classes defined before this call are not transformed.
		if (classTransformers == null) classTransformers = new ArrayList<ClassTransformer>();
		classTransformers.add(transformer);
	}

	/**
	 * Releases this classloader from its associated resources, like archives, class table, etc.
	 * This method can only be executed once.
	 */
	public synchronized void clear() {
		// Idempotent: a second call returns without closing the archives again.
		if (closed) return;

		closed = true;
		closedTime = new Date().toString();

		for (int k = 0; k < archives.length; k++) {
			if (logger.isLoggable(Level.FINEST)) {
				logger.log(Level.FINEST, "Close the archive: {0}", archives[k].getArchiveUri());
			}
			try {
				archives[k].close();
			} catch (IOException e) {
				// A failure to close one archive is logged at FINEST only, and the remaining
				// archives are still closed.
				logger.log(Level.FINEST, "Could not close the archive: " + archives[k].getArchiveUri(), e);
			}
		}
		classTable.clear();
		classArchiveMap.clear();
		resourceMap.clear();
	}

	protected final void checkIllegalState() {
		if (closed) {
			throw new IllegalStateException("Could not access closed ClassLoader");
		}
	}

	protected void logIfClosed(String resourceName) {
	}

	/**
	 * For example, "com.x.A" becomes "com/x/A.class". An array name maps to its component's entry.
	 */
	protected static String getEntryName(String className) {
		// If the name is described as an array, use the component class name
		Object[] temp = StringUtil.getNormalizedClassName(className);
		if (temp != null) {
			className = (String) temp[0];
		}
		return className.replace('.', '/') + ".class";
	}
}
