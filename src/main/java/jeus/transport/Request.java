package jeus.transport;

/**
 * Request message에 대한 인터페이스이다.
 *
 */
public interface Request {

    /**
     * Request를 Message로 Return한다.
     *
     * @return Request Message
     */
    public Object getMessage();
}
