/*
 * Inherits all behaviour unchanged from JNSContextFactory under another class name.
 */
package jeus.jndi;

public class JEUSContextFactory extends JNSContextFactory {
} // JEUSContextFactory
