/*
 * Supplies an Executor chosen according to a JEUS transport configuration.
 */
package jeus.transport.jeus;

import java.util.concurrent.Executor;

public interface BlockingSocketThreadPoolFactory {
    Executor createThreadPool(JEUSTransportConfig config);
}
