/*
 * Resolves, binds, removes and lists names for a client of a remote naming server. Each operation
 * first consults the local maps (localBindingRepository for local-only bindings, bindingCache and
 * envCache for objects already fetched) and otherwise sends a numbered Message through
 * sendMessage, treating response code 401 as success and turning every other code into a
 * NamingException via wrapClientException. lookup and dereference call each other to follow
 * LinkRef and DynamicLinkRef chains one path component at a time. Listener registration fills
 * listenerTable, listenerReverseTable and listenerEnvTable, which dispatchEvent later reads to
 * deliver server-sent events. authorize and needAuthorizationForLookup send permission checks for
 * the thread's subject or the anonymous subject.
 */
package jeus.jndi.jns.local;

import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.naming.Binding;
import javax.naming.InitialContext;
import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.event.EventContext;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingListener;
import javax.naming.event.ObjectChangeListener;
import javax.naming.spi.NamingManager;

import jeus.jndi.JNSContext;
import jeus.jndi.jns.common.ClusterManager;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.jndi.jns.common.Environment;
import jeus.jndi.jns.common.JNS;
import jeus.jndi.jns.common.JNSCode;
import jeus.jndi.jns.common.JeusNameClassPair;
import jeus.jndi.jns.common.Message;
import jeus.jndi.jns.common.NameEnumerationImpl;
import jeus.jndi.jns.common.PropertyLinkRef;
import jeus.jndi.jns.common.PropertyReference;
import jeus.jndi.jns.util.RMIStubWrapper;
import jeus.jndi.objectfactory.CosNamingResourceFactory;
import jeus.security.base.AnonymousSubject;
import jeus.security.spi.LoginService;
import jeus.util.ErrorMsgManager;
import jeus.util.message.JeusMessage_JNDI;
import jeus.util.message.JeusMessage_JNSLocal;

/**
 * Directory-capable naming service; the maps and connection helpers used here (bindingCache,
 * localBindingRepository, envCache, localEnvRepository, listener tables, sendMessage, getKey) come
 * from Service.
 */
public class DirService extends Service {
    /**
     * When false, lookup never reads bindingCache and lookupFromServer never adds to it; the
     * constructor sets it from enableCache.
     */
    private boolean useCacheForLookupObject = true;
    /**
     * Created lazily by needAuthorizationForLookup; stays true until an anonymous lookup check
     * succeeds or is interrupted, after which no further check is sent.
     */
    private AtomicBoolean needAuthorization;

    /**
     * The constructor only records whether lookups may use the binding cache; everything else is
     * set up by Service.
     */
    public DirService(JNSLocal _jnsLocal, boolean enableCache) {
        super(_jnsLocal);
        useCacheForLookupObject = enableCache;
    }

    /**
     * Rebuilds linkname one "/" component at a time, replacing each prefix that resolves to a
     * LinkRef with its target path. Example: for "a/b" where "a" is a LinkRef to "x/y", the first
     * pass yields "x/y", a "/" is appended, and the second pass yields "x/y/b". returnName chooses
     * between returning that path and looking it up; followLast controls whether a LinkRef in the
     * last component is followed; dereferenceDynamicLinkRef controls whether a DynamicLinkRef is
     * resolved to its current target.
     */
    public Object dereference(String linkname, boolean followLast,
        boolean dereferenceDynamicLinkRef, boolean returnName)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._80_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._80_LEVEL, "DirService", "dereference", JeusMessage_JNSLocal._80,
                    new Object[] { linkname, String.valueOf(followLast), String.valueOf(dereferenceDynamicLinkRef) });
        }
        // Holds the resolved prefix built so far; it starts empty, so a linkname with no
        // components yields the empty name.
        String derefName = "";
        StringTokenizer atomicNames = new StringTokenizer(linkname, "/");
        while (atomicNames.hasMoreTokens()) {
            derefName = derefName + (String) atomicNames.nextToken();
            // Lookup without dereferencing so LinkRef and DynamicLinkRef objects come back as
            // themselves and can be handled by the branches below instead of being followed by
            // lookup.
            Object obj = lookup(derefName, false);
            // A LinkRef in the middle of the path is always followed; one in the last component
            // only when followLast is set.
            if ((obj instanceof LinkRef)
                    && (atomicNames.hasMoreTokens() || followLast)) {
                // The recursive call passes followLast and returnName as true, so it returns the
                // fully resolved target path, which replaces the whole prefix built so far.
                derefName = (String) dereference(
                        ((LinkRef) obj).getLinkName(), true,
                        dereferenceDynamicLinkRef, true);
            } else if ((obj instanceof DynamicLinkRef)
                    && dereferenceDynamicLinkRef) {
                // The prefix is replaced by the link name the DynamicLinkRef currently selects.
                derefName = ((DynamicLinkRef) obj).getLinkName();

                // When an object is wanted, the selected target is resolved and returned at once,
                // so any components after the DynamicLinkRef are not walked.
                if (!returnName) {
                    // Looked up with dereference true so a link stored at the selected name is
                    // followed as well.
                    Object clusterObj = lookup(derefName, true);

                    if (clusterObj instanceof Reference) {
                        Reference ref = (Reference) clusterObj;
                        // A Reference is turned into its object with the calling thread's context
                        // environment before being recorded in the DynamicLinkRef and returned.
                        clusterObj = NamingManager.getObjectInstance(ref, null,
                                null, (Hashtable) JNSContext.currentContextEnvironment.get());
                    }

                    ((DynamicLinkRef) obj).setClusterInfo(derefName, clusterObj);

                    if (logger.isLoggable(JeusMessage_JNSLocal._82_LEVEL)) {
                        logger.logp(JeusMessage_JNSLocal._82_LEVEL, "DirService", "dereferenceDynamicLinkRef",
                                JeusMessage_JNSLocal._82, derefName);
                    }
                    // The returned object is the resolved target, not the DynamicLinkRef itself.
                    return clusterObj;
                }
            }
            // lookup 메소드 실행시 DynamicLinkRef 객체로 반환되는 것을 방지한다.
            else if ((obj instanceof DynamicLinkRef) && (!dereferenceDynamicLinkRef) && (!followLast)) {
                // Built from the whole original linkname rather than derefName, and returned
                // immediately without walking the remaining components.
                return DynamicLinkRef.makeLinkName(linkname);
            }

            // The separator is added only between components, so the resolved name never ends with
            // "/".
            if (atomicNames.hasMoreTokens()) {
                derefName = derefName + "/";
            }
        }
        if (logger.isLoggable(JeusMessage_JNSLocal._81_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._81_LEVEL, "DirService", "dereference", JeusMessage_JNSLocal._81,
                    derefName);
        }
        // unbind, list and localList use this path-only form to find the final key.
        if (returnName) {
            return derefName;
        }
        // The resolved path is looked up without further dereferencing, since every link on the
        // way has already been replaced.
        return lookup(derefName, false);
    }

    /**
     * Resolves a DynamicLinkRef to the object at its selected link name and records that pair in
     * the ref; unlike the branch in dereference, the object is stored as returned by lookup
     * without converting a Reference.
     */
    public String dereferenceDynamicLinkRef(DynamicLinkRef obj) throws Exception {
        String selectedLinkName = obj.getLinkName();
        Object clusterObj = lookup(selectedLinkName, true);

        obj.setClusterInfo(selectedLinkName, clusterObj);

        if (logger.isLoggable(JeusMessage_JNSLocal._82_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._82_LEVEL, "DirService", "dereferenceDynamicLinkRef",
                    JeusMessage_JNSLocal._82, selectedLinkName);
        }
        return selectedLinkName;
    }

    /**
     * Binds without directory attributes by delegating with a null Attributes.
     */
    public void bind(String name, Object obj, Environment env)
            throws Exception {
        bind(name, obj, env, null);
    }
    
    /**
     * Refuses names already present in the cache or the local repository, stores local bindings
     * only in the local repository, and sends the rest to the server, caching them afterwards when
     * the environment asks for it.
     */
    public void bind(String name, Object obj, Environment env, Attributes attrs)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._83_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._83_LEVEL, "DirService", "bind", JeusMessage_JNSLocal._83,
                    new Object[] { obj, name });
        }

        // All map checks and the request below use the key returned by getKey, not the caller's
        // string.
        name = getKey(name);

        // The cache is consulted only when isDown is false, that is when bindingCache exists; the
        // local repository is always checked.
        if ((!isDown() && bindingCache.containsKey(name)) || localBindingRepository.containsKey(name)) {
            throw new NameAlreadyBoundException(ErrorMsgManager
                .getLocalizedString(JeusMessage_JNSLocal._68, name));
        }

        // Local bindings never reach the server and are not added to the binding cache.
        if (isLocalBinding(obj, env)) {
            addRepository(name, obj, env);
            if (logger.isLoggable(JeusMessage_JNSLocal._84_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._84_LEVEL, "DirService", "bind", JeusMessage_JNSLocal._84, 
                        new Object[] { obj, name });
            }
            return;
        }

        // The request carries the caller's environment; the name goes in slot 0, the object in
        // slot 1 and attributes in slot 5 only when given.
        Message req = new Message(201, env);
        // Keeps the caller's object so the cache stores it rather than the RMIStubWrapper built
        // for sending.
        Object tempObj = obj;
        // Remote objects are wrapped before being placed in the request; other objects are sent as
        // they are.
        if (obj instanceof Remote) {
            obj = new RMIStubWrapper(obj);
        }
        req.put(0, name);
        req.put(1, obj);
        if (attrs != null)
            req.put(5, attrs);

        Message res = sendMessage(req);
        // Only code 401 is handled as success; the cache is updated only when the environment's
        // cache flag is set.
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._85_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._85_LEVEL, "DirService", "bind", JeusMessage_JNSLocal._85);
            }
            if (env.getCache()) {
                addCache(name, tempObj, env);
            }
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._86_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._86_LEVEL, "DirService", "bind", JeusMessage_JNSLocal._86);
            }
            // Any other response code is reported as a NamingException built from the server's
            // exception.
            throw wrapClientException(res, JNSCode.getString(201), name, null);
        }
    }

    /**
     * Rebinds without directory attributes by delegating with a null Attributes.
     */
    public void rebind(String name, Object obj, Environment env) throws Exception {
        rebind(name, obj, env, null);
    }
    
    /**
     * Same flow as bind with request code 202, but without the already-bound check, so an existing
     * local or server binding is replaced.
     */
    public void rebind(String name, Object obj, Environment env, Attributes attrs) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._87_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._87_LEVEL, "DirService", "rebind", JeusMessage_JNSLocal._87,
                    new Object[] { obj, name });
        }

        name = getKey(name);
        // Local bindings are written straight to the local repository and skip the server and the
        // cache.
        if (isLocalBinding(obj, env)) {
            addRepository(name, obj, env);
            return;
        }

        Message req = new Message(202, env);
        // Keeps the unwrapped object for the cache, as in bind.
        Object tempObj = obj;
        if (obj instanceof Remote) {
            obj = new RMIStubWrapper(obj);
        }
        req.put(0, name);
        req.put(1, obj);
        if (attrs != null)
            req.put(5, attrs);
        
        Message res = sendMessage(req);
        // On success the cache receives the caller's original object only when the environment
        // asks for caching.
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._90_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._90_LEVEL, "DirService", "rebind", JeusMessage_JNSLocal._90,
                        new Object[] { name, obj });
            }
            if (env.getCache()) {
                addCache(name, tempObj, env);
            }
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._91_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._91_LEVEL, "DirService", "rebind", JeusMessage_JNSLocal._91,
                        new Object[] { name, obj });
            }
            // Failures are reported with the operation name for code 202 and the name as given to
            // getKey.
            throw wrapClientException(res, JNSCode.getString(202), name, null);
        }
    }

    /**
     * Naming-context objects follow the environment's local-context-binding flag; every other
     * object follows its plain local flag.
     */
    private boolean isLocalBinding(Object obj, Environment env) {
        boolean isLocalBinding;
        if (JNS.isJNSContext(obj)) {
            isLocalBinding = env.getLocalContextBinding();
        } else {
            isLocalBinding = env.getLocal();
        }
        return isLocalBinding;
    }

    /**
     * Works only on the local maps and sends nothing to the server.
     */
    public void localDestroySubcontext(String name) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._138_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._138_LEVEL, "DirService", "localDestroySubcontext",
                    JeusMessage_JNSLocal._138, name);
        }

        // Removes the name itself and every binding below it, e.g. "a/b" but not "ab" when name
        // is "a".
        for (Enumeration e = bindingCache.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (key.equals(name) || key.startsWith(name + "/"))
                removeCache(key);
        }

        // The same name-or-descendant rule removes matching entries from the local repository.
        for (Enumeration e = localBindingRepository.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            if (key.equals(name) || key.startsWith(name + "/"))
                removeRepository(key);
        }
    }

    /**
     * Resolves the name first, then removes a local binding if there is one, otherwise clears the
     * cache entry and asks the server to unbind.
     */
    public void unbind(String name, Environment env, boolean dereference)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._92_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._92_LEVEL, "DirService", "unbind", JeusMessage_JNSLocal._92,
                    new Object[] { name, String.valueOf(dereference) });
        }

        name = getKey(name);
        // The last component's LinkRef is followed only when dereference is true, and
        // DynamicLinkRefs are left unresolved, so unbinding a link name removes the link itself.
        name = (String) dereference(name, dereference, false, true);
        // A non-null result means the name was a local binding, which has no server counterpart,
        // so the method returns here.
        Object obj = removeRepository(name);
        if (obj != null) {
            return;
        }
        // The cache entry is removed before the server is asked, so it stays removed even when the
        // server call fails.
        removeCache(name);

        Message req = new Message(203, env);
        req.put(0, name);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._95_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._95_LEVEL, "DirService", "unbind", JeusMessage_JNSLocal._95, name);
            }
            // After a successful unbind, drop updates cluster link state held in the cache for
            // this name.
            drop(name);
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._96_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._96_LEVEL, "DirService", "unbind", JeusMessage_JNSLocal._96, name);
            }
            throw wrapClientException(res, JNSCode.getString(203), name, null);
        }
    }

    /**
     * Renames a local binding inside the local maps, or asks the server to rename otherwise; the
     * new name must not be in use in either the cache or the local repository.
     */
    public void rename(String oldName, String newName, Environment env)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._97_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._97_LEVEL, "DirService", "rename", JeusMessage_JNSLocal._97,
                    new Object[] { oldName, newName });
        }

        oldName = getKey(oldName);
        newName = getKey(newName);

        if ((!isDown() && bindingCache.containsKey(newName))
                || localBindingRepository.containsKey(newName)) {
            throw new NameAlreadyBoundException(
                    ErrorMsgManager.getLocalizedString(JeusMessage_JNSLocal._68, newName));
        }

        // With a local environment the old name must be a local binding: no stored environment
        // gives NameNotFoundException, and a stored environment that is not local gives
        // OperationNotSupportedException.
        if (env.getLocal()) {
            Environment localEnv = (Environment) localEnvRepository.get(oldName);
            if (localEnv != null && localEnv.getLocal()) {
                if (logger.isLoggable(JeusMessage_JNSLocal._98_LEVEL)) {
                    logger.logp(JeusMessage_JNSLocal._98_LEVEL, "DirService", "rename", JeusMessage_JNSLocal._98,
                            new Object[] { oldName, newName });
                }
                // The new entry is added before the old one is removed, so the object is present
                // under at least one of the two names throughout.
                addRepository(newName, localBindingRepository.get(oldName), localEnvRepository.get(oldName));
                removeRepository(oldName);
                return;
            } 
            else if (localEnv == null) {
                throw new NameNotFoundException(ErrorMsgManager.getLocalizedString(JeusMessage_JNSLocal._70, oldName));
            } else {
                if (logger.isLoggable(JeusMessage_JNSLocal._99_LEVEL)) {
                    logger.logp(JeusMessage_JNSLocal._99_LEVEL, "DirService", "rename", JeusMessage_JNSLocal._99,
                            new Object[] { oldName, newName });
                }
                throw new OperationNotSupportedException(ErrorMsgManager
                    .getLocalizedString(JeusMessage_JNSLocal._72, oldName));
            }
        }

        // Old name goes in slot 0 and new name in slot 1; after success only the old name's cache
        // state is dropped, and the new name is fetched from the server on its next lookup.
        Message req = new Message(206, env);
        req.put(0, oldName);
        req.put(1, newName);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._100_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._100_LEVEL, "DirService", "rename", JeusMessage_JNSLocal._100,
                        new Object[] { oldName, newName });
            }
            drop(oldName);
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._101_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._101_LEVEL, "DirService", "rename", JeusMessage_JNSLocal._101,
                        new Object[] { oldName, newName });
            }
            throw wrapClientException(res, JNSCode.getString(206), oldName, newName);           
        }
    }

    /**
     * Lists the server's bindings directly under the resolved name and adds cached local bindings
     * that are direct children. nameLength becomes -1 for the root so a top-level key with no "/"
     * (lastSlash -1) counts as a child. Example: for name "a", "a/b" has lastSlash 1, equal to the
     * length, and is included, while "a/b/c" has lastSlash 3 and is not.
     */
    public NameEnumerationImpl list(String name,
        boolean dereferenceDynamicLinkRef) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._102_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._102_LEVEL, "DirService", "list", JeusMessage_JNSLocal._102, name);
        }

        name = getKey(name);
        // followLast is true so listing a name bound to a LinkRef lists the link's target.
        name = (String) dereference(name, true, dereferenceDynamicLinkRef, true);
        
        int nameLength = name.length();
        if (nameLength == 0)
            nameLength = -1;

        Message req = new Message(205, null);
        req.put(0, name);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._103_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._103_LEVEL, "DirService", "list", JeusMessage_JNSLocal._103, name);
            }
            // Only a NameEnumerationImpl result is extended; any other successful result falls
            // through to return null.
            Object obj = res.get(0);
            if (obj instanceof NameEnumerationImpl) {
                NameEnumerationImpl enumeration = (NameEnumerationImpl) obj;
                List v = enumeration.getList();

                // Walks envCache so local bindings that were cached but are unknown to the server
                // appear in the listing.
                for (Enumeration e = envCache.keys(); e.hasMoreElements();) {
                    String localName = (String) e.nextElement();
                    String localLastName = localName;
                    int lastSlash = localName.lastIndexOf("/");
                    if (lastSlash >= 0)
                        localLastName = localName.substring(lastSlash + 1);

                    Environment localEnv = (Environment) envCache
                            .get(localName);
                    // An entry is added only if its environment is local, it lies under the listed
                    // name and its last "/" sits right after that name, i.e. it is a direct child.
                    if (localEnv.getLocal() && !v.contains(localLastName)
                            && localName.startsWith(name)
                            && lastSlash == nameLength) {
                        // The class name comes from the cached object under the same key as the
                        // environment, so envCache and bindingCache are expected to hold matching
                        // keys.
                        Object bindingObj = bindingCache.get(localName);
                        v.add(new JeusNameClassPair(localLastName,
                                bindingObj.getClass().getName(), bindingObj,
                                true));
                    }
                }
                return enumeration;
            }
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._104_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._104_LEVEL, "DirService", "list", JeusMessage_JNSLocal._104, name);
            }

            throw wrapClientException(res, JNSCode.getString(205), name, null);
        }
        // Reached only when the server succeeded but returned something other than a
        // NameEnumerationImpl.
        return null;
    }

    /**
     * Lists local bindings only, without contacting the server. If the resolved name is itself a
     * local binding that is not a naming context, the result holds just that one entry under its
     * full name; otherwise it holds every local direct child, found with the same lastSlash rule
     * as list.
     */
    public NameEnumerationImpl localList(String name,
        boolean dereferenceDynamicLinkRef) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._105_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._105_LEVEL, "DirService", "localList", JeusMessage_JNSLocal._105, name);
        }

        name = getKey(name);
        name = (String) dereference(name, true, dereferenceDynamicLinkRef, true);

        List<JeusNameClassPair> v = new ArrayList<JeusNameClassPair>();
        Object localBindingObject = localBindingRepository.get(name);
        if (localBindingObject != null
                && !JNS.isJNSContext(localBindingObject)) {
            v.add(new JeusNameClassPair(name, localBindingObject.getClass()
                    .getName(), localBindingObject, true));
            return new NameEnumerationImpl(v, false);
        }

        // -1 for the root lets keys without any "/" match lastSlash of -1.
        int nameLength = name.length();
        if (nameLength == 0)
            nameLength = -1;

        for (Enumeration e = localEnvRepository.keys(); e.hasMoreElements();) {
            String localName = (String) e.nextElement();
            String localLastName = localName;
            int lastSlash = localName.lastIndexOf("/");
            if (lastSlash >= 0)
                localLastName = localName.substring(lastSlash + 1);

            Environment localEnv = (Environment) localEnvRepository
                    .get(localName);
            // Children are taken from localEnvRepository and must have a local environment; the
            // object itself is read from localBindingRepository under the same key.
            if (localEnv.getLocal() && !v.contains(localLastName)
                    && localName.startsWith(name) && lastSlash == nameLength) {
                localBindingObject = localBindingRepository.get(localName);
                v.add(new JeusNameClassPair(localLastName,
                        localBindingObject.getClass().getName(),
                        localBindingObject, true));
            }
        }
        return new NameEnumerationImpl(v, true);
    }

    /**
     * Searches in order: the local repository, then (if caching is enabled) the binding cache,
     * then a component-by-component dereference when requested, and finally the server.
     */
    public Object lookup(String name, boolean dereference) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._106_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._106_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._106,
                    new Object[] { name, String.valueOf(dereference) });
        }

        name = getKey(name);
        Object obj = localBindingRepository.get(name);
        if (obj == null) {
            // The closed-connection check runs only when no local binding matched, so local
            // bindings remain reachable after the server connection is lost.
            if (isJNSConnectionClosed()) {
                if(logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
                    logger.log(JeusMessage_JNDI._74_LEVEL, 
                            JeusMessage_JNDI._74, new Object[] {"connection close is detected during lookup"});
                }
                // The local JNS client is cancelled before the exception is thrown.
                jnsLocal.cancel();
                throw new ConnectionClosedException("connection with the JNSServer is closed");
            }
            if(useCacheForLookupObject)
                obj = bindingCache.get(name);
        }

        // Objects found locally still go through link resolution when dereference is true.
        if (obj != null) {
            return getDereferencedObject(dereference, obj, name);
        }

        if (dereference) {
            // dereference itself calls lookup with dereference false for each component, so this
            // recursion ends in lookupFromServer calls rather than coming back here.
            return dereference(name, true, true, false);
        }

        return lookupFromServer(name);
    }

    /**
     * Fetches a name from the server with request code 204. The bound object is cached under the
     * name when both caching flags allow it. For a LinkRef, a CORBA URL is resolved through a new
     * InitialContext with the thread's environment; for any other link the server's slot 1 holds
     * the target object, which is returned and also cached under the link name.
     */
    private Object lookupFromServer(String name) throws Exception {
        Message req = new Message(204, null);
        req.put(0, name);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._112_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._112_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._112);
            }
            Object obj = res.get(0);
            Environment env1 = res.getEnvironment();
            // Caching needs both this service's flag and the cache flag in the environment the
            // server returned.
            boolean cacheObject = useCacheForLookupObject && env1.getCache();
            if (cacheObject) {
                // The LinkRef itself is cached under the looked-up name before its target is
                // handled.
                addCache(name, obj, env1);
            }
            if (obj instanceof LinkRef) {
                String url = ((LinkRef) obj).getLinkName();
                // CORBA URLs are resolved outside this service and their result is not cached.
                if (url.startsWith("corbaname:") || url.startsWith("corbaloc:")) {
                    InitialContext ctx = new InitialContext(
                        (Hashtable)JNSContext.currentContextEnvironment.get());
                    return ctx.lookup(url);
                }
                // Slot 1 of the response carries the link's target object, so no second server
                // round trip is needed.
                obj = res.get(1);
                if(cacheObject) {
                    addCache(url, obj, env1);
                }
            }
            return obj;
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._113_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._113_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._113);
            }
            throw wrapClientException(res, JNSCode.getString(204), name, null);
        }
    }

    /**
     * Follows a LinkRef or DynamicLinkRef only when dereference is true; any other object, or any
     * object when dereference is false, is returned unchanged.
     */
    private Object getDereferencedObject(boolean dereference, Object obj, String name) throws Exception {
        if (dereference) {
            if (obj instanceof LinkRef) {
                String url = ((LinkRef) obj).getLinkName(), corbaUrl = null;
                Object lookupObject = null;
                if (logger.isLoggable(JeusMessage_JNSLocal._107_LEVEL)) {
                    logger.logp(JeusMessage_JNSLocal._107_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._107,
                            new Object[] { name, url });
                }
                // CORBA URLs are resolved through the context from CosNamingResourceFactory and
                // returned at once, so PropertyLinkRef properties are not merged into them.
                if (url.startsWith("corbaname:") || url.startsWith("corbaloc:")) {
                    corbaUrl = url;
                    if(logger.isLoggable(JeusMessage_JNSLocal._139_LEVEL)) {
                        logger.logp(JeusMessage_JNSLocal._139_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._139,
                                corbaUrl);
                    }
                    InitialContext ctx = CosNamingResourceFactory.getCNCtx();
                    lookupObject = ctx.lookup(url);
                    return lookupObject;
                }
                // corbaname 이나 corbaloc가 아닌 java: 로 시작하는 내부 URL일 때 현재 Context Env를 넘기기 위해서.
                else if (url.startsWith("java:")) {
                    InitialContext ctx = new InitialContext((Hashtable)JNSContext
                            .currentContextEnvironment.get());
                    lookupObject = ctx.lookup(url);
                } 
                else {
                    // Any other link name is resolved by this service with dereference true, so a
                    // chain of links is followed to its end.
                    lookupObject = lookup(url, true);
                }
                
                // merge properties from PropertyLinkRef
                if (obj instanceof PropertyLinkRef
                    && lookupObject instanceof PropertyReference) {
                    ((PropertyReference) lookupObject)
                        .setProperties(((PropertyLinkRef) obj).getProperties());
                }
                
                // Both java: and plain link targets reach this log line after any property merge.
                if (logger.isLoggable(JeusMessage_JNSLocal._108_LEVEL)) {
                    logger.logp(JeusMessage_JNSLocal._108_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._108,
                            lookupObject);
                }
                return lookupObject;
            } else if (obj instanceof DynamicLinkRef) {
                // A DynamicLinkRef is resolved the same way as in dereference: lookup of its
                // selected name, Reference conversion with the thread's environment, then the pair
                // is recorded in the ref.
                String derefName = ((DynamicLinkRef) obj).getLinkName();
                Object clusterObj = lookup(derefName, true);

                if (clusterObj instanceof Reference) {
                    Reference ref = (Reference) clusterObj;
                    clusterObj = NamingManager.getObjectInstance(ref, null,
                            null, (Hashtable) JNSContext.currentContextEnvironment.get());
                }

                ((DynamicLinkRef) obj).setClusterInfo(derefName, clusterObj);

                if (logger.isLoggable(JeusMessage_JNSLocal._109_LEVEL)) {
                    logger.logp(JeusMessage_JNSLocal._109_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._109,
                            clusterObj);
                }
                return clusterObj;
            }
        }

        if (logger.isLoggable(JeusMessage_JNSLocal._110_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._110_LEVEL, "DirService", "lookup", JeusMessage_JNSLocal._110, obj);
        }
        return obj;
    }

    /**
     * Attributes always come from the server; the requested ids travel in slot 6, and a null
     * result becomes an empty BasicAttributes so callers never receive null.
     */
    public Attributes getAttributes(String name, String[] attrIds)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._114_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._114_LEVEL, "DirService", "getAttributes", JeusMessage_JNSLocal._114,
                    name);
        }

        name = getKey(name);

        Message req = new Message(208, null);
        req.put(0, name);
        req.put(6, attrIds);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._115_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._115_LEVEL, "DirService", "getAttributes", JeusMessage_JNSLocal._115);
            }
            Attributes ret = (Attributes) res.get(0);
            // An empty result is returned as an empty attribute set rather than null.
            if(ret == null)
                ret = new BasicAttributes();
            return ret;
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._116_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._116_LEVEL, "DirService", "getAttributes", JeusMessage_JNSLocal._116);
            }
            throw wrapClientException(res, JNSCode.getString(208), name, null);
        }
    }

    /**
     * Sends the modifications in slot 7 and, on success, drops the cached entry so the next lookup
     * fetches the updated object from the server.
     */
    public void modifyAttributes(String name, ModificationItem[] mods)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._117_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._117_LEVEL, "DirService", "modifyAttributes", JeusMessage_JNSLocal._117,
                    name);
        }

        name = getKey(name);

        Message req = new Message(209, null);
        req.put(0, name);
        req.put(7, mods);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            drop(name);
            if (logger.isLoggable(JeusMessage_JNSLocal._119_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._119_LEVEL, "DirService", "modifyAttributes",
                        JeusMessage_JNSLocal._119);
            }
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._118_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._118_LEVEL, "DirService", "modifyAttributes",
                        JeusMessage_JNSLocal._118);
            }
            throw wrapClientException(res, JNSCode.getString(209), name, null);
        }
    }

    /**
     * Attribute-based search; it shares request code 210 with the filter search and differs only
     * by filling slots 5 and 6 instead of 11, 12 and 8. The list from slot 0 is returned as the
     * server built it.
     */
    public List search(String name, Attributes attrs, String[] attrIds)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._120_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._120_LEVEL, "DirService", "search", JeusMessage_JNSLocal._120,
                    new Object[] { attrs, name });
        }

        name = getKey(name);

        Message req = new Message(210, null);
        req.put(0, name);
        req.put(5, attrs);
        req.put(6, attrIds);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._121_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._121_LEVEL, "DirService", "search", JeusMessage_JNSLocal._121);
            }
            return (List) res.get(0);
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._122_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._122_LEVEL, "DirService", "search", JeusMessage_JNSLocal._122);
            }
            throw wrapClientException(res, JNSCode.getString(210), name, null);
        }
    }

    /**
     * Filter-based search sent with request code 210, carrying the filter, its arguments and the
     * search controls.
     */
    public List search(String name, String filterExpr, Object[] filterArgs,
        SearchControls cons) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._123_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._123_LEVEL, "DirService", "search", JeusMessage_JNSLocal._123,
                    new Object[] { name, filterExpr, cons });
        }

        name = getKey(name);

        Message req = new Message(210, null);
        req.put(0, name);
        req.put(11, filterExpr);
        req.put(12, filterArgs);
        req.put(8, cons);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._124_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._124_LEVEL, "DirService", "search", JeusMessage_JNSLocal._124);
            }
            return (List) res.get(0);
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._125_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._125_LEVEL, "DirService", "search", JeusMessage_JNSLocal._125);
            }

            throw wrapClientException(res, JNSCode.getString(210), name, null);
        }
    }

    /**
     * Returns the schema context sent back by the server for the name.
     */
    public DirContext getSchema(String name) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._126_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._126_LEVEL, "DirService", "getSchema", JeusMessage_JNSLocal._126, name);
        }

        name = getKey(name);

        Message req = new Message(211, null);
        req.put(0, name);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._127_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._127_LEVEL, "DirService", "getSchema", JeusMessage_JNSLocal._127,
                        name);
            }
            return (DirContext) res.get(0);
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._128_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._128_LEVEL, "DirService", "getSchema", JeusMessage_JNSLocal._128,
                        name);
            }
            throw wrapClientException(res, JNSCode.getString(211), name, null);
        }
    }

    /**
     * Returns the schema class definition context sent back by the server for the name.
     */
    public DirContext getSchemaClassDefinition(String name) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._129_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._129_LEVEL, "DirService", "getSchemaClassDefinition",
                    JeusMessage_JNSLocal._129, name);
        }

        name = getKey(name);

        Message req = new Message(212, null);
        req.put(0, name);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            if (logger.isLoggable(JeusMessage_JNSLocal._130_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._130_LEVEL, "DirService", "getSchemaClassDefinition",
                        JeusMessage_JNSLocal._130);
            }
            return (DirContext) res.get(0);
        } else {
            if (logger.isLoggable(JeusMessage_JNSLocal._131_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._131_LEVEL, "DirService", "getSchemaClassDefinition",
                        JeusMessage_JNSLocal._131);
            }
            throw wrapClientException(res, JNSCode.getString(212), name, null);
        }
    }

    /**
     * Delivers a server-sent naming event to the listener registered under the message's listener
     * id, building the event source from the environment captured when that listener was added.
     */
    public void dispatchEvent(Message msg) {
        if (logger.isLoggable(JeusMessage_JNSLocal._51_LEVEL)) {
            logger.log(JeusMessage_JNSLocal._51_LEVEL, JeusMessage_JNSLocal._51, msg);
        }

        // Listener id, context reference, event type and the new and old bindings are read from
        // slots 9, 2, 10, 3 and 4.
        Integer listenerID = (Integer) msg.get(9);
        Reference ctxRef = (Reference) msg.get(2);
        Integer type = (Integer) msg.get(10);
        Binding newBd = (Binding) msg.get(3);
        Binding oldBd = (Binding) msg.get(4);

        NamingListener listener = (NamingListener) listenerTable
                .get(listenerID);
        // Events for listeners already removed locally are dropped.
        if (listener == null)
            return;

        EventContext eventSource;
        try {
            // With no context reference the event source is the root of a new directory context
            // built on the environment the listener was added with.
            if (ctxRef == null) {
                InitialDirContext initial = new InitialDirContext(listenerEnvTable.get(listenerID));
                eventSource = (EventDirContext) initial.lookup("");
            } else {
                // A context reference is turned into the event source with the listener's saved
                // environment.
                eventSource = (EventContext) NamingManager.getObjectInstance(
                        ctxRef, null, null, listenerEnvTable.get(listenerID));
            }

            // The event carries no change info.
            NamingEvent event = new NamingEvent(eventSource, type, newBd,
                    oldBd, null);
            if (logger.isLoggable(JeusMessage_JNSLocal._133_LEVEL)) {
                logger.logp(JeusMessage_JNSLocal._133_LEVEL, "DirService", "dispatchEvent", 
                        JeusMessage_JNSLocal._133, new Object[] { event, listener });
            }

            // Namespace events go only to NamespaceChangeListener and change events only to
            // ObjectChangeListener; other event types or mismatched listeners are ignored.
            switch (event.getType()) {
            case NamingEvent.OBJECT_ADDED:
                if (listener instanceof NamespaceChangeListener)
                    ((NamespaceChangeListener) listener).objectAdded(event);
                break;
            case NamingEvent.OBJECT_REMOVED:
                if (listener instanceof NamespaceChangeListener)
                    ((NamespaceChangeListener) listener).objectRemoved(event);
                break;
            case NamingEvent.OBJECT_RENAMED:
                if (listener instanceof NamespaceChangeListener)
                    ((NamespaceChangeListener) listener).objectRenamed(event);
                break;
            case NamingEvent.OBJECT_CHANGED:
                if (listener instanceof ObjectChangeListener)
                    ((ObjectChangeListener) listener).objectChanged(event);
                break;
            }
        } catch (Exception e) {
            // Failures while building or delivering the event are printed and not propagated, so
            // one bad event does not stop later ones.
            e.printStackTrace();
        }
    }

    /**
     * Registers a listener on the server with a type derived from its interfaces, and records it
     * locally only after the server accepts it. ObjectChangeListener is tested first, so a
     * listener implementing both interfaces registers as the object-change type.
     */
    public void addNamingListener(String name, int scope,
        NamingListener listener) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._134_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._134_LEVEL, "DirService", "addNamingListener", JeusMessage_JNSLocal._134,
                    new Object[] { listener, name, String.valueOf(scope) });
        }

        name = getKey(name);

        Integer type;

        if (listener instanceof ObjectChangeListener)
            type = JNSContext.OBJECT_CHANGE_LISTENER;
        else if (listener instanceof NamespaceChangeListener)
            type = JNSContext.NAMESPACE_CHANGE_LISTENER;
        else
            type = JNSContext.ETC_LISTENER;

        // The id is taken before the request, so a failed registration still consumes an id.
        Integer listenerID = getNextListenerID();
        Message req = new Message(213, null);
        req.put(9, listenerID);
        req.put(10, type);
        req.put(0, name);
        req.put(13, scope);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            // The forward, reverse and environment tables are filled together;
            // removeNamingListener and dispatchEvent rely on all three holding the same id.
            listenerTable.put(listenerID, listener);
            listenerReverseTable.put(listener, listenerID);
            // The calling thread's context environment is saved so dispatchEvent can later build
            // the event source with it.
            listenerEnvTable.put(listenerID, (Hashtable) JNSContext.currentContextEnvironment.get());
        } else {
            throw wrapClientException(res, JNSCode.getString(213), name, null);
        }
    }

    /**
     * Unregistered listeners are ignored; a known one is cleared from all three local tables
     * before the server request, so no further events reach it even if the server call fails.
     */
    public void removeNamingListener(NamingListener listener) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._135_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._135_LEVEL, "DirService", "removeNamingListener",
                    JeusMessage_JNSLocal._135, listener);
        }

        Integer listenerID = (Integer) listenerReverseTable.get(listener);
        if (listenerID == null)
            return;

        listenerTable.remove(listenerID);
        listenerReverseTable.remove(listener);
        listenerEnvTable.remove(listenerID);

        Message req = new Message(214, null);
        req.put(9, listenerID);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            return;
        } else {
            // The failure message names the listener by its toString value.
            throw wrapClientException(res, JNSCode.getString(214),
                    listener.toString(), null);
        }
    }

    /**
     * Filter-based registration; unlike the scope-based form it sends no listener type, only the
     * filter and controls.
     */
    public void addNamingListener(String name, String filterExpr,
        SearchControls cons, NamingListener listener) throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._136_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._136_LEVEL, "DirService", "removeNamingListener",
                    JeusMessage_JNSLocal._136, new Object[] { listener, name, filterExpr, cons });
        }

        name = getKey(name);

        Integer listenerID = getNextListenerID();
        Message req = new Message(213, null);
        req.put(9, listenerID);
        req.put(0, name);
        req.put(11, filterExpr);
        req.put(8, cons);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            listenerTable.put(listenerID, listener);
            listenerReverseTable.put(listener, listenerID);
            listenerEnvTable.put(listenerID, (Hashtable) JNSContext.currentContextEnvironment.get());
        } else {
            throw wrapClientException(res, JNSCode.getString(213), name, null);
        }
    }

    /**
     * Same as the filter-based registration but also sends the filter arguments in slot 12.
     */
    public void addNamingListener(String name, String filterExpr,
        Object[] filterArgs, SearchControls cons, NamingListener listener)
            throws Exception {
        if (logger.isLoggable(JeusMessage_JNSLocal._137_LEVEL)) {
            logger.logp(JeusMessage_JNSLocal._137_LEVEL, "DirService", "removeNamingListener",
                    JeusMessage_JNSLocal._137, new Object[] { listener, name, filterExpr, cons });
        }

        name = getKey(name);

        Integer listenerID = getNextListenerID();
        Message req = new Message(213, null);
        req.put(9, listenerID);
        req.put(0, name);
        req.put(11, filterExpr);
        req.put(12, filterArgs);
        req.put(8, cons);

        Message res = sendMessage(req);
        if (res.getCode() == 401) {
            listenerTable.put(listenerID, listener);
            listenerReverseTable.put(listener, listenerID);
            listenerEnvTable.put(listenerID, (Hashtable) JNSContext.currentContextEnvironment.get());
        } else {
            throw wrapClientException(res, JNSCode.getString(213), name, null);
        }
    }

    /**
     * Removes cache state for a name after a server-side change. Naming-context objects are kept.
     * For a cluster member name the failed-link record is cleared and the member is removed from
     * the DynamicLinkRef cached under the export name; that export entry itself is removed only
     * when remove returns true. Names with no cluster or dynamic-link export name are simply
     * removed from the cache.
     */
    public void drop(String name) throws Exception {
        // Nothing to drop when the cache does not exist.
        if (bindingCache == null)
            return;
        Object obj = bindingCache.get(name);
        if (!JNS.isJNSContext(obj)) {
            boolean removeCache = true;
            String exportName = DynamicLinkRef.getClusterExportName(name);
            if (exportName != null) {
                ClusterManager.removeFailedLink(name);
                if (bindingCache.containsKey(exportName)) {
                    DynamicLinkRef linkRef = (DynamicLinkRef) bindingCache
                            .get(exportName);
                    removeCache = linkRef.remove(name);
                }
            } else {
                // Names that are not cluster member names are checked as dynamic-link item names.
                exportName = DynamicLinkRef.getDynamicLinkExportName(name);
                if (exportName != null && bindingCache.contains(name)) {
                    DynamicLinkRef linkRef = (DynamicLinkRef) bindingCache
                            .get(name);
                    String item = DynamicLinkRef.getDynamicLinkItem(name);
                    removeCache = linkRef.remove(item);
                }
            }

            // When an export name was found, the export entry is removed instead of the name
            // itself.
            if (removeCache) {
                if (exportName != null)
                    removeCache(exportName);
                else
                    removeCache(name);
            }
        }
    }

    /**
     * Handles an update for a name by clearing any failed cluster link record and the cache entry,
     * so the next lookup goes to the server; context objects are left cached and updateObject
     * itself is not stored.
     */
    public void replicate(String name, Object updateObject) throws Exception {
        if (!JNS.isJNSContext(updateObject)) {
            if (DynamicLinkRef.getClusterExportName(name) != null) {
                ClusterManager.removeFailedLink(name);
            }

            removeCache(name);
        }
    }

    /**
     * A missing binding cache is treated as the service being down.
     */
    public boolean isDown() {
        return bindingCache == null;
    }

    /**
     * Sends a permission check only when the thread carries serialized subject bytes; with none
     * set the call returns without checking. The permission name turns slashes into dots, e.g.
     * "a/b" becomes "jeus.jndi.a.b".
     */
    @Override
    public void authorize(String name, String action) throws NamingException {
        if (logger.isLoggable(JeusMessage_JNSLocal._149_LEVEL))
            logger.log(JeusMessage_JNSLocal._149_LEVEL, JeusMessage_JNSLocal._149, action);

        byte[] subjectbytes;
        if ((subjectbytes = JNSContext.subjectThreadLocal.get()) != null) {
            Message msg;
            try {
                msg = new Message(207, null, subjectbytes, new String[] {
                        "jeus.jndi." + name.replace('/', '.'), action });
                msg = sendMessage(msg);
            } catch (Exception e) {
                // Send failures are reported as NamingException with the original exception kept
                // as root cause.
                NamingException namingException = new NamingException(e.toString());
                namingException.setRootCause(e);
                throw namingException;
            }
            if (msg.getCode() != 401) {
                throw wrapClientException(msg, JNSCode.getString(207), name, null);
            }
        }
    }

    /**
     * Decides once per service whether lookups need per-name authorization by checking the
     * anonymous subject against "jeus.jndi.*" for "lookup". A successful check sets the flag false
     * and later calls send nothing; a failing response throws and leaves the flag true so the next
     * call checks again.
     */
    @Override
    public boolean needAuthorizationForLookup() throws NamingException {

        // Unit test mode skips authorization entirely.
        if (JNS.unitTestMode) {
            return false;
        }

        if (needAuthorization == null) {
            needAuthorization = new AtomicBoolean();
            needAuthorization.set(true);
        }

        if (needAuthorization.get()) {
            try {
                AnonymousSubject anonymousSubject = (AnonymousSubject) LoginService.getAnonymousSubject();
                byte[] subjectbytes = anonymousSubject.serialize();
                Message msg;
                try {
                    msg = new Message(207, null, subjectbytes, new String[] { "jeus.jndi.*", "lookup" });
                    msg = sendMessage(msg);
                } catch (Exception e) {
                    // This exception has no root cause, so the interruption scan below finds
                    // nothing, the exception is not rethrown and the method returns true.
                    throw new NamingException(e.toString());
                }
                if (msg.getCode() != 401) {
                    if (logger.isLoggable(JeusMessage_JNSLocal._147_LEVEL))
                        logger.log(JeusMessage_JNSLocal._147_LEVEL, JeusMessage_JNSLocal._147);
                    throw wrapClientException(msg, JNSCode.getString(207), "*", null);
                } else {
                    needAuthorization.set(false);
                    if (logger.isLoggable(JeusMessage_JNSLocal._148_LEVEL))
                        logger.log(JeusMessage_JNSLocal._148_LEVEL, JeusMessage_JNSLocal._148);
                }
            } catch (NamingException e) {
                // Walks the cause chain; an interruption anywhere in it sets the flag false and
                // rethrows, while any other NamingException is not rethrown and the method returns
                // true.
                Throwable t = e.getRootCause();
                while (true) { // root cause has InterruptedIOException or nested InterruptedException
                    if (t instanceof InterruptedException || t instanceof InterruptedIOException) {
                        needAuthorization.set(false);
                        throw e;
                    } else if (t == null) {
                        break;
                    }
                    t = t.getCause();
                }
            }
        }

        return needAuthorization.get();
    }

    /**
     * Rebuilds the server's exception from response slot 0 as the same NamingException subclass
     * with a message of the form "<operation> failed: <param1>", keeping the original as root
     * cause. Example: a NameNotFoundException for "a/b" becomes a new NameNotFoundException whose
     * message is the operation name followed by " failed: a/b". If reflection cannot build the
     * subclass, the original exception is returned unchanged; a non-naming exception is wrapped in
     * a plain NamingException.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private NamingException wrapClientException(Message res, String operation, String param1, String param2) {
        Exception e = (Exception) res.get(0);
        StringBuilder messageBuilder = new StringBuilder(50);
        // The two-name message form is chosen only when the response code is 206.
        if (res.getCode() == 206) {
            messageBuilder.append(operation).append(" failed: old=").append(param1).append(", new=").append(param2);
        } else {
            messageBuilder.append(operation).append(" failed: ").append(param1);
        }
        NamingException ex;
        if (e instanceof NamingException) {
            try {
                Constructor<? extends Exception> declaredConstructor = e.getClass().getDeclaredConstructor(String.class);
                ex = (NamingException) declaredConstructor.newInstance(messageBuilder.toString());
            } catch (Exception e1) {
                return (NamingException) e;
            }
        } else {
            ex = new NamingException(messageBuilder.toString());
        }
        ex.setRootCause(e);
        return ex;
    }

}
