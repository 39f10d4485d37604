/*
 * Stands in for a listening socket when connections are accepted by a shared virtual server. It
 * never opens a socket of its own. init reads the virtual port id from the listen SocketID and
 * registers this object with the virtual server taken from the IOComponentCreator. getId then
 * returns that id, and destroy unregisters the object again. Because nothing is bound locally, the
 * reported server socket port is always 0.
 */
package jeus.net.impl;

import java.io.IOException;
import java.util.Map;

import jeus.io.Selector;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.helper.IOComponentCreator;
import jeus.net.ConnectionListenerFactory;
import jeus.net.SocketID;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.net.VirtualListener;

/**
 * VirtualServer가 사용하는 acceptor. VirtualServer가 대행히 accept해주기 때문에 init()에서는 VirtualServer에 자신을 등록하기만 한다.<br>
 * ConnectionManager가 초기화 되는 시점에서는 virtual port id를 모르는 경우가 있음. 따라서 이를 인위적으로 지정해주기 위한 별도의 경로 보유 <br>
 *
 */
public class OnePortAcceptor extends Acceptor implements VirtualListener
{
	/**
	 * Null until init runs, so getId returns null before registration.
	 */
	private String virtualPort; // 가상 포트 id
	
	protected static final JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.net");

	public OnePortAcceptor(Selector selector, IOComponentCreator creator,
			ConnectionManager connectionManager,
			StreamContentHandlerCreator contentHandlerCreator,
			ConnectionListenerFactory listenerFactory, Object sslContext, boolean onlyByteTransfer)
	{
		// Delegates with null sslProperties.
		this(selector, creator, connectionManager, contentHandlerCreator, 
				listenerFactory, sslContext, null, onlyByteTransfer);
	}

	public OnePortAcceptor(Selector selector, IOComponentCreator creator,
			ConnectionManager connectionManager,
			StreamContentHandlerCreator contentHandlerCreator,
			ConnectionListenerFactory listenerFactory, Object sslContext, Map sslProperties, boolean onlyByteTransfer)
	{
		super(selector, creator, connectionManager, contentHandlerCreator, 
				listenerFactory, sslContext, sslProperties, onlyByteTransfer);

		// The isLoggable guard skips the argument lookup when the level is off. A null
		// connectionManager is logged as null rather than dereferenced.
		if (logger.isLoggable(JeusMessage_Network._800_LEVEL))
		{
			logger.log(JeusMessage_Network._800_LEVEL, JeusMessage_Network._800, 
					connectionManager == null ? null : connectionManager.getLocalListenSocketID());
		}
	}

	public void init(String name, SocketID listenSocketID) throws IOException
	{
		if (logger.isLoggable(JeusMessage_Network._801_LEVEL))
		{
			logger.log(JeusMessage_Network._801_LEVEL, JeusMessage_Network._801, 
					connectionManager == null ? null : connectionManager.getLocalListenSocketID());
		}
		
		// listenSocketID must be non-null. The id is stored before registering, so it is already
		// set when this object reaches the virtual server.
		virtualPort = listenSocketID.getVirtualID(); // 나의 가상포트 id를 보유
		creator.getVirtualServer().register(this); // Virtual server에 자신을 등록
	}

	public String getId()
	{
		return virtualPort;
	}

	public void destroy()
	{
		if (logger.isLoggable(JeusMessage_Network._802_LEVEL))
		{
			logger.log(JeusMessage_Network._802_LEVEL, JeusMessage_Network._802, 
					connectionManager == null ? null : connectionManager.getLocalListenSocketID());
		}
		
		// Undoes the registration made in init. It uses the same virtual server obtained from
		// creator.
		creator.getVirtualServer().unregister(this); // Virtual server에 자신을 해제
	}

	public int getServerSocketPort()
	{
		// No real socket is bound here, so there is no port to report.
		return 0;
	}
}
