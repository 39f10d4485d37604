package jeus.jms.common.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Null-safe string fields of the JMS wire format: a flag says whether the string follows.
 */
public class ProtocolUtil {

	public static String readString(ObjectInputStream in) throws IOException {
		// The flag comes first; false means null, and then no string bytes follow.
		return in.readBoolean() ? in.readUTF() : null;
	}

	public static void writeString(String s, ObjectOutputStream out) throws IOException {
		out.writeBoolean(s != null);
		if (s != null)
			out.writeUTF(s);
	}
}
