/*
 * Encrypts outbound data by decorating another StreamContentWriter. The delegate turns objects or
 * bytes into plaintext ByteBuffers, getSSLBuffer wraps them through the SSLEngine, and
 * writeSSLOutBuffer writes each record straight to the endpoint. For that reason the write methods
 * return null or an empty iterator instead of buffers, and the remaining methods pass through to
 * the delegate. When the handshake needs peer data, a writer waits on the shared lock until the
 * reading side unwraps and notifies it, or until preClose wakes it and makes it fail.
 */
package jeus.io.protocol.message.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;

import jeus.io.handler.ByteArrayIterator;
import jeus.io.handler.StreamContentWriter;
import jeus.io.handler.StreamHandler;
import jeus.io.impl.nio.util.ByteBufferCreator;
import jeus.io.protocol.message.ContentWriter;

public class SSLContentWriter extends ContentWriter {

	private final SSLEngine engine;

	private final Object lock;

	/**
	 * Set by preClose and read under the lock, so a writer woken in checkHandshake sees it.
	 */
	private volatile boolean closed;

	private StreamContentWriter delegateContentWriter;

	private StreamHandler endpoint;

	public SSLContentWriter(SSLEngine sslEngine,
			StreamContentWriter contentWriter, StreamHandler endPoint) {
		this(sslEngine, sslEngine, contentWriter, endPoint);
	}

	public SSLContentWriter(SSLEngine sslEngine, Object lock,
			StreamContentWriter contentWriter, StreamHandler endPoint) {
		this.engine = sslEngine;
		this.lock = lock;
		this.closed = false;
		this.delegateContentWriter = contentWriter;
		this.endpoint = endPoint;
	}

	public boolean canWriteAsByte(Object obj) {
		return delegateContentWriter.canWriteAsByte(obj);
	}

	/**
	 * With more than one chunk, the endpoint's write lock is held across all of them so their
	 * records go out as one run; a single chunk is wrapped without it. endIteration runs even if
	 * wrapping throws.
	 */
	public ByteArrayIterator getBufferAsByte(Object obj, byte[] add)
			throws IOException {
		ByteArrayIterator sslBuf = delegateContentWriter.getBufferAsByte(obj, add);
		
		sslBuf.beginIteration();
		
		try {
			if (sslBuf.hasOneMore()) {
				synchronized (endpoint.getWriteLock()) {
					while (sslBuf.hasNext()) {
						Object [] byteArray = (Object [])sslBuf.next();
						getSSLBuffer(byteArray);
					}
				}
			} else if (sslBuf.hasNext()) {
				Object [] byteArray = (Object [])sslBuf.next();
				getSSLBuffer(byteArray);
			}
		} finally {
			sslBuf.endIteration();
		}
		
		return SHARED_BYTE_ITERATOR;
	}

	public Object[] getBufferToBeWrite(Object obj, byte[] add)
			throws IOException {
		Object[] sslBufs = delegateContentWriter.getBufferToBeWrite(obj, add);
		return getSSLBuffer(sslBufs);
	}

	public Object[] getBufferToBeWrite(byte[] array, int offset, int len,
			byte[] header) throws IOException {
		
		Object[] sslBufs = delegateContentWriter.getBufferToBeWrite(
				array, offset, len, header);
		
		return getSSLBuffer(sslBufs);
	}

	public boolean canWritePiggybackDataAsByte(Object data) {
		return delegateContentWriter.canWritePiggybackDataAsByte(data);
	}

	public byte[] getPiggybackDataBuffer(Object data)
			throws IOException {
		return delegateContentWriter.getPiggybackDataBuffer(data);
	}

	public ObjectOutputStream makeOutputStream(OutputStream oos)
			throws IOException {
		return delegateContentWriter.makeOutputStream(oos);
	}

	public ObjectInputStream makeInputStream(InputStream ois)
			throws IOException {
		return delegateContentWriter.makeInputStream(ois);
	}

	public Object[] getBufferToBeWrite(ByteBuffer buffer, byte[] header)
			throws IOException {
		Object[] sslBufs = delegateContentWriter.getBufferToBeWrite(buffer, header);
		return getSSLBuffer(sslBufs);
	}

	/**
	 * Expects a ByteBuffer array and treats the last buffer as the end of the data. It wraps until
	 * the handshake is settled and that buffer is drained. Because NEED_WRAP makes checkHandshake
	 * return false, the next wrap produces the handshake record, and OVERFLOW or UNDERFLOW retry
	 * with a fresh packet buffer.
	 */
	private Object[] getSSLBuffer(Object[] buf) throws IOException {
		ByteBuffer[] bufRef = (ByteBuffer[])buf;
		ByteBuffer bufToBeWrite = 
			bufRef[bufRef.length - 1];
		
		while (true) {
			SSLEngineResult engineRes = 
				writeSSLOutBuffer(engine, lock, endpoint, bufRef);

			SSLEngineResult.Status status = engineRes.getStatus();
			
			if (status == SSLEngineResult.Status.OK) {
				if (checkHandshake()) {
					if (!bufToBeWrite.hasRemaining()) {
						break;
					}
				}
				continue;
			} else if (status == SSLEngineResult.Status.BUFFER_OVERFLOW) {
				continue;
			} else if (status == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
				continue;
			} else if (status == SSLEngineResult.Status.CLOSED) {
				throw new IOException("SSLEngine closed");

			} else {
				throw new RuntimeException("never");
			}
		}
		return null;
	}

	public static SSLEngineResult writeSSLOutBuffer(
			SSLEngine engine, StreamHandler endpoint, 
			ByteBuffer[] buf) throws IOException {
		return SSLContentWriter.writeSSLOutBuffer(engine, engine, endpoint, buf);
	}
	
	/**
	 * Allocates one packet-sized buffer per call, wraps one buffer or gathers several, and writes
	 * any bytes produced. All of this happens under the lock, so records reach the endpoint in the
	 * order the engine made them.
	 */
	public static SSLEngineResult writeSSLOutBuffer(
			SSLEngine engine, Object lock,
			StreamHandler endpoint, ByteBuffer[] buf) throws IOException {
		ByteBuffer sslBuf = ByteBufferCreator.allocateByteBuffer(true, 
				engine.getSession().getPacketBufferSize());
		SSLEngineResult engineRes = null;

		synchronized (lock) {
			if (buf.length == 1) {
				engineRes = engine.wrap(buf[0], sslBuf);
			} else {
				engineRes = engine.wrap(buf, sslBuf);
			}
			sslBuf.flip();
			if (sslBuf.hasRemaining()) {
				endpoint.writeInternal(new ByteBuffer[] {sslBuf});
			}
		}
		return engineRes;
	}

	/**
	 * Returns false when the engine wants to wrap handshake data, and true when data may be
	 * wrapped or after waiting for peer data. Throws IOException if preClose ran before or during
	 * the wait.
	 */
	private boolean checkHandshake() throws IOException {
		synchronized (lock) {
			if (closed) {
				throw new IOException("failed to handshake.");
			}
			
			while (true) {
				SSLEngineResult.HandshakeStatus hStatus = engine.getHandshakeStatus();

				if (hStatus == SSLEngineResult.HandshakeStatus.FINISHED ||
						hStatus == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) {

					return true;

				} else if (hStatus == SSLEngineResult.HandshakeStatus.NEED_WRAP) {
					return false;
					
				} else if (hStatus == SSLEngineResult.HandshakeStatus.NEED_UNWRAP) {
					// the reading side notifies the lock after unwrapping
					try {
						// wait releases the lock so readSSL can unwrap. An interrupt counts as a
						// wake-up, and getSSLBuffer wraps again if data remains.
						lock.wait();
					} catch (InterruptedException e) {}
					
					if (closed) {
						throw new IOException("failed to handshake.");
					}
					return true;

				} else if (hStatus == SSLEngineResult.HandshakeStatus.NEED_TASK) {
					for (Runnable task = engine.getDelegatedTask(); task != null;
					task = engine.getDelegatedTask()) {
						task.run();
					}
					continue;
					
				} else {
					throw new RuntimeException("never");
				}
			} // while 
		} // synchronized 
	}
	
	@Override
	public void preClose() {
		synchronized (lock) {
			// Wakes every writer blocked in checkHandshake; each then sees closed and throws.
			this.closed = true;
			lock.notifyAll();
		}
	}
	
	/**
	 * Always empty: hasNext and hasOneMore return false.
	 */
	private static final SSLContentWriterByteArrayIterator SHARED_BYTE_ITERATOR;

	static {
		SHARED_BYTE_ITERATOR = new SSLContentWriterByteArrayIterator();
	}
	
	private static class SSLContentWriterByteArrayIterator implements
			ByteArrayIterator {

		public void beginIteration() {
			
		}

		public boolean hasOneMore() {
			return false;
		}

		public void endIteration() throws IOException {
			
		}

		public boolean hasNext() {
			return false;
		}

		public Object next() {
			return null;
		}

		public void remove() {
			
		}

	}
}
