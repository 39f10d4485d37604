package jeus.io.handler;

public interface StreamContentWriterWrapper {
	/**
	 * Returns the writer to use for this handler in place of originalWriter.
	 */
	public StreamContentWriter createContentWriter(int writeBufferSize, StreamContentWriter originalWriter, StreamHandler handler);
}
