/*
 * Client-side RMI stub that forwards each naming and directory operation to a remote object
 * through the RemoteRef in the inherited ref field, exposing the methods of both RemoteDirContext
 * and RemoteContext. Every method chooses between two call protocols using useNewInvoke, which the
 * static initialiser fixes once. In the reflective protocol the stub passes a
 * java.lang.reflect.Method, the boxed arguments and a per-method long to RemoteRef.invoke. In the
 * operation-table protocol it opens a RemoteCall by its index into operations, writes the
 * arguments to the call's output stream, invokes it, reads any result and releases it with done.
 * Every method then sends failures through the same catch chain, so checked failures reach callers
 * only as RemoteException or NamingException.
 */
package jeus.jndi.jns.delegate;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/**
 * Final stub class whose behaviour comes from the remote object behind ref; it keeps no
 * per-instance state beyond that reference, so instances differ only in which remote object they
 * reach. All of its 55 remote methods share the same shape: a branch on useNewInvoke, marshalling
 * in declaration order, and the same four-way catch chain.
 */
public final class DirContextWrapper_Stub
        extends RemoteStub
        implements RemoteDirContext, RemoteContext {
    /**
     * Operation table for the table protocol: each method passes its own fixed index into this
     * array to newCall, so position is part of the wire contract. Entries run alphabetically by
     * method name and then by parameter types, from addToEnvironment at index 0 to
     * unbind(javax.naming.Name) at index 54. For example, the eight search overloads take indices
     * 45 to 52, with the String-name forms first (45 to 48) and the Name forms after (49 to 52).
     * Inserting or reordering an entry shifts every later index, so the array and the literals in
     * the methods must change together.
     */
    private static final Operation[] operations = {
            new Operation("java.lang.Object addToEnvironment(java.lang.String, java.lang.Object)"),
            new Operation("void bind(java.lang.String, java.lang.Object)"),
            new Operation("void bind(java.lang.String, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("void bind(javax.naming.Name, java.lang.Object)"),
            new Operation("void bind(javax.naming.Name, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("void close()"),
            new Operation("java.lang.String composeName(java.lang.String, java.lang.String)"),
            new Operation("javax.naming.Name composeName(javax.naming.Name, javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteContext createSubcontext(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext createSubcontext(" +
                    "java.lang.String, javax.naming.directory.Attributes)"),
            new Operation("jeus.jndi.jns.delegate.RemoteContext createSubcontext(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext createSubcontext(" +
                    "javax.naming.Name, javax.naming.directory.Attributes)"),
            new Operation("void destroySubcontext(java.lang.String)"),
            new Operation("void destroySubcontext(javax.naming.Name)"),
            new Operation("javax.naming.directory.Attributes getAttributes(java.lang.String)"),
            new Operation("javax.naming.directory.Attributes getAttributes(java.lang.String, java.lang.String[])"),
            new Operation("javax.naming.directory.Attributes getAttributes(javax.naming.Name)"),
            new Operation("javax.naming.directory.Attributes getAttributes(javax.naming.Name, java.lang.String[])"),
            new Operation("java.util.Hashtable getEnvironment()"),
            new Operation("java.lang.String getNameInNamespace()"),
            new Operation("javax.naming.NameParser getNameParser(java.lang.String)"),
            new Operation("javax.naming.NameParser getNameParser(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchema(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchema(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchemaClassDefinition(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteDirContext getSchemaClassDefinition(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration list(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration list(javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration listBindings(java.lang.String)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration listBindings(javax.naming.Name)"),
            new Operation("java.lang.Object lookup(java.lang.String)"),
            new Operation("java.lang.Object lookup(javax.naming.Name)"),
            new Operation("java.lang.Object lookupLink(java.lang.String)"),
            new Operation("java.lang.Object lookupLink(javax.naming.Name)"),
            new Operation("void modifyAttributes(java.lang.String, int, javax.naming.directory.Attributes)"),
            new Operation("void modifyAttributes(java.lang.String, javax.naming.directory.ModificationItem[])"),
            new Operation("void modifyAttributes(javax.naming.Name, int, javax.naming.directory.Attributes)"),
            new Operation("void modifyAttributes(javax.naming.Name, javax.naming.directory.ModificationItem[])"),
            new Operation("void rebind(java.lang.String, java.lang.Object)"),
            new Operation("void rebind(java.lang.String, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("void rebind(javax.naming.Name, java.lang.Object)"),
            new Operation("void rebind(javax.naming.Name, java.lang.Object, javax.naming.directory.Attributes)"),
            new Operation("java.lang.Object removeFromEnvironment(java.lang.String)"),
            new Operation("void rename(java.lang.String, java.lang.String)"),
            new Operation("void rename(javax.naming.Name, javax.naming.Name)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "java.lang.String, java.lang.String, javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "java.lang.String, java.lang.String, java.lang.Object[], javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "java.lang.String, javax.naming.directory.Attributes)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "java.lang.String, javax.naming.directory.Attributes, java.lang.String[])"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "javax.naming.Name, java.lang.String, javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "javax.naming.Name, java.lang.String, java.lang.Object[], javax.naming.directory.SearchControls)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "javax.naming.Name, javax.naming.directory.Attributes)"),
            new Operation("jeus.jndi.jns.delegate.RemoteNamingEnumeration search(" +
                    "javax.naming.Name, javax.naming.directory.Attributes, java.lang.String[])"),
            new Operation("void unbind(java.lang.String)"),
            new Operation("void unbind(javax.naming.Name)")
    };
    /**
     * Sent with every operation-table call alongside the operation index. The reflective protocol
     * does not use it; each reflective call carries its own per-method long instead.
     */
    private static final long interfaceHash = 8030442525570826576L;
    /**
     * The stub is serializable through RemoteObject; keeping this value fixed lets a stub written
     * to a stream by this class be read back by it, while changing it makes previously written
     * stubs fail to deserialize.
     */
    private static final long serialVersionUID = 2;
    /**
     * Written only by the static initialiser and read by every remote method to pick its protocol.
     * It ends true only when RemoteRef has the four-argument reflective invoke and every one of
     * the 55 Method lookups below succeeds; any NoSuchMethodException leaves it false.
     */
    private static boolean useNewInvoke;
    /**
     * Cached interface methods for the reflective protocol; the numeric suffix of each field
     * equals the index of the same signature in operations, so $method_bind_1 and operations[1]
     * describe the same method. They are set once in the static initialiser and only read
     * afterwards, and are only used when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_addToEnvironment_0;
    private static java.lang.reflect.Method $method_bind_1;
    private static java.lang.reflect.Method $method_bind_2;
    private static java.lang.reflect.Method $method_bind_3;
    private static java.lang.reflect.Method $method_bind_4;
    private static java.lang.reflect.Method $method_close_5;
    private static java.lang.reflect.Method $method_composeName_6;
    private static java.lang.reflect.Method $method_composeName_7;
    private static java.lang.reflect.Method $method_createSubcontext_8;
    private static java.lang.reflect.Method $method_createSubcontext_9;
    private static java.lang.reflect.Method $method_createSubcontext_10;
    private static java.lang.reflect.Method $method_createSubcontext_11;
    private static java.lang.reflect.Method $method_destroySubcontext_12;
    private static java.lang.reflect.Method $method_destroySubcontext_13;
    private static java.lang.reflect.Method $method_getAttributes_14;
    private static java.lang.reflect.Method $method_getAttributes_15;
    private static java.lang.reflect.Method $method_getAttributes_16;
    private static java.lang.reflect.Method $method_getAttributes_17;
    private static java.lang.reflect.Method $method_getEnvironment_18;
    private static java.lang.reflect.Method $method_getNameInNamespace_19;
    private static java.lang.reflect.Method $method_getNameParser_20;
    private static java.lang.reflect.Method $method_getNameParser_21;
    private static java.lang.reflect.Method $method_getSchema_22;
    private static java.lang.reflect.Method $method_getSchema_23;
    private static java.lang.reflect.Method $method_getSchemaClassDefinition_24;
    private static java.lang.reflect.Method $method_getSchemaClassDefinition_25;
    private static java.lang.reflect.Method $method_list_26;
    private static java.lang.reflect.Method $method_list_27;
    private static java.lang.reflect.Method $method_listBindings_28;
    private static java.lang.reflect.Method $method_listBindings_29;
    private static java.lang.reflect.Method $method_lookup_30;
    private static java.lang.reflect.Method $method_lookup_31;
    private static java.lang.reflect.Method $method_lookupLink_32;
    private static java.lang.reflect.Method $method_lookupLink_33;
    private static java.lang.reflect.Method $method_modifyAttributes_34;
    private static java.lang.reflect.Method $method_modifyAttributes_35;
    private static java.lang.reflect.Method $method_modifyAttributes_36;
    private static java.lang.reflect.Method $method_modifyAttributes_37;
    private static java.lang.reflect.Method $method_rebind_38;
    private static java.lang.reflect.Method $method_rebind_39;
    private static java.lang.reflect.Method $method_rebind_40;
    private static java.lang.reflect.Method $method_rebind_41;
    private static java.lang.reflect.Method $method_removeFromEnvironment_42;
    private static java.lang.reflect.Method $method_rename_43;
    private static java.lang.reflect.Method $method_rename_44;
    /**
     * The eight search Methods follow the same order as operations entries 45 to 52: String-name
     * filter forms, String-name attribute forms, then the same four for Name.
     */
    private static java.lang.reflect.Method $method_search_45;
    private static java.lang.reflect.Method $method_search_46;
    private static java.lang.reflect.Method $method_search_47;
    private static java.lang.reflect.Method $method_search_48;
    private static java.lang.reflect.Method $method_search_49;
    private static java.lang.reflect.Method $method_search_50;
    private static java.lang.reflect.Method $method_search_51;
    private static java.lang.reflect.Method $method_search_52;
    private static java.lang.reflect.Method $method_unbind_53;
    private static java.lang.reflect.Method $method_unbind_54;
    /**
     * Lazily filled Class caches used by the static initialiser. Each starts null; the first
     * expression that needs one calls loadClass and stores the result, and every later expression
     * finds it non-null and reuses it, so each class is loaded through Class.forName at most once.
     */
    static Class class$java$rmi$server$RemoteRef;
    static Class class$java$rmi$Remote;
    static Class class$java$lang$reflect$Method;
    /**
     * Holds the Object[] class. It is loaded through the binary name form that Class.forName
     * accepts for arrays, and it is needed both for the reflective invoke signature and for the
     * filterArgs parameter of two search overloads.
     */
    static Class class$$Ljava$lang$Object;
    static Class class$jeus$jndi$jns$delegate$RemoteContext;
    static Class class$java$lang$String;
    static Class class$java$lang$Object;
    static Class class$jeus$jndi$jns$delegate$RemoteDirContext;
    static Class class$javax$naming$directory$Attributes;
    static Class class$javax$naming$Name;
    /**
     * Holds the String[] class, used for the attrIds and attributesToReturn array parameters of
     * getAttributes and search.
     */
    static Class class$$Ljava$lang$String;
    /**
     * Holds the ModificationItem[] class, needed by the two modifyAttributes overloads that take a
     * list of modifications instead of a single modOp with Attributes.
     */
    static Class class$$Ljavax$naming$directory$ModificationItem;
    static Class class$javax$naming$directory$SearchControls;

    static {
        // A NoSuchMethodException from any getMethod below jumps straight to the catch and
        // switches the class to the operation-table protocol. A missing class instead makes
        // loadClass throw NoClassDefFoundError, which this catch does not take, so class
        // initialisation itself fails and the stub cannot be used at all.
        try {
            // Use the reflective RemoteRef.invoke(Remote, Method, Object[], long) when it exists,
            // otherwise fall back to the operation-table protocol.
            java.lang.Class<?> owner = (class$java$rmi$server$RemoteRef != null
                    ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = loadClass("java.rmi.server.RemoteRef")));
            // Builds the parameter list Remote, Method, Object[], long of the reflective
            // RemoteRef.invoke; getMethod only matches when every entry is exactly the declared
            // type.
            Class[] params = new Class[4];
            params[0] = class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = loadClass("java.rmi.Remote"));
            params[1] = class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = loadClass("java.lang.reflect.Method"));
            // Reuses the Object[] cache, so the same Class object later serves the search
            // overloads that take filterArgs.
            params[2] = class$$Ljava$lang$Object != null ? class$$Ljava$lang$Object : (class$$Ljava$lang$Object = loadClass("[Ljava.lang.Object;"));
            // The primitive long class is required here: the reflective invoke declares a
            // primitive long parameter, and the boxed Long class would not match, making getMethod
            // throw and forcing the fallback.
            params[3] = Long.TYPE;
            // The returned Method is discarded; this call exists only to probe whether RemoteRef
            // declares the reflective invoke, and it throws NoSuchMethodException when it does
            // not.
            owner.getMethod("invoke", params);
            // Set before the per-method lookups run; if any later lookup fails, the catch resets
            // it to false, so a true value always means every $method field below was assigned.
            useNewInvoke = true;
            // Context-level operations are resolved on RemoteContext. Class.getMethod on an
            // interface finds public methods declared on it or inherited from its superinterfaces,
            // and it throws when the signature is absent.
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            // Stored Method for operations index 0; the parameter array built just above must
            // match the declared parameter types exactly, here String then Object.
            $method_addToEnvironment_0 = owner.getMethod("addToEnvironment", params);
            // The owner expression is re-evaluated before every lookup even when the owner does
            // not change; after the first load the ternary just returns the cached Class, so no
            // class is loaded again.
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            $method_bind_1 = owner.getMethod("bind", params);
            // Overloads that take an Attributes argument are looked up on RemoteDirContext
            // instead; the same holds for every other method below that takes Attributes, for
            // getAttributes, modifyAttributes, getSchema, getSchemaClassDefinition and all search
            // forms.
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            params[2] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_bind_2 = owner.getMethod("bind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            $method_bind_3 = owner.getMethod("bind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            params[2] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_bind_4 = owner.getMethod("bind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            // A zero-length array matches a method with no parameters; close, getEnvironment and
            // getNameInNamespace use this form.
            params = new Class[0];
            $method_close_5 = owner.getMethod("close", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_composeName_6 = owner.getMethod("composeName", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_composeName_7 = owner.getMethod("composeName", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_createSubcontext_8 = owner.getMethod("createSubcontext", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_createSubcontext_9 = owner.getMethod("createSubcontext", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_createSubcontext_10 = owner.getMethod("createSubcontext", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_createSubcontext_11 = owner.getMethod("createSubcontext", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_destroySubcontext_12 = owner.getMethod("destroySubcontext", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_destroySubcontext_13 = owner.getMethod("destroySubcontext", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_getAttributes_14 = owner.getMethod("getAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            // The array parameter is matched by its array class, so the String[] class must be
            // passed here rather than String.
            params[1] = class$$Ljava$lang$String != null ? class$$Ljava$lang$String : (class$$Ljava$lang$String = loadClass("[Ljava.lang.String;"));
            $method_getAttributes_15 = owner.getMethod("getAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_getAttributes_16 = owner.getMethod("getAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$$Ljava$lang$String != null ? class$$Ljava$lang$String : (class$$Ljava$lang$String = loadClass("[Ljava.lang.String;"));
            $method_getAttributes_17 = owner.getMethod("getAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[0];
            $method_getEnvironment_18 = owner.getMethod("getEnvironment", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[0];
            $method_getNameInNamespace_19 = owner.getMethod("getNameInNamespace", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_getNameParser_20 = owner.getMethod("getNameParser", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_getNameParser_21 = owner.getMethod("getNameParser", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_getSchema_22 = owner.getMethod("getSchema", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_getSchema_23 = owner.getMethod("getSchema", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_getSchemaClassDefinition_24 = owner.getMethod("getSchemaClassDefinition", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_getSchemaClassDefinition_25 = owner.getMethod("getSchemaClassDefinition", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_list_26 = owner.getMethod("list", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_list_27 = owner.getMethod("list", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_listBindings_28 = owner.getMethod("listBindings", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_listBindings_29 = owner.getMethod("listBindings", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_lookup_30 = owner.getMethod("lookup", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_lookup_31 = owner.getMethod("lookup", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_lookupLink_32 = owner.getMethod("lookupLink", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_lookupLink_33 = owner.getMethod("lookupLink", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            // modifyAttributes declares a primitive int for modOp, so the primitive int class is
            // required; Integer.class would not match and would throw NoSuchMethodException.
            params[1] = Integer.TYPE;
            params[2] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_modifyAttributes_34 = owner.getMethod("modifyAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            // The list form of modifyAttributes needs the ModificationItem[] array class, which is
            // loaded by its binary array name on first use.
            params[1] = class$$Ljavax$naming$directory$ModificationItem != null ? class$$Ljavax$naming$directory$ModificationItem : (class$$Ljavax$naming$directory$ModificationItem = loadClass("[Ljavax.naming.directory.ModificationItem;"));
            $method_modifyAttributes_35 = owner.getMethod("modifyAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = Integer.TYPE;
            params[2] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_modifyAttributes_36 = owner.getMethod("modifyAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$$Ljavax$naming$directory$ModificationItem != null ? class$$Ljavax$naming$directory$ModificationItem : (class$$Ljavax$naming$directory$ModificationItem = loadClass("[Ljavax.naming.directory.ModificationItem;"));
            $method_modifyAttributes_37 = owner.getMethod("modifyAttributes", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            $method_rebind_38 = owner.getMethod("rebind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            params[2] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_rebind_39 = owner.getMethod("rebind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            $method_rebind_40 = owner.getMethod("rebind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = loadClass("java.lang.Object"));
            params[2] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_rebind_41 = owner.getMethod("rebind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_removeFromEnvironment_42 = owner.getMethod("removeFromEnvironment", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_rename_43 = owner.getMethod("rename", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            $method_rename_44 = owner.getMethod("rename", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[2] = class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = loadClass("javax.naming.directory.SearchControls"));
            $method_search_45 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[4];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            // The filterArgs parameter is an Object[]; this reuses the cache first filled while
            // probing the reflective invoke signature.
            params[2] = class$$Ljava$lang$Object != null ? class$$Ljava$lang$Object : (class$$Ljava$lang$Object = loadClass("[Ljava.lang.Object;"));
            params[3] = class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = loadClass("javax.naming.directory.SearchControls"));
            $method_search_46 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_search_47 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[1] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            params[2] = class$$Ljava$lang$String != null ? class$$Ljava$lang$String : (class$$Ljava$lang$String = loadClass("[Ljava.lang.String;"));
            $method_search_48 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[2] = class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = loadClass("javax.naming.directory.SearchControls"));
            $method_search_49 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[4];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            params[2] = class$$Ljava$lang$Object != null ? class$$Ljava$lang$Object : (class$$Ljava$lang$Object = loadClass("[Ljava.lang.Object;"));
            params[3] = class$javax$naming$directory$SearchControls != null ? class$javax$naming$directory$SearchControls : (class$javax$naming$directory$SearchControls = loadClass("javax.naming.directory.SearchControls"));
            $method_search_50 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[2];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            $method_search_51 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteDirContext != null ? class$jeus$jndi$jns$delegate$RemoteDirContext : (class$jeus$jndi$jns$delegate$RemoteDirContext = loadClass("jeus.jndi.jns.delegate.RemoteDirContext"));
            params = new Class[3];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            params[1] = class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = loadClass("javax.naming.directory.Attributes"));
            params[2] = class$$Ljava$lang$String != null ? class$$Ljava$lang$String : (class$$Ljava$lang$String = loadClass("[Ljava.lang.String;"));
            $method_search_52 = owner.getMethod("search", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"));
            $method_unbind_53 = owner.getMethod("unbind", params);
            owner = class$jeus$jndi$jns$delegate$RemoteContext != null ? class$jeus$jndi$jns$delegate$RemoteContext : (class$jeus$jndi$jns$delegate$RemoteContext = loadClass("jeus.jndi.jns.delegate.RemoteContext"));
            params = new Class[1];
            params[0] = class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = loadClass("javax.naming.Name"));
            // Last lookup; reaching the end of this block without an exception leaves useNewInvoke
            // true and all 55 Method fields assigned.
            $method_unbind_54 = owner.getMethod("unbind", params);
        } catch (NoSuchMethodException e) {
            // Some $method fields may already hold Methods when a later lookup fails, but they are
            // never read while useNewInvoke is false, so every method uses the operation table.
            useNewInvoke = false;
        }

    }

    /**
     * Leaves ref unset, so any remote method called on an instance built this way fails with a
     * NullPointerException, which the catch chain rethrows unchanged. Deserialization through
     * RemoteObject fills in ref before the stub is used.
     */
    public DirContextWrapper_Stub() {

    }

    /**
     * Stores the given reference through the superclass into ref; every remote method on this
     * instance sends its call through it.
     */
    public DirContextWrapper_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * Forwards an environment-property addition and returns whatever object the remote side sends
     * back. With the reflective protocol both arguments travel in one Object[]; with the table
     * protocol the call is operations index 0 and propName is written before propVal. In the table
     * path a non-serializable propVal makes writeObject throw an IOException, which is rethrown as
     * MarshalException before the call is invoked.
     */
    public Object addToEnvironment(String propName, Object propVal)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The long literal is the per-method hash that RemoteRef.invoke takes to represent
                // the method; each stub method has its own value, so a copied call line must keep
                // the value belonging to its own Method.
                result = ref.invoke(this, $method_addToEnvironment_0, new Object[]{propName, propVal}, 7423587362257126597L);
                // The cast to Object is a no-op; the result comes back exactly as returned
                // remotely, including null.
                return (java.lang.Object) result;
            } else {
                // Opens a call for operations index 0, addToEnvironment(String, Object), tagged
                // with interfaceHash; the call must later be released with done.
                RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);

                try {
                    // Arguments are written in the declared parameter order, because the receiving
                    // side reads them back positionally.
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(propName);
                    out.writeObject(propVal);
                } catch (IOException e) {
                    // MarshalException is a RemoteException, so the outer catch rethrows it
                    // unchanged instead of wrapping it as undeclared.
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Sends the call and waits for the reply; exceptions thrown by the remote method,
                // including NamingException, surface from this call and pass through the catch
                // chain.
                ref.invoke(call);

                try {
                    // Reads the single return value from the reply stream; no cast is needed
                    // because the declared return type is Object.
                    result = call.getInputStream().readObject();
                    return result;
                } catch (IOException e) {
                    // Both stream failures and a return class missing on this side become
                    // UnmarshalException, which callers see as a RemoteException.
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Runs after both a successful read and a failed one, so the call is released
                    // whichever way the read ends.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            // The catch order matters: runtime exceptions, RemoteException subtypes (including
            // Marshal and Unmarshal) and NamingException pass through unchanged, and only other
            // checked exceptions reach the last clause.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            // RemoteRef's invoke methods declare Exception, so any checked exception outside the
            // declared set is wrapped here; UnexpectedException is itself a RemoteException,
            // keeping the throws clause true.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Binds obj under a string name on the remote context and returns nothing. The table path uses
     * operations index 1, void bind(java.lang.String, java.lang.Object), writing name before obj
     * to match it. Since no value comes back, no input stream is opened and the call is released
     * as soon as invoke returns.
     */
    public void bind(String name, Object obj)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Arguments are passed in declaration order because the reflective invoke matches
                // them positionally against the parameter types of $method_bind_1; the result of a
                // void method is ignored.
                ref.invoke(this, $method_bind_1, new Object[]{name, obj}, 2512476498253195943L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Exceptions thrown by the remote bind come out of this invoke and reach the catch
                // chain.
                ref.invoke(call);
                // Releases the call once invoke has returned; there is no reply to read for a void
                // operation.
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Binds obj under a string name together with an Attributes set. It uses operations index 2 in
     * the table path and writes three objects: name, obj, then attrs. The reflective Method was
     * looked up on RemoteDirContext, as for every overload that takes Attributes.
     */
    public void bind(String name, Object obj, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Three-element argument array in declared order; the hash literal is specific to
                // this overload and differs from the two-argument bind.
                ref.invoke(this, $method_bind_2, new Object[]{name, obj, attrs}, -30300972809130665L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                    // attrs is written last, matching its place in the operation signature;
                    // writing it earlier would make the receiving side read the wrong types.
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based form of the two-argument bind, using operations index 3. The Name is marshalled
     * as a whole object with writeObject, so whatever Name implementation the caller supplies must
     * be serializable for the table path to succeed.
     */
    public void bind(Name name, Object obj)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // The Method here takes javax.naming.Name as its first parameter, so the String
                // and Name overloads never share a Method or hash.
                ref.invoke(this, $method_bind_3, new Object[]{name, obj}, 4746601859634963434L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Remote exceptions from the Name-based bind surface here and pass through the
                // catch chain unchanged.
                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based bind with Attributes, operations index 4. It follows the same marshalling order
     * as the String form with Attributes: name, obj, attrs.
     */
    public void bind(Name name, Object obj, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Uses the RemoteDirContext Method with parameters Name, Object, Attributes.
                ref.invoke(this, $method_bind_4, new Object[]{name, obj, attrs}, -4398804600262348223L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // The call is released right after invoke returns, since nothing is read back.
                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Loads a class by name for the static initialiser's caches, using Class.forName with this
     * class's loader. It turns ClassNotFoundException into NoClassDefFoundError, keeping the
     * message, so a missing class aborts class initialisation instead of being confused with the
     * NoSuchMethodException fallback.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Closes the remote context. It is the only void operation with no arguments: the reflective
     * path passes null instead of an argument array, and the table path, operations index 5, goes
     * straight from newCall to invoke without opening the output stream.
     */
    public void close()
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // null stands for no arguments to the reflective invoke; the Method was looked up
                // with an empty parameter list.
                ref.invoke(this, $method_close_5, null, -4742752445160157748L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
                // No arguments are written; the call opened for index 5 is invoked as it is.
                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Composes name with prefix on the remote side and returns the resulting String. Arguments go
     * in the order name, prefix, as declared, under operations index 6. A reply that is not a
     * String fails the cast with ClassCastException, a runtime exception the chain rethrows
     * unchanged.
     */
    public String composeName(String name, String prefix)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Both strings are boxed into the array in declaration order; swapping them would
                // compose the names the other way round on the remote side.
                result = ref.invoke(this, $method_composeName_6, new Object[]{name, prefix}, -397955118207351708L);
                return (String) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(prefix);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    // The cast happens inside the read block, so a ClassCastException still lets
                    // the finally release the call before it propagates.
                    result = (String) call.getInputStream().readObject();
                    return (String) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based composeName, operations index 7; both Name arguments are sent whole and a Name
     * comes back. If the Name class of the reply cannot be loaded on this side, readObject throws
     * ClassNotFoundException, reported as UnmarshalException.
     */
    public Name composeName(Name name, Name prefix)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective path; the cast to Name happens after invoke returns and outside any
                // inner try.
                result = ref.invoke(this, $method_composeName_7, new Object[]{name, prefix}, -4674196241299859862L);
                return (Name) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(prefix);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    // The reply is cast to Name while reading, so a reply of another type fails
                    // inside the block and the call is still released.
                    result = (Name) call.getInputStream().readObject();
                    return (Name) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Creates a subcontext by string name and returns it typed as RemoteContext. The table path
     * uses operations index 8 and writes only the name. The reply is whatever object
     * deserialization yields; it is cast to RemoteContext, and any other type fails with
     * ClassCastException.
     */
    public RemoteContext createSubcontext(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Single-argument array; the Method was looked up on RemoteContext with one String
                // parameter.
                result = ref.invoke(this, $method_createSubcontext_8, new Object[]{name}, -3838849795442483085L);
                return (RemoteContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Creation errors raised remotely surface from this invoke before anything is
                // read.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Creates a subcontext with initial attributes and returns a RemoteDirContext rather than a
     * RemoteContext. The table path uses operations index 9 and writes name then attrs. Its
     * reflective Method comes from RemoteDirContext.
     */
    public RemoteDirContext createSubcontext(String name, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The return type differs from the one-argument createSubcontext, so the cast
                // below is to RemoteDirContext.
                result = ref.invoke(this, $method_createSubcontext_9, new Object[]{name, attrs}, -210058646329817555L);
                return (RemoteDirContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    // attrs follows name on the stream, matching the parameter order of entry 9.
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteDirContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based createSubcontext without attributes, operations index 10, returning
     * RemoteContext. It mirrors the String form; only the first parameter type and the index
     * differ.
     */
    public RemoteContext createSubcontext(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The Method and long here belong to the Name overload; using the String
                // overload's values would select the other method.
                result = ref.invoke(this, $method_createSubcontext_10, new Object[]{name}, 3595441390744479346L);
                return (RemoteContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // The remote creation runs during this invoke; the reply is read only after it
                // returns normally.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based createSubcontext with attributes, operations index 11, returning
     * RemoteDirContext. It writes name then attrs and casts the reply like the String form with
     * attributes.
     */
    public RemoteDirContext createSubcontext(Name name, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Boxes both arguments; the Method was resolved on RemoteDirContext with Name and
                // Attributes parameters.
                result = ref.invoke(this, $method_createSubcontext_11, new Object[]{name, attrs}, -8131765061828923374L);
                return (RemoteDirContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 11, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteDirContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Released in finally so that a failed read or cast does not leave the call
                    // open.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Destroys a subcontext named by a String. It is a void operation, operations index 12,
     * writing one argument and reading nothing back.
     */
    public void destroySubcontext(String name)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // The result of the reflective invoke is ignored because the method returns void.
                ref.invoke(this, $method_destroySubcontext_12, new Object[]{name}, -5484013438598057362L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Remote failures of the destroy operation surface here; the following done only
                // runs once invoke returns normally.
                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based destroySubcontext, operations index 13. It is identical in flow to the String
     * form; the Name is sent as one serialized object.
     */
    public void destroySubcontext(Name name)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // The hash passed here belongs to destroySubcontext(Name) and must stay paired
                // with $method_destroySubcontext_13.
                ref.invoke(this, $method_destroySubcontext_13, new Object[]{name}, 1989154285507206592L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches all attributes of the String-named object, operations index 14, and returns them
     * cast to Attributes. The Attributes implementation the server returns has to be loadable here
     * for readObject to succeed, or the call ends in UnmarshalException.
     */
    public Attributes getAttributes(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective path; the Method was resolved on RemoteDirContext with one String
                // parameter.
                result = ref.invoke(this, $method_getAttributes_14, new Object[]{name}, 3181045864810655816L);
                return (Attributes) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 14, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    // The cast is inside the read try, so a reply of another type still triggers
                    // done in the finally.
                    return (Attributes) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches only the attributes named in attrIds for a String name, operations index 15. The
     * array is written as one object, so the remote side receives it as a whole String[],
     * including null entries or a null array exactly as given.
     */
    public Attributes getAttributes(String name, String[] attrIds)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // attrIds is boxed as a single array element, not spread into the argument list;
                // spreading it would not match the two-parameter Method.
                result = ref.invoke(this, $method_getAttributes_15, new Object[]{name, attrIds}, 410814444417516571L);
                return (Attributes) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 15, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    // One writeObject for the whole array keeps the stream at two objects,
                    // matching entry 15's two parameters.
                    out.writeObject(attrIds);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (Attributes) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based getAttributes for all attributes, operations index 16. It has the same flow as
     * the String form, with a Name written in place of the String.
     */
    public Attributes getAttributes(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Uses the RemoteDirContext Method taking Name; its hash differs from the String
                // overload's.
                result = ref.invoke(this, $method_getAttributes_16, new Object[]{name}, -4788739474327392708L);
                return (Attributes) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 16, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (Attributes) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based getAttributes restricted to attrIds, operations index 17. It writes name then the
     * String[] and reads one Attributes reply.
     */
    public Attributes getAttributes(Name name, String[] attrIds)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Two-element argument array: the Name, then the String[] as a single element.
                result = ref.invoke(this, $method_getAttributes_17, new Object[]{name, attrIds}, -514786288663185891L);
                return (Attributes) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 17, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(attrIds);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (Attributes) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the remote context's environment as a raw Hashtable. It takes no arguments, so the
     * reflective path passes null and the table path, operations index 18, invokes without writing
     * anything before reading the reply. The cast checks only the Hashtable type, not the types of
     * its keys or values.
     */
    public Hashtable getEnvironment()
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // null argument array because getEnvironment takes no parameters.
                result = ref.invoke(this, $method_getEnvironment_18, null, 6831211682874889519L);
                return (Hashtable) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 18, interfaceHash);
                // No output stream is opened; the call for index 18 is invoked directly and its
                // reply read next.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (Hashtable) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Releases the call even when reading or casting the Hashtable fails.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Returns the full name of the remote context within its namespace as a String, operations
     * index 19, with no arguments. It follows the same no-argument, value-returning flow as
     * getEnvironment.
     */
    public String getNameInNamespace()
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective call with a null argument array; the String cast below fails with
                // ClassCastException on a reply of another type.
                result = ref.invoke(this, $method_getNameInNamespace_19, null, -1194853037862003409L);
                return (String) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 19, interfaceHash);
                // The call carries no arguments, only the index and interfaceHash given to
                // newCall.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (String) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the name parser for a String name, operations index 20. The returned parser is
     * deserialized into a local object, so its class must be available to this side or readObject
     * fails and the call reports UnmarshalException.
     */
    public NameParser getNameParser(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // One-element argument array; the Method was resolved on RemoteContext with a
                // String parameter.
                result = ref.invoke(this, $method_getNameParser_20, new Object[]{name}, 5710977930164118855L);
                return (NameParser) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 20, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    // Reads the parser object; the cast to NameParser follows on the next line
                    // inside the same try.
                    result = call.getInputStream().readObject();
                    return (NameParser) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based getNameParser, operations index 21, with the same marshalling and return handling
     * as the String form.
     */
    public NameParser getNameParser(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The Method and hash belong to the Name overload of getNameParser.
                result = ref.invoke(this, $method_getNameParser_21, new Object[]{name}, -8896846450780974690L);
                return (NameParser) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 21, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (NameParser) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the schema for a String name, operations index 22, returning it cast to
     * RemoteDirContext. Like the other RemoteDirContext-returning methods, a reply of another type
     * ends in ClassCastException.
     */
    public RemoteDirContext getSchema(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective path through the RemoteDirContext Method taking one String.
                result = ref.invoke(this, $method_getSchema_22, new Object[]{name}, 7043172269728055722L);
                return (RemoteDirContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 22, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Remote schema errors surface from this invoke before any reply is read.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteDirContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based getSchema, operations index 23, with a single Name argument and a
     * RemoteDirContext reply.
     */
    public RemoteDirContext getSchema(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Boxes the Name alone; the hash is the one paired with $method_getSchema_23.
                result = ref.invoke(this, $method_getSchema_23, new Object[]{name}, 4924056540403069698L);
                return (RemoteDirContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 23, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteDirContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Fetches the schema class definition for a String name, operations index 24. The reply is
     * cast to RemoteDirContext, the same return type as getSchema.
     */
    public RemoteDirContext getSchemaClassDefinition(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // One-argument reflective call through the RemoteDirContext Method.
                result = ref.invoke(this, $method_getSchemaClassDefinition_24, new Object[]{name}, 747990366156876063L);
                return (RemoteDirContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 24, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteDirContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based getSchemaClassDefinition, operations index 25, the last of the schema operations
     * in the table.
     */
    public RemoteDirContext getSchemaClassDefinition(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The hash here is tied to the Name overload; the String overload at index 24 uses
                // a different one.
                result = ref.invoke(this, $method_getSchemaClassDefinition_25, new Object[]{name}, -8376529413320383462L);
                return (RemoteDirContext) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 25, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteDirContext) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Lists the names bound in the String-named context, operations index 26, returning the reply
     * cast to RemoteNamingEnumeration. The enumeration is only as usable as whatever object the
     * server sends back; this stub does no iteration itself.
     */
    public RemoteNamingEnumeration list(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Single String argument; the Method was resolved on RemoteContext.
                result = ref.invoke(this, $method_list_26, new Object[]{name}, 8570847880020877062L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 26, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Listing failures raised remotely surface here, before the reply stream is read.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based list, operations index 27, with the same reply cast as the String form.
     */
    public RemoteNamingEnumeration list(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Uses $method_list_27 and its own hash, which belong to the Name overload.
                result = ref.invoke(this, $method_list_27, new Object[]{name}, 7104810116164735054L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 27, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Lists the bindings in the String-named context, operations index 28, returning a
     * RemoteNamingEnumeration like list does. Only the operation differs: index 28 instead of 26.
     */
    public RemoteNamingEnumeration listBindings(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective path for listBindings(String); the result is cast after invoke
                // returns.
                result = ref.invoke(this, $method_listBindings_28, new Object[]{name}, 1294376074568096587L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 28, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based listBindings, operations index 29, with the same flow as the String form.
     */
    public RemoteNamingEnumeration listBindings(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The Method comes from RemoteContext with a single Name parameter.
                result = ref.invoke(this, $method_listBindings_29, new Object[]{name}, -4069847848799828692L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 29, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Looks up a String name and returns the bound object without any cast, so any serializable
     * type or null can come back. It uses operations index 30 in the table path.
     */
    public Object lookup(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // No cast is applied, so the reflective result is returned as deserialized by the
                // reference.
                result = ref.invoke(this, $method_lookup_30, new Object[]{name}, -1898805598492908578L);
                return result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 30, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    // Any class of reply is accepted; only an IOException or a class missing on
                    // this side makes the read fail.
                    result = call.getInputStream().readObject();
                    return result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based lookup, operations index 31, returning the bound object uncast just like the
     * String form.
     */
    public Object lookup(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Uses the Name overload's Method and hash; the result is returned as it is.
                result = ref.invoke(this, $method_lookup_31, new Object[]{name}, -790108502850547550L);
                return result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 31, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Looks up a String name without following a final link, operations index 32, returning the
     * object uncast. Marshalling and release follow the same pattern as lookup.
     */
    public Object lookupLink(String name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective path for lookupLink(String); its hash differs from lookup's.
                result = ref.invoke(this, $method_lookupLink_32, new Object[]{name}, -7059825740248303745L);
                return result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 32, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based lookupLink, operations index 33, the last of the lookup group in the table.
     */
    public Object lookupLink(Name name)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The Method was resolved on RemoteContext with a Name parameter.
                result = ref.invoke(this, $method_lookupLink_33, new Object[]{name}, -8326898712775774153L);
                return result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 33, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Applies one modification operation code to a set of attributes on a String-named object,
     * operations index 34, returning nothing. The int modOp is the only primitive argument in the
     * stub: the reflective path boxes it, and the table path writes it with writeInt between the
     * two objects. For modOp 3 the array carries an Integer holding 3, while the stream carries
     * four raw bytes.
     */
    public void modifyAttributes(String name, int modOp, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // The argument array holds only objects, so modOp is wrapped in an Integer; the
                // reflective invoke unboxes it against the int parameter of the Method.
                ref.invoke(this, $method_modifyAttributes_34, new Object[]{name, new Integer(modOp), attrs}, 6736487743091984510L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 34, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    // Written as a primitive int, not an object, so the receiving side must read
                    // an int at this position between the two objects.
                    out.writeInt(modOp);
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Applies a list of modifications to a String-named object, operations index 35. The
     * ModificationItem[] is written as one object; the order of items inside the array is kept by
     * serialization.
     */
    public void modifyAttributes(String name, ModificationItem[] mods)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // mods is a single element of the argument array, matching the two-parameter
                // Method.
                ref.invoke(this, $method_modifyAttributes_35, new Object[]{name, mods}, -7979244894718909438L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 35, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    // The whole array is one stream object, so entry 35 sees exactly two
                    // arguments.
                    out.writeObject(mods);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based modifyAttributes with an int operation code, operations index 36. As in the
     * String form, modOp is boxed for the reflective path and written with writeInt for the table
     * path.
     */
    public void modifyAttributes(Name name, int modOp, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Boxes modOp into an Integer, since the argument array cannot hold a primitive.
                ref.invoke(this, $method_modifyAttributes_36, new Object[]{name, new Integer(modOp), attrs}, -5186983125517822749L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 36, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    // Primitive write, placed between name and attrs to match the parameter order
                    // of entry 36.
                    out.writeInt(modOp);
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based modifyAttributes with a ModificationItem[] list, operations index 37. It writes
     * name then the array and reads nothing back.
     */
    public void modifyAttributes(Name name, ModificationItem[] mods)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // The hash is specific to modifyAttributes(Name, ModificationItem[]).
                ref.invoke(this, $method_modifyAttributes_37, new Object[]{name, mods}, -2569121254528243760L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 37, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(mods);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Rebinds obj under a String name, operations index 38. The marshalling is identical to
     * bind(String, Object); only the Method, the hash and the index differ, so those three must
     * match for the remote side to run rebind rather than bind.
     */
    public void rebind(String name, Object obj)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Uses $method_rebind_38, looked up on RemoteContext because this overload takes
                // no Attributes.
                ref.invoke(this, $method_rebind_38, new Object[]{name, obj}, -129221743250872862L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 38, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Remote rebind failures surface from this invoke.
                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Rebinds obj under a String name with attributes, operations index 39. It writes name, obj,
     * attrs in order, and its Method comes from RemoteDirContext.
     */
    public void rebind(String name, Object obj, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Three-argument array in declared order.
                ref.invoke(this, $method_rebind_39, new Object[]{name, obj, attrs}, -7980719740855633369L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 39, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based rebind without attributes, operations index 40.
     */
    public void rebind(Name name, Object obj)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // The Method here is the RemoteContext overload taking Name and Object.
                ref.invoke(this, $method_rebind_40, new Object[]{name, obj}, 8031864381464841478L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 40, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based rebind with attributes, operations index 41, the last of the rebind group.
     */
    public void rebind(Name name, Object obj, Attributes attrs)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Three-element array with the Name, the object and the Attributes, in declared
                // order.
                ref.invoke(this, $method_rebind_41, new Object[]{name, obj, attrs}, 1114849208032914208L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 41, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(obj);
                    out.writeObject(attrs);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Removes an environment property on the remote context and returns the object sent back,
     * uncast, under operations index 42. A null reply is returned as null.
     */
    public Object removeFromEnvironment(String propName)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The reflective result is returned as it is, with no cast.
                result = ref.invoke(this, $method_removeFromEnvironment_42, new Object[]{propName}, -7172282782142951249L);
                return result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 42, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(propName);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    // Reads the single reply object; no cast is applied since the declared return
                    // type is Object.
                    result = call.getInputStream().readObject();
                    return result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Renames a String-named binding, operations index 43. The order oldName, newName is kept in
     * both protocols; swapping them would ask the remote context to rename in the opposite
     * direction.
     */
    public void rename(String oldName, String newName)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // oldName goes first in the argument array, matching the Method's parameter order.
                ref.invoke(this, $method_rename_43, new Object[]{oldName, newName}, 2349483723651990964L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 43, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    // oldName is written before newName so that entry 43's first String is the
                    // current name.
                    out.writeObject(oldName);
                    out.writeObject(newName);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based rename, operations index 44, with the same argument order as the String form.
     */
    public void rename(Name oldName, Name newName)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Uses the Name overload's Method and hash for rename.
                ref.invoke(this, $method_rename_44, new Object[]{oldName, newName}, -1948007926874613057L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 44, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(oldName);
                    out.writeObject(newName);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Searches under a String name with a filter string and SearchControls, operations index 45,
     * the first search entry. The reply is cast to RemoteNamingEnumeration. All three arguments
     * are sent as serialized objects in declared order.
     */
    public RemoteNamingEnumeration search(String name, String filter, SearchControls cons)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Reflective path through the RemoteDirContext Method taking String, String and
                // SearchControls.
                result = ref.invoke(this, $method_search_45, new Object[]{name, filter, cons}, -200135757901956425L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 45, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(filter);
                    // cons is written last, matching entry 45's parameter order.
                    out.writeObject(cons);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Search failures raised remotely surface from this invoke.
                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Searches under a String name with a filter expression and its arguments, operations index
     * 46. filterArgs is written as one Object[] object, so each element must be serializable or
     * the whole call fails with MarshalException in the table path.
     */
    public RemoteNamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Four-element argument array; filterArgs stays a single element instead of being
                // spread out.
                result = ref.invoke(this, $method_search_46, new Object[]{name, filterExpr, filterArgs, cons}, 5761432353664650787L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 46, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(filterExpr);
                    // One writeObject for the whole filterArgs array keeps the stream at four
                    // objects for entry 46.
                    out.writeObject(filterArgs);
                    out.writeObject(cons);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Searches under a String name for objects matching the given attributes, operations index 47,
     * returning a RemoteNamingEnumeration.
     */
    public RemoteNamingEnumeration search(String name, Attributes matchingAttributes)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Two-argument reflective call through the RemoteDirContext Method taking String
                // and Attributes.
                result = ref.invoke(this, $method_search_47, new Object[]{name, matchingAttributes}, 2513221634592434700L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 47, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(matchingAttributes);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Searches under a String name by matching attributes and restricts the returned attributes to
     * attributesToReturn, operations index 48. Both the Attributes and the String[] are sent as
     * single objects.
     */
    public RemoteNamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Three-element array: name, the matching Attributes, then the String[] as one
                // element.
                result = ref.invoke(this, $method_search_48, new Object[]{name, matchingAttributes, attributesToReturn}, -1515218592776923037L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 48, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(matchingAttributes);
                    // The String[] goes last, matching entry 48's signature.
                    out.writeObject(attributesToReturn);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based filter search with SearchControls, operations index 49, the first of the four
     * Name-based search entries.
     */
    public RemoteNamingEnumeration search(Name name, String filter, SearchControls cons)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // The hash here belongs to search(Name, String, SearchControls) and differs from
                // the String overload at index 45.
                result = ref.invoke(this, $method_search_49, new Object[]{name, filter, cons}, 1478273599910079118L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 49, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(filter);
                    out.writeObject(cons);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based search with a filter expression and Object[] arguments, operations index 50. Like
     * the String form, filterArgs is marshalled as one array object.
     */
    public RemoteNamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Four-element argument array in declared order, with filterArgs as a single
                // element.
                result = ref.invoke(this, $method_search_50, new Object[]{name, filterExpr, filterArgs, cons}, -7019234525973886167L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 50, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(filterExpr);
                    out.writeObject(filterArgs);
                    out.writeObject(cons);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based attribute-matching search, operations index 51.
     */
    public RemoteNamingEnumeration search(Name name, Attributes matchingAttributes)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Two-argument reflective call with the Name and the matching Attributes.
                result = ref.invoke(this, $method_search_51, new Object[]{name, matchingAttributes}, 3030107556438108980L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 51, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(matchingAttributes);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based attribute-matching search with a restricted return list, operations index 52, the
     * last search entry in the table.
     */
    public RemoteNamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn)
            throws RemoteException, NamingException {
        try {
            Object result;
            if (useNewInvoke) {
                // Three-element array in declared order; the hash pairs with $method_search_52.
                result = ref.invoke(this, $method_search_52, new Object[]{name, matchingAttributes, attributesToReturn}, -7117251053610014950L);
                return (RemoteNamingEnumeration) result;
            } else {
                RemoteCall call = ref.newCall(this, operations, 52, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                    out.writeObject(matchingAttributes);
                    out.writeObject(attributesToReturn);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                try {
                    result = call.getInputStream().readObject();
                    return (RemoteNamingEnumeration) result;
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Releases the call whether or not the enumeration was read and cast
                    // successfully.
                    ref.done(call);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unbinds a String name on the remote context, operations index 53. It is a void operation
     * writing one argument, and the call is released right after invoke returns.
     */
    public void unbind(String name)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // One-element argument array; the reflective result is ignored because the method
                // returns void.
                ref.invoke(this, $method_unbind_53, new Object[]{name}, 7305022919901907578L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 53, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Name-based unbind, operations index 54, the final entry of operations.
     */
    public void unbind(Name name)
            throws RemoteException, NamingException {
        try {
            if (useNewInvoke) {
                // Uses $method_unbind_54 and its own hash.
                ref.invoke(this, $method_unbind_54, new Object[]{name}, 8176650517119097487L);
            } else {
                RemoteCall call = ref.newCall(this, operations, 54, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject(name);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                // Remote unbind failures surface here and pass through the catch chain unchanged.
                ref.invoke(call);
                ref.done(call);
            }

        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (NamingException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
