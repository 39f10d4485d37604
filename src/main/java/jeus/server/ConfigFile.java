package jeus.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jeus.deploy.archivist.FileArchive;
import jeus.util.EnvironmentCall;
import jeus.util.StringUtil;
import jeus.util.UnicodeInputStream;

public class ConfigFile implements Serializable
{
	/**
	 * Keyed by the full path string including its prefix; entries are added and never removed
	 * here.
	 */
	private static final ConcurrentMap<String, ReadWriteLock> configFileLockMap = new ConcurrentHashMap<String, ReadWriteLock>();

	/**
	 * The second lookup inside the synchronized block stops two threads that both saw null from
	 * installing different locks for one path.
	 */
	private static ReadWriteLock getConfigLock(String configPath)
	{
		ReadWriteLock lock = configFileLockMap.get(configPath);
		if (lock == null)
		{
			synchronized (configFileLockMap)
			{
				lock = configFileLockMap.get(configPath);
				if (lock == null)
				{
					lock = new ReentrantReadWriteLock(true);
					configFileLockMap.put(configPath, lock);
				}
			}
		}
		return lock;
	}

	private String content;
	private String path;
	/**
	 * Zero on a fresh instance, so the first readConfigFile loads content unless the file's own
	 * timestamp is also zero.
	 */
	private long lastModified;
	private boolean modified; // whether the file is modified since last reading

	/**
	 * readContent replaces this with the detected or platform encoding, and writeConfigFile
	 * encodes content with it.
	 */
	private String encoding = "ISO-8859-1";

	/**
	 * Set once at class load; when null, relative names must exist as plain files under the
	 * working directory.
	 */
	private static FileArchive configArchive = EnvironmentCall.getConfigArchive();

	public ConfigFile()
	{
	}

	public ConfigFile(String content, String path, long lastModified)
	{
		this.content = content;
		this.path = path;
		this.lastModified = lastModified;
	}

	public String getContent()
	{
		return content;
	}

	public long lastModified()
	{
		return lastModified;
	}

	public String getPath()
	{
		return path;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setLastModified(long lastModified)
	{
		this.lastModified = lastModified;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	/**
	 * Reads the config file. Creates file instance, reads the content which is
	 * stored in the <code>String</code> buffer.
	 * 
	 * @return true if the file is loaded for the first time on file changed after the old
	 *         version of the file is parsed. false if the file is not modified since the
	 *         last parsing
	 * @throws IOException
	 */
	public boolean readConfigFile() throws IOException
	{
		ReadWriteLock lock = getConfigLock(path);
		lock.readLock().lock();

		try
		{
			String fileName = path.substring("config://".length());
			File configFile = getFileInstance(fileName);
			long modifiedTime = configFile.lastModified();
	
			// Any difference, even an older timestamp, counts as a change; equal timestamps leave
			// content untouched and only clear the flag.
			if(lastModified != modifiedTime)
			{
				modified = true;
				lastModified = modifiedTime;
				readContent(configFile);
				return true;
			}
			else
			{
				modified = false;
				return false;
			}
		} finally {
			lock.readLock().unlock();
		}
}

	/**
	 * Absolute names must exist on disk; when the archive returns null for a relative name, the
	 * error message puts the archive URI in front of the name.
	 */
	private File getFileInstance(String fileName) throws FileNotFoundException
	{
		File configFile = new File(fileName);
		if(configFile.isAbsolute())
		{
			configFile = new File(fileName);
			if(!configFile.exists())
				throw new FileNotFoundException(fileName);
		}
		else
		{
			if(configArchive != null)
				configFile = configArchive.getFile(fileName);
			else if(!configFile.exists())
				throw new FileNotFoundException(fileName);
			if(configFile == null)
				throw new FileNotFoundException(configArchive.getArchiveUri()+File.separator+fileName);
		}
		return configFile;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	/**
	 * Internal operation to read the content of the config file into content
	 * field.
	 * 
	 * @param configFile
	 * @throws IOException
	 */
	private void readContent(File configFile) throws IOException
	{
		// The first line's length, counted in default-charset characters, sets how many raw bytes
		// go to getEncodingAndXmlDecl; its first element seeds UnicodeInputStream, whose reported
		// encoding then decodes the whole file.
		final int READ_CHAR_SIZE = 4096;
		char[] readCharArray = new char[READ_CHAR_SIZE];
		StringBuffer buffer = new StringBuffer();
		BufferedReader br = new BufferedReader(new FileReader(configFile));

		String firstLine;
		try {
			firstLine = br.readLine();
		} finally {
			br.close();
		}
		byte[] bomByteArray = new byte[firstLine.length()];
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(configFile);
			fis.read(bomByteArray);
		} finally {
			if (fis != null)
				fis.close();
		}

		String encoding;
		
		Object[] encodingDesc = StringUtil.getEncodingAndXmlDecl(bomByteArray);
		encoding = (String) encodingDesc[0];

		UnicodeInputStream uis = new UnicodeInputStream(new FileInputStream(configFile), encoding);
		encoding = uis.getEncoding();
		InputStreamReader is;
		
		// With no encoding from the stream, the platform default reader is used and the
		// file.encoding property is recorded, so a later write uses that charset.
		if (encoding != null)
		{
			setEncoding(encoding);
			is = new InputStreamReader(uis, encoding);
		}
		else
		{
			setEncoding(System.getProperty("file.encoding"));
			is = new InputStreamReader(uis);
		}
		
		int length;
		
		try {
			length = is.read(readCharArray);
			while((length >= 0))
			{
				buffer.append(readCharArray, 0, length);
				length = is.read(readCharArray);
			}
		} finally {
			is.close();
		}
		
		this.content = buffer.toString();
	}

	/**
	 * Write the content to the file.
	 * 
	 * @throws IOException
	 *             if error occurs while writing the file
	 */
	public void writeConfigFile() throws IOException
	{
		ReadWriteLock lock = getConfigLock(path);
		lock.writeLock().lock();

		OutputStream os;
		byte[] bytes;
		try
		{
			modified = false;
			String fileName = path.substring("config://".length());
			File configFile = null;
			// A missing file is not an error here: configFile stays null and the content goes into
			// a new archive entry instead.
			try
			{
				configFile = getFileInstance(fileName);
			}
			catch (FileNotFoundException fe)
			{
				
			}
	
			if(configFile == null)
				os = configArchive.addEntry(fileName);
			else
				os = new FileOutputStream(configFile);
	
			try
			{
				if (encoding != null)
					bytes = content.getBytes(encoding);
				else
					bytes = content.getBytes();
	
				os.write(bytes);
			} finally {
				os.close();
			}
	
			// Storing the timestamp after the write makes the next readConfigFile on this instance
			// return false instead of rereading what was just written.
			configFile = getFileInstance(fileName);
			lastModified = configFile.lastModified();
		} finally {
			lock.writeLock().unlock();
		}
	}

	public void setModified(boolean b)
	{
		modified = b;
	}

	public boolean isModified()
	{
		return modified;
	}

	public String getEncoding()
	{
		return encoding;
	}
}
