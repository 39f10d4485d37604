/*
 * Contract for obtaining a JDBC connection and releasing it after use.
 */
package jeus.security.util;

import java.sql.Connection;
import java.sql.SQLException;

public interface DBRealmConnectionUtil {

	public Connection getConnection() throws SQLException;

	public void close(Connection conn);

}
