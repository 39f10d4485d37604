/*
 * Picks a hook by database type: Oracle gets its own hook, and every other type gets the default
 * fetch-size hook.
 */
package jeus.jdbc.vendorhook;

import jeus.jdbc.common.DBMSType;
import jeus.jdbc.driver.oracle.OracleHook;

public class VendorHookFactory
{
	public static VendorSpecificHook createHook(DBMSType dbmsType)
	{
		VendorSpecificHook vendorHook;
		if(dbmsType.equals(DBMSType.ORACLE))
		{
			vendorHook = new OracleHook();
		}
		else
		{
			vendorHook = new DefaultVendorHook();
		}

		return vendorHook;
	}
}
