package jeus.management.j2ee;

import javax.management.ObjectName;

import jeus.management.j2ee.tmonitor.ITroubleMonitor;

/**
 * Management interface for all J2EE resources.
 */
public interface J2EEManagedObjectMBean extends ITroubleMonitor
{
	/**
	 * Domain name shared by the managed objects.
	 */
	public static final String SYSTEM_DOMAIN = "JEUS";
	/**
	 * Used when the attribute shall be ommited from ObjectName.
	 * It does not need to appear representative.
	 * 
	 * Original spec name is objectName
	 */
	String getobjectName(); //String

	/**
	 * Indentifies all MBeans which maintain their own state.
	 */
	boolean isstateManageable(); //boolean

	/**
	 * Identifies the MBean as a source of statistical information.
	 */
	boolean isstatisticsProvider(); //boolean

	/**
	 * Identifies the MBean as a source of events other than the standard
	 * system log events.
	 */
	boolean iseventProvider(); //boolean

	/**
	 * Removes the reference to the named child from the childList
	 * attribute.
	 */
	void removeChild(ObjectName name); //operation

	/**
	 * Maintains a reference to the named child as part of the
	 * childList attribute. 
	 */
	void addChild(ObjectName name); //operation

	/**
	 * ObjectName form of getobjectName, followed by the ObjectName of the parent object.
	 */
	ObjectName getObjectName();
	ObjectName getParentObjectName();
	  
	/**
	 * generate permission name for j2ee managed objectName for the service
	 * permission access control.
	*/
	String getPermissionName();
	  
	/**
	 * The J2EE type key can differ from the product-specific type; JEUSManagerMBean defines both.
	 */
	String getJ2EEType();
	  
	String getJeusType();
	  
	/**
	 * Asks the object to refresh its monitored values.
	 */
	public void refreshMonitoring();

}
