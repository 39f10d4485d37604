/*
 * Checked exception that only passes its message string to Exception.
 */
package jeus.ejb.interop.csi;

public class SecurityMechanismException extends Exception {
	public SecurityMechanismException(String message)
	{
		super(message);
	}
}
