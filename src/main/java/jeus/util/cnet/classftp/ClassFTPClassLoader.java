/*
 * Loads classes from one URL in one of two ways: it reads a whole jar into memory once and scans
 * its entries, or it fetches a single class file named by swapping the URL's last path segment.
 * Every IOException becomes a ClassNotFoundException. Since loadClass is not overridden, findClass
 * is only reached after the parent loader fails.
 */
package jeus.util.cnet.classftp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jeus.servlet.util.JSVByteArrayOutputStream;

public class ClassFTPClassLoader extends ClassLoader {
	private URL url;

	/**
	 * Set once in the constructor from whether the URL's file part ends in "jar".
	 */
	private boolean isJar;

	// make URLConnection for jar. In this case, do not create new url connection every time. Just make a connection once.
	private byte[] jarContent;

	/**
	 * Used only in the not-found message and returned by getUrlString.
	 */
	private String urlString;

	public ClassFTPClassLoader(URL u, ClassLoader parent, String	 urlString) {
		super(parent);
		this.url = u;
		// TODO : We should utilize MIME type information
		// TODO : How do we distinguish generic (including jsp)class from jar?
		if (u.getFile().endsWith("jar"))
			this.isJar = true;
		else
			this.isJar = false;

		this.urlString = urlString; 
	}
	
	public String getUrlString() {
		return urlString;
	}
	
	public Class findClass(String name) throws ClassNotFoundException {
		// e.g. a.b.C becomes a/b/C.class, the form jar entry names use.
		String realName = name.replace('.', '/') + ".class";
		try {
			if (isJar) {
				// Checked again inside the lock so that concurrent lookups fetch the jar once. A
				// missing or zero content length stores an empty array, which later calls reject
				// without fetching again.
				if (jarContent == null) {
					synchronized (this) {
						if (jarContent == null) {
							URLConnection con = url.openConnection();
							InputStream in = con.getInputStream();
							int len = con.getContentLength();
							if (len <= 0) {
								jarContent = new byte[0];
							} else {
								jarContent = new byte[len];
								DataInputStream din = new DataInputStream(in);
								din.readFully(jarContent);
							}
						}
					}
				}

				if (jarContent.length == 0)
					throw new IOException(url + " has no content");

				ByteArrayInputStream bin = new ByteArrayInputStream(jarContent);
				ZipInputStream zin = new ZipInputStream(bin);

				boolean found = false;
				JSVByteArrayOutputStream baos = null;
				ZipEntry entry;

				while ((entry = zin.getNextEntry()) != null) {
					if (entry.getName().equals(realName)) {
						baos = new JSVByteArrayOutputStream();

						// Copies the entry one byte at a time until available reports the entry's
						// end or read returns -1.
						while (zin.available() != 0) {
							int b = zin.read();
							if (b == -1)
								break;

							baos.write(b);
						}
						baos.close();
						found = true;
						break;
					}
				}

				zin.closeEntry();
				zin.close();
				bin.close();

				if (found)
					return defineClass(name, baos.getByteArray(), 0, baos.getCount());
				throw new ClassNotFoundException(name + " from the URL " + urlString);
			} else {
				// Only the simple file name is kept, e.g. C.class.
				String	className = realName.substring(realName.lastIndexOf("/") +1);

				// Points the URL at this class's file in the same directory, splitting at
				// whichever of '/' or '\' comes last; e.g. .../x/A.class becomes .../x/B.class.
				// The field keeps the rewritten URL for later calls.
				if (!(url.toString().endsWith(className))) {
					int index1 = url.toString().lastIndexOf('/');
					int index2 = url.toString().lastIndexOf('\\');
					if (index1 < index2)
						index1 = index2;

					url = new URL (null, url.toString().substring(0, index1 + 1) + className, new Handler());
				}

				URLConnection con = url.openConnection();
				DataInputStream in = new DataInputStream(con.getInputStream());
				try {
					int len = con.getContentLength();
					// Without a positive content length the size is unknown, so the class is
					// reported missing.
					if (len <= 0) throw new ClassNotFoundException(name);
					byte[] data = new byte[len];
					in.readFully(data);
					return defineClass(name, data, 0, data.length);
				} finally {
					if (in != null) in.close();
				}

			}
		} catch (IOException ioe) {
			throw new ClassNotFoundException(name, ioe);
		}
	}
}
