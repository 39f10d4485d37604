/*
 * Dispatcher that uses one blocking thread per connection instead of a selector. The run loop
 * blocks in accept and hands each new channel to a RequestHandler on a cached thread pool; that
 * handler reads frames from its connection and dispatches them until a read or handler fails, a
 * connect request takes the channel, or the dispatcher stops.
 */
package jeus.util.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jeus.util.ThreadPoolThreadFactory;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetPropertyValues;

final class BlockingActiveDispatcher extends AbstractActiveDispatcher {
	private Executor requestHandlerPool;
	private ServerSocketChannel serverSocketChannel;

	BlockingActiveDispatcher(Executor executor, int listenport, int backlog, boolean enableSSL, int sslPort, SocketDispatcherListener listener) throws IOException {
		super(executor, listenport, backlog, enableSSL, sslPort, listener);
	}

	protected void initSocket() throws IOException {
		// Threads are created on demand, one busy thread for each open connection, and idle ones
		// are reused once a handler ends.
		requestHandlerPool = Executors.newCachedThreadPool(new ThreadPoolThreadFactory("BlockingActiveDispatcher", true));

		serverSocketChannel = ServerSocketChannel.open();
		serverSocketChannel.configureBlocking(true);

		ServerSocket serverSocket = serverSocketChannel.socket();
		InetSocketAddress localAddr = new InetSocketAddress(JeusNetPropertyValues.getBindAddress(), listenport);
		serverSocket.bind(localAddr, backlog);

		if (logger.isLoggable(JeusMessage_Network._1005_LEVEL)) {
			logger.log(JeusMessage_Network._1005_LEVEL, JeusMessage_Network._1005, Integer.toString(listenport));
		}
	}

	/**
	 * Closing the channel makes the blocked accept throw; since running is already false, run
	 * neither reports it nor loops again.
	 */
	protected void destroyInternal() {
		try {
			serverSocketChannel.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void run() {
		while (running) {
			try {
				SocketChannel sc = serverSocketChannel.accept();
				sc.configureBlocking(true);
				// A connection accepted while shutting down is not handed to a handler.
				if (!running) break;
				requestHandlerPool.execute(new RequestHandler(sc));
			} catch (IOException ioe) {
				if (running) {
					ioe.printStackTrace();
					listener.failover(ioe, this);
				}
			}
		}
	}

	public Executor getExecutor() {
		// With no executor, the connect handler runs the Dispatcher inline, on the RequestHandler
		// thread for that connection.
		return null;
	}

	private class RequestHandler implements Runnable {
		private SocketChannel channel = null;
		boolean handler_running = true;

		public RequestHandler(SocketChannel sc) {
			channel = sc;
		}

		public void run() {
			JNBBuffer buf = new JNBBuffer(channel, BlockingActiveDispatcher.this);

			while (handler_running && running) {
				boolean ready = false;
				try {
					ready = buf.readData();
				} catch (IOException ioe) {
					if (buf.getId().size() > 0)
					{
						if (logger.isLoggable(JeusMessage_Network._1008_LEVEL)) {
							logger.log(JeusMessage_Network._1008_LEVEL, JeusMessage_Network._1008, buf.getSocketChannel(), ioe);
						}
					}
					buf.destroy();
					// Stops the loop; ready is still false, so no handling follows.
					handler_running = false;
				}
				if (ready) {
					try {
						handleRequest(buf);
					} catch (IOException ioe) {
						if (logger.isLoggable(JeusMessage_Network._1007_LEVEL)) {
							logger.log(JeusMessage_Network._1007_LEVEL, JeusMessage_Network._1007, channel, ioe);
						}
						buf.destroy();
						handler_running = false;
						try {
							channel.close();
						} catch (IOException ie) {
							ie.printStackTrace();
						}
					}
					buf.reset();
					// Puts the connection's channel back on the buffer for the next read, whatever
					// reset or the handler left there.
					buf.setSocketChannel(channel);
				}
			}
		}

		private void handleRequest(JNBBuffer buf) throws IOException {
			int opcode = buf.getOpcode();
			// An unknown opcode is logged and skipped, and the loop goes on reading.
			DispatcherRequestHandler handler = handlerFactory.getHandler(opcode);
			if (handler == null) {
				if (logger.isLoggable(JeusMessage_Network._1006_LEVEL)) {
					logger.log(JeusMessage_Network._1006_LEVEL, JeusMessage_Network._1006, Integer.toHexString(opcode));
				}
				return;
			}
			handler.handleRequest(buf);
			// a connect request hands the channel over, so this handler stops reading
			if (opcode == 100) {
				handler_running = false;
			}
		}
	}

	public String getDispatcherName() {
		return "<BlockingActiveDispatcher>";
	}

	void removeListenerById(Object id[], JNBBuffer buf) {
		receiverTable.unregister(id, buf);
	}

	public int getPort() {
		return serverSocketChannel.socket().getLocalPort();
	}

	public String getHostAddress() {
		return serverSocketChannel.socket().getInetAddress().getHostAddress();
	}
}
