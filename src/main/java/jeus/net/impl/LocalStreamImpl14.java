package jeus.net.impl;

import jeus.net.ConnectionListener;
import jeus.net.LocalStreamDelegate;
import jeus.net.SocketID;
import jeus.net.SocketStream;

/**
 * 
 * LocalStreamImpl14 is implementation of SocketStream14 for local
 * service. It delegates its work to a LocalStreamDelegate.
 */
public class LocalStreamImpl14 extends SocketStream14 {
	
	private LocalStreamDelegate delegate;

	/**
	 * Constructor for LocalStreamImpl14
	 * 
	 * @param connectionManager	ConnectionManager of this SocketStream
	 * @param listener			listener of this SocketStream
	 * @param remoteSocketID	SocketID of the other side
	 */
	public LocalStreamImpl14(ConnectionManager connectionManager, ConnectionListener listener, SocketID remoteSocketID) {
		// No socket is passed; address and close handling go through the delegate.
		super(null, connectionManager, listener, false);
		this.setSocketID(remoteSocketID);
		// Delegate is created last; the address getters and close handling below must not run
		// before construction ends.
		delegate = new LocalStreamDelegate(this);
	}

	public String getHostName(){ return delegate.getHostName();	}
	public String getLocalIP() { return delegate.getLocalIP(); }
	public int getLocalPort() { return delegate.getLocalPort();	}
	public String getLocalHostName() { return delegate.getLocalHostName(); }
	public String getIP() { return delegate.getIP(); }
	public int getPort() { return delegate.getPort(); }

	/**
	 * Left empty because there is no socket to log.
	 */
	protected void setSocketLog() { 
	}

	protected void finishCloseState(Exception e) {
		delegate.finishCloseState(e);		
	}
	
	
	/**
	 * Message processing is handed to the delegate instead of socket I/O.
	 */
	protected void callDelegateTask(SocketStream.MessageProcessor messageProcessor, boolean isPermanent, Object message) {
		delegate.callDelegateTask(messageProcessor, isPermanent, message);		
	}


}
