/*
 * Hands each thread its own Serializer, created on that thread's first get.
 */
package jeus.util;

public class SerializerTable extends ThreadLocal {
    public Object initialValue() {
        try {
            return new Serializer();
        }
        catch (Throwable t) {
            throw new JeusRuntimeException("fail to create Serializer", t);
        }
    }
}
