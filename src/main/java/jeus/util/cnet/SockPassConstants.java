/*
 * Constants for the socket-passing exchange: the request header layout, the opcodes carried in it,
 * and one-byte status replies. SocketProxy.makePacket builds the header from the MAGIC bytes, one
 * opcode byte and a four-byte body length. SocketProxy.getConnection then reads a single status
 * byte back.
 */
package jeus.util.cnet;

public interface SockPassConstants {
	/**
	 * Seven MAGIC bytes, one opcode byte and a four-byte length add up to 12.
	 */
	public static final int HEADER_LENGTH = 12;
	public static final long TIMEOUT = 10000L;

	public static final byte[] MAGIC = { 0x2F, 0x4D, 0x69, 0x6B, 0x53, 0x59, 0x54 }; 

	// OPCODE
	public static final byte OP_SOCKTRANS_REG = (byte) 97;
	public static final byte OP_SOCKTRANS_REG_NODE = (byte) 65;
	public static final byte OP_HANDLER_REG = (byte) 98;
	public static final byte OP_HANDLER_UNREG = (byte) 99;
	public static final byte OP_CON_REQ = (byte) 100;
	public static final byte OP_SOCKTRANS_REG_OK = (byte) 111;
	public static final byte OP_SOCKTRANS_REG_NOK = (byte) 110;

	public static final byte[] OP_SOCKTRANS_REG_OK_BYTES = { OP_SOCKTRANS_REG_OK };
	public static final byte[] OP_SOCKTRANS_REG_NOK_BYTES = { OP_SOCKTRANS_REG_NOK };

	/**
	 * Each *_BYTES array below holds its status as a single byte, ready to be written as a reply;
	 * every status value fits in one byte.
	 */
	public static final int SOCKPASS_SUCCESS = 1;

	public static final int SOCKPASS_FAIL = 100;

	public static final int SOCKPASS_DEST_NOT_FOUND = 2;

	public static final int SOCKPASS_JEUS_MNGR_EXSTS = 3;

	public static final byte[] SOCKPASS_SUCCESS_BYTES = { (byte) SOCKPASS_SUCCESS };

	public static final byte[] SOCKPASS_FAIL_BYTES = { (byte) SOCKPASS_FAIL };

	public static final byte[] SOCKPASS_DEST_NOT_FOUND_BYTES = { (byte) SOCKPASS_DEST_NOT_FOUND };

	public static final byte[] SOCKPASS_JEUS_MNGR_EXSTS_BYTES = { (byte) SOCKPASS_JEUS_MNGR_EXSTS };
}
