package jeus.jndi.jns.local;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.NamingException;
import javax.naming.event.NamingListener;

import jeus.jndi.jns.common.Environment;
import jeus.jndi.jns.common.Message;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNSLocal;

/**
 * <code>Service</code> is the base class for Name Service of JNS Local.
 * This class is to manage the local copy of bindings of JNS Server.
 * <p>
 * It keeps a cache of bindings with their environments, a static local
 * repository of locally bound bindings, and the tables of registered
 * naming listeners.
 *
 */
public class Service {

    /**
     * The JNSLocal instance which created this Service instance
     */
    protected JNSLocal jnsLocal;

    /**
     * <code>bindingCache</code> can be called as Relative Cache,
     * because it only locate some part of all the bindings of JNS
     * Server for benefit.
     */
    protected ConcurrentHashMap<String, Object> bindingCache;
    /**
     * Holds the environment for each name in bindingCache; both maps are updated together, keyed
     * by the same name.
     */
    protected ConcurrentHashMap<String, Object> envCache;

    /**
     * <code>localBindingRepository</code> contains locally bound bindings,
     * shared by all <code>Service</code> instances.
     */
    protected static ConcurrentHashMap<String, Object> localBindingRepository = new ConcurrentHashMap<String, Object>(100);
    /**
     * Static like localBindingRepository, so it is shared by every Service and outlives destroy();
     * only clearLocalBindings() empties it.
     */
    protected static ConcurrentHashMap<String, Object> localEnvRepository = new ConcurrentHashMap<String, Object>(100);

    /**
     * The <code>listenerTable</code> manages the listeners.
     */
    protected ConcurrentHashMap<Integer, NamingListener> listenerTable = new ConcurrentHashMap<Integer, NamingListener>(20);

    /**
     * The <code>listenerReverseTable</code> is a reverse set of <code>listenerTable</code>.
     */
    protected ConcurrentHashMap<NamingListener, Integer> listenerReverseTable = new ConcurrentHashMap<NamingListener, Integer>(20);

    /**
     * The environment of the context each listener was added on, by listener ID; the source of its events is made with it.
     */
    protected ConcurrentHashMap<Integer, Hashtable> listenerEnvTable = new ConcurrentHashMap<Integer, Hashtable>(20);

    /**
     * The last ID assigned to a <code>NamingListener</code> instance.
     * Every time a new ID is requested the ID will be increased.
     */
    protected int listenerID;

    /**
     * The logger for this service
     */
    protected final static JeusLogger logger = JNSLocal.getLogger();

    /**
     * Creates the instance of <code>Service</code>. In time of the creation, the instance
     * creates the <code>bindingCache</code> to have some part of bindings of JNS Server.
     *
     * @param jnsLocal the jnslocal instance
     */
    public Service(JNSLocal jnsLocal) {
        bindingCache = new ConcurrentHashMap<String, Object>(100);
        envCache = new ConcurrentHashMap<String, Object>(100);
        this.jnsLocal = jnsLocal;
    }

    /**
     * Destroys the <code>Service</code>. The <code>bindingCache</code> is
     * cleared, the <code>listenerTable</code> is cleared, and the
     * <code>listenerReverseTable</code> is cleared.
     */
    public void destroy() {
        bindingCache.clear();
        envCache.clear();
        listenerTable.clear();
        listenerReverseTable.clear();
        listenerEnvTable.clear();
    }

    /**
     * Clears the bindings in <code>localBindingRepository</code> and their
     * environments.
     */
    public static void clearLocalBindings() {
        localBindingRepository.clear();
        localEnvRepository.clear();
    }

    /**
     * Adds the binding entry in the <code>bindingCache</code>.
     *
     * @param name the name of binding entry
     * @param obj  the object of binding entry
     * @param env  the environment of binding entry
     */
    protected void addCache(String name, Object obj, Object env) {
        if (bindingCache != null) {
            // A null environment is replaced by the default before the null check on name and
            // object, so the entry is never stored with a null env.
            if (env == null) {
                env = Environment.defaultEnv;
            }

            // ConcurrentHashMap rejects null keys and values, so null names or objects are skipped
            // instead of throwing.
            if (name == null || obj == null) {
                return;
            }

            // Adding the binding entry to the bindingCache
            bindingCache.put(name, obj);
            envCache.put(name, env);
        }
    }

    /**
     * Removes the binding entry with the name "name" from the
     * <code>bindingCache</code>.
     *
     * @param name name of the entry to remove
     */
    public Object removeCache(String name) {
        if (bindingCache != null) {
            // The environment is removed first; a reader between the two removes can find the
            // binding without its env.
            envCache.remove(name);
            return bindingCache.remove(name);
        } else {
            return null;
        }
    }

    /**
     * Adds the binding entry into the local repository
     *
     * @param name the name of entry
     * @param obj  the object of entry
     * @param env  the environment of entry
     */
    protected void addRepository(String name, Object obj, Object env) {
        if (env == null) {
            env = Environment.defaultEnv;
        }

        if (name == null || obj == null) {
            return;
        }

        // Adding the binding entry to the local repository
        localBindingRepository.put(name, obj);
        localEnvRepository.put(name, env);
    }

    /**
     * Removes the binding with name "name" from the local repository
     *
     * @param name name of binding
     */
    protected Object removeRepository(String name) {
        // Same order as removeCache: env first, then the binding whose value is returned.
        localEnvRepository.remove(name);
        return localBindingRepository.remove(name);
    }

    /**
     * Sends message to JNS Server
     *
     * @param req the message request to send to JNS Server
     */
    protected Message sendMessage(Message req) throws Exception {
        return jnsLocal.sendMessage(req);
    }

    /**
     * Checks if connection between JNS Local module and JNS Server is closed
     *
     * @return true if connection is closed, false otherwise
     */
    protected boolean isJNSConnectionClosed() {
        // Assumes a local connection exists; with none this throws NullPointerException.
        return jnsLocal.getLocalConnection().isConnectionClosed();
    }

    /**
     * Increments the int-type unique ID for the <code>listener</code>. When the
     * ID of the <code>listener</code> is needed, this method will be called.
     */
    public synchronized Integer getNextListenerID() {
        // IDs run 1 up to Integer.MAX_VALUE - 1; when the counter reaches MAX_VALUE it is reset
        // and 0 is returned, so after wrap-around IDs repeat from 0.
        this.listenerID++;

        if (listenerID == Integer.MAX_VALUE)
            listenerID = 0;
        return this.listenerID;
    }

    /**
     * the keys of bindingCache contain the prefix (ie, "//localhost:9876/"), so
     * remove it.
     */
    /**
     * Checks that the current subject may perform action on name; the local service checks
     * nothing, DirService asks the server.
     */
    public void authorize(String name, String action) throws NamingException {
    }

    public boolean needAuthorizationForLookup() throws NamingException {
        return false;
    }

    public String getKey(String name) {
        // For "//localhost:9876/a/b" the first '/' after index 2 is at 16, giving "a/b". With no
        // further '/', indexOf returns -1 and the whole string from index 0 is returned.
        if (name.startsWith("//"))
            return name.substring(name.indexOf('/', 2) + 1);
        return name;
    }

    /**
     * Prints all elements in the <code>bindingCache</code>.
     */
    public void print() {
        if (logger.isLoggable(JeusMessage_JNSLocal._47_LEVEL)) {
            logger.log(JeusMessage_JNSLocal._47_LEVEL, JeusMessage_JNSLocal._47);
        }

        Enumeration<String> e = bindingCache.keys();
        for (String nm; e.hasMoreElements();) {
            nm = (String) e.nextElement();

            if (logger.isLoggable(JeusMessage_JNSLocal._48_LEVEL)) {
                // The value is read again after the key, so an entry removed concurrently gives
                // null here and a NullPointerException.
                logger.log(JeusMessage_JNSLocal._48_LEVEL, JeusMessage_JNSLocal._48, new String[]{nm, bindingCache.get(nm).getClass().getName()});
            }

        }

        if (logger.isLoggable(JeusMessage_JNSLocal._49_LEVEL)) {
            logger.log(JeusMessage_JNSLocal._49_LEVEL, JeusMessage_JNSLocal._49);
        }
    }

    /**
     * Prints name of all elements in the <code>bindingCache</code>.
     */
    public void print2() {

        if (logger.isLoggable(JeusMessage_JNSLocal._47_LEVEL)) {
            logger.log(JeusMessage_JNSLocal._47_LEVEL, JeusMessage_JNSLocal._47);
        }

        Enumeration<String> e = bindingCache.keys();
        for (String nm; e.hasMoreElements();) {
            nm = (String) e.nextElement();

            if (logger.isLoggable(JeusMessage_JNSLocal._50_LEVEL)) {
                logger.log(JeusMessage_JNSLocal._50_LEVEL, JeusMessage_JNSLocal._50, nm);
            }
        }

        if (logger.isLoggable(JeusMessage_JNSLocal._49_LEVEL)) {
            logger.log(JeusMessage_JNSLocal._49_LEVEL, JeusMessage_JNSLocal._49);
        }
    }
}
