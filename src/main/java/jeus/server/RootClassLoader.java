package jeus.server;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;

import jeus.util.CompoundEnumeration;

/**
 * Delegates to a registered EJB root loader for every class outside the java., javax. and jeus.
 * packages. getURLs is hidden behind an empty array, while the constructor URLs remain available
 * through getOriginalURLs.
 */
public class RootClassLoader extends URLClassLoader {

	private URLClassLoader loader;

	public static final URL[] DUMMY_URL = new URL[0];

	public RootClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
		originalURLs = urls;
	}

	public void registerEJBRootClassLoader(URLClassLoader loader) {
		this.loader = loader;
	}
	
	public URLClassLoader removeEJBRootClassLoader() {
		URLClassLoader tmp = loader;
		loader = null;
		return tmp;
	}

	public URLClassLoader getEJBRootClassLoader() {
		return loader;
	}

	
	public Class loadClass(String className, boolean resolve) throws ClassNotFoundException {		
		// Platform and server packages always come from this loader's own chain, so they stay
		// shared regardless of any registered EJB loader.
		if (loader == null || className.startsWith("java.") || className.startsWith("jeus.") || className.startsWith("javax.")) {
			Class c;
			// Array class names like "[Ljava.lang.String;" are loaded through Class.forName,
			// because ClassLoader.loadClass does not accept array descriptors.
			if (className.startsWith("[")) {
				c = Class.forName(className, false, this);
			} else {
				c = super.loadClass(className, resolve);
			}
			if (resolve)
				resolveClass(c);			
			return c;
		}
		else {
			Class clazz;
			if (className.startsWith("[")) {
				clazz = Class.forName(className, false, loader);
			} else {
				clazz = loader.loadClass(className);
			}
			if (resolve)
				resolveClass(clazz);
			return clazz;
		}						
	}

	/**
	 * Bypasses the EJB loader and returns null instead of throwing when the class is not found.
	 */
	public Class loadClassFromSuper(String className, boolean resolve) {
		try {
			if (className.startsWith("[")) {
				return Class.forName(className, false, this);
			} else {
				return super.loadClass(className, resolve);
			}
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
	
	
	/**
	 * Object referenced by name will be loaded in following order:
	 * If EJBRootClassLoader is registered, it will be loaded with EJBRootClassLoader. 
	 * Otherwise it will be loaded with system (parent) ClassLoader. 
	 * If not found, it will be loaded with RootClassloader.
	 */
	public java.net.URL getResource(java.lang.String name) {
		// Once an EJB loader is registered, only that loader is asked; this loader's own lookup is
		// skipped.
		if (loader == null)
			return super.getResource(name);
		
		return loader.getResource(name);
	}

	public URL getResourceFromSuper(java.lang.String name) {
		return super.getResource(name);
	}
	
	/**
	 * If EJBRootClassLoader is registered, the resources found by RootClassloader
	 * are followed by those found by EJBRootClassLoader. 
	 * Otherwise only RootClassloader is searched.
	 */
	public Enumeration findResources(java.lang.String name) throws IOException {
		if (loader == null) {
			return super.findResources(name);
		}
			
		Enumeration[] temp = new Enumeration[2];
		// This loader's results come first, then the EJB loader's, in one combined enumeration.
		temp[0] = super.findResources(name);
		temp[1] = loader.findResources(name);
		return new CompoundEnumeration(temp);
		
	}

	public URL[] getURLs() {
		return DUMMY_URL;
	}
	
	
	private URL[] originalURLs = null;
	public URL[] getOriginalURLs() {
		return originalURLs;
	}



}
