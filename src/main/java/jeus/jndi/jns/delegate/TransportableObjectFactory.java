/*
 * JNDI ObjectFactory subtype that declares no methods of its own.
 */
package jeus.jndi.jns.delegate;

import javax.naming.spi.ObjectFactory;

public interface TransportableObjectFactory extends ObjectFactory
{

}
