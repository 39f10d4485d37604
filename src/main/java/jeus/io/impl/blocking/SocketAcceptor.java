/*
 * Runs a blocking accept loop on a ServerSocket, passing each accepted socket to a SocketListener
 * and reporting each outcome to the Acceptor14 base. Constructors either take a ready socket or
 * hand a new one to initServerSocket. destroyInternal closes the socket, which makes a blocked
 * accept throw so the loop can re-check isRunning.
 */
package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jeus.io.Acceptor14;
import jeus.io.SocketListener;
import jeus.util.message.JeusMessage_Network;

/**
 * Blocking acceptor which hands every accepted socket to its listener.
 */
public class SocketAcceptor extends Acceptor14
{
  private ServerSocket server;
  private SocketListener listener;
  
  public SocketAcceptor(int listenPort, SocketListener listener, int backlog, InetAddress localHost) throws IOException
  {
    this(new ServerSocket(), listener, listenPort, backlog, localHost);
  }

  public SocketAcceptor(ServerSocket server, SocketListener listener, int listenPort, int backlog, InetAddress localHost) throws IOException
  {
    this(server, listener);
    initServerSocket(localHost,listenPort,server,backlog);
  }

  public SocketAcceptor(ServerSocket server, SocketListener listener)
  {
    this.server = server;
    this.listener = listener;
    // For the still unbound socket of the five-argument path this reads -1, since initServerSocket
    // runs only afterwards.
    realListenPort = server.getLocalPort();
  }

  public void run()
  {
    while (isRunning())
    {
      try
      {
        if (logger.isLoggable(JeusMessage_Network._4_LEVEL)) {
          logger.log(JeusMessage_Network._4_LEVEL, JeusMessage_Network._4, this);
        }

        Socket socket = this.server.accept();

        // Re-checked because stopping can happen while accept blocks; then the socket is not
        // passed on and the loop exits.
        if (isRunning())
        {
          if (logger.isLoggable(JeusMessage_Network._5_LEVEL)) {
            logger.log(JeusMessage_Network._5_LEVEL, JeusMessage_Network._5, this);
          }

          listener.onSocket(socket);

          acceptSucceed();
        } else {
          break;
        }
      }
      catch (IOException e)
      {
        // Failures, including the one caused by closing the socket, do not end the loop; only
        // isRunning does.
        acceptFailed(e);
      }
    }
  }

  protected void destroyInternal()
  {
    try
    {
      if (logger.isLoggable(JeusMessage_Network._3_LEVEL)) {
        logger.log(JeusMessage_Network._3_LEVEL, JeusMessage_Network._3);
      }
      this.server.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public int getServerSocketPort() 
  {
    return server.getLocalPort();
  }

  /**
   * Used by the log calls above, so any failure yields the fallback text instead of throwing.
   */
  public String toString() 
  {
    try {
      if (server == null) {
        return "no server socket information";
      } else {
        return server.toString(); 
      }
    } catch (Throwable t) {
      return "no server socket information";
    }
  }

}
