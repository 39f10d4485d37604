/*
 * Accepts connections on a real listening socket. init resolves the optional host, asks the
 * IOComponentCreator for an io acceptor bound to the base port with the stored backlog and SSL
 * context, and passes this object as its callback. The io acceptor then runs on its own daemon
 * thread named by init's name argument. destroy stops it, and getServerSocketPort asks it for the
 * port it listens on. Both must come after init, because ioAcceptor is assigned only there.
 */
package jeus.net.impl;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import jeus.io.Selector;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.net.ConnectionListenerFactory;
import jeus.net.SocketID;
import jeus.util.message.JeusMessage_Network;

/**
 * 완전 net.ServerSocket 기반 구현 소켓을 accept하는 acceptor. 인자로 받는 Selector와 ContentHandlerCreator는
 * 받은 소켓들을 어떤 Selector에 등록할 것인지와 어떤 content handler를 콜백으로 만들어낼 것인지를 결정하기 위함이다.<br>
 *
 */
public class ServerSocketAcceptor extends Acceptor
{
	/**
	 * Assigned only in init.
	 */
	private jeus.io.Acceptor ioAcceptor;
	/**
	 * Passed unchanged to createAcceptor in init.
	 */
	private int backlog;

	public ServerSocketAcceptor(Selector selector, IOComponentCreator creator,
			ConnectionManager connectionManager,
			StreamContentHandlerCreator contentHandlerCreator,
			ConnectionListenerFactory listenerFactory, Object sslContext, boolean onlyByteTransfer, int backlog)
	{
		// Delegates with null sslProperties.
		this(selector, creator, connectionManager, contentHandlerCreator, 
				listenerFactory, sslContext, null, onlyByteTransfer, backlog);
	}

	public ServerSocketAcceptor(Selector selector, IOComponentCreator creator,
			ConnectionManager connectionManager,
			StreamContentHandlerCreator contentHandlerCreator,
			ConnectionListenerFactory listenerFactory,
			Object sslContext, Map sslProperties, boolean onlyByteTransfer, int backlog)
	{
		super(selector, creator, connectionManager, contentHandlerCreator, 
				listenerFactory, sslContext, sslProperties, onlyByteTransfer);

		this.backlog = backlog;

		if (logger.isLoggable(JeusMessage_Network._803_LEVEL))
		{
			logger.log(JeusMessage_Network._803_LEVEL, JeusMessage_Network._803, 
					connectionManager == null ? null : connectionManager.getLocalListenSocketID());
		}
	}

	public void init(String name, SocketID listenSocketID) throws IOException
	{
		if (logger.isLoggable(JeusMessage_Network._804_LEVEL))
		{
			logger.log(JeusMessage_Network._804_LEVEL, JeusMessage_Network._804, 
					connectionManager == null ? null : connectionManager.getLocalListenSocketID());
		}
		

		// A null host leaves listenHost null, and that null is passed on to createAcceptor.
		InetAddress listenHost = null;
		if(listenSocketID.getHost() != null)
		{
			// An unresolvable name throws UnknownHostException, an IOException, out of init before
			// any acceptor is created.
			listenHost = InetAddress.getByName(listenSocketID.getHost());
		}

		ioAcceptor = creator.createAcceptor(listenSocketID.getBasePort(), this, sslContext, backlog, listenHost);
		// Running ioAcceptor as a Runnable keeps init from blocking on accept.
		Thread acceptorThread = new Thread(ioAcceptor, name);
		// As a daemon, this thread does not keep the JVM alive after the other threads end.
		acceptorThread.setDaemon(true);
		acceptorThread.start();
	}

	public void destroy()
	{
		if (logger.isLoggable(JeusMessage_Network._805_LEVEL))
		{
			logger.log(JeusMessage_Network._805_LEVEL, JeusMessage_Network._805, 
					connectionManager == null ? null : connectionManager.getLocalListenSocketID());
		}
		
		ioAcceptor.stop();
	}

	public int getServerSocketPort()
	{
		// The port comes from the running io acceptor, not from listenSocketID.
		return ioAcceptor.getRealListenPort();
	}
}
