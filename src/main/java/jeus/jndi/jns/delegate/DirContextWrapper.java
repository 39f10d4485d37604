/*
 * Server-side adapter that exposes a local DirContext through the RemoteDirContext interface so
 * directory calls can be served remotely. Plain operations (bind, rebind, getAttributes,
 * modifyAttributes) are forwarded unchanged to the wrapped DirContext, and their results or
 * exceptions pass straight back. Operations that yield a new directory context go through
 * makeTransportable, which hands the context to the inherited conversion and requires the result
 * to be a RemoteDirContext. Each search runs on the delegate, wraps the enumeration with the
 * environment from env(), and exports that wrapper through RMI on the configured default port
 * before returning it. Either constructor sets the delegate used by every later call.
 */
package jeus.jndi.jns.delegate;

import java.rmi.server.UnicastRemoteObject;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/**
 * DirContextWrapper is a Transportable object class wraps a DirContext object.
 */
public class DirContextWrapper extends ContextWrapper implements RemoteDirContext {

    /* delegate to DirContext object */
    private transient DirContext dirdelegate;

    /**
     * Constructs a DirContextWrapper from a delegate DirContext.
     * 
     * @param dirdelegate
     *            DirContext object
     */
    public DirContextWrapper(DirContext dirdelegate) {
        super(dirdelegate);

        // The same object handed to the superclass is kept here with its DirContext type, so
        // directory methods can call it without a cast; the field is transient, so it is left out
        // when this wrapper is serialized.
        this.dirdelegate = dirdelegate;
    }

    /**
     * Constructs a DirContextWrapper from a delegate DirContext with the
     * environment table of current Context.
     * 
     * @param dirdelegate
     *            DirContext object
     * @param userEnv
     *            environment table
     */
    public DirContextWrapper(DirContext dirdelegate, java.util.Hashtable userEnv) {
        // The environment table goes to the superclass only; this class keeps no reference of its
        // own to it.
        super(dirdelegate, userEnv);

        this.dirdelegate = dirdelegate;
    }

    /**
     * Forwarded with the attributes unchanged; any NamingException from the delegate reaches the
     * caller as is.
     */
    public void bind(String name, Object obj, Attributes attributes) throws NamingException {
        dirdelegate.bind(name, obj, attributes);
    }

    public void bind(Name name, Object obj, Attributes attributes) throws NamingException {
        dirdelegate.bind(name, obj, attributes);
    }

    public RemoteDirContext createSubcontext(String name, Attributes attributes) throws NamingException {
        // The string is parsed as a CompositeName so both overloads share the conversion in the
        // Name version; a string that is not a valid composite name fails here with an
        // InvalidNameException before the delegate is reached.
        return createSubcontext(new CompositeName(name), attributes);
    }

    public RemoteDirContext createSubcontext(Name name, Attributes attributes) throws NamingException {
        // The delegate returns a plain local DirContext, which is converted before return so the
        // caller receives a RemoteDirContext instead of the local object.
        return makeTransportable(dirdelegate.createSubcontext(name, attributes));
    }

    /**
     * Attribute reads return the delegate's Attributes object directly; when attrIds is given,
     * only the listed attributes are requested.
     */
    public Attributes getAttributes(String name) throws NamingException {
        return dirdelegate.getAttributes(name);
    }

    public Attributes getAttributes(String name, String attrIds[]) throws NamingException {
        return dirdelegate.getAttributes(name, attrIds);
    }

    public Attributes getAttributes(Name name) throws NamingException {
        return dirdelegate.getAttributes(name);
    }

    public Attributes getAttributes(Name name, String attrIds[]) throws NamingException {
        return dirdelegate.getAttributes(name, attrIds);
    }

    public RemoteDirContext getSchema(String name) throws NamingException {
        // Same CompositeName conversion as createSubcontext, routing string schema lookups into
        // the Name overload.
        return getSchema(new CompositeName(name));
    }

    public RemoteDirContext getSchema(Name name) throws NamingException {
        // Schema trees and schema class definitions are DirContexts too, so they pass through the
        // same conversion as subcontexts.
        return makeTransportable(dirdelegate.getSchema(name));
    }

    public RemoteDirContext getSchemaClassDefinition(String name) throws NamingException {
        return getSchemaClassDefinition(new CompositeName(name));
    }

    public RemoteDirContext getSchemaClassDefinition(Name name) throws NamingException {
        return makeTransportable(dirdelegate.getSchemaClassDefinition(name));
    }

    /**
     * Narrows the inherited generic conversion; the cast to Object selects the superclass's Object
     * overload, so this method does not call itself. If the converted object is not a
     * RemoteDirContext, the ClassCastException is replaced by a NamingException that names the
     * original context. A null ctx casts without error.
     */
    protected final RemoteDirContext makeTransportable(DirContext ctx) throws NamingException {
        try {
            return (RemoteDirContext) makeTransportable((Object) ctx);
        }
        catch (java.lang.ClassCastException cce) {
            throw new NamingException("A TransportableObjectFactory converted " + ctx.toString()
                    + " into a object that does not implement DirContext");
        }
    }

    /**
     * mod_op applies one operation to every attribute in attrs, while the ModificationItem array
     * form carries one operation per item; both go straight to the delegate.
     */
    public void modifyAttributes(String name, int mod_op, Attributes attrs) throws NamingException {
        dirdelegate.modifyAttributes(name, mod_op, attrs);
    }

    public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException {
        dirdelegate.modifyAttributes(name, mods);
    }

    public void modifyAttributes(Name name, int mod_op, Attributes attrs) throws NamingException {
        dirdelegate.modifyAttributes(name, mod_op, attrs);
    }

    public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException {
        dirdelegate.modifyAttributes(name, mods);
    }

    /**
     * Replaces any existing binding and its attributes instead of failing; forwarded unchanged.
     */
    public void rebind(String name, Object obj, Attributes attributes) throws NamingException {
        dirdelegate.rebind(name, obj, attributes);
    }

    public void rebind(Name name, Object obj, Attributes attributes) throws NamingException {
        dirdelegate.rebind(name, obj, attributes);
    }

    public RemoteNamingEnumeration search(String name, String filter, SearchControls ctls) throws NamingException {
        // The delegate's enumeration is wrapped together with the current environment; the
        // wrapper, not the raw enumeration, is what the caller receives.
        NamingEnumerationWrapper wrap = new NamingEnumerationWrapper(dirdelegate.search(name, filter, ctls), env());

        try {
            // Exporting makes the wrapper reachable through RMI on the default port read from
            // JeusManagerPropertyValues; each search exports its own wrapper, so every result set
            // is a separate remote object.
            UnicastRemoteObject.exportObject(wrap, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable e) {
        	e.printStackTrace();
            throw new NamingException(e.toString());
        }

        return wrap;
    }

    public RemoteNamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls ctls)
            throws NamingException {
        // Same sequence as the first search: filter arguments go to the delegate, and the wrapped
        // result is exported before it is returned.
        NamingEnumerationWrapper e =
            new NamingEnumerationWrapper(dirdelegate.search(name, filterExpr, filterArgs, ctls), env());

        try {
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }

    public RemoteNamingEnumeration search(String name, Attributes attrs) throws NamingException {
        NamingEnumerationWrapper e = new NamingEnumerationWrapper(dirdelegate.search(name, attrs), env());

        try {
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }

    public RemoteNamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn)
            throws NamingException {
        // attributesToReturn limits the attributes in each result; it is handed to the delegate as
        // given, where per the DirContext contract null asks for all attributes.
        NamingEnumerationWrapper e =
            new NamingEnumerationWrapper(dirdelegate.search(name, matchingAttributes, attributesToReturn), env());

        try {
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }

    public RemoteNamingEnumeration search(Name name, String filter, SearchControls ctls) throws NamingException {
        // Name-based searches mirror the String ones above with no conversion between the two
        // forms, unlike createSubcontext and getSchema.
        NamingEnumerationWrapper e = new NamingEnumerationWrapper(dirdelegate.search(name, filter, ctls), env());

        try {
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }

    public RemoteNamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls ctls)
            throws NamingException {
        NamingEnumerationWrapper e =
            new NamingEnumerationWrapper(dirdelegate.search(name, filterExpr, filterArgs, ctls), env());

        try {
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }

    public RemoteNamingEnumeration search(Name name, Attributes attrs) throws NamingException {
        NamingEnumerationWrapper e = new NamingEnumerationWrapper(dirdelegate.search(name, attrs), env());

        try {
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }

    public RemoteNamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn)
            throws NamingException {
        NamingEnumerationWrapper e =
            new NamingEnumerationWrapper(dirdelegate.search(name, matchingAttributes, attributesToReturn), env());

        try {
            // As in every search overload, an export failure ends the call with a NamingException
            // and the wrapper is not returned.
            UnicastRemoteObject.exportObject(e, jeus.util.properties.JeusManagerPropertyValues.getDefaultRMIPort());
        }
        catch (Throwable t) {
        	t.printStackTrace();
            throw new NamingException(t.toString());
        }

        return e;
    }
}
