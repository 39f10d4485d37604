package jeus.rmi.impl.transport.proxy;

/**
 * Checked failure thrown by CGICommandHandler.execute, kept separate from CGIServerException.
 */
class CGIClientException extends Exception {
    
    /**
     * New CGIClientException.
     *
     * @param msg exception message
     */
    public CGIClientException(String msg) {
	super(msg);
    }
}
