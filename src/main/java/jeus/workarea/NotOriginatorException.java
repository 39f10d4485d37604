/*
 * Thrown when a thread tries to modify or complete an innermost scope that was propagated to it.
 */
package jeus.workarea;

public class NotOriginatorException extends WorkAreaException {
	
	public NotOriginatorException(){
		super();
	}
	
	public NotOriginatorException(String message, Throwable cause){
		super(message, cause);
	}
	
	public NotOriginatorException(String message) {
		super(message);
	}

}
