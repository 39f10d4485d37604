/*
 * Declares an empty package-private class with no fields or methods.
 */
package jeus.connector.pool;

class DefaultConnectionPoolResizerClosure {
}
