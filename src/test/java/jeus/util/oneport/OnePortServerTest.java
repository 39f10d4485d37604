/*
 * Before each test a one-port server is exported on a port freed from an ephemeral socket, and a
 * listener is registered under the id "echo"; after each test it is unexported. Because the server
 * is reached through a static instance, the listener must be registered after export and before
 * any test connects. Two tests connect through SocketProxy naming a virtual id, while the third
 * writes plain HTTP bytes straight to the port.
 */
package jeus.util.oneport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import jeus.util.cnet.DestinationNotFoundException;
import jeus.util.cnet.SocketProxy;
import jeus.util.net.VirtualListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The one-port server routes a client to the listener registered under the virtual id the
 * client names, and turns away a client naming an id nobody registered.
 */
public class OnePortServerTest {
	private int port;

	@BeforeEach
	public void export() throws IOException {
		// Binding port 0 makes the system choose a free port, which is closed at once so the
		// one-port server can bind it.
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		port = free.getLocalPort();
		free.close();
		OnePortServer.export(new InetSocketAddress("127.0.0.1", port), 10, 1, 2, 0, 5000);
		OnePortServer.getInstance().register(new VirtualListener() {
			public String getId() {
				return "echo";
			}

			// The reply runs on its own thread so onSocket returns at once; an IOException there
			// is dropped, leaving the client with a timed-out or closed read.
			public void onSocket(final Socket socket) throws IOException {
				new Thread() {
					public void run() {
						try {
							String text = new DataInputStream(socket.getInputStream()).readUTF();
							new DataOutputStream(socket.getOutputStream()).writeUTF("echo " + text);
							socket.close();
						} catch (IOException e) {
						}
					}
				}.start();
			}
		});
	}

	@AfterEach
	public void unexport() {
		// Unexporting after each test lets the next test export again on its own fresh port.
		OnePortServer.unexport();
	}

	@Test
	public void clientReachesTheListenerOfItsVirtualId() throws IOException {
		Socket socket = SocketProxy.getConnection("127.0.0.1", port, "echo", 5000, false);
		try {
			// The read timeout turns a missing echo into a SocketTimeoutException instead of a
			// hung test.
			socket.setSoTimeout(5000);
			new DataOutputStream(socket.getOutputStream()).writeUTF("hello");
			assertEquals("echo hello", new DataInputStream(socket.getInputStream()).readUTF());
		} finally {
			socket.close();
		}
	}

	@Test
	public void unknownVirtualIdIsRefused() {
		assertThrows(DestinationNotFoundException.class,
				() -> SocketProxy.getConnection("127.0.0.1", port, "nobody", 5000, false).close());
	}

	@Test
	public void clientOfAnotherProtocolIsClosed() throws IOException {
		// A raw socket skips SocketProxy, so the server receives HTTP bytes and not a virtual id.
		Socket socket = new Socket("127.0.0.1", port);
		try {
			socket.setSoTimeout(10000);
			socket.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes());
			// no recognizer takes the socket, so the server closes it
			assertEquals(-1, socket.getInputStream().read());
		} finally {
			socket.close();
		}
	}
}
