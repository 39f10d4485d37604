package jeus.io.impl.blocking.handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.Executor;

import jeus.io.handler.BlockingStreamHandler;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.StreamHandlerImpl;
import jeus.util.ByteArray;
import jeus.util.message.JeusMessage_Network;

/**
 * Blocking implementation of <b>StreamHandler</b> which reads messages on a
 * thread taken from the given executor.
 */
public class BlockingStreamHandlerImpl extends StreamHandlerImpl
    implements Runnable, BlockingStreamHandler
{

	// output stream of the socket, also used as the write lock
	private OutputStream out;

	private final Executor threadPool;

	/**
	 * Constructs new <b>BlockingStreamHandlerImpl</b> with the given parameter.
	 *
	 * @param myObjectReceiver The handler of event from external system.
	 * @param creator The creator of the stream content handler.
	 * @param executor The executor running the reading thread.
	 */
	public BlockingStreamHandlerImpl(StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator,
	                                 Executor executor)
	{
		super(myObjectReceiver, creator);
		assert executor != null;
		this.threadPool = executor;
	}

	/**
	 * assign the <b>Socket</b> of a Channel which is routed
	 */
	public void setSocket(Socket socket) throws IOException
	{
		// out must be set before the superclass sees the socket, because writeInternal and
		// getWriteLock lock on it.
		out = socket.getOutputStream();
		super.setSocket(socket);
	}

	@Override
	protected int getSelectorType()
	{
		// Selector type 2 marks this handler as blocking.
		return 2;
	}

	// ////////////////////////////////////////////////////////////////////////
	//
	//  Methods of java.lang.Runnable
	//
	//////////////////////////////////////////////////////////////////////////

	public void run()
	{
		// Each readMessage blocks the pooled thread; the loop holds that thread until the handler
		// is closed.
		while (!isClosed())
		{
			if (logger.isLoggable(jeus.util.message.JeusMessage_Network._105_LEVEL))
			{
				logger.log(JeusMessage_Network._105_LEVEL, JeusMessage_Network._105, this);
			}
			try
			{
				// A null result dispatches nothing and the loop reads again.
				Object obj = readMessage();
				if (obj != null)
				{
					dispatchMessage(obj);
				}
			}
			catch (Exception ex)
			{
				// Exceptions do not end the loop; only isClosed does, so reportException has to
				// lead to closing on fatal errors.
				reportException(ex);
			}
		}
	}
	
	@Override
	public boolean writeInternal(Object[] buffers) throws IOException {
		// Locking on out keeps the buffers of one call together against concurrent writers that
		// use getWriteLock.
		synchronized (out) {
			for (int i = 0; i < buffers.length; i++) {
				if (buffers[i] instanceof ByteArray) {
					ByteArray bytes = (ByteArray) buffers[i];
					out.write(bytes.getArray(), bytes.getOffset(), bytes.getLength());
				} else {
					// Any element that is not a ByteArray must be a byte[] or the cast throws.
					out.write((byte[]) buffers[i]);
				}
				// Updated after every buffer, so it records the last completed write.
				lastWriteTime = System.currentTimeMillis();
			}
		}
		return true;
	}
	
	@Override
	public Object getWriteLock() {
		// This is null until setSocket has been called.
		return out; 
	}

	/**
	   * Start thread for reading new messages
	   *
	   */
		public void runThread()
    {
		  if(logger.isLoggable(JeusMessage_Network._106_LEVEL)){
		    logger.log(JeusMessage_Network._106_LEVEL,JeusMessage_Network._106,this);
		  }
			// Each handler uses one executor thread for as long as it stays open.
			threadPool.execute(this);
    }

}
