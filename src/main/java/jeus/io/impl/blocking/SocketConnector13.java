package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import jeus.io.Connector;

/**
 * Socket connector which creates connected plain sockets without a connect timeout.
 */
public class SocketConnector13 extends Connector {
	public SocketConnector13() {}
	 
  /**
   * Connects the specified socket address with the given parameters.
   */
  public Socket connect(String host, int port, String localHost, int localPort, String id,
                        int connectTimeout, int readTimeout) throws IOException
  {
    /* create socket */
    Socket socket = null;

    // A null localHost with a positive port binds to the local host address; connectTimeout is not
    // used.
    if (localHost != null && localPort > 0) {
      socket = new Socket(host, port, InetAddress.getByName(localHost), localPort);
    } else if (localHost == null && localPort > 0) {
      socket = new Socket(host, port, InetAddress.getLocalHost(), localPort);
    } else {
      socket = new Socket(host, port);
    }
    // A readTimeout of zero means reads block without limit.
    socket.setSoTimeout(readTimeout);

    return socket;
  }
}
