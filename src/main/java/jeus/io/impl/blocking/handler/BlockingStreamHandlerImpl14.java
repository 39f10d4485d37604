package jeus.io.impl.blocking.handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.Executor;

import jeus.io.handler.BlockingStreamHandler;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.StreamHandlerImpl14;
import jeus.util.ByteArray;
import jeus.util.message.JeusMessage_Network;

/**
 * Blocking implementation of <b>StreamHandler</b> which reads messages on a
 * thread taken from the given executor.
 */
public class BlockingStreamHandlerImpl14 extends StreamHandlerImpl14
        implements Runnable, BlockingStreamHandler
{

    // output stream of the socket, also used as the write lock
    private OutputStream out;

    private final Executor threadPool;

    /**
     * Constructs new <b>BlockingStreamHandlerImpl14</b> with the given
     * parameter.
     *
     * @param myObjectReceiver The handler of event from external system.
     * @param creator         The creator of the stream content handler.
     * @param executor        The executor running the reading thread.
     */
    public BlockingStreamHandlerImpl14(StreamContentReceiver myObjectReceiver, StreamContentHandlerCreator creator,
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
        // Set before super.setSocket because writes lock on out.
        out = socket.getOutputStream();
        super.setSocket(socket);
    }

    @Override
    protected int getSelectorType() {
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
        // tag the worker thread with the socket while reading
        Socket socket = getSocket();
        Thread t = Thread.currentThread();
        String name = t.getName();
        // For example, a thread named "pool-1" becomes "pool-1[<socket>]" while this handler reads
        // on it.
        t.setName(name+"["+socket+"]");
        try{
            // The pooled thread stays here until the handler closes; a failed read does not end
            // the loop.
            while (!isClosed())
            {
                if (logger.isLoggable(jeus.util.message.JeusMessage_Network._105_LEVEL))
                {
                    logger.log(JeusMessage_Network._105_LEVEL, JeusMessage_Network._105, this);
                }
                try
                {
                    Object obj = readMessage();
                    if (obj != null)
                    {
                        dispatchMessage(obj);
                    }
                }
                catch (Exception ex)
                {
                    // Exceptions do not stop reading; only isClosed ends the loop.
                    reportException(ex);
                }
            }
        }finally{
            // Restored in finally so the pooled thread does not keep this socket's name when
            // reused.
            t.setName(name);
        }
    }

    @Override
    public boolean writeInternal(Object[] buffers) throws IOException {
        // All buffers of one call are written under one lock so that writers do not interleave.
        synchronized (out) {
            for (int i = 0; i < buffers.length; i++) {
                if (buffers[i] instanceof ByteArray) {
                    ByteArray bytes = (ByteArray) buffers[i];
                    out.write(bytes.getArray(), bytes.getOffset(), bytes.getLength());
                } else {
                    // Elements that are not ByteArray must be byte[].
                    out.write((byte[]) buffers[i]);
                }
                // Set after each buffer, so it records the last completed write.
                lastWriteTime = System.currentTimeMillis();
            }
        }
        return true;
    }
    
    @Override
    public Object getWriteLock() {
    	// This is null before setSocket is called.
    	return out;
    }

    public void runThread()
    {
        if(logger.isLoggable(JeusMessage_Network._106_LEVEL)){
            logger.log(JeusMessage_Network._106_LEVEL,JeusMessage_Network._106,this);
        }
        // One executor thread is held for as long as the handler stays open.
        threadPool.execute(this);
    }

}
