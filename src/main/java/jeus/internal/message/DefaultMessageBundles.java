/*
 * Fallback bundle that ignores any arguments and returns, for example, "Msg#42 (uninterpreted
 * message)".
 */
package jeus.internal.message;

public class DefaultMessageBundles implements MessageBundles {

	public String getMessageString(int msgNum) {
		return "Msg#" + msgNum + " (uninterpreted message)";
	}

	public String getMessageString(int msgNum, Object... p) {
		return "Msg#" + msgNum + " (uninterpreted message)";
	}
}
