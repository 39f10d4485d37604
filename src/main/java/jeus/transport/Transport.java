package jeus.transport;

import jeus.server.lifecycle.LifeCycle;

/**
 * jeus.transport.Transport Interface이다.
 * LifeCycle을 가진다.
 *
 */

public interface Transport extends LifeCycle {
    /**
     * 주어진 TransportConfig를 얻는다.
     *
     * @return 주어진 TransportConfig
     */
    public TransportConfig getTransportConfig();

    /**
     * Listener를 가져온다.
     *
     * @return Listener
     */
    public TransportListener getTransportListener();

    /**
     * Listener를 설정한다.
     *
     * @param transportListener
     */
    public void setTransportListener(TransportListener transportListener);

    /**
     * 상대편의 address를 얻어온다.
     *
     * @return 상대편의 address
     */
    public String getRemoteAddress();

    /**
     * Transport가 Connect되어 있는지를 확인한다.
     *
     * @return
     */
    public boolean isConnected();
}
