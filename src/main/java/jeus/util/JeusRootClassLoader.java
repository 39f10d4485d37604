/*
 * Builds the class path string for the root class loader. Outside the server it returns
 * java.class.path, cached on the first call. Inside the server it builds the path once from
 * JEUS_HOME and the bootstrap properties. It then appends the EJB root loader's current class path
 * on every call.
 */
package jeus.util;

import java.io.File;

import jeus.ejb.util.JeusRemoteClassLoader;
import jeus.server.RootClassLoader;

public class JeusRootClassLoader {
	public static ClassLoader loader = JeusRootClassLoader.class.getClassLoader();
	public static boolean inServer = false;

	private static String classpaths = null;
	private static final String fs = System.getProperty("file.separator");
	private static final String clsp = File.pathSeparator;
	
	public static boolean inModuleCompiler = false;

	public static String getRootClassPaths() {
		if(!inServer) {
			// classpaths is static, so both branches reuse whatever string the first call stored.
			if(classpaths == null) {
				classpaths = System.getProperty("java.class.path");
			}
			return classpaths;
		}

		if (classpaths == null) {
			String jeusHome = JeusBootstrapProperties.JEUS_HOME;
			// urls starts empty and every entry is prefixed with the path separator, so the built
			// string begins with a separator.
			String urls = "";
			urls = urls + clsp + jeusHome + fs + "lib"+ fs + "system" + fs + "jext.jar";
			urls = urls + clsp + jeusHome + fs + "lib"+ fs + "system" + fs + "jeus.jar";
			urls = urls + clsp + JeusBootstrapProperties.JDK_HOME + fs + "lib"+ fs + "tools.jar";
			String dir = jeusHome + fs + "lib" + fs + "system";

			File f = new File(dir);
			if (f != null && f.exists()) {
				String[] files = f.list();
				for (int i=0;i<files.length;i++) {
					// 46 is the char code of '.', so the extension is the text after the last dot,
					// e.g. "x.jar" gives "jar". Names without a dot are skipped. jeus.jar and
					// jext.jar were already added above, and extension.jar and bootstrap.jar are
					// left out.
					if ( ! files[i].equals("jeus.jar") && ! files[i].equals("extension.jar") && ! files[i].equals("bootstrap.jar") && !files[i].equals("jext.jar") && files[i].lastIndexOf(46)!=-1) {
						if (files[i].substring(files[i].lastIndexOf(46)+1).equals("jar") || files[i].substring(files[i].lastIndexOf(46)+1).equals("zip")) 
						urls = urls+clsp+dir  + fs + files[i];
					}
				}
			}

			dir = jeusHome + fs + "lib" + fs + "application";
			// The application directory itself is added for loose classes, followed by every
			// archive found beneath it.
			urls = urls + clsp + dir;
			urls = getLibraryArchives(dir, urls);

			dir = jeusHome + fs + "lib" + fs + "datasource";
			f = new File(dir);
			if (f != null && f.exists()) {
				String[] files = f.list();
				for (int i=0;i<files.length;i++) {
					if (files[i].lastIndexOf(46)!=-1) {
						if (files[i].substring(files[i].lastIndexOf(46)+1).equals("jar") || files[i].substring(files[i].lastIndexOf(46)+1).equals("zip"))
						urls = urls + clsp + dir + fs + files[i];
					}
				}
			}

			String path = JeusBootstrapProperties.SERVER_CLASSPATH;
			if (path != null) {
				urls = urls + clsp + path;
			}

			String path_prepend = JeusBootstrapProperties.PREPEND_CLASSPATH;
			if (path_prepend != null) {
				urls = urls + clsp + path_prepend;
			}
			classpaths = urls;
		}

		// This part is not cached, so entries added to the EJB root loader appear on later calls.
		// It requires loader to be a RootClassLoader whose EJB root loader is a
		// JeusRemoteClassLoader.
		String ejbpath = ((JeusRemoteClassLoader)((RootClassLoader)JeusRootClassLoader.loader).getEJBRootClassLoader()).getClassPath();
		if (ejbpath.equals("")) {
			return classpaths;
		}
		else {
			return classpaths+clsp+ejbpath;
		}
	}

	/**
	 * Walks dir recursively and appends every .jar or .zip file by absolute path in listing order;
	 * a missing dir returns urls unchanged.
	 */
	private static String getLibraryArchives(String dir, String urls) {
		File f = new File(dir);
		if (f.exists()) {
			File[] subFiles = f.listFiles();
			for (int i = 0; i < subFiles.length; i++) {
				File aFile = subFiles[i];
				if (aFile.isDirectory()) {
					urls = getLibraryArchives(aFile.getAbsolutePath(), urls);
				} else {
					String filePath = aFile.getAbsolutePath();
					if (filePath.lastIndexOf(46) != -1) {
						if (filePath.substring(filePath.lastIndexOf(46) + 1)
								.equals("jar")
								|| filePath.substring(
										filePath.lastIndexOf(46) + 1).equals(
										"zip"))
							urls = urls + clsp + filePath;	
					}
				}
			}
		}
		return urls;
	}
}
