/*
 * The two ends agree only because both use these helpers. The server's method table and the proxy
 * handler hash with computeMethodHash. writeSimple and readSimple must test the types in the same
 * order and use the same encodings. createProxy builds the stub returned by exportObject.
 */
package jeus.rmi.impl.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.RemoteCall;
import jeus.rmi.spec.server.RemoteObjectInvocationHandler;

/**
 * Shared by both ends of a call: method hashes, the data form of simple arguments (see
 * MethodInfo.isSimpleParams) and the proxy stubs of exported objects.
 */
public final class Util {

	/**
	 * The first 8 bytes (little endian) of the SHA-1 of the method's name and descriptor, as JRMP
	 * hashes methods.
	 */
	public static long computeMethodHash(Method m) {
		try {
			// "SHA" is the JCA name of SHA-1.
			MessageDigest md = MessageDigest.getInstance("SHA");
			// The bytes go nowhere; only the digest they feed is used.
			DataOutputStream out = new DataOutputStream(new DigestOutputStream(OutputStream.nullOutputStream(), md));
			StringBuilder desc = new StringBuilder(m.getName()).append('(');
			for (Class type : m.getParameterTypes())
				desc.append(descriptor(type));
			desc.append(')').append(descriptor(m.getReturnType()));
			// writeUTF also hashes its two-byte length prefix.
			out.writeUTF(desc.toString());
			out.flush();
			byte[] h = md.digest();
			long hash = 0;
			// Byte i fills bits 8i to 8i+7. For example, h[0]=0x01 and h[1]=0x02 give low bits
			// 0x0201.
			for (int i = 0; i < Math.min(8, h.length); i++)
				hash += ((long) (h[i] & 0xFF)) << (i * 8);
			return hash;
		} catch (IOException e) {
			throw new InternalError(e.toString());
		} catch (NoSuchAlgorithmException e) {
			throw new SecurityException(e.toString());
		}
	}

	/**
	 * Class.getName of an array is already in descriptor form (int[] gives "[I"), so only the dots
	 * need replacing.
	 */
	private static String descriptor(Class type) {
		if (type.isArray())
			return type.getName().replace('.', '/');
		if (!type.isPrimitive())
			return "L" + type.getName().replace('.', '/') + ";";
		if (type == int.class) return "I";
		if (type == boolean.class) return "Z";
		if (type == byte.class) return "B";
		if (type == char.class) return "C";
		if (type == short.class) return "S";
		if (type == long.class) return "J";
		if (type == float.class) return "F";
		if (type == double.class) return "D";
		// Only void is left.
		return "V";
	}

	/**
	 * Writes one argument of a simple signature (primitive, primitive array or String).
	 */
	public static void writeSimple(DataOutput out, Class type, Object value) throws IOException {
		// Any type not listed is written as a String. A null value for a primitive type throws
		// NullPointerException when it is unboxed.
		if (type == int.class) out.writeInt((Integer) value);
		else if (type == boolean.class) out.writeBoolean((Boolean) value);
		else if (type == byte.class) out.writeByte((Byte) value);
		else if (type == char.class) out.writeChar((Character) value);
		else if (type == short.class) out.writeShort((Short) value);
		else if (type == long.class) out.writeLong((Long) value);
		else if (type == float.class) out.writeFloat((Float) value);
		else if (type == double.class) out.writeDouble((Double) value);
		else if (type == int[].class) RemoteCall.writeIntArray(out, (int[]) value);
		else if (type == boolean[].class) RemoteCall.writeBooleanArray(out, (boolean[]) value);
		else if (type == byte[].class) RemoteCall.writeByteArray(out, (byte[]) value);
		else if (type == char[].class) RemoteCall.writeCharArray(out, (char[]) value);
		else if (type == short[].class) RemoteCall.writeShortArray(out, (short[]) value);
		else if (type == long[].class) RemoteCall.writeLongArray(out, (long[]) value);
		else if (type == float[].class) RemoteCall.writeFloatArray(out, (float[]) value);
		else if (type == double[].class) RemoteCall.writeDoubleArray(out, (double[]) value);
		else RemoteCall.writeUTF(out, (String) value);
	}

	/**
	 * Mirrors writeSimple and returns primitives boxed.
	 */
	public static Object readSimple(DataInput in, Class type) throws IOException {
		if (type == int.class) return in.readInt();
		if (type == boolean.class) return in.readBoolean();
		if (type == byte.class) return in.readByte();
		if (type == char.class) return in.readChar();
		if (type == short.class) return in.readShort();
		if (type == long.class) return in.readLong();
		if (type == float.class) return in.readFloat();
		if (type == double.class) return in.readDouble();
		if (type == int[].class) return RemoteCall.readIntArray(in);
		if (type == boolean[].class) return RemoteCall.readBooleanArray(in);
		if (type == byte[].class) return RemoteCall.readByteArray(in);
		if (type == char[].class) return RemoteCall.readCharArray(in);
		if (type == short[].class) return RemoteCall.readShortArray(in);
		if (type == long[].class) return RemoteCall.readLongArray(in);
		if (type == float[].class) return RemoteCall.readFloatArray(in);
		if (type == double[].class) return RemoteCall.readDoubleArray(in);
		return RemoteCall.readUTF(in);
	}

	/**
	 * A dynamic proxy implementing the remote interfaces of implClass and JeusProxyMarker, calling
	 * through ref.
	 */
	public static Remote createProxy(Class implClass, RemoteRef ref, ClientInterceptor ci) {
		// The set drops interfaces that are repeated up the hierarchy, since Proxy rejects
		// duplicates. It also keeps the subclass-first order.
		Set<Class> interfaces = new LinkedHashSet<Class>();
		for (Class cl = implClass; cl != null; cl = cl.getSuperclass()) {
			for (Class intf : cl.getInterfaces()) {
				if (Remote.class.isAssignableFrom(intf))
					interfaces.add(intf);
			}
		}
		interfaces.add(JeusProxyMarker.class);
		// The implementation's loader must be able to see every listed interface and the marker.
		return (Remote) Proxy.newProxyInstance(implClass.getClassLoader(), interfaces.toArray(new Class[interfaces.size()]),
				new RemoteObjectInvocationHandler(ref, ci));
	}
}
