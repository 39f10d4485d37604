package jeus.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Util;

public class JarExtractor {
	/**
	 * Copy buffer of 4096 bytes.
	 */
	private static final int cBlock = 0x1000;
	private static final String fs = System.getProperty("file.separator");
	private static final char fsc = fs.charAt(0);
	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.util");

	/**
	 * Copy input stream data to output stream.
	 * 
	 * @param instr
	 * @param outstr
	 * @throws JarExtractorException
	 */
	private void strcopy(InputStream instr, OutputStream outstr) throws JarExtractorException {
		try {
			byte[] buf = new byte[cBlock];
			int len;

			// Reads until read returns -1; a read of 0 would also end the loop.
			while ((len = instr.read(buf)) > 0)
				outstr.write(buf, 0, len);
		} catch (IOException e) {
			throw new JarExtractorException(JeusMessage_Util._5, e);
		}
	}

	/**
	 * Unpacking jar file for only servlet applications<BR>
	 * The source jar file is always kept.
	 * 
	 * @param srcJarName
	 *            jar file to be unpacked
	 * @param dstPath
	 *            directory name to be installed
	 * @param keepalive
	 *            not used
	 */
	public void unJar(String srcJarName, String dstPath, boolean keepalive)
			throws JarExtractorException {
		// keepalive is ignored here; true is always passed so the source jar is kept.
		innerUnJar(srcJarName, dstPath, new String(""), true);
	}

	/**
	 * unpacking jar file 
	 * 
	 * @param srcJarName
	 *            jar file to be unpacked
	 * @param dstPath
	 *            directory name to be installed
	 */
	public void unJar(String srcJarName, String dstPath)
			throws JarExtractorException {
		// Passes keepalive false, so the source jar is deleted after a successful extract.
		innerUnJar(srcJarName, dstPath, new String(""), false);

	}

	/**
	 * unpacking jar file 
	 * 
	 * @param srcJarName
	 *            jar file to be unpacked
	 * @param dstPath
	 *            directory name to be installed
	 * @param clientJar
	 *          	client jar file for EJB jar file 
	 */
	public void unJarEJB(String srcJarName, String dstPath,
			String clientJar) throws JarExtractorException {
		innerUnJar(srcJarName, dstPath, clientJar, false);
	}

	/*
	 * the method to unpacking jar file 
	 * 
	 * @param srcJarName
	 *            jar file to be unpacked
	 * @param dstPath
	 *            directory name to be installed
	 * @param clientJar
	 *          	client jar file
	 * @param keepalive
	 * 				<code>true</code> keeps the jar file, otherwise it is deleted
	 */
	@SuppressWarnings("deprecation")
    private void innerUnJar(String srcJarName, String dstPath,
			String clientJar, boolean keepalive) throws JarExtractorException {
		ZipFile srcJar = null;
		ZipEntry entry = null;
		Enumeration entries = null;
		OutputStream outstr;
		InputStream instr;
		String entryName = null;
		String dstFileName = null;
		File dstFile = null;
		String moduleName = null;
		int idx;
		
		// clientJar is "module,entry"; for "ejb1,client.jar", moduleName is "ejb1" and the entry
		// is "client.jar". A value with no comma makes substring throw.
		if (!clientJar.equals("")) {
			moduleName = clientJar.substring(0, clientJar.indexOf(","));
			clientJar = clientJar.substring(clientJar.indexOf(",") + 1);
		}
		try {
			srcJar = new ZipFile(srcJarName);
			entries = srcJar.entries();
			File dstBase = new File(dstPath + fs).getCanonicalFile();

			while (entries.hasMoreElements()) {
				entry = (ZipEntry) entries.nextElement();

				entryName = entry.getName();
				dstFileName = dstPath + fs
						+ entryName.replace('/', fsc);
				idx = entryName.indexOf('/');
				// When a client jar is named, META-INF entries of the outer jar are skipped.
				if (idx != -1
						&& entryName.substring(0, idx).equals("META-INF")
						&& !clientJar.equals("")) {
					continue;
				}

				if (entryName.equals(clientJar)) {
					// The client jar is written as client_jar/<module>_<entry> and later unpacked
					// into client_jar.
					dstFileName = dstPath + fs + "client_jar" + fs
							+ moduleName + "_" + clientJar;
				}

				// Each target path is made canonical and must stay under the canonical
				// destination, so entries containing ".." cannot write outside it.
				if (!new File(dstFileName).getCanonicalFile().toPath()
						.startsWith(dstBase.toPath())) {
					throw new IOException("Entry is outside of the target directory: " + entryName);
				}

				if (jeus.util.file.FileUtils.isDirectory(entry)) {
					dstFile = new File(dstFileName);
					dstFile.mkdirs();
				} else {
					outstr = makeFileOf(dstFileName);
					instr = srcJar.getInputStream(entry);
					strcopy(instr, outstr);
					instr.close();
					outstr.close();
				}

				// EJB client jar file is a jar file in a main jar file
				// - unpacking in a sub-folder under the main jar file folder
				if (entryName.equals(clientJar)) {
					// Nested extraction keeps the client jar file, since keepalive is true.
					innerUnJar(dstFileName, dstPath + fs + "client_jar",
							new String(""), true);
				}
			}
			srcJar.close();
			// Deletion runs only after the whole archive is extracted and closed.
			if (!keepalive) {
				new File(srcJarName).delete();
			}
		} catch (IOException ex) {
			throw new JarExtractorException(JeusMessage_Util._7, srcJarName, ex);
		}
	}

	/**
	 * create a new file 
	 * 
	 * @param filename filename
	 * @throws IOException
	 */
	private FileOutputStream makeFileOf(String filename) throws IOException {
		File file = new File(filename);

		if (file.getParent() != null) {
			File parent = new File(file.getParent());
			parent.mkdirs();
		}

		return new FileOutputStream(file);
	}

	/**
	 * packing jar file 
	 * 
	 * @param sourceDir source directory
	 * @param targetJar jar file
	 */
	public void makeJar2(String sourceDir, String targetJar)
			throws JarExtractorException {

		try {
			JarOutputStream jos = null;
			InputStream is = null;
			File source = new File(sourceDir);
			File[] list = source.listFiles();
			if (list == null || list.length == 0)
				return;

			jos = new JarOutputStream(makeFileOf(targetJar));
			// The +1 skips the separator after sourceDir; this assumes sourceDir has no trailing
			// separator.
			int index = sourceDir.length() + 1;
			for (int i = 0; i < list.length; i++) {
				if (list[i].isFile()) {
					jos.putNextEntry(new JarEntry(list[i].getPath().substring(
							index).replace(fsc, '/')));
					is = new FileInputStream(list[i]);
					strcopy(is, jos);
					is.close();
					jos.closeEntry();
				} else {
					innerJar(jos, list[i].getPath(), index);
				}
			}
			jos.close();
		} catch (Throwable ex) {
			throw new JarExtractorException(JeusMessage_Util._8,
					targetJar, ex);
		}
	}

	/**
	 * packing jar file 
	 * 
	 * @param fullSourceDir source directory (full path)
	 * @param targetJar	jar file
	 */
	public void makeJar(String fullSourceDir, String targetJar) throws JarExtractorException{

		try {
			JarOutputStream jos = null;
			
			jos = new JarOutputStream(makeFileOf(targetJar));
			innerJar(jos, fullSourceDir, fullSourceDir.lastIndexOf(fsc)+1);
			jos.close();
			
		} catch (Throwable ex) {
			throw new JarExtractorException(JeusMessage_Util._9, targetJar, ex);
		}
	}

	/**
	 * packing jar file
	 * 
	 * @param jos
	 * @param dir directory
	 * @param index 
	 * @throws IOException
	 */
	private void innerJar(JarOutputStream jos, String dir, int index)
			throws IOException {
		InputStream is = null;
		// A directory entry ends with "/" and is written before its contents, so empty directories
		// survive.
		jos.putNextEntry(new JarEntry((dir + fs).substring(index).replace(fsc,
				'/')));
		jos.closeEntry();

		File dirFile = new File(dir);
		File[] list = dirFile.listFiles();
		if (list == null)
			return;
		for (int i = 0; i < list.length; i++) {
			if (list[i].isFile()) {
				jos.putNextEntry(new JarEntry(list[i].getPath().substring(index)
						.replace(fsc, '/')));
				is = new FileInputStream(list[i]);
				strcopy(is, jos);
				is.close();
				jos.closeEntry();
			} else {
				innerJar(jos, list[i].getPath(), index);
			}
		}
	}
}
