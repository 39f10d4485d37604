/*
 * Opens realm database connections through a JDBC driver class loaded from the jar and zip
 * archives under JEUS_HOME/lib/datasource, rather than through a JNDI DataSource. The constructor
 * stores the connection settings and builds a class loader over those archives, with this class's
 * own loader as its parent. connect then loads the named driver through that loader and connects
 * with user and password properties.
 */
package jeus.security.util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.Properties;
import java.util.Vector;

import jeus.util.JeusBootstrapProperties;

public class DBDriverConverter extends DBRealmSQLQueryConverter {
	private static final String fs = System.getProperty("file.separator");
	/**
	 * Static, so all instances share one loader, and each successful construction replaces it for
	 * every instance.
	 */
	private static URLClassLoader classLoader;
	private String driver; 
	private String url;
	private String username;
	private String password;

	public DBDriverConverter(String domainName, String vendor, String driver, String url, String username, String password) throws Exception {
		this.domainName = domainName;
		this.vendor = vendor;
		this.driver = driver;
		this.url = url;
		this.username = username;
		this.password = password;

	    try {
	        Vector urls = new Vector();
	        String dir = new StringBuffer().append(JeusBootstrapProperties.JEUS_HOME).append(fs).append("lib").append(fs)
	            .append("datasource").toString();
	        File f = new File (dir);
	        String[] files = f.list();
	        for (int i = 0; i < files.length; i++) {
	          // Only names with a dot whose text after the last dot is exactly jar or zip are
	          // added. For example, ojdbc.jar is added, while driver.JAR and a name with no dot
	          // are skipped.
	          if (files[i].lastIndexOf('.') != -1) {
	            if (files[i].substring(files[i].lastIndexOf('.') + 1).equals("jar") ||
	                files[i].substring(files[i].lastIndexOf('.') + 1).equals("zip")) {
	              URL _url = new URL(new StringBuffer().append("file://localhost/").append(dir).append(fs).append(files[i]).toString());
	              urls.add(_url);
	            }
	          }
	        }
	        URL[] srcURL = new URL[urls.size()];
	        urls.toArray(srcURL);

	        ClassLoader currentLoader = getClass().getClassLoader();
	        classLoader = new URLClassLoader(srcURL, currentLoader);
	      } catch (Throwable t) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL,
					JeusMessage_Security._36, t);
			}
	      }
	}

	/**
	 * Runs only while conn is null. The driver is instantiated and asked to connect directly,
	 * without DriverManager, and auto-commit is turned off so the caller's commit or rollback
	 * decides the result.
	 */
	protected void connect() throws Exception {
		if (conn == null) {
			Class clazz = classLoader.loadClass(driver);
			Properties props = new Properties();
			props.put("user", username);
			props.put("password", password);

			conn = ((Driver) clazz.newInstance()).connect(url, props);
			conn.setAutoCommit(false);
		}
	}
}
