/*
 * Five engine kinds named in lower case; value() returns the name.
 */
package jeus.xml.binding.jeusDD;

public enum EngineTypeType {
	servlet, ejb, jms, ws, jps;

	public String value() {
		return name();
	}
}
