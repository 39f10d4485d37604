/*
 * Declares an empty package-private class with no members.
 */
package jeus.io.impl.nio.util;

class ByteBufferCreatorClosure
{
}
