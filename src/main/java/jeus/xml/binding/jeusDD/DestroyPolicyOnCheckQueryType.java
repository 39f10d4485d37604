/*
 * Check query destroy policies; value() returns the constant name.
 */
package jeus.xml.binding.jeusDD;

public enum DestroyPolicyOnCheckQueryType {
	FAILED_CONNECTION_ONLY, ALL_CONNECTIONS;

	public String value() {
		return name();
	}
}
