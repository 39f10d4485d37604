package jeus.security.impl.network;

import java.io.IOException;
import java.net.Socket;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.io.protocol.message.ContentHandlerCreator;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.Endpoint;
import jeus.net.SocketID;
import jeus.net.impl.NodeInfo;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.SystemPassword;
import jeus.security.spi.LoginService;
import jeus.security.spi.SecurityInstaller;
import jeus.util.EnvironmentCall;
import jeus.util.properties.JeusSecurityProperties;

/**
 * NetworkService of a server VM: listens on the security port (base security port of the
 * environment, virtual id of the security service) for the VMs that connect with a
 * ClientSocketNetworkService, and serves their requests with the local services. Every request runs
 * logged in as the subject it carries; a subject with the system password is trusted.
 */
public class ServerSocketNetworkService extends AbstractNetworkService implements ConnectionListenerFactory {

	/** A failure is sent back to the requesting VM. */
	protected Object processException(Exception e) {
		// The exception object itself is the reply, so the requesting VM receives the failure.
		return e;
	}

	protected boolean loginSubject(NetworkMessage message, boolean loggedIn) throws ServiceException, jeus.security.base.SecurityException {
		// Returns whether a login was made. A message without a subject logs nobody in.
		Subject subject = message.getSubject();
		if (subject == null)
			return false;
		// The second argument is true when the subject carries the system password; such a subject
		// is logged in as trusted.
		LoginService.login(subject, SystemPassword.checkSystemPassword(subject));
		return true;
	}

	public Object getMBean() {
		return null;
	}

	protected MBeanInfo getMBeanInfo() {
		return null;
	}

	protected void doCreate() throws ServiceException {
		try {
			Environment env = SecurityInstaller.getEnvironment();
			// Client VMs never listen. This exception is caught below and rethrown as a
			// ServiceException with it as the cause.
			if (!(env.master || env.slave))
				throw new RuntimeException("Failed to create ServerSocketNetworkService: JVM is not master or slave");

			String name = "ServerSecurity";
			// With SSL the listener uses the SSL port without the security ID; otherwise it uses
			// the base security port and the security ID.
			NodeInfo listenID = JeusSecurityProperties.USE_SSL
					? new NodeInfo(env.localHostName, EnvironmentCall.getSecuritySSLPort(), CONNECTION_MASTER)
					: new NodeInfo(env.localHostName, env.baseSecurityPort, EnvironmentCall.getSecurityID(), CONNECTION_MASTER);
			endpoint = new Endpoint(name, EnvironmentCall.getSecurityIOComponent("IO-" + name, 0, false), listenID,
					new ContentHandlerCreator(), this, EnvironmentCall.getSecuritySSLContext(JeusSecurityProperties.USE_SSL));
			endpoint.export();
		} catch (IOException e) {
			throw new ServiceException("Failed to create ServerSocketNetworkService: cannot listen on the security port", e);
		} catch (Exception e) {
			throw new ServiceException("Failed to create ServerSocketNetworkService: unexpected exception occured", e);
		}
	}

	public void doRegisterMBean(ObjectName parent) {
	}

	public ConnectionListener createConnectionListener(Socket socket, SocketID sockID) {
		// Each accepted socket gets its own listener, because a listener keeps the environment of
		// its peer.
		return new ServerSecurityConnectionListener(this);
	}
}
