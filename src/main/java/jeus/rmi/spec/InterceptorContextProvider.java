/*
 * Exposes a raw Map that interceptor callbacks receive as context.
 */
package jeus.rmi.spec;

import java.util.Map;

public interface InterceptorContextProvider {
	public Map getContext();
}
