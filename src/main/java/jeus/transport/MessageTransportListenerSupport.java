package jeus.transport;

import java.io.IOException;

/**
 * A no-op base for MessageTransportListener; subclasses override only the callbacks they need.
 */
public class MessageTransportListenerSupport implements MessageTransportListener {
  /**
   * Message가 도착했을 때 호출된다.
   *
   * @param transport
   * @param message
   * @throws java.io.IOException Exception처리시 실패처리한다.
   */
  public void onMessage(Transport transport, Object message) throws IOException {
    // Arriving messages are ignored unless a subclass overrides this.
    return;
  }

  /**
   * Request에 대하여 Response를 되돌려준다.
   *
   * @param transport
   * @param request
   * @return 반환되는 Object를 Response로 전송한다. 만일 null을 반환하면, Response를 전송하지 않는다.
   * @throws java.io.IOException
   */
  public Object onRequest(Transport transport, Request request) throws IOException {
    // Returning null means no response is sent for the request.
    return null;
  }

  /**
   * Exception이 발생한 경우 콜된다.
   *
   * @param transport
   * @param e
   */
  public void onException(Transport transport, Exception e) {
    return;
  }
}
