/*
 * Base for resources that run a local transaction but are presented as a JeusXAResource. end,
 * forget, getTransactionTimeout, isSameRM, prepare and recover are final and always throw a
 * JeusXAException, and setTransactionTimeout returns true for any value. Subclasses supply
 * enforceEnd plus commit and rollback, which are not defined here. They may override start, which
 * throws by default.
 */
package jeus.transaction.resources;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.JeusXAException;
import jeus.transaction.XAResourceFactory;
import jeus.util.message.JeusMessage_TM2;

public abstract class LocalXAResourceWrapper implements JeusXAResource {
  @Override
  public final void end(Xid xid, int flags) throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4231);
  }

  @Override
  public final void forget(Xid xid) throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4232);
  }

  @Override
  public final int getTransactionTimeout() throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4233);
  }

  @Override
  public final boolean isSameRM(XAResource xares) throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4234);
  }

  @Override
  public final int prepare(Xid xid) throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4235);
  }

  @Override
  public final Xid[] recover(int flag) throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4236);
  }

  /**
   * Always reports success, although no timeout is applied.
   */
  @Override
  public final boolean setTransactionTimeout(int seconds) throws XAException {
    return true;
  }

  @Override
  public void start(Xid xid, int flags) throws XAException {
    throw new JeusXAException(JeusMessage_TM2._4237);
  }

  @Override
  abstract public void enforceEnd();

  /**
   * Returning null makes LocalResource.getName fall back to the wrapper's toString.
   */
  public String getName() {
    return null;
  }

  /**
   * No factory is kept: the setter ignores its argument and replaceXAResource does nothing.
   */
  @Override
  public XAResourceFactory getXAResourceFactory() {
    return null;
  }

  @Override
  public void setXAResourceFactory(XAResourceFactory xaResourceFactory) {
  }

  @Override
  public void replaceXAResource(XAResource xaResource) {
  }
}
