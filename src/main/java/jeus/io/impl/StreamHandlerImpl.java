/*
 * Base for stream handlers that turn application messages into buffers through a content writer,
 * read incoming messages through a content reader, and hand them to a receiver listener. The
 * writer is made in the constructor and the reader on the first setSocket, so reading and closing
 * depend on setSocket having run. Every write path checks the closed flag, asks the writer for
 * buffer arrays and passes them to the subclass's writeInternal. close runs its cleanup only once,
 * guarded by an AtomicBoolean, and a bit-flag state word plus last read and write times serve
 * subclasses and idle checks.
 */
package jeus.io.impl;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import jeus.io.handler.ByteArrayIterator;
import jeus.io.handler.FineGrainedCloseStreamContentWriter;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReader;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.handler.StreamContentWriter;
import jeus.io.handler.StreamHandler;
import jeus.util.message.JeusMessage_Network;

public abstract class StreamHandlerImpl extends StreamHandler {
    protected AtomicBoolean closed;
    /**
     * Bit set of flags: setState and unsetState change bits, isInState and isNotInState test them.
     */
    private volatile int state;
    protected final StreamContentReceiver listener;
    protected final StreamContentHandlerCreator creator;
    protected StreamContentReader contentReader;
    protected StreamContentWriter contentWriter;
    protected volatile long lastReadTime;
    protected volatile long lastWriteTime;

    protected StreamHandlerImpl(StreamContentReceiver listener, StreamContentHandlerCreator creator) {
        this.listener = listener;
        this.creator = creator;

        // getSelectorType runs while this constructor runs, before any subclass fields are
        // assigned, so implementations must not depend on those fields.
        contentWriter = creator.createContentWriter(getSelectorType(), this);

        closed = new AtomicBoolean(false);

        lastReadTime = System.currentTimeMillis();
        lastWriteTime = System.currentTimeMillis();
    }

    public long getLastReadTime() {
        return lastReadTime;
    }
    
    public void setLastReadTime( long lastReadTime ) {
        this.lastReadTime = lastReadTime;
    }

    public long getLastWriteTime() {
        return lastWriteTime;
    }

    public boolean isIdleTime(long idleTime) {
        // Idle means no read or write for longer than idleTime after the later of the two; e.g. a
        // read at 1000, a write at 4000, now 9000 and idleTime 4000 give 5000 > 4000, so true.
        return System.currentTimeMillis() - Math.max(lastReadTime, lastWriteTime) > idleTime;
    }

    @Override
    public boolean canWriteAsByte(Object message) {
        return contentWriter.canWriteAsByte(message);
    }

    @Override
    public boolean canWritePiggybackDataAsByte(Object piggybackData) {
        return contentWriter.canWritePiggybackDataAsByte(piggybackData);
    }
    
    @Override
    public byte[] getPiggybackDataBuffer(Object piggybackData) throws IOException {
        return contentWriter.getPiggybackDataBuffer(piggybackData);
    }
    @Override
    public Object getPiggybackData(byte[] buffer) throws IOException {
        return contentReader.getPiggybackData(buffer);
    }
    
    @Override
    public void setSocket(Socket socket) throws IOException {
        super.setSocket(socket);
        
        socket.setTcpNoDelay(true);

        // The reader is created only for the first socket; a later setSocket keeps the existing
        // reader.
        if (contentReader == null) {
            contentReader = creator.createContentReader(this, getSelectorType());
        }
    }
    
    protected abstract int getSelectorType();

    @Override
    public void close(Exception ex) {
        // Only the caller that flips the flag from false to true runs the cleanup; every later
        // call just logs and returns.
        if (! closed.compareAndSet(false, true)) {
            if (logger.isLoggable(JeusMessage_Network._126_LEVEL)) {
                logger.log(JeusMessage_Network._126_LEVEL, JeusMessage_Network._126, this);
            }
            return;
        }

        if (logger.isLoggable(JeusMessage_Network._100_LEVEL)) {
            logger.log(JeusMessage_Network._100_LEVEL, JeusMessage_Network._100, this);
        }

        // preClose runs before the listener hears of the exception and before any resource is
        // released.
        if (contentWriter instanceof FineGrainedCloseStreamContentWriter) {
            ((FineGrainedCloseStreamContentWriter) contentWriter).preClose();
        }

        try {
            if (ex != null) {
                listener.receiveException(ex, this);
            }
        } catch (Throwable e) {

            /*
             * StreamHandler listener에서 Runtime exception이 발생해도 정상적으로
             * 자원을 정리할 수 있도록 try-catch로 조치하였습니다.
             */
            if (logger.isLoggable(JeusMessage_Network._125_LEVEL)) {
                logger.log(JeusMessage_Network._125_LEVEL, JeusMessage_Network._125, listener, e);
            }
        } finally {
            // Deregistration comes first, then writer, reader and socket; closing the reader needs
            // the contentReader that only setSocket creates.
            deregister(true);
            contentWriter.close();
            contentReader.close();
            closeSocket();

            if (logger.isLoggable(JeusMessage_Network._127_LEVEL)) {
                logger.log(JeusMessage_Network._127_LEVEL, JeusMessage_Network._127, this);
            }
        }

        // postClose is reached only when the finally block completed without throwing.
        if (contentWriter instanceof FineGrainedCloseStreamContentWriter) {
            ((FineGrainedCloseStreamContentWriter) contentWriter).postClose();
        }
    }

    @Override
    public boolean isClosed() {
        return closed.get();
    }

    public boolean write(byte[] bytes) throws IOException {
        return write(bytes, 0, bytes.length);
    }

    public boolean write(byte[] bytes, byte[] header) throws IOException {
        return write(bytes, 0, bytes.length, header);
    }

    public boolean write(final byte[] bytes, final int offset, final int length) throws IOException {
        return write(bytes, offset, length, null);
    }

    public boolean write(final byte[] bytes, final int offset, final int length, byte[] header) throws IOException {
        checkClosed();
        if (logger.isLoggable(JeusMessage_Network._102_LEVEL)) {
            logger.log(JeusMessage_Network._102_LEVEL, JeusMessage_Network._102, this);
        }
        // When the writer returns null, writeInternal is skipped and the write reports success.
        Object[] buffers = contentWriter.getBufferToBeWrite(bytes, offset, length, header);
        if (buffers != null) {
            return writeInternal(buffers);
        } else {
            return true;
        }
    }

    public boolean write(Object toBeWritten) throws IOException {
        return write(toBeWritten, null);
    }

    public boolean write(Object toBeWritten, byte[] header) throws IOException {
        checkClosed();
        if (logger.isLoggable(JeusMessage_Network._102_LEVEL)) {
            logger.log(JeusMessage_Network._102_LEVEL, JeusMessage_Network._102, this);
        }

        // Byte-capable messages may yield several buffer arrays through an iterator; other
        // messages become a single buffer array.
        if (this.canWriteAsByte(toBeWritten)) {

            ByteArrayIterator iterator = contentWriter.getBufferAsByte(toBeWritten, header);

            boolean result = true;
            iterator.beginIteration();
            try {
                // Several buffers are written while holding the write lock, so other writers
                // synchronizing on getWriteLock() cannot interleave with them; a lone buffer is
                // written without the lock, and an empty iterator leaves the result true.
                if (iterator.hasOneMore()) {
                    synchronized (getWriteLock()) {
                        while (iterator.hasNext()) {
                            Object[] buffer = (Object[]) iterator.next();
                            // writeInternal is evaluated before the &&, so every buffer is still
                            // written after a failure; results true, false, true give false.
                            result = writeInternal(buffer) && result;
                        }
                    }
                } else if (iterator.hasNext()) {
                    Object[] buffer = (Object[]) iterator.next();
                    result = writeInternal(buffer);
                }
            } finally {
                // endIteration always follows beginIteration, even when a write throws.
                iterator.endIteration();
            }
            return result;
        } else {
            Object[] buffer = contentWriter.getBufferToBeWrite(toBeWritten, header);
            if (buffer != null) {
                return writeInternal(buffer);
            } else {
                return true;
            }
        }
    }

    @Override
    public abstract boolean writeInternal(Object[] toBeWritten) throws IOException;

    public void reportException(Exception exception) {
        // Routes the error through close, so the listener receives it and the handler is torn down
        // at most once.
        close(exception);
    }

    public void setState(int read_state) {
        // ORs the bits in; e.g. state 0b001 with setState(0b100) becomes 0b101, and
        // unsetState(0b001) then leaves 0b100.
        state |= read_state;
    }

    public void unsetState(int read_state) {
        state &= ~read_state;
    }

    public boolean isNotInState(int notState) {
        // True when none of the given bits are set, whereas isInState is true when at least one
        // is; with state 0b101 and mask 0b011, isInState is true and isNotInState false.
        return (state & notState) == 0;
    }

    public boolean isInState(int notState) {
        return (state & notState) != 0;
    }

    public StreamContentReader getContentReader() {
        return contentReader;
    }

    protected Object readMessage() throws Exception {
        return contentReader.readMessage();
    }

    protected void dispatchMessage(Object obj) {
        if (logger.isLoggable(JeusMessage_Network._101_LEVEL)) {
            logger.log(JeusMessage_Network._101_LEVEL, JeusMessage_Network._101, this);
        }
        // An Object[] from the reader is taken as content at index 0 and piggyback bytes at index
        // 1; any other object is delivered with null piggyback data.
        if (obj instanceof Object[])
        {
            Object[] objs = (Object[])obj;
            listener.receiveContent(objs[0], this, (byte[])objs[1]);
        }
        else
        {
            listener.receiveContent(obj, this, null);
        }
    }

    protected void checkClosed() throws IOException {
        if (closed.get()) {
            // Every write path calls this first, so writes after close fail with IOException
            // instead of reaching writeInternal.
            throw new IOException("already called the close method of stream handlder : [" + getSocketInfo() + "], " + this);
        }
    }
}
