/*
 * Registers a JDBCDataSourceService for the shipped descriptor on a freshly started JMX manager.
 * It then finds the service again by data source id, the way a client does, and reads the id and
 * the descriptor back through an MBean proxy. The finally block stops the manager so its server
 * does not stay started for other tests.
 */
package jeus.jdbc.datasource;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;

import jeus.management.JMXManager;
import jeus.management.JMXUtility;
import jeus.server.service.JDBCDataSourceServiceMBean;

import org.junit.jupiter.api.Test;

class JDBCDataSourceServiceTest {
    @Test
    void clientFindsTheDataSourceConfigurationThroughTheServiceMBean() throws Exception {
        DBDSBindInfo info = DBDSBindInfoTest.shipped();
        JMXManager manager = JMXManager.start("jdbc-test", null);
        try {
            Map<String, String> keys = new HashMap<>();
            // The name key carries the data source id, which is what the query below matches on.
            keys.put("j2eeType", JDBCDataSourceServiceMBean.J2EE_TYPE);
            keys.put("jeusType", JDBCDataSourceServiceMBean.JEUS_TYPE);
            keys.put("name", info.getDataSourceId());
            manager.registerMBean(new JDBCDataSourceService(info), JDBCDataSourceServiceMBean.class, keys,
                    JDBCDataSourceServiceMBean.parentKeyMap);

            // as ClientSideConnectionPoolInitializer asks for it
            ObjectName[] found = JMXUtility.queryJDBCDataSourceServices(manager.getMBeanServer(), info.getDataSourceId());
            // found[0] expects at least one match; the false asks for a proxy that does not
            // implement NotificationBroadcaster.
            JDBCDataSourceServiceMBean service = MBeanServerInvocationHandler.newProxyInstance(
                    manager.getMBeanServer(), found[0], JDBCDataSourceServiceMBean.class, false);
            assertEquals(info.getDataSourceId(), service.getId());
            // The descriptor is fetched through the MBean server, so a matching class name shows
            // it came back intact.
            assertEquals(info.getDataSourceClassName(), service.getDescriptor().getDataSourceClassName());
        } finally {
            JMXManager.stop();
        }
    }
}
