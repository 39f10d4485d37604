/*
 * Server-side remote object that walks a local NamingEnumeration for a remote caller. It converts
 * each element with JEUSNamingManager.getTransportableInstance and the stored environment before
 * returning it.
 */
package jeus.jndi.jns.delegate;

import java.util.Hashtable;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class NamingEnumerationWrapper implements RemoteNamingEnumeration {
  /**
   * Transient, so a deserialized copy has a null delegate, and hasMore then reports false through
   * the NullPointerException catch.
   */
  private transient NamingEnumeration delegate;
  private Hashtable env;

  public NamingEnumerationWrapper(NamingEnumeration enumeration, Hashtable env) {
    this.delegate = enumeration;
    this.env = env;
  }

  /**
   * Leaves the wrapped enumeration open.
   */
  public void close() throws NamingException {
    // do nothing
  }

  public boolean hasMore() throws NamingException {
    try {
      return delegate.hasMore();
    } catch (NullPointerException ex) {
      return false;
    }
  }

  public boolean hasMoreElements() {
    try {
      return hasMore();
    } catch (NamingException ne) {
      throw new RuntimeException(ne.toString());
    }
  }

  public Object next() throws NamingException {
    return JEUSNamingManager.getTransportableInstance(delegate.next(), null, null, env);
  }

  public Object nextElement() {
    try {
      return next();
    } catch (NamingException ne) {
      throw new RuntimeException(ne.toString());
    }
  }
}
