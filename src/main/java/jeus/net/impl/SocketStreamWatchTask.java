package jeus.net.impl;

import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.net.SocketStreamResurrectListener;
import jeus.util.ScheduleTask;

/**
 * Class to watch if Socket is activated.
 * 
 */
public class SocketStreamWatchTask extends ScheduleTask
{
	private SocketID socketID;
	private SocketStreamResurrectListener listener;
	private Object piggybackedData;
	private int connectTimeout;
	private int readTimeout;
	private Endpoint endpoint;

	public SocketStreamWatchTask(SocketID _socketID,
			SocketStreamResurrectListener _listener, Endpoint _endpoint,
			Object _piggybackedData, int _connectTimeout, int _readTimeout)
	{
		socketID = _socketID;
		listener = _listener;
		endpoint = _endpoint;
		piggybackedData = _piggybackedData;
		connectTimeout = _connectTimeout;
		readTimeout = _readTimeout;
	}

	/**
	 * Try to activate socket stream. if succeeded, this task cancel and try to
	 * notify.
	 */
	public void run()
	{
		SocketStream sockStream;
		try
		{
			sockStream = endpoint.getSocketStream(socketID, 1, piggybackedData,
					connectTimeout, readTimeout);

			// if succeeded to get socket stream. do cancel.
			cancel();

			// And, notify
			listener.connectionActivated(sockStream);
		}
		catch (ConnectorException e)
		{
			// Passes this task along, so the listener can decide whether to keep or cancel it.
			listener.connectionNotActivated(socketID, this);
		}
		catch (Throwable t)
		{
			// collect other errors (i.e., NPE) occurred on the way to activate SocketStream
			t.printStackTrace();
		}
	}

	/**
	 * Ends the endpoint's watch of this socket, not the timer. Use cancelTimer() to stop the
	 * schedule.
	 */
	public synchronized void cancel()
	{
		// let the endpoint stop watching this socket
		endpoint.cancelWatchSocketStream(socketID);
	}

	public void cancelTimer()
	{
		super.cancel();
	}
}
