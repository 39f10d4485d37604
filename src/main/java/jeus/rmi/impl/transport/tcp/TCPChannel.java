/*
 * A dead pooled connection is closed and skipped, so the caller either gets a live connection or
 * one on a new socket that has just completed the handshake.
 */
package jeus.rmi.impl.transport.tcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.rmi.ConnectIOException;
import java.rmi.RemoteException;

import jeus.rmi.impl.transport.Connection;
import jeus.rmi.impl.transport.Transport;
import jeus.rmi.impl.transport.support.ChannelSupport;
import jeus.util.properties.JeusRMIProperties;
import sun.rmi.runtime.Log;

/**
 * The connections to one TCP client endpoint: a free one is reused, else a socket is opened and
 * the stream protocol is agreed (magic, version 2, protocol 75, answered by 78).
 */
public class TCPChannel extends ChannelSupport {

	public TCPChannel(TCPClientEndpoint ep) {
		super(ep);
	}

	public Connection newConnection() throws RemoteException {
		// Takes from the end, the most recently freed connection, and loops until it finds a live
		// one or the list is empty.
		synchronized (freeList) {
			while (!freeList.isEmpty()) {
				TCPConnection conn = (TCPConnection) freeList.remove(freeList.size() - 1);
				if (!conn.isDead()) {
					Transport.transportLog.log(Log.BRIEF, "reuse connection");
					return conn;
				}
				try {
					conn.close();
				} catch (IOException ignore) {
				}
			}
		}
		// The socket is opened outside the lock, so a slow connect does not hold up other callers.
		Socket socket = ((TCPClientEndpoint) ep).newSocket();
		try {
			OutputStream sockOut = new BufferedOutputStream(socket.getOutputStream());
			DataOutputStream out = new DataOutputStream(sockOut);
			out.writeInt(0x4A524D49);
			out.writeShort(2);
			out.writeByte(75);
			out.flush();
			// The handshake timeout applies only when it is positive; afterwards the read timeout
			// replaces it.
			if (JeusRMIProperties.CLIENT_HANDSHAKE_TO > 0)
				socket.setSoTimeout(JeusRMIProperties.CLIENT_HANDSHAKE_TO);
			InputStream sockIn = new BufferedInputStream(socket.getInputStream());
			int ack = sockIn.read();
			if (ack != 78)
				throw new ConnectIOException(ack == 79 ? "JRMP protocol not supported by server" : "non-JRMP server at remote endpoint");
			socket.setSoTimeout(JeusRMIProperties.CLIENT_READ_TO);
			return TCPConnectionFactory.createTCPConnection(this, socket, sockIn, sockOut);
		} catch (IOException e) {
			try {
				socket.close();
			} catch (IOException ignore) {
			}
			if (e instanceof RemoteException)
				throw (RemoteException) e;
			throw new ConnectIOException("error during JRMP connection establishment", e);
		}
	}
}
