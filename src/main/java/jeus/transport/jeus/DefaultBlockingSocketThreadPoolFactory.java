/*
 * Hands out cached thread pools keyed by pool name, so every config that names the same pool
 * shares one Executor. The default pool is created when the class loads, with daemon threads.
 * Other pools are created on first request, and their daemon flag comes from the config that asked
 * first.
 */
package jeus.transport.jeus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jeus.util.ThreadPoolThreadFactory;

public class DefaultBlockingSocketThreadPoolFactory implements BlockingSocketThreadPoolFactory {
    public static final String POOL_NAME = "pool-name";

    public static final String DAEMON = "daemon";

    private static final Map<String, Executor> threadPoolCache = new HashMap<String, Executor>();

    private static final String DEFAULT_POOL_NAME = "__JEUS_TRANSPORT_DEFAULT_THREAD__";

    static {
        // The default pool always has daemon threads, because it exists before any config's
        // "daemon" setting is read.
        Executor defaultThreadPool = Executors.newCachedThreadPool(new ThreadPoolThreadFactory(DEFAULT_POOL_NAME,
                true));
        threadPoolCache.put(DEFAULT_POOL_NAME, defaultThreadPool);
    }

    public Executor createThreadPool(JEUSTransportConfig config) {
        String poolName = config.getProperty(POOL_NAME, DEFAULT_POOL_NAME);
        // The lookup and the insert happen under one lock on the shared map, so two threads asking
        // for the same new name still get one pool.
        synchronized (threadPoolCache) {
            Executor threadPool = threadPoolCache.get(poolName);
            // Later configs get the existing pool whatever their own daemon flag is. For example,
            // if pool "a" is first requested with daemon=false, a later request for "a" with
            // daemon=true still gets the non-daemon pool.
            if (threadPool == null) {
                boolean daemon = config.getBooleanProperty(DAEMON, true);
                threadPool = Executors.newCachedThreadPool(new ThreadPoolThreadFactory(poolName, daemon));
                threadPoolCache.put(poolName, threadPool);
            }
            return threadPool;
        }
    }
}
