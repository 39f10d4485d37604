package jeus.transport.jeus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;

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
 * the listener's answer comes back as the response.
 */
public class JEUSTransportFactoryTest {
	@Test
	public void requestIsAnsweredByTheServer() throws Throwable {
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = free.getLocalPort();
		free.close();

		TransportFactory factory = TransportFactory.getTransportFactory("jeus");
		TransportServer server = factory.bind(factory.createTransportConfig("127.0.0.1:" + port));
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
		// another name of this host than the server's, so the client connects over TCP instead
		// of joining the server endpoint inside this process
		MessageTransport client = (MessageTransport) factory.connect(factory.createTransportConfig("localhost:" + port));
		try {
			client.start();
			assertEquals("re: ping", client.request("ping", 5000));
		} finally {
			client.stop();
			server.stop();
		}
	}
}
