/*
 * Management interface for a connection group. It reports the group's size, available count, name,
 * type and active state, checks its connections and returns pool information, and it inherits
 * statistics from StatisticsProvider; the constants give its type names and parent key names.
 */
package jeus.management.j2ee.servlet;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;

import tmax.webt.io.WebtConnectionPoolInfo;

public interface WebtConnectionGroupMoMBean extends J2EEManagedObjectMBean, StatisticsProvider {
    public static final String J2EE_TYPE = "JeusService";
    public static final String JEUS_TYPE = "WebtConnectionGroup";
    
    public static final String[] parentKeyMap = new String[] {"J2EEServer", "JeusManager"}; 
    
    public int size();

    public int available();
    
    public String getName();
      
    public String getType();
    
    public boolean isActive();
    
    public void checkConnections(boolean force);
    
    public WebtConnectionPoolInfo getConnectionPoolInfo();
}
