/*
 * Connects an accepted network connection to the security network service and passes messages both
 * ways. connectionAccepted records the peer's Environment, may switch local security off,
 * registers any of the peer's domains that are not known here, and attaches the node info.
 * Incoming requests go to networkService.handleMessage, and the result is written back on the same
 * stream. Replies are put into one shared slot by receiveReply and taken out by a thread blocked
 * in getReply. That thread waits on the same lock and gives up after SECURITY_WAIT_TIME_OUT
 * milliseconds.
 */
package jeus.security.impl.network;

import java.io.IOException;
import java.util.logging.Level;

import jeus.net.AcceptorConnectionListenerSupport;
import jeus.net.SocketStream;
import jeus.net.impl.NodeInfo;
import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.LoggerUtil;
import jeus.util.WaitTimeoutException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Security;
import jeus.util.properties.JeusSecurityProperties;

public abstract class SecurityConnectionListener extends AcceptorConnectionListenerSupport {

	protected AbstractNetworkService networkService;
	protected Environment remoteEnv;
	protected boolean waitForReply;
	/**
	 * Holds one reply at a time: receiveReply fills it and getReply empties it. A second reply
	 * that arrives before getReply runs replaces the first.
	 */
	protected volatile Object reply;

	/**
	 * Monitor that guards reply; receiveReply notifies on it and getReply waits on it.
	 */
	private final Object lock = new Object();
	private JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.security");

	public SecurityConnectionListener(AbstractNetworkService networkService) {
		this.networkService = networkService;
	}

	public Environment getRemoteEnvironment() {
		return remoteEnv;
	}

	/**
	 * The deadline counts from entry, so each wakeup waits only for the time left. For example,
	 * with a 30000 ms timeout and a wakeup after 12000 ms, the next wait is 18000 ms. An Exception
	 * stored by receiveReply is returned here, not thrown.
	 */
	public Object getReply() throws Exception {	
		
		long initialTime = System.currentTimeMillis();
		
		try {
			synchronized (lock) {
				// The loop covers spurious wakeups and a reply that was stored before this thread
				// began waiting.
				while (reply==null) {
					
					long waitTime = JeusSecurityProperties.SECURITY_WAIT_TIME_OUT - (System.currentTimeMillis() - initialTime);
					
					// This check is needed because wait(0) would block with no time limit.
					if(waitTime <= 0) {
						throw new WaitTimeoutException("[ERROR] timeout to wait for security reply message");
					}
					
					lock.wait(waitTime);
				}
				waitForReply = false;
				Object result = reply;
				// Emptying the slot makes the next getReply wait for a new message.
				reply = null;
				return result;
			}
		} catch (InterruptedException e) {
			if (LoggerUtil.logger.isLoggable(JeusMessage_Security._40_LEVEL)) {
				LoggerUtil.logger.log(JeusMessage_Security._40_LEVEL, JeusMessage_Security._40, e);
			}
			throw e;
		}
	}
	public void setWaitReply() {
		waitForReply = true;
	}

	public void connectionClosed(Exception exception, SocketStream socketStream) {
		networkService.cleanup(remoteEnv);
		
		if (exception != null){
			logger.log(Level.FINE, "Exception occurred from Security SocketStream connection", exception);
		}
	}

	/**
	 * piggybackedData must be a non-null Environment; anything else fails with a cast or
	 * null-pointer exception.
	 */
	public void connectionAccepted(jeus.net.SocketStream sockStream, int connectionType, Object piggybackedData) {
		remoteEnv	= (Environment)piggybackedData;
		if (!remoteEnv.securitySwitch) {
			SecurityInstaller.disableSecurity();
		}
		String []remoteDomains = remoteEnv.domains;
		for (int i = 0; i < remoteDomains.length; i++) {
			try {
				// A ServiceException from getDomain is taken to mean the domain is unknown. If
				// adding it fails, the failure is ignored.
				Domain.getDomain(remoteDomains[i]);
			} catch (ServiceException e) {
				try {
					// register the unknown remote domain locally
					Domain.addDomain(new Domain(remoteDomains[i], "Remote domain added to client side domain"));
				} catch (ServiceException e1) {}
			}
		}

		remoteEnv.setNodeInfo((NodeInfo) sockStream.getSocketID());
	}

	protected void receiveRequest(Object message, SocketStream sockStream) {
		NetworkMessage msg;
		try {
			msg = (NetworkMessage) message;
		} catch (Exception e) {
			throw new RuntimeException("Unknown message type : " + message, e);
		}
		// For BroadCast Checking
		boolean needReply = !msg.isBroadcasted();
		// Set Broadcast false
		msg.setBroadcasted(false);

		Object reply = networkService.handleMessage(msg, sockStream);
		// If the message is broadcast or the handler returns null, nothing is written. Write
		// failures are logged and not rethrown.
		if (needReply && reply != null) {
			try {
				sockStream.write(AbstractNetworkService.convertToStream(reply));
			} catch (IOException e) {
				if (LoggerUtil.logger.isLoggable(JeusMessage_Security._45_LEVEL)) {
					LoggerUtil.logger.log(JeusMessage_Security._45_LEVEL, JeusMessage_Security._45, e);
				}			
			}
		}
	}

	/**
	 * Opcode 64 stores the subject, 65 the first argument, and 66 Boolean.TRUE. An Exception is
	 * stored as it is. Any other opcode or message type throws before notify, so a waiting
	 * getReply keeps waiting until it times out.
	 */
	protected void receiveReply(Object message) {
		synchronized (lock) {
			if (message instanceof NetworkMessage) {
				NetworkMessage msg = (NetworkMessage) message;
				switch (msg.getOpcode()) {
					case 64 :
						reply = msg.getSubject();
						break;
					case 65 :
						reply = msg.getArguments()[0];
						break;
					case 66:
						reply = Boolean.TRUE;
						break;	
					default :
						throw new RuntimeException("Unknown opcode : " + msg.getOpcode());
				}
			} else if (message instanceof Exception) {
				reply = message;
			} else {
				throw new RuntimeException("Unknown message type : " + message);
			}
			
			lock.notify();
		}
	}
}
