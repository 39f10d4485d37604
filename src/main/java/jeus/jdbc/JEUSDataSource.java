package jeus.jdbc;

import java.sql.SQLException;

import javax.sql.DataSource;
import javax.sql.XAConnection;

/**
 * Common interface of all JEUS DataSource implementations. This interface shows the 
 * extra methods of JEUS DataSource implementations besides {javax.sql.DataSource}.
 * 
 * @see javax.sql.DataSource
 */
public interface JEUSDataSource extends DataSource
{
    /**
    * Gets the type of this DataSource.
    * 
    * @return the type of this DataSource
    */
    int getType();
    
    /**
     * Returns the receiver's vendor name.
     * 
     * @return the receiver's vendor name.
     */
    String getDriverVendorName();
    
    /**
     * Gets an XAConnection.
     * 
     * @return an XAConnection
     * @throws SQLException
     */
    XAConnection getRawXAConnection() throws SQLException;
    
    /**
     * Closes the given XAConnection.
     * 
     * @param c the given XAConnection 
     * @param force whether to close it forcibly
     * @throws SQLException
     */
    void closeRawXAConnection(XAConnection c, boolean force) throws SQLException;
    
    /**
     * Gets the underlying DBMS DataSource.
     * 
     * @return the underlying DBMS DataSource
     */
    DataSource getDelegateDataSource();
    
    /**
     * Returns true if null transactions are handled.
     * 
     * @return true if null transactions are handled.
     */
    boolean isHandleNullTransaction();

    /**
     * Returns the id of the configured data source.
     *
     * @return the data source id
     */
    String getDataSourceId();


}
