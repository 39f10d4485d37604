/*
 * Wraps a driver PreparedStatement so that each parameter binding, execution, batch and metadata
 * call first passes through the inherited checkStatus(true) and is then forwarded unchanged to the
 * wrapped statement. The wrapped object goes to the JeusStatement constructor and is also kept in
 * a field typed as PreparedStatement. Plain Statement operations are handled by the parent class,
 * while the prepared-only ones are called here directly. No method changes arguments or results.
 * If checkStatus throws, the driver is never reached, so a rejected call leaves bound parameters
 * and batches as they were.
 */
package jeus.jdbc.common;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

public class JeusPreparedStatement extends JeusStatement implements PreparedStatement
{
	/**
	 * Same object that is passed to the superclass constructor, kept with its PreparedStatement
	 * type so the methods below can call prepared-only operations without a cast.
	 */
	private PreparedStatement actualStmt;

	/**
	 * jeusConn is only passed on to JeusStatement; this class never reads it itself.
	 */
	public JeusPreparedStatement(JeusConnection jeusConn, PreparedStatement actualStmt)
	{
		super(jeusConn, actualStmt);
		this.actualStmt = actualStmt;
	}

	/**
	 * Runs with the parameters already bound. Under JDBC the returned flag is true when the first
	 * result is a ResultSet, and false for an update count or no result.
	 */
	public boolean execute() throws SQLException
	{
		checkStatus(true);
		return actualStmt.execute();
	}

	/**
	 * The ResultSet comes straight from the driver and is not wrapped in a JeusResultSet here.
	 */
	public ResultSet executeQuery() throws SQLException
	{
		checkStatus(true);
		return actualStmt.executeQuery();
	}

	public int executeUpdate() throws SQLException
	{
		checkStatus(true);
		return actualStmt.executeUpdate();
	}

	/**
	 * Records the currently bound parameter values as one batch entry. Binding again afterwards
	 * builds the next entry, so the set calls for an entry must come before its addBatch.
	 */
	public void addBatch() throws SQLException
	{
		checkStatus(true);
		actualStmt.addBatch();
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setBoolean(parameterIndex, x);
	}

	public void setByte(int parameterIndex, byte x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setByte(parameterIndex, x);
	}

	public void setShort(int parameterIndex, short x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setShort(parameterIndex, x);
	}

	/**
	 * Parameter indexes are 1-based in all these setters: setInt(2, 7) binds 7 to the second ? in
	 * the SQL.
	 */
	public void setInt(int parameterIndex, int x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setInt(parameterIndex, x);
	}

	public void setLong(int parameterIndex, long x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setLong(parameterIndex, x);
	}

	public void setFloat(int parameterIndex, float x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setFloat(parameterIndex, x);
	}

	public void setDouble(int parameterIndex, double x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setDouble(parameterIndex, x);
	}

	public void setURL(int parameterIndex, URL x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setURL(parameterIndex, x);
	}

	public void setTime(int parameterIndex, Time x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setTime(parameterIndex, x);
	}

	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException
	{
		checkStatus(true);
		actualStmt.setTime(parameterIndex, x, cal);
	}

	/**
	 * x is a java.sql.Types code naming the column type, not a value. The typeName overload below
	 * also names a user-defined or REF type.
	 */
	public void setNull(int parameterIndex, int x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setNull(parameterIndex, x);
	}

	public void setNull(int parameterIndex, int x, String typeName) throws SQLException
	{
		checkStatus(true);
		actualStmt.setNull(parameterIndex, x, typeName);
	}
	public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setBigDecimal(parameterIndex, x);
	}

	public void setString(int parameterIndex, String x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setString(parameterIndex, x);
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setBytes(parameterIndex, x);
	}

	public void setDate(int parameterIndex, Date x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setDate(parameterIndex, x);
	}

	public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException
	{
		checkStatus(true);
		actualStmt.setDate(parameterIndex, x, cal);
	}

	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException
	{
		checkStatus(true);
		actualStmt.setTimestamp(parameterIndex, x, cal);
	}

	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setTimestamp(parameterIndex, x);
	}

	public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException
	{
		checkStatus(true);
		actualStmt.setAsciiStream(parameterIndex, x, length);
	}

	public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException
	{
		checkStatus(true);
		actualStmt.setUnicodeStream(parameterIndex, x, length);
	}

	public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException
	{
		checkStatus(true);
		actualStmt.setBinaryStream(parameterIndex, x, length);
	}

	/**
	 * scaleOrLength is passed through unchecked. Under JDBC it is the count of digits after the
	 * decimal point for DECIMAL or NUMERIC targets, and the length for stream or reader values.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException
	{
		checkStatus(true);
		actualStmt.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
	}

	public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException
	{
		checkStatus(true);
		actualStmt.setObject(parameterIndex, x, targetSqlType);
	}

	public void setObject(int parameterIndex, Object x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setObject(parameterIndex, x);
	}

	public void setCharacterStream(int parameterIndex, Reader x, int length) throws SQLException
	{
		checkStatus(true);
		actualStmt.setCharacterStream(parameterIndex, x, length);
	}

	public void setRef(int parameterIndex, Ref x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setRef(parameterIndex, x);
	}

	public void setBlob(int parameterIndex, Blob x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setBlob(parameterIndex, x);
	}

	public void setClob(int parameterIndex, Clob x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setClob(parameterIndex, x);
	}

	public void setArray(int parameterIndex, Array x) throws SQLException
	{
		checkStatus(true);
		actualStmt.setArray(parameterIndex, x);
	}

	public ResultSetMetaData getMetaData() throws SQLException
	{
		checkStatus(true);
		return actualStmt.getMetaData();
	}

	public ParameterMetaData getParameterMetaData() throws SQLException
	{
		checkStatus(true);
		return actualStmt.getParameterMetaData();
	}

	/**
	 * Clears the bound values on the wrapped statement; under JDBC, entries already recorded
	 * through addBatch stay in the batch.
	 */
	public void clearParameters() throws SQLException
	{
		checkStatus(true);
		actualStmt.clearParameters();
	}

}
