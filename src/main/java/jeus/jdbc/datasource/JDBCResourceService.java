package jeus.jdbc.datasource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jeus.descriptor.bind.DBDSBindInfoJB;
import jeus.jdbc.connectionpool.ConnectionPoolManager;
import jeus.jdbc.connectionpool.ServerSideConnectionPoolInitializer;
import jeus.management.JMXManager;
import jeus.management.JMXManagerException;
import jeus.management.j2ee.J2EEManagedObject;
import jeus.server.service.JDBCClusterDataSourceServiceMBean;
import jeus.server.service.JDBCDataSourceServiceMBean;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JDBC;
import jeus.xml.binding.jeusDD.DatabaseType;

/**
 * The server's JDBC resources: every configured data source is checked and bound into naming by
 * DBDSBinder; its pool is made on the first lookup (CPObjectFactory -> ConnectionPoolManager ->
 * ServerSideConnectionPoolInitializer -> ConnectionPoolImpl.initialize) from the configuration
 * kept here.
 */
public class JDBCResourceService {
    private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");
    /**
     * Static and concurrent, because lookups on other threads read them through the pool
     * initializer. They are keyed by data source id, so binding the same id again replaces the
     * entry.
     */
    private static final Map<String, DBDSBindInfo> dataSources = new ConcurrentHashMap<>();
    private static final Map<String, ClusterDSBindInfo> clusterDataSources = new ConcurrentHashMap<>();

    /**
     * A data source that cannot be read, checked or bound is logged and left out; the others are
     * still bound. The cluster data sources are bound after their members.
     */
    public static void start(List<DatabaseType> databases, List<ClusterDSBindInfo> clusters) {
        // Installed before any bind, so a lookup right after binding already finds the
        // initializer.
        ConnectionPoolManager.setPoolInitializer(new ServerSideConnectionPoolInitializer(dataSources));
        for (DatabaseType database : databases) {
            try {
                bind(DBDSBindInfoJB.getDBDSBindInfoDescriptor(database));
            } catch (DBDataSourceException e) {
                logger.log(JeusMessage_JDBC._41_LEVEL, JeusMessage_JDBC._41, database.getDataSourceId(), e);
            }
        }
        for (ClusterDSBindInfo cluster : clusters) {
            try {
                // Clusters are bound only after every database, so their members are already
                // bound.
                DBDSBinder.bind(cluster, true, false);
                // Kept and registered only when binding succeeded.
                clusterDataSources.put(cluster.getDataSourceId(), cluster);
                register(new JDBCClusterDataSourceService(cluster), JDBCClusterDataSourceServiceMBean.class,
                        cluster.getDataSourceId(), JDBCClusterDataSourceServiceMBean.parentKeyMap);
            } catch (DBDataSourceException e) {
                logger.log(JeusMessage_JDBC._41_LEVEL, JeusMessage_JDBC._41, cluster.getDataSourceId(), e);
            }
        }
    }

    public static void bind(DBDSBindInfo bindInfo) throws DBDataSourceException {
        // validate runs before bind, so a source that fails it is neither bound nor kept.
        bindInfo.validate();
        DBDSBinder.bind(bindInfo, true, false);
        dataSources.put(bindInfo.getDataSourceId(), bindInfo);
        // the MBean the client-side pool initializer asks for the configuration
        register(new JDBCDataSourceService(bindInfo), JDBCDataSourceServiceMBean.class, bindInfo.getDataSourceId(),
                JDBCDataSourceServiceMBean.parentKeyMap);
    }

    /** Registers service, the MBean type of the data source id, under its own J2EE and JEUS types. */
    private static <T> void register(J2EEManagedObject service, Class<T> type, String id, String[] parentKeyMap)
            throws DBDataSourceException {
        JMXManager jmx = JMXManager.getInstance();
        // Without a JMX manager no MBean is registered, but the data source is still bound and
        // usable on the server.
        if (jmx != null) {
            Map<String, String> keys = new HashMap<>();
            keys.put("j2eeType", service.getJ2EEType());
            keys.put("jeusType", service.getJeusType());
            keys.put("name", id);
            try {
                service.setObjectName(jmx.registerMBean(type.cast(service), type, keys, parentKeyMap));
            } catch (JMXManagerException e) {
                throw new DBDataSourceException(e.getMessage(), e);
            }
        }
    }

    public static DBDSBindInfo getDataSourceInformation(String dataSourceId) {
        return dataSources.get(dataSourceId);
    }

    public static void stop() {
        // Pools are destroyed before their names are unbound, and clusters before their members,
        // the reverse of start.
        ConnectionPoolManager.destroy();
        for (ClusterDSBindInfo cluster : clusterDataSources.values()) {
            DBDSBinder.unbind(cluster.getJndiExportName());
        }
        clusterDataSources.clear();
        for (DBDSBindInfo bindInfo : dataSources.values()) {
            DBDSBinder.unbind(bindInfo.getJndiExportName());
        }
        dataSources.clear();
    }
}
