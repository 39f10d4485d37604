/*
 * Thrown when set or remove targets a key whose mode is READ_ONLY.
 */
package jeus.workarea;

public class PropertyReadOnlyException extends WorkAreaException {
	
	public PropertyReadOnlyException(){
		super();
	}
	
	public PropertyReadOnlyException(String message, Throwable cause){
		super(message, cause);
	}
	
	public PropertyReadOnlyException(String message) {
		super(message);
	}
}
