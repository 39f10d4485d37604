/*
 * Contract for per-database hooks: configured once with a data source and pool settings, then run
 * on connections before they are returned.
 */
package jeus.jdbc.vendorhook;

import java.sql.SQLException;

import jeus.jdbc.common.JeusConnectionImpl;
import jeus.jdbc.info.ConnectionPoolInfo;

public interface VendorSpecificHook
{
	public void initializeHook(Object object, ConnectionPoolInfo dataSourceInfo);
	public void beforeReturnConnection(JeusConnectionImpl jeusConn) throws SQLException;
}
