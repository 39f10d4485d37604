/*
 * Lifecycle-managed server end that passes accepted transports to a single accept listener.
 */
package jeus.transport;

import jeus.server.lifecycle.LifeCycle;

public interface TransportServer extends LifeCycle {
    public void setAcceptListener(TransportAcceptListener acceptListener);
}
