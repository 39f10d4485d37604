/*
 * Moves a call's context as raw byte arrays, with separate general, security and transaction
 * slots; every accessor may throw any Exception.
 */
package jeus.rmi.spec;

public interface CallContext {
	public byte[] getCallContext() throws Exception;

	public void setCallContext(byte[] b) throws Exception;

	public byte[] getSecurityCallContext() throws Exception;

	public void setSecurityCallContext(byte[] b) throws Exception;

	public byte[] getTxCallContext() throws Exception;

	public void setTxCallContext(byte[] b) throws Exception;
}
