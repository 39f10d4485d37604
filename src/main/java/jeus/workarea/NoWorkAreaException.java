/*
 * Thrown when a work area operation finds no scope begun, or every scope already completed.
 */
package jeus.workarea;

public class NoWorkAreaException extends WorkAreaException {
	public NoWorkAreaException(){
		super();
	}
	
	public NoWorkAreaException(String message, Throwable cause){
		super(message, cause);
	}
	
	public NoWorkAreaException(String message) {
		super(message);
	}
}
