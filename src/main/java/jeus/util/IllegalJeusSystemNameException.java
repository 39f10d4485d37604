package jeus.util;

/**
 * An <code>IllegalJeusSystemNameException</code> is thrown if a Jeus system name or their part of full system
 * name violates the rule.
 */
public class IllegalJeusSystemNameException extends Exception {
    public IllegalJeusSystemNameException(String s) {
        super(s);
    }
}
