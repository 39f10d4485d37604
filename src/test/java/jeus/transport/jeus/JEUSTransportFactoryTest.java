package jeus.transport.jeus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import jeus.transport.MessageTransport;
import jeus.transport.MessageTransportListener;
import jeus.transport.Request;
import jeus.transport.Transport;
import jeus.transport.TransportAcceptListener;
import jeus.transport.TransportFactory;
import jeus.transport.TransportServer;

import org.junit.jupiter.api.Test;

/**
 * A client transport's request reaches the listener of the transport the server accepted, and
 * the listener's answer comes back as the response: with the server in another process (over
 * TCP) and in this process (the endpoints join in memory).
 */
public class JEUSTransportFactoryTest {
	private static TransportFactory factory() throws Exception {
		return TransportFactory.getTransportFactory("jeus");
	}

	private static int freePort() throws Exception {
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = free.getLocalPort();
		free.close();
		return port;
	}

	/** Serves "re: " + request on 127.0.0.1 at the given port. */
	private static TransportServer serve(int port) throws Throwable {
		TransportServer server = factory().bind(factory().createTransportConfig("127.0.0.1:" + port));
		server.setAcceptListener(new TransportAcceptListener() {
			public void onAccept(TransportServer s, Transport transport) {
				transport.setTransportListener(new MessageTransportListener() {
					public void onMessage(Transport t, Object message) {
					}

					public Object onRequest(Transport t, Request request) {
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

	private static Object request(int port, Object message) throws Throwable {
		MessageTransport client = (MessageTransport) factory().connect(factory().createTransportConfig("127.0.0.1:" + port));
		client.start();
		try {
			return client.request(message, 5000);
		} finally {
			client.stop();
		}
	}

	/** The server process of {@link #requestIsAnsweredByAServerProcess}: serves until stdin ends. */
	public static void main(String[] args) throws Throwable {
		TransportServer server = serve(Integer.parseInt(args[0]));
		System.out.println("ready");
		System.out.flush();
		while (System.in.read() >= 0) {
		}
		server.stop();
		System.exit(0);
	}

	@Test
	public void requestIsAnsweredByAServerProcess() throws Throwable {
		int port = freePort();
		String java = ProcessHandle.current().info().command().orElse("java");
		Process server = new ProcessBuilder(java, "@bin/jvm.args", "-cp", System.getProperty("java.class.path"),
				JEUSTransportFactoryTest.class.getName(), String.valueOf(port)).directory(new File("."))
				.redirectErrorStream(true).start();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
			for (String line; !"ready".equals(line = out.readLine());) {
				if (line == null)
					throw new IllegalStateException("the server process ended");
			}
			assertEquals("re: ping", request(port, "ping"));
		} finally {
			server.getOutputStream().close();
			if (!server.waitFor(5, TimeUnit.SECONDS))
				server.destroy();
		}
	}

	@Test
	public void requestIsAnsweredInThisProcess() throws Throwable {
		int port = freePort();
		TransportServer server = serve(port);
		try {
			assertEquals("re: pong", request(port, "pong"));
		} finally {
			server.stop();
		}
	}
}
