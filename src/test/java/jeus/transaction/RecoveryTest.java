package jeus.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.transaction.UserTransaction;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.ots.impl.RecoveryCoordinatorImpl;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.TRANSIENT;
import org.omg.CosTransactions.Resource;
import org.omg.CosTransactions.Status;
import org.omg.CosTransactions.Vote;

/**
 * A transaction whose commit decision is logged but that the manager loses before the resource
 * committed is completed on the resource by the recovery of the next start.
 */
class RecoveryTest {
	/**
	 * A resource manager that outlives the transaction manager: its branches are kept here.
	 */
	static final Set<Xid> prepared = ConcurrentHashMap.newKeySet();
	static final Set<Xid> committed = ConcurrentHashMap.newKeySet();
	static volatile boolean down;

	static class StoredResource extends TransactionManagerTest.RecordingResource {
		public int prepare(Xid xid) {
			prepared.add(new XidImpl(xid));
			return XA_OK;
		}

		public void commit(Xid xid, boolean onePhase) throws XAException {
			if (down)
				throw new XAException(XAException.XAER_RMFAIL);
			prepared.remove(new XidImpl(xid));
			committed.add(new XidImpl(xid));
		}

		public void rollback(Xid xid) {
			prepared.remove(new XidImpl(xid));
		}

		public Xid[] recover(int flag) {
			return (flag & TMSTARTRSCAN) != 0 ? prepared.toArray(new Xid[0]) : new Xid[0];
		}
	}

	/**
	 * Written to the resource log, so the next start can reopen the resource.
	 */
	static class StoredResourceFactory implements XAResourceFactory {
		public XAResource getXAResource() {
			return new StoredResource();
		}

		public void close(XAResource xaResource) {
		}
	}

	/**
	 * An OTS resource whose commit fails, as when its server is briefly unreachable.
	 */
	static class FailingOtsResource extends LocalObject implements Resource {
		final CountDownLatch commitAsked = new CountDownLatch(1);

		public Vote prepare() {
			return Vote.VoteCommit;
		}

		public void rollback() {
		}

		public void commit() {
			commitAsked.countDown();
			throw new TRANSIENT();
		}

		public void commit_one_phase() {
		}

		public void forget() {
		}
	}

	/**
	 * Commits over two stored resources while they are down, so the decision is logged but not
	 * carried out, and stops the manager; returns its port for the restart.
	 */
	private static int commitWhileTheResourcesAreDown(String name, boolean registered) throws Exception {
		System.setProperty("jeus.tm.logdir", Files.createTempDirectory("tmlog").toString());
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		prepared.clear();
		TMService.initTMServerInClient(null, name, port, 0);
		if (registered)
			TMService.registerXAResource(new StoredResourceFactory(), "stored");
		UserTransaction ut = UserTransactionImpl.userTx;
		ut.begin();
		TransactionManagerImpl.txManager.getTransaction().enlistResource(new StoredResource());
		TransactionManagerImpl.txManager.getTransaction().enlistResource(new StoredResource());
		down = true;
		try {
			ut.commit();
		} catch (Exception e) {
			// the resource failed after the decision was logged
		}
		TMService.destroyTMServer();
		down = false;
		return port;
	}

	@Test
	void restartCompletesTheLoggedTransactionOnTheResource() throws Exception {
		int port = commitWhileTheResourcesAreDown("recoverytest", true);
		assertTrue(committed.isEmpty());
		assertTrue(prepared.size() == 2);

		TMService.initTMServerInClient(null, "recoverytest", port, 0);
		try {
			for (int i = 0; i < 100 && !prepared.isEmpty(); i++)
				Thread.sleep(100);
			assertTrue(prepared.isEmpty());
			assertTrue(committed.size() == 2);
		} finally {
			TMService.destroyTMServer();
		}
	}

	@Test
	void replayCompletionKeepsTheLoggedTransactionWhenTheResourceFails() throws Exception {
		int port = commitWhileTheResourcesAreDown("replaytest", false);
		GTID gtid = new GTID(prepared.iterator().next().getGlobalTransactionId());
		prepared.clear();

		TMService.initTMServerInClient(null, "replaytest", port, 0);
		try {
			RecoveryCoordinatorImpl coordinator = new RecoveryCoordinatorImpl(gtid, 0);
			FailingOtsResource resource = new FailingOtsResource();
			assertEquals(Status._StatusCommitted, coordinator.replay_completion(resource).value());
			assertTrue(resource.commitAsked.await(10, TimeUnit.SECONDS));
			assertEquals(Status._StatusCommitted, coordinator.replay_completion(resource).value());
		} finally {
			TMService.destroyTMServer();
		}
	}
}
