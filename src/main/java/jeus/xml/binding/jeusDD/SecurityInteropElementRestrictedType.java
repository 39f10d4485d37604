/*
 * The NONE and SUPPORTS subset; value() returns the constant's name.
 */
package jeus.xml.binding.jeusDD;

public enum SecurityInteropElementRestrictedType {
	NONE, SUPPORTS;

	public String value() {
		return name();
	}
}
