/*
 * Receives content or an exception from a StreamHandlerImpl, plus a writeDone notification.
 */
package jeus.io.handler;

import jeus.io.impl.StreamHandlerImpl;

public interface StreamContentReceiver {
    public void receiveContent(Object content, StreamHandlerImpl handler, byte [] pgBuf);

    public void receiveException(Exception ex, StreamHandlerImpl handler);

    public void writeDone();
}
