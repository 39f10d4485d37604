/*
 * Callback handed a socket, which may fail with IOException while handling it.
 */
package jeus.io;

import java.io.IOException;
import java.net.Socket;

public interface SocketListener {
    void onSocket(Socket socket) throws IOException;
}
