/*
 * Wraps the platform default SSL socket factories, which are fetched once when the class loads. It
 * opens server sockets that do not ask clients for certificates, and client sockets whose
 * handshake has finished before they are returned.
 */
package jeus.util.cnet;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class JeusSSLFactory {
	private static SSLServerSocketFactory ssf = (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();

	private static SSLSocketFactory sf = (SSLSocketFactory) SSLSocketFactory.getDefault();

	public static SSLServerSocket createServerSocket(int port, int backlog) throws Exception {
		SSLServerSocket ss = (SSLServerSocket) ssf.createServerSocket(port, backlog);
		ss.setWantClientAuth(false);
		return ss;
	}

	public static SSLSocket createSocket(String host, int port) throws Exception {
		SSLSocket ss = (SSLSocket) sf.createSocket(host, port);
		// Running the handshake here makes certificate or protocol failures surface as an
		// exception from this call, not on the first read or write.
		ss.startHandshake();
		return ss;
	}
}
