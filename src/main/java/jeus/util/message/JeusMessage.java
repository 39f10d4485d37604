/*
 * Empty base class extended by the CORBA and client message classes.
 */
package jeus.util.message;

public class JeusMessage {
}
