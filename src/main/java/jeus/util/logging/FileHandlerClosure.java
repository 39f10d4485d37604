/*
 * Declares a package-private class that has no members and no behavior.
 */
package jeus.util.logging;

class FileHandlerClosure {

}
