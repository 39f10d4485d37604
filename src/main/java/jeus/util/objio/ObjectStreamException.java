package jeus.util.objio;

import java.io.IOException;

/**
 * Superclass of all exceptions specific to Object stream classes.
 * 
 */

public abstract class ObjectStreamException extends IOException {
	/** create an ObjectStreamException with the specified argument. */
	protected ObjectStreamException(String classname) {
		// The class name given here becomes the exception message.
		super(classname);
	}

	/** create an ObjectStreamException. */
	protected ObjectStreamException() {
		super();
	}
}
