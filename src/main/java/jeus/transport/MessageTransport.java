package jeus.transport;

/**
 * Message를 전송하기 위한 Transport 인터페이스이다.
 *
 */

public interface MessageTransport extends Transport {
    /**
     * Message를 전송한다.
     *
     * @param message
     * @throws TransportException
     */
    public void oneway(Object message) throws TransportException;

    /**
     * Request-Response 전송이 지원되는지 여부를 알려준다.
     *
     * @return
     */
    public boolean supportsTwoWay();

    /**
     * Message를 Request로 전송하고, Response가 돌아오기를 기다린다.
     *
     * @param request
     * @return Response Message, 무한대기로 Timeout이 발생할 수 있다.
     * @throws TransportException
     */
    public Object request(Object request) throws TransportException;

    /**
     * Message를 Request로 전송하고, Response가 돌아오기를 timeout만큼 기다린다.
     *
     * @param request
     * @param timeout
     * @return Response Message
     * @throws TransportException
     */
    public Object request(Object request, int timeout) throws TransportException;

    /**
     * Request에 대하여 Response를 전송한다.
     *
     * @param request
     * @param response
     * @throws TransportException
     */
    public void response(Request request, Object response) throws TransportException;
}
