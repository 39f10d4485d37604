/*
 * Blocking stream handler that writes through the socket's NIO channel. setSocket captures the
 * channel before delegating, so writeInternal and getWriteLock need a socket that has a channel.
 * The channel also serves as the write lock: getWriteLock returns it and writeInternal
 * synchronizes on it, so callers holding it block other writes.
 */
package jeus.io.impl.blockingChannel.handler;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.Executor;

import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.blocking.handler.BlockingStreamHandlerImpl14;
import jeus.io.impl.nio.util.ByteBufferCreator;

public class BlockingChannelStreamHandlerImpl extends BlockingStreamHandlerImpl14 {
    private SocketChannel channel;

    public BlockingChannelStreamHandlerImpl(StreamContentReceiver myObjectReceiver,
                                            StreamContentHandlerCreator creator, Executor executor) {
        super(myObjectReceiver, creator, executor);
    }

    public void setSocket(Socket socket) throws IOException {
        channel = socket.getChannel();
        super.setSocket(socket);
    }

    protected int getSelectorType() {
        return 3;
    }

    // Keeps writing until the last buffer has been fully drained.
    public boolean writeInternal(Object[] buffer) throws IOException {
        // The Object[] must really be a ByteBuffer[]; otherwise this cast throws.
        ByteBuffer[] buffers = (ByteBuffer[]) buffer;

        ByteBuffer lastBuffer = buffers[buffers.length - 1];

        synchronized (channel) {
            // Any write may be partial. Gathering writes consume the buffers in order, so a
            // drained last buffer means all of them are drained.
            do {
                if (buffers.length == 1)
                    channel.write(lastBuffer);
                else
                    channel.write(buffers);

                lastWriteTime = System.currentTimeMillis();
            } while (lastBuffer.hasRemaining());

            // Every buffer goes to freeByteBuffer only after the whole write, and still under the
            // channel lock.
            for (int j = 0; j < buffers.length; j++) {
                ByteBuffer byteBuffer = (ByteBuffer) buffers[j];
                ByteBufferCreator.freeByteBuffer(byteBuffer);
            }
        }

        return true;
    }

    public Object getWriteLock() {
        return channel;
    }
}
