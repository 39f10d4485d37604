package jeus.io.impl.nio.util;

import java.nio.ByteBuffer;

import jeus.io.impl.nio.util.aloc.BufferAllocationStrategy;
import jeus.io.impl.nio.util.aloc.FreeBufferAsapStrategy;
import jeus.io.impl.nio.util.aloc.MinimizeBufferCopyStrategy;
import jeus.util.properties.JeusNetProperties;

/**
 * Wraps a ByteBuffer whose readable data starts at origin rather than 0, so positions and capacity
 * are reported relative to origin.
 */
public class AdvancedByteBuffer {
    private ByteBuffer byteBuffer;
    // start of the readable data within byteBuffer
    private int origin;
    private BufferAllocationStrategy strategy;

    public AdvancedByteBuffer(int size, BufferAllocationStrategy strategy){
        byteBuffer = ByteBufferCreator.allocateByteBuffer(true, size);
        // A new buffer starts with nothing readable (limit equals position).
        byteBuffer.limit(byteBuffer.position());
        origin = byteBuffer.position();
        this.strategy = strategy;
    }

    public AdvancedByteBuffer(int size){
        byteBuffer = ByteBufferCreator.allocateByteBuffer(true, size);
        byteBuffer.limit(byteBuffer.position());
        origin = byteBuffer.position();

        if(JeusNetProperties.useMinimunBufferStrategy)
            strategy = new MinimizeBufferCopyStrategy(this);
        else
            strategy = new FreeBufferAsapStrategy(this);
    }

    public ByteBuffer getByteBuffer(){
        return byteBuffer;
    }

    /**
     * Unlike setByteBuffer, this keeps origin and does not free the previous buffer.
     */
    public void setBuffer(ByteBuffer inBuffer){
        byteBuffer = inBuffer;
    }

    public int capacity() {
        return byteBuffer.capacity() - origin;
    }

    /**
     * The old buffer is freed before the swap, so it must not be used afterwards.
     */
    public void setByteBuffer(ByteBuffer newInBuffer){
        ByteBufferCreator.freeByteBuffer(byteBuffer);
        byteBuffer = newInBuffer;
        origin = 0;
    }

    /**
     * The readable range becomes origin up to the last written position.
     */
    public void flip(){
        byteBuffer.limit(byteBuffer.position());
        byteBuffer.position(origin);
    }

    public int position() {
        return byteBuffer.position() - origin;
    }

    public int getInt(){
        return byteBuffer.getInt();
    }

    public void close() {
        ByteBufferCreator.freeByteBuffer(byteBuffer);
    }

    public boolean hasRemaining(){
        return byteBuffer.hasRemaining();
    }

    public void clear() {
        byteBuffer.clear();
        origin = 0;
    }

	public boolean hasOccupancy(int size) {
		// Strictly less: a size equal to the free space reports no occupancy.
		return size < byteBuffer.capacity() - byteBuffer.position();
	}

	public void compact() {
        byteBuffer.compact();
        origin = 0;
    }

    public void get(byte[] payload) {
        byteBuffer.get(payload);
    }

	public void ensureWhileReadingBuffer(int size) {
		// switch to a buffer supplied by the strategy, otherwise prepare the current one for writing
		ByteBuffer newBuffer = strategy.ensureBufferSize(size);
		if(newBuffer != null){
			setByteBuffer(newBuffer);
		} else {
			setWriteDataStatus(size);
		}
	}

	/**
	 * Prepares byteBuffer for writing: clears it when everything was read, keeps the unread data in place when
	 * enough space is left, and compacts it otherwise.
	 * 
	 * @param size
	 *            : size to write in byteBuffer
	 */
	void setWriteDataStatus(int size) {
		if(!byteBuffer.hasRemaining()){
			clear();
		} else if ( size < byteBuffer.capacity() - byteBuffer.position() ) {
			setPutState();
		} else{
			compact();
		}
	}

	/**
	 * Marks the unread data start as origin and opens the space after the limit for writing.
	 */
	private void setPutState() {
		// Example: capacity 100, position 30, limit 60 gives origin 30, position 60, limit 100. A
		// later flip() reads from 30 up to the end of the new data.
		origin = byteBuffer.position();
		byteBuffer.position(byteBuffer.limit());
		byteBuffer.limit(byteBuffer.capacity());
	}

	public int remaining(){
		return byteBuffer.remaining();
	}

    @Override
    public String toString(){
        return super.toString()+"[origin:"+origin+",byteBuffer:"+byteBuffer+"]";
    }

    public void get(byte[] payload, int bufPosition) {
        // Reads payload.length - bufPosition bytes and throws BufferUnderflowException when fewer
        // remain.
        byteBuffer.get(payload, bufPosition, payload.length - bufPosition);
    }
}
