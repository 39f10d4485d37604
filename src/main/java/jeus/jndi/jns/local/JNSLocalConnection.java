package jeus.jndi.jns.local;

import javax.naming.NamingException;

import jeus.jndi.jns.common.Message;
import jeus.net.ConnectorException;

/**
 * Transport used by JNSLocal: openConnection runs once at startup and closeConnection from cancel.
 * A custom implementation can be passed through LOCAL_CONNECTION_IMPL_CLASS.
 */
public interface JNSLocalConnection
{

  /**
   * send a JNS message to remote JNS server
   *
   * @param req
   *          JNS message
   * @return A reply message
   */
  Message sendMessage(Message req) throws NamingException;

  /**
   * open connection of local JNS
   *
   */
  void openConnection() throws ConnectorException;

  /**
   * close connection of local JNS
   *
   */
  void closeConnection();

  /**
   * determine the connection between the client and local server is closed
   *
   * @return true if connection is closed
   */
  boolean isConnectionClosed();
}
