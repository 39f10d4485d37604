/*
 * Before a pooled connection is handed back to the caller, this hook copies the pool's configured
 * statement fetch size onto the underlying Oracle connection as its default row prefetch.
 */
package jeus.jdbc.driver.oracle;

import java.sql.Connection;
import java.sql.SQLException;

import jeus.jdbc.common.JeusConnectionImpl;
import jeus.jdbc.vendorhook.DefaultVendorHook;
import jeus.jdbc.vendorhook.VendorSpecificHook;

import oracle.jdbc.driver.OracleConnection;

/*
 * This class provides vendor specific features such as
 * set fetch size.
 *
 */
public class OracleHook extends DefaultVendorHook implements VendorSpecificHook {
    
    @Override
    public void beforeReturnConnection(JeusConnectionImpl con) throws SQLException {
        // A fetch size of zero or less leaves the driver's own prefetch setting untouched.
        if (info.getStmtFetchSize() > 0) {
            Connection handle = con.getActualHandle();
            // Handles from other drivers are skipped rather than cast.
            if (handle instanceof OracleConnection) {
                ((OracleConnection) handle).setDefaultRowPrefetch(info.getStmtFetchSize());
            }
        }
    }
}
