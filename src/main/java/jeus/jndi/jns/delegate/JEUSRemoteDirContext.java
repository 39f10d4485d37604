/*
 * Client-side DirContext that adds directory operations on a RemoteDirContext to the plain remote
 * context wrapper. The same remote object is given to the superclass, which serves the Context
 * methods, and kept in dirCtx for the directory methods. Each directory call follows the
 * superclass pattern: forward the call, and pass any caught Exception to
 * JNDIUtil.makeNamingException. Results that are new directory contexts are wrapped in
 * JEUSRemoteDirContext, search results in JEUSRemoteNamingEnumeration, while attribute sets come
 * back unwrapped.
 */
package jeus.jndi.jns.delegate;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import jeus.util.JNDIUtil;

/**
 * Instances are created by JEUSRemoteContext lookups whenever the remote object is a
 * RemoteDirContext, and by the subcontext and schema methods below.
 */
public class JEUSRemoteDirContext extends JEUSRemoteContext implements DirContext {

	/**
	 * a RemoteDirContext object which it has to delegate its calls.
	 */
	private RemoteDirContext dirCtx;

	public JEUSRemoteDirContext(RemoteDirContext c) {
		// Passing c to the superclass compiles only because RemoteDirContext is a RemoteContext;
		// both references then point to the same remote object.
		super(c);
		// Held with its directory type so the methods below can call directory operations without
		// casting the superclass's delegate.
		dirCtx = c;
	}

	public void bind(String name, Object obj, Attributes attributes)
			throws NamingException {
		try {
			// The attributes travel with the object to the delegate; a null attributes argument is
			// passed through unchanged.
			dirCtx.bind(name, obj, attributes);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void bind(Name name, Object obj, Attributes attributes)
			throws NamingException {
		try {
			dirCtx.bind(name, obj, attributes);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public DirContext createSubcontext(String name, Attributes attrs)
			throws NamingException {
		try {
			// Wrapping as JEUSRemoteDirContext, not JEUSRemoteContext, keeps directory methods on
			// the new subcontext; the inherited createSubcontext without attributes still yields a
			// plain context.
			return new JEUSRemoteDirContext(
					dirCtx.createSubcontext(name, attrs));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public DirContext createSubcontext(Name name, Attributes attrs)
			throws NamingException {
		try {
			return new JEUSRemoteDirContext(
					dirCtx.createSubcontext(name, attrs));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Attributes getAttributes(String name) throws NamingException {
		try {
			// Attributes come back as the delegate returned them; later calls on that object are
			// outside this wrapper's exception conversion.
			return dirCtx.getAttributes(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Attributes getAttributes(String name, String[] attrIds)
			throws NamingException {
		try {
			return dirCtx.getAttributes(name, attrIds);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Attributes getAttributes(Name name) throws NamingException {
		try {
			return dirCtx.getAttributes(name);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public Attributes getAttributes(Name name, String[] attrIds)
			throws NamingException {
		try {
			return dirCtx.getAttributes(name, attrIds);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public DirContext getSchema(String name) throws NamingException {
		try {
			// Schema results are directory contexts, so they get the same wrapper as subcontexts.
			return new JEUSRemoteDirContext(dirCtx.getSchema(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public DirContext getSchema(Name name) throws NamingException {
		try {
			return new JEUSRemoteDirContext(dirCtx.getSchema(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public DirContext getSchemaClassDefinition(String name)
			throws NamingException {
		try {
			return new JEUSRemoteDirContext(dirCtx
					.getSchemaClassDefinition(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public DirContext getSchemaClassDefinition(Name name)
			throws NamingException {
		try {
			// Class definitions are wrapped the same way, so their directory methods stay
			// available on the client.
			return new JEUSRemoteDirContext(dirCtx
					.getSchemaClassDefinition(name));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void modifyAttributes(String name, int mod_op, Attributes attrs)
			throws NamingException {
		try {
			// mod_op applies to every attribute in attrs; the array form below carries one
			// operation per item.
			dirCtx.modifyAttributes(name, mod_op, attrs);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void modifyAttributes(String name, ModificationItem[] mods)
			throws NamingException {
		try {
			dirCtx.modifyAttributes(name, mods);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void modifyAttributes(Name name, int mod_op, Attributes attrs)
			throws NamingException {
		try {
			dirCtx.modifyAttributes(name, mod_op, attrs);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void modifyAttributes(Name name, ModificationItem[] mods)
			throws NamingException {
		try {
			dirCtx.modifyAttributes(name, mods);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void rebind(String name, Object obj, Attributes attributes)
			throws NamingException {
		try {
			// Replaces an existing binding together with its attributes; forwarded unchanged.
			dirCtx.rebind(name, obj, attributes);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public void rebind(Name name, Object obj, Attributes attributes)
			throws NamingException {
		try {
			dirCtx.rebind(name, obj, attributes);
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(String name, String filter,
			SearchControls cons) throws NamingException {
		try {
			// The remote enumeration is wrapped so results are read through
			// JEUSRemoteNamingEnumeration; when dirCtx is a DirContextWrapper, that result is the
			// enumeration wrapper its search exported.
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name, filter,
					cons));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(String name, String filter,
			Object[] filterArgs, SearchControls cons) throws NamingException {
		try {
			// Per the DirContext contract, filterArgs fill the numbered placeholders in order, so
			// filter (cn={0}) with args {"x"} matches cn equal to x; they are forwarded without
			// change.
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name, filter,
					filterArgs, cons));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(String name, Attributes matchingAttributes)
			throws NamingException {
		try {
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name,
					matchingAttributes));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(String name, Attributes matchingAttributes,
			String[] attributesToReturn) throws NamingException {
		try {
			// attributesToReturn selects the attributes in each result; per the DirContext
			// contract null asks for all and an empty array for none.
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name,
					matchingAttributes, attributesToReturn));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(Name name, String filter,
			SearchControls cons) throws NamingException {
		try {
			// Name-based overloads mirror the String ones with no conversion between the two
			// forms.
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name, filter,
					cons));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(Name name, String filter,
			Object[] filterArgs, SearchControls cons) throws NamingException {
		try {
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name, filter,
					filterArgs, cons));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(Name name, Attributes matchingAttributes)
			throws NamingException {
		try {
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name,
					matchingAttributes));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}

	public NamingEnumeration search(Name name, Attributes matchingAttributes,
			String[] attributesToReturn) throws NamingException {
		try {
			// As everywhere in this class, a failure in the remote call or while building the
			// wrapper is re-created through makeNamingException.
			return new JEUSRemoteNamingEnumeration(dirCtx.search(name,
					matchingAttributes, attributesToReturn));
		} catch (Exception re) {
			throw JNDIUtil.makeNamingException(re);
		}
	}
}
