/*
 * A named role; its only contract is to return that name.
 */
package jeus.security.base;

public interface Role {
	String	getName();
}
