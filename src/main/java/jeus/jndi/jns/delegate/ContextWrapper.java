/*
 * Serves a Context as a RemoteContext by forwarding each call to the wrapped delegate. Calls that
 * return nothing, strings, names or the environment hand the delegate's result back as is.
 * Lookups, link lookups, listings, subcontext creation and name parsers go through
 * makeTransportable first and are then cast to the declared remote type. The delegate field is
 * transient, so it is not part of the serialized form, while userEnv is.
 */
package jeus.jndi.jns.delegate;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * ContextWrapper is a transportable (RMI-exportable) object that wraps a Context; results that
 * are contexts or enumerations are made transportable in turn.
 */
public class ContextWrapper implements RemoteContext {

	/* delegate to Context object */
	private transient Context delegate;

	/**
	 * The environment used when wrapping results; null when the one-argument constructor was used.
	 * It is never applied to the delegate itself.
	 */
	private Hashtable userEnv;

	/**
	 * Wrapping with a null userEnv means results are wrapped with no extra environment.
	 */
	public ContextWrapper(Context delegate) {
		this(delegate, null);
	}

	public ContextWrapper(Context delegate, Hashtable userEnv) {
		this.delegate = delegate;
		this.userEnv = userEnv;
	}

	/**
	 * Lets subclasses read the same environment that makeTransportable passes on.
	 */
	protected Hashtable env() {
		return userEnv;
	}

	/**
	 * Hands every object-valued result to JEUSNamingManager.getTransportableInstance with no name
	 * or name context, only userEnv.
	 */
	protected Object makeTransportable(Object obj) throws NamingException {
		return JEUSNamingManager.getTransportableInstance(obj, null, null, userEnv);
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		return delegate.addToEnvironment(propName, propVal);
	}

	public void bind(String name, Object obj) throws NamingException {
		delegate.bind(name, obj);
	}

	public void bind(Name name, Object obj) throws NamingException {
		delegate.bind(name, obj);
	}

	public void close() throws NamingException {
		delegate.close();
	}

	public String composeName(String name, String prefix) throws NamingException {
		return delegate.composeName(name, prefix);
	}

	public Name composeName(Name name, Name prefix) throws NamingException {
		return delegate.composeName(name, prefix);
	}

	/**
	 * Unlike the other String overloads, this one parses the string as a CompositeName and reuses
	 * the Name overload, so both forms share one wrapping path; a malformed string fails with
	 * InvalidNameException before the delegate is called.
	 */
	public RemoteContext createSubcontext(String name) throws NamingException {
		return createSubcontext(new CompositeName(name));
	}

	public RemoteContext createSubcontext(Name name) throws NamingException {
		// The cast requires the wrapped result to be a RemoteContext; anything else ends in a
		// ClassCastException.
		return (RemoteContext) makeTransportable(delegate.createSubcontext(name));
	}

	public void destroySubcontext(String name) throws NamingException {
		delegate.destroySubcontext(name);
	}

	public void destroySubcontext(Name name) throws NamingException {
		delegate.destroySubcontext(name);
	}

	public Hashtable getEnvironment() throws NamingException {
		return delegate.getEnvironment();
	}

	public String getNameInNamespace() throws NamingException {
		return delegate.getNameInNamespace();
	}

	public NameParser getNameParser(String name) throws NamingException {
		return (NameParser) makeTransportable(delegate.getNameParser(name));
	}

	public NameParser getNameParser(Name name) throws NamingException {
		return (NameParser) makeTransportable(delegate.getNameParser(name));
	}

	/**
	 * The enumeration from the delegate is wrapped and must come back as a RemoteNamingEnumeration
	 * for the cast to hold.
	 */
	public RemoteNamingEnumeration list(String name) throws NamingException {
		return (RemoteNamingEnumeration) makeTransportable(delegate.list(name));
	}

	public RemoteNamingEnumeration list(Name name) throws NamingException {
		return (RemoteNamingEnumeration) makeTransportable(delegate.list(name));
	}

	public RemoteNamingEnumeration listBindings(String name) throws NamingException {
		return (RemoteNamingEnumeration) makeTransportable(delegate.listBindings(name));
	}

	public RemoteNamingEnumeration listBindings(Name name) throws NamingException {
		return (RemoteNamingEnumeration) makeTransportable(delegate.listBindings(name));
	}

	/**
	 * The looked-up object is wrapped before return, so a context or enumeration bound here is
	 * served through its wrapped form.
	 */
	public Object lookup(String name) throws NamingException {
		return makeTransportable(delegate.lookup(name));
	}

	public Object lookup(Name name) throws NamingException {
		return makeTransportable(delegate.lookup(name));
	}

	/**
	 * lookupLink does not follow a final link, so a LinkRef itself can be what gets wrapped here.
	 */
	public Object lookupLink(String name) throws NamingException {
		return makeTransportable(delegate.lookupLink(name));
	}

	public Object lookupLink(Name name) throws NamingException {
		return makeTransportable(delegate.lookupLink(name));
	}

	public void rebind(String name, Object obj) throws NamingException {
		delegate.rebind(name, obj);
	}

	public void rebind(Name name, Object obj) throws NamingException {
		delegate.rebind(name, obj);
	}

	public Object removeFromEnvironment(String propName) throws NamingException {
		return delegate.removeFromEnvironment(propName);
	}

	public void rename(String oldName, String newName) throws NamingException {
		delegate.rename(oldName, newName);
	}

	public void rename(Name oldName, Name newName) throws NamingException {
		delegate.rename(oldName, newName);
	}

	public void unbind(String name) throws NamingException {
		delegate.unbind(name);
	}

	public void unbind(Name name) throws NamingException {
		delegate.unbind(name);
	}
}
