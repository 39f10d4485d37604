/*
 * Checked exception that can carry the failing Exception in ex and the GID bytes current when it
 * occurred.
 */
package jeus.util.trace;

public class GIDException extends Exception {
	public Exception ex;
	// current GID information, even it has an exception
	public byte[] gidBytes;
	
	public GIDException() {
	}
	
	public GIDException(String message) {
		super(message);
	}
	
	public GIDException(Throwable cause) {
		super(cause);
		// The cast requires the cause to be an Exception; an Error throws ClassCastException.
		this.ex = (Exception) cause;
	}
	
	public GIDException(Throwable cause, byte[] GIDbytes) {
		super(cause);
		this.ex = (Exception) cause;
		this.gidBytes = GIDbytes;
	}
	
	public GIDException(String message, Throwable cause) {
		super(message, cause);
	}
}
