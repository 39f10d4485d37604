package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import jeus.io.Connector;

/**
 * Socket connector which binds and connects a plain socket with a connect timeout.
 */
public class SocketConnector extends Connector
{
  public SocketConnector() {}

  /**
   * Connects the specified socket address with the given parameters.
   */
  public Socket connect(String host, int port, String localHost, int localPort, String id,  int connectTimeout, int readTimeout) throws IOException
  {
    // create socket
    Socket socket = new Socket();

    // A positive localPort binds first, on the wildcard address when localHost is null.
    if (localHost != null && localPort > 0) {
      socket.bind(new InetSocketAddress(localHost, localPort));
    } else if (localHost == null && localPort > 0) {
      socket.bind(new InetSocketAddress(localPort));
    }
    // A connectTimeout of zero waits without limit.
    socket.connect(new InetSocketAddress(host, port), connectTimeout);
    socket.setSoTimeout(readTimeout);

    return socket;
  }
}
