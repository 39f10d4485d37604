/*
 * Management interface for a JDBC driver, adding only a type name and parent keys.
 */
package jeus.management.j2ee;

public interface JDBCDriverMBean extends J2EEManagedObjectMBean 
{
	public static final String J2EE_TYPE = "JDBCDriver";
	public static final String[] parentKeyMap = {"JeusManager", "J2EEServer", "JDBCResource", "JDBCDataSource"};
}
