/*
 * Every Context operation forwards in one pattern: getTargetContext picks a context from the full
 * URL, getRemainingName strips the URL part, and the call runs there with the rest. Each Name
 * overload turns the name into a String with toString and reuses the String form. The environment
 * is a private copy taken at construction. Additions and removals change only that copy, and
 * getEnvironment hands out a further copy. Subclasses decide how the target is found and whether
 * close releases anything.
 */
package jeus.jndi.jns.url;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import jeus.jndi.jns.common.JNSNameParser;

/**
 * Base of the URL contexts of the naming service: every operation on a URL is done on the
 * naming context the URL designates, with the rest of the URL as the name.
 */
public abstract class URLContext implements Context {
	/**
	 * A single parser shared by all instances and returned for any name.
	 */
	private static final NameParser nameParser = new JNSNameParser();

	protected Hashtable env;

	protected URLContext(Hashtable env) {
		// The caller's table is cloned, or a new one made for null, so later changes on either
		// side leave the other untouched.
		this.env = env == null ? new Hashtable() : (Hashtable) env.clone();
	}

	/** The naming context the URL designates. */
	protected abstract Context getTargetContext(String url) throws NamingException;

	/** The name inside the target context. */
	protected abstract String getRemainingName(String url) throws NamingException;

	public Object lookup(String name) throws NamingException {
		return getTargetContext(name).lookup(getRemainingName(name));
	}

	public Object lookup(Name name) throws NamingException {
		// The string form of the Name is parsed as a URL again by the String overload.
		return lookup(name.toString());
	}

	public void bind(String name, Object obj) throws NamingException {
		getTargetContext(name).bind(getRemainingName(name), obj);
	}

	public void bind(Name name, Object obj) throws NamingException {
		bind(name.toString(), obj);
	}

	public void rebind(String name, Object obj) throws NamingException {
		getTargetContext(name).rebind(getRemainingName(name), obj);
	}

	public void rebind(Name name, Object obj) throws NamingException {
		rebind(name.toString(), obj);
	}

	public void unbind(String name) throws NamingException {
		getTargetContext(name).unbind(getRemainingName(name));
	}

	public void unbind(Name name) throws NamingException {
		unbind(name.toString());
	}

	public void rename(String oldName, String newName) throws NamingException {
		// Only oldName selects the target context; newName contributes just its remaining part.
		getTargetContext(oldName).rename(getRemainingName(oldName), getRemainingName(newName));
	}

	public void rename(Name oldName, Name newName) throws NamingException {
		rename(oldName.toString(), newName.toString());
	}

	public NamingEnumeration list(String name) throws NamingException {
		return getTargetContext(name).list(getRemainingName(name));
	}

	public NamingEnumeration list(Name name) throws NamingException {
		return list(name.toString());
	}

	public NamingEnumeration listBindings(String name) throws NamingException {
		return getTargetContext(name).listBindings(getRemainingName(name));
	}

	public NamingEnumeration listBindings(Name name) throws NamingException {
		return listBindings(name.toString());
	}

	public void destroySubcontext(String name) throws NamingException {
		getTargetContext(name).destroySubcontext(getRemainingName(name));
	}

	public void destroySubcontext(Name name) throws NamingException {
		destroySubcontext(name.toString());
	}

	public Context createSubcontext(String name) throws NamingException {
		return getTargetContext(name).createSubcontext(getRemainingName(name));
	}

	public Context createSubcontext(Name name) throws NamingException {
		return createSubcontext(name.toString());
	}

	public Object lookupLink(String name) throws NamingException {
		return getTargetContext(name).lookupLink(getRemainingName(name));
	}

	public Object lookupLink(Name name) throws NamingException {
		return lookupLink(name.toString());
	}

	public NameParser getNameParser(String name) throws NamingException {
		return nameParser;
	}

	public NameParser getNameParser(Name name) throws NamingException {
		return nameParser;
	}

	public String composeName(String name, String prefix) throws NamingException {
		// Both strings become CompositeNames and are joined prefix first. Example: name "b" with
		// prefix "a" gives "a/b".
		return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
	}

	public Name composeName(Name name, Name prefix) throws NamingException {
		// The prefix is cloned before addAll so the caller's Name is not changed.
		return ((Name) prefix.clone()).addAll(name);
	}

	public Object addToEnvironment(String propName, Object propVal) throws NamingException {
		// Returns the property's previous value, or null if it had none.
		return env.put(propName, propVal);
	}

	public Object removeFromEnvironment(String propName) throws NamingException {
		return env.remove(propName);
	}

	public Hashtable getEnvironment() throws NamingException {
		return (Hashtable) env.clone();
	}

	public String getNameInNamespace() throws NamingException {
		return "";
	}

	/**
	 * The base holds no connection to release.
	 */
	public void close() throws NamingException {
	}
}
