/*
 * Chooses, per scheduler type, the writer for a connection: either an SSLContentWriter around the
 * given writer or the writer unchanged. Every SSLContentWriter it creates gets this engine and
 * lock, which should be the ones SSLContentBufferWrapper uses so that reading and writing share
 * one monitor.
 */
package jeus.io.protocol.message.ssl;

import javax.net.ssl.SSLEngine;

import jeus.io.handler.StreamContentWriter;
import jeus.io.handler.StreamContentWriterWrapper;
import jeus.io.handler.StreamHandler;

public class SSLContentWriterWrapper implements StreamContentWriterWrapper {

	private final Object lock;
	
	private final SSLEngine sslEngine;
	
	public SSLContentWriterWrapper(SSLEngine sslEngine) {
		this(sslEngine, sslEngine);
	}
	
	public SSLContentWriterWrapper(SSLEngine sslEngine, Object lock) {
		this.sslEngine = sslEngine;
		this.lock = lock;
	}

	public StreamContentWriter createContentWriter(int schedulerType,
			StreamContentWriter contentWriter, StreamHandler endPoint) {
		// types 1 and 3 get an SSL writer, type 2 is passed through
		switch (schedulerType) {
		case 1:
		case 3:
			return new SSLContentWriter(sslEngine, lock,
					contentWriter, endPoint);
		case 2:
			return contentWriter;
		default:
			throw new RuntimeException("no");
		}
	}
	
}
