/*
 * A SecurityManager subclass that adds nothing and inherits every check unchanged.
 */
package jeus.rmi.spec;

public class RMISecurityManager extends SecurityManager {
}
