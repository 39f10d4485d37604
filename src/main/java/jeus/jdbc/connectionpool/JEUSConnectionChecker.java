/*
 * Pluggable connection validation: once given a query and a timeout, checkConnection signals a bad
 * connection with SQLException.
 */
package jeus.jdbc.connectionpool;

import java.sql.Connection;
import java.sql.SQLException;

public interface JEUSConnectionChecker {

	public void checkConnection(Connection vcon) throws SQLException;

	public void setQueryString(String query);

	public void setQueryTimeout(int timeout);

}
