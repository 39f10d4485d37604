/*
 * Wraps a physical JDBC connection as a logical handle paired with a BlackboxPooledConnection, and
 * passes most Connection calls straight to the wrapped object. Each delegating method first checks
 * the handle's closed flag. Once close has run, calls throw a localized SQLException unless
 * JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE is set, in which case they still reach the physical
 * connection. close does not close the physical connection: it marks the handle closed once and
 * reports to the pooled connection through innerClosed. Optional JDBC features such as LOB
 * factories, client info, schema, abort and network timeout are refused with exceptions instead of
 * being delegated.
 */
package jeus.jdbc.driver.blackbox;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import jeus.util.ErrorMsgManager;
import jeus.util.message.JeusMessage_JDBC;
import jeus.util.message.JeusMessage_JDBC_SUPPORT;
import jeus.util.properties.JeusJDBCProperties;

public final class BlackboxConnection implements java.sql.Connection {
    /**
     * Physical connection that every delegating method forwards to; it stays open after this
     * handle is closed.
     */
    private Connection con;
    /**
     * Owner that is told through innerClosed when this handle closes and through
     * innerErrorOccurred when closePhysicalConnection runs.
     */
    private BlackboxPooledConnection pcon;
    /**
     * Starts false and is only ever set to true, by close; nothing in this class reopens a handle.
     */
    private boolean closed;


    /**
     * Neither argument is checked for null: a null conn fails with NullPointerException on the
     * first delegated call, and a null pcon fails on close.
     */
    public BlackboxConnection(Connection conn, BlackboxPooledConnection pcon) {
        closed = false;
        con = conn;
        this.pcon = pcon;
    }

    /**
     * Statements come straight from the physical connection and are not wrapped, so later calls on
     * them do not pass through this handle's closed check.
     */
    public java.sql.Statement createStatement() throws SQLException{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)	{
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        }
        else	{
            return con.createStatement();
        }
    }

    public java.sql.PreparedStatement	prepareStatement(String sql) throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareStatement(sql);
    }

    public java.sql.CallableStatement prepareCall(String sql) throws SQLException	{

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareCall(sql);
    }

    public String nativeSQL(String sql) throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.nativeSQL(sql);
    }

    /**
     * Auto-commit is changed on the physical connection itself, so the setting remains after this
     * handle is closed unless the pool resets it.
     */
    public void setAutoCommit(boolean flag) throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE) {
            System.out.println("***** JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE : " +JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE);
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        }
        else
            con.setAutoCommit(flag);
    }

    public boolean getAutoCommit() throws SQLException	{

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getAutoCommit();
    }

    /**
     * With ENABLE_USE_AFTER_CLOSE set, commit and rollback still run on the physical connection
     * even after this handle reports itself closed.
     */
    public void commit() throws SQLException {

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.commit();
    }

    public void rollback()throws SQLException	{


        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.rollback();
    }

    /**
     * Synchronized and idempotent: only the first call flips the flag and notifies the pool. A
     * second call, from any thread, does nothing, so innerClosed runs at most once per handle.
     */
    public synchronized void close() throws SQLException	{
        if(!closed)	{
            closed = true;
            pcon.innerClosed();
        }
    }

    /**
     * Reports only this handle's flag and does not ask the physical connection. It can return
     * false while the physical connection is gone, and true while it is still open.
     */
    public boolean isClosed() throws SQLException	{
        return closed;
    }

    public java.sql.DatabaseMetaData getMetaData() throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getMetaData();
    }

    public void setReadOnly(boolean flag) throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.setReadOnly(flag);
    }


    public boolean isReadOnly() throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.isReadOnly();
    }

    public void setCatalog(String catalog) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.setCatalog(catalog);
    }

    public String getCatalog() throws SQLException	{

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getCatalog();
    }

    public void setTransactionIsolation(int level) throws SQLException	{

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.setTransactionIsolation(level);
    }

    public int getTransactionIsolation() throws SQLException	{

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getTransactionIsolation();
    }

    public java.sql.SQLWarning getWarnings() throws SQLException	{

        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getWarnings();
    }

    public void clearWarnings() throws SQLException	{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.clearWarnings();
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.createStatement (resultSetType, resultSetConcurrency);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareStatement (sql, resultSetType, resultSetConcurrency);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareCall (sql, resultSetType, resultSetConcurrency);
    }

    /**
     * The type map is read from and written to the physical connection, so a map set here is seen
     * by later users of the same physical connection.
     */
    public Map getTypeMap() throws SQLException{


        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getTypeMap ();
    }

    public void setTypeMap(Map map) throws SQLException  {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.setTypeMap (map);
    }

    public void setHoldability(int holdability) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.setHoldability (holdability);
    }

    public int getHoldability() throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.getHoldability ();
    }

    /**
     * Savepoints are created by the physical connection and passed back unchanged. rollback and
     * releaseSavepoint hand them straight back to it.
     */
    public Savepoint setSavepoint() throws SQLException{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.setSavepoint();
    }

    public Savepoint setSavepoint(String name) throws SQLException{
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.setSavepoint(name);
    }

    public void rollback(Savepoint savepoint) throws SQLException{


        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.rollback(savepoint);
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            con.releaseSavepoint(savepoint);
    }

    /*
     * The Statement.RETURN_GENERATED_KEYS and Statement.NO_GENERATED_KEYS constants indicate
     * whether or not JDBC driver allow auto-generated keys to be returned.
     * @param autoGeneratedKeys Statement.NO_GENERATED_KEYS or Statement.RETURN_GENERATED_KEYS.
     */
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareStatement(sql, autoGeneratedKeys);
    }

    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareStatement(sql, columnIndexes);
    }

    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareStatement(sql, columnNames);
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        if(closed && !JeusJDBCProperties.ENABLE_USE_AFTER_CLOSE)
            throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC._213));
        else
            return con.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    /**
     * Throws instead of returning false, so generic code that probes for wrapped interfaces gets
     * an SQLException from this handle.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._039));
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._040));
    }

    /**
     * These five methods throw UnsupportedOperationException, which is unchecked. A caller that
     * only catches SQLException will not catch it.
     */
    public void setSchema(String s) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public String getSchema() throws SQLException {
        throw new UnsupportedOperationException();
    }

    public void abort(Executor executor) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public void setNetworkTimeout(Executor executor, int i) throws SQLException {
        throw new UnsupportedOperationException();
    }

    public int getNetworkTimeout() throws SQLException {
        throw new UnsupportedOperationException();
    }

    /**
     * Not part of java.sql.Connection. It reports an error to the pooled connection but leaves the
     * closed flag alone, so isClosed still returns false until close is called.
     */
    public void closePhysicalConnection() {
        pcon.innerErrorOccurred();
    }

    /**
     * All six LOB, array, struct and XML factories throw the same localized message instead of
     * delegating to the physical connection.
     */
    public Blob createBlob() throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._026));
    }

    public Clob createClob() throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._026));
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._026));
    }

    public NClob createNClob() throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._026));
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._026));
    }

    public SQLXML createSQLXML() throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._026));
    }

    public boolean isValid(int timeout) throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._038));
    }

    /**
     * Both setClientInfo overloads throw an SQLClientInfoException that carries no message and no
     * map of failed properties.
     */
    public void setClientInfo(String name, String value)
            throws SQLClientInfoException {
        throw new SQLClientInfoException();
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        throw new SQLClientInfoException();
    }

    public String getClientInfo(String name) throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._037));
    }

    public Properties getClientInfo() throws SQLException {
        throw new SQLException(ErrorMsgManager.getLocalizedString(JeusMessage_JDBC_SUPPORT._037));
    }
}
