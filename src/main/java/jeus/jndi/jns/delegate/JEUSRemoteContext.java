/*
 * Client-side JNDI Context that forwards each call to a RemoteContext and reports any caught
 * Exception as a NamingException. Each method runs the delegate call inside a try block and hands
 * the Exception, including a NamingException from the delegate or a NullPointerException from a
 * null delegate, to JNDIUtil.makeNamingException. Results that are themselves remote contexts or
 * enumerations are wrapped again, in JEUSRemoteContext, JEUSRemoteDirContext or
 * JEUSRemoteNamingEnumeration, so callers keep working through the same exception-converting
 * layer; other results are returned as the delegate gave them.
 */
package jeus.jndi.jns.delegate;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import jeus.util.JNDIUtil;

/**
 * JEUSRemoteContext object class directly has a reference to the RemoteContext
 * object to which it has to delegate its calls and wrap exception.
 */

public class JEUSRemoteContext implements Context {

	/**
	 * the RemoteContext object which it has to delegate its incoming calls.
	 */
	private RemoteContext delegate;

	/**
	 * Constructs a JEUSRemoteContext using a RemoteContext object as its delegate.
	 */
	public JEUSRemoteContext(RemoteContext d) {
		// There is no null check: a null delegate only shows up on the first call, as a
		// NullPointerException converted to a NamingException.
		delegate = d;
	}

	public Object addToEnvironment(String propName, Object propVal)
			throws NamingException {
		try {
			// The delegate's return value is passed back as is; JNDI defines it as the property's
			// previous value, or null if it had none.
			return delegate.addToEnvironment(propName, propVal);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void bind(String name, Object obj) throws NamingException {
		try {
			delegate.bind(name, obj);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void bind(Name name, Object obj) throws NamingException {
		try {
			delegate.bind(name, obj);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	/**
	 * Closing is forwarded to the delegate; this object holds no state besides the delegate
	 * reference.
	 */
	public void close() throws NamingException {
		try {
			delegate.close();
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public String composeName(String name, String prefix) throws NamingException {
		try {
			return delegate.composeName(name, prefix);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Name composeName(Name name, Name prefix) throws NamingException {
		try {
			return delegate.composeName(name, prefix);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Context createSubcontext(String name) throws NamingException {
		try {
			// The remote subcontext is wrapped in a new JEUSRemoteContext, so calls on it get the
			// same exception conversion; here the wrapper is always the plain context type.
			return new JEUSRemoteContext(delegate.createSubcontext(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Context createSubcontext(Name name) throws NamingException {
		try {
			return new JEUSRemoteContext(delegate.createSubcontext(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void destroySubcontext(String name) throws NamingException {
		try {
			delegate.destroySubcontext(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void destroySubcontext(Name name) throws NamingException {
		try {
			delegate.destroySubcontext(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Hashtable getEnvironment() throws NamingException {
		try {
			return delegate.getEnvironment();
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public String getNameInNamespace() throws NamingException {
		try {
			return delegate.getNameInNamespace();
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NameParser getNameParser(String name) throws NamingException {
		try {
			// Name parsers are returned unwrapped, so exceptions they throw later do not pass
			// through makeNamingException.
			return delegate.getNameParser(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NameParser getNameParser(Name name) throws NamingException {
		try {
			return delegate.getNameParser(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration list(String name) throws NamingException {
		try {
			// The remote enumeration is wrapped so iteration goes through
			// JEUSRemoteNamingEnumeration rather than the raw remote object; list yields
			// NameClassPair entries and listBindings yields Binding entries.
			return new JEUSRemoteNamingEnumeration(delegate
					.list(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration list(Name name) throws NamingException {
		try {
			return new JEUSRemoteNamingEnumeration(delegate
					.list(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration listBindings(String name) throws NamingException {
		try {
			return new JEUSRemoteNamingEnumeration(delegate.listBindings(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration listBindings(Name name) throws NamingException {
		try {
			return new JEUSRemoteNamingEnumeration(delegate.listBindings(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Object lookup(String name) throws NamingException {
		try {
			Object o = delegate.lookup(name);
			// RemoteDirContext must be tested first: it is a subtype of RemoteContext, as the
			// JEUSRemoteDirContext constructor passes one to this class's constructor, so testing
			// RemoteContext first would wrap directory contexts as plain contexts and lose their
			// directory methods.
			if (o instanceof RemoteDirContext)
				return new JEUSRemoteDirContext((RemoteDirContext) o);
			else if (o instanceof RemoteContext)
				return new JEUSRemoteContext((RemoteContext) o);
				// Any other bound object, including null, is returned unchanged.
				return o;
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Object lookup(Name name) throws NamingException {
		try {
			// Same three-way dispatch as the String overload.
			Object o = delegate.lookup(name);
			if (o instanceof RemoteDirContext)
				return new JEUSRemoteDirContext(
						(RemoteDirContext) o);
			else if (o instanceof RemoteContext)
				return new JEUSRemoteContext(
						(RemoteContext) o);
				return o;
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Object lookupLink(String name) throws NamingException {
		try {
			// lookupLink does not follow a terminal link, but a remote context result is still
			// wrapped by the same rule as lookup.
			Object o = delegate.lookupLink(name);
			if (o instanceof RemoteDirContext)
				return new JEUSRemoteDirContext((RemoteDirContext) o);
			else if (o instanceof RemoteContext)
				return new JEUSRemoteContext((RemoteContext) o);
				return o;
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Object lookupLink(Name name) throws NamingException {
		try {
			Object o = delegate.lookupLink(name);
			if (o instanceof RemoteDirContext)
				return new JEUSRemoteDirContext((RemoteDirContext) o);
			else if (o instanceof RemoteContext)
				return new JEUSRemoteContext((RemoteContext) o);
				return o;
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void rebind(String name, Object obj) throws NamingException {
		try {
			// rebind replaces an existing binding instead of failing; the object is passed to the
			// delegate unconverted.
			delegate.rebind(name, obj);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void rebind(Name name, Object obj) throws NamingException {
		try {
			delegate.rebind(name, obj);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Object removeFromEnvironment(String name) throws NamingException {
		try {
			return delegate.removeFromEnvironment(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void rename(String oldname, String newname) throws NamingException {
		try {
			// Both rename forms are forwarded unchanged; delegate errors such as a missing or
			// already bound name are still re-created through makeNamingException.
			delegate.rename(oldname, newname);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void rename(Name oldname, Name newname) throws NamingException {
		try {
			delegate.rename(oldname, newname);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void unbind(String name) throws NamingException {
		try {
			// unbind forwards as well; the same conversion applies to any exception from the
			// remote side.
			delegate.unbind(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void unbind(Name name) throws NamingException {
		try {
			delegate.unbind(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}
}
