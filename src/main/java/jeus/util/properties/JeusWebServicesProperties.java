/*
 * Holds two JAX-RPC switches read once from system properties, both false unless set: Axis use and
 * parameter namespace checking.
 */
package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusWebServicesProperties extends JeusProperties {
    public static final boolean JAXRPC_AXIS = getBooleanSystemProperty("jeus.webservices.jaxrpc.axis", false);
    public static final boolean JAXRPC_PARAMETER_NAMESPACE_UNCHECKED = 
	    getBooleanSystemProperty("jeus.webservices.jaxrpc.parameter.namespace.unchecked", false);
}
