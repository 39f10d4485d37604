/*
 * Client-side call hook: intercept writes to an output stream, afterIntercept reads from an input
 * stream, and exceptionOccurred receives a failure. All three also receive a context provider,
 * whose map they can share.
 */
package jeus.rmi.spec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Serializable;

public interface ClientInterceptor extends Serializable {

	public void intercept(DataOutput out, InterceptorContextProvider context)
			throws Exception;

	public void afterIntercept(DataInput in,
			InterceptorContextProvider contextProvider) throws Exception;

	public void exceptionOccurred(Throwable t,
			InterceptorContextProvider contextProvider) throws Throwable;

}
