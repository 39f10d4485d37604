/*
 * Builds a blocking acceptor whose server socket comes from the SSLContext's server socket factory
 * and is configured by the inherited SocketAcceptor setup.
 */
package jeus.io.impl.blocking;

import java.io.IOException;
import java.net.InetAddress;

import javax.net.ssl.SSLContext;

import jeus.io.SocketListener;

public class SSLSocketAcceptor extends SocketAcceptor 
{
  public SSLSocketAcceptor(Object sslContext, int listenPort,
      SocketListener listener, int backlog, InetAddress localHost)throws IOException 
  {
    // The socket is created unbound; port, backlog and host go to the superclass constructor.
    super(((SSLContext)sslContext).getServerSocketFactory().createServerSocket(),
        listener,listenPort,backlog,localHost);
  }
}
