/*
 * Contract for serializable external-resource descriptors that can check their own settings.
 */
package jeus.descriptor.extresource;

import java.io.Serializable;

import jeus.util.JeusException;

public interface ExtResourceDescriptor extends Serializable {
	void validate() throws JeusException;
}
