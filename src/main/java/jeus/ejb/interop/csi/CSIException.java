/*
 * Exception for the CSI security interop code; each constructor hands a text message or a numeric
 * message id, with optional arguments and cause, straight to JeusException.
 */
package jeus.ejb.interop.csi;

import jeus.util.JeusException;

public class CSIException extends JeusException
{
	public CSIException(String s, Throwable t)
	{
		super(s, t);
	}

	public CSIException(int msgID, Throwable t)
	{
		super(msgID, t);
	}

	public CSIException(int msgID, String arg, Throwable t)
	{
		super(msgID, arg, t);
	}

	public CSIException(int msgID, String[] args, Throwable t)
	{
		super(msgID, args, t);
	}

	public CSIException(String s)
	{
		super(s);
	}

	public CSIException(int msgID)
	{
		super(msgID);
	}

	public CSIException(int msgID, String arg)
	{
		super(msgID, arg);
	}

	public CSIException(int msgID, String[] args)
	{
		super(msgID, args);
	}
}
