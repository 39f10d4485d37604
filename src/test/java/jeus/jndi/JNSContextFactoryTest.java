/*
 * Starts an in-process JeusServer on a free base port with the transaction manager turned off and
 * security disabled. Clients made by JNSContextFactory then drive its naming service: binding,
 * listing, renaming with a listener, attributes, failover across a provider list, the remote
 * scheduler, and events delivered to a second JVM. All tests share one server, started in start()
 * and shut down in stop(). Names one test leaves bound, such as the events context, stay visible
 * to the tests that run after it.
 */
package jeus.jndi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.event.EventContext;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;

import jeus.schedule.ScheduleListener;
import jeus.schedule.Scheduler;
import jeus.security.spi.SecurityInstaller;
import jeus.server.JeusServer;
import jeus.transaction.client.ClientTransactionTest;
import jeus.util.JeusPort;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A naming client on the naming server the start brings up, on 127.0.0.1.
 */
class JNSContextFactoryTest {
	/**
	 * Found in start() and used both as the server's base port and as the port in every provider
	 * URL.
	 */
	private static int port;

	@BeforeAll
	static void start() throws Throwable {
		// Port 0 yields a free port; the socket is closed before the server binds it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		JeusPort.JeusBase = port;
		// Set before JeusServer.start so the server reads it at startup.
		System.setProperty("jeus.tm.not_use", "true");
		JeusServer.start(new String[0]);
		// the security switch off: the name space is open to every subject
		SecurityInstaller.disableSecurity();
	}

	@AfterAll
	static void stop() {
		JeusServer.shutdown();
	}

	/**
	 * The URL may list several host:port pairs separated by commas, as the cluster test passes.
	 */
	private static Hashtable env(String url) {
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, JNSContextFactory.class.getName());
		env.put(Context.PROVIDER_URL, url);
		return env;
	}

	/**
	 * Keeps the order of the enumeration; each call compares against a single name, so order is
	 * not tested.
	 */
	private static List<String> list(Context ctx, String name) throws Exception {
		List<String> names = new ArrayList<String>();
		for (NamingEnumeration e = ctx.list(name); e.hasMore();)
			names.add(((NameClassPair) e.next()).getName());
		return names;
	}

	@Test
	void clientBindsLooksUpListsRenamesAndUnbinds() throws Exception {
		// lookup("") returns the root context. The casts here and at the addNamingListener call
		// rely on it being both a DirContext and an EventContext.
		DirContext ctx = (DirContext) new InitialContext(env("127.0.0.1:" + port)).lookup("");
		// Released only by a rename event whose old binding is named a and whose new one is named
		// b.
		final CountDownLatch renamed = new CountDownLatch(1);
		Context sub = ctx.createSubcontext("jobs");
		((EventContext) ctx).addNamingListener("jobs", EventContext.ONELEVEL_SCOPE, new NamespaceChangeListener() {
			public void objectAdded(NamingEvent evt) {
			}

			public void objectRemoved(NamingEvent evt) {
			}

			public void objectRenamed(NamingEvent evt) {
				// Names in the event are relative to the listened context "jobs", so they read "a"
				// and "b", not "jobs/a".
				if ("a".equals(evt.getOldBinding().getName()) && "b".equals(evt.getNewBinding().getName()))
					renamed.countDown();
			}

			public void namingExceptionThrown(NamingExceptionEvent evt) {
			}
		});
		sub.bind("a", "one");
		assertEquals("one", ctx.lookup("jobs/a"));
		assertEquals(List.of("a"), list(ctx, "jobs"));

		ctx.rename("jobs/a", "jobs/b");
		// A second, separate InitialContext sees the new name, showing the rename took place on
		// the server rather than in this client.
		assertEquals("one", new InitialContext(env("127.0.0.1:" + port)).lookup("jobs/b"));
		assertThrows(NameNotFoundException.class, () -> ctx.lookup("jobs/a"));
		// Events arrive asynchronously, so the test waits up to five seconds instead of checking
		// at once.
		assertTrue(renamed.await(5, TimeUnit.SECONDS), "the listener is told of the rename");

		// The true argument makes attribute ids ignore case.
		ctx.bind("jobs/c", "two", new BasicAttributes("color", "red", true));
		assertEquals("red", ctx.getAttributes("jobs/c").get("color").get());
		((DirContext) sub).modifyAttributes("c", DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("color", "blue", true));
		assertEquals("blue", ctx.getAttributes("jobs/c").get("color").get());
		// Fails because jobs still holds b and c.
		assertThrows(ContextNotEmptyException.class, () -> ctx.destroySubcontext("jobs"));

		ctx.unbind("jobs/b");
		ctx.unbind("jobs/c");
		assertThrows(NameNotFoundException.class, () -> ctx.lookup("jobs/b"));
		// Succeeds now that b and c are unbound and jobs is empty.
		ctx.destroySubcontext("jobs");
		assertThrows(NameNotFoundException.class, () -> ctx.lookup("jobs"));
	}

	@Test
	void clusterContextGoesOnWhenOneServerIsDown() throws Exception {
		// A port is taken and released, so nothing listens on it and the first provider in the
		// list is down.
		int down;
		try (ServerSocket s = new ServerSocket(0)) {
			down = s.getLocalPort();
		}
		Context ctx = new InitialContext(env("127.0.0.1:" + down + ",127.0.0.1:" + port));
		ctx.rebind("cluster-test", "value");
		// Repeated calls all succeed although the first provider refuses connections, so no lookup
		// depends on which address is tried first.
		for (int i = 0; i < 4; i++)
			assertEquals("value", ctx.lookup("cluster-test"));
		ctx.unbind("cluster-test");
	}

	static class Task implements ScheduleListener {
		/**
		 * Static, so it counts onTime calls on any Task instance in this JVM, which is also where
		 * the server started in start() runs; it opens after two runs.
		 */
		static final CountDownLatch ran = new CountDownLatch(2);

		public void onTime() {
			ran.countDown();
		}
	}

	@Test
	void remoteSchedulerRunsTheTaskInTheServer() throws Exception {
		Scheduler scheduler = (Scheduler) new InitialContext(env("127.0.0.1:" + port)).lookup(Scheduler.NODE_SCHEDULER_NAME);
		scheduler.registerSchedule(new Task(), 0L, 20L, null, 2L, true);
		// Fails if two runs have not happened within five seconds.
		assertTrue(Task.ran.await(5, TimeUnit.SECONDS));
	}

	/** The client JVM: listens on the root, on the context "events" and with a filter on it. */
	public static class EventClient {
		/** Prints each event the listener gets with its bindings, after the tag. */
		static NamespaceChangeListener printer(final String tag) {
			return new NamespaceChangeListener() {
				public void objectAdded(NamingEvent evt) {
					print(evt);
				}

				public void objectRemoved(NamingEvent evt) {
					print(evt);
				}

				public void objectRenamed(NamingEvent evt) {
					print(evt);
				}

				void print(NamingEvent evt) {
					// Prints the tag, the event type, the old binding and the new binding. The
					// types are those of NamingEvent: 0 for added, 1 for removed and 2 for
					// renamed. For example, adding events/a under the root prints "root 0 null
					// events/a: java.lang.String:one".
					System.out.println(tag + " " + evt.getType() + " " + evt.getOldBinding() + " " + evt.getNewBinding());
				}

				public void namingExceptionThrown(NamingExceptionEvent evt) {
				}
			};
		}

		public static void main(String[] args) throws Exception {
			// args[0] is the provider URL passed by the test that starts this JVM.
			EventDirContext root = (EventDirContext) new InitialContext(env(args[0])).lookup("");
			// Subtree scope on the root reports names relative to the root, such as events/a. The
			// one-level listener on events reports a alone.
			root.addNamingListener("", EventContext.SUBTREE_SCOPE, printer("root"));
			((EventContext) root.lookup("events")).addNamingListener("", EventContext.ONELEVEL_SCOPE, printer("sub"));
			// A default SearchControls has one-level scope, so the filtered listener reports the
			// same relative names as the "sub" listener.
			root.addNamingListener("events", "(objectclass=*)", new SearchControls(), printer("filter"));
			// Printed only after all three listeners are registered; the test does not bind
			// anything until it reads this line.
			System.out.println("READY");
			// Keeps the listener JVM alive long enough for the events; the test also kills the
			// process when it is done.
			Thread.sleep(15000);
			System.exit(0);
		}
	}

	@Test
	void listenersInAClientJvmGetTheEvents() throws Exception {
		Context ctx = new InitialContext(env("127.0.0.1:" + port));
		// Must exist before the client JVM looks events up.
		ctx.createSubcontext("events");
		Process client = ClientTransactionTest.java(EventClient.class, "127.0.0.1:" + port);
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(client.getInputStream()));
			ClientTransactionTest.line(out, "READY");
			ctx.bind("events/a", "one");
			ctx.rename("events/a", "events/b");
			ctx.unbind("events/b");
			TreeSet<String> events = new TreeSet<String>();
			// Nine lines are expected: three listeners times three changes (bind, rename, unbind).
			// A sorted set makes the check ignore arrival order. A null from a closed stream
			// becomes the string "null" and fails the comparison instead of throwing.
			for (int i = 0; i < 9; i++)
				events.add(String.valueOf(out.readLine()));
			// Follows the Binding string form "name: class:object", so a binding of "one" under a
			// prints as "a: java.lang.String:one".
			String a = "a: java.lang.String:one", b = "b: java.lang.String:one";
			assertEquals(new TreeSet<String>(List.of("root 0 null events/" + a, "root 2 events/" + a + " events/" + b,
					"root 1 events/" + b + " null", "sub 0 null " + a, "sub 2 " + a + " " + b, "sub 1 " + b + " null",
					"filter 0 null " + a, "filter 2 " + a + " " + b, "filter 1 " + b + " null")), events);
		} finally {
			// Ends the client even if it is still in its sleep.
			client.destroyForcibly();
		}
	}
}
