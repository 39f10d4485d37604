/*
 * Declares a small character sequence type for this regex package, separate from
 * java.lang.CharSequence.
 */
package jeus.util.regex;

public interface CharSequence { 
	char charAt(int index);
	int length();
	CharSequence subSequence(int start, int end);
	String toString();
}
