/*
 * Builds a StreamContentBuffer from an application length, an existing buffer and a StreamHandler.
 */
package jeus.io.handler;

public interface StreamContentBufferWrapper {
	public StreamContentBuffer createStreamContentBuffer(int appLength, StreamContentBuffer originalBuffer, StreamHandler handler);
}
