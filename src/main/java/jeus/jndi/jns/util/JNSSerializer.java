package jeus.jndi.jns.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import jeus.util.RMIDeserializer;
import jeus.util.RMISerializer;

/**
 * Converts an object to byte array and converts a byte array to an object.
 */
public class JNSSerializer {
    private JNSSerializer() {
        /* don't make instance of this class */
    }

    /**
     * Bytes written here are meant to be read back by deserialize, which uses the matching
     * RMIDeserializer.
     */
    public static byte[] serialize(Object obj) throws Exception {
        ByteArrayOutputStream serOut = new ByteArrayOutputStream();
        RMISerializer serIn = new RMISerializer(serOut);
        serIn.writeObject(obj);
        // Returns everything written so far as a new array.
        return serOut.toByteArray();
    }

    public static Object deserialize(byte[] bytes) throws Exception {
        ByteArrayInputStream deserIn = new ByteArrayInputStream(bytes);
        RMIDeserializer deserOut = new RMIDeserializer(deserIn);
        return deserOut.readObject();
    }
}
