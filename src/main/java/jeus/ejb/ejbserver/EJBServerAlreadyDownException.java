/*
 * Subtype of EJBServerException that adds no state or behavior, so a handler for the parent also
 * catches it and callers tell it apart only by type; its eight constructors forward message or id,
 * arguments and cause unchanged.
 */
package jeus.ejb.ejbserver;

public class EJBServerAlreadyDownException extends EJBServerException
{
	public EJBServerAlreadyDownException(String s, Throwable t)
	{
		super(s, t);
	}

	public EJBServerAlreadyDownException(int msgID, Throwable t)
	{
		super(msgID, t);
	}

	public EJBServerAlreadyDownException(int msgID, String arg, Throwable t)
	{
		super(msgID, arg, t);
	}

	public EJBServerAlreadyDownException(int msgID, String[] args, Throwable t)
	{
		super(msgID, args, t);
	}

	public EJBServerAlreadyDownException(String s)
	{
		super(s);
	}

	public EJBServerAlreadyDownException(int msgID)
	{
		super(msgID);
	}

	public EJBServerAlreadyDownException(int msgID, String arg)
	{
		super(msgID, arg);
	}

	public EJBServerAlreadyDownException(int msgID, String[] args)
	{
		super(msgID, args);
	}
}
