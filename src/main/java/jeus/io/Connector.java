/*
 * Base for opening client sockets. Subclasses implement the full connect with optional local
 * binding. The five-argument overload passes a null local host and local port 0, and the
 * three-argument overload uses the timeout field as the connect timeout and 0 as the read timeout.
 */
package jeus.io;

import java.io.IOException;
import java.net.Socket;

public abstract class Connector {
    /**
     * Zero until setTimeout is called.
     */
    protected int timeout;

    public Socket connect(String host, int port, String id, int connectTimeout, int readTimeout) throws IOException {
        return connect(host, port, null, 0, id, connectTimeout, readTimeout);
    }

    public abstract Socket connect(String host, int port, String localHost, int localPort, String id, int connectTimeout,
            int readTimeout) throws IOException;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public Socket connect(String host, int port, String id) throws IOException {
        return connect(host, port, id, timeout, 0);
    }
}
