/*
 * Declares an empty package-private class with no fields or methods.
 */
package jeus.security.base;

class SubjectClosure {}
