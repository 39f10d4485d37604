/*
 * Abstract base for load balancers that return a connection from one of several clustered data
 * sources named by JNDI. Subclasses implement getConnection and read the shared name list.
 */
package jeus.jdbc.helper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jeus.util.logging.JeusLogger;

public abstract class ClusterDataSourceLoadBalancer {
    protected static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jdbc");
    protected final List<String> dataSourceList;

    protected ClusterDataSourceLoadBalancer(List<String> dataSourceList) {
        // The list is kept as given, so changes the caller makes to it afterwards are seen here
        // too.
        this.dataSourceList = dataSourceList;
    }

    public abstract Connection getConnection(String dataSourceJndiName, String user, boolean checkTx) throws SQLException;
}
