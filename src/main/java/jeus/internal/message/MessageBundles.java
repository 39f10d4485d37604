/*
 * Maps a numeric message code, optionally with arguments, to display text.
 */
package jeus.internal.message;

public interface MessageBundles {
	String getMessageString(int msgNum);
	String getMessageString(int msgNum, Object ... p);
}
