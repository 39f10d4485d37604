/*
 * Exports remote objects through UnicastServerRef on loopback server sockets and calls them
 * through their stubs. The stubs are called in the same JVM, from a second JVM that receives the
 * serialized stub, with interceptors carrying values both ways, after wrapping in RMIStubWrapper,
 * and after unexport. One further test starts a JVM on the network transport and checks that the
 * server no longer keeps the stream of a connection closed from the client side. The second JVMs
 * run main or JeusNetStreamClosed.main, and the tests compare their whole merged output.
 */
package jeus.rmi.impl.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import jeus.ejb.bean.rmi.RMIInterceptorProvider;
import jeus.jndi.jns.util.RMIStubWrapper;
import jeus.rmi.impl.transport.net.JeusClientEndpoint;
import jeus.rmi.impl.transport.net.JeusConnection;
import jeus.rmi.impl.transport.net.JeusServerConnection;
import jeus.rmi.spec.ClientInterceptor;
import jeus.rmi.spec.InterceptorContextProvider;
import jeus.rmi.spec.ServerInterceptor;

import org.junit.jupiter.api.Test;

/**
 * Objects exported through the own RMI runtime on 127.0.0.1, called through their stubs.
 */
class UnicastServerRefTest {

	static {
		// Set in a static block, so the host name is in place before any object of this class is
		// exported.
		System.setProperty("jeus.rmi.server.hostname", "127.0.0.1");
	}

	public interface Calc extends Remote {
		int add(int a, int b) throws RemoteException;

		List<String> join(List<String> a, String b) throws RemoteException;

		/**
		 * IOException is declared so that the implementation's IOException reaches the caller as
		 * it is, as the second JVM prints it.
		 */
		void fail(String message) throws RemoteException, IOException;
	}

	public static class CalcImpl implements Calc {
		public int add(int a, int b) {
			return a + b;
		}

		public List<String> join(List<String> a, String b) {
			// Copies a before adding b, so the argument is not changed; lists made with
			// Arrays.asList, as the tests pass them, cannot grow.
			List<String> l = new ArrayList<String>(a);
			l.add(b);
			return l;
		}

		public void fail(String message) throws IOException {
			throw new IOException(message);
		}
	}

	/** Its interceptors pass a value to the server and one back with each call. */
	public static class InterceptedCalc extends CalcImpl implements RMIInterceptorProvider {
		/**
		 * Written by the server interceptor from the value the client sent; the test reads it
		 * after the call.
		 */
		int received;

		/**
		 * The client side writes 41 ahead of each call and, after the call, adds to replies the
		 * value the server sent back.
		 */
		public ClientInterceptor getClientInterceptor() {
			return new ClientInterceptor() {
				public void intercept(DataOutput out, InterceptorContextProvider ctx) throws Exception {
					out.writeInt(41);
				}

				public void afterIntercept(DataInput in, InterceptorContextProvider ctx) throws Exception {
					replies.add(in.readInt());
				}

				public void exceptionOccurred(Throwable t, InterceptorContextProvider ctx) {
				}
			};
		}

		/**
		 * The server side reads the client's value into received before the call and writes back
		 * received + 1, so 41 comes back as 42.
		 */
		public ServerInterceptor getServerInterceptor() {
			return new ServerInterceptor() {
				public void intercept(DataInput in, InterceptorContextProvider ctx) throws Exception {
					received = in.readInt();
				}

				public void afterIntercept(DataOutput out, InterceptorContextProvider ctx) throws IOException {
					out.writeInt(received + 1);
				}

				public void exceptionOccurred(Throwable t, InterceptorContextProvider ctx) {
				}

				public void handleFinally(InterceptorContextProvider ctx) {
				}
			};
		}
	}

	/**
	 * Only the client interceptor of InterceptedCalc adds to this list, and only
	 * interceptorsCarryValuesBothWays uses that class, so the list holds exactly [42] after that
	 * test.
	 */
	static final List<Integer> replies = new ArrayList<Integer>();

	/**
	 * Binds each export's server socket to loopback only; a requested port of 0 gets any free
	 * port.
	 */
	static final RMIServerSocketFactory LOOPBACK = port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());

	/** The second JVM: reads the stub from its argument and calls it. */
	public static void main(String[] args) throws Exception {
		// args[0] is the Base64 text of the stub that callFromSecondJvm serialized.
		Calc calc = (Calc) new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(args[0]))).readObject();
		// The three printed lines, in order, are 5, [a, b] and the class and message of the
		// exception from fail; the test expects exactly these.
		System.out.println(calc.add(2, 3));
		System.out.println(calc.join(Arrays.asList("a"), "b"));
		try {
			calc.fail("broken");
		} catch (IOException e) {
			System.out.println(e.getClass().getName() + ": " + e.getMessage());
		}
	}

	/** A JVM on the JEUS network transport: opens a stream to its own endpoint, closes it and prints the streams the server keeps. */
	public static class JeusNetStreamClosed {
		public static void main(String[] args) throws Exception {
			int port = Integer.parseInt(args[0]);
			// Exports on the given port, so the endpoint opened below connects to this JVM's own
			// server.
			UnicastServerRef.exportObject(new CalcImpl(), port, null, LOOPBACK);
			// The server's static vector of kept socket streams, opened by reflection because it
			// is not reachable from here.
			Field kept = JeusServerConnection.class.getDeclaredField("streamProtocolSocketStream");
			kept.setAccessible(true);
			((JeusConnection) new JeusClientEndpoint("127.0.0.1", port).createConnection()).getSocketStream().destroy();
			// Polls up to 50 times, 100 ms apart (about 5 s), and stops as soon as the vector is
			// empty.
			for (int i = 0; i < 50 && !((Vector<?>) kept.get(null)).isEmpty(); i++)
				Thread.sleep(100);
			// Prints the final size, which the test expects to be 0.
			System.out.println(((Vector<?>) kept.get(null)).size());
			System.exit(0);
		}
	}

	@Test
	void closedJeusNetStreamIsNotKept() throws Exception {
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Binding port 0 finds a free loopback port, which is freed again for the child JVM to
			// export on.
			port = free.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// a close handshake may end only at the close wait (jeus.net.timewait), kept short here
		Process p = new ProcessBuilder(java, "@bin/jvm.args", "-Djeus.rmi.jeusnet=true", "-Djeus.net.force-remote-connect=true",
				"-Djeus.net.localip=127.0.0.1", "-Djeus.net.timewait=500", "-cp", System.getProperty("java.class.path"), JeusNetStreamClosed.class.getName(), "" + port)
				.redirectErrorStream(true).start();
		// A child still running after 30 s is killed; its output then will not match.
		if (!p.waitFor(30, TimeUnit.SECONDS))
			p.destroyForcibly();
		// Standard error is merged into the output, so any extra line fails the test. Removing \r
		// lets CRLF line endings compare equal.
		assertEquals("0\n", new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replace("\r", ""));
	}

	@Test
	void callFromSecondJvm() throws Exception {
		// Port 0 exports on any free loopback port.
		Calc stub = (Calc) UnicastServerRef.exportObject(new CalcImpl(), 0, null, LOOPBACK);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(stub);
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// @bin/jvm.args is a launcher argument file, resolved against the working directory, whose
		// options the child JVM starts with.
		Process p = new ProcessBuilder(java, "@bin/jvm.args", "-cp", System.getProperty("java.class.path"),
				UnicastServerRefTest.class.getName(), Base64.getEncoder().encodeToString(bytes.toByteArray()))
				.redirectErrorStream(true).start();
		if (!p.waitFor(20, TimeUnit.SECONDS))
			p.destroyForcibly();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// stdout and stderr are merged and \r is removed before the whole text is compared.
		assertEquals("5\n[a, b]\njava.io.IOException: broken\n", out.replace("\r", ""));
	}

	@Test
	void interceptorsCarryValuesBothWays() throws Exception {
		InterceptedCalc impl = new InterceptedCalc();
		Calc stub = (Calc) UnicastServerRef.exportObject(impl, 0, null, LOOPBACK);
		// The call must return the joined list while both interceptors run around it.
		assertEquals(Arrays.asList("x", "y"), stub.join(Arrays.asList("x"), "y"));
		assertEquals(41, impl.received);
		// One call means one reply: 41 plus one.
		assertEquals(Arrays.asList(42), replies);
	}

	@Test
	void exportedObjectTravelsInNamingWrapperAsStub() throws Exception {
		CalcImpl impl = new CalcImpl();
		UnicastServerRef.exportObject(impl, 0, null, LOOPBACK);
		// The wrapper is given the implementation, not its stub, and must produce a stub that is a
		// JeusProxyMarker and still forwards calls.
		Calc looked = (Calc) new RMIStubWrapper(impl).getRMIStub();
		assertTrue(looked instanceof JeusProxyMarker);
		assertEquals(9, looked.add(4, 5));
	}

	@Test
	void unexportedObjectFailsWithNoSuchObject() throws Exception {
		CalcImpl impl = new CalcImpl();
		Calc stub = (Calc) UnicastServerRef.exportObject(impl, 0, null, LOOPBACK);
		assertEquals(7, stub.add(3, 4));
		UnicastServerRef.unexportObject(impl);
		// After unexport, the old stub reaches no object, and the call fails with
		// NoSuchObjectException.
		assertThrows(NoSuchObjectException.class, () -> stub.add(1, 1));
	}
}
