/*
 * Three levels, NONE, SUPPORTS and REQUIRES; value() returns the constant's name.
 */
package jeus.xml.binding.jeusDD;

public enum SecurityInteropElementType {
	NONE, SUPPORTS, REQUIRES;

	public String value() {
		return name();
	}
}
