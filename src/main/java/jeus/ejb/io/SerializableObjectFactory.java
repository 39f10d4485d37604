/*
 * Serializable factory whose createObject produces an object and may throw IOException.
 */
package jeus.ejb.io;

import java.io.IOException;
import java.io.Serializable;

public interface SerializableObjectFactory extends Serializable {
	Object createObject() throws IOException;
}
