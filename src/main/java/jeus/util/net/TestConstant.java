/*
 * Magic number, opcodes and default port shared by the test client, handler and listener for their
 * framed messages.
 */
package jeus.util.net;

public interface TestConstant
{
	static final int MAGIC            = 0x00010423;

	static final int OP_CLI_CONN_REQ  = 1;
	static final int OP_HANDLER_REQ   = 2;
	static final int OP_MSG_REQ       = 3;
	static final int OP_CLI_CLOSE_REQ = 4;
	static final int OP_MSG_RPLY      = 5;
	
	static final int DEFAULT_PORT = 8888;	
}
