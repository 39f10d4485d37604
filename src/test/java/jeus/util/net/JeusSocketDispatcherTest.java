/*
 * Starts the server once on a free base port. It then checks that a client naming a registered
 * listener's id over the container base port reaches that listener, and that a passive
 * dispatcher's thread ends after destroy.
 */
package jeus.util.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import jeus.server.JeusServer;
import jeus.util.JeusPort;
import jeus.util.cnet.SocketProxy;
import jeus.util.properties.JeusManagerPropertyValues;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The socket dispatcher the start runs on the container's base port hands a client naming a
 * registered listener's id to that listener.
 */
class JeusSocketDispatcherTest {

	@BeforeAll
	static void start() throws Throwable {
		// a free base port whose container base port is free as well
		while (true) {
			// Both sockets are opened only to test that the ports are free and are closed at once;
			// any IOException makes the loop try another base port.
			try (ServerSocket base = new ServerSocket(0);
					ServerSocket container = new ServerSocket(base.getLocalPort() + JeusPort.ContainerBase_OFFSET)) {
				JeusPort.JeusBase = base.getLocalPort();
				break;
			} catch (IOException inUse) {
			}
		}
		JeusServer.start(new String[0]);
	}

	@AfterAll
	static void stop() {
		JeusServer.shutdown();
	}

	@Test
	void clientReachesTheListenerOfItsId() throws IOException {
		// The listener answers the string it reads with echo prepended, then closes the socket.
		JeusSocketDispatcher.registerHandler(new VirtualListener() {
			public String getId() {
				return "echo";
			}

			public void onSocket(Socket socket) throws IOException {
				String text = new DataInputStream(socket.getInputStream()).readUTF();
				new DataOutputStream(socket.getOutputStream()).writeUTF("echo " + text);
				socket.close();
			}
		});
		try (Socket socket = SocketProxy.getConnection("127.0.0.1", JeusManagerPropertyValues.getContainerBasePort(), "echo", 5000, false)) {
			// A read timeout makes a missing reply fail the test instead of hanging it.
			socket.setSoTimeout(5000);
			new DataOutputStream(socket.getOutputStream()).writeUTF("hello");
			assertEquals("echo hello", new DataInputStream(socket.getInputStream()).readUTF());
		}
	}

	@Test
	void passiveDispatcherEndsItsThreadAtDestroy() throws Exception {
		PassiveDispatcher passive = new PassiveDispatcher(JeusSocketDispatcher.executor,
				JeusManagerPropertyValues.getContainerBasePort(), (e, d) -> {});
		passive.destroy();
		// Waits up to five seconds for the thread to end.
		passive.thread.join(5000);
		assertFalse(passive.thread.isAlive());
	}
}
