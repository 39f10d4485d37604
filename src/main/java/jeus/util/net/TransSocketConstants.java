package jeus.util.net;

/**
 * Return codes of the native fd receive call.
 */
public interface TransSocketConstants
{
	/**
	 * Negative codes from recvfd0; any other negative value is reported as an unknown error.
	 */
	static final int RCVFD_CLOSE     = -1;

	static final int RCVFD_SYSERR    = -2;

	static final int RCVFD_INVALID   = -3;

	static final int RCVFD_ERROR     = -4;

	static final int RCVFD_RETRY     = -10;
}
