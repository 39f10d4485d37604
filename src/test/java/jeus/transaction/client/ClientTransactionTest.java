package jeus.transaction.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import jeus.transaction.ContextSenderReceiver;
import jeus.transaction.TMService;
import jeus.transaction.TransactionManagerImpl;
import jeus.transaction.TxHelper;
import jeus.transaction.XidImpl;
import jeus.transaction.TransactionManagerTest.RecordingResource;

import org.junit.jupiter.api.Test;

/**
 * A transaction begun in a client JVM goes with a call to a server JVM, which creates it and
 * works in it; the client's commit then completes it on the server. The "call" sends the
 * transaction context both ways over a plain socket, as the remote invocation layer does.
 */
public class ClientTransactionTest {
	static byte[] read(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return b;
	}

	static void write(DataOutputStream out, byte[] b) throws IOException {
		out.writeInt(b.length);
		out.write(b);
		out.flush();
	}

	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * The server JVM: a full transaction manager; it runs one call in the propagated
	 * transaction, then reports what its resource was asked.
	 */
	public static class ServerMain {
		public static void main(String[] args) throws Exception {
			System.setProperty("jeus.tm.logdir", Files.createTempDirectory("tmlog").toString());
			TMService.initTMServerInClient(null, "callee", 0, freePort());
			try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
				System.out.println("PORT " + ss.getLocalPort());
				System.out.flush();
				try (Socket s = ss.accept()) {
					DataInputStream in = new DataInputStream(s.getInputStream());
					DataOutputStream out = new DataOutputStream(s.getOutputStream());
					ContextSenderReceiver.readTMCtx(read(in));
					RecordingResource resource = new RecordingResource();
					TransactionManagerImpl.txManager.getTransaction().enlistResource(resource);
					write(out, ContextSenderReceiver.getPropagationContext());
					TransactionManagerImpl.txManager.suspend();
					in.readByte();
					out.writeUTF(String.join(",", resource.calls));
					out.flush();
				}
			}
			TMService.destroyTMServer();
			System.exit(0);
		}
	}

	/**
	 * The client JVM: begins, calls the server once, commits and prints what the server's
	 * resource was asked.
	 */
	public static class ClientMain {
		public static void main(String[] args) throws Exception {
			TMService.initTMClient(null, 0, freePort());
			UserTransaction ut = ClientUserTransactionImpl.userTx;
			ut.begin();
			try (Socket s = new Socket("127.0.0.1", Integer.parseInt(args[0]))) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				DataOutputStream out = new DataOutputStream(s.getOutputStream());
				write(out, ContextSenderReceiver.getPropagationContext());
				ContextSenderReceiver.readTMCtx(read(in));
				ut.commit();
				out.writeByte(1);
				out.flush();
				System.out.println("CALLS " + in.readUTF());
			}
			System.exit(0);
		}
	}

	/**
	 * The client JVM as a resource of an outside manager: starts an xid, calls the server once,
	 * then commits the xid in one phase from another thread and prints what the server's
	 * resource was asked.
	 */
	public static class InterposedClientMain {
		public static void main(String[] args) throws Exception {
			TMService.initTMClient(null, 0, freePort());
			XAResource xa = TxHelper.getClientInterposedTransactionManager();
			Xid xid = new XidImpl(new byte[] {1, 2}, new byte[] {3}, 77);
			xa.start(xid, XAResource.TMNOFLAGS);
			try (Socket s = new Socket("127.0.0.1", Integer.parseInt(args[0]))) {
				DataInputStream in = new DataInputStream(s.getInputStream());
				DataOutputStream out = new DataOutputStream(s.getOutputStream());
				write(out, ContextSenderReceiver.getPropagationContext());
				ContextSenderReceiver.readTMCtx(read(in));
				xa.end(xid, XAResource.TMSUCCESS);
				Thread other = new Thread(() -> {
					try {
						xa.commit(xid, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				});
				other.start();
				other.join();
				out.writeByte(1);
				out.flush();
				System.out.println("CALLS " + in.readUTF());
			}
			System.exit(0);
		}
	}

	/**
	 * Starts main in a JVM of its own; arguments starting with -D are JVM options.
	 */
	public static Process java(Class<?> main, String... args) throws IOException {
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		cmd.add("@bin/jvm.args");
		for (String arg : args)
			if (arg.startsWith("-D"))
				cmd.add(arg);
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(main.getName());
		for (String arg : args)
			if (!arg.startsWith("-D"))
				cmd.add(arg);
		return new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
	}

	public static String line(BufferedReader out, String prefix) throws IOException {
		for (String l; (l = out.readLine()) != null;)
			if (l.startsWith(prefix))
				return l.substring(prefix.length());
		return null;
	}

	/**
	 * Runs a server JVM and the given client JVM against it; returns what the server's resource
	 * was asked.
	 */
	private static String serverCalls(Class<?> clientMain) throws Exception {
		Process server = java(ServerMain.class);
		try {
			BufferedReader serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
			String port = line(serverOut, "PORT ");
			Process client = java(clientMain, port);
			BufferedReader clientOut = new BufferedReader(new InputStreamReader(client.getInputStream()));
			String calls = line(clientOut, "CALLS ");
			client.waitFor(20, TimeUnit.SECONDS);
			return calls;
		} finally {
			server.destroyForcibly();
		}
	}

	@Test
	void clientTransactionCompletesOnTheServer() throws Exception {
		assertEquals("start,commit1", serverCalls(ClientMain.class));
	}

	@Test
	void onePhaseCommitOfAnXidFromAnotherThreadCompletesOnTheServer() throws Exception {
		assertEquals("start,commit1", serverCalls(InterposedClientMain.class));
	}
}
