/*
 * Wraps a driver CallableStatement so that every call first runs the inherited checkStatus(true)
 * and then forwards the same arguments to the wrapped statement, returning its result unchanged.
 * The constructor hands the statement to JeusPreparedStatement and also keeps it typed as
 * CallableStatement for the OUT-parameter and named-parameter calls that only that interface has.
 * Indexed setters and execution methods are not declared here and come from the superclass. Values
 * the driver returns, including Blob, Clob, Array and Ref objects, are passed back as they are
 * rather than wrapped.
 */
package jeus.jdbc.common;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class CallableStatementWrapper extends JeusPreparedStatement implements CallableStatement {
    /**
     * The same object the superclass receives in the constructor, kept under the CallableStatement
     * type so that no forwarding method needs a cast.
     */
    private CallableStatement actualStmt;

    public CallableStatementWrapper(JeusConnection jeusConn, CallableStatement actualStmt) {
        // jeusConn goes only to the superclass; this class never reads it.
        super(jeusConn, actualStmt);
        this.actualStmt = actualStmt;
    }

    public boolean wasNull() throws SQLException {
        // checkStatus runs before the driver is touched, so if it throws, the wrapped statement
        // never sees the call.
        checkStatus(true);
        // Under JDBC, this reports whether the last OUT parameter read was SQL NULL. Each getter
        // here reads straight from actualStmt, so the answer reflects the most recent getter
        // called through this wrapper.
        return actualStmt.wasNull();
    }


    /**
     * Parameter indexes are 1-based, as JDBC defines them. An OUT parameter must be registered
     * with registerOutParameter before the statement runs and before its value is read.
     */
    public String getString(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getString(parameterIndex);
    }


    /**
     * Primitive getters return false or 0 when the value is SQL NULL, so wasNull is the only way
     * to tell a real zero from a NULL.
     */
    public boolean getBoolean(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getBoolean(parameterIndex);
    }

    public byte getByte(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getByte(parameterIndex) ;
    }

    public short getShort(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getShort(parameterIndex) ;
    }

    public int getInt(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getInt(parameterIndex) ;
    }

    public long getLong(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getLong(parameterIndex) ;
    }

    public float getFloat(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getFloat(parameterIndex) ;
    }

    public double getDouble(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getDouble(parameterIndex) ;
    }


    public byte[] getBytes(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getBytes(parameterIndex) ;
    }

    /**
     * Registration must come before execution. sqlType is a java.sql.Types constant that the
     * driver uses to read the value back.
     */
    public void registerOutParameter(int parameterIndex, int sqlType)
        throws SQLException {
        checkStatus(true);
        actualStmt.registerOutParameter(parameterIndex, sqlType);
    }

    /**
     * For DECIMAL and NUMERIC OUT parameters, scale sets how many digits follow the decimal point.
     */
    public void registerOutParameter(
        int parameterIndex,
        int sqlType,
        int scale)
        throws SQLException {
        checkStatus(true);
        actualStmt.registerOutParameter(parameterIndex, sqlType, scale);
    }

    /**
     * Returns the driver's Java object for the value, mapped from the type given at registration.
     */
    public Object getObject(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getObject(parameterIndex);
    }

    @Override
    public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws SQLException {
        checkStatus(true);
        actualStmt.registerOutParameter(paramIndex, sqlType, typeName);
    }

    /**
     * Named-parameter getters read a value by the parameter's name in the procedure instead of by
     * its position. Whether names are supported depends on the driver.
     */
    public byte getByte(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getByte(parameterName);
    }

    public double getDouble(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getDouble(parameterName);
    }

    public float getFloat(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getFloat(parameterName);
    }

    public int getInt(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getInt(parameterName);
    }

    public long getLong(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getLong(parameterName);
    }

    public short getShort(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getShort(parameterName);
    }

    public boolean getBoolean(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getBoolean(parameterName);
    }

    public byte[] getBytes(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getBytes(parameterName);
    }

    /**
     * The named setters are declared here because PreparedStatement offers only indexed ones; each
     * forwards the name and value as given.
     */
    public void setByte(String parameterName, byte x) throws SQLException {
        checkStatus(true);
        actualStmt.setByte(parameterName, x);
    }

    public void setDouble(String parameterName, double x) throws SQLException {
        checkStatus(true);
        actualStmt.setDouble(parameterName, x);
    }

    public void setFloat(String parameterName, float x) throws SQLException {
        checkStatus(true);
        actualStmt.setFloat(parameterName, x);
    }

    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        checkStatus(true);
        actualStmt.registerOutParameter(parameterName, sqlType);
    }

    public void setInt(String parameterName, int x) throws SQLException {
        checkStatus(true);
        actualStmt.setInt(parameterName, x);
    }

    /**
     * setNull needs sqlType even though no value is sent, so the driver knows which type of NULL
     * to bind.
     */
    public void setNull(String parameterName, int sqlType) throws SQLException {
        checkStatus(true);
        actualStmt.setNull(parameterName, sqlType);
    }

    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        checkStatus(true);
        actualStmt.registerOutParameter(parameterName, sqlType, scale);
    }

    public void setLong(String parameterName, long x) throws SQLException {
        checkStatus(true);
        actualStmt.setLong(parameterName, x);
    }

    public void setShort(String parameterName, short x) throws SQLException {
        checkStatus(true);
        actualStmt.setShort(parameterName, x);
    }

    public void setBoolean(String parameterName, boolean x) throws SQLException {
        checkStatus(true);
        actualStmt.setBoolean(parameterName, x);
    }

    public void setBytes(String parameterName, byte[] x) throws SQLException {
        checkStatus(true);
        actualStmt.setBytes(parameterName, x);
    }

    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getBigDecimal(parameterIndex);
    }

    /**
     * Passes scale through to the driver, which applies it to the returned BigDecimal.
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale)
        throws SQLException {
        checkStatus(true);
        return actualStmt.getBigDecimal(parameterIndex, scale);
    }
    public URL getURL(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getURL(parameterIndex);
    }

    /**
     * Array, Blob, Clob and Ref results are the driver's own objects, not wrapped, so later calls
     * on them bypass this wrapper and its checkStatus.
     */
    public Array getArray(int i) throws SQLException {
        checkStatus(true);
        return actualStmt.getArray(i);
    }

    public Blob getBlob(int i) throws SQLException {
        checkStatus(true);
        return actualStmt.getBlob(i);
    }

    public Clob getClob(int i) throws SQLException {
        checkStatus(true);
        return actualStmt.getClob(i);
    }

    public Date getDate(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getDate(parameterIndex);
    }

    public Ref getRef(int i) throws SQLException {
        checkStatus(true);
        return actualStmt.getRef(i);
    }


    public Time getTime(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getTime(parameterIndex);
    }

    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        checkStatus(true);
        return actualStmt.getTimestamp(parameterIndex);
    }
    /**
     * length is the number of bytes the driver reads from the stream for this parameter; the
     * driver reads the stream, not this wrapper.
     */
    public void setAsciiStream(
            String parameterName,
            InputStream x,
            int length)
            throws SQLException {
        checkStatus(true);
        actualStmt.setAsciiStream(parameterName, x, length);
    }

    public void setBinaryStream(
            String parameterName,
            InputStream x,
            int length)
            throws SQLException {
        checkStatus(true);
        actualStmt.setBinaryStream(parameterName, x, length);
    }

    /**
     * Here length counts characters read from the reader, not bytes.
     */
    public void setCharacterStream(
            String parameterName,
            Reader reader,
            int length)
            throws SQLException {
        checkStatus(true);
        actualStmt.setCharacterStream(parameterName, reader, length);
    }

    public Object getObject(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getObject(parameterName);
    }

    public void setObject(String parameterName, Object x) throws SQLException {
        checkStatus(true);
        actualStmt.setObject(parameterName, x);
    }

    /**
     * targetSqlType is a java.sql.Types constant telling the driver which SQL type to convert x to
     * before sending it.
     */
    public void setObject(
            String parameterName,
            Object x,
            int targetSqlType)
            throws SQLException {
        checkStatus(true);
        actualStmt.setObject(parameterName, x, targetSqlType);
    }

    /**
     * scale applies when the target type is DECIMAL or NUMERIC, where it is the number of digits
     * after the decimal point.
     */
    public void setObject(
            String parameterName,
            Object x,
            int targetSqlType,
            int scale)
            throws SQLException {
        checkStatus(true);
        actualStmt.setObject(parameterName, x, targetSqlType, scale);
    }

    /**
     * map gives Java classes for SQL user-defined types. The driver uses it instead of the
     * connection's type map when building the returned object.
     */
    public Object getObject(int i, Map map) throws SQLException {
        checkStatus(true);
        return actualStmt.getObject(i, map);
    }


    /**
     * Returns null, not an empty string, when the value is SQL NULL, as JDBC defines for object
     * getters.
     */
    public String getString(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getString(parameterName);
    }

    public void registerOutParameter(
            String parameterName,
            int sqlType,
            String typeName)
            throws SQLException {
        checkStatus(true);
        actualStmt.registerOutParameter(parameterName, sqlType, typeName);
    }


    /**
     * typeName is the fully-qualified SQL type name for user-defined and REF parameters; drivers
     * may ignore it for other types.
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        checkStatus(true);
        actualStmt.setNull(parameterName, sqlType, typeName);
    }

    public void setString(String parameterName, String x) throws SQLException {
        checkStatus(true);
        actualStmt.setString(parameterName, x);
    }

    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getBigDecimal(parameterName);
    }

    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        checkStatus(true);
        actualStmt.setBigDecimal(parameterName, x);
    }

    public URL getURL(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getURL(parameterName);
    }


    public void setURL(String parameterName, URL val) throws SQLException {
        checkStatus(true);
        actualStmt.setURL(parameterName, val);
    }

    public Array getArray(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getArray(parameterName);
    }

    public Blob getBlob(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getBlob(parameterName);
    }


    public Clob getClob(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getClob(parameterName);
    }


    /**
     * Date here is java.sql.Date because of the import, not java.util.Date.
     */
    public Date getDate(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getDate(parameterName);
    }


    public void setDate(String parameterName, Date x) throws SQLException {
        checkStatus(true);
        actualStmt.setDate(parameterName, x);
    }


    /**
     * cal supplies the time zone and locale the driver uses to build the value when the database
     * stores no zone of its own. The same holds for the Time and Timestamp forms that take a
     * Calendar.
     */
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        checkStatus(true);
        return actualStmt.getDate(parameterIndex, cal);
    }


    public Ref getRef(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getRef(parameterName);
    }



    public Time getTime(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getTime(parameterName);
    }


    public void setTime(String parameterName, Time x) throws SQLException {
        checkStatus(true);
        actualStmt.setTime(parameterName, x);
    }


    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        checkStatus(true);
        return actualStmt.getTime(parameterIndex, cal);
    }


    public Timestamp getTimestamp(String parameterName) throws SQLException {
        checkStatus(true);
        return actualStmt.getTimestamp(parameterName);
    }


    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        checkStatus(true);
        actualStmt.setTimestamp(parameterName, x);
    }


    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        checkStatus(true);
        return actualStmt.getTimestamp(parameterIndex, cal);
    }

    /**
     * The named form of getObject(int, Map); the map is passed to the driver as it is.
     */
    public Object getObject(String parameterName, Map map) throws SQLException {
        checkStatus(true);
        return actualStmt.getObject(parameterName, map);
    }

    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        checkStatus(true);
        return actualStmt.getDate(parameterName, cal);
    }


    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        checkStatus(true);
        return actualStmt.getTime(parameterName, cal);
    }


    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        checkStatus(true);
        return actualStmt.getTimestamp(parameterName, cal);
    }


    /**
     * When setting a value, the driver uses cal to convert it to the database's time before
     * sending it.
     */
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        checkStatus(true);
        actualStmt.setDate(parameterName, x, cal);
    }


    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        checkStatus(true);
        actualStmt.setTime(parameterName, x, cal);
    }


    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        checkStatus(true);
        actualStmt.setTimestamp(parameterName, x, cal);
    }

}
