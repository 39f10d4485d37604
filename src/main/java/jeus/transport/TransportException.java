package jeus.transport;

import java.io.IOException;

/**
 * jeus.transport Connection fail시 throw되는 Exception이다.
 *
 */
public class TransportException extends IOException {
    /**
     * TransportException 객체를 생성한다.
     *
     * @param message Exception Message
     */
    public TransportException(String message) {
        super(message);
    }

    /**
     * TransportException 객체를 생성한다.
     *
     * @param cause Exception Object
     */
    public TransportException(Throwable cause) {
        // Only the cause's message is kept, not the cause itself, so the original stack trace is
        // lost.
        super(cause.getMessage());
    }
}
