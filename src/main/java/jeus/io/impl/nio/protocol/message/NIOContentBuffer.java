/*
 * Reads message content from a ChannelInputStreamBuffer. Integers, single bytes, byte arrays,
 * positions and buffer preparation are all delegated to that buffer. Objects are deserialized
 * through an ObjectInputStreamWithLoader bound to the class loader given at construction. The
 * inputStreamBuffer field is the one piece of state every read shares, and setInputStreamBuffer
 * can replace it; close logs at the network level and then closes it.
 */
package jeus.io.impl.nio.protocol.message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.nio.util.ChannelInputStreamBuffer;
import jeus.io.protocol.message.ContentBuffer;
import jeus.util.ObjectInputStreamWithLoader;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public class NIOContentBuffer extends ContentBuffer {
	private ClassLoader classloader;

	protected ChannelInputStreamBuffer inputStreamBuffer;

	protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");

	public NIOContentBuffer(StreamHandlerImpl endpoint, ClassLoader loader) {
		this(loader, new ChannelInputStreamBuffer(endpoint));
	}

	protected NIOContentBuffer(ClassLoader loader, ChannelInputStreamBuffer buffer) {
		this.inputStreamBuffer = buffer;
		this.classloader = loader;
	}

	/**
	 * Allocates an array of exactly length bytes and fills it from the current position through
	 * the three-argument overload.
	 */
	public byte[] readByteArrayFromBuffer(int length) {
		byte[] payload = new byte[length];
		return readByteArrayFromBuffer(payload, 0, length);
	}

	/**
	 * A new object stream is built on every call over the stream that inputStreamBuffer returns
	 * for appLength bytes, so each serialized object must carry its own stream header.
	 */
	@Override
	protected Object readObjectFromBuffer(int appLength) throws IOException, ClassNotFoundException {
		// the ObjectInputStream constructor already reads the stream header from inputStreamBuffer
		ObjectInputStream ois = makeObjectInputStream(inputStreamBuffer.getInputStream(appLength));
		return ois.readObject();
	}

	private ObjectInputStream makeObjectInputStream(InputStream is) throws IOException {
		return new ObjectInputStreamWithLoader(is, classloader);
	}

	public int readIntFromBuffer() {
		return inputStreamBuffer.readInt();
	}

	@Override
	public void setReadBufferState() {
		inputStreamBuffer.setReadBufferState();
	}

	@Override
	public int read() throws IOException {
		return inputStreamBuffer.read();
	}

	/**
	 * Asks the shared buffer to make room for length bytes; resetBufferInternal does the same for
	 * its size.
	 */
	@Override
	protected void prepareForData(int length) {
		inputStreamBuffer.ensureWhileReadingBuffer(length);
	}

	@Override
	public int position() {
		return inputStreamBuffer.position();
	}

	public void close() {
        if(logger.isLoggable(JeusMessage_Network._200_LEVEL))
            logger.log(JeusMessage_Network._200_LEVEL, JeusMessage_Network._200, this);

        inputStreamBuffer.close();
	}

	/**
	 * Fills payload from bufPosition onward out of the shared buffer and returns the same array
	 * the caller passed in.
	 */
	public byte[] readByteArrayFromBuffer(byte[] payload, int bufPosition, int appLength) {
		inputStreamBuffer.get(payload, bufPosition);
		return payload;
	}

	@Override
	public void resetBufferInternal(int size) {
		inputStreamBuffer.ensureWhileReadingBuffer(size);
	}

    /**
     * Later reads go to the new buffer; the previous one is not closed here.
     */
    public void setInputStreamBuffer(ChannelInputStreamBuffer inputStreamBuffer) {
        this.inputStreamBuffer = inputStreamBuffer;
    }
}
