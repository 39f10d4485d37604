/*
 * Runs one transaction manager inside the test JVM for the whole class, with its log in a fresh
 * temporary directory. Tests drive it through the shared UserTransaction. Resources are enlisted
 * on the current thread's transaction: either H2 XA connections wrapped for the manager, or
 * RecordingResources whose call list shows what the manager asked. Other test classes reuse
 * RecordingResource and freePort. TMXAResource lets the last two tests act as an outside
 * coordinator that imports a transaction.
 */
package jeus.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.UserTransaction;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.resources.XAResourceWrapper;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Demarcation through the server's UserTransaction over two XA resources: two H2 XA data
 * sources, or resources that record what they are asked.
 */
public class TransactionManagerTest {
	/**
	 * An XA resource that records what the transaction manager asked of it.
	 */
	public static class RecordingResource implements XAResource {
		/**
		 * Synchronized because the manager may call from a thread other than the test's, for
		 * example when a timeout rolls back.
		 */
		public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		/**
		 * Null lets prepare succeed; when set, prepare records the call and then throws this
		 * exception.
		 */
		XAException failPrepare;

		public void start(Xid xid, int flags) {
			calls.add("start");
		}

		public void end(Xid xid, int flags) {
			calls.add("end");
		}

		public int prepare(Xid xid) throws XAException {
			calls.add("prepare");
			if (failPrepare != null)
				throw failPrepare;
			return XA_OK;
		}

		public void commit(Xid xid, boolean onePhase) throws XAException {
			// One-phase commits are recorded as commit1, so assertions can tell them from the
			// second phase of a two-phase commit.
			calls.add(onePhase ? "commit1" : "commit");
		}

		public void rollback(Xid xid) {
			calls.add("rollback");
		}

		public void forget(Xid xid) {
		}

		public Xid[] recover(int flag) {
			return new Xid[0];
		}

		public boolean isSameRM(XAResource other) {
			// Identity only, so two instances never count as the same resource manager and each
			// gets its own branch.
			return other == this;
		}

		public int getTransactionTimeout() {
			return 0;
		}

		public boolean setTransactionTimeout(int seconds) {
			return true;
		}
	}

	/**
	 * The socket is closed before returning, so the port is free at that moment but not reserved.
	 */
	public static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@BeforeAll
	static void startTM() throws Exception {
		// Set before the init so the manager's log goes to a fresh directory.
		System.setProperty("jeus.tm.logdir", Files.createTempDirectory("tmlog").toString());
		TMService.initTMServerInClient(null, "tmtest", 0, freePort());
	}

	@AfterAll
	static void stopTM() {
		TMService.destroyTMServer();
	}

	private final UserTransaction ut = UserTransactionImpl.userTx;

	private void enlist(XAResource... resources) throws Exception {
		for (XAResource r : resources)
			TransactionManagerImpl.txManager.getTransaction().enlistResource(r);
	}

	/**
	 * An XA data source with a table t, and a connection of it that works in the transaction.
	 */
	static class Database {
		final JdbcDataSource ds = new JdbcDataSource();
		final XAConnection xa;

		Database(String name) throws Exception {
			// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the
			// table and rows outlive each connection.
			ds.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
			try (Connection c = ds.getConnection()) {
				c.createStatement().execute("create table t (v int)");
			}
			// One XAConnection is held for the life of the object, and each insert enlists its
			// XAResource again.
			xa = ds.getXAConnection();
		}

		void insertInTransaction() throws Exception {
			Connection c = xa.getConnection();
			// Enlisted before the update so the insert runs inside the transaction's branch.
			TransactionManagerImpl.txManager.getTransaction().enlistResource(new XAResourceWrapper(xa.getXAResource()));
			c.createStatement().executeUpdate("insert into t values (1)");
		}

		int rows() throws Exception {
			// A plain connection outside the transaction, so only committed rows are counted.
			try (Connection c = ds.getConnection(); ResultSet rs = c.createStatement().executeQuery("select count(*) from t")) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	@Test
	void commitCommitsBothDataSourcesAndRollbackNeither() throws Exception {
		// Each test uses its own database names, since the kept-alive databases would fail the
		// create table if a name came twice.
		Database db1 = new Database("commit1"), db2 = new Database("commit2");
		ut.begin();
		db1.insertInTransaction();
		db2.insertInTransaction();
		ut.commit();
		assertEquals(1, db1.rows());
		assertEquals(1, db2.rows());

		ut.begin();
		db1.insertInTransaction();
		db2.insertInTransaction();
		ut.rollback();
		assertEquals(1, db1.rows());
		assertEquals(1, db2.rows());
		assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
	}

	@Test
	void failedPrepareRollsBackTheWhole() throws Exception {
		RecordingResource r1 = new RecordingResource(), r2 = new RecordingResource();
		// Only r2 fails, so r1 has already prepared and must be rolled back.
		r2.failPrepare = new XAException(XAException.XA_RBROLLBACK);
		ut.begin();
		enlist(r1, r2);
		assertThrows(RollbackException.class, ut::commit);
		assertEquals("rollback", r1.calls.get(r1.calls.size() - 1));
		assertEquals(false, r1.calls.contains("commit"));
	}

	@Test
	void transactionPastItsTimeoutIsRolledBack() throws Exception {
		RecordingResource r1 = new RecordingResource(), r2 = new RecordingResource();
		// A 1 s timeout, which the 1.5 s sleep below passes before commit is called.
		ut.setTransactionTimeout(1);
		try {
			ut.begin();
			enlist(r1, r2);
			Thread.sleep(1500);
			assertThrows(RollbackException.class, ut::commit);
		} finally {
			// Restored in finally so the timeout does not carry into later tests on the same
			// UserTransaction.
			ut.setTransactionTimeout(0);
		}
		assertEquals(true, r1.calls.contains("rollback"));
		assertEquals(false, r1.calls.contains("commit"));
	}

	@Test
	void outsideCoordinatorPreparesAndCommitsAnImportedTransaction() throws Exception {
		TMXAResource imported = TMXAResource.getTMXAResource();
		Xid outside = new XidImpl(new byte[] {1, 2, 3}, new byte[] {4}, 77);
		RecordingResource r1 = new RecordingResource(), r2 = new RecordingResource();
		assertEquals(true, imported.begin(outside, 0));
		enlist(r1, r2);
		imported.end(outside, XAResource.TMSUCCESS);
		// After end the imported transaction is no longer on this thread.
		assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
		assertEquals(XAResource.XA_OK, imported.prepare(outside));
		// The prepared xid shows up in a recovery scan until it is committed.
		assertEquals(List.of(outside), List.of(imported.recover(XAResource.TMSTARTRSCAN)));
		imported.commit(outside, false);
		assertEquals(List.of("start", "prepare", "commit"), r1.calls);
		// After the commit the imported xid is no longer held.
		assertEquals(false, TMXAResource.contains(outside));
	}

	@Test
	void threadInItsOwnTransactionKeepsItAfterStartAndEndOfAnOutsideXid() throws Exception {
		TMXAResource imported = TMXAResource.getTMXAResource();
		Xid outside = new XidImpl(new byte[] {5, 6}, new byte[] {7}, 77);
		ut.begin();
		imported.start(outside, XAResource.TMNOFLAGS);
		imported.end(outside, XAResource.TMSUCCESS);
		// Starting and ending the outside xid left the thread's own transaction active, and
		// rolling back the outside xid leaves the thread with no transaction.
		assertEquals(Status.STATUS_ACTIVE, ut.getStatus());
		imported.rollback(outside);
		assertEquals(Status.STATUS_NO_TRANSACTION, ut.getStatus());
	}
}
