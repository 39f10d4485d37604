package jeus.jdbc.datasource;

import java.util.Collections;
import java.util.List;

import javax.management.ObjectName;

import jeus.management.j2ee.tmonitor.Trouble;
import jeus.server.service.JDBCDataSourceServiceMBean;

/**
 * The JDBCDataSourceService MBean of one data source bound by the server: it hands its
 * configuration to the client-side pool initializer (ClientSideConnectionPoolInitializer).
 */
public class JDBCDataSourceService implements JDBCDataSourceServiceMBean {
    private final DBDSBindInfo bindInfo;
    private ObjectName objectName;

    public JDBCDataSourceService(DBDSBindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getId() {
        return bindInfo.getDataSourceId();
    }

    public DBDSBindInfo getDescriptor() {
        return bindInfo;
    }

    public void setObjectName(ObjectName objectName) {
        this.objectName = objectName;
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    public String getobjectName() {
        return objectName == null ? null : objectName.toString();
    }

    public ObjectName getParentObjectName() {
        return null;
    }

    public String getPermissionName() {
        return null;
    }

    public String getJ2EEType() {
        return J2EE_TYPE;
    }

    public String getJeusType() {
        return JEUS_TYPE;
    }

    public boolean isstateManageable() {
        return false;
    }

    public boolean isstatisticsProvider() {
        return false;
    }

    public boolean iseventProvider() {
        return false;
    }

    public void addChild(ObjectName name) {
    }

    public void removeChild(ObjectName name) {
    }

    public void refreshMonitoring() {
    }

    public List<Trouble> getTroubles() {
        return Collections.emptyList();
    }

    public List<Trouble> getOwnTroubles() {
        return Collections.emptyList();
    }
}
