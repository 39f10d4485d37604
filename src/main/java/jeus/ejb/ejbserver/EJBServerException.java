/*
 * Base exception for the EJB server package, extended by EJBServerAlreadyDownException and
 * EJBSuspendException; each constructor hands a text message or a message id, with optional
 * arguments and cause, straight to JeusException.
 */
package jeus.ejb.ejbserver;

import jeus.util.JeusException;

public class EJBServerException extends JeusException
{
	public EJBServerException(String s, Throwable t)
	{
		super(s, t);
	}

	public EJBServerException(int msgID, Throwable t)
	{
		super(msgID, t);
	}

	public EJBServerException(int msgID, String arg, Throwable t)
	{
		super(msgID, arg, t);
	}

	public EJBServerException(int msgID, String[] args, Throwable t)
	{
		super(msgID, args, t);
	}

	public EJBServerException(String s)
	{
		super(s);
	}

	public EJBServerException(int msgID)
	{
		super(msgID);
	}

	public EJBServerException(int msgID, String arg)
	{
		super(msgID, arg);
	}

	public EJBServerException(int msgID, String[] args)
	{
		super(msgID, args);
	}
}
