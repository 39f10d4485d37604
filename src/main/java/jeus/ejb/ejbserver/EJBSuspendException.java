/*
 * Another subtype of EJBServerException with no state or behavior of its own; its constructors
 * mirror the parent's and only forward the message or id, the arguments and the cause.
 */
package jeus.ejb.ejbserver;

public class EJBSuspendException extends EJBServerException
{
	public EJBSuspendException(String s, Throwable t)
	{
		super(s, t);
	}

	public EJBSuspendException(int msgID, Throwable t)
	{
		super(msgID, t);
	}

	public EJBSuspendException(int msgID, String arg, Throwable t)
	{
		super(msgID, arg, t);
	}

	public EJBSuspendException(int msgID, String[] args, Throwable t)
	{
		super(msgID, args, t);
	}

	public EJBSuspendException(String s)
	{
		super(s);
	}

	public EJBSuspendException(int msgID)
	{
		super(msgID);
	}

	public EJBSuspendException(int msgID, String arg)
	{
		super(msgID, arg);
	}

	public EJBSuspendException(int msgID, String[] args)
	{
		super(msgID, args);
	}
}
