/*
 * Round-trips objects through Java serialization. Each thread gets its own Serializer through the
 * static SerializerTable, so the static helpers never share a buffer across threads. Serializing
 * writes into one reused 4 KB buffer guarded by its own lock. Deserializing builds a fresh
 * ObjectInputStreamWithLoader over the bytes with either the thread's context class loader or a
 * given one, and cloneObject chains the two to make a deep copy.
 */
package jeus.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Wrapper class for serialization / deserialization
 */
public class Serializer {
	private ByteArrayOutputStream serOut = new ByteArrayOutputStream(4096);

	public static final SerializerTable serializers = new SerializerTable();

	public static byte[] serializeStatic(Object obj) throws IOException {
		return ((Serializer) serializers.get()).serialize(obj);
	}

	public static Object deserializeStatic(byte[] b) throws IOException {
		return ((Serializer) serializers.get()).deserialize(b);
	}

	public static Object deserializeStatic(byte[] b, ClassLoader loader) throws Exception {
		return ((Serializer) serializers.get()).deserialize(b, loader);
	}

	public static Object cloneObjectStatic(Object s) {
		try {
			return ((Serializer) serializers.get()).cloneObject(s);
		}
		catch (IOException e) {
			// Unlike the loader overload, this variant turns an IOException into an unchecked
			// exception.
			throw new JeusRuntimeException("failed to clone", e);
		}
	}

	public static Object cloneObjectStatic(Object s, ClassLoader loader) throws Exception {
		return ((Serializer) serializers.get()).cloneObject(s, loader);
	}

	public byte[] serialize(Object obj) throws IOException {
		byte[] bytes;
		synchronized (serOut) {
			try {
				// A new ObjectOutputStream per call writes its own stream header, so each returned
				// array can be read back on its own.
				ObjectOutputStream serIn = new ObjectOutputStream(serOut);
				serIn.writeObject(obj);
				bytes = serOut.toByteArray();
			} finally {
				// never leave partial output behind for the next call
				serOut.reset();
			}
		}
		return bytes;
	}

	public Object deserialize(byte[] b) throws IOException {
		try {
			return deserializeWithCNFE(b);
		} catch (Throwable th) {
			// IOException and unchecked exceptions pass through unchanged. Anything else, such as
			// ClassNotFoundException or an Error, is wrapped in JeusException.
			if (th instanceof IOException)
				throw (IOException)th;
			else if (th instanceof RuntimeException)
				throw (RuntimeException)th;
			else
				throw new JeusException("failed to deserialize", th);
		}
	}
	
	public Object deserializeWithCNFE(byte[] b) throws ClassNotFoundException, IOException {
		ByteArrayInputStream deserIn = new ByteArrayInputStream(b);
		ObjectInputStreamWithLoader deserOut =
			new ObjectInputStreamWithLoader(deserIn, Thread.currentThread().getContextClassLoader());
		return deserOut.readObject();
	}

	public Object deserialize(byte[] b, ClassLoader loader) throws IOException, ClassNotFoundException {
		ByteArrayInputStream deserIn = new ByteArrayInputStream(b);
		ObjectInputStreamWithLoader deserOut = new ObjectInputStreamWithLoader(deserIn, loader);
		return deserOut.readObject();
	}

	public Object cloneObject(Object s) throws IOException {
		byte[] b = serialize(s);
		return deserialize(b);
	}

	public Object cloneObject(Object s, ClassLoader loader) throws IOException, ClassNotFoundException {
		byte[] b = serialize(s);
		return deserialize(b, loader);
	}
}
