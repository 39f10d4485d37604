package jeus.transport.jeus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import jeus.transport.MessageTransport;
import jeus.transport.MessageTransportListener;
import jeus.transport.Request;
import jeus.transport.Transport;
import jeus.transport.TransportAcceptListener;
import jeus.transport.TransportFactory;
import jeus.transport.TransportServer;
import jeus.util.oneport.OnePortServer;

import org.junit.jupiter.api.Test;

/**
 * A client transport's request reaches the listener of the transport the server accepted, and
 * the listener's answer comes back as the response: with the server in another process, reached
 * through a virtual id of its one-port server, and in this process (the endpoints join in memory).
 */
public class JEUSTransportFactoryTest {
	private static TransportFactory factory() throws Exception {
		return TransportFactory.getTransportFactory("jeus");
	}

	private static int freePort() throws Exception {
		// Bound to loopback and closed before returning; the caller's later bind could find the
		// port taken.
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = free.getLocalPort();
		free.close();
		return port;
	}

	/** Serves "re: " + request at the given address ("host:port" or "host:port/virtual id"). */
	private static TransportServer serve(String address) throws Throwable {
		// The address may end in "/virtual id" to serve behind a one-port server.
		TransportServer server = factory().bind(factory().createTransportConfig(address));
		server.setAcceptListener(new TransportAcceptListener() {
			public void onAccept(TransportServer s, Transport transport) {
				transport.setTransportListener(new MessageTransportListener() {
					public void onMessage(Transport t, Object message) {
					}

					public Object onRequest(Transport t, Request request) {
						// The value returned here becomes the client's response.
						return "re: " + request.getMessage();
					}

					public void onException(Transport t, Exception e) {
					}
				});
			}
		});
		server.start();
		return server;
	}

	private static Object request(String address, Object message) throws Throwable {
		MessageTransport client = (MessageTransport) factory().connect(factory().createTransportConfig(address));
		client.start();
		try {
			return client.request(message, 5000);
		} finally {
			// Stopped in finally so a failed or timed-out request still releases the client.
			client.stop();
		}
	}

	/**
	 * The server process of {@link #requestIsAnsweredByAServerProcess}: serves under a virtual id
	 * of the one-port server on the given port until stdin ends.
	 */
	public static void main(String[] args) throws Throwable {
		int port = Integer.parseInt(args[0]);
		OnePortServer.export(new InetSocketAddress("127.0.0.1", port), 10, 1, 2, 0, 5000);
		TransportServer server = serve("127.0.0.1:" + port + "/transport");
		// Printed only after serve returns, so the test connects only once the server is
		// listening. Flushed so the line is not held in a buffer.
		System.out.println("ready");
		System.out.flush();
		// Blocks until stdin reaches end of stream; the test stops the process by closing it.
		while (System.in.read() >= 0) {
		}
		server.stop();
		System.exit(0);
	}

	@Test
	public void requestIsAnsweredByAServerProcess() throws Throwable {
		int port = freePort();
		// Uses the same java executable as this JVM, or "java" from the PATH if that is unknown.
		String java = ProcessHandle.current().info().command().orElse("java");
		Process server = new ProcessBuilder(java, "@bin/jvm.args", "-cp", System.getProperty("java.class.path"),
				JEUSTransportFactoryTest.class.getName(), String.valueOf(port)).directory(new File("."))
				.redirectErrorStream(true).start();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			// Skips output until "ready"; null means the process ended first.
			for (String line; !"ready".equals(line = out.readLine());) {
				if (line == null)
					throw new IllegalStateException("the server process ended");
			}
			assertEquals("re: ping", request("127.0.0.1:" + port + "/transport", "ping"));
		} finally {
			// Closing stdin ends the server's read loop. It is destroyed if it has not exited
			// within 5 s.
			server.getOutputStream().close();
			if (!server.waitFor(5, TimeUnit.SECONDS))
				server.destroy();
		}
	}

	@Test
	public void requestIsAnsweredInThisProcess() throws Throwable {
		int port = freePort();
		TransportServer server = serve("127.0.0.1:" + port);
		try {
			assertEquals("re: pong", request("127.0.0.1:" + port, "pong"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void requestReachesAnAddressWithTheProtocolPrefix() throws Throwable {
		int port = freePort();
		TransportServer server = serve("127.0.0.1:" + port);
		try {
			assertEquals("re: pong", request("jeus://127.0.0.1:" + port, "pong"));
		} finally {
			server.stop();
		}
	}
}
