/*
 * Remote interface for directory operations on a naming context, each offered in a String-name
 * form and a Name form. The parameters match the javax.naming.directory.DirContext methods of the
 * same name, but every method also throws RemoteException. Results that are contexts or
 * enumerations come back as RemoteDirContext or RemoteNamingEnumeration, so the caller keeps
 * working through further remote calls.
 */
package jeus.jndi.jns.delegate;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/**
 * Extends RemoteContext, so a RemoteDirContext can be passed wherever a RemoteContext is expected.
 */
public interface RemoteDirContext extends RemoteContext
{
  public void bind(String name, Object obj, Attributes attrs) throws java.rmi.RemoteException, NamingException;

  public void bind(Name name, Object obj, Attributes attrs) throws java.rmi.RemoteException, NamingException;

  /**
   * Returns the new subcontext as a RemoteDirContext, so operations on it are again remote calls.
   */
  public RemoteDirContext createSubcontext(String name, Attributes attrs) throws java.rmi.RemoteException,
      NamingException;

  public RemoteDirContext createSubcontext(Name name, Attributes attrs) throws java.rmi.RemoteException,
      NamingException;

  public Attributes getAttributes(String name) throws java.rmi.RemoteException, NamingException;

  public Attributes getAttributes(String name, String[] attrIds) throws java.rmi.RemoteException, NamingException;

  public Attributes getAttributes(Name name) throws java.rmi.RemoteException, NamingException;

  public Attributes getAttributes(Name name, String[] attrIds) throws java.rmi.RemoteException, NamingException;

  /**
   * The mod_op forms apply one int operation to all given attributes, while the ModificationItem[]
   * forms carry one operation per item, as those javax.naming.directory types do.
   */
  public void modifyAttributes(String name, int mod_op, Attributes attrs) throws java.rmi.RemoteException,
      NamingException;

  public void modifyAttributes(String name, ModificationItem[] mods) throws java.rmi.RemoteException, NamingException;

  public void modifyAttributes(Name name, int mod_op, Attributes attrs) throws java.rmi.RemoteException, NamingException;

  public void modifyAttributes(Name name, ModificationItem[] mods) throws java.rmi.RemoteException, NamingException;

  public void rebind(String name, Object obj, Attributes attrs) throws java.rmi.RemoteException, NamingException;

  public void rebind(Name name, Object obj, Attributes attrs) throws java.rmi.RemoteException, NamingException;

  /**
   * Search results come back as a RemoteNamingEnumeration and are read item by item through its
   * remote hasMore and next methods.
   */
  public RemoteNamingEnumeration search(String name, String filter, SearchControls cons) throws java.rmi.RemoteException,
      NamingException;

  public RemoteNamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons)
      throws java.rmi.RemoteException, NamingException;

  /**
   * The matchingAttributes forms take no SearchControls; the attributesToReturn variant adds an
   * array of attribute ids.
   */
  public RemoteNamingEnumeration search(String name, Attributes matchingAttributes) throws java.rmi.RemoteException,
      NamingException;

  public RemoteNamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn)
      throws java.rmi.RemoteException, NamingException;

  public RemoteNamingEnumeration search(Name name, String filter, SearchControls cons) throws java.rmi.RemoteException,
      NamingException;

  public RemoteNamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons)
      throws java.rmi.RemoteException, NamingException;

  public RemoteNamingEnumeration search(Name name, Attributes matchingAttributes) throws java.rmi.RemoteException,
      NamingException;

  public RemoteNamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn)
      throws java.rmi.RemoteException, NamingException;

  /**
   * Schema and schema class definition lookups also return RemoteDirContext handles rather than
   * local contexts.
   */
  public RemoteDirContext getSchema(String namespace) throws java.rmi.RemoteException, NamingException;

  public RemoteDirContext getSchema(Name namespace) throws java.rmi.RemoteException, NamingException;

  public RemoteDirContext getSchemaClassDefinition(String name) throws java.rmi.RemoteException, NamingException;

  public RemoteDirContext getSchemaClassDefinition(Name name) throws java.rmi.RemoteException, NamingException;
}
