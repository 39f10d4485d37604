package jeus.rmi.impl.transport.proxy;

/**
 * Checked failure thrown by CGICommandHandler.execute, kept separate from CGIClientException.
 */
class CGIServerException extends Exception {

    /**
     * New CGIServerException.
     *
     * @param msg exception message
     */
    public CGIServerException(String msg) {
	super(msg);
    }
}
