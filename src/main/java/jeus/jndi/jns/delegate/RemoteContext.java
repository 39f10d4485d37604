/*
 * Remote counterpart of javax.naming.Context, offering the same operations in String and Name
 * forms. Each method declares RemoteException as well as NamingException so it can be called
 * through RMI. Operations that would return a Context or NamingEnumeration return RemoteContext
 * and RemoteNamingEnumeration instead, so nested contexts and listings stay remote references
 * rather than being copied to the caller.
 */
package jeus.jndi.jns.delegate;

public abstract interface RemoteContext extends java.rmi.Remote {
  /**
   * Arguments and results of every method cross RMI, so each must be Serializable or a Remote
   * object; propVal is no exception.
   */
  public abstract Object addToEnvironment(String propName,
      Object propVal)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void bind(String name, Object obj)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void bind(javax.naming.Name name, Object obj)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void close()
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract String composeName(String name, String prefix)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract javax.naming.Name composeName(javax.naming.Name name,
      javax.naming.Name prefix)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  /**
   * Returns a RemoteContext rather than a Context, so the new subcontext comes back as a remote
   * reference.
   */
  public abstract RemoteContext createSubcontext(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract RemoteContext createSubcontext(javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void destroySubcontext(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void destroySubcontext(javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  /**
   * The environment Hashtable is returned by value, so changes the caller makes to it do not reach
   * the remote context.
   */
  public abstract java.util.Hashtable getEnvironment()
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract String getNameInNamespace()
      throws java.rmi.RemoteException, javax.naming.NamingException;

  /**
   * The NameParser also travels through RMI, so it is passed by value unless the object returned
   * is Remote.
   */
  public abstract javax.naming.NameParser getNameParser(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract javax.naming.NameParser getNameParser(
      javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  /**
   * list and listBindings return a RemoteNamingEnumeration, which a client can adapt back to a
   * NamingEnumeration with JEUSRemoteNamingEnumeration.
   */
  public abstract RemoteNamingEnumeration list(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract RemoteNamingEnumeration list(javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract RemoteNamingEnumeration listBindings(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract RemoteNamingEnumeration listBindings(
      javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  /**
   * The declared result is Object, so whatever is bound must arrive in a form RMI can send; a
   * Remote result arrives as a stub.
   */
  public abstract Object lookup(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract Object lookup(javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract Object lookupLink(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract Object lookupLink(javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void rebind(String name, Object obj)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void rebind(javax.naming.Name name, Object obj)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract Object removeFromEnvironment(String propName)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void rename(String oldName, String newName)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void rename(javax.naming.Name oldName,
      javax.naming.Name newName)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void unbind(String name)
      throws java.rmi.RemoteException, javax.naming.NamingException;

  public abstract void unbind(javax.naming.Name name)
      throws java.rmi.RemoteException, javax.naming.NamingException;
}
