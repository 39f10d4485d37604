/*
 * Builds the reader and writer for one connection, choosing the concrete buffer and writer classes
 * by an integer selector type and passing each the same class loader. Optional wrappers, set
 * through the two setters, decorate the buffer or writer after it is built; with none set, the
 * plain objects are returned.
 */
package jeus.io.protocol.message;

import java.io.IOException;
import java.nio.ByteBuffer;

import jeus.io.handler.StreamContentBuffer;
import jeus.io.handler.StreamContentBufferWrapper;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReader;
import jeus.io.handler.StreamContentWriter;
import jeus.io.handler.StreamContentWriterWrapper;
import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blocking.protocol.message.BlockingContentBuffer;
import jeus.io.impl.blocking.protocol.message.BlockingContentWriter;
import jeus.io.impl.blockingChannel.protocol.message.BlockingChannelContentBuffer;
import jeus.io.impl.nio.protocol.message.NIOContentBuffer;
import jeus.io.impl.nio.protocol.message.NIOContentWriter;
import jeus.io.impl.nio.util.ByteBufferCreator;

public class ContentHandlerCreator implements StreamContentHandlerCreator {
    /**
     * Defaults to the loader that loaded this class; the one-argument constructor replaces it.
     */
    protected ClassLoader classloader = ContentHandlerCreator.class.getClassLoader();
    protected StreamContentBufferWrapper contentBufferWrapper;
    private StreamContentWriterWrapper contentWriterWrapper;

    public ContentHandlerCreator() {
    }

    public ContentHandlerCreator(ClassLoader classloader) {
        this.classloader = classloader;
    }

    public StreamContentReader createContentReader(StreamHandlerImpl endpoint, int selectorType) throws IOException {
        StreamContentBuffer contentBuffer = createContentBuffer(selectorType, endpoint);

        if (contentBufferWrapper != null) {
           // The wrapper receives the already built buffer, and its result, not the original
           // buffer, is what the reader reads from.
           return new ContentReader(endpoint, contentBufferWrapper.createStreamContentBuffer(selectorType, contentBuffer, endpoint));
        }

        return new ContentReader(endpoint, contentBuffer);
    }

    public StreamContentBuffer createContentBuffer(int selectorType, StreamHandlerImpl endpoint) throws IOException {
        // Selector 1 gives the NIO buffer, 2 the blocking stream buffer and 3 the blocking channel
        // buffer; any other value, 4 included, throws.
        switch (selectorType) {
            case 1:
                return new NIOContentBuffer(endpoint, classloader);
            case 2:
                return new BlockingContentBuffer(endpoint, classloader);
            case 3:
                return new BlockingChannelContentBuffer(endpoint, classloader);
            default:
                throw new RuntimeException("no");
        }
    }

    /**
     * Final so subclasses can change only createContentWriterInternal, while the wrapper step here
     * still runs on its result.
     */
    public final StreamContentWriter createContentWriter(int selectorType, StreamHandlerImpl streamHandlerChannel) {
        StreamContentWriter writer = createContentWriterInternal(selectorType, streamHandlerChannel);
        if (contentWriterWrapper != null) {
            return contentWriterWrapper.createContentWriter(selectorType, writer, streamHandlerChannel);
        }

        return writer;
    }

    protected StreamContentWriter createContentWriterInternal(int selectorType, StreamHandlerImpl streamHandlerChannel) {
        // Selectors 1, 3 and 4 share the NIO writer; only 2 uses the blocking writer.
        switch (selectorType) {
            case 1:
            case 3:
            case 4:
                return new NIOContentWriter(classloader);
            case 2:
                return new BlockingContentWriter(classloader);
            default:
                throw new RuntimeException("no");
        }
    }

    public ByteBuffer createByteBuffer(int capacity) {
        // Reserves two 4-byte fields in front of the payload and positions past them, e.g.
        // capacity 100 allocates 108 bytes with position 8, leaving the first 8 bytes to be filled
        // later.
        ByteBuffer buffer = ByteBufferCreator.allocateByteBuffer(true, capacity+MessageConstant.HEADER_LENGTH_FIELD_LENGTH*2);
        buffer.position(MessageConstant.HEADER_LENGTH_FIELD_LENGTH*2);
        return buffer;
    }

    /**
     * Only writers created after this call are wrapped; writers already returned keep their form.
     */
    public void setStreamContentWriterWrapper(StreamContentWriterWrapper contentHandlerWrapper) {
        this.contentWriterWrapper = contentHandlerWrapper;
    }

    public void setStreamContentBufferWrapper(StreamContentBufferWrapper bufferWrapper) {
        this.contentBufferWrapper = bufferWrapper;
    }
}
