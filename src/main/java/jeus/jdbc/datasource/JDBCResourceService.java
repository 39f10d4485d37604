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
    private static final Map<String, DBDSBindInfo> dataSources = new ConcurrentHashMap<>();

    /**
     * A data source that cannot be read, checked or bound is logged and left out; the others are
     * still bound.
     */
    public static void start(List<DatabaseType> databases) {
        ConnectionPoolManager.setPoolInitializer(new ServerSideConnectionPoolInitializer(dataSources));
        for (DatabaseType database : databases) {
            try {
                bind(DBDSBindInfoJB.getDBDSBindInfoDescriptor(database));
            } catch (DBDataSourceException e) {
                logger.log(JeusMessage_JDBC._41_LEVEL, JeusMessage_JDBC._41, database.getDataSourceId(), e);
            }
        }
    }

    public static void bind(DBDSBindInfo bindInfo) throws DBDataSourceException {
        bindInfo.validate();
        dataSources.put(bindInfo.getDataSourceId(), bindInfo);
        DBDSBinder.bind(bindInfo, true, false);

        // the MBean the client-side pool initializer asks for the configuration
        JMXManager jmx = JMXManager.getInstance();
        if (jmx != null) {
            Map<String, String> keys = new HashMap<>();
            keys.put("j2eeType", JDBCDataSourceServiceMBean.J2EE_TYPE);
            keys.put("jeusType", JDBCDataSourceServiceMBean.JEUS_TYPE);
            keys.put("name", bindInfo.getDataSourceId());
            JDBCDataSourceService service = new JDBCDataSourceService(bindInfo);
            try {
                service.setObjectName(jmx.registerMBean(service, JDBCDataSourceServiceMBean.class, keys,
                        JDBCDataSourceServiceMBean.parentKeyMap));
            } catch (JMXManagerException e) {
                throw new DBDataSourceException(e.getMessage(), e);
            }
        }
    }

    public static DBDSBindInfo getDataSourceInformation(String dataSourceId) {
        return dataSources.get(dataSourceId);
    }

    public static void stop() {
        ConnectionPoolManager.destroy();
        for (DBDSBindInfo bindInfo : dataSources.values()) {
            DBDSBinder.unbind(bindInfo.getJndiExportName());
        }
        dataSources.clear();
    }
}
