/*
 * Subclasses ResourceAllocationException with a no-argument constructor and a message constructor,
 * adding no state.
 */
package jeus.connector.pool;

import javax.resource.spi.ResourceAllocationException;

public class ConnectionWaitTimeoutException extends ResourceAllocationException {

  public ConnectionWaitTimeoutException() {
  }

  public ConnectionWaitTimeoutException(String mesg) {
    super(mesg);
  }
}
