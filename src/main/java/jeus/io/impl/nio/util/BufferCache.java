/*
 * Contract for a ByteBuffer pool: obtain buffers by capacity, release them back, and query the
 * cache counters.
 */
package jeus.io.impl.nio.util;

import java.nio.ByteBuffer;

public interface BufferCache {
	ByteBuffer getByteBuffer(int capacity);
	
	void release(ByteBuffer buffer);
	
	int cachedByteBuffer();
	
	int totalByteBuffer();
	
	abstract int viewBufferCount();
	
	abstract int nonViewBufferCount();
	
}
