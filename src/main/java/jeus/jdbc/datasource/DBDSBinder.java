/*
 * Turns a DBDSBindInfo or ClusterDSBindInfo into an object and binds it in JNDI under its export
 * name. For a DBDSBindInfo, type codes of CPDS and higher become a ConnectionPoolImpl built from a
 * ConnectionPoolInfo, and other codes get an object from DataSourceGenerator. A cluster
 * configuration always becomes a ClusteredConnectionPool. isLocal chooses between two
 * InitialContext environments, and forcedBinding chooses rebind over bind. Failures other than
 * DBDataSourceException are wrapped with message _41 and the data source id.
 */
package jeus.jdbc.datasource;

import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import jeus.jdbc.connectionpool.ClusteredConnectionPool;
import jeus.jdbc.connectionpool.ConnectionPoolImpl;
import jeus.jdbc.info.ConnectionPoolInfo;
import jeus.util.JeusRootClassLoader;
import jeus.util.message.JeusMessageBundles;
import jeus.util.message.JeusMessage_JDBC;

public class DBDSBinder {

    /**
     * Bind the ConnectionPool/DataSource object, corresponding to
     * DBDSBindInfo given as the parameter, to the specified name.
     */
    public static void bind(DBDSBindInfo bindInfo, boolean forcedBinding, boolean isLocal) throws DBDataSourceException {
        try {
            Object sourceToBeBound;
            // Generate source to be bound to export name.
            if (bindInfo.getDataSourceType() >= DBDSBindInfo.CPDS) { // ConnectionPool
                sourceToBeBound = new ConnectionPoolImpl(new ConnectionPoolInfo(bindInfo));
            } else sourceToBeBound = DataSourceGenerator.getDataSource(bindInfo);

            // Create InitialContext and bind attribute will be changed by bindoption.
            InitialContext ctx;
            // The two environments differ only in their first key: local bindings on, or
            // replicated bindings off. Both set forced bindings.
            if (isLocal) {
                ctx = makeInitialContext4LocalBinding();
            } else {
                ctx = makeInitialContext();
            }

            // forcedBinding is true means to use forced binding.
            if (forcedBinding) {
                // rebind replaces an existing entry under the name. Plain bind raises a
                // NamingException when the name is already taken, and the catch below wraps it.
                ctx.rebind(bindInfo.getJndiExportName(), sourceToBeBound);
            } else {
                ctx.bind(bindInfo.getJndiExportName(), sourceToBeBound);
            }
        } catch (Throwable t) {
            // Catches every Throwable, errors included. A DBDataSourceException from building the
            // object passes through unchanged; anything else is wrapped with _41, the data source
            // id and the original cause.
            if (t instanceof DBDataSourceException) {
                throw (DBDataSourceException) t;
            } else {
                throw new DBDataSourceException(
                        JeusMessageBundles
                                .getMessage(
                                        JeusMessage_JDBC._41,
                                        bindInfo.getDataSourceId()), t
                );
            }
        }
    }

    public static void bind(ClusterDSBindInfo clusterInfo, boolean forcedBinding, boolean isLocal) throws DBDataSourceException {
        try {
            // No type check is made here; every cluster configuration is bound as a
            // ClusteredConnectionPool.
            Object sourceToBeBound = new ClusteredConnectionPool(clusterInfo);

            InitialContext ctx;

            if (isLocal) {
                ctx = makeInitialContext4LocalBinding();
            } else {
                ctx = makeInitialContext();
            }

            // Same choice as in the single-source bind: rebind replaces an existing entry, and
            // bind fails on a taken name.
            if (forcedBinding) {
                ctx.rebind(clusterInfo.getJndiExportName(), sourceToBeBound);
            } else {
                ctx.bind(clusterInfo.getJndiExportName(), sourceToBeBound);
            }
        } catch (Throwable t) {
            // Same wrapping rule as the single-source bind, using the cluster's data source id.
            if (t instanceof DBDataSourceException) {
                throw (DBDataSourceException) t;
            } else {
                throw new DBDataSourceException(
                        JeusMessageBundles
                                .getMessage(
                                        JeusMessage_JDBC._41,
                                        clusterInfo.getDataSourceId()), t
                );
            }
        }
    }

    /**
     * Unbinds the ConnectionPool/DataSource object corresponding to the given
     * bindName.
     */
    public static void unbind(String bindName) {
        // Always uses the non-local context. Every Throwable is swallowed, so an absent name or a
        // naming failure gives the caller no signal.
        try {
            InitialContext ctx;
            ctx = makeInitialContext();
            ctx.unbind(bindName);
        } catch (Throwable t) {
        }
    }

    /**
     * Creates remote binding InitialContext and make the environments.
     */
    private static InitialContext makeInitialContext() throws NamingException {
        // These keys go to the InitialContext environment for the server's naming service.
        // Replication of bindings is turned off for this context.
        Hashtable<String, Object> envs = new Hashtable<>();
        envs.put("jeus.jndi.jns.replicatebindings", "false");
        envs.put("jeus.jndi.jns.forcedbindings", "true");
        InitialContext ctx = new InitialContext(envs);
        return ctx;
    }

    /**
     * Creates local initial context and make the environments.
     */
    private static InitialContext makeInitialContext4LocalBinding() throws NamingException {
        Hashtable<String, Object> envs = new Hashtable<>();
        envs.put("jeus.jndi.jns.localbindings", "true");
        envs.put("jeus.jndi.jns.forcedbindings", "true");
        InitialContext ctx = new InitialContext(envs);
        return ctx;
    }

    /**
     * Returns class loader for data source implementation.
     */
    public static ClassLoader getDSClassLoader() {
        // Returns the shared root class loader held in a static field.
        return JeusRootClassLoader.loader;
    }

    /**
     * Invoke a specified method on a given object with given parameters.
     */
    public static void invokeMethod(Class clazz, String methodName, Class[] paramTypes, Object obj, Object[] params) throws Exception {
        // getMethod finds only public methods, inherited ones included. NoSuchMethodException,
        // IllegalAccessException and InvocationTargetException reach the caller, and the last of
        // these wraps whatever the invoked method threw.
        Method method = clazz.getMethod(methodName, paramTypes);
        method.invoke(obj, params);
    }
}
