/*
 * Keeps the pool settings given at initialization, which must come first, then applies a positive
 * statement fetch size as each connection's default row prefetch before it is returned.
 */
package jeus.jdbc.vendorhook;

import java.sql.SQLException;

import jeus.jdbc.common.JeusConnectionImpl;
import jeus.jdbc.info.ConnectionPoolInfo;

public class DefaultVendorHook implements VendorSpecificHook
{
	protected ConnectionPoolInfo info;
	
	public void initializeHook(Object dataSource, ConnectionPoolInfo info)
	{
		this.info = info;
	}
	
	public void beforeReturnConnection(JeusConnectionImpl con) throws SQLException
	{
		if( info.getStmtFetchSize() > 0 ) 
		{
			con.setDefaultRowPrefetch(info.getStmtFetchSize());
		}
	}
}
