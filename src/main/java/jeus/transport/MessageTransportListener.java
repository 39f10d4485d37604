package jeus.transport;

/**
 * Transport Listener 인터페이스이다.
 *
 */
public interface MessageTransportListener extends TransportListener {
    /**
     * Message가 도착했을 때 호출된다.
     *
     * @param transport
     * @param message
     * @throws Exception Exception처리시 실패처리한다.
     */
    public void onMessage(Transport transport, Object message) throws Exception;

    /**
     * Request에 대하여 Response를 되돌려준다.
     *
     * @param transport
     * @param request
     * @return 반환되는 Object를 Response로 전송한다. 만일 null을 반환하면, Response를 전송하지 않는다.
     * @throws Exception
     */
    public Object onRequest(Transport transport, Request request) throws Exception;
}
