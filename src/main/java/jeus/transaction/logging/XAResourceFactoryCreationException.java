package jeus.transaction.logging;

/**
 * Thrown when the XA resource factory of a registered resource cannot be made, e.g. because
 * the resource is not deployed (yet).
 */
public class XAResourceFactoryCreationException extends Exception {
	public XAResourceFactoryCreationException(String msg) {
		// Only a message is carried, with no cause.
		super(msg);
	}
}
