/*
 * Handles connect requests: the frame body names a registered listener, and the connection is
 * handed to it. With no such listener the peer gets a not-found reply and the buffer is destroyed
 * even if that write fails.
 */
package jeus.util.net;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.Executor;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

class ConRequestHandler extends DispatcherRequestHandler {
	private JeusLogger logger = SocketDispatcher.logger;
	private Executor executor;
	private ReceiverTable receiverTable;

	ConRequestHandler(Executor executor, ReceiverTable recvTable, String dispatcherName) {
		this.executor = executor;
		this.receiverTable = recvTable;
		this.dispatcherName = dispatcherName;
	}

	void handleRequest(JNBBuffer buf) throws IOException {
		String id = buf.getBodyString();
		VirtualListener r = (VirtualListener) receiverTable.get(id);
		SocketChannel soc = buf.getSocketChannel();

		if (r == null) {
			if (logger.isLoggable(JeusMessage_Network._1009_LEVEL)) {
				logger.log(JeusMessage_Network._1009_LEVEL, JeusMessage_Network._1009, new Object[] { dispatcherName, id });
			}
			try {
				soc.write(ByteBuffer.wrap(SOCKPASS_DEST_NOT_FOUND_BYTES));
			} finally {
				buf.destroy();
			}
		} else {
			// Detaches the channel from the buffer before the buffer is destroyed, leaving the
			// channel to the Dispatcher.
			buf.setSocketChannel(null);
			try {
				if (logger.isLoggable(JeusMessage_Network._1010_LEVEL)) {
					logger.log(JeusMessage_Network._1010_LEVEL, JeusMessage_Network._1010, new Object[] { dispatcherName, soc, r.getId() });
				}
				Dispatcher dispatcher = new Dispatcher(r, soc);
				// Without an executor the listener runs on the calling thread, so this call
				// returns only once it does.
				if (executor == null) {
					dispatcher.run();
				} else {
					executor.execute(dispatcher);
				}
			} finally {
				buf.destroy();
			}
		}
	}
}
