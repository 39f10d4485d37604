/*
 * Callbacks an Acceptor fires when accepting starts, fails past its limit, or stops.
 */
package jeus.io;

import java.io.IOException;

public interface AcceptorListener {
    void acceptStarted();
    void acceptFailed(IOException e);
    void acceptStopped();
}
