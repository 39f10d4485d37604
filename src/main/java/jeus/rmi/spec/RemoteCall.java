/*
 * Carries one remote call's result in two ways. As an ObjectOutput/ObjectInput it holds no bytes:
 * typed writes store into public response fields and typed reads return them, while writeObject
 * and readObject pick an array, string or object field by returnTypeNumber, which setInfo must set
 * first. Byte-level writes are discarded, and byte-level reads return -1 or null or do nothing.
 * The static helpers put primitive arrays and strings on a real DataOutput as a marker byte, a
 * length and the elements, and read them back with bounded, growing allocation. Subclasses supply
 * the streams and executeCall.
 */
package jeus.rmi.spec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.lang.reflect.Method;
import java.util.Arrays;

import jeus.rmi.impl.transport.Connection;

public abstract class RemoteCall implements ObjectOutput, ObjectInput {

	protected boolean isSimpleParams;
	/**
	 * Selects the field that writeObject stores into and readObject returns. It is 0 until setInfo
	 * runs, and 0 matches no case, so both methods then fall to object_Response_Value.
	 */
	protected byte returnTypeNumber;
	protected boolean isVoidReturn;
	protected Method method;

	protected boolean resultStarted = false;

	/**
	 * releaseInputStream delegates to this connection, and getConnection exposes it.
	 */
	protected Connection conn;
	protected ObjectInput in = null;
	protected ObjectOutput out = null;
	protected DataInput din = null;
	protected DataOutput dout = null;

	// Response variable
	public final byte INT_Response_Type = 0x01;
	/**
	 * Primitive results bypass the type switch: writeInt and its siblings store straight into
	 * these fields, and readInt and its siblings return them, whatever returnTypeNumber holds.
	 */
	public int int_Response_Value;
	public final byte BOOLEAN_Response_Type = 0x02;
	public boolean boolean_Response_Value;
	public final byte BYTE_Response_Type = 0x03;
	public byte byte_Response_Value;
	public final byte CHAR_Response_Type = 0x04;
	public char char_Response_Value;
	public final byte SHORT_Response_Type = 0x05;
	public short short_Response_Value;
	public final byte LONG_Response_Type = 0x06;
	public long long_Response_Value;
	public final byte FLOAT_Response_Type = 0x07;
	public float float_Response_Value;
	public final byte DOUBLE_Response_Type = 0x08;
	public double double_Response_Value;

	/**
	 * The eight array codes and STRING_Response_Type are the only codes that writeObject and
	 * readObject switch on. Every other code, including OBJECT_Response_Type and the primitive
	 * codes, lands in object_Response_Value.
	 */
	public final byte INT_ARRARY_Response_Type = 0x09;
	public int[] int_ARRARY_Response_Value;
	public final byte BOOLEAN_ARRARY_Response_Type = 0x0A;
	public boolean[] boolean_ARRARY_Response_Value;
	public final byte BYTE_ARRARY_Response_Type = 0x0B;
	public byte[] byte_ARRARY_Response_Value;
	public final byte CHAR_ARRARY_Response_Type = 0x0C;
	public char[] char_ARRARY_Response_Value;
	public final byte SHORT_ARRARY_Response_Type = 0x0D;
	public short[] short_ARRARY_Response_Value;
	public final byte LONG_ARRARY_Response_Type = 0x0E;
	public long[] long_ARRARY_Response_Value;
	public final byte FLOAT_ARRARY_Response_Type = 0x0F;
	public float[] float_ARRARY_Response_Value;
	public final byte DOUBLE_ARRARY_Response_Type = 0x10;
	public double[] double_ARRARY_Response_Value;
	public final byte STRING_Response_Type = 0x11;
	public String string_Response_Value;
	public final byte OBJECT_Response_Type = 0x12;
	public Object object_Response_Value;

	private ClientInterceptor clientInterceptor;
	private ServerInterceptor serverInterceptor;

	/**
	 * A null argument is ignored, so once an interceptor is set, this setter cannot clear it.
	 */
	public void setClientIntercepter(ClientInterceptor _clientInterceptor) {
		if (_clientInterceptor != null) {
			this.clientInterceptor = _clientInterceptor;
		}
	}

	/**
	 * Like the client setter, a null argument leaves any existing server interceptor in place.
	 */
	public void setServerIntercepter(ServerInterceptor _serverInterceptor) {
		if (_serverInterceptor != null) {
			this.serverInterceptor = _serverInterceptor;
		}
	}

	/**
	 * True only after a non-null client interceptor has been passed to the setter.
	 */
	public boolean isSetClientIntercepter() {
		return clientInterceptor != null;
	}

	public boolean isSetServerIntercepter() {
		return serverInterceptor != null;
	}

	public ClientInterceptor getClientIntercepter() {
		return clientInterceptor;
	}

	public ServerInterceptor getServerIntercepter() {
		return serverInterceptor;
	}

	/**
	 * Uses calcOverhead false.
	 */
	public ObjectOutput getOutputStream() throws IOException {
		return getOutputStream(false);
	}

	public abstract ObjectOutput getOutputStream(boolean calcOverhead)
			throws IOException;

	public abstract DataOutput getDataOutputStream() throws IOException;

	public abstract void releaseOutputStream() throws IOException;

	public abstract ObjectInput getInputStream() throws IOException;

	public abstract DataInput getDataInputStream() throws IOException;

	/**
	 * The finally block clears in whether or not the connection's release throws. If conn is null,
	 * the call throws NullPointerException and in is still cleared.
	 */
	public void releaseInputStream() throws IOException {
		try {
			conn.releaseInputStream();
		} finally {
			in = null;
		}
	}

	public abstract ObjectOutput getResultStream(boolean success)
			throws IOException, StreamCorruptedException;

	public abstract void executeCall() throws Exception;

	public Connection getConnection() {
		return conn;
	}

	/**
	 * Records the method and its return metadata. It must run before writeObject and readObject,
	 * because returnTypeNumber chooses the field they use.
	 */
	public void setInfo(java.lang.reflect.Method _method,
			byte _returnTypeNumber, boolean _isVoidReturn, boolean isSimpleType) {
		method = _method;
		returnTypeNumber = _returnTypeNumber;
		isVoidReturn = _isVoidReturn;
		isSimpleParams = isSimpleType;
	}

	// =====================================================================
	// ObjectOutput
	// =====================================================================
	public void writeObject(Object obj) throws IOException {
		// Casts the object into the field that matches returnTypeNumber. An object of the wrong
		// type throws ClassCastException, while null passes any cast. For example, with code 0x09
		// an int[] goes to int_ARRARY_Response_Value, but with code 0x01 the same int[] falls
		// through to object_Response_Value.
		switch (returnTypeNumber) {
		case INT_ARRARY_Response_Type:
			int_ARRARY_Response_Value = (int[]) obj;
			break;
		case BOOLEAN_ARRARY_Response_Type:
			boolean_ARRARY_Response_Value = (boolean[]) obj;
			break;
		case BYTE_ARRARY_Response_Type:
			byte_ARRARY_Response_Value = (byte[]) obj;
			break;
		case CHAR_ARRARY_Response_Type:
			char_ARRARY_Response_Value = (char[]) obj;
			break;
		case SHORT_ARRARY_Response_Type:
			short_ARRARY_Response_Value = (short[]) obj;
			break;
		case LONG_ARRARY_Response_Type:
			long_ARRARY_Response_Value = (long[]) obj;
			break;
		case FLOAT_ARRARY_Response_Type:
			float_ARRARY_Response_Value = (float[]) obj;
			break;
		case DOUBLE_ARRARY_Response_Type:
			double_ARRARY_Response_Value = (double[]) obj;
			break;
		case STRING_Response_Type:
			string_Response_Value = (String) obj;
			break;
		default:
			object_Response_Value = obj;
		}
	}

	/**
	 * Byte-level writes, flush and close do nothing; only typed writes and writeObject keep
	 * values.
	 */
	public void write(int b) throws IOException {
	}

	public void write(byte[] b) throws IOException {
	}

	public void write(byte[] b, int off, int len) throws IOException {
	}

	public void flush() throws IOException {
	}

	public void close() throws IOException {
	}

	public void writeBoolean(boolean v) throws IOException {
		boolean_Response_Value = v;
	}

	public void writeByte(int v) throws IOException {
		byte_Response_Value = (byte) v;
	}

	public void writeShort(int v) throws IOException {
		short_Response_Value = (short) v;
	}

	public void writeChar(int v) throws IOException {
		char_Response_Value = (char) v;
	}

	public void writeInt(int v) throws IOException {
		int_Response_Value = v;
	}

	public void writeLong(long v) throws IOException {
		long_Response_Value = v;
	}

	public void writeFloat(float v) throws IOException {
		float_Response_Value = v;
	}

	public void writeDouble(double v) throws IOException {
		double_Response_Value = v;
	}

	/**
	 * String writes are discarded, so a String result reaches string_Response_Value only through
	 * writeObject with STRING_Response_Type.
	 */
	public void writeBytes(String s) throws IOException {
	}

	public void writeChars(String s) throws IOException {
	}

	public void writeUTF(String str) throws IOException {
	}

	// =====================================================================
	// ObjectInput
	// =====================================================================
	public Object readObject() throws ClassNotFoundException, IOException {
		// Mirrors writeObject by returning the field chosen by returnTypeNumber. It yields the
		// stored value only if that code is unchanged between the write and the read.
		switch (returnTypeNumber) {
		case INT_ARRARY_Response_Type:
			return int_ARRARY_Response_Value;
		case BOOLEAN_ARRARY_Response_Type:
			return boolean_ARRARY_Response_Value;
		case BYTE_ARRARY_Response_Type:
			return byte_ARRARY_Response_Value;
		case CHAR_ARRARY_Response_Type:
			return char_ARRARY_Response_Value;
		case SHORT_ARRARY_Response_Type:
			return short_ARRARY_Response_Value;
		case LONG_ARRARY_Response_Type:
			return long_ARRARY_Response_Value;
		case FLOAT_ARRARY_Response_Type:
			return float_ARRARY_Response_Value;
		case DOUBLE_ARRARY_Response_Type:
			return double_ARRARY_Response_Value;
		case STRING_Response_Type:
			return string_Response_Value;
		default:
			return object_Response_Value;
		}
	}

	/**
	 * No byte data is held, so the raw reads, skip, available and skipBytes return -1, and
	 * readFully leaves the buffer untouched.
	 */
	public int read() throws IOException {
		return -1;
	}

	public int read(byte[] b) throws IOException {
		return -1;
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return -1;
	}

	public long skip(long n) throws IOException {
		return -1;
	}

	public int available() throws IOException {
		return -1;
	}

	public void readFully(byte[] b) throws IOException {
	}

	public void readFully(byte[] b, int off, int len) throws IOException {
	}

	public int skipBytes(int n) throws IOException {
		return -1;
	}

	/**
	 * Each typed read returns the value from the last matching typed write, or the field's default
	 * (false or 0) if there was none.
	 */
	public boolean readBoolean() throws IOException {
		return boolean_Response_Value;
	}

	public byte readByte() throws IOException {
		return byte_Response_Value;
	}

	/**
	 * Unsigned reads have no backing field and always return -1.
	 */
	public int readUnsignedByte() throws IOException {
		return -1;
	}

	public short readShort() throws IOException {
		return short_Response_Value;
	}

	public int readUnsignedShort() throws IOException {
		return -1;
	}

	public char readChar() throws IOException {
		return char_Response_Value;
	}

	public int readInt() throws IOException {
		return int_Response_Value;
	}

	public long readLong() throws IOException {
		return long_Response_Value;
	}

	public float readFloat() throws IOException {
		return float_Response_Value;
	}

	public double readDouble() throws IOException {
		return double_Response_Value;
	}

	/**
	 * Line and UTF reads return null.
	 */
	public String readLine() throws IOException {
		return null;
	}

	public String readUTF() throws IOException {
		return null;
	}

	// =====================================================================
	// Helper
	// Each value is preceded by a marker byte: 0 = null, 1 = present.
	// =====================================================================
	private static final int INITIAL_ARRAY_CAPACITY = 1024;

	/**
	 * Reads the 4-byte length prefix and rejects negative values. Without this check, the readers'
	 * allocation would fail with NegativeArraySizeException; instead a corrupt prefix surfaces as
	 * StreamCorruptedException, which is an IOException.
	 */
	private static int readLength(DataInput din) throws IOException {
		int length = din.readInt();
		if (length < 0)
			throw new StreamCorruptedException("invalid array length: "
					+ length);
		return length;
	}

	/**
	 * Caps the first allocation at 1024 elements, so a large declared length allocates no more
	 * than the data that actually arrives. For example, length 10 gives 10, and length 1000000
	 * gives 1024.
	 */
	private static int initialCapacity(int length) {
		return Math.min(length, INITIAL_ARRAY_CAPACITY);
	}

	private static int nextCapacity(int current, int length) {
		// Doubles the current capacity, using at least 1, but never exceeds the declared length;
		// the long arithmetic keeps current*2 from overflowing int. For example, with current 1024
		// and length 3000, the result is 2048, and the next step gives min(4096, 3000) = 3000.
		return (int) Math.min((long) length, Math.max(current * 2L, 1L));
	}

	/**
	 * After the 1 marker, writes the length and then each element as a 4-byte writeInt. An empty
	 * array becomes the marker plus length 0.
	 */
	public static void writeIntArray(DataOutput dout, int[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				int iVal = data[i];
				dout.writeInt(iVal);
			}
		}
	}

	/**
	 * Any non-zero marker counts as present. The array starts at initialCapacity and is grown with
	 * Arrays.copyOf when i reaches its end; because nextCapacity never exceeds _length, the final
	 * length is exactly _length. For example, length 2500 allocates 1024, grows to 2048 at i=1024
	 * and to 2500 at i=2048. Length 0 gives an empty array, not null. A stream that ends early
	 * makes readInt throw EOFException.
	 */
	public static int[] readIntArray(DataInput din) throws IOException {
		int[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new int[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				int iVal = din.readInt();

				value[i] = iVal;
			}
		}
		return value;
	}

	/**
	 * Each element becomes one byte through writeBoolean.
	 */
	public static void writeBooleanArray(DataOutput dout, boolean[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				boolean bVal = data[i];
				dout.writeBoolean(bVal);
			}
		}
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading one byte per element.
	 */
	public static boolean[] readBooleanArray(DataInput din) throws IOException {
		boolean[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new boolean[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				boolean bVal = din.readBoolean();

				value[i] = bVal;
			}
		}
		return value;
	}

	/**
	 * All bytes go out in a single write call, and the length check skips that call for an empty
	 * array.
	 */
	public static void writeByteArray(DataOutput dout, byte[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			if (data.length != 0)
				dout.write(data);
		}
	}

	/**
	 * Reads in chunks: each pass fills from pos to the current end with readFully and then grows
	 * the array. For example, length 3000 reads 1024 bytes, grows to 2048 and reads 1024 more,
	 * then grows to 3000 and reads the last 952. readFully throws EOFException if the stream ends
	 * early.
	 */
	public static byte[] readByteArray(DataInput din) throws IOException {
		byte[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new byte[initialCapacity(_length)];
			int pos = 0;
			while (pos < _length) {
				if (pos == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				din.readFully(value, pos, value.length - pos);
				pos = value.length;
			}
		}
		return value;
	}

	/**
	 * Each char goes out as two bytes through writeChar.
	 */
	public static void writeCharArray(DataOutput dout, char[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				char cVal = data[i];
				dout.writeChar(cVal);
			}
		}
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading two bytes per element.
	 */
	public static char[] readCharArray(DataInput din) throws IOException {
		char[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new char[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				char cVal = din.readChar();

				value[i] = cVal;
			}
		}
		return value;
	}

	/**
	 * Each short goes out as two bytes through writeShort.
	 */
	public static void writeShortArray(DataOutput dout, short[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				short sVal = data[i];
				dout.writeShort(sVal);
			}
		}
	}

	/**
	 * readShort already returns a short, so widening it to int and casting it back leaves the
	 * value unchanged.
	 */
	public static short[] readShortArray(DataInput din) throws IOException {
		short[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new short[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				int sVal = din.readShort();

				value[i] = (short) sVal;
			}
		}
		return value;
	}

	/**
	 * Each long goes out as eight bytes through writeLong.
	 */
	public static void writeLongArray(DataOutput dout, long[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				long lVal = data[i];
				dout.writeLong(lVal);
			}
		}
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading eight bytes per element.
	 */
	public static long[] readLongArray(DataInput din) throws IOException {
		long[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new long[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				long lVal = din.readLong();

				value[i] = lVal;
			}
		}
		return value;
	}

	/**
	 * Each float goes out as four bytes through writeFloat.
	 */
	public static void writeFloatArray(DataOutput dout, float[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				float fVal = data[i];
				dout.writeFloat(fVal);
			}
		}
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading four bytes per element.
	 */
	public static float[] readFloatArray(DataInput din) throws IOException {
		float[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new float[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				float fVal = din.readFloat();

				value[i] = fVal;
			}
		}
		return value;
	}

	/**
	 * Each double goes out as eight bytes through writeDouble.
	 */
	public static void writeDoubleArray(DataOutput dout, double[] data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeInt(data.length);
			for (int i = 0; i < data.length; i++) {
				double dVal = data[i];
				dout.writeDouble(dVal);
			}
		}
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading eight bytes per element.
	 */
	public static double[] readDoubleArray(DataInput din) throws IOException {
		double[] value = null;

		byte isNull = din.readByte();
		if (isNull != 0) {
			int _length = readLength(din);
			value = new double[initialCapacity(_length)];
			for (int i = 0; i < _length; i++) {
				if (i == value.length)
					value = Arrays.copyOf(value, nextCapacity(value.length, _length));
				double dVal = din.readDouble();

				value[i] = dVal;
			}
		}
		return value;
	}

	/**
	 * After the 1 marker, the string goes through DataOutput.writeUTF as a 2-byte length followed
	 * by modified UTF-8. An encoding longer than 65535 bytes throws UTFDataFormatException.
	 */
	public static void writeUTF(DataOutput dout, String data)
			throws IOException {
		if (data == null)
			dout.writeByte(0);
		else {
			dout.writeByte(1);

			dout.writeUTF(data);
		}
	}

	/**
	 * Only marker 0 means null, and any other byte is taken as present, as in the array readers.
	 */
	public static String readUTF(DataInput din) throws IOException {
		byte isNull = din.readByte();
		if (isNull == 0)
			return null;
		else {
			return din.readUTF();
		}
	}
}
