/*
 * A RemoteException that carries either a plain message or one looked up by numeric ID from
 * ErrorMsgManager, together with the message arguments and a cause. Every constructor funnels into
 * the (String, Throwable) one, and the ID-based constructors then record the ID and arguments. -1
 * is used to mean no message ID.
 */
package jeus.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.rmi.RemoteException;

public class JeusRemoteException extends RemoteException implements JeusLocalizedException {
	private static final long serialVersionUID = -8336117039170013320L;

	/**
	 * msgID and args are transient and are lost on serialization; default deserialization leaves
	 * msgID at 0, so readObject turns that back into -1.
	 */
	private transient int msgID = -1;
	private transient Object[] args;
	private Throwable t;

	public JeusRemoteException(String s) {
		this(s, null);
	}

	public JeusRemoteException(Throwable t) {
		this(null, t);
	}

	public JeusRemoteException(int msgID) {
		this(msgID, (Object[])null, null);
	}
	
	public JeusRemoteException(int msgID, Throwable t) {
		this(msgID, (Object[])null, t);
	}

	public JeusRemoteException(int msgID, Object arg) {
		this(msgID, arg, null);
	}
	
	public JeusRemoteException(int msgID, Object[] args) {
		this(msgID, args, null);
	}
	
	public JeusRemoteException(int msgID, Object arg, Throwable t) {
		this(ErrorMsgManager.getErrorStringMessage(msgID, arg), t);
		this.msgID = msgID;
		// A null arg leaves args null, so getParameter and getParameters both return null.
		if (arg!=null) {
			this.args = new Object[] {arg};
		}
	}
	
	public JeusRemoteException(int msgID, Object[] args, Throwable t) {
		this(ErrorMsgManager.getErrorStringMessage(msgID, args), t);
		this.msgID = msgID;
		this.args = args;
	}
	
	public JeusRemoteException(String s, Throwable t) {
		super(s);
		this.t = t;
	}
	
	public int getMessageNumber() {
		return this.msgID;
	}
	
	public Object getParameter() {
		// Returns the single argument's toString, or null when there are no arguments or more than
		// one.
		if (args!=null && args.length==1) return args[0].toString();
		return null;
	}
	
	public Object[] getParameters() {
		return this.args;
	}
	
	public Throwable getCause() {
		return t;
	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		if (msgID == 0) msgID = -1;
	}
}
