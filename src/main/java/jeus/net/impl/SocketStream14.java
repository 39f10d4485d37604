package jeus.net.impl;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

import jeus.io.impl.IStreamHandler14;
import jeus.io.impl.StreamHandlerImpl;
import jeus.net.ConnectionListener;
import jeus.net.ReplyListener;
import jeus.net.SocketStream;
import jeus.util.message.JeusMessage_Network;

/**
 * SocketStream that hands ByteBuffer messages straight to an IStreamHandler14 endpoint, with the
 * header passed alongside the buffer. Other message types go to the superclass.
 */
public class SocketStream14 extends SocketStream
{
	private IStreamHandler14 endpoint14;

	public SocketStream14(Socket _socket, ConnectionManager connectionManager, ConnectionListener listener, boolean onlyByteTransfer)
	{
		super(_socket, connectionManager, listener, onlyByteTransfer);
	}

	public void setEndpoint(StreamHandlerImpl endpoint)
	{
		super.setEndpoint(endpoint);
		// The endpoint must implement IStreamHandler14, otherwise this cast throws
		// ClassCastException. Both references are set together, so endpoint and endpoint14 always
		// point to the same handler.
		endpoint14 = (IStreamHandler14) endpoint;
	}

	public boolean write(ByteBuffer message, ReplyListener receiver) throws IOException
	{
		if (endpoint == null)
			throw new IOException("connection is not established");

		// The header is built from the receiver, so it can be matched to the reply. Buffer and
		// header are then handed to the endpoint in a single call.
		byte[] requestHeader = makeRequestHeader(receiver);
		boolean result = endpoint14.write(message, requestHeader);
		if(logger.isLoggable(JeusMessage_Network._413_LEVEL))
		{
			logger.log(JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[]{message, socketString});
		}
		return result;
	}

	/**
	 * 메시지 데이터만 전송하려는 경우.
	 * 
	 * @param message
	 *            byte buffer (must be prepared by getByteBuffer)
	 * @return false if message is added to place waitingMessage and so on.
	 */
	public boolean write(ByteBuffer message) throws IOException
	{
		if (endpoint == null)
			throw new IOException("connection is not established");

		// No header is added. The buffer is sent as prepared by getByteBuffer.
		boolean result = endpoint14.write(message);
		if(logger.isLoggable(JeusMessage_Network._413_LEVEL))
		{
			logger.log(JeusMessage_Network._413_LEVEL, JeusMessage_Network._413, new Object[]{message, socketString});
		}
		return result;
	}

	public ByteBuffer getByteBuffer(int size)
	{
		return endpoint14.createByteBuffer(size);
	}

	/**
	 * request header를 채울 offset을 남겨두고 데이터 영역을 반환해준다.<br>
	 * write시 이에 넣을 데이터를 담은 ByteBuffer를 넘겨주기만 하면 알아서 헤더를 붙여 전송해준다. <br>
	 * 
	 * @param size
	 *            넣을 데이터의 크기
	 */
	public ByteBuffer getReqeustByteBuffer(int size)
	{
		// The buffer is created 12 bytes larger and its position is moved past them. For size 100
		// the buffer holds 112 bytes and starts at position 12, so the caller fills only the data
		// area.
		int headerLength = 12; // request header
		ByteBuffer buffer = endpoint14.createByteBuffer(size + headerLength);
		buffer.position(buffer.position() + headerLength);
		return buffer;
	}

	/**
	 * reply header(12바이트)를 채울 offset을 남겨두고 데이터 영역을 반환해준다.<br>
	 * 
	 * @param size
	 *            넣을 데이터의 크기
	 */
	public ByteBuffer getReplyByteBuffer(int size)
	{
		int headerLength = 12; // reply header
		ByteBuffer buffer = endpoint14.createByteBuffer(size + headerLength);
		buffer.position(buffer.position() + headerLength);
		return buffer;
	}

	/**
	 * 16바이트 header를 채울 offset을 남겨두고 데이터 영역을 반환해준다.<br>
	 * 
	 * @param size
	 *            넣을 데이터의 크기
	 */
	public ByteBuffer getReplyRequestByteBuffer(int size)
	{
		// Same layout with a 16-byte header: size 100 gives 116 bytes, with the data starting at
		// position 16.
		int headerLength = 16; // reply request header
		ByteBuffer buffer = endpoint14.createByteBuffer(size + headerLength);
		buffer.position(buffer.position() + headerLength);
		return buffer;
	}

	/**
	 * 현재 thread의 reply sequence를 참조하여 reply를 writeReply한다.<br>
	 * 
	 * @param obj
	 *            object to send
	 * @param replyListener
	 *            register receiver of reply
	 * @return true if the message is written to file descripter actually<br>
	 *         false if the message is just added to waiting list.
	 * @throws IOException
	 *             if io error occur while writing object to output stream of
	 *             this connection.
	 */
	public boolean writeReply(ByteBuffer obj, ReplyListener replyListener) throws IOException
	{
		// Sequence recorded for the current thread. With none recorded, a RuntimeException is
		// thrown instead of a reply with no sequence.
		Integer seqInt = (Integer) currentReplySequence.get();
		if (seqInt == null)
			throw new RuntimeException("No reply sequence in this thread");

		return writeReply(obj, seqInt.intValue(), replyListener);
	}

	/**
	 * reply sequence seqInt의 reply를 writeReply한다.<br>
	 * 
	 * @param obj
	 *            object to send
	 * @param replyListener
	 *            register receiver of reply
	 * @return true if the message is written to file descripter actually<br>
	 *         false if the message is just added to waiting list.
	 * @throws IOException
	 *             if io error occur while writing object to output stream of
	 *             this connection.
	 */
	public boolean writeReply(ByteBuffer obj, int seqInt, ReplyListener replyListener) throws IOException
	{
		// The reply header carries seqInt, so the peer can match this reply to its request. Buffer
		// and header are written together.
		byte[] replyHeader = getReplyHeader(seqInt, replyListener);
		boolean result = endpoint14.write(obj, replyHeader);
		if(logger.isLoggable(JeusMessage_Network._414_LEVEL))
		{
			logger.log(JeusMessage_Network._414_LEVEL, JeusMessage_Network._414, new Object[] {obj, socketString});
		}
		return result;
	}

	public boolean writeReply(ByteBuffer obj) throws IOException
	{
		Integer seqInt = (Integer) currentReplySequence.get();
		if (seqInt == null)
			throw new RuntimeException("No reply sequence in this thread");

		return writeReply(obj, seqInt.intValue(), null);
	}
	
	public boolean writeReply(ByteBuffer obj, int replyID) throws IOException
	{
		return writeReply(obj, replyID, null);
	}

	/**
	 * @param message
	 *            Object to send
	 * @param receiver
	 *            the listener to handle reply
	 * @return false if message is added to place waitingMessage and so on.
	 */
	public boolean write(Object message, ReplyListener receiver)
			throws IOException
	{
		// Only ByteBuffer messages take the direct buffer path. Every other type keeps the
		// superclass handling. The overloads below dispatch the same way.
		if (message instanceof ByteBuffer)
			return write((ByteBuffer)message, receiver);
		else
			return super.write(message, receiver);
	}

	/**
	 * 메시지 데이터만 전송하려는 경우.
	 * 
	 * @param message
	 *            byte buffer (must be prepared by getByteBuffer)
	 * @return false if message is added to place waitingMessage and so on.
	 */
	public boolean write(Object message) throws IOException
	{
		if (message instanceof ByteBuffer)
			return write((ByteBuffer)message);
		else
			return super.write(message);
	}

	public boolean writeReply(Object obj) throws IOException
	{
		if (obj instanceof ByteBuffer)
			return writeReply((ByteBuffer)obj);
		else
			return super.writeReply(obj);
	}
	
	public boolean writeReply(Object obj, int replyID) throws IOException
	{
		if (obj instanceof ByteBuffer)
			return writeReply((ByteBuffer)obj, replyID);
		else
			return super.writeReply(obj, replyID);
	}

	/**
	 * 현재 thread의 reply sequence를 참조하여 reply를 writeReply한다.<br>
	 * 
	 * @param obj
	 *            object to send
	 * @param replyListener
	 *            register receiver of reply
	 * @return true if the message is written to file descripter actually<br>
	 *         false if the message is just added to waiting list.
	 * @throws IOException
	 *             if io error occur while writing object to output stream of
	 *             this connection.
	 */
	public boolean writeReply(Object obj, ReplyListener replyListener)
			throws IOException
	{
		if (obj instanceof ByteBuffer)
			return writeReply((ByteBuffer)obj, replyListener);
		else
			return super.writeReply(obj, replyListener);
	}

	/**
	 * reply sequence seqInt의 reply를 writeReply한다.<br>
	 * 
	 * @param obj
	 *            object to send
	 * @param replyListener
	 *            register receiver of reply
	 * @return true if the message is written to file descripter actually<br>
	 *         false if the message is just added to waiting list.
	 * @throws IOException
	 *             if io error occur while writing object to output stream of
	 *             this connection.
	 */
	public boolean writeReply(Object obj, int seqInt, ReplyListener replyListener)
			throws IOException
	{
		if (obj instanceof ByteBuffer)
			return writeReply((ByteBuffer)obj, seqInt, replyListener);
		else
			return super.writeReply(obj, seqInt, replyListener);
	}
}
