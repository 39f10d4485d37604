/*
 * Int opcodes and sizes for the class transfer exchange; ClassFTPConnection writes OP_REQ and
 * expects OP_RES_OK as the first word of the reply.
 */
package jeus.util.cnet.classftp;

public interface ClassFTPProtocol {
	public static final int OP_REQ = 0x04230001;
	public static final int OP_RES_OK = 0x04230101;
	public static final int OP_RES_NOK = 0x04230201;

	public static final int HEADER_LENGTH = 8;

	public static final int FTPBufferSize = 8192;

	public static final int ResetBufferOpcode = 0;
	public static final int FillBufferOpcode = 1;

	public static final int ResetBufferRequestLength = 2;
	public static final int FillBufferRequestLength = 3;

	public static final int ResetBufferRequest = 4;
	public static final int FillBufferRequest = 5;
}
