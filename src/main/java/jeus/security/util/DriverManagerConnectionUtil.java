/*
 * Opens JDBC connections by loading a named driver class through a class loader built over the jar
 * and zip files under JEUS_HOME/lib/datasource. The constructor rebuilds that loader, which is
 * static and so shared by every instance. getConnection instantiates the driver and connects
 * directly with vendor, user and password properties; close commits before closing.
 */
package jeus.security.util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import jeus.util.JeusBootstrapProperties;
import jeus.util.message.JeusMessage_Security;

public class DriverManagerConnectionUtil implements DBRealmConnectionUtil {

    private final static String fs = System.getProperty("file.separator");
    private static URLClassLoader classLoader;

	private String vendor;
	private String driver;
	private String url;
	private String username;
	private String password;

	public DriverManagerConnectionUtil(String vendor, String driver, String url, String username, String password) {
		this.vendor = vendor;
		this.driver = driver;
		this.url = url;
		this.username = username;
		this.password = password;

		// create classLoader for external driver.
		try {
			Vector urls = new Vector();
			String dir = JeusBootstrapProperties.JEUS_HOME + fs + "lib" + fs +"datasource";
			File dirFile = new File(dir);
			String[] files = dirFile.list();

			// Only names whose text after the last dot is exactly jar or zip count: driver.jar is
			// kept, driver.JAR and README are skipped. A missing directory makes list return null,
			// and the resulting exception is caught below.
			for(int i = 0; i < files.length; i++) {
				if (files[i].lastIndexOf('.') != -1
						&& (files[i].substring(files[i].lastIndexOf('.') + 1).equals("jar") || files[i].substring(files[i].lastIndexOf('.') + 1).equals("zip"))) {
					URL _url = new URL("file://localhost/" + dir + fs + files[i]);
					urls.add(_url);
				}
			}
			URL[] srcURL = new URL[urls.size()];
			urls.toArray(srcURL);
			ClassLoader currentLoader = this.getClass().getClassLoader();
			classLoader = new URLClassLoader(srcURL, currentLoader);
		} catch (Throwable t) {
			// Any failure is only logged and leaves classLoader at its previous value, null if
			// never set.
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._36_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._36_LEVEL, JeusMessage_Security._36, t);
			}
		}
	}

	public Connection getConnection() throws SQLException {
		try {
			// The class is loaded and a new driver made on every call; any exception becomes a
			// SQLException with only its message.
			Class clazz = classLoader.loadClass(driver);
			Properties props = new Properties();
			props.put("vendor", vendor);
			props.put("user", username);
			props.put("password", password);

			return ((Driver) clazz.newInstance()).connect(url, props);
		} catch (Exception e) {
			throw new SQLException(e.getMessage());
		}
	}

	public void close(Connection conn) {
		if (conn != null) {
			try {
                try {
                    // close runs even if commit throws, and a SQLException from either is
                    // discarded.
                    conn.commit();
                } finally {
                    conn.close();
                }
			} catch (SQLException e) {
				conn = null;
			}
		}
	}
}
