/*
 * Validates a connection by running the configured query on it through a PreparedStatement, with
 * an optional timeout. Any failure becomes a JeusSQLException naming the connection. The result
 * set and statement are closed in finally, and errors from closing them are ignored.
 */
package jeus.jdbc.connectionpool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jeus.util.ErrorMsgManager;
import jeus.util.message.JeusMessage_JDBC;

public final class DefaultConnectionChecker implements JEUSConnectionChecker {

	private String queryString;
	private int checkQueryTimeout;

	public void checkConnection(Connection vcon) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = vcon.prepareStatement(queryString);
			if (checkQueryTimeout > 0)
				ps.setQueryTimeout(checkQueryTimeout);
			
			// execute() accepts both queries and other statements; a result set is fetched only so
			// that it can be closed.
			boolean isResultSet = ps.execute();
			if(isResultSet) {
				rs = ps.getResultSet();
			}
		} catch (Throwable th) {
			throw new JeusSQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._313, vcon),th);
		} finally {
			if( rs != null )
			{
				try {
					rs.close();
				}catch (Throwable t) {
					//ignore
				}
			}
			if( ps != null )
			{
				try {
					ps.close();
				} catch (Throwable t) {
					//ignore
				}
			}
		}
	}

	public void setQueryString(String query) {
		this.queryString = query;
	}

	public void setQueryTimeout(int timeout) {
		// Zero or negative values are ignored and keep the previous timeout; the default 0 means
		// no timeout is set on the statement.
		if (timeout > 0)
			this.checkQueryTimeout = timeout;
	}
}
