/*
 * Each incoming request first records its stream as a client. handle then maps the request code to
 * a DirService call, and the result becomes the reply written on the same stream. Binds, unbinds,
 * renames and attribute changes are broadcast to the other client streams: a bind as OP_REPLICATE
 * carrying the object, the others as OP_DROP of the name. Any exception inside handle becomes a
 * RET_FAIL reply carrying it, so each request is still answered. A closed connection loses its
 * broadcast entry and its listeners.
 */
package jeus.jndi.jns.server;

import java.util.List;
import java.util.concurrent.Executor;

import javax.naming.LinkRef;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import jeus.jndi.JNSConstants;
import jeus.jndi.jns.common.Environment;
import jeus.jndi.jns.common.JNSCode;
import jeus.jndi.jns.common.Message;
import jeus.net.AcceptorConnectionListenerSupport;
import jeus.net.SocketStream;
import jeus.security.base.AnonymousSubject;
import jeus.security.base.CodeSubject;
import jeus.security.base.Policy;
import jeus.security.base.Subject;
import jeus.security.resource.ResourcePermission;
import jeus.security.spi.AuthenticationService;
import jeus.security.spi.AuthorizationService;
import jeus.security.spi.SecurityInstaller;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JNSServer;

/**
 * Serves the requests of the naming clients connected to the naming server: each request
 * message is answered with a reply message on the same connection; changes are pushed to the
 * other clients so that they drop their cached copies.
 */
public class ServiceHandler extends AcceptorConnectionListenerSupport {
	private static final JeusLogger jnsLogger = JNSServer.getLogger();

	private final JNSServer server;
	private final DirService dirService;
	private final Executor threadPool;

	ServiceHandler(JNSServer server, Executor threadPool) {
		this.server = server;
		this.dirService = server.getDirService();
		this.threadPool = threadPool;
	}

	/**
	 * addLocal runs on every message, not only at accept, so a stream that a failed broadcast
	 * removed is put back once it sends again; the set ignores duplicates.
	 */
	public void receiveMessage(Object msg, SocketStream stream, Object replyObj) throws Exception {
		server.addLocal(stream);
		Message req = (Message) msg;
		if (jnsLogger.isLoggable(JeusMessage_JNSServer._86_LEVEL))
			jnsLogger.log(JeusMessage_JNSServer._86_LEVEL, JeusMessage_JNSServer._86, req);
		stream.writeReply(handle(req, stream));
	}

	Message handle(Message req, SocketStream stream) {
		try {
			switch (req.getCode()) {
			case JNSCode.OP_DUMMY:
				return new Message(JNSCode.RET_SUCCESS, null);
			case JNSCode.OP_BIND:
			case JNSCode.OP_REBIND:
				return handleBind(req, stream);
			case JNSCode.OP_UNBIND:
				return handleUnbind(req, stream);
			case JNSCode.OP_RENAME:
				return handleRename(req, stream);
			case JNSCode.OP_LOOKUP:
				return handleLookup(req);
			case JNSCode.OP_LIST:
				return new Message(JNSCode.RET_SUCCESS, null, dirService.list(name(req)), null);
			case JNSCode.OP_AUTHENTICATE:
				return handleAuthenticate(req);
			case JNSCode.OP_GET_ATTRS:
				return new Message(JNSCode.RET_SUCCESS, null,
						dirService.getAttributes(name(req), (String[]) req.get(JNSConstants.ATTR_IDS)), null);
			case JNSCode.OP_MOD_ATTRS:
				dirService.modifyAttributes(name(req), (ModificationItem[]) req.get(JNSConstants.MODS));
				// Other clients are told only to drop the name, not given the new attributes.
				server.broadcastToLocal(new Message(JNSCode.OP_DROP, null, name(req), null), stream);
				return new Message(JNSCode.RET_SUCCESS, null);
			case JNSCode.OP_SEARCH:
				return handleSearch(req);
			case JNSCode.OP_ADD_LISTENER:
				return handleAddNamingListener(req, stream);
			case JNSCode.OP_REMOVE_LISTENER:
				dirService.removeNamingListeners(stream, (Integer) req.get(JNSConstants.LISTENER_ID));
				return new Message(JNSCode.RET_SUCCESS, null);
			case JNSCode.OP_GET_SCHEMA:
			case JNSCode.OP_GET_SCHEMA_CLASS_DEF:
				// Schema requests fall into the catch below and come back as RET_FAIL carrying
				// this exception.
				throw new OperationNotSupportedException("the naming server has no schema");
			default:
				if (jnsLogger.isLoggable(JeusMessage_JNSServer._162_LEVEL))
					jnsLogger.log(JeusMessage_JNSServer._162_LEVEL, JeusMessage_JNSServer._162);
				// Unknown codes are answered with RET_NO_OP rather than RET_FAIL, with an
				// exception that names the code.
				return new Message(JNSCode.RET_NO_OP, null,
						new OperationNotSupportedException("unknown operation " + req.getCode()), null);
			}
		} catch (Exception e) {
			// A NamingException is returned without logging; any other exception is logged first,
			// and both come back as RET_FAIL.
			if (!(e instanceof NamingException))
				jnsLogger.log(JeusMessage_JNSServer._92_LEVEL, JeusMessage_JNSServer._92, e);
			return new Message(JNSCode.RET_FAIL, null, e, null);
		}
	}

	private static String name(Message req) {
		String name = (String) req.get(JNSConstants.FIRST);
		// A request without FIRST works on the empty name, so a list with no name lists "".
		return name == null ? "" : name;
	}

	private Message handleBind(Message req, SocketStream stream) throws NamingException {
		String name = name(req);
		Object obj = req.get(JNSConstants.SECOND);
		Attributes attrs = (Attributes) req.get(JNSConstants.ATTRS);
		// OP_BIND goes to bind and OP_REBIND to rebind. The broadcast runs only if that call
		// returns, so a failed bind reaches no other client.
		if (req.getCode() == JNSCode.OP_BIND)
			dirService.bind(name, obj, req.getEnvironment(), attrs);
		else
			dirService.rebind(name, obj, req.getEnvironment(), attrs);
		// Other clients receive the bound object itself; the requesting stream is skipped.
		server.broadcastToLocal(new Message(JNSCode.OP_REPLICATE, null, name, obj), stream);
		return new Message(JNSCode.RET_SUCCESS, null);
	}

	private Message handleUnbind(Message req, SocketStream stream) throws NamingException {
		dirService.unbind(name(req));
		server.broadcastToLocal(new Message(JNSCode.OP_DROP, null, name(req), null), stream);
		return new Message(JNSCode.RET_SUCCESS, null);
	}

	private Message handleRename(Message req, SocketStream stream) throws NamingException {
		dirService.rename(name(req), (String) req.get(JNSConstants.SECOND));
		// Only the old name is dropped at the other clients; nothing is sent for the new name.
		server.broadcastToLocal(new Message(JNSCode.OP_DROP, null, name(req), null), stream);
		return new Message(JNSCode.RET_SUCCESS, null);
	}

	/** The object with its binding environment; a link also brings the object it leads to. */
	private Message handleLookup(Message req) throws NamingException {
		DirService.Entry entry = dirService.lookup(name(req));
		// The reply carries the stored environment wrapped in a new Environment, together with the
		// bound object.
		Message res = new Message(JNSCode.RET_SUCCESS, new Environment(entry.env), entry.obj, null);
		// For a LinkRef, what dereference returns is added under SECOND, so one reply holds both
		// the link and its target.
		if (entry.obj instanceof LinkRef)
			res.put(JNSConstants.SECOND, dirService.dereference((LinkRef) entry.obj));
		return res;
	}

	/** Checks the permission "jeus.jndi.<name>" with the action for the serialized subject. */
	private Message handleAuthenticate(Message req) throws Exception {
		byte[] subjectBytes = (byte[]) req.get(JNSConstants.FIRST);
		// permission[0] is the resource name and permission[1] the action; both build the
		// ResourcePermission and the error text.
		String[] permission = (String[]) req.get(JNSConstants.SECOND);
		// as every server-side check, this one passes while security is not installed or off
		if (!SecurityInstaller.isSecurityInstalled() || SecurityInstaller.isSecurityOff())
			return new Message(JNSCode.RET_SUCCESS, null);
		try {
			Subject subject = Subject.deserialize(subjectBytes);
			// an identity is authenticated first: the stored subject brings the groups the policy names
			if (!AnonymousSubject.isAnonymous(subject))
				subject = AuthenticationService.authenticate(subject);
			// The check runs in the default policy context; a refusal surfaces as the jeus
			// SecurityException caught below.
			AuthorizationService.authorize(Policy.DEFAULT_CONTEXT_ID,
					new ResourcePermission(permission[0], permission[1]), subject);
		} catch (jeus.security.base.SecurityException e) {
			// A security failure while deserializing, authenticating or authorizing becomes a
			// NoPermissionException naming resource and action, with the cause kept as root cause;
			// handle returns it unlogged as RET_FAIL.
			NoPermissionException ne = new NoPermissionException(permission[0] + " " + permission[1]);
			ne.setRootCause(e);
			throw ne;
		}
		return new Message(JNSCode.RET_SUCCESS, null);
	}

	private Message handleSearch(Message req) throws NamingException {
		List results;
		String filter = (String) req.get(JNSConstants.FILTER_EXPR);
		// Without a filter expression the search matches on ATTRS and returns the ATTR_IDS
		// attributes; with one, the filter, its arguments and the controls are passed on.
		if (filter == null)
			results = dirService.search(name(req), (Attributes) req.get(JNSConstants.ATTRS),
					(String[]) req.get(JNSConstants.ATTR_IDS));
		else
			results = dirService.search(name(req), filter, (Object[]) req.get(JNSConstants.FILTER_ARGS),
					(SearchControls) req.get(JNSConstants.CONS));
		return new Message(JNSCode.RET_SUCCESS, null, results, null);
	}

	private Message handleAddNamingListener(Message req, SocketStream stream) {
		String filter = (String) req.get(JNSConstants.FILTER_EXPR);
		int scope;
		if (filter == null) {
			Integer scopeValue = (Integer) req.get(JNSConstants.SCOPE);
			// Without a filter the scope comes from SCOPE, or ONELEVEL_SCOPE when absent; with one
			// it comes from the controls, with the same default.
			scope = scopeValue == null ? SearchControls.ONELEVEL_SCOPE : scopeValue.intValue();
		} else {
			SearchControls cons = (SearchControls) req.get(JNSConstants.CONS);
			scope = cons == null ? SearchControls.ONELEVEL_SCOPE : cons.getSearchScope();
			Object[] args = (Object[]) req.get(JNSConstants.FILTER_ARGS);
			if (args != null) {
				// Arguments are substituted here, each escaped, so the stored filter holds no
				// placeholders. Example: (cn={0}) with args ["x"] becomes (cn= followed by
				// escape("x") and ).
				for (int i = 0; i < args.length; i++)
					filter = filter.replace("{" + i + "}", DirService.escape(String.valueOf(args[i])));
			}
		}
		// The listener keeps the requesting stream, so its events go back on this connection.
		dirService.addNamingListener(new ListenerProxy(stream, (Integer) req.get(JNSConstants.LISTENER_ID), name(req),
				scope, (Integer) req.get(JNSConstants.LISTENER_TYPE), filter));
		return new Message(JNSCode.RET_SUCCESS, null);
	}

	public void connectionClosed(Exception cause, SocketStream stream) {
		server.removeLocal(stream);
		// The stream leaves the broadcast set, and removeNamingListeners is called for it with no
		// listener id.
		dirService.removeNamingListeners(stream, null);
	}

	public void connectionAccepted(SocketStream stream, int connectionType, Object piggybackedData) throws Exception {
		// Registering at accept lets a client receive broadcasts before it sends its first
		// request.
		server.addLocal(stream);
	}

	/** Requests are served by the server's thread pool. */
	public void runDelegatedTask(Runnable runnable, boolean urgent, Object receiver) {
		threadPool.execute(runnable);
	}
}
