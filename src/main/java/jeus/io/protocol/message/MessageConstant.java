/*
 * Shared protocol constants: the magic ints that open each message and their byte forms, the
 * readState values ContentReader steps through, and the field lengths used when framing.
 */
package jeus.io.protocol.message;

import jeus.util.ByteUtil;

public interface MessageConstant {
    /**
     * OBJECT_MAGIC, BYTE_MAGIC and their _HEADER variants are the only magics ContentReader
     * accepts; any other value read there raises an IOException.
     */
    public final static int OBJECT_MAGIC = 150606574;
    public final static int BYTE_MAGIC = 133763771;
    public final static int OBJECT_HEADER_MAGIC = 150606573;
    public final static int BYTE_HEADER_MAGIC = 133763772;
    public final static int REQEUST_MAGIC = 126311407;
    /**
     * The byte forms are built once with ByteUtil.convertToByte, so writers can copy them
     * directly.
     */
    public final static byte[] REQEUST_MAGIC_BYTES = ByteUtil.convertToByte(REQEUST_MAGIC);
    public final static int REPLY_MAGIC = 126311422;
    public final static byte[] REPLY_MAGIC_BYTES = ByteUtil.convertToByte(REPLY_MAGIC);
    public final static int REPLY_REQEUST_MAGIC = 126311423;
    public final static byte[] REPLY_REQEUST_MAGIC_BYTES = ByteUtil.convertToByte(REPLY_REQEUST_MAGIC);


    /**
     * Network Control Packet Magic
     */
    public final static int NETWORK_CONTROL_PACKET_MAGIC					= 126311406;
    public final static byte[] NETWORK_CONTROL_PACKET_MAGIC_BYTES = ByteUtil.convertToByte(NETWORK_CONTROL_PACKET_MAGIC);

    public final static int NETWORK_CONTROL_PACKET_REQUEST_MAGIC            = 126311150;
    public final static byte[] NETWORK_CONTROL_PACKET_REQUEST_MAGIC_BYTES = ByteUtil.convertToByte(NETWORK_CONTROL_PACKET_REQUEST_MAGIC);

    public final static int NETWORK_CONTROL_PACKET_REPLY_MAGIC                            = 126311662;
    public final static byte[] NETWORK_CONTROL_PACKET_REPLY_MAGIC_BYTES = ByteUtil.convertToByte(NETWORK_CONTROL_PACKET_REPLY_MAGIC);

    public final static int NETWORK_CONTROL_PACKET_REPLY_REQUEST_MAGIC = 126311918;
    public final static byte[] NETWORK_CONTROL_PACKET_REPLY_REQUEST_MAGIC_BYTES = ByteUtil.convertToByte(NETWORK_CONTROL_PACKET_REPLY_REQUEST_MAGIC);

    /**
     * The state values must stay distinct because they label ContentReader's switch cases, and 0
     * is its starting state.
     */
    public final static int SET_BUFFER_LIMIT_MAGIC = 0;
    public final static int PUT_BUFFER_MAGIC = 1;
    public final static int GET_BUFFER_MAGIC = 2;
    public final static int SET_BUFFER_LIMIT_MSGLEN = 3;
    public final static int PUT_BUFFER_MSGLEN = 4;
    public final static int GET_BUFFER_MSGLEN = 5;
    public final static int SET_BUFFER_LIMIT_MSG = 6;
    public final static int PUT_BUFFER_MSG = 7;
    public final static int GET_BUFFER_MSG = 8;
    public final static int MESSAGE_HEADER_LENGTH = 8;
    public final static int BUFFER_LENGTH_FOR_REQUEST = MESSAGE_HEADER_LENGTH;
    public final static int BUFFER_LENGTH_FOR_REPLY = MESSAGE_HEADER_LENGTH;
    /**
     * MESSAGE_HEADER_LENGTH plus 4, that is 12.
     */
    public final static int BUFFER_LENGTH_FOR_REPLY_REQUEST = MESSAGE_HEADER_LENGTH+ 4;

    /**
     * The size of one int length field: ContentReader subtracts it along with each header, and
     * ContentHandlerCreator reserves two of these fields in new buffers.
     */
    public final static int HEADER_LENGTH_FIELD_LENGTH = 4;
}
