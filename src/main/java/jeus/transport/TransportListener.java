package jeus.transport;

/**
 * Transport Listener 인터페이스이다.
 *
 */
public interface TransportListener {
    /**
     * Exception이 발생한 경우 콜된다.
     *
     * @param transport
     * @param e
     */
    public void onException(Transport transport, Exception e);
}
