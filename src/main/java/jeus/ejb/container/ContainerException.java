/*
 * Exception for EJB container failures, built from a text message or a numeric message id with
 * none, one or several arguments, each with or without a cause; every constructor only forwards to
 * JeusException.
 */
package jeus.ejb.container;

import jeus.util.JeusException;

public class ContainerException extends JeusException
{
	/**
	 * Explicit serialization id, so the serialized form does not rest on a computed default.
	 */
	static final long serialVersionUID = -412731801301149041L;

	public ContainerException(String s, Throwable t)
	{
		super(s, t);
	}

	public ContainerException(int msgID, Throwable t)
	{
		super(msgID, t);
	}

	public ContainerException(int msgID, String arg, Throwable t)
	{
		super(msgID, arg, t);
	}

	public ContainerException(int msgID, String[] args, Throwable t)
	{
		super(msgID, args, t);
	}

	public ContainerException(String s)
	{
		super(s);
	}

	public ContainerException(int msgID)
	{
		super(msgID);
	}

	public ContainerException(int msgID, String arg)
	{
		super(msgID, arg);
	}

	public ContainerException(int msgID, String[] args)
	{
		super(msgID, args);
	}
}
