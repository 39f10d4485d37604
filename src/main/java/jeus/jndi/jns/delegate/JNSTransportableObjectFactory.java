/*
 * Converts an object produced by a naming operation into a form that can be returned over RMI.
 * Remote objects pass through unchanged. A Context or NamingEnumeration is replaced by a wrapper
 * exported on the default RMI port. A Binding is rebuilt around a converted bound object, and any
 * other non-Serializable value becomes null. Conversion of a bound object is handed to
 * JEUSNamingManager.getTransportableInstance with the same environment.
 */
package jeus.jndi.jns.delegate;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;

import jeus.util.properties.JeusManagerPropertyValues;

public class JNSTransportableObjectFactory implements TransportableObjectFactory {

  /**
   * The name and context arguments are not used. A null obj is not Remote, matches no branch and
   * is not Serializable, so the result is null. A Serializable value such as a String is returned
   * as is.
   */
  public Object getObjectInstance(Object obj, Name name, Context context, Hashtable environment) throws Exception {
    Object transportableInstance = obj;

    // Context is tested before NamingEnumeration, so an object that implements both is wrapped as
    // a context.
    if (!isAlreadyTransportable(obj)) {
      if (obj instanceof Context) {
        transportableInstance = makeTransportable((Context) obj, environment);
      } else if (obj instanceof Binding) {
        transportableInstance = makeTransportable((Binding) obj, environment);
      } else if (obj instanceof NamingEnumeration) {
        transportableInstance = makeTransportable((NamingEnumeration) obj, environment);
      } else if (!isSerializable(transportableInstance)) {
        transportableInstance = null;
      }
    }

    return transportableInstance;
  }

  /**
   * Any java.rmi.Remote counts as transportable, including the exported wrappers returned here, so
   * passing them through again leaves them unchanged.
   */
  public boolean isAlreadyTransportable(Object obj) {
    return (obj instanceof java.rmi.Remote); // already transportable
  }

  private Object makeTransportable(Binding obj, Hashtable environment) throws NamingException {
    Object oldObj;
    Object newObj;
    Object objectInstance;

    // SearchResult extends Binding, so it must be tested first to keep its attributes; otherwise
    // it would be rebuilt as a plain Binding.
    if (obj instanceof SearchResult) {
      SearchResult searchResult = (SearchResult)obj;
      oldObj = searchResult.getObject();

      newObj = JEUSNamingManager.getTransportableInstance(oldObj, null, null, environment);
      Attributes attributes = searchResult.getAttributes();
      // Identity comparison: if the bound object came back unchanged, the original result is
      // returned; otherwise a new one is built with the same name and attributes.
      objectInstance = ((oldObj == newObj) ? obj : new SearchResult(searchResult.getName(), newObj, attributes));
    } else {
      oldObj = obj.getObject();

      newObj = JEUSNamingManager.getTransportableInstance(oldObj, null, null, environment);
      objectInstance = ((oldObj == newObj) ? obj : new Binding(obj.getName(), newObj));
    }

    return objectInstance;
  }

  private Object makeTransportable(Context ctx, Hashtable environment) throws NamingException {
    Remote remote;

    // DirContext extends Context, so it is tested first to keep directory operations available
    // through DirContextWrapper.
    if (ctx instanceof DirContext) {
      remote = new DirContextWrapper((DirContext)ctx, environment);
    } else {
      remote = new ContextWrapper(ctx, environment);
    }

    try {
      // Exporting makes the wrapper reachable remotely on the configured default RMI port. Any
      // failure, errors included, becomes a NamingException carrying only the throwable's text.
      UnicastRemoteObject.exportObject(remote, JeusManagerPropertyValues.getDefaultRMIPort());
      return remote;
    } catch (Throwable t) {
      t.printStackTrace();
      throw new NamingException(t.toString());
    }
  }

  private Object makeTransportable(NamingEnumeration obj, Hashtable environment) throws NamingException {
    // The environment is kept in the wrapper, which uses it to convert each element returned by
    // next.
    Remote remote = new NamingEnumerationWrapper(obj, environment);
    try {
      UnicastRemoteObject.exportObject(remote, JeusManagerPropertyValues.getDefaultRMIPort());
      return (Object)remote;
    } catch (Throwable t) {
      t.printStackTrace();
      throw new NamingException(t.toString());
    }
  }

  public boolean isSerializable(Object obj) {
    return (obj instanceof Serializable);
  }
}
