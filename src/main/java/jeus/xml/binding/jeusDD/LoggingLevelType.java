/*
 * Fourteen log levels from OFF to ALL; value() returns the name.
 */
package jeus.xml.binding.jeusDD;

public enum LoggingLevelType {
	OFF, FATAL, SEVERE, NOTICE, WARNING, INFORMATION, INFO, CONFIG, DEBUG, FINE, FINER, FINEST, DEV, ALL;

	public String value() {
		return name();
	}
}
