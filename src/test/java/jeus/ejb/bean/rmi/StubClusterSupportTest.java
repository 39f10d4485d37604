/*
 * For a stateless cluster support object made with a null second argument, checks which remote
 * failures isFailoverException accepts. It also checks that handleException rethrows a plain
 * RemoteException unchanged.
 */
package jeus.ejb.bean.rmi;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import org.junit.jupiter.api.Test;

/**
 * Which failures let a clustered stub move to the next member: a retry must not run a
 * non-idempotent call twice.
 */
class StubClusterSupportTest {

	private final StubClusterSupport cluster = StubClusterSupport.createStubClusterSupport(StubClusterSupport.STATELESS_CLUSTER, null);

	@Test
	void failoverOnlyWhereTheCallCannotHaveRun() throws Exception {
		assertTrue(cluster.isFailoverException(false, new NoSuchObjectException("gone")));
		assertTrue(cluster.isFailoverException(false, new RemoteException("down", new ConnectException("refused"))));
		// A read timeout is refused when the first argument is false and accepted when it is true;
		// a refused connection and a missing object are accepted even with false.
		assertFalse(cluster.isFailoverException(false, new RemoteException("read", new SocketTimeoutException())));
		assertTrue(cluster.isFailoverException(true, new RemoteException("read", new SocketTimeoutException())));
		assertTrue(cluster.isFailoverException(true, new UnmarshalException("reply lost")));
		// An UnmarshalException whose cause is ClassNotFoundException is refused even with true.
		assertFalse(cluster.isFailoverException(true, new UnmarshalException("no class", new ClassNotFoundException())));

		RemoteException appError = new RemoteException("application");
		assertSame(appError, assertThrows(RemoteException.class, () -> cluster.handleException(appError, "ejb1", true)));
	}
}
