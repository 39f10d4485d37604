/*
 * Three resource leak actions; value() returns each constant's exact name.
 */
package jeus.xml.binding.jeusDD;

public enum ActionOnResourceLeakType {
	NO_ACTION, WARNING, AUTO_CLOSE;

	public String value() {
		return name();
	}
}
