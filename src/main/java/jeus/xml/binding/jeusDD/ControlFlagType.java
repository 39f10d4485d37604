/*
 * Login module control flags in lower case; value() returns the name.
 */
package jeus.xml.binding.jeusDD;

public enum ControlFlagType {
	required, requisite, sufficient, optional;

	public String value() {
		return name();
	}
}
