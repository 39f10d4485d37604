/*
 * SQLException for a failed data source. The SQLException-taking constructor keeps its argument
 * only for getSQLException, not as the message or the cause.
 */
package jeus.jdbc.connectionpool;

import java.sql.SQLException;

public class DataSourceFailedException extends SQLException {
	private SQLException sqlEx;

	public DataSourceFailedException(String reason) {
		super(reason);
	}

	public DataSourceFailedException(SQLException cause) {
		sqlEx = cause;
	}

	public SQLException getSQLException() {
		return sqlEx;
	}
}
