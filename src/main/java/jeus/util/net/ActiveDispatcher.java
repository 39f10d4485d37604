/*
 * Selector-based dispatcher: one thread accepts connections and reads frames from all of them
 * without blocking. When a frame is complete, its channel is taken off the selector and switched
 * to blocking mode for the handler; afterwards the buffer is queued in regList and registered for
 * reads again at the end of the process pass. Connect requests hand the channel to a listener and
 * are not queued.
 */
package jeus.util.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.Executor;

import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetPropertyValues;

class ActiveDispatcher extends AbstractActiveDispatcher {
	private Vector regList;
	private ServerSocketChannel serverSocketChannel;
	private Selector selector;

	ActiveDispatcher(Executor executor, int listenport, int backlog, boolean enableSSL, int sslPort, SocketDispatcherListener listener) throws IOException {
		super(executor, listenport, backlog, enableSSL, sslPort, listener);
	}

	protected void initSocket() throws IOException {
		regList = new Vector();

		selector = Selector.open();
		serverSocketChannel = ServerSocketChannel.open();
		serverSocketChannel.configureBlocking(false);

		ServerSocket cServerSocket = serverSocketChannel.socket();
		InetSocketAddress localAddr = new InetSocketAddress(JeusNetPropertyValues.getBindAddress(), listenport);
		try {
			cServerSocket.bind(localAddr, backlog);
		} catch (IOException ex) {
			if (logger.isLoggable(JeusMessage_Network._1030_LEVEL)) {
				logger.log(JeusMessage_Network._1030_LEVEL, JeusMessage_Network._1030, localAddr, ex);
			}
			throw ex;
		}
		serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);

		if (logger.isLoggable(JeusMessage_Network._1003_LEVEL)) {
			logger.log(JeusMessage_Network._1003_LEVEL, JeusMessage_Network._1003, Integer.toString(listenport));
		}
	}

	protected void destroyInternal() {
		try {
			// Wakes the run thread out of select; running is already false, so the loop ends
			// instead of selecting again. Every JNBBuffer in the shared list is destroyed
			// afterwards.
			selector.wakeup();
			serverSocketChannel.close();
			selector.close();
			JNBBuffer bufs[] = (JNBBuffer[]) JNBBuffer.bufferList.toArray(new JNBBuffer[0]);
			for (int i = 0; i < bufs.length; i++) {
				JNBBuffer buf = bufs[i];
				buf.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void run() {
		while (running) {
			try {
				selector.select();
				if (!running) break;
				Iterator it = selector.selectedKeys().iterator();
				process(it);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				// The IOException is reported to the listener and the loop keeps going while
				// running stays true.
				listener.failover(ioe, this);
			}
		}
	}

	private void process(Iterator it) throws IOException {

		while (it.hasNext()) {
			SelectionKey key = (SelectionKey) it.next();

			if (key == null) continue;

			if (key.isAcceptable()) {
				ServerSocketChannel ssc = (ServerSocketChannel) key.channel();
				// The accepted channel gets its own JNBBuffer as the key attachment, which later
				// read events fetch back.
				SocketChannel sc = ssc.accept();
				sc.configureBlocking(false);
				JNBBuffer buf = new JNBBuffer(sc, this);
				sc.register(selector, SelectionKey.OP_READ, buf);
			}

			else if (key.isReadable()) {
				JNBBuffer buf = (JNBBuffer) key.attachment();

				boolean ready = false;
				try {
					ready = buf.readData();
				} catch (IOException ioe) {
					// The read failure is logged only when the buffer has collected ids; either
					// way the buffer is destroyed and ready stays false.
					if (buf.getId().size() > 0)
					{
						if (logger.isLoggable(JeusMessage_Network._1004_LEVEL)) {
							logger.log(JeusMessage_Network._1004_LEVEL, JeusMessage_Network._1004, buf.getSocketChannel(), ioe);
						}
					}
					buf.destroy();
				}
				if (ready) {
					SocketChannel sc = buf.getSocketChannel();
					try {
						handleRequest(buf);
					} catch (IOException ioe) {
						buf.destroy();
						sc.close();
						regList.remove(buf);
					}
					// Runs even after a handler failure so the buffer starts empty for its next
					// frame.
					buf.reset();
				}
			}
			// Selected keys must be removed by hand, or the same key would be reported again by
			// the next select.
			it.remove();
		}

		// Flushes the keys cancelled in handleRequest; registering a channel again while its
		// cancelled key is still pending would throw CancelledKeyException.
		selector.selectNow();

		synchronized (regList) {
			while (regList.size() != 0) {
				JNBBuffer b = (JNBBuffer) regList.remove(0);
				SocketChannel sc = b.getSocketChannel();
				sc.configureBlocking(false);
				sc.register(selector, SelectionKey.OP_READ, b);
			}
		}
	}

	private void handleRequest(JNBBuffer buf) throws IOException {
		int opcode = buf.getOpcode();
		try {
			DispatcherRequestHandler handler = handlerFactory.getHandler(opcode);
			if (handler == null) {
				if (logger.isLoggable(JeusMessage_Network._1002_LEVEL)) {
					logger.log(JeusMessage_Network._1002_LEVEL, JeusMessage_Network._1002, Integer.toHexString(opcode));
				}
				return;
			}
			SocketChannel sc = buf.getSocketChannel();
			// The key is cancelled so the selector stops reading this channel while the handler
			// uses it in blocking mode.
			sc.keyFor(selector).cancel();
			sc.configureBlocking(true);
			handler.handleRequest(buf);
		} finally {
			// connect requests hand the channel over, so it is not re-registered
			if (opcode != 100)
				regList.add(buf);
		}
	}

	public Executor getExecutor() {
		return executor;
	}

	public String getDispatcherName() {
		return "<ActiveDispatcher>";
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
