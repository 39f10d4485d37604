package jeus.util.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.jupiter.api.Test;

/**
 * Passing an open TCP connection over a pipe (Unix domain) socket, as the socket dispatcher
 * hands accepted clients to another process: the received socket talks to the same client.
 */
public class SocketTransceiverTest {
	@Test
	public void passedSocketServesTheClient() throws Exception {
		assertTrue(JeusNetUtil.pipeSupported, "libJeusNet is not loaded");
		File dir = Files.createTempDirectory("jeuspipe").toFile();
		String path = new File(dir, "trans").getPath();
		PipeServerSocket pserver = new PipeServerSocket(path);
		PipeSocket senderChannel = new PipeSocket(path);
		PipeSocket receiverChannel = pserver.accept();

		ServerSocket listen = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		Socket client = new Socket("127.0.0.1", listen.getLocalPort());
		Socket accepted = listen.accept();
		try {
			new SocketTransceiver(senderChannel, -1).sendSocket(accepted, 4242);
			// the socket has moved: closing the sender's socket leaves the connection alone
			accepted.close();
			Socket received = new SocketTransceiver(receiverChannel, -1).recvSocket(9745);
			assertEquals(4242, received.getLocalPort());
			assertEquals(client.getLocalPort(), received.getPort());

			new DataOutputStream(client.getOutputStream()).writeUTF("ping");
			DataInputStream in = new DataInputStream(received.getInputStream());
			assertEquals("ping", in.readUTF());
			new DataOutputStream(received.getOutputStream()).writeUTF("pong");
			assertEquals("pong", new DataInputStream(client.getInputStream()).readUTF());
			// with nothing sent, a read of the received socket ends at its timeout
			received.setSoTimeout(200);
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(SocketTimeoutException.class, () -> in.read()));
			received.close();
			assertEquals(-1, client.getInputStream().read());
		} finally {
			accepted.close();
			client.close();
			listen.close();
			senderChannel.close();
			receiverChannel.close();
			pserver.close();
			new File(path).delete();
			dir.delete();
		}
	}
}
