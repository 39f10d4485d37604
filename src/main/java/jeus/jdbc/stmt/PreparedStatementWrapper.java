/*
 * Wraps a driver PreparedStatement so that every overriding method first passes the inherited
 * checkStatus(true). When tracing is on, it also records bound parameter values for logging. Each
 * index-based setter forwards to the driver and then stores a text form of the value in params at
 * its parameter index. The three execute methods build the SQL text plus those values through
 * getFullQuery and pass it to traceSQLStatement before running. In a finally block they then call
 * traceSQLStatement with null and 0 and call logSQLStatement with the elapsed milliseconds.
 * clearParameters empties params alongside the driver's own parameters.
 */
package jeus.jdbc.stmt;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import jeus.jdbc.common.JeusConnectionImpl;

public class PreparedStatementWrapper extends StatementWrapper implements PreparedStatement {
	/**
	 * This is the same statement given to StatementWrapper, kept with its PreparedStatement type
	 * for the parameterless execute methods and the setters.
	 */
	private PreparedStatement actualStmt;
	/**
	 * This is the SQL text given to the constructor. getFullQuery starts from it, and nothing here
	 * reassigns it.
	 */
	private String sql;
	/**
	 * Holds the traced parameter text, indexed by JDBC parameter position, so slot 0 is an unused
	 * null placeholder. It is null when useSQLTrace was false at construction; traceParameter and
	 * clearParameters both check for that case.
	 */
	private ArrayList<String> params;

	public PreparedStatementWrapper(JeusConnectionImpl jeusConn, PreparedStatement actualStmt, String sql, boolean useSQLTrace) {
		super(jeusConn, actualStmt, useSQLTrace);
		this.actualStmt = actualStmt;
		this.sql = sql;
		// The list exists only when tracing is requested here, so untraced statements do no
		// parameter recording.
		if (useSQLTrace) {
			params = new ArrayList<>();
		}
	}

	@Override
	public boolean execute() throws SQLException {
		checkStatus(true);
		// These are initialised because Java requires definite assignment before the finally block
		// reads them. They are only read when shouldUseSQLTrace() returns true.
		long startingTime = 0 ;
		String fullQuery = null;
		if (shouldUseSQLTrace()) {
			startingTime = System.currentTimeMillis();
			// The text is built before execution, so the trace reflects the parameters bound at
			// that moment.
			fullQuery = getFullQuery();
			traceSQLStatement(fullQuery, startingTime);
		}

		boolean result;
		try {
			result = actualStmt.execute();
		} finally {
			// This block runs whether the driver call returns or throws, so the trace reset and
			// the log with its duration happen even on failure. For example, a start of 1000 and
			// an end of 1250 logs 250 ms.
			if (shouldUseSQLTrace()) {
				traceSQLStatement(null, 0);
				logSQLStatement(fullQuery, System.currentTimeMillis() - startingTime);
			}
		}
		return result;
	}

	@Override
	public ResultSet executeQuery() throws SQLException {
		checkStatus(true);
		long startingTime = 0;
		String fullQuery = null;
		// Follows the same tracing sequence as execute(); only the driver call and the result type
		// differ.
		if (shouldUseSQLTrace()) {
			startingTime = System.currentTimeMillis();
			fullQuery = getFullQuery();
			traceSQLStatement(fullQuery, startingTime);
		}

		ResultSet result;
		try {
			result = actualStmt.executeQuery();
		} finally {
			if (shouldUseSQLTrace()) {
				traceSQLStatement(null, 0);
				logSQLStatement(fullQuery, System.currentTimeMillis() - startingTime);
			}
		}
		return result;
	}

	@Override
	public int executeUpdate() throws SQLException {
		checkStatus(true);
		long startingTime = 0;
		String fullQuery = null;
		// Follows the same tracing sequence as execute(), returning the driver's update count.
		if (shouldUseSQLTrace()) {
			startingTime = System.currentTimeMillis();
			fullQuery = getFullQuery();
			traceSQLStatement(fullQuery, startingTime);
		}

		int result;
		try {
			result = actualStmt.executeUpdate();
		} finally {
			if (shouldUseSQLTrace()) {
				traceSQLStatement(null, 0);
				logSQLStatement(fullQuery, System.currentTimeMillis() - startingTime);
			}
		}
		return result;
	}

	@Override
	public void addBatch() throws SQLException {
		checkStatus(true);
		// Batching is not traced. params is neither logged nor reset here, so values bound for one
		// batch entry stay in the list until they are overwritten or cleared.
		actualStmt.addBatch();
	}

	/**
	 * Reads params without a null check, so it relies on the statement having been built with
	 * useSQLTrace true.
	 */
	private String getFullQuery() {
		StringBuffer buff = new StringBuffer(sql);
		// The loop starts at index 1 because slot 0 is padding left by 1-based indexes; with size
		// 0 or 1, the bare SQL is returned. For example, "select * from t where a = ? and b = ?"
		// after setInt(1, 5) and setString(2, "x") gives params [null, 5, 'x'] and the text "... |
		// parameters: 5, 'x'".
		if (params.size() > 1 ) {
			buff.append(" | parameters: ");
			buff.append(params.get(1));
			for (int i = 2; i < params.size(); i++) {
				// A skipped index holds null, which StringBuffer.append writes out as the text
				// null.
				buff.append(", ").append(params.get(i));
			}
		}
		return buff.toString();
	}

	/**
	 * Each setter calls this after the driver call, so a value the driver rejects with an
	 * exception is never recorded.
	 */
	private void traceParameter(int index, Object parameter) {
		if (params != null && index >= 0) {
			String strValue;
			// Only String and java.sql.Date values get quotes. Time and Timestamp are not
			// subclasses of java.sql.Date, so they print bare. Arrays and streams print their
			// default toString form.
			if ((parameter instanceof String) || (parameter instanceof Date)) {
				strValue = "'" + parameter + "'";
			} else if (parameter == null) {
				strValue = "null";
			} else {
				strValue = parameter.toString();
			}

			// Pads the list with nulls until index is a valid position. Setting index 3 on an
			// empty list adds slots 0 to 3 and then fills slot 3; setting the same index again
			// just replaces its text.
			while (index >= params.size()) {
				params.add(null);
			}
			params.set(index, strValue);
		}
	}

	@Override
	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		checkStatus(true);
		actualStmt.setBoolean(parameterIndex, x);
		// The primitive is boxed, so it is recorded through toString, for example as true or 5.
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setByte(int parameterIndex, byte x) throws SQLException {
		checkStatus(true);
		actualStmt.setByte(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setShort(int parameterIndex, short x) throws SQLException {
		checkStatus(true);
		actualStmt.setShort(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setInt(int parameterIndex, int x) throws SQLException {
		checkStatus(true);
		actualStmt.setInt(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setLong(int parameterIndex, long x) throws SQLException {
		checkStatus(true);
		actualStmt.setLong(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setFloat(int parameterIndex, float x) throws SQLException {
		checkStatus(true);
		actualStmt.setFloat(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setDouble(int parameterIndex, double x) throws SQLException {
		checkStatus(true);
		actualStmt.setDouble(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setURL(int parameterIndex, URL x) throws SQLException {
		checkStatus(true);
		actualStmt.setURL(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setTime(int parameterIndex, Time x) throws SQLException {
		checkStatus(true);
		actualStmt.setTime(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		checkStatus(true);
		actualStmt.setTime(parameterIndex, x, cal);
		// The Calendar is not recorded; only the Time value's text is traced.
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		checkStatus(true);
		actualStmt.setNull(parameterIndex, sqlType);
		// A SQL NULL is recorded as the unquoted text null in its slot.
		traceParameter(parameterIndex, null);
	}

	@Override
	public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
		checkStatus(true);
		actualStmt.setNull(parameterIndex, sqlType, typeName);
		traceParameter(parameterIndex, null);
	}

	@Override
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
		checkStatus(true);
		actualStmt.setBigDecimal(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setString(int parameterIndex, String x) throws SQLException {
		checkStatus(true);
		actualStmt.setString(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		checkStatus(true);
		actualStmt.setBytes(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setDate(int parameterIndex, Date x) throws SQLException {
		checkStatus(true);
		actualStmt.setDate(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
		checkStatus(true);
		actualStmt.setDate(parameterIndex, x, cal);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
		checkStatus(true);
		actualStmt.setTimestamp(parameterIndex, x, cal);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		checkStatus(true);
		actualStmt.setTimestamp(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
		checkStatus(true);
		actualStmt.setAsciiStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	@Deprecated
	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
		checkStatus(true);
		actualStmt.setUnicodeStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
		checkStatus(true);
		actualStmt.setBinaryStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
		checkStatus(true);
		// Only the object is traced. targetSqlType and scale are not part of the logged text.
		actualStmt.setObject(parameterIndex, x, targetSqlType, scale);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
		checkStatus(true);
		actualStmt.setObject(parameterIndex, x, targetSqlType);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setObject(int parameterIndex, Object x) throws SQLException {
		checkStatus(true);
		actualStmt.setObject(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader x, int length) throws SQLException {
		checkStatus(true);
		actualStmt.setCharacterStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setRef(int parameterIndex, Ref x) throws SQLException {
		checkStatus(true);
		actualStmt.setRef(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBlob(int parameterIndex, Blob x) throws SQLException {
		checkStatus(true);
		actualStmt.setBlob(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setClob(int parameterIndex, Clob x) throws SQLException {
		checkStatus(true);
		actualStmt.setClob(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setArray(int parameterIndex, Array x) throws SQLException {
		checkStatus(true);
		actualStmt.setArray(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		checkStatus(true);
		// Metadata calls are forwarded unchanged and do not touch params.
		return actualStmt.getMetaData();
	}

	@Override
	public ParameterMetaData getParameterMetaData() throws SQLException {
		checkStatus(true);
		return actualStmt.getParameterMetaData();
	}

	@Override
	public void clearParameters() throws SQLException {
		checkStatus(true);
		actualStmt.clearParameters();
		// params is cleared in step with the driver, so the next execution's trace shows no values
		// from before the reset. The null check covers statements built without tracing.
		if(params != null) {
			params.clear();
		}
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
		checkStatus(true);
		actualStmt.setAsciiStream(parameterIndex, x);
		// Stream setters trace the stream object itself, not its content, so the stream is not
		// consumed here.
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setAsciiStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
		checkStatus(true);
		actualStmt.setBinaryStream(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setBinaryStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setCharacterStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setCharacterStream(int parameterIndex, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setCharacterStream(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBlob(int parameterIndex, InputStream x) throws SQLException {
		checkStatus(true);
		actualStmt.setBlob(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setBlob(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setClob(int parameterIndex, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setClob(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setClob(int parameterIndex, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setClob(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		checkStatus(true);
		actualStmt.setRowId(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNString(int parameterIndex, String x) throws SQLException {
		checkStatus(true);
		actualStmt.setNString(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setNCharacterStream(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNCharacterStream(int parameterIndex, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setNCharacterStream(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNClob(int parameterIndex, NClob x) throws SQLException {
		checkStatus(true);
		actualStmt.setNClob(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNClob(int parameterIndex, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setNClob(parameterIndex, x, length);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setNClob(int parameterIndex, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setNClob(parameterIndex, x);
		traceParameter(parameterIndex, x);
	}

	@Override
	public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
		checkStatus(true);
		actualStmt.setSQLXML(parameterIndex, x);
		// As with every indexed setter, the value is traced only after the driver has accepted it.
		traceParameter(parameterIndex, x);
	}
}
