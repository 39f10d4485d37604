package jeus.jdbc.datasource;

import jeus.management.j2ee.J2EEManagedObject;
import jeus.server.service.JDBCDataSourceServiceMBean;

/**
 * The JDBCDataSourceService MBean of one data source bound by the server: it hands its
 * configuration to the client-side pool initializer (ClientSideConnectionPoolInitializer).
 */
public class JDBCDataSourceService extends J2EEManagedObject implements JDBCDataSourceServiceMBean {
    private final DBDSBindInfo bindInfo;

    public JDBCDataSourceService(DBDSBindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getId() {
        return bindInfo.getDataSourceId();
    }

    /**
     * The configuration object itself, which the client-side initializer builds its pool from.
     */
    public DBDSBindInfo getDescriptor() {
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
