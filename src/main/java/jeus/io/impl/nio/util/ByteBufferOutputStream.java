package jeus.io.impl.nio.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * ByteBufferOutputStream is ByteBuffer-based OutputStream class.
 */
public class ByteBufferOutputStream extends OutputStream
{
	private ByteBuffer buffer;

	/**
	 * Extra bytes added on each grow so that single-byte writes do not reallocate every time.
	 */
	private int PADDING = 200;

	/**
	 * Construct a new ByteBufferOutputStream Object.
	 *
	 * @param startingSize the initial size of the stream.
	 */
	public ByteBufferOutputStream(int startingSize)
	{
		buffer = ByteBufferCreator.allocateByteBuffer(true, startingSize);
	}

	/**
	 * Reset the buffer and reuse it.
	 */
	public void reset()
	{
		buffer.clear();
	}

	/**
	 * return byte buffer.
	 *
	 * @return internal buffer
	 */
	public ByteBuffer getByteBuffer()
	{
		return buffer;
	}

	public ByteBuffer setByteBuffer(int size)
	{
		buffer = ByteBufferCreator.allocateByteBuffer(true, size);
		return buffer;
	}

	/**
	 * write a byte to the stream. (see OutputStream.java)
	 *
	 * @param b byte to be written to.
	 */
	public void write(int b) throws IOException
	{
		if (!buffer.hasRemaining())
			realloc(buffer.limit() + PADDING);

		buffer.put((byte) b);
	}

	/**
	 * write a byte[] to the stream. (see OutputStream.java)
	 *
	 * @param b byte[] to be written to.
	 */
	public void write(byte[] b)
	{
		if (buffer.remaining() < b.length)
			realloc(buffer.limit() + (b.length - buffer.remaining()) + PADDING);

		buffer.put(b);
	}

	/**
	 * write a byte[] off a specified length to the stream. (see OutputStream.java)
	 *
	 * @param b byte[] to be written from.
	 * @param off start offset of the byte[]
	 * @param len length to be written from the byte[]
	 */
	public void write(byte[] b, int off, int len)
	{
		if (buffer.remaining() < len)
			realloc(buffer.limit() + (len - buffer.remaining()) + PADDING);

		buffer.put(b, off, len);
	}
	
	public void realloc(int newSize)
	{
		ByteBuffer nBuffer = ByteBufferCreator.allocateByteBuffer(true, newSize);
		// Flip limits the copy to the bytes written so far; the old buffer goes back to the pool
		// only after copying.
		buffer.flip();
		nBuffer.put(buffer);
		
		ByteBufferCreator.freeByteBuffer(buffer);
		buffer = nBuffer;
	}

	/**
	 * set buffer to null.
	 */
	public void close()
	{
		// Only drops the reference; the buffer is not returned to the pool.
		buffer = null;
	}
}
