/*
 * Exposes a driver's CallableStatement through the wrapper chain, so stored-procedure calls get
 * the same status check as the prepared and plain statement wrappers. Every overriding method
 * first runs the inherited checkStatus(true) and then hands its arguments unchanged to the wrapped
 * CallableStatement. Whatever the driver returns comes back to the caller unwrapped. The
 * index-based setters and the three execute methods are inherited from PreparedStatementWrapper,
 * so those calls are traced. The name-based setters, OUT parameter registration and all getters
 * defined here go straight to the driver and add nothing to the traced parameter list.
 */
package jeus.jdbc.stmt;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import jeus.jdbc.common.JeusConnectionImpl;

/**
 * Subclasses PreparedStatementWrapper so that the indexed setters, execution timing and parameter
 * tracing are inherited. This class adds only the CallableStatement-specific methods on top of
 * them.
 */
public class CallableStatementWrapper extends PreparedStatementWrapper implements CallableStatement {
	/**
	 * This is the same object passed to the superclass, held here with its CallableStatement type
	 * so OUT parameter and named-parameter calls need no cast. It is assigned only in the
	 * constructor.
	 */
	private CallableStatement actualStmt;

	public CallableStatementWrapper(JeusConnectionImpl jeusConn, CallableStatement actualStmt, String sql, boolean useSQLTrace) {
		// The superclass stores the statement as a PreparedStatement and keeps sql for the traced
		// query text. When useSQLTrace is true, it also allocates the list that records indexed
		// parameter values.
		super(jeusConn, actualStmt, sql, useSQLTrace);
		this.actualStmt = actualStmt;
	}

	@Override
	public boolean wasNull() throws SQLException {
		// Every getter here reads through the same actualStmt, so this reports the driver's record
		// of the last OUT parameter read. Calling it before any getter is left to the driver.
		checkStatus(true);

		return actualStmt.wasNull();
	}

	@Override
	public byte getByte(int parameterIndex) throws SQLException {
		// Index-based getters read OUT parameter values after execution. The index is the JDBC
		// 1-based position and is not range-checked here; it reaches the driver exactly as given.
		checkStatus(true);
		return actualStmt.getByte(parameterIndex);
	}

	@Override
	public double getDouble(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getDouble(parameterIndex);
	}

	@Override
	public float getFloat(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getFloat(parameterIndex);
	}

	@Override
	public int getInt(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getInt(parameterIndex);
	}

	@Override
	public long getLong(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getLong(parameterIndex);
	}

	@Override
	public short getShort(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getShort(parameterIndex);
	}

	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getBoolean(parameterIndex);
	}

	@Override
	public byte[] getBytes(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getBytes(parameterIndex);
	}

	@Override
	public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
		// Under JDBC, OUT parameters are registered before execute() runs. This registration is
		// passed on unchanged and is not recorded in the trace list, so a registered slot shows in
		// the logged parameters only if it is also set by index.
		checkStatus(true);
		actualStmt.registerOutParameter(parameterIndex, sqlType);
	}

	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
		// The scale reaches the driver untouched; this wrapper applies no check to it.
		checkStatus(true);
		actualStmt.registerOutParameter(parameterIndex, sqlType, scale);
	}

	@Override
	public Object getObject(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getObject(parameterIndex);
	}

	@Override
	public String getString(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getString(parameterIndex);
	}

	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
		checkStatus(true);
		// typeName carries the SQL type name that JDBC uses for user-defined and REF OUT
		// parameters. Like the other overloads, it is forwarded as is.
		actualStmt.registerOutParameter(parameterIndex, sqlType, typeName);
	}

	@Override
	public byte getByte(String parameterName) throws SQLException {
		// Name-based getters mirror the index-based ones. Resolving the name to a parameter is
		// left entirely to the driver.
		checkStatus(true);
		return actualStmt.getByte(parameterName);
	}

	@Override
	public double getDouble(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getDouble(parameterName);
	}

	@Override
	public float getFloat(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getFloat(parameterName);
	}

	@Override
	public int getInt(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getInt(parameterName);
	}

	@Override
	public long getLong(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getLong(parameterName);
	}

	@Override
	public short getShort(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getShort(parameterName);
	}

	@Override
	public boolean getBoolean(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getBoolean(parameterName);
	}

	@Override
	public byte[] getBytes(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getBytes(parameterName);
	}

	@Override
	public void setByte(String parameterName, byte x) throws SQLException {
		checkStatus(true);
		// Name-based setters bypass the superclass's private traceParameter, so values bound by
		// name never enter the params list. The text built by getFullQuery therefore shows only
		// indexed parameters.
		actualStmt.setByte(parameterName, x);
	}

	@Override
	public void setDouble(String parameterName, double x) throws SQLException {
		checkStatus(true);
		actualStmt.setDouble(parameterName, x);
	}

	@Override
	public void setFloat(String parameterName, float x) throws SQLException {
		checkStatus(true);
		actualStmt.setFloat(parameterName, x);
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
		checkStatus(true);
		// Registration by name is independent of the surrounding setters here. Each call is a
		// separate pass-through, so this wrapper imposes no ordering between them.
		actualStmt.registerOutParameter(parameterName, sqlType);
	}

	@Override
	public void setInt(String parameterName, int x) throws SQLException {
		checkStatus(true);
		actualStmt.setInt(parameterName, x);
	}

	@Override
	public void setNull(String parameterName, int sqlType) throws SQLException {
		checkStatus(true);
		// A null set by name reaches the driver but leaves no null entry in the traced parameter
		// list. setNull by index in the superclass does leave one.
		actualStmt.setNull(parameterName, sqlType);
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
		checkStatus(true);
		actualStmt.registerOutParameter(parameterName, sqlType, scale);
	}

	@Override
	public void setLong(String parameterName, long x) throws SQLException {
		checkStatus(true);
		actualStmt.setLong(parameterName, x);
	}

	@Override
	public void setShort(String parameterName, short x) throws SQLException {
		checkStatus(true);
		actualStmt.setShort(parameterName, x);
	}

	@Override
	public void setBoolean(String parameterName, boolean x) throws SQLException {
		checkStatus(true);
		actualStmt.setBoolean(parameterName, x);
	}

	@Override
	public void setBytes(String parameterName, byte[] x) throws SQLException {
		checkStatus(true);
		// The array reference goes to the driver as given. Nothing is recorded for tracing.
		actualStmt.setBytes(parameterName, x);
	}

	@Override
	public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getBigDecimal(parameterIndex);
	}

	@Override
	@Deprecated
	public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
		checkStatus(true);
		// This is kept to satisfy the CallableStatement interface. The deprecated scale form is
		// forwarded as is rather than being rewritten through getBigDecimal(int).
		return actualStmt.getBigDecimal(parameterIndex, scale);
	}

	@Override
	public URL getURL(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getURL(parameterIndex);
	}

	@Override
	public Array getArray(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getArray(parameterIndex);
	}

	@Override
	public Blob getBlob(int parameterIndex) throws SQLException {
		checkStatus(true);
		// LOB objects come back as the driver's own instances with no wrapper around them. Later
		// calls on them therefore skip checkStatus.
		return actualStmt.getBlob(parameterIndex);
	}

	@Override
	public Clob getClob(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getClob(parameterIndex);
	}

	@Override
	public Date getDate(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getDate(parameterIndex);
	}

	@Override
	public Ref getRef(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getRef(parameterIndex);
	}

	@Override
	public Time getTime(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getTime(parameterIndex);
	}

	@Override
	public Timestamp getTimestamp(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getTimestamp(parameterIndex);
	}

	@Override
	public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
		checkStatus(true);
		// Streams are handed to the driver without being read here. The int length is forwarded as
		// given.
		actualStmt.setAsciiStream(parameterName, x, length);
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
		checkStatus(true);
		actualStmt.setBinaryStream(parameterName, x, length);
	}

	@Override
	public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
		checkStatus(true);
		actualStmt.setCharacterStream(parameterName, reader, length);
	}

	@Override
	public Object getObject(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getObject(parameterName);
	}

	@Override
	public void setObject(String parameterName, Object x) throws SQLException {
		checkStatus(true);
		// The setObject overloads forward the object, plus the target SQL type and scale when
		// supplied. Any type conversion is done entirely by the driver.
		actualStmt.setObject(parameterName, x);
	}

	@Override
	public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
		checkStatus(true);
		actualStmt.setObject(parameterName, x, targetSqlType);
	}

	@Override
	public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
		checkStatus(true);
		actualStmt.setObject(parameterName, x, targetSqlType, scale);
	}

	@Override
	public Object getObject(int parameterIndex, Map map) throws SQLException {
		checkStatus(true);
		// map is the JDBC type map for custom SQL type mapping. It is passed to the driver
		// unchecked, raw type included.
		return actualStmt.getObject(parameterIndex, map);
	}

	@Override
	public String getString(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getString(parameterName);
	}

	@Override
	public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
		checkStatus(true);
		actualStmt.registerOutParameter(parameterName, sqlType, typeName);
	}

	@Override
	public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
		checkStatus(true);
		actualStmt.setNull(parameterName, sqlType, typeName);
	}

	@Override
	public void setString(String parameterName, String x) throws SQLException {
		checkStatus(true);
		actualStmt.setString(parameterName, x);
	}

	@Override
	public BigDecimal getBigDecimal(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getBigDecimal(parameterName);
	}

	@Override
	public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
		checkStatus(true);
		actualStmt.setBigDecimal(parameterName, x);
	}

	@Override
	public URL getURL(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getURL(parameterName);
	}

	@Override
	public void setURL(String parameterName, URL val) throws SQLException {
		checkStatus(true);
		actualStmt.setURL(parameterName, val);
	}

	@Override
	public Array getArray(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getArray(parameterName);
	}

	@Override
	public Blob getBlob(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getBlob(parameterName);
	}

	@Override
	public Clob getClob(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getClob(parameterName);
	}

	@Override
	public Date getDate(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getDate(parameterName);
	}

	@Override
	public void setDate(String parameterName, Date x) throws SQLException {
		checkStatus(true);
		actualStmt.setDate(parameterName, x);
	}

	@Override
	public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
		checkStatus(true);
		// The Calendar supplies the time zone the driver uses to build the value. This wrapper
		// neither reads nor alters it.
		return actualStmt.getDate(parameterIndex, cal);
	}

	@Override
	public Ref getRef(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getRef(parameterName);
	}

	@Override
	public Time getTime(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getTime(parameterName);
	}

	@Override
	public void setTime(String parameterName, Time x) throws SQLException {
		checkStatus(true);
		actualStmt.setTime(parameterName, x);
	}

	@Override
	public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
		checkStatus(true);
		return actualStmt.getTime(parameterIndex, cal);
	}

	@Override
	public Timestamp getTimestamp(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getTimestamp(parameterName);
	}

	@Override
	public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
		checkStatus(true);
		actualStmt.setTimestamp(parameterName, x);
	}

	@Override
	public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
		checkStatus(true);
		return actualStmt.getTimestamp(parameterIndex, cal);
	}

	@Override
	public Object getObject(String parameterName, Map map) throws SQLException {
		checkStatus(true);
		return actualStmt.getObject(parameterName, map);
	}

	@Override
	public Date getDate(String parameterName, Calendar cal) throws SQLException {
		checkStatus(true);
		return actualStmt.getDate(parameterName, cal);
	}

	@Override
	public Time getTime(String parameterName, Calendar cal) throws SQLException {
		checkStatus(true);
		return actualStmt.getTime(parameterName, cal);
	}

	@Override
	public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
		checkStatus(true);
		return actualStmt.getTimestamp(parameterName, cal);
	}

	@Override
	public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
		checkStatus(true);
		// Calendar-based setters by name behave like the plain ones: both the value and the
		// calendar go to the driver, and nothing is traced.
		actualStmt.setDate(parameterName, x, cal);
	}

	@Override
	public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
		checkStatus(true);
		actualStmt.setTime(parameterName, x, cal);
	}

	@Override
	public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
		checkStatus(true);
		actualStmt.setTimestamp(parameterName, x, cal);
	}

	@Override
	public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
		checkStatus(true);
		// The Class-typed forms return the driver's conversion of the OUT value to the requested
		// type. An unsupported type fails inside the driver call, after checkStatus has already
		// passed.
		return actualStmt.getObject(parameterName, type);
	}

	@Override
	public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
		checkStatus(true);
		return actualStmt.getObject(parameterIndex, type);
	}

	@Override
	public Reader getCharacterStream(int parameterIndex) throws SQLException {
		checkStatus(true);
		// The returned Reader belongs to the driver and is not wrapped, so reading from it does
		// not go through this wrapper.
		return actualStmt.getCharacterStream(parameterIndex);
	}

	@Override
	public Reader getCharacterStream(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getCharacterStream(parameterName);
	}

	@Override
	public RowId getRowId(String parameterName) throws SQLException {
		checkStatus(true);
		// The RowId is the driver's own object, returned unchanged.
		return actualStmt.getRowId(parameterName);
	}

	@Override
	public RowId getRowId(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getRowId(parameterIndex);
	}

	@Override
	public NClob getNClob(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getNClob(parameterIndex);
	}

	@Override
	public NClob getNClob(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getNClob(parameterName);
	}

	@Override
	public SQLXML getSQLXML(String parameterName) throws SQLException {
		checkStatus(true);
		// The SQLXML object comes straight from the driver. Later reads on it are outside this
		// wrapper.
		return actualStmt.getSQLXML(parameterName);
	}

	@Override
	public SQLXML getSQLXML(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getSQLXML(parameterIndex);
	}

	@Override
	public String getNString(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getNString(parameterName);
	}

	@Override
	public String getNString(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getNString(parameterIndex);
	}

	@Override
	public Reader getNCharacterStream(String parameterName) throws SQLException {
		checkStatus(true);
		return actualStmt.getNCharacterStream(parameterName);
	}

	@Override
	public Reader getNCharacterStream(int parameterIndex) throws SQLException {
		checkStatus(true);
		return actualStmt.getNCharacterStream(parameterIndex);
	}

	@Override
	public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
		checkStatus(true);
		// The length-free overloads are separate interface methods from the long-length forms.
		// Each is forwarded to its matching driver method, without this wrapper choosing between
		// them.
		actualStmt.setAsciiStream(parameterName, x);
	}

	@Override
	public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setAsciiStream(parameterName, x, length);
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setBinaryStream(parameterName, x, length);
	}

	@Override
	public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
		checkStatus(true);
		actualStmt.setBinaryStream(parameterName, x);
	}

	@Override
	public void setCharacterStream(String parameterName, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setCharacterStream(parameterName, x);
	}

	@Override
	public void setCharacterStream(String parameterName, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setCharacterStream(parameterName, x, length);
	}

	@Override
	public void setBlob(String parameterName, Blob x) throws SQLException {
		checkStatus(true);
		actualStmt.setBlob(parameterName, x);
	}

	@Override
	public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
		checkStatus(true);
		// Both the stream and the long length go to the driver without being read or counted here.
		actualStmt.setBlob(parameterName, x, length);
	}

	@Override
	public void setBlob(String parameterName, InputStream x) throws SQLException {
		checkStatus(true);
		actualStmt.setBlob(parameterName, x);
	}

	@Override
	public void setClob(String parameterName, Clob x) throws SQLException {
		checkStatus(true);
		actualStmt.setClob(parameterName, x);
	}

	@Override
	public void setClob(String parameterName, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setClob(parameterName, x, length);
	}

	@Override
	public void setClob(String parameterName, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setClob(parameterName, x);
	}

	@Override
	public void setRowId(String parameterName, RowId x) throws SQLException {
		checkStatus(true);
		actualStmt.setRowId(parameterName, x);
	}

	@Override
	public void setNString(String parameterName, String x) throws SQLException {
		checkStatus(true);
		actualStmt.setNString(parameterName, x);
	}

	@Override
	public void setNCharacterStream(String parameterName, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setNCharacterStream(parameterName, x, length);
	}

	@Override
	public void setNCharacterStream(String parameterName, Reader x) throws SQLException {
		checkStatus(true);
		// National-character streams are forwarded like the other Reader setters, untraced.
		actualStmt.setNCharacterStream(parameterName, x);
	}

	@Override
	public void setNClob(String parameterName, Reader x) throws SQLException {
		checkStatus(true);
		actualStmt.setNClob(parameterName, x);
	}

	@Override
	public void setNClob(String parameterName, NClob x) throws SQLException {
		checkStatus(true);
		actualStmt.setNClob(parameterName, x);
	}

	@Override
	public void setNClob(String parameterName, Reader x, long length) throws SQLException {
		checkStatus(true);
		actualStmt.setNClob(parameterName, x, length);
	}

	@Override
	public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
		checkStatus(true);
		// This is the last of the name-based setters. As with the others, the value reaches the
		// driver without being recorded, so the traced text never includes it.
		actualStmt.setSQLXML(parameterName, x);
	}
}
