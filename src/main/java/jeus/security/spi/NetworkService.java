package jeus.security.spi;

import java.io.Serializable;
import java.security.Permission;

import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.base.Policy;
import jeus.security.base.SecurityException;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.GroupPrincipalImpl;
import jeus.security.resource.PrincipalImpl;
import jeus.security.util.LoggerUtil;
import jeus.security.util.LoginUtil;
import jeus.security.util.NetworkUtil;
import jeus.util.message.JeusMessage_Security;

/**
 * This is the parent class of all those implementations which perform the
 * network function. Subclasses of this class represent some specific
 * implementation of network job.
 * 
 * @see jeus.security.base.NetworkMessage
 */
public abstract class NetworkService extends Service {


	/**
	 * Current network access instance retrieved from the current thread
	 */
	private static ThreadLocal currentNetworkMessage;


	@Override
	public final Class getType() {
		return NetworkService.class;
	}

	public static NetworkMessage getCurrentNetworkMessage() {
		Object o = currentNetworkMessage.get();
		if (o != null) {
			return (NetworkMessage) o;
		} else
			return null;
	}

	/**
	 * Returns the broadcast type of the current NetworkMessage: 1 when the
	 * message's broadcast type is 0, 2 when it is 1, and 0 otherwise or when
	 * there is no current NetworkMessage.
	 */
	public static int getCurrentBroadcastType() {
		// Maps the message's 0 to 1 and 1 to 2. Any other value, or no message, gives 0. For
		// example, a broadcast type of 1 returns 2.
		NetworkMessage msg = getCurrentNetworkMessage();
		if (msg != null) {
			if (msg.getBroadcastType() == 0)
				return 1;
			else if (msg.getBroadcastType() == 1)
				return 2;
		}

		return 0;
	}

	/**
	 * Returns an array of Environment objects that represent the remote servers
	 * and their cluster names that the local server can communicate with
	 * directly.
	 */
	public static Environment[] getRemoteEnvironments() throws ServiceException, SecurityException {
		// Returns null, not an empty array, when security is not installed, so callers must check
		// for null.
		if (!SecurityInstaller.isSecurityInstalled())
			return null;

		Service s = Domain.getCurrentDomain().getOneService(NetworkService.class);
		NetworkService ns = (NetworkService) s;
		return ns.doGetRemoteEnvironments();
	}

	/**
	 * Returns an array of Environment objects that represent remote security
	 * servers and their cluster names.
	 * 
	 * @return Environment[] an array of Environment objects to which
	 *         communication is allowed at the environment level.
	 */
	protected abstract Environment[] doGetRemoteEnvironments();

	/**
	 * Sends a network message to remote servers, broadcasting it if broadcast
	 * is true.
	 * 
	 * @param message message
	 * @param broadcast broadcast
	 * @return Object
	 * @throws ServiceException ServiceException
	 */
	public static Object sendMessage(final NetworkMessage message, final boolean broadcast) throws ServiceException,
			SecurityException {
		return sendMessage(message, broadcast, null);
	}

	/**
	 * Sends message to remote security servers. If broadcast is true, and the
	 * target environment is excluded, the message is send to all
	 * NetworkServices. If broadcast is true without the target environment
	 * parameter, the message is sent to all servers in the local network. The
	 * return value of this method is only available to unicast messages.
	 * 
	 * @param message message
	 * @param broadcast broadcast
	 * @param targetEnv targetEnv
	 * @return Object
	 * @throws ServiceException ServiceException
	 */
	public static Object sendMessage(NetworkMessage message, boolean broadcast, Environment targetEnv)
			throws ServiceException, SecurityException {
		if (!SecurityInstaller.isSecurityInstalled())
			return null;
		Service s = Domain.getCurrentDomain().getOneService(NetworkService.class);
		NetworkService ns = (NetworkService) s;
		return ns.doSendMessage(message, broadcast, targetEnv);
	}

	public static Object sendMessage(NetworkMessage message, String targetNode) throws ServiceException,
			SecurityException {
		if (!SecurityInstaller.isSecurityInstalled())
			return null;
		Service s = Domain.getCurrentDomain().getOneService(NetworkService.class);
		NetworkService ns = (NetworkService) s;
		return ns.doSendMessage(message, targetNode);
	}

	protected abstract Object doSendMessage(NetworkMessage message, boolean broadcast, Environment targetEnv)
			throws ServiceException, SecurityException;

	/**
	 * Sends the message to the specified target node.
	 * 
	 * @see #sendMessage(NetworkMessage, String)
	 * @param message message
	 * @param targetNode targetNode
	 * @return Object
	 * @throws ServiceException ServiceException
	 */
	protected abstract Object doSendMessage(NetworkMessage message, String targetNode) throws ServiceException,
			SecurityException;

	/**
	 * Processes an incoming {@link NetworkMessage message} from a remote
	 * server. The method logs in the security context for the message,
	 * identifies the operation through the opcode property of the
	 * NetworkMessage object (@link jeus.security.base.NetworkMessage#getOpcode()),
	 * executes it and returns its result.
	 * 
	 * @param message The messages to be processed.
	 * @return The result object of the processed message, or the Throwable
	 *         raised while processing it.
	 */
	protected Object processMessage(final NetworkMessage message) {
		// Setting the message before login lets loginSubject and the handlers read it through
		// getCurrentNetworkMessage. The finally block clears it so it does not leak to later work
		// on a pooled thread.
		currentNetworkMessage.set(message);

		byte opcode = message.getOpcode();
		Object[] objects = message.getArguments();
		boolean loggedIn = false;
		try {
			// loggedIn is set only when loginSubject returns. If login throws, logout is skipped,
			// because nothing was pushed.
			loggedIn = loginSubject(message, loggedIn);
			Object result = doProcessMessage(opcode, objects);
			return result;
		} catch (Throwable e) {
			// Failures are returned as the reply value, never thrown. Callers must check whether
			// the result is a Throwable.
			return e;
		} finally {
			currentNetworkMessage.set(null);
			if (loggedIn) {
				try {
					LoginService.logout();
				} catch (Exception e) {
					if (LoggerUtil.logger.isLoggable(JeusMessage_Security._31_LEVEL)) {
						LoggerUtil.logger.log(JeusMessage_Security._31_LEVEL, JeusMessage_Security._31, e);
					}
				}
			}
		}
	}

	protected abstract boolean loginSubject(NetworkMessage message, boolean loggedIn) throws ServiceException,
			SecurityException;

	/**
	 * Each opcode maps to one repository or service call, and args are cast by position with no
	 * length check. A short or mistyped array ends in an exception that processMessage returns.
	 * Opcode 64 wraps a Subject reply and 65 wraps a single Serializable value. Commands with no
	 * result return NULL_REPLY.
	 */
	private Object doProcessMessage(final byte opcode, final Object[] args) throws Throwable {
		switch (opcode) {

		case 1: {
			Subject subject = AuthenticationService.authenticate((Subject) args[0]);
			NetworkMessage message = new NetworkMessage((byte) 64, subject, null);
			return message;
		}
		case 2: {
			Subject subject = AuthenticationRepositoryService.getSubject((String) args[0]);
			NetworkMessage message = new NetworkMessage((byte) 64, subject, null);
			return message;

		}
		case 3: {
			Serializable data = (Serializable) AuthenticationRepositoryService.getSubjectNames();
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { data });
			return message;
		}
		case 4: {
			AuthenticationRepositoryService.addSubject((Subject) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 5: {
			AuthenticationRepositoryService.removeSubject((Subject) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 6: {
			AuthenticationRepositoryService.removeSubject((String) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 7: {
			AuthorizationService.authorize((String) args[0], (Permission) args[1], (Subject) args[2]);
			return NetworkMessage.NULL_REPLY;
		}
		case 8: {
			Serializable data = AuthorizationRepositoryService.getPolicy((String) args[0]);
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { data });
			return message;
		}
		case 9: {
			Serializable data = (Serializable) AuthorizationRepositoryService.getPolicyIds();
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { data });
			return message;
		}
		case 10: {
			AuthorizationRepositoryService.addPolicy((Policy) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 11: {
			AuthorizationRepositoryService.removePolicy((Policy) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 12: {
			AuthorizationRepositoryService.removePolicy((String) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 13: {
			LoginUtil.loginTest();
			return NetworkMessage.NULL_REPLY;
		}

		case 14: {
			LoginService.checkPermission((String) args[0], (Permission) args[1]);
			return NetworkMessage.NULL_REPLY;
		}
		case 15: {
			SubjectValidationService.checkValidity((Subject) args[0]);
			return NetworkMessage.NULL_REPLY;
		}

		case 16: {
			AuthenticationRepositoryService.save();
			return NetworkMessage.NULL_REPLY;
		}
		case 17: {
			AuthorizationRepositoryService.save();
			return NetworkMessage.NULL_REPLY;
		}
		case 18: {
			GroupPrincipalImpl group = (GroupPrincipalImpl) AuthenticationRepositoryService
					.getGroup((String) args[0]);
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { group });
			return message;
		}
		case 19: {
			Serializable data = (GroupPrincipalImpl[]) AuthenticationRepositoryService.getGroupList();
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { data });
			return message;
		}
		case 20: {
			Serializable data = (Serializable) AuthenticationRepositoryService.getGroupNames();
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { data });
			return message;
		}
		case 21: {
			AuthenticationRepositoryService.addGroup((GroupPrincipalImpl) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 22: {
			AuthenticationRepositoryService.addUserToGroup((String) args[0], (PrincipalImpl) args[1]);
			return NetworkMessage.NULL_REPLY;
		}
		case 23: {
			AuthenticationRepositoryService.removeGroup((String) args[0]);
			return NetworkMessage.NULL_REPLY;
		}
		case 24: {
			AuthenticationRepositoryService.removeUserFromGroup((String) args[0], (PrincipalImpl) args[1]);
			return NetworkMessage.NULL_REPLY;
		}
		case 25: {
			Serializable data = AuthenticationRepositoryService.getMembersFromGroup((String) args[0]);
			NetworkMessage message = new NetworkMessage((byte) 65, null,
					new Serializable[] { data });
			return message;
		}
		default:
			// Unknown opcodes become a ServiceException naming the method and class that
			// NetworkUtil maps for the opcode.
			throw new ServiceException("Failed invoking method: the static method named "
					+ NetworkUtil.getMethodName(opcode) + " in class " + NetworkUtil.getClassName(opcode)
					+ " does not exist : " + opcode);
		}
	}

	static {
		// This is a plain ThreadLocal, not an inheritable one, so threads started while a message
		// is being handled do not see that message.
		currentNetworkMessage = new ThreadLocal();
	}
}
