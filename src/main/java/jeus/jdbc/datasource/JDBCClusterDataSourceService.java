package jeus.jdbc.datasource;

import jeus.management.j2ee.J2EEManagedObject;
import jeus.server.service.JDBCClusterDataSourceServiceMBean;

/**
 * The JDBCClusterDataSourceService MBean of one cluster data source bound by the server: it hands
 * its configuration to the client-side pool initializer (ClientSideClusteredConnectionPoolInitializer).
 */
public class JDBCClusterDataSourceService extends J2EEManagedObject implements JDBCClusterDataSourceServiceMBean {
    private final ClusterDSBindInfo bindInfo;

    public JDBCClusterDataSourceService(ClusterDSBindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getId() {
        return bindInfo.getDataSourceId();
    }

    /**
     * The configuration object itself, which the client-side initializer builds its pool from.
     */
    public ClusterDSBindInfo getDescriptor() {
        return bindInfo;
    }

    public String getJ2EEType() {
        return J2EE_TYPE;
    }

    public String getJeusType() {
        return JEUS_TYPE;
    }

    /**
     * This MBean offers no statistics.
     */
    public boolean isstatisticsProvider() {
        return false;
    }
}
