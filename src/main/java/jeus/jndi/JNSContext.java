/*
 * Implements a JNDI directory context that maps every name it is given onto one shared namespace
 * held by a DirService, which it gets from a local JNS server. Each operation follows the same
 * steps. It prefixes the relative name with this context's own name, calls prepareJNDICall to put
 * the environment and the serialized login subject into static thread locals, and asks the dir
 * service to authorize the action. It then makes the dir-service call, turns failures into
 * NamingExceptions, and clears the thread locals in a finally block. A binding Environment derived
 * from the env table goes with every bind, rebind, unbind and rename, and it decides cases such as
 * forced creation of missing intermediate contexts.
 */
package jeus.jndi;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InitialContext;
import javax.naming.InvalidNameException;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.ServiceUnavailableException;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attribute;
import javax.naming.directory.AttributeModificationException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.event.NamingListener;
import javax.naming.spi.NamingManager;

import jeus.jndi.jns.common.BindingEnumeration;
import jeus.jndi.jns.common.DynamicLinkRef;
import jeus.jndi.jns.common.Environment;
import jeus.jndi.jns.common.JNS;
import jeus.jndi.jns.common.JNSNameParser;
import jeus.jndi.jns.common.NameEnumerationImpl;
import jeus.jndi.jns.local.DirService;
import jeus.jndi.jns.local.JNSLocal;
import jeus.jndi.jns.util.RMIStubWrapper;
import jeus.security.base.AnonymousSubject;
import jeus.security.base.Subject;
import jeus.security.spi.LoginService;
import jeus.util.ErrorMsgManager;
import jeus.util.JNDIUtil;
import jeus.util.JeusException;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.SimpleFormatter;
import jeus.util.message.JeusMessage_JNDI;

/**
 * JNS System의 서비스를 받는 Context.
 *
 *
 * @see javax.naming.Context
 *
 */
public class JNSContext implements CacheableContext {
	/**
	 * Keys for the environment Hashtable passed to the constructors; apart from LOGIN_SUBJECT,
	 * this class reads none of them by key and instead hands the whole table to Environment and
	 * the dir service.
	 */
	public final static String RESOLUTION = "jeus.jndi.jns.resolution";
	public final static String CONNECT_TIMEOUT = "jeus.jndi.jns.connecttimeout";
	public final static String CONNECTION_DURATION = "jeus.jndi.jns.connectionduration";
	public final static String REPLICATE_BINDINGS = "jeus.jndi.jns.replicatebindings";
	public final static String CACHE_BINDINGS = "jeus.jndi.jns.cachebindings";
	public final static String LOCAL_BINDINGS = "jeus.jndi.jns.localbindings";
	public final static String LOCAL_CONTEXT_BINDING = "jeus.jndi.jns.localcontextbindings";
	public final static String FORCED_BINDINGS = "jeus.jndi.jns.forcedbindings";
	public final static String CLUSTER_BINDINGS = "jeus.jndi.jns.clusterbindings";
	public final static String ENABLE_CACHE = "jeus.jndi.enable.cache";
	public final static String REPLICATE_CONTEXT_BINDING = "jeus.jndi.replicate.context";

	public final static String CLUSTERLINK_SELECTION_POLICY = "jeus.jndi.clusterlink.selection-policy";
	public final static String PKEY_DELEGATE_ENABLE = "jeus.jndi.delegate.enable";
	public final static String PKEY_DELEGATE_ENVIRONMENT = "jeus.jndi.delegate.environment";

	/**
	 * Public, non-final Integer codes for the kinds of naming listener.
	 */
	public static Integer OBJECT_CHANGE_LISTENER = 1;
	public static Integer NAMESPACE_CHANGE_LISTENER = 2;
	public static Integer ETC_LISTENER = 3;

	/**
	 * Set together with dirService by setJNSLocal; dirService is the target of almost every
	 * operation, so both must be non-null until close().
	 */
	protected JNSLocal localServer;                                         // local  JNS server
	protected DirService dirService;
	/**
	 * A private copy of the caller's table; prepareJNDICall also publishes it on the calling
	 * thread, and lookupInternal passes it to NamingManager.
	 */
	protected Hashtable env;                                                // environment
	/**
	 * Derived from env and rebuilt whenever env changes through addToEnvironment or
	 * removeFromEnvironment, so bind rules always match the current properties.
	 */
	protected Environment bindingEnv;      // binding environment
	/**
	 * Absolute name of this context; every relative name is composed under it, and
	 * compositeNameInNamespace must hold the same value in parsed form.
	 */
	protected String nameInNamespace;                                               // name for this context
	protected static final NameParser nameparser = new JNSNameParser();
	protected Attributes attrs = null;

	private static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jndi");

	/**
	 * Parsed form of nameInNamespace, used as the prefix in composeName; setNameInNamespace and
	 * the constructor update both fields together.
	 */
	private CompositeName compositeNameInNamespace;

	/**
	 * Delegates to the full constructor with no attributes.
	 */
	private JNSContext(JNSLocal server, Hashtable env, Environment envValue, String name) throws NamingException {
		this(server, env, envValue, name, null);
	}

	/**
	 * The Environment is built from the caller's table, and the table is cloned here and cloned
	 * again in the full constructor, so later changes the caller makes don't reach this context.
	 */
	public JNSContext(JNSLocal server, Hashtable env, String name) throws NamingException {
		this(server, (Hashtable) env.clone(), new Environment(env), name);
	}

	/**
	 * Any exception thrown here, including the RuntimeException for a null server or a malformed
	 * name rejected by CompositeName, is logged and rethrown as ServiceUnavailableException, so
	 * the specific cause is not passed to the caller.
	 */
	protected JNSContext(JNSLocal _server, Hashtable _env, Environment _envValue, String _name, Attributes _attrs) throws NamingException {

		try {
			if (_server == null) {
				throw new RuntimeException("internal error");
			}

			// A null env becomes an empty table, so later env.get and env.put calls have a table
			// to work on.
			if (_env == null) {
				env = new Hashtable();
			} else {
				env = (Hashtable) _env.clone();
			}

			bindingEnv = _envValue;
			setJNSLocal(_server);

			nameInNamespace = _name;
			compositeNameInNamespace = new CompositeName(_name);
			// A login subject found in the environment is serialized once here, and the bytes are
			// then handed to each call through subjectThreadLocal; if serialization throws a
			// SecurityException, the default anonymous subject is serialized instead.
			Subject loginSubject = (Subject) env.get(LOGIN_SUBJECT);
			if(loginSubject != null)
			{
				try {
					subjectBytes = loginSubject.serialize();
				} catch (jeus.security.base.SecurityException ex) {
					// Subject를 serialize하지 못하면 Anonymous subject를 사용한다.
					subjectBytes = AnonymousSubject.DEFAULT_APPLICATION_DOMAIN_ANONYMOUSSUBJECT.serialize();
				} 
			}							
			attrs = _attrs;
		} catch (Exception e) {
			if (logger.isLoggable(JeusMessage_JNDI._1_LEVEL)) {
				logger.logp(JeusMessage_JNDI._1_LEVEL, JNSContext.class.getSimpleName(), "<init>", JeusMessage_JNDI._1);
			}
			throw new ServiceUnavailableException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._1));
		}
	}

	/**
	 * The dir service is always taken from the given server, so the two fields can't come from
	 * different servers.
	 */
	private void setJNSLocal(JNSLocal _server) {
		localServer = _server;
		dirService = localServer.getDirService();
	}

	// internal access method only
	JNSContext(JNSLocal server, Hashtable env, String name, Attributes _attrs) throws NamingException {
		// Package-private; builds the binding Environment from the table, while the overload below
		// rebuilds it from the int form that getReference stores.
		this(server, env, new Environment(env), name, _attrs);
	}

	JNSContext(JNSLocal server, Hashtable env, int envValue, String name, Attributes _attrs) throws NamingException {
		this(server, env, new Environment(envValue), name, _attrs);
	}

	/**
	 * Protected factory; every subcontext, forced intermediate context and listBindings context in
	 * this class is created through this method or its overload, so a subclass can override them
	 * to return its own type.
	 */
	protected JNSContext makeContext(JNSLocal localServer, Hashtable env, String ctxName)
			throws NamingException {
		return new JNSContext(localServer, env, ctxName);
	}

	protected JNSContext makeContext(JNSLocal localServer, Hashtable env, String ctxName, Attributes attrs)
			throws NamingException {
		return new JNSContext(localServer, env, ctxName, attrs);
	}

	/**
	 * Address order is fixed: getBindingEnvFromReference reads position 0 as the binding
	 * environment's int value, and position 1 holds the absolute name. For example, if toInt()
	 * returns 5 for a context named a/b, the addresses are "5" and "a/b".
	 */
	public Reference getReference() throws NamingException {
		Reference ref = new Reference("jeus.jndi.JNSContext", "jeus.jndi.JNSContextFactory",
				null);
		// address 0 - bindingEnv as integer
		ref.add(0, new StringRefAddr("bindingEnv", Integer.toString(bindingEnv.toInt())));

		// address 1 - namePrefix
		ref.add(1, new StringRefAddr("namePrefix", nameInNamespace));
		return ref;
	}

	/**
	 * Requires a Reference in the form that getReference builds, with a decimal string at address
	 * 0; the int goes back into an Environment so bindInternal can check a found context's binding
	 * rules.
	 */
	public static Environment getBindingEnvFromReference(Reference ref) {
		RefAddr bindingEnvAddr = ref.get(0);
		int bindingEnvValue = Integer.parseInt((String) bindingEnvAddr.getContent());
		return new Environment(bindingEnvValue);
	}

	/**
	 * Outside close(), env is never null; after close() a small new table is created. bindingEnv
	 * is rebuilt from the whole table after each put, so the next bind sees the change. The
	 * previous value, or null, is returned as Hashtable.put returns it.
	 */
	public Object addToEnvironment(String propName,
								   Object propVal)
			throws NamingException {
		if (env == null) {
			env = new Hashtable(5, 0.75f);
		}

		Object oldEnv = env.put(propName, propVal);
		bindingEnv = new Environment(env);

		return oldEnv;
	}

	/**
	 * Drops all references, so the context cannot serve further operations. A logout happens only
	 * when the thread that called enableLogoutClose is the one closing; any other thread just logs
	 * a message. loginThread is cleared in both cases, and logout failures are ignored.
	 */
	public void close()
			throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._6_LEVEL)) {
			// The null check on env is needed because env is already null after an earlier
			// close().
			logger.log(JeusMessage_JNDI._6_LEVEL, JeusMessage_JNDI._6, new Object[]{this,env!=null?env.get("java.naming.provider.url"):""});
		}

		env = null;
		bindingEnv = null;
		dirService = null;
		localServer = null;
		nameInNamespace = null;
		compositeNameInNamespace = null;
		if (loginThread != null) {
			if (loginThread != Thread.currentThread()) {
				if (logger.isLoggable(JeusMessage_JNDI._63_LEVEL)) {
					logger.log(JeusMessage_JNDI._63_LEVEL, JeusMessage_JNDI._63);
				}
			} else {
				// logout
				try {
					LoginService.logout();
				} catch (Exception e) {
				}
			}
			loginThread = null;
		}
	}

	public void bind(String name,
					 Object obj)
			throws NamingException {
		bind(new CompositeName(name), obj, null);
	}

	public void bind(Name name,
					 Object obj)
			throws NamingException {
		bind(name, obj, null);
	}

	/**
	 * Called by bindInternal when looking up an intermediate context fails. With forced binding,
	 * it creates a context for ctxName and binds its Reference, keeping any binding already there
	 * (NameAlreadyBoundException is only logged). It returns ctxName plus "/" so the loop can
	 * append the next component: when binding a/b/c with a missing, "a" is bound and "a/" is
	 * returned. Without forced binding it throws NameNotFoundException.
	 */
	private String handleCtxNotFoundException(String ctxName)
			throws NamingException {
		if (bindingEnv.getForced()) {
			try {
				JNSContext newCtx = makeContext(localServer, env, ctxName);
				Object newCtxRef = newCtx.getReference();
				// 이미 바인딩되어 있으면 기존 값을 유지한다.
				try {
					dirService.bind(ctxName, newCtxRef, bindingEnv);
				} catch (NameAlreadyBoundException ex) {
					if (logger.isLoggable(JeusMessage_JNDI._70_LEVEL)) {
						logger.log(JeusMessage_JNDI._70_LEVEL, JeusMessage_JNDI._70, ex);
					}
				}
				ctxName += "/";

				return ctxName;
			} catch (Exception some_e) {
				throw JNDIUtil.makeNamingException(some_e);
			}
		} else
			throw new NameNotFoundException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._5, ctxName));
	}

	public String composeName(String name,
							  String prefix)
			throws NamingException {
		// Both strings are parsed as composite names, and the result comes back as a string in
		// composite syntax.
		return composeName(new CompositeName(name),
				new CompositeName(prefix)).toString();
	}

	public Name composeName(Name name,
							Name prefix)
			throws NamingException {
		// The prefix is cloned because addAll changes the Name it is called on; without the clone,
		// compositeNameInNamespace would grow with every call. Example: prefix app/ejb and name
		// foo give app/ejb/foo.
		Name newName = (Name) prefix.clone();

		return newName.addAll(name);
	}

	public Context createSubcontext(String name)
			throws NamingException {
		return createSubcontext(new CompositeName(name));
	}

	public Context createSubcontext(Name name)
			throws NamingException {
		// name은 상대 이름이다.

		if (logger.isLoggable(JeusMessage_JNDI._8_LEVEL)) {
			logger.log(JeusMessage_JNDI._8_LEVEL, JeusMessage_JNDI._8, new Object[]{nameInNamespace, name});
		}

		// The new context carries the absolute name, but it is bound under the relative name,
		// because bind composes that name again with this context's prefix.
		Name newName = composeName(name, compositeNameInNamespace);
		JNSContext newContext = makeContext(localServer, env, newName.toString());

		// Goes through the normal bind path, including authorization and the handling of
		// intermediate contexts; the same object is returned, without a second lookup.
		bind(name, newContext);

		return newContext;
	}

	public void destroySubcontext(String name)
			throws NamingException {
		destroySubcontext(new CompositeName(name));
	}

	public void destroySubcontext(Name name)
			throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._9_LEVEL)) {
			logger.log(JeusMessage_JNDI._9_LEVEL, JeusMessage_JNDI._9, new Object[]{nameInNamespace, name});
		}

		// Authorization uses the absolute name and happens before the lookup, so a caller without
		// modify rights fails before any dir-service data is read.
		dirService.authorize(composeName(name, compositeNameInNamespace).toString(), "modify");

		Object subctx = lookup(name); // context만 해당됨

		if (subctx instanceof Context) {
			try {
				// Unless forced binding is set, a subcontext that still lists at least one entry
				// is refused; with forced binding it is destroyed whatever it holds.
				if (bindingEnv.getForced() == false && list(name).hasMoreElements()) {
					throw new ContextNotEmptyException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._11, name));
				}

				// The local copy is removed first, and failures there are only logged. A context
				// set up for local-context binding stops after this step, and only other contexts
				// also unbind the name from the dir service.
				localDestroySubcontext(composeName(name, compositeNameInNamespace).toString());

				if (bindingEnv.getLocalContextBinding())
					return;

				unbind(name);
			} catch (NamingException e) {
				// 예외는 호출자에게 그대로 전달한다.
				throw e;
			}
		} else
			throw new NotContextException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._12, name));
	}

	/**
	 * Swallows every exception after logging it, so a failed local cleanup never stops
	 * destroySubcontext.
	 */
	private void localDestroySubcontext(String name) {
		try {

			dirService.localDestroySubcontext(name);

		} catch (Exception e) {
			if (logger.isLoggable(JeusMessage_JNDI._13_LEVEL)) {
				logger.logp(JeusMessage_JNDI._13_LEVEL, JNSContext.class.getSimpleName(), "localDestroySubcontext", JeusMessage_JNDI._13, e.toString(), e);
			}
		}
	}

	public Hashtable getEnvironment() throws NamingException {
		// Returns a copy, so callers can only change the environment through addToEnvironment or
		// removeFromEnvironment, which keep bindingEnv in step.
		return (Hashtable) this.env.clone();
	}

	public void setNameInNamespace(String nameInNamespace) throws NamingException {
		// Updates both the string and the parsed name, because lookups use the parsed one and
		// links and rename use the string.
		this.nameInNamespace = nameInNamespace;
		compositeNameInNamespace = new CompositeName(nameInNamespace);
	}
	
	public String getNameInNamespace() throws NamingException {
		return nameInNamespace;
	}

	public NameParser getNameParser(String name) throws NamingException {
		// The same shared parser is returned whatever name is given.
		return nameparser;
	}

	public NameParser getNameParser(Name name) throws NamingException {
		return nameparser;
	}

	public NamingEnumeration list(String name) throws NamingException {
		return list(new CompositeName(name));
	}

	/**
	 * Lists names only, because getList is called with false; the finally block clears the thread
	 * locals even when authorization or the listing fails.
	 */
	public NamingEnumeration list(Name name) throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._10_LEVEL)) {
			logger.log(JeusMessage_JNDI._10_LEVEL, JeusMessage_JNDI._10, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "list");
			return getList(name.toString(), false);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public NamingEnumeration listBindings(String name) throws NamingException {
		return listBindings(new CompositeName(name));
	}

	/**
	 * Asks getList to include the bound objects and wraps the result in a BindingEnumeration
	 * together with a new context whose name is the listed name.
	 */
	public NamingEnumeration listBindings(Name name) throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._15_LEVEL)) {
			logger.log(JeusMessage_JNDI._15_LEVEL, JeusMessage_JNDI._15, name);
		}

		name = composeName(name, compositeNameInNamespace);
		String nameString = name.toString();

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "list");

			NameEnumerationImpl enumeration = getList(nameString, true);

			return new BindingEnumeration(makeContext(localServer, env, nameString), enumeration);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	/**
	 * Merges the local list and the server list. A NameNotFoundException from either source is
	 * only logged at FINEST, while other exceptions propagate. The call fails only when both
	 * sources are missing. Server entries are added after local ones in the local enumeration's
	 * list.
	 */
	private NameEnumerationImpl getList(String nameString, boolean includeBindingObject) throws Exception {
		NameEnumerationImpl listInLocal = null;
		try {
			listInLocal = dirService.localList(nameString, includeBindingObject);
		} catch (NameNotFoundException ne) {
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, "stack trace for debug", ne);
		}

		NameEnumerationImpl listInServer = null;
		try {
			listInServer = dirService.list(nameString, includeBindingObject);
		} catch (NameNotFoundException ne) {
			if (logger.isLoggable(Level.FINEST))
				logger.log(Level.FINEST, "stack trace for debug", ne);
		}

		// local 목록과 server 목록을 합쳐서 돌려준다.
		if (listInLocal == null && listInServer == null) {
			// Reached only when neither the local store nor the server knows the name.
			throw new NameNotFoundException(nameString + " does not exist");
		} else if (listInLocal != null) {
			// Server entries go into the local enumeration's own list, and that merged enumeration
			// is returned.
			if (listInServer != null)
				listInLocal.getList().addAll(listInServer.getList());
			return listInLocal;
		} else // listInServer != null
			return listInServer;
	}

	public Object lookup(String name) throws NamingException {
		// An empty string returns this context itself, without authorization or a dir-service
		// call.
		if ("".equals(name))
			return this;
		else
			return lookup(new CompositeName(name));
	}

	/**
	 * Catches Throwable, including Errors, and passes it to handleLookupException, which throws in
	 * every branch; the return exists only to satisfy the compiler.
	 */
	public Object lookup(Name name) throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._17_LEVEL)) {
			logger.log(JeusMessage_JNDI._17_LEVEL, JeusMessage_JNDI._17, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);
		String nameString = name.toString();

		try {
			prepareJNDICall();
			return lookupInternal(nameString, name, true);
		} catch (Throwable e) {
			return handleLookupException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	/**
	 * Turns any failure into a NamingException. An ExceptionInInitializerError is first replaced
	 * by the exception it wraps. NamingExceptions are rethrown unchanged. For Jeus exceptions the
	 * message is the stack trace of the cause from SimpleFormatter, or empty if there is none. For
	 * any other throwable it is its own stack trace, and in both cases the original is kept as the
	 * root cause.
	 */
	private Object handleLookupException(Throwable e) throws NamingException {

		if (e instanceof ExceptionInInitializerError)
			e = ((ExceptionInInitializerError) e).getException();

		if (e instanceof NamingException)
			throw (NamingException) e;
		else if ((e instanceof JeusException) || (e instanceof JeusRuntimeException)) {
			StringWriter sw = new StringWriter();
			PrintWriter pr = new PrintWriter(sw);
			Throwable causeException = SimpleFormatter.getCauseException(e);
			if (causeException != null)
				causeException.printStackTrace(pr);
			NamingException ne = new NamingException(sw.toString());
			ne.setRootCause(e);
			throw ne;
		} else {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			NamingException ne = new NamingException(sw.toString());
			ne.setRootCause(e);
			throw ne;
		}
	}

	private Object lookupInternal(String nameString, Name name, boolean dereference) throws Exception {
		// Lookups are authorized only when the dir service asks for it, unlike the modify and list
		// paths, which always authorize.
		if (dirService.needAuthorizationForLookup())
			dirService.authorize(nameString, "lookup");

		// The dereference flag is true for lookup and false for lookupLink.
		Object obj = dirService.lookup(nameString, dereference);

		if (obj instanceof Reference) {
			Reference ref = (Reference) obj;
			try {
				// A stored Reference becomes a live object through the JNDI object factories, with
				// this context and env as the resolution context.
				obj = NamingManager.getObjectInstance(ref, name, this, env);
			} catch (Exception e) {
				// Only a failure that is not a NamingException clears the failover flag;
				// NamingExceptions leave it unchanged before the exception is rethrown.
				if (!(e instanceof NamingException))
					setFailoverException(false);

				throw e;
			}
		}

		// RMIStubWrapper인 경우 내부의 stub을 꺼내서 return한다.
		if (obj instanceof RMIStubWrapper)
			obj = ((RMIStubWrapper) obj).getRMIStub();
		// An RMIStubWrapper is unwrapped above, so callers receive the stub itself rather than the
		// wrapper.
		return obj;
	}

	public void setFailoverException(boolean failover) {
		this.failover = failover;
	}

	public boolean getFailoverException() {
		return this.failover;
	}

	/**
	 * Starts true and is lowered only by lookupInternal or the setter; it belongs to the context,
	 * so every thread using this context sees the same value.
	 */
	private boolean failover = true;

	public Object lookupLink(String name) throws NamingException {
		return lookupLink(new CompositeName(name));
	}

	/**
	 * Like lookup but passes false as the dereference flag, and it catches Exception rather than
	 * Throwable; a Reference result still goes through NamingManager.
	 */
	public Object lookupLink(Name name) throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._18_LEVEL)) {
			logger.log(JeusMessage_JNDI._18_LEVEL, JeusMessage_JNDI._18, name);
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			return lookupInternal(name.toString(), name, false);
		} catch (Exception e) {
			return handleLookupException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public void rebind(String name,
					   Object obj)
			throws NamingException {
		rebind(new CompositeName(name), obj, null);
	}

	public void rebind(Name name,
					   Object obj)
			throws NamingException {
		rebind(name, obj, null);
	}

	public Object removeFromEnvironment(String propName) throws NamingException {
		Object obj = null;

		// env is null only after close(); then nothing is removed and null is returned.
		if (env != null) {
			obj = env.remove(propName);
		}

		// When no properties are left, the default environment is used instead of one built from
		// an empty table.
		if (env != null && env.size() > 0)
			bindingEnv = new Environment(env);
		else
			bindingEnv = Environment.defaultEnv;

		return obj;
	}

	public void rename(String oldName,
					   String newName)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._25_LEVEL)) {
			logger.log(JeusMessage_JNDI._25_LEVEL, JeusMessage_JNDI._25, new String[]{oldName, newName});
		}

		// Composes the names through the String overload. For example, in context app, renaming x
		// to y moves app/x to app/y.
		oldName = composeName(oldName, nameInNamespace);
		newName = composeName(newName, nameInNamespace);

		try {
			prepareJNDICall();
			// Only the old name is authorized for modify; the target name is not checked here.
			dirService.authorize(oldName, "modify");
			dirService.rename(oldName, newName, bindingEnv);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public void rename(Name oldName,
					   Name newName)
			throws NamingException {
		// Converts both names to composite-name strings, and the String overload parses them
		// again.
		rename(oldName.toString(), newName.toString());
	}

	public void unbind(String name)
			throws NamingException {
		unbind(new CompositeName(name));
	}

	public void unbind(Name name)
			throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._27_LEVEL)) {
			logger.log(JeusMessage_JNDI._27_LEVEL, JeusMessage_JNDI._27, name);
		}

		name = composeName(name, compositeNameInNamespace);

		String nameString = name.toString();

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "modify");
			// Looks up without dereferencing, so it sees whether the binding itself is a link; the
			// third unbind argument is false for LinkRef and DynamicLinkRef and true for anything
			// else.
			Object obj = dirService.lookup(nameString, false);

			if (obj instanceof LinkRef || obj instanceof DynamicLinkRef) {
				dirService.unbind(nameString, bindingEnv, false);
			}
			else
				dirService.unbind(nameString, bindingEnv, true);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public DirContext createSubcontext(String name,
									   Attributes attrs)
			throws NamingException {
		// The new context carries the attributes, and bind is then called without attributes, so
		// the bind path passes null attrs to the dir service.
		String newName = composeName(name, nameInNamespace);
		JNSContext newContext = makeContext(localServer, env, newName, attrs);

		bind(name, newContext);

		return newContext;
	}

	public DirContext createSubcontext(Name name,
									   Attributes attrs)
			throws NamingException {
		return createSubcontext(name.toString(), attrs);
	}

	public void bind(String name,
					 Object obj,
					 Attributes attrs)
			throws NamingException {
		bind(new CompositeName(name), obj, attrs);
	}

	public void bind(Name name,
					 Object obj,
					 Attributes attrs)
			throws NamingException {
		bindInternal(name, obj, attrs, false);
	}

	/**
	 * Shared by bind and rebind. It composes the absolute name, rejects the root, rewrites
	 * relative links, turns Referenceable objects into References, and makes sure each
	 * intermediate component resolves to a JNS context before the final bind or rebind on the dir
	 * service.
	 */
	private void bindInternal(Name name,
							  Object obj,
							  Attributes attrs,
							  boolean rebind)
			throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._29_LEVEL)) {
			logger.log(JeusMessage_JNDI._29_LEVEL, JeusMessage_JNDI._29, new Object[]{nameInNamespace, name, obj, attrs});
		}

		name = composeName(name, compositeNameInNamespace);

		// The composed name is empty only when both this context's name and the given name are
		// empty, that is, when something would be bound onto the root itself.
		if (name.isEmpty()) {
			if (logger.isLoggable(JeusMessage_JNDI._3_LEVEL)) {
				logger.logp(JeusMessage_JNDI._3_LEVEL, JNSContext.class.getSimpleName(), "bind", JeusMessage_JNDI._3);
			}
			throw new InvalidNameException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._3));
		}

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "modify");

			if (obj instanceof LinkRef) {
				String linkname = ((LinkRef) obj).getLinkName();

				// A LinkRef without a target name is refused before anything is stored.
				if (linkname == null) {
					throw new NamingException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._21));
				}

				// "."으로 시작하는 link 이름은 이 context의 nameInNamespace로 대체한다.
				if (linkname.startsWith(".")) {
					// The leading dot is replaced by this context's name and the rest of the link
					// is kept; for context app/ejb, "./foo" becomes app/ejb/foo.
					linkname = getNameInNamespace() + linkname.substring(1);
					obj = new LinkRef(linkname);
				}
			}

			// The dir service stores the Reference, and lookupInternal later turns it back into an
			// object through NamingManager.
			if (obj instanceof Referenceable)
				obj = ((Referenceable) obj).getReference();

			// Builds ctxName one component at a time, and only components before the last are
			// looked up. For a/b/c, "a" and then "a/b" must be JNS contexts, each replaced by the
			// name the dir service dereferences it to plus "/", and the last component is appended
			// without a lookup.
			Enumeration names = name.getAll();

			String ctxName = "";

			// 이름의 각 component를 차례로 붙여 가며 중간 context를 찾거나 만든다.
			while (names.hasMoreElements()) {
				String atomicName = (String) names.nextElement();
				ctxName += atomicName;

				if (names.hasMoreElements()) {
					Object ctxObj = null;

					try {
						ctxObj = dirService.lookup(ctxName, true);
					} catch (Exception ctx_not_found_e) {
						ctxName = handleCtxNotFoundException(ctxName);
						continue;
					}

					// Any other object at an intermediate position, such as a plain value bound at
					// a, stops a bind of a/b with OperationNotSupportedException.
					if (JNS.isJNSContext(ctxObj) && names.hasMoreElements()) {
						if (!bindingEnv.getLocal()) {
							// For a binding that is not local, the found context's binding
							// environment is read back from its Reference, and a context bound as
							// local-context refuses the binding.
							Environment env = getBindingEnvFromReference((Reference) ctxObj);
							// 현재 context가 local-context인지 확인하는 루틴
							if (env.getLocalContextBinding())
								throw new NamingException("The object with replicate binding cannot be bound to context with local binding : " + ctxName);
						}

						// The dereferenced name replaces the path built so far, so a component
						// bound as a link leads to its target's name in the final bind.
						ctxName = dirService.dereference(ctxName, true, false, true) + "/";
					} else {
						if (logger.isLoggable(JeusMessage_JNDI._4_LEVEL)) {
							logger.logp(JeusMessage_JNDI._4_LEVEL, JNSContext.class.getSimpleName(), "bind", JeusMessage_JNDI._4);
						}

						throw new OperationNotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._4));
					}
				}
			}

			// ctxName now holds the full name after any dereferencing, and the binding environment
			// and attributes go with it.
			if (rebind)
				dirService.rebind(ctxName, obj, bindingEnv, attrs);
			else
				dirService.bind(ctxName, obj, bindingEnv, attrs);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public void rebind(String name,
					   Object obj,
					   Attributes attrs)
			throws NamingException {
		rebind(new CompositeName(name), obj, attrs);
	}

	public void rebind(Name name,
					   Object obj,
					   Attributes attrs)
			throws NamingException {
		bindInternal(name, obj, attrs, true);
	}

	public Attributes getAttributes(String name)
			throws NamingException {
		return getAttributes(new CompositeName(name));
	}

	public Attributes getAttributes(String name,
									String[] attrIds)
			throws NamingException {
		return getAttributes(new CompositeName(name), attrIds);
	}

	public Attributes getAttributes(Name name)
			throws NamingException {
		return getAttributes(name, null);
	}

	public Attributes getAttributes(Name name,
									String[] attrIds)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._33_LEVEL)) {
			logger.log(JeusMessage_JNDI._33_LEVEL, JeusMessage_JNDI._33, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			// Reading attributes is authorized as a lookup, not as a modify.
			dirService.authorize(name.toString(), "lookup");
			return dirService.getAttributes(name.toString(), attrIds);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public void modifyAttributes(String name,
								 int mod_op,
								 Attributes attrs)
			throws NamingException {
		modifyAttributes(new CompositeName(name), mod_op, attrs);
	}

	public void modifyAttributes(String name,
								 ModificationItem[] mods)
			throws NamingException {
		modifyAttributes(new CompositeName(name), mods);
	}

	public void modifyAttributes(Name name,
								 int mod_op,
								 Attributes attrs)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._35_LEVEL)) {
			logger.log(JeusMessage_JNDI._35_LEVEL, JeusMessage_JNDI._35, new Object[]{nameInNamespace, name});
		}

		// name stays relative in this method, because the array overload composes it again;
		// composing it here as well would apply the prefix twice.
		dirService.authorize(composeName(name, compositeNameInNamespace).toString(), "modify");

		try {
			// Null attributes return after the authorization, without changing anything.
			if (attrs == null)
				return;
			else if (mod_op < DirContext.ADD_ATTRIBUTE
					|| mod_op > DirContext.REMOVE_ATTRIBUTE)
				throw new AttributeModificationException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._36));

			// Each attribute becomes one item with the same operation; two attributes with
			// REPLACE_ATTRIBUTE give an array of two REPLACE items.
			ModificationItem[] mods = new ModificationItem[attrs.size()];
			int i = 0;

			NamingEnumeration e = attrs.getAll();

			while (e.hasMore())
				mods[i++] = new ModificationItem(mod_op, (Attribute) e.next());

			modifyAttributes(name, mods);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		}
	}

	public void modifyAttributes(Name name,
								 ModificationItem[] mods)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._35_LEVEL)) {
			logger.log(JeusMessage_JNDI._35_LEVEL, JeusMessage_JNDI._35, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			// An empty or null array returns after the thread locals are set but before
			// authorization; the finally block still clears them.
			prepareJNDICall();

			if (mods == null || mods.length == 0)
				return;

			dirService.authorize(name.toString(), "modify");
			dirService.modifyAttributes(name.toString(), mods);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public NamingEnumeration search(String name,
									Attributes attrs)
			throws NamingException {
		return search(new CompositeName(name), attrs);
	}

	public NamingEnumeration search(String name,
									Attributes attrs,
									String[] attrIds)
			throws NamingException {
		return search(new CompositeName(name), attrs, attrIds);
	}

	public NamingEnumeration search(String name,
									String filter,
									SearchControls cons)
			throws NamingException {
		return search(new CompositeName(name), filter, cons);
	}

	public NamingEnumeration search(String name,
									String filter,
									Object[] filterArgs,
									SearchControls cons)
			throws NamingException {
		return search(new CompositeName(name), filter, filterArgs, cons);
	}

	public NamingEnumeration search(Name name,
									Attributes attrs)
			throws NamingException {
		return search(name, attrs, null);
	}

	public NamingEnumeration search(Name name,
									Attributes attrs,
									String[] attrIds)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._38_LEVEL)) {
			logger.log(JeusMessage_JNDI._38_LEVEL, JeusMessage_JNDI._38, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "lookup");
			// Search is authorized as a lookup, and the result is wrapped in a NameEnumerationImpl
			// with the flag true.
			return new NameEnumerationImpl(dirService.search(name.toString(), attrs, attrIds), true);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public NamingEnumeration search(Name name,
									String filterExpr,
									SearchControls cons)
			throws NamingException {
		return search(name, filterExpr, null, cons);
	}

	public NamingEnumeration search(Name name,
									String filterExpr,
									Object[] filterArgs,
									SearchControls cons)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._38_LEVEL)) {
			logger.log(JeusMessage_JNDI._38_LEVEL, JeusMessage_JNDI._38, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "lookup");
			return new NameEnumerationImpl(dirService.search(name.toString(), filterExpr, filterArgs, cons), true);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	public DirContext getSchema(String name)
			throws NamingException {
		// All four schema methods throw, each with its own message key.
		throw new OperationNotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._40));
	}

	public DirContext getSchemaClassDefinition(String name)
			throws NamingException {
		throw new OperationNotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._41));
	}

	public DirContext getSchema(Name name)
			throws NamingException {
		throw new OperationNotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._42));
	}

	public DirContext getSchemaClassDefinition(Name name)
			throws NamingException {
		throw new OperationNotSupportedException(ErrorMsgManager.getLocalizedString(JeusMessage_JNDI._43));
	}

	public void addNamingListener(String name,
								  int scope,
								  NamingListener listener)
			throws NamingException {
		addNamingListener(new CompositeName(name), scope, listener);
	}

	public void addNamingListener(Name name,
								  int scope,
								  NamingListener listener)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._44_LEVEL)) {
			logger.log(JeusMessage_JNDI._44_LEVEL, JeusMessage_JNDI._44, new Object[]{nameInNamespace, name});
		}

		// The listener is registered under the absolute name with the given scope, and registering
		// counts as a lookup for authorization.
		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "lookup");
			dirService.addNamingListener(name.toString(), scope, listener);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	/**
	 * Takes no name and does no authorization; the dir service removes the listener wherever it
	 * was registered.
	 */
	public void removeNamingListener(NamingListener listener)
			throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._46_LEVEL)) {
			logger.log(JeusMessage_JNDI._46_LEVEL, JeusMessage_JNDI._46);
		}

		try {
			prepareJNDICall();
			dirService.removeNamingListener(listener);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	private void cleanupJNDICall() {
		// Sets both values to null on the current thread; it runs in finally blocks so that a
		// failed call doesn't leave this context's environment or subject in place for later calls
		// on the thread.
		currentContextEnvironment.set(null);
		subjectThreadLocal.set(null);
	}

	private void prepareJNDICall() throws NamingException {
		// subjectBytes is null when no LOGIN_SUBJECT was given, so that call then runs with no
		// subject on the thread.
		currentContextEnvironment.set(env);
		subjectThreadLocal.set(subjectBytes);
	}

	public boolean targetMustExist() throws NamingException {
		return true;
	}

	public void addNamingListener(String name,
								  String filterExpr,
								  SearchControls cons,
								  NamingListener listener)
			throws NamingException {
		addNamingListener(new CompositeName(name), filterExpr, cons, listener);
	}

	public void addNamingListener(String name,
								  String filterExpr,
								  Object[] filterArgs,
								  SearchControls cons,
								  NamingListener listener)
			throws NamingException {
		addNamingListener(new CompositeName(name), filterExpr, filterArgs, cons, listener);
	}

	public void addNamingListener(Name name,
								  String filterExpr,
								  SearchControls cons,
								  NamingListener listener)
			throws NamingException {
		addNamingListener(name, filterExpr, null, cons, listener);
	}

	public void addNamingListener(Name name,
								  String filterExpr,
								  Object[] filterArgs,
								  SearchControls cons,
								  NamingListener listener)
			throws NamingException {
		if (logger.isLoggable(JeusMessage_JNDI._44_LEVEL)) {
			logger.log(JeusMessage_JNDI._44_LEVEL, JeusMessage_JNDI._44, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);

		try {
			prepareJNDICall();
			dirService.authorize(name.toString(), "lookup");
			dirService.addNamingListener(name.toString(), filterExpr, filterArgs, cons, listener);
		} catch (Exception e) {
			throw JNDIUtil.makeNamingException(e);
		} finally {
			cleanupJNDICall();
		}
	}

	/**
	 * Records the calling thread; close() logs out only when it runs on this same thread.
	 */
	public void enableLogoutClose() {
		this.loginThread = Thread.currentThread();
	}

	public JNSLocal getJNSLocal() {
		return localServer;
	}

	/**
	 * Binds "test" with local bindings, waits for one byte on standard input, then unbinds and
	 * closes. It then rebinds "test" with replicated bindings in a second initial context, and any
	 * exception is printed.
	 */
	public static void main(String args[]) {
		try {
			Hashtable env = new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "jeus.jndi.JNSContextFactory");
			env.put(Context.URL_PKG_PREFIXES, "jeus.jndi.jns.url");
			env.put(JNSContext.LOCAL_BINDINGS, "true");

			InitialContext ctx = new InitialContext(env);
			ctx.bind("test", "ok");
			System.in.read();
			ctx.unbind("test");
			ctx.close();

			env = new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "jeus.jndi.JNSContextFactory");
			env.put(Context.URL_PKG_PREFIXES, "jeus.jndi.jns.url");
			env.put(JNSContext.REPLICATE_BINDINGS, "true");

			ctx = new InitialContext(env);
			ctx.rebind("test", "ok");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// --------- Security Data Member & Methods --------------

	public final static String LOGIN_SUBJECT = "jeus.jndi.jns.loginsubject";

	// 로그인 Subject를 serialize한 값. 각 호출 시 thread local로 전달된다.
	private byte[] subjectBytes = null;

	// close() 시 logout을 수행할 thread
	private transient Thread loginThread = null;      // Thread for LoginContext

	// Objects for Only-For-Thead feature
	public final static ThreadLocal currentContextEnvironment = new ThreadLocal();
	/**
	 * Both thread locals are static, so every JNSContext shares them; they hold values only
	 * between prepareJNDICall and cleanupJNDICall on one thread.
	 */
	public static final ThreadLocal<byte[]> subjectThreadLocal = new ThreadLocal<byte[]>();

	/**
	 * As with lookup, an empty string returns this context without contacting the dir service.
	 */
	public Object lookupRawObject(String name) throws NamingException {
		if ("".equals(name))
			return this;
		else
			return lookupRawObject(new CompositeName(name));
	}

	/**
	 * Returns the binding exactly as stored: it does not dereference, does not resolve a Reference
	 * through NamingManager and does not unwrap an RMIStubWrapper, but authorization and exception
	 * conversion match lookup.
	 */
	public Object lookupRawObject(Name name) throws NamingException {

		if (logger.isLoggable(JeusMessage_JNDI._17_LEVEL)) {
			logger.log(JeusMessage_JNDI._17_LEVEL, JeusMessage_JNDI._17, new Object[]{nameInNamespace, name});
		}

		name = composeName(name, compositeNameInNamespace);
		String nameString = name.toString();

		try {
			prepareJNDICall();
			if (dirService.needAuthorizationForLookup())
				dirService.authorize(nameString, "lookup");
			return dirService.lookup(nameString, false);
		} catch (Throwable e) {
			return handleLookupException(e);
		} finally {
			cleanupJNDICall();
		}
	}


	public void removeCache(String dynamicLinkName)
	{
		// Passes the dynamic link name to the dir service's cache removal.
		dirService.removeCache(dynamicLinkName);
	}
}
