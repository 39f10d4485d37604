/*
 * Server-side call hook: intercept reads from an input stream, afterIntercept writes to an output
 * stream, exceptionOccurred receives a failure, and handleFinally takes only the context. All four
 * receive a context provider, whose map they can share.
 */
package jeus.rmi.spec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface ServerInterceptor {
	public void intercept(DataInput in,
			InterceptorContextProvider contextProvider) throws Exception;

	public void afterIntercept(DataOutput out,
			InterceptorContextProvider contextProvider) throws IOException;

	public void exceptionOccurred(final Throwable targetEx,
			InterceptorContextProvider contextProvider) throws Exception,
			Throwable;

	public void handleFinally(InterceptorContextProvider contextProvider);
}
