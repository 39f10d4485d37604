package jeus.jdbc.connectionpool;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.SQLException;

import jeus.util.ErrorMsgManager;
import jeus.util.JeusLocalizedException;

/**
 * <code>JeusSQLException</code> is a subclass of SQLException.
 * <p/>
 * <p/>
 * This class provides two additional methods,
 * <code>getMessageNumber()</code> and <code>getParameters()</code> besides
 * SQLException requirements
 * <p/>
 * <p/>
 * Jeus Exception Message consists of package name, message number and message.
 * The <code>getMessageNumber</code> method returns an integer value
 * representing a specific message number to identify a certain Jeus Exception.
 * <p/>
 * <p/>
 * Jeus Exception Message may contain parameter which is used to display the
 * variable value which indicates an object name, etc., with Jeus Exception
 * Message. The <code>getParameters()</code> method returns an Object array
 * containing all parameters used in this Jeus Exception Message.
 * <p/>
 * JeusSQLException can be created in two ways;
 * 
 * <p>
 * 
 * <pre>
 *  1. <code>JeusSQLException(MessageNumber);</code><br/>
 * 		<code>JeusSQLException(MessageNumber, Parameter);</code><br/>
 * 		<code>JeusSQLException(MessageNumber, InnerException);</code><br/>
 * 		<code>JeusSQLException(MessageNumber, Parameters, InnerException);</code><br/>
 *  2. <code>JeusSQLException(Description)</code>
 * </pre>
 * 
 * </p>
 * <p/>
 * <p/>
 * When created with a message number, the description is taken from
 * <code>ErrorMsgManager</code>.
 * </p>
 * 
 * 
 * @see ErrorMsgManager
 * 
 */
public class JeusSQLException extends SQLException implements JeusLocalizedException {
	private static final long serialVersionUID = 4484398905435268242L;

	/**
	 * msgID and args are transient, so a deserialized instance loses its message number and
	 * parameters; readObject turns the default 0 back into -1, meaning no message number.
	 */
	private transient int msgID = -1;
	private transient Object[] args;
	/**
	 * Holds the cause itself; getCause returns it instead of the standard cause field.
	 */
	private Throwable t;

	/**
	 * Default Constructor
	 * 
	 * @see java.lang.Throwable
	 */
	public JeusSQLException(String s) {
		this(s, null);
	}

	public JeusSQLException(Throwable t) {
		this(null, t);
	}

	/**
	 * Constructor similar < f >JeusSQLException(MessageNumber,null,null)< /f >.
	 * Used when there exists no parameter and inner exceptions.
	 * 
	 * @param msgID
	 *            Integer type message identifier
	 */
	public JeusSQLException(int msgID) {
		this(msgID, (Object[]) null, null);
	}

	/**
	 * Constructor similar < f >JeusSQLException(MessageNumber,null,Exception)<
	 * /f >. Used when there exists no parameter.
	 * 
	 * @param msgID
	 *            Integer type message identifier
	 * @param t
	 *            Exception preceded this exception
	 */
	public JeusSQLException(int msgID, Throwable t) {
		this(msgID, (Object[]) null, t);
	}

	/**
	 * Constructor similar
	 * < f >JeusSQLException(MessageNumber,{Parameter} ,null)< /f >. Used when
	 * there exists one parameter.
	 * 
	 * @param msgID
	 *            Integer type message identifier
	 * @param arg
	 *            parameter that gives detailed information related
	 *            exception
	 */
	public JeusSQLException(int msgID, Object arg) {
		this(msgID, arg, null);
	}

	/**
	 * Constructor similar
	 * < f >JeusSQLException(MessageNumber,Parameters,null)< /f >.
	 * 
	 * @param msgID
	 *            Integer type message identifier
	 * @param args
	 *            array of parameters
	 */
	public JeusSQLException(int msgID, Object[] args) {
		this(msgID, args, null);
	}

	/**
	 * Used when there exists one parameter.
	 * 
	 * @param msgID
	 *            Integer type message identifier.
	 * @param arg
	 *            parameter that gives detailed information related
	 *            exception.
	 * @param t
	 *            Exception preceded this exception.
	 */
	public JeusSQLException(int msgID, Object arg, Throwable t) {
		this(ErrorMsgManager.getErrorStringMessage(msgID, arg), t);
		this.msgID = msgID;
		// A null argument leaves args null, so getParameter and getParameters both return null.
		if (arg != null)
			this.args = new Object[] { arg };
	}

	/**
	 * Used when parameters are given as an Object array.
	 * 
	 * @param msgID
	 *            Integer type message identifier.
	 * @param args
	 *            array of parameters.
	 * @param t
	 *            Exception preceded this exception.
	 */
	public JeusSQLException(int msgID, Object[] args, Throwable t) {
		this(ErrorMsgManager.getErrorStringMessage(msgID, args), t);
		this.msgID = msgID;
		this.args = args;
	}

	/**
	 * Default Constructor.
	 * 
	 * @see java.lang.Throwable
	 */
	public JeusSQLException(String s, Throwable t) {
		super(s);
		this.t = t;
	}

	/**
	 * Returns integer representing a message number defined for specific
	 * message identifier. The caller can distinguish these messages with this
	 * method.
	 * 
	 * @return Message number
	 */
	public int getMessageNumber() {
		return msgID;
	}

	/**
	 * Returns the single parameter as a string, if there is exactly one.
	 * 
	 * @return the parameter, or null.
	 */
	public Object getParameter() {
		// Returns a value only when there is exactly one parameter; it then comes back as a
		// String, and a null element would throw here.
		if ((args != null) && (args.length == 1))
			return args[0].toString();
		return null;
	}

	/**
	 * Returns an array of Objects containing all parameters as members of the
	 * array.
	 * 
	 * @return Parameter array is used in JeusErrorMessage.
	 */
	public Object[] getParameters() {
		return args;
	}

	/**
	 * @return Throwable instance preceded.
	 */
	@Override
	public Throwable getCause() {
		return t;
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		if (msgID == 0)
			msgID = -1;
	}
}
