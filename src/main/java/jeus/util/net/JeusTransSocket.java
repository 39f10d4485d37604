/*
 * A socket that passes file descriptors between processes through native methods and turns their
 * negative return codes into IOExceptions. Class initialization computes a version number for the
 * native side and forces JeusNetUtil to initialize first. close runs the parent close at most
 * once.
 */
package jeus.util.net;

import java.io.IOException;
import java.net.AbstractJeusTransSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketImpl;

public class JeusTransSocket extends AbstractJeusTransSocket implements TransSocketConstants {
	
	private static int JDK_VERSION;
	
	// 'close' method must be called just once for normal close.
	private boolean isCloseMethodCalled;  
	
	static {
		// The value is 14 when java.net.SocketAddress can be loaded, otherwise 13, and it is
		// handed to initProto0.
		try {
			Class.forName("java.net.SocketAddress");
			JDK_VERSION = 14;
		} catch (Exception e) {
			JDK_VERSION = 13;
		}
		
		// order must be preserved between above code and below code
		boolean aa = JeusNetUtil.pipeSupported;
		initProto();
	}
	
	JeusTransSocket() throws SocketException {
	}
	
	JeusTransSocket(int localPort) throws SocketException {
		super(localPort);
	}

	JeusTransSocket(Socket sock) {
		super(sock);
	}

	protected SocketImpl getSocketImpl(Socket sock) {
		return getSocketImpl0(sock);
	}
	
	
	public void sendfd(int to, int pid) throws IOException {
		int ret = sendfd0(to, pid);
		// Only negative results are errors; -2 and -1 map to distinct messages and any other
		// negative value to a generic one.
		if (ret < 0) {
			switch (ret) {
				case -2 : throw new IOException("send error");
				case -1 : throw new IOException("dup error");
				default : throw new IOException("unknown error");
			}
		}
	}

	public void recvfd(int from) throws IOException {
		int ret = recvfd0(from);
		if (ret < 0) {
			switch (ret) {
				case -1 : throw new IOException("socket closed");
				case -2 : throw new IOException("recv socket error");
				case -3 : throw new IOException("invalid msg type");
				case -4 : throw new IOException("recv socket error2");
                case -10 : throw new IOException("resource temporarily unavailable");
				default : throw new IOException("unknown recv socket error");
			}
		}
	}
	
	public static void initProto() {
		initProto0(JDK_VERSION);
	}
	
	
	//-------------------------------------------------------------------------------
	//                Native Methods
	//-------------------------------------------------------------------------------
	
	public static native int getfd(Socket sock) throws SocketException;

	private native int sendfd0(int to, int pid) throws IOException;

	private native int recvfd0(int from) throws IOException;
	
	public static native void initProto0(int vers);
	
	private native SocketImpl getSocketImpl0(Socket sock);

	@Override
	public synchronized void close() throws IOException {
		// The flag turns repeated calls into no-ops, and synchronized keeps two concurrent callers
		// from both passing the check.
		if (isCloseMethodCalled == false) {
			isCloseMethodCalled = true;
			super.close();
		}
	}

}
