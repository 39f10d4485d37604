/*
 * Presents a driver ResultSet through the JDBC ResultSet interface while reporting a JeusStatement
 * as its owner. Every method except getStatement forwards its arguments to the wrapped result set
 * and returns the driver's answer unchanged. Nothing in between checks status, converts values or
 * caches anything, so cursor position, fetch settings, pending row updates and warnings all live
 * only in the driver object. getStatement instead returns the JeusStatement given at construction,
 * so code that walks back from a row to its statement reaches the wrapper layer. close forwards to
 * the driver and leaves the stored statement alone.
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
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Declared final, so forwarding cannot be changed by subclassing. Both private fields are set once
 * in the constructor and never reassigned.
 */
public final class JeusResultSet implements ResultSet
{
	/**
	 * Owner reported by getStatement; no other method reads it, close included.
	 */
	private JeusStatement statement;
	/**
	 * Driver result set that receives every other call. A null here only shows up as a
	 * NullPointerException on the first forwarded call.
	 */
	private ResultSet delegated;

	/**
	 * The result set comes first and the statement second, the reverse of JeusPreparedStatement's
	 * constructor. Neither argument is checked for null.
	 */
	public JeusResultSet(ResultSet actual, JeusStatement statement)
	{
		delegated = actual;
		this.statement = statement;
	}

	/**
	 * The map, raw-typed here, pairs SQL user-defined type names with Java classes for custom
	 * mapping of the column value. It is handed through as is.
	 */
	public java.lang.Object getObject(String columnLabel, Map map) throws SQLException {
		return delegated.getObject(columnLabel, map);
	}

	public java.lang.Object getObject(int columnIndex, Map map) throws SQLException {
		return delegated.getObject(columnIndex, map);
	}

	public java.lang.Object getObject(String columnLabel) throws SQLException {
		return delegated.getObject(columnLabel);
	}

	/**
	 * Column indexes are 1-based throughout: getObject(1) reads the first column of the current
	 * row. Reads are valid only after next or another move has placed the cursor on a row.
	 */
	public java.lang.Object getObject(int columnIndex) throws SQLException {
		return delegated.getObject(columnIndex);
	}

	public boolean getBoolean(String columnLabel) throws SQLException {
		return delegated.getBoolean(columnLabel);
	}

	/**
	 * For SQL NULL the primitive getters return false or zero, so wasNull is the only way to tell
	 * a stored 0 from a NULL.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		return delegated.getBoolean(columnIndex);
	}

	public byte getByte(String columnLabel) throws SQLException {
		return delegated.getByte(columnLabel);
	}

	public byte getByte(int columnIndex) throws SQLException {
		return delegated.getByte(columnIndex);
	}

	public short getShort(int columnIndex) throws SQLException {
		return delegated.getShort(columnIndex);
	}

	public short getShort(String columnLabel) throws SQLException {
		return delegated.getShort(columnLabel);
	}

	public int getInt(int columnIndex) throws SQLException {
		return delegated.getInt(columnIndex);
	}

	/**
	 * Label lookups match the column label, which is the AS alias when the query gives one.
	 * findColumn shows which index the driver picks for a label.
	 */
	public int getInt(String columnLabel) throws SQLException {
		return delegated.getInt(columnLabel);
	}

	public long getLong(String columnLabel) throws SQLException {
		return delegated.getLong(columnLabel);
	}

	public long getLong(int columnIndex) throws SQLException {
		return delegated.getLong(columnIndex);
	}

	public float getFloat(String columnLabel) throws SQLException {
		return delegated.getFloat(columnLabel);
	}

	public float getFloat(int columnIndex) throws SQLException {
		return delegated.getFloat(columnIndex);
	}

	public double getDouble(int columnIndex) throws SQLException {
		return delegated.getDouble(columnIndex);
	}

	public double getDouble(String columnLabel) throws SQLException {
		return delegated.getDouble(columnLabel);
	}

	public byte[] getBytes(int columnIndex) throws SQLException {
		return delegated.getBytes(columnIndex);
	}

	public byte[] getBytes(String columnLabel) throws SQLException {
		return delegated.getBytes(columnLabel);
	}

	/**
	 * The cursor starts before the first row, so the first next moves to row 1. next returns false
	 * once past the last row, and on an empty result it returns false at once.
	 */
	public boolean next() throws SQLException {
		return delegated.next();
	}

	public URL getURL(String columnLabel) throws SQLException {
		return delegated.getURL(columnLabel);
	}

	public URL getURL(int columnIndex) throws SQLException {
		return delegated.getURL(columnIndex);
	}

	public int getType() throws SQLException {
		return delegated.getType();
	}

	/**
	 * previous and the other backward or absolute moves need a scrollable result set, which
	 * getType reports. Under JDBC, a TYPE_FORWARD_ONLY result set answers them with SQLException.
	 */
	public boolean previous() throws SQLException {
		return delegated.previous();
	}

	/**
	 * Only the driver result set is closed. The stored statement is not touched, and getStatement
	 * still returns it.
	 */
	public void close() throws SQLException {
		delegated.close();
	}

	public String getString(String columnLabel) throws SQLException {
		return delegated.getString(columnLabel);
	}

	public String getString(int columnIndex) throws SQLException {
		return delegated.getString(columnIndex);
	}

	public java.sql.Ref getRef(int columnIndex) throws SQLException {
		return delegated.getRef(columnIndex);
	}

	public java.sql.Ref getRef(String columnLabel) throws SQLException {
		return delegated.getRef(columnLabel);
	}
	public Time getTime(String columnLabel, Calendar cal) throws SQLException
    {
        return delegated.getTime(columnLabel, cal);
    }

    public Time getTime(int columnIndex) throws SQLException
    {
        return delegated.getTime(columnIndex);
    }

    public Time getTime(String columnLabel) throws SQLException
    {
        return delegated.getTime(columnLabel);
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException
    {
        return delegated.getTime(columnIndex, cal);
    }

	public java.sql.Date getDate(String columnLabel, Calendar cal) throws SQLException
	{
		return delegated.getDate(columnLabel, cal);
	}

	public java.sql.Date getDate(String columnLabel) throws SQLException
	{
		return delegated.getDate(columnLabel);
	}


	public java.sql.Date getDate(int columnIndex) throws SQLException
	{
		return delegated.getDate(columnIndex);
	}


	public java.sql.Date getDate(int columnIndex, Calendar cal) throws SQLException
	{
		return delegated.getDate(columnIndex, cal);
	}

	/**
	 * Refers to the column most recently read by a getter on this row, so it must come right after
	 * that getter.
	 */
	public boolean wasNull() throws SQLException {
		return delegated.wasNull();
	}

	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		return delegated.getBigDecimal(columnLabel);
	}

	/**
	 * scale fixes the number of digits after the decimal point. A stored 12.345 read with scale 2
	 * yields a BigDecimal of scale 2, and how the dropped digit is rounded is up to the driver.
	 */
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		return delegated.getBigDecimal(columnLabel, scale);
	}

	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		return delegated.getBigDecimal(columnIndex, scale);
	}

	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		return delegated.getBigDecimal(columnIndex);
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		return delegated.getTimestamp(columnIndex);
	}

	/**
	 * The Calendar supplies the time zone used to build the value when the column stores no zone
	 * of its own. Overloads without a Calendar use the JVM default zone.
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return delegated.getTimestamp(columnIndex, cal);
	}

	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		return delegated.getTimestamp(columnLabel, cal);
	}

	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		return delegated.getTimestamp(columnLabel);
	}

	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		return delegated.getAsciiStream(columnLabel);
	}

	/**
	 * Returned streams read the current column. Under JDBC they should be read fully before the
	 * next getter call or cursor move, which may close them.
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		return delegated.getAsciiStream(columnIndex);
	}

	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		return delegated.getUnicodeStream(columnLabel);
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		return delegated.getUnicodeStream(columnIndex);
	}

	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		return delegated.getBinaryStream(columnLabel);
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		return delegated.getBinaryStream(columnIndex);
	}

	/**
	 * These are the warnings chained on the driver result set; the wrapper adds none of its own.
	 */
	public SQLWarning getWarnings() throws SQLException {
		return delegated.getWarnings();
	}

	public void clearWarnings() throws SQLException {
		delegated.clearWarnings();
	}

	public String getCursorName() throws SQLException {
		return delegated.getCursorName();
	}

	public ResultSetMetaData getMetaData() throws SQLException {
		return delegated.getMetaData();
	}	public int findColumn(String columnLabel) throws SQLException {
		// Returns the 1-based index for a label. When several columns share a label, JDBC uses the
		// first match.
		return delegated.findColumn(columnLabel);
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException {
		return delegated.getCharacterStream(columnIndex);
	}

	public Reader getCharacterStream(String columnLabel) throws SQLException {
		return delegated.getCharacterStream(columnLabel);
	}

	public boolean isBeforeFirst() throws SQLException {
		return delegated.isBeforeFirst();
	}

	public boolean isAfterLast() throws SQLException {
		return delegated.isAfterLast();
	}

	public boolean isFirst() throws SQLException {
		return delegated.isFirst();
	}

	public boolean isLast() throws SQLException {
		return delegated.isLast();
	}

	public void beforeFirst() throws SQLException {
		delegated.beforeFirst();
	}

	public void afterLast() throws SQLException {
		delegated.afterLast();
	}

	public boolean first() throws SQLException {
		return delegated.first();
	}

	public boolean last() throws SQLException {
		return delegated.last();
	}

	public int getRow() throws SQLException {
		return delegated.getRow();
	}

	/**
	 * Positive values count from the start and negative ones from the end: absolute(1) is the
	 * first row and absolute(-1) the last, while absolute(0) moves before the first row.
	 */
	public boolean absolute(int row) throws SQLException {
		return delegated.absolute(row);
	}

	/**
	 * Moves from the current row: from row 5, relative(-2) lands on row 3 and relative(0) stays
	 * put. Moving past either end leaves the cursor before the first or after the last row and
	 * returns false.
	 */
	public boolean relative(int rows) throws SQLException {
		return delegated.relative(rows);
	}

	public void setFetchDirection(int direction) throws SQLException {
		delegated.setFetchDirection(direction);
	}

	public int getFetchDirection() throws SQLException {
		return delegated.getFetchDirection();
	}

	/**
	 * A fetch size of 0 lets the driver choose how many rows to fetch per round trip. The value
	 * applies to this result set only.
	 */
	public void setFetchSize(int rows) throws SQLException {
		delegated.setFetchSize(rows);
	}

	public int getFetchSize() throws SQLException {
		return delegated.getFetchSize();
	}

	public int getConcurrency() throws SQLException {
		return delegated.getConcurrency();
	}

	public boolean rowUpdated() throws SQLException {
		return delegated.rowUpdated();
	}

	public boolean rowInserted() throws SQLException {
		return delegated.rowInserted();
	}

	public boolean rowDeleted() throws SQLException {
		return delegated.rowDeleted();
	}

	/**
	 * The updateXxx calls only change the current row or the insert row in the driver's buffer.
	 * Nothing reaches the database until updateRow or insertRow, and a cursor move made before
	 * that discards the changes. They need a CONCUR_UPDATABLE result set, which getConcurrency
	 * reports.
	 */
	public void updateNull(String columnLabel) throws SQLException {
		delegated.updateNull(columnLabel);
	}

	public void updateNull(int columnIndex) throws SQLException {
		delegated.updateNull(columnIndex);
	}

	public void updateBoolean(String columnLabel, boolean value) throws SQLException {
		delegated.updateBoolean(columnLabel, value);
	}

	public void updateBoolean(int columnIndex, boolean value) throws SQLException {
		delegated.updateBoolean(columnIndex, value);
	}

	public void updateByte(int columnIndex, byte value) throws SQLException {
		delegated.updateByte(columnIndex, value);
	}

	public void updateByte(String columnLabel, byte value) throws SQLException {
		delegated.updateByte(columnLabel, value);
	}

	public void updateShort(String columnLabel, short value) throws SQLException {
		delegated.updateShort(columnLabel, value);
	}

	public void updateShort(int columnIndex, short value) throws SQLException {
		delegated.updateShort(columnIndex, value);
	}

	public void updateInt(int columnIndex, int value) throws SQLException {
		delegated.updateInt(columnIndex, value);
	}

	public void updateInt(String columnLabel, int value) throws SQLException {
		delegated.updateInt(columnLabel, value);
	}

	public void updateLong(int columnIndex, long value) throws SQLException {
		delegated.updateLong(columnIndex, value);
	}

	public void updateLong(String columnLabel, long value) throws SQLException {
		delegated.updateLong(columnLabel, value);
	}

	public void updateFloat(String columnLabel, float value) throws SQLException {
		delegated.updateFloat(columnLabel, value);
	}

	public void updateFloat(int columnIndex, float value) throws SQLException {
		delegated.updateFloat(columnIndex, value);
	}

	public void updateDouble(int columnIndex, double value) throws SQLException {
		delegated.updateDouble(columnIndex, value);
	}

	public void updateDouble(String columnLabel, double value) throws SQLException {
		delegated.updateDouble(columnLabel, value);
	}

	public void updateBigDecimal(String columnLabel, java.math.BigDecimal value) throws SQLException {
		delegated.updateBigDecimal(columnLabel, value);
	}

	public void updateBigDecimal(int columnIndex, java.math.BigDecimal value) throws SQLException {
		delegated.updateBigDecimal(columnIndex, value);
	}

	public void updateString(String columnLabel, String value) throws SQLException {
		delegated.updateString(columnLabel, value);
	}

	public void updateString(int columnIndex, String value) throws SQLException {
		delegated.updateString(columnIndex, value);
	}

	public void updateBytes(String columnLabel, byte[] value) throws SQLException {
		delegated.updateBytes(columnLabel, value);
	}

	public void updateBytes(int columnIndex, byte[] value) throws SQLException {
		delegated.updateBytes(columnIndex, value);
	}

	public void updateDate(String columnLabel, java.sql.Date value) throws SQLException {
		delegated.updateDate(columnLabel, value);
	}

	public void updateDate(int columnIndex, java.sql.Date value) throws SQLException {
		delegated.updateDate(columnIndex, value);
	}

	public void updateTime(String columnLabel, java.sql.Time value) throws SQLException {
		delegated.updateTime(columnLabel, value);
	}

	public void updateTime(int columnIndex, java.sql.Time value) throws SQLException {
		delegated.updateTime(columnIndex, value);
	}

	public void updateTimestamp(int columnIndex, java.sql.Timestamp value) throws SQLException {
		delegated.updateTimestamp(columnIndex, value);
	}

	public void updateTimestamp(String columnLabel, java.sql.Timestamp value) throws SQLException {
		delegated.updateTimestamp(columnLabel, value);
	}

	public void updateAsciiStream(String columnLabel, java.io.InputStream inputStream, int length) throws SQLException {
		delegated.updateAsciiStream(columnLabel, inputStream, length);
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream, int length) throws SQLException {
		delegated.updateAsciiStream(columnIndex, inputStream, length);
	}

	public void updateBinaryStream(String columnLabel, java.io.InputStream inputStream, int length) throws SQLException {
		delegated.updateBinaryStream(columnLabel, inputStream, length);
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream, int length) throws SQLException {
		delegated.updateBinaryStream(columnIndex, inputStream, length);
	}

	public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length) throws SQLException {
		delegated.updateCharacterStream(columnLabel, reader, length);
	}

	public void updateCharacterStream(int columnIndex, java.io.Reader reader, int length) throws SQLException {
		delegated.updateCharacterStream(columnIndex, reader, length);
	}

	/**
	 * scaleOrLength is the count of digits after the decimal point for BigDecimal values and the
	 * length for streams or readers; other types ignore it.
	 */
	public void updateObject(int columnIndex, java.lang.Object value, int scaleOrLength) throws SQLException {
		delegated.updateObject(columnIndex, value, scaleOrLength);
	}

	public void updateObject(int columnIndex, java.lang.Object value) throws SQLException {
		delegated.updateObject(columnIndex, value);
	}

	public void updateObject(String columnLabel, java.lang.Object value) throws SQLException {
		delegated.updateObject(columnLabel, value);
	}

	public void updateObject(String columnLabel, java.lang.Object value, int scaleOrLength) throws SQLException {
		delegated.updateObject(columnLabel, value, scaleOrLength);
	}

	/**
	 * Valid only while the cursor is on the insert row. The order is moveToInsertRow, then
	 * updateXxx for the columns, then insertRow, then moveToCurrentRow to return to the row held
	 * before the move.
	 */
	public void insertRow() throws SQLException {
		delegated.insertRow();
	}

	/**
	 * Writes the pending updateXxx changes of the current row; calling cancelRowUpdates before
	 * this drops them instead.
	 */
	public void updateRow() throws SQLException {
		delegated.updateRow();
	}

	public void deleteRow() throws SQLException {
		delegated.deleteRow();
	}

	public void refreshRow() throws SQLException {
		delegated.refreshRow();
	}

	public void cancelRowUpdates() throws SQLException {
		delegated.cancelRowUpdates();
	}

	public void moveToInsertRow() throws SQLException {
		delegated.moveToInsertRow();
	}

	public void moveToCurrentRow() throws SQLException {
		delegated.moveToCurrentRow();
	}

	/**
	 * The one method that is not forwarded. It returns the JeusStatement given to the constructor
	 * rather than the driver's own statement, so callers stay on the wrapper layer.
	 */
	public Statement getStatement() throws SQLException {
		return statement;
	}

	/**
	 * Blob, Clob, Ref and Array values are returned as the driver's own objects, not wrapped.
	 */
	public Blob getBlob(String columnLabel) throws SQLException {
		return delegated.getBlob(columnLabel);
	}

	public Blob getBlob(int columnIndex) throws SQLException {
		return delegated.getBlob(columnIndex);
	}

	public Clob getClob(int columnIndex) throws SQLException {
		return delegated.getClob(columnIndex);
	}

	public Clob getClob(String columnLabel) throws SQLException {
		return delegated.getClob(columnLabel);
	}

	public Array getArray(int columnIndex) throws SQLException {
		return delegated.getArray(columnIndex);
	}

	public Array getArray(String columnLabel) throws SQLException {
		return delegated.getArray(columnLabel);
	}

	public void updateRef(int columnIndex, Ref value) throws SQLException {
		delegated.updateRef(columnIndex, value);
	}

	public void updateRef(String columnLabel, Ref value) throws SQLException {
		delegated.updateRef(columnLabel, value);
	}

	public void updateBlob(String columnLabel, Blob value) throws SQLException {
		delegated.updateBlob(columnLabel, value);
	}

	public void updateBlob(int columnIndex, Blob value) throws SQLException {
		delegated.updateBlob(columnIndex, value);
	}

	public void updateClob(String columnLabel, Clob value) throws SQLException {
		delegated.updateClob(columnLabel, value);
	}

	public void updateClob(int columnIndex, Clob value) throws SQLException {
		delegated.updateClob(columnIndex, value);
	}

	public void updateArray(String columnLabel, Array value) throws SQLException {
		delegated.updateArray(columnLabel, value);
	}

	public void updateArray(int columnIndex, Array value) throws SQLException {
		delegated.updateArray(columnIndex, value);
	}
}
