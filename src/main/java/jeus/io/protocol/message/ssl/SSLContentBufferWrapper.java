/*
 * Decrypts inbound SSL traffic for a connection. createStreamContentBuffer installs an SSL-aware
 * input buffer, and readSSL reads raw bytes through an SSLInputStreamBuffer, unwraps them into its
 * plaintext buffer and drives any handshake step met along the way. The engine and a lock object
 * are shared with SSLContentWriter, and unwrap and wrap run while that lock is held. The reader
 * notifies the lock so that writers waiting for the peer's handshake data can continue.
 */
package jeus.io.protocol.message.ssl;

import java.io.IOException;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;

import jeus.io.handler.StreamContentBuffer;
import jeus.io.handler.StreamContentBufferWrapper;
import jeus.io.handler.StreamHandler;
import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.blockingChannel.util.ssl.SSLBlockingChannelInputStreamBuffer;
import jeus.io.impl.nio.protocol.message.NIOContentBuffer;
import jeus.io.impl.nio.util.AdvancedByteBuffer;
import jeus.io.impl.nio.util.ByteBufferCreator;
import jeus.io.impl.nio.util.ChannelInputStreamBuffer;
import jeus.io.impl.nio.util.ssl.SSLChannelInputStreamBuffer;

public class SSLContentBufferWrapper implements StreamContentBufferWrapper {

	private final Object lock;

	private final SSLEngine engine;

	/**
	 * The engine itself is the lock, as in the one-argument SSLContentWriterWrapper constructor,
	 * so reader and writer share one monitor.
	 */
	public SSLContentBufferWrapper(SSLEngine engine) {
		this(engine, engine);
	}

	public SSLContentBufferWrapper(SSLEngine engine, Object lock) {
		this.engine = engine;
		this.lock = lock;
	}

	/**
	 * For types 1 and 3 the casts require an NIOContentBuffer and a StreamHandlerImpl; any other
	 * type than 1, 2 or 3 throws RuntimeException.
	 */
	public StreamContentBuffer createStreamContentBuffer(int schedulerType,
			StreamContentBuffer streamContentBuffer,
			StreamHandler streamHandlerImpl) {
		ChannelInputStreamBuffer nioContentBuffer = null;
		// types 1 and 3 get an SSL input buffer, type 2 is passed through
		switch (schedulerType) {
		case 1:
			nioContentBuffer =
				new SSLChannelInputStreamBuffer(
						(StreamHandlerImpl) streamHandlerImpl, engine, lock);
			((NIOContentBuffer) streamContentBuffer)
				.setInputStreamBuffer(nioContentBuffer);
			return streamContentBuffer;
		case 2:
			return streamContentBuffer;
		case 3:
			nioContentBuffer =
				new SSLBlockingChannelInputStreamBuffer(
						(StreamHandlerImpl) streamHandlerImpl, engine, lock);
			((NIOContentBuffer) streamContentBuffer)
				.setInputStreamBuffer(nioContentBuffer);
			return streamContentBuffer;
		default:
			throw new RuntimeException("no");
		}
	}

	/**
	 * Returns -1 if the endpoint closed or the engine reports CLOSED, otherwise the plaintext
	 * buffer's position after unwrapping; when zero bytes were read, no unwrap is tried.
	 */
	public static int readSSL(SSLInputStreamBuffer sslIn) throws IOException {
		AdvancedByteBuffer sslInBuf = sslIn.getSSLInBuffer();
		AdvancedByteBuffer inBuf = sslIn.getInBuffer();
		SSLEngine engine = sslIn.getEngine();
		StreamHandlerImpl endPoint = sslIn.getEndpoint();
		Object lock = sslIn.getLock();

		int compRead = readSSLInputBuffer(sslIn);

		if (compRead > 0) {
			while (true) {
				synchronized (lock) {
					SSLEngineResult.HandshakeStatus hStatus = engine.getHandshakeStatus();
					// Recorded before unwrap: a writer may be blocked in
					// SSLContentWriter.checkHandshake waiting for peer data, so it is woken once
					// that data has been unwrapped.
					boolean notifyLock = (hStatus.equals(SSLEngineResult.HandshakeStatus.NEED_UNWRAP));
					SSLEngineResult engineRes = engine.unwrap(sslInBuf
							.getByteBuffer(), inBuf.getByteBuffer());
					if (notifyLock) {
						lock.notifyAll();
					}
					SSLEngineResult.Status status = engineRes.getStatus();
					if (status == SSLEngineResult.Status.OK) {
						// The nested synchronized on the same lock is allowed because Java
						// monitors are reentrant. The loop goes on while encrypted bytes remain,
						// since one read can hold several records.
						SSLContentBufferWrapper.checkHandshake(endPoint, engine,
								sslIn);
						if (!sslInBuf.hasRemaining()) {
							break;
						}
					} else if (status == SSLEngineResult.Status.CLOSED) {
						endPoint.reportException(new IOException("SSLEngine closed"));
						engine.closeInbound();
						return -1;
					} else if (status == SSLEngineResult.Status.BUFFER_OVERFLOW) {
						// The plaintext buffer grows first to the session's application buffer
						// size and then by doubling. For example, a 4096-byte buffer with an
						// application size of 16709 grows to 16709, and a 16709-byte buffer grows
						// to 33418.
						inBuf.getByteBuffer().flip();
						if (inBuf.getByteBuffer().capacity() < engine.getSession()
								.getApplicationBufferSize()) {
							inBuf
									.ensureWhileReadingBuffer(engine.getSession()
											.getApplicationBufferSize());
						} else {
							inBuf.ensureWhileReadingBuffer(inBuf.getByteBuffer()
									.capacity() * 2);
						}
					} else if (status == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
						// A partial record stays in the encrypted buffer until more bytes are
						// read.
						break;
					}
				}
			} // while
		} // if
		return compRead < 0 ? -1 : inBuf.position();
	}

	/**
	 * Makes room for one packet, reads raw bytes, and flips the buffer so unwrap can consume it.
	 * Returns the count of encrypted bytes available, or -1 if the endpoint closed.
	 */
	private static int readSSLInputBuffer(SSLInputStreamBuffer sslIn) throws IOException {
		AdvancedByteBuffer sslIn1 = sslIn.getSSLInBuffer();
		int randRem = sslIn.getEngine().getSession().getPacketBufferSize();
		sslIn1.ensureWhileReadingBuffer(randRem);
		sslIn.readBuffer(sslIn1.getByteBuffer());
		sslIn1.flip();
		if (sslIn.getEndpoint().isClosed()) {
			return -1;
		} else {
			return sslIn1.remaining();
		}
	}

	/**
	 * Runs under the lock until the engine reports FINISHED or NOT_HANDSHAKING (true), or until it
	 * needs bytes that have not arrived or it is closed (false). NEED_WRAP sends a record through
	 * SSLContentWriter, and NEED_TASK runs delegated tasks on this thread.
	 */
	private static boolean checkHandshake(
			StreamHandlerImpl endPoint, 
			SSLEngine sslEngine, 
			SSLInputStreamBuffer sslIn) throws IOException {
		SSLEngineResult.HandshakeStatus handshakeStatus;
		Object lock = sslIn.getLock();
		
		synchronized(lock) {
			while (true) {
				handshakeStatus = sslEngine.getHandshakeStatus();
				
				if (handshakeStatus == SSLEngineResult.HandshakeStatus.FINISHED ||
						handshakeStatus == SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING) {
					break;

				} else if (handshakeStatus == SSLEngineResult.HandshakeStatus.NEED_WRAP) {
					SSLContentWriter.writeSSLOutBuffer(sslEngine, lock, sslIn.getEndpoint(), 
							ByteBufferCreator.dummyBuffers);
					continue;

				} else if (handshakeStatus == SSLEngineResult.HandshakeStatus.NEED_UNWRAP) {

					AdvancedByteBuffer source = sslIn.getSSLInBuffer();
					if (!source.hasRemaining()) {
						return false;
					}
					int oldPos = source.position();

					AdvancedByteBuffer dest = sslIn.getInBuffer();
					SSLEngineResult res = sslEngine.unwrap(source.getByteBuffer(),
							dest.getByteBuffer());
					SSLEngineResult.Status status = res.getStatus();

					if (status == SSLEngineResult.Status.OK) {
						if (oldPos == source.position()) {
							// Nothing was consumed; wait for more input.
							return false;
						}
						continue;
					} else if (status == SSLEngineResult.Status.CLOSED) {
						endPoint.reportException(new IOException("SSLEngine closed"));
						sslEngine.closeInbound();
						return false;
					} else if (res.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW) {
						// Same growth rule as in readSSL.
						dest.getByteBuffer().flip();
						
						if (dest.getByteBuffer().capacity() 
								< sslEngine.getSession().getApplicationBufferSize()) {
							dest.ensureWhileReadingBuffer(
									sslEngine.getSession().getApplicationBufferSize());
						} else {
							dest.ensureWhileReadingBuffer(
									dest.getByteBuffer().capacity() * 2);
						}
						continue;
					} else if (res.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW){
						return false;
					}

				} else if (handshakeStatus == SSLEngineResult.HandshakeStatus.NEED_TASK) {
					for (Runnable task = sslEngine.getDelegatedTask();
					task != null; task = sslEngine.getDelegatedTask()) {
						task.run();
					}
					continue;

				} else {
					throw new RuntimeException("never");

				}
			} // while
		} // synchronized 
		
		return true;
	}
	
}
