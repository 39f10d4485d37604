/*
 * Declares an empty class with no fields, constructors or methods beyond those Java supplies by
 * default.
 */
package jeus.transaction;

/**
 * Having no access modifier, it is visible only inside the jeus.transaction package.
 */
class TMServerClosure {
}
