/*
 * Answers local-side queries for a SocketStream: host lookups return the locally configured name
 * and address from JeusNetPropertyValues, ports are always 0, closing follows the stream's close
 * state, and delegate tasks run on the calling thread.
 */
package jeus.net;

import java.io.IOException;

import jeus.util.properties.JeusNetPropertyValues;

public class LocalStreamDelegate 
{
	private SocketStream sockStream;

	public LocalStreamDelegate (SocketStream sockStream)
	{
		this.sockStream = sockStream;
	}

	public String getHostName()
	{
		return JeusNetPropertyValues.LOCAL_HOSTNAME;
	}

	public String getLocalIP ()
	{
		return JeusNetPropertyValues.LOCAL_HOSTADDRESS;
	}

	public int getLocalPort ()
	{
		return 0;
	}

	public String getLocalHostName()
	{
		return JeusNetPropertyValues.LOCAL_HOSTNAME;
	}

	public String getIP ()
	{
		return JeusNetPropertyValues.LOCAL_HOSTADDRESS;
	}

	public int getPort ()
	{
		return 0;
	}

	protected void setSocketLog ()
	{
		
	}
	
	public void finishCloseState (Exception removeCause)
	{
		try {
			int closeState = sockStream.getCloseState();
			switch (closeState)
			{
			// States 1, 4 and 5 send a shutdown packet and then fall through to close the stream,
			// while 2 and 3 only close it. Any other state throws a RuntimeException, which the
			// IOException handler below does not catch.
			case 1 :
			case 4 :
			case 5 :
				sockStream.sendShutdownPacket (removeCause);
			
			case 2 :
			case 3 :
				sockStream.close(removeCause);
				
				break;
			default:
				throw new RuntimeException ("not allowed : " + closeState);
			}
		} catch (IOException e) {
		}
	}

	public void callDelegateTask (SocketStream.MessageProcessor delegateTask, boolean invokePerMessage, Object replyObj)
	{
		// The task runs synchronously on this thread; invokePerMessage and replyObj are not used.
		delegateTask.run ();
	}
}
