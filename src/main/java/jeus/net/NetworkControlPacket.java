/*
 * Control message for the connection protocol (connect, accept, close, ping) that carries an
 * opcode, a connection type, an optional SocketID and optional piggyback data. Besides Java
 * serialization, the two static convertByte methods encode and decode a compact byte form. The
 * StreamHandler passed to both turns piggyback objects into bytes and back, so both ends need
 * compatible handlers. Decoding reads fields in exactly the order that encoding writes them.
 */
package jeus.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;

import jeus.io.handler.StreamHandler;
import jeus.net.impl.NodeInfo;

public class NetworkControlPacket implements Serializable
{
    /**
     * Fixed so that Java deserialization accepts instances written with the same value.
     */
    static final long serialVersionUID = 7321901157457600697L;
    
	public static final int OP_CONNECT = 1;
	public static final int OP_ACCEPTED = 2;
	
	public static final int OP_CLOSE = 4;
	public static final int OP_CLOSE_CROSS_CONNECTION = 8;
	
	public static final int OP_PING = 5;
	public static final int OP_PING_ACK = 6;
	
	private int code;
	private Object data;
	private SocketID socketID;
	
	/**
	 * Ready-made close packets shared by all callers; they use the client connection type and
	 * start with no socket ID or data.
	 */
	public static final NetworkControlPacket CLOSE_PACKET = new NetworkControlPacket (OP_CLOSE);
	public static final NetworkControlPacket CLOSE_CROSS_CONNECTION_PACKET = new NetworkControlPacket (OP_CLOSE_CROSS_CONNECTION);
	
	private int connectionType;
	
	public NetworkControlPacket (int opCode)
	{
		// Without an explicit type the packet gets CONNECTION_CLIENT_TYPE, which is -1.
		this(opCode, SocketID.CONNECTION_CLIENT_TYPE, null);
	}
	
	public NetworkControlPacket (int opCode, int connectionType)
	{
		this(opCode, connectionType, null);
	}
	
	public NetworkControlPacket (int opCode, int connectionType, Object piggybackedData)
	{
		this.code = opCode;
		this.connectionType = connectionType;
		this.data = piggybackedData;
	}
	
	public int getCode ()
	{
		return code;
	}
	
	public void setData (Object data)
	{
		this.data = data;
	}
	
	public Object getData ()
	{
		return data;
	}
	
	public void setSocketID (SocketID socketID)
	{
		this.socketID = socketID;
	}
	
	public SocketID getSocketID ()
	{
		return socketID;
	}
	
	public int getConnectionType ()
	{
		return connectionType;
	}
	
	public String toString ()
	{
		switch (code)
		{
		case OP_CONNECT :
			return "OP_CONNECT";
		case OP_ACCEPTED :
			return "OP_ACCEPTED";

		case OP_CLOSE :
			return "OP_CLOSE";
		case OP_CLOSE_CROSS_CONNECTION :
			return "OP_CLOSE_CROSS_CONNECTION";
		case OP_PING :
		    return "OP_PING";
		case OP_PING_ACK :
		    return "OP_PING_ACK";

		default :
			return "UNDEFINED NetworkControlPacket";
		}
	}
	
	/**
	 * Layout: int code, int connection type, then a boolean flag for NodeInfo. For a NodeInfo it
	 * writes the host as UTF, the base port, a boolean plus UTF virtual ID if one is present, and
	 * the NodeInfo's own connection type. It finishes with a boolean flag for piggyback data,
	 * followed by an int length and the raw bytes.
	 */
	public static byte [] convertByte (NetworkControlPacket networkControlPacket, StreamHandler handler)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		DataOutputStream dos = new DataOutputStream (baos);
		
		try
		{
			dos.writeInt (networkControlPacket.code);
			dos.writeInt (networkControlPacket.connectionType);
	
			SocketID socketID = networkControlPacket.socketID;
			
			// Only NodeInfo fields are written; a NoListenID or a null socket ID becomes a single
			// false flag, so its connection type is not carried.
			if (socketID instanceof NodeInfo)
			{
				dos.writeBoolean (true); // NodeInfo instance exists
				dos.writeUTF (socketID.getHost ());
				dos.writeInt (socketID.getBasePort ());
				
				String virtualID = socketID.getVirtualID ();
				
				if (virtualID == null)
				{
					dos.writeBoolean (false);
				}
				else
				{
					dos.writeBoolean (true);
					dos.writeUTF (virtualID);
				}
				
				dos.writeInt (socketID.getConnectionType ());
			}
			else if (socketID instanceof NoListenID ||
					socketID == null)
			{
				dos.writeBoolean (false); // No available SocketID 
			}
			else
			{
				throw new RuntimeException ("The SocketID should be NodeInfo or NoListenID for byte transfer : " + socketID);
			}
			
			Object piggybackData = networkControlPacket.getData ();
			
			if (piggybackData != null)
			{
				// The handler decides which piggyback objects have a byte form; any other object
				// aborts the conversion with a RuntimeException.
				if (!handler.canWritePiggybackDataAsByte (piggybackData))
				{
					throw new RuntimeException ("Unable to convert piggyback data " + piggybackData.getClass ().getName () + " to byte array.");
				}
				
				dos.writeBoolean (true); // piggyback data exists
				final byte [] buffer = handler.getPiggybackDataBuffer (piggybackData);
				dos.writeInt (buffer.length);
				dos.write (buffer);
			}
			else
			{
				dos.writeBoolean (false); // no piggyback data
			}
			
			return baos.toByteArray ();
		}
		catch (IOException e)
		{
			// Writes go to an in-memory buffer, and any IOException is rethrown unchecked.
			throw new RuntimeException (e);
		}
	}
	
	/**
	 * Reverses the encoder above; truncated or malformed input surfaces as a RuntimeException
	 * wrapping the IOException.
	 */
	public static NetworkControlPacket convertByte (byte [] data, StreamHandler handler)
	{
		ByteArrayInputStream baos = new ByteArrayInputStream (data);
		DataInputStream dos = new DataInputStream (baos);
		try
		{
			int code = dos.readInt ();
			int connectionType = dos.readInt ();

			SocketID nodeInfo;
		
			boolean isNodeInfo = dos.readBoolean ();
			
			if (isNodeInfo)
			{
					String host = dos.readUTF ();
					int baseport = dos.readInt ();
					String virtualID;
					boolean useVirtualID = dos.readBoolean ();
					
					if (useVirtualID)
					{
						virtualID = dos.readUTF ();
					}
					else
					{
						virtualID = null;
					}
					
					int socketIDConnectionType = dos.readInt ();
					
					nodeInfo = new NodeInfo (host, baseport, virtualID, socketIDConnectionType);
			}
			else
			{
				// A false flag always yields a new client-type NoListenID, so a packet encoded
				// with a null socket ID decodes with a non-null one.
				nodeInfo = new NoListenID ();
			}

			Object piggybackData = null;
			
			boolean hasPiggybackData = dos.readBoolean ();
			
			if (hasPiggybackData)
			{
				int length = dos.readInt ();
				// The length must fit in the bytes still unread; with 10 bytes left, for example,
				// a length of 12 or of -1 is rejected before any buffer is allocated.
				if (length < 0 || length > dos.available ())
				{
					throw new IOException ("Invalid piggyback data length : " + length);
				}
				final byte [] buffer  = new byte[length];
				dos.readFully (buffer);
				piggybackData = handler.getPiggybackData (buffer);
			}
			
			NetworkControlPacket packet = new NetworkControlPacket (code, connectionType);
			packet.setSocketID (nodeInfo);
			
			if (piggybackData != null)
			{
				packet.setData (piggybackData);
			}
			
			return packet;
		}
		catch (IOException e)
		{
			throw new RuntimeException (e);
		}
	}
}
