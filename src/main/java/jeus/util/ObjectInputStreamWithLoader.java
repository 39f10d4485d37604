package jeus.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * The name under which the io and serializer classes use {@link Deserializer}: an
 * ObjectInputStream that resolves classes through the given loader.
 */
public class ObjectInputStreamWithLoader extends Deserializer {
	public ObjectInputStreamWithLoader(InputStream in, ClassLoader loader) throws IOException {
		super(in, loader);
	}

	/** The primitive class of a type descriptor letter, e.g. 'I' gives int.class. */
	public static Class primitiveType(char c) throws ClassNotFoundException {
		// Only the eight primitive letters are accepted. 'V' and every other letter throw
		// ClassNotFoundException carrying the letter.
		switch (c) {
		case 'B': return byte.class;
		case 'C': return char.class;
		case 'D': return double.class;
		case 'F': return float.class;
		case 'I': return int.class;
		case 'J': return long.class;
		case 'S': return short.class;
		case 'Z': return boolean.class;
		}
		throw new ClassNotFoundException(String.valueOf(c));
	}
}
