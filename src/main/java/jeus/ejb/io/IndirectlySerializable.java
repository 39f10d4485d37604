/*
 * Types that can hand out a SerializableObjectFactory for themselves.
 */
package jeus.ejb.io;

public interface IndirectlySerializable {
	SerializableObjectFactory getSerializableObjectFactory();
}
