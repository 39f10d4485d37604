/*
 * Runs a blocking accept loop over a ServerSocket, passing each accepted socket to the
 * SocketListener and reporting outcomes through acceptSucceed and acceptFailed. destroyInternal
 * closes the socket, which makes a blocked accept throw.
 */
package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jeus.io.Acceptor;
import jeus.io.SocketListener;
import jeus.util.message.JeusMessage_Network;

/**
 * Blocking acceptor which hands every accepted socket to its listener.
 */
public class SocketAcceptor13 extends Acceptor
{
  private ServerSocket server;
  private SocketListener listener;

  public SocketAcceptor13(int listenPort, SocketListener listener, int backlog, InetAddress localHost) throws IOException
  {
    // This ServerSocket constructor binds immediately, so a listenPort of 0 gets a free port that
    // realListenPort then records.
    this(new ServerSocket(listenPort,backlog,localHost), listener);
  }

  public SocketAcceptor13(ServerSocket server, SocketListener listener)
  {
    this.server = server;
    this.listener = listener;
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
            logger.log(JeusMessage_Network._5_LEVEL,  JeusMessage_Network._5, this);
          }

          listener.onSocket(socket);

          acceptSucceed();
        } else {
          break;
        }
      }
      catch (IOException e)
      {
        // The loop continues after any failure until isRunning turns false.
        acceptFailed(e);
      }
    }
  }

  protected void destroyInternal()
  {
    try
    {
      if (logger.isLoggable(JeusMessage_Network._3_LEVEL)) {
        logger.log(JeusMessage_Network._3_LEVEL,  JeusMessage_Network._3);
      }

      this.server.close();
    }
    catch (java.io.IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public int getServerSocketPort() 
  {
    return server.getLocalPort();
  }

  /**
   * Called from the log messages above, so any exception falls back to the fixed text.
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
