/*
 * A remote-capable exception that carries an optional numeric message id and its arguments
 * alongside the message text and the cause. Every constructor except the no-argument one ends in
 * the (String, Throwable) one. The id-based constructors first resolve the text through
 * MessageBundlesFactory, then record the id and the arguments; an id of -1 means none was given.
 */
package jeus.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.rmi.RemoteException;

import jeus.internal.message.MessageBundlesFactory;

public class JeusException extends RemoteException implements JeusLocalizedException {
	
	// The old serialVersionUID can be selected by a system property for compatibility.
	private static final long serialVersionUID = 
			Boolean.valueOf(System.getProperty("jeus.util.JeusException.useOldSerialVersionUID")).booleanValue() ? -5561136766330531963L : -5804718591607261768L;

	/**
	 * Both fields are transient, so after deserialization args is null; the cause field t and the
	 * message text are kept.
	 */
	private transient int msgID = -1;
	private transient Object[] args;

	private Throwable t;

	public JeusException() {
	}

	public JeusException(String msg) {
		this(msg, null);
	}

	public JeusException(Throwable cause) {
		this(null, cause);
	}

	public JeusException(int msgid) {
		// The cast selects the array overload and leaves args null.
		this(msgid, (Object[]) null, null);
	}

	public JeusException(int msgid, Throwable cause) {
		this(msgid, (Object[]) null, cause);
	}

	public JeusException(int msgid, Object param) {
		this(msgid, param, null);
	}

	public JeusException(int msgid, Object[] params) {
		this(msgid, params, null);
	}

	public JeusException(int msgid, Object param, Throwable cause) {
		this(MessageBundlesFactory.getInstance().getMessageString(msgid, param), cause);
		this.msgID = msgid;
		// A null single parameter leaves args null, so getParameters returns null rather than a
		// one-element array.
		if (param != null) {
			args = new Object[]{param};
		}
	}

	public JeusException(int msgid, Object[] params, Throwable cause) {
		this(MessageBundlesFactory.getInstance().getMessageString(msgid, params), cause);
		this.msgID = msgid;
		this.args = params;
	}

	public JeusException(String msg, Throwable cause) {
		super(msg);
		this.t = cause;
	}

	public int getMessageNumber() {
		return msgID;
	}

	public Object getParameter() {
		// Only a one-element array yields a value, as its toString; two or more arguments give
		// null here and must be read through getParameters.
		if (args != null && args.length == 1) {
			return args[0].toString();
		}

		return null;
	}
	
	public Object[] getParameters() {
		return args;
	}

	public Throwable getCause() {
		return t;
	}

	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		/*
		 * msgID is transient and comes back as 0, so restore it to the unset value -1.
		 */
		if (msgID == 0) msgID = -1;
	}
}
