/*
 * Accessors that readSSL needs: the plaintext and encrypted buffers, the engine, the shared lock,
 * the endpoint and a raw read into a buffer.
 */
package jeus.io.protocol.message.ssl;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLEngine;

import jeus.io.impl.StreamHandlerImpl;
import jeus.io.impl.nio.util.AdvancedByteBuffer;

public interface SSLInputStreamBuffer {
	AdvancedByteBuffer getInBuffer();
	
	AdvancedByteBuffer getSSLInBuffer();
	
	SSLEngine getEngine();
	
	Object getLock();
	
	StreamHandlerImpl getEndpoint();
	
	int readBuffer(ByteBuffer buffer) throws IOException;
}
