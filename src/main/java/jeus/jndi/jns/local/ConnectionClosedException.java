/*
 * JeusException subtype whose only constructor passes a detail message to its superclass.
 */
package jeus.jndi.jns.local;

import jeus.util.JeusException;

public class ConnectionClosedException extends JeusException
{
  public ConnectionClosedException(String detailMessage)
  {
    super(detailMessage);
  }
}
