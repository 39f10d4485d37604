/*
 * Adapts a RemoteNamingEnumeration to the standard NamingEnumeration interface. Each call is
 * forwarded to the delegate. The NamingEnumeration methods turn any failure, including a
 * RemoteException, into a NamingException through JNDIUtil.makeNamingException.
 */
package jeus.jndi.jns.delegate;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import jeus.util.JNDIUtil;

public class JEUSRemoteNamingEnumeration implements NamingEnumeration {
  
  private RemoteNamingEnumeration delegate;
  
  public JEUSRemoteNamingEnumeration(RemoteNamingEnumeration remoteEnumeration){
      this.delegate=remoteEnumeration;
  }
  
  public void close() throws NamingException {
    try {
      delegate.close();
    } catch (Exception e) {
      throw JNDIUtil.makeNamingException(e);
    }
    
  }

  public boolean hasMore() throws NamingException {
    try {
      return delegate.hasMore();
    } catch (Exception e) {
      throw JNDIUtil.makeNamingException(e);
    }
  }

  /**
   * Enumeration methods cannot declare NamingException, so a failure here is printed and then
   * thrown as a RuntimeException with a fixed message and no cause.
   */
  public boolean hasMoreElements() {
    try {
      return delegate.hasMoreElements();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("fail to hasMoreElements");
    } 
  }

  public Object next() throws NamingException {
      try {
      return delegate.next();
    } catch (Exception e) {
      throw JNDIUtil.makeNamingException(e);
    }
  }

  public Object nextElement() {
    try {
      return delegate.nextElement();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("fail to nextElement");
    } 
  }
}
