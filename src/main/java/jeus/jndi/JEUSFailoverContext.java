/*
 * Gives callers one naming and directory context that keeps working after a failed connection. It
 * wraps an inner JNSContext and rebuilds it when an operation fails for a connection-type reason.
 * The constructor runs initFailover, which picks serverName and writes it into env as the provider
 * URL. It then calls getAliveContext, which builds the first inner context from env. Each retrying
 * method loops: getCurrentContext returns or rebuilds the inner context, the call is forwarded,
 * and a NamingException goes to a handler that either rethrows it or replaces the inner context so
 * the loop tries again with failCount raised. Lookup-style calls use the lookup handler and the
 * other retrying methods use the general one.
 */
package jeus.jndi;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.Reference;
import javax.naming.ServiceUnavailableException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.event.NamingListener;

import jeus.util.JeusException;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNDI;

/**
 * Every public method except getEnvironment is synchronized on this wrapper. Retries, the swap of
 * the context field and the handlers' cleanup therefore never interleave across threads on one
 * instance.
 */
public class JEUSFailoverContext implements CacheableContext {
	/**
	 * Environment handed to the context factory on every connect and reconnect. It is the caller's
	 * own Hashtable, so the PROVIDER_URL written by initFailover also appears in the table the
	 * caller passed in.
	 */
	protected final Hashtable env;
	/**
	 * Failover targets exactly as given; this class reads only the first entry.
	 */
	protected final String[] linkNames;
	/**
	 * Current inner context. The handlers set it to null after a failure, and getAliveContext,
	 * getAliveContextForLookup or the next getCurrentContext call fills it again.
	 */
	protected JNSContext context;
	/**
	 * Target the current inner context was built for. It is passed to handleFailedServer, logged
	 * when a failure is handled, and added to the lookup handler's list on NameNotFoundException.
	 */
	protected String serverName;

	protected static final JeusLogger logger = (JeusLogger) JeusLogger
			.getLogger("jeus.jndi");
	/**
	 * Global switch shared by all instances. When true, an exception leaving either handler is
	 * logged at the _73 level, unless the original failure was a NameNotFoundException.
	 */
	public static boolean showException = true;

	/**
	 * Environment involved into failover operation is stored through
	 * <code>env</code>. <code>links</code> gives the failover targets.
	 */
	public JEUSFailoverContext(String[] links, Hashtable env)
			throws NamingException {
		// The constructor fails with the ServiceUnavailableException from getAliveContext when no
		// inner context can be built, so construction does not finish without a first connection.
		this.env = env;
		this.linkNames = links;
		// initFailover must run before getAliveContext, because it sets serverName and the
		// PROVIDER_URL that getAliveContext reads from env.
		initFailover();

		getAliveContext();
	}

	/**
	 * Init variables for failover. Subclasses should override this
	 * method. New target info should be decided inside this method.
	 */
	protected void initFailover() {
		// An empty links array makes this throw ArrayIndexOutOfBoundsException during
		// construction. Nothing in this class changes env afterwards, so every reconnect here goes
		// back to this same URL.
		serverName = linkNames[0];
		env.put(Context.PROVIDER_URL, serverName);
	}

	/**
	 * Try to get an active context from the current setting values.
	 * 
	 * @throws ServiceUnavailableException
	 *             if no context reachable
	 */
	protected void getAliveContext() throws ServiceUnavailableException {
		// A ServiceUnavailableException passes through as is. Any other NamingException is
		// rewrapped as one with the original as cause, so callers see a single type for a failed
		// connect. Both handlers rethrow that type without retrying, so a failed reconnect ends
		// the operation.
		try {
			context = (JNSContext) JNSContextFactory.getInternalInitialContext(
					env, false);
		} catch (ServiceUnavailableException e) {
			throw e;
		} catch (NamingException e) {
			ServiceUnavailableException sue = new ServiceUnavailableException(
					e.getMessage());
			sue.initCause(e);
			throw sue;
		}
	}

	/**
	 * Lookup variant that reports failure by returning false instead of throwing. The caller can
	 * then rethrow the original lookup exception rather than the connect error. Any Throwable
	 * counts as failure and its stack trace is printed to standard error. The list argument is not
	 * read in this class.
	 */
	protected boolean getAliveContextForLookup(List<String> nameNotFoundContextList) {
		try {
			context = (JNSContext) JNSContextFactory.getInternalInitialContext(
					env, false);
			return true;
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Get the current inner context to proceed the operation. If it is
	 * null or not running, try to get a new one.
	 * 
	 * @throws ServiceUnavailableException
	 *             if no context reachable
	 */
	protected JNSContext getCurrentContext() throws ServiceUnavailableException {
		// The cached context is reused only while its JNSLocal exists and reports running. A null
		// context, left by a handler or by a failed reconnect, or a stopped one leads to a fresh
		// connection.
		if (context != null
				&& context.getJNSLocal() != null
				&& context.getJNSLocal().isRunning())
			return context;

		// The stale context is logged only when there was one; a null field is the normal state
		// after a handler cleared it.
		if(context != null) {
			if (logger.isLoggable(JeusMessage_JNDI._14_LEVEL)) {
				logger.log(JeusMessage_JNDI._14_LEVEL, JeusMessage_JNDI._14,
						context);
			}
		}
		// getAliveContext either assigns context or throws ServiceUnavailableException, which both
		// handlers rethrow, so the calling operation ends there.
		getAliveContext();
		assert context != null;
		return context;
	}

	/** let sub classes do something on failed server. */
	protected void handleFailedServer(String serverName) {
		// do nothing
	}

	/**
	 * Decides whether a failed non-lookup operation may be retried. A normal return means a new
	 * inner context is in place and the caller loops again; a throw ends the operation. Permission
	 * errors, reaching the stopFailover limit and ServiceUnavailableException are never retried.
	 * Other exceptions are retried only if their root cause is a JeusException, IOException or
	 * JeusRuntimeException, or if they are a NameNotFoundException and the subclass opts in.
	 * Example: a bind failing with an IOException root cause at failCount 0 reconnects and runs
	 * once more.
	 */
	private void handleContextOperationException(NamingException ne, int failCount) throws NamingException{
		try {
			if (ne instanceof NoPermissionException) {
				throw ne;
			} else if (stopFailover(failCount)) {
				throw ne;
			} else if (ne instanceof ServiceUnavailableException) {
				throw ne;
			}

			// The root cause decides recoverability. An exception with no root cause that is not a
			// NameNotFoundException reaches the else branch and is rethrown.
			Throwable rootCause = ne.getRootCause();
			if(rootCause instanceof JeusException || rootCause instanceof IOException || rootCause instanceof JeusRuntimeException  || ne instanceof NameNotFoundException) {
				// ok, try to reconnect.
			} else {
				throw ne;
			}

			// NameNotFoundException passed the previous test by its type alone. With the default
			// failoverForNameNotFoundException it is rethrown here.
			if (ne instanceof NameNotFoundException) {
				if (!failoverForNameNotFoundException()) {
					throw ne;
				}
			}

			if(logger.isLoggable(JeusMessage_JNDI._72_LEVEL)) {
				logger
				.log(JeusMessage_JNDI._72_LEVEL,
						JeusMessage_JNDI._72, new Object[]{serverName, rootCause.getMessage()}, rootCause);
			}

			// The hook runs before the old context is torn down, while serverName still names the
			// failed target.
			handleFailedServer(serverName);

			if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
				logger.log(JeusMessage_JNDI._74_LEVEL,
						JeusMessage_JNDI._74,
						new Object[] { "exception occured during JNDI operation" });
			}
			// The failed context is cancelled and closed, then the field is cleared, before
			// rebuilding from env. If getAliveContext throws, the field stays null and the
			// ServiceUnavailableException leaves through the catch below.
			context.getJNSLocal().cancel();
			context.close();
			context = null;

			getAliveContext();
		} catch (NamingException ex) {

			if (showException) {
				// NameNotFoundException is not logged
				if (!(ne instanceof NameNotFoundException) && logger.isLoggable(JeusMessage_JNDI._73_LEVEL)) {
					logger.log(JeusMessage_JNDI._73_LEVEL,
							JeusMessage_JNDI._73, ex);
				}
			}
			throw ex;
		}
	}

	/**
	 * Lookup counterpart of the general handler, with its own rules. It also stops when the
	 * current context's getFailoverException() returns false, and it tests NameNotFoundException
	 * before ServiceUnavailableException. It records servers that answered NameNotFoundException
	 * in the per-call list. An InterruptedIOException root cause ends the call with no reconnect.
	 * A failed reconnect rethrows the original lookup exception. As in the general handler, a
	 * normal return tells the caller's loop to retry.
	 */
	private void handleContextOperationExceptionForLookup(NamingException ne, List<String> nameNotFoundContextList, int failCount) throws NamingException{
		try {
			if (ne instanceof NoPermissionException) {
				throw ne;
			} else if (stopFailover(failCount) || (context != null && !context.getFailoverException())) {
				throw ne;
			}

			if (ne instanceof NameNotFoundException) {
				if (failoverForNameNotFoundException()) {
					// The context is closed without cancelling its JNSLocal. serverName is
					// recorded before reconnecting, so the list names the server that lacked the
					// binding.
					context.close();
					context = null;
					nameNotFoundContextList.add(this.serverName);
					// If reconnecting fails, the field stays null and the original
					// NameNotFoundException is thrown; the next operation's getCurrentContext
					// tries to connect again.
					if(!getAliveContextForLookup(nameNotFoundContextList)) throw ne;
				} else {
					throw ne;
				}
			} else if (ne instanceof ServiceUnavailableException) {
				throw ne;
			} else {
				Throwable rootCause = ne.getRootCause();
				// This test must come before the IOException branch. InterruptedIOException is a
				// subclass of IOException and would otherwise be handled as recoverable and
				// retried. Here the context is dropped and the exception rethrown with no
				// reconnect; the next operation connects again because the field is null.
				if (rootCause instanceof InterruptedIOException) {
					handleFailedServer(serverName);

					if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
						logger.log(JeusMessage_JNDI._74_LEVEL,
								JeusMessage_JNDI._74,
								new Object[] { "InterruptedIOException occured during lookup" });
					}
					context.getJNSLocal().cancel();
					context.close();
					context = null;
					
					throw ne;
					
				} else if(rootCause instanceof JeusException || rootCause instanceof IOException || rootCause instanceof JeusRuntimeException ) {
					
					// Recoverable root cause: the same teardown as the general handler. A failed
					// reconnect is reported as false, and the original ne is rethrown rather than
					// a ServiceUnavailableException.
					if(logger.isLoggable(JeusMessage_JNDI._72_LEVEL)) {
						logger
						.log(JeusMessage_JNDI._72_LEVEL,
								JeusMessage_JNDI._72, new Object[]{serverName, rootCause.getMessage()}, rootCause);
					}
					
					handleFailedServer(serverName);

					if (logger.isLoggable(JeusMessage_JNDI._74_LEVEL)) {
						logger.log(JeusMessage_JNDI._74_LEVEL,
								JeusMessage_JNDI._74,
								new Object[] { "fatal exception occured during lookup" });
					}
					context.getJNSLocal().cancel();
					context.close();
					context = null;

					// On false the field stays null, so the following call starts with a new
					// connection attempt in getCurrentContext.
					if(!getAliveContextForLookup(nameNotFoundContextList)) throw ne;
					
				} else {
					// Any other root cause, including none, is not retried.
					throw ne;
				}
			}
		} catch (NamingException ex) {

			// Same logging rule as the general handler: only when showException is on and the
			// original failure was not a NameNotFoundException.
			if (showException) {
				// NameNotFoundException is not logged
				if (!(ne instanceof NameNotFoundException) && logger.isLoggable(JeusMessage_JNDI._73_LEVEL)) {
					logger.log(JeusMessage_JNDI._73_LEVEL,
							JeusMessage_JNDI._73, ex);
				}
			}
			throw ex;
		}
	}

	/**
	 * The default allows exactly one retry. The first failure arrives with failCount 0, so
	 * failover continues; the second arrives with 1, so it stops. An operation therefore makes at
	 * most two attempts unless a subclass raises the limit.
	 */
	protected boolean stopFailover(int failCount) {
		return failCount > 0;
	}

	/**
	 * If a subclass want to consider NameNotFoundException as a reason of
	 * failover, this method should return <code>true</code>.
	 */
	protected boolean failoverForNameNotFoundException() {
		// With false, both handlers rethrow NameNotFoundException immediately, so the lookup is
		// not repeated on a new context.
		return false;
	}

	/**
	 * Performs the lookup with failover. Invoke the <code>javax.naming.Context.lookup(Name)</code> method upon
	 * the current <code>javax.naming.Context</code> of this class. If it throws an Exception, it checks whether it
	 * is proper to make a failover.
	 * 
	 * @return java.lang.Object the lookup result
	 * @param name
	 *            javax.naming.Name the name to look up
	 * @exception NamingException
	 *                if lookup failed
	 */
	public synchronized Object lookup(Name name) throws NamingException {
		// failCount and the list are per call, so neither the retry budget nor the recorded
		// servers carry over between lookups. Trace, with getFailoverException() true: attempt 1
		// fails with an IOException root cause, and the handler reconnects and returns. failCount
		// becomes 1. If attempt 2 also fails, stopFailover(1) is true and that exception reaches
		// the caller.
		int failCount = 0;
		List<String> nameNotFoundContextList = new Vector<String>();
		while (true) {
			try {
				// This local shadows the field. It holds the context used for this attempt, while
				// the handler reads and replaces the field.
				JNSContext context = getCurrentContext();
				
				// The provider URL is read from the inner context's own env, not from this.env.
				if (logger.isLoggable(JeusMessage_JNDI._64_LEVEL)) {
				  logger.log(JeusMessage_JNDI._64_LEVEL,
				      JeusMessage_JNDI._64,
				      new Object[] { "lookup", name, context.env
				          .get(Context.PROVIDER_URL)});
				}
				
				return context.lookup(name);
			} catch (NamingException ne) {
				handleContextOperationExceptionForLookup(ne, nameNotFoundContextList, failCount);
				// Reached only when the handler returned normally after obtaining a new context;
				// every refusal leaves by exception.
				failCount++;
			}
		}
	}

	/**
	 * Lookup with failover. Does the same thing as described in <code>lookup(Name)</code>
	 */
	public synchronized Object lookup(String name) throws NamingException {
		// Same retry flow as lookup(Name), with the String passed unchanged to the inner context.
		int failCount = 0;
		List<String> nameNotFoundContextList = new Vector<String>();
		while (true) {
			try {
				JNSContext context = getCurrentContext();
				
				if (logger.isLoggable(JeusMessage_JNDI._64_LEVEL)) {
				  logger.log(JeusMessage_JNDI._64_LEVEL,
				      JeusMessage_JNDI._64,
				      new Object[] { "lookup", name, context.env
				          .get(Context.PROVIDER_URL)});
				}
				
				return context.lookup(name);
			} catch (NamingException ne) {
				handleContextOperationExceptionForLookup(ne, nameNotFoundContextList, failCount);
				failCount++;
			}
		}
	}
	/**
	 * Bind using name and with failover. Invoke the <code>javax.naming.Context.bind(Name,
	 * Object)</code> method upon the current <code>javax.naming.Context</code> .
	 * 
	 * @param name
	 *            name to bind object to
	 * @param obj
	 *            object to bind; possibly null
	 * @throws NamingException
	 *             If bind operation failed. All naming exceptions are derived
	 *             from NamingException.
	 */
	public synchronized void bind(Name name, Object obj) throws NamingException {
		// Non-lookup operations use handleContextOperationException. NameNotFoundException is
		// never recorded here, and a failed reconnect surfaces as ServiceUnavailableException.
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().bind(name, obj);
				// The return ends the loop after a successful call; without it the bind would be
				// sent again.
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Bind with failover. Does the same thing as described
	 * in <code>bind(Name, Object)</code> but takes a <code>String</code> name.
	 */
	public synchronized void bind(String name, Object obj) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().bind(name, obj);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Rebinds, with failover. Invoke the <code>javax.naming.Context.rebind(Name,
	 * Object)</code> method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized void rebind(Name name, Object obj) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().rebind(name, obj);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Rebinds, with failover. Invoke the <code>javax.naming.Context.rebind(String,
	 * Object)</code> method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized void rebind(String name, Object obj) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().rebind(name, obj);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Unbinds, with failover. Invoke the <code>javax.naming.Context.unbind(Name)</code>
	 * method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized void unbind(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().unbind(name);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * unbinds, with failover. Invoke the <code>javax.naming.Context.unbind(String)</code>
	 * method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized void unbind(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().unbind(name);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Rename with failover. Invoke the <code>javax.naming.Context.rename(Name, Name)</code>
	 * method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized void rename(Name oldName, Name newName) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// Both names go to the inner context in one call, so a retry repeats the whole
				// rename on the new context.
				getCurrentContext().rename(oldName, newName);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Rename with failover. Invoke the <code>javax.naming.Context.rename(String,
	 * String)</code> method upon the current
	 * <code>javax.naming.Context</code>.
	 */
	public synchronized void rename(String oldName, String newName) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().rename(oldName, newName);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * List with failover. Invoke the <code>javax.naming.Context.list(Name)</code>
	 * method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized NamingEnumeration list(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// Failover covers only the call that creates the enumeration. Exceptions raised
				// later while iterating it do not pass through either handler.
				return getCurrentContext().list(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * List with failover. Invoke the <code>javax.naming.Context.list(String)</code>
	 * method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized NamingEnumeration list(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().list(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Get a <code>javax.naming.NamingEnumeration</code> of bindings
	 * with failover. Invoke the <code>javax.naming.Context.listBindings(Name)</code>
	 * method upon the current
	 * <code>javax.naming.Context</code>.
	 */
	public synchronized NamingEnumeration listBindings(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().listBindings(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/**
	 * Get a <code>javax.naming.NamingEnumeration</code> of bindings
	 * with failover. Does the same thing as described in
	 * <code>listBindings(Name)</code> but uses the given
	 * <code>String</code> parameter. Invoke the <code>javax.naming.Context.listBindings(String)</code>
	 * method upon the current <code>javax.naming.Context</code>.
	 */
	public synchronized NamingEnumeration listBindings(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().listBindings(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}
	
	/** Destroy directory with failover.
	 * Invoke <code>javax.naming.Context.destroySubcontext(Name)</code>
	 */
	public synchronized void destroySubcontext(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().destroySubcontext(name);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Destroy directory with failover.
	 * Invoke <code>javax.naming.Context.destroySubcontext(String)</code>
	 */
	public synchronized void destroySubcontext(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().destroySubcontext(name);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Create directory with failover.
	 * Invoke <code>javax.naming.Context.createSubcontext(Name)</code>
	 */
	public synchronized Context createSubcontext(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// The returned Context comes straight from the inner context and is not wrapped,
				// so calls made on it get no failover from this class.
				return getCurrentContext().createSubcontext(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Create directory with failover.
	 * Invoke <code>javax.naming.Context.createSubcontext(String)</code>
	 */
	public synchronized Context createSubcontext(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().createSubcontext(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Lookup Object with failover.
	 * Invoke <code>javax.naming.Context.lookupLink(Name)</code>
	 */
	public synchronized Object lookupLink(Name name) throws NamingException {
		// Uses the lookup handler, like lookup, so the NameNotFoundException and
		// InterruptedIOException rules apply here too.
		int failCount = 0;
		List<String> nameNotFoundContextList = new Vector<String>();
		while (true) {
			try {
				JNSContext context = getCurrentContext();
				
				if (logger.isLoggable(JeusMessage_JNDI._64_LEVEL)) {
				  logger.log(JeusMessage_JNDI._64_LEVEL,
				      JeusMessage_JNDI._64,
				      new Object[] { "lookupLink", name, context.env
				          .get(Context.PROVIDER_URL) });
				}
				
				return context.lookupLink(name);
			} catch (NamingException ne) {
				handleContextOperationExceptionForLookup(ne, nameNotFoundContextList, failCount);
				failCount++;
			}
		}
	}

	/** Lookup Object with failover.
	 * Invoke <code>javax.naming.Context.lookupLink(String)</code>
	 */
	public synchronized Object lookupLink(String name) throws NamingException {
		int failCount = 0;
		List<String> nameNotFoundContextList = new Vector<String>();
		while (true) {
			try {
				JNSContext context = getCurrentContext();
				
				if (logger.isLoggable(JeusMessage_JNDI._64_LEVEL)) {
				  logger.log(JeusMessage_JNDI._64_LEVEL,
				      JeusMessage_JNDI._64,
				      new Object[] { "lookupLink", name, context.env
				          .get(Context.PROVIDER_URL) });
				}
				
				return context.lookupLink(name);
			} catch (NamingException ne) {
				handleContextOperationExceptionForLookup(ne, nameNotFoundContextList, failCount);
				failCount++;
			}
		}
	}

	/** Get NameParser with failover.
	 * Invoke <code>javax.naming.Context.getNameParser(Name)</code>
	 */
	public synchronized NameParser getNameParser(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getNameParser(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Get NameParser with failover.
	 * Invoke <code>javax.naming.Context.getNameParser(String)</code>
	 */
	public synchronized NameParser getNameParser(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getNameParser(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Name composeName(Name name, Name prefix) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// Even name composition goes through the inner context and the retry loop, so it
				// needs a reachable context and can trigger a reconnect.
				return getCurrentContext().composeName(name, prefix);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized String composeName(String name, String prefix) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().composeName(name, prefix);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Object addToEnvironment(String propName, Object propVal) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// The property is set on the inner context only. this.env, from which every
				// reconnect is built, is not updated here, so this class does not carry the
				// setting into a replacement context.
				return getCurrentContext().addToEnvironment(propName, propVal);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Object removeFromEnvironment(String propName) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// The removal happens on the inner context only. this.env still holds the property
				// and is used as is for any reconnect.
				return getCurrentContext().removeFromEnvironment(propName);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public Hashtable getEnvironment() throws NamingException {
		// Does not touch the inner context: it returns a shallow copy of this.env, including the
		// PROVIDER_URL set by initFailover.
		return (Hashtable) env.clone();
	}

	public synchronized void close() throws NamingException {
		// The field is not cleared after closing, so later calls still go through
		// getCurrentContext's running check.
		if(context != null) {
			context.close();
		}
	}

	public synchronized void setNameInNamespace(String nameInNamespace) throws NamingException {
		try {
			// Only one attempt is made. failCount 0 lets the handler reconnect, but the call is
			// not repeated afterwards.
			getCurrentContext().setNameInNamespace(nameInNamespace);
		} catch (NamingException ne) {
			handleContextOperationException(ne, 0);
		}
	}

	public synchronized String getNameInNamespace() throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getNameInNamespace();
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Attributes getAttributes(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getAttributes(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Attributes getAttributes(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getAttributes(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Attributes getAttributes(Name name, String[] attrIds) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// attrIds is forwarded unchanged on each attempt.
				return getCurrentContext().getAttributes(name, attrIds);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Attributes getAttributes(String name, String[] attrIds) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getAttributes(name, attrIds);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void modifyAttributes(Name name, int mod_op, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// When retried, the whole modification is sent again to the new context, with
				// mod_op and attrs unchanged.
				getCurrentContext().modifyAttributes(name, mod_op, attrs);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void modifyAttributes(String name, int mod_op, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().modifyAttributes(name, mod_op, attrs);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().modifyAttributes(name, mods);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void modifyAttributes(String name, ModificationItem[] mods) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().modifyAttributes(name, mods);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Bind with failover.
	 * Invoke <code>javax.naming.directory.DirContext.bind(Name, Object, Attributes)</code>
	 */
	public synchronized void bind(Name name, Object obj, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().bind(name, obj, attrs);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Bind with failover.
	 * Invoke <code>javax.naming.directory.DirContext.bind(String, Object, Attributes)</code>
	 */
	public synchronized void bind(String name, Object obj, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().bind(name, obj, attrs);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Rebind with failover.
	 * Invoke <code>javax.naming.directory.DirContext.rebind(Name, Object, Attributes)</code>
	 */
	public synchronized void rebind(Name name, Object obj, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().rebind(name, obj, attrs);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Rebind with failover.
	 * Invoke <code>javax.naming.directory.DirContext.rebind(String, Object, Attributes)</code>
	 */
	public synchronized void rebind(String name, Object obj, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().rebind(name, obj, attrs);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Create directory with failover.
	 * Invoke <code>javax.naming.directory.DirContext.createSubcontext(Name, Attributes)</code>
	 */
	public synchronized DirContext createSubcontext(Name name, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// As with createSubcontext(Name), the DirContext returned is the inner context's
				// result, without failover wrapping.
				return getCurrentContext().createSubcontext(name, attrs);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	/** Create directory with failover.
	 * Invoke <code>javax.naming.directory.DirContext.createSubcontext(String, Attributes)</code>
	 */
	public synchronized DirContext createSubcontext(String name, Attributes attrs) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().createSubcontext(name, attrs);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized DirContext getSchema(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// The schema context returned is not wrapped either, so later calls on it bypass
				// this class's retries.
				return getCurrentContext().getSchema(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized DirContext getSchema(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getSchema(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized DirContext getSchemaClassDefinition(Name name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getSchemaClassDefinition(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized DirContext getSchemaClassDefinition(String name) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getSchemaClassDefinition(name);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// As with list, only creation of the result enumeration is retried.
				return getCurrentContext().search(name, matchingAttributes, attributesToReturn);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, matchingAttributes, attributesToReturn);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, matchingAttributes);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(String name, Attributes matchingAttributes) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, matchingAttributes);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(Name name, String filter, SearchControls cons) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, filter, cons);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(String name, String filter, SearchControls cons) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, filter, cons);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, filterExpr, filterArgs, cons);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized NamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().search(name, filterExpr, filterArgs, cons);
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}


	public synchronized void addNamingListener(Name target, int scope, NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// The listener is registered on the current inner context. Nothing in this class
				// registers it again on a context created by a later reconnect.
				getCurrentContext().addNamingListener(target, scope, l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void addNamingListener(String target, int scope, NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().addNamingListener(target, scope, l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void removeNamingListener(NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				// Goes to whichever inner context is current, which after a reconnect may not be
				// the one the listener was added to.
				getCurrentContext().removeNamingListener(l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized boolean targetMustExist() throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().targetMustExist();
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void addNamingListener(Name target, String filter, SearchControls ctls, NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().addNamingListener(target, filter, ctls, l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void addNamingListener(String target, String filter, SearchControls ctls, NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().addNamingListener(target, filter, ctls, l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void addNamingListener(Name target, String filter, Object[] filterArgs, SearchControls ctls, NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().addNamingListener(target, filter, filterArgs, ctls, l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void addNamingListener(String target, String filter, Object[] filterArgs, SearchControls ctls, NamingListener l) throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				getCurrentContext().addNamingListener(target, filter, filterArgs, ctls, l);
				return;
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized Reference getReference() throws NamingException {
		int failCount = 0;
		while (true) {
			try {
				return getCurrentContext().getReference();
			} catch (NamingException ne) {
				handleContextOperationException(ne, failCount);
				failCount++;
			}
		}
	}

	public synchronized void removeCache(String name) {
		if(context == null)
			return;
		
		// Does not connect or retry. When no inner context exists, for example right after a
		// handler cleared it, the request is dropped silently; otherwise it goes to the current
		// context.
		context.removeCache(name);
	}
}
