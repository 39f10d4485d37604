/*
 * Parses messages from a StreamContentBuffer as a resumable state machine. Each message is a
 * 4-byte magic int, then a 4-byte length, then a body of that length that is decoded as an object
 * or a byte array, optionally with a length-prefixed header in front. readState persists across
 * calls, so when the buffer cannot yet supply a part, readMessage returns null and the next call
 * resumes at that part. Any exception resets the state so the next call expects a fresh magic.
 */
package jeus.io.protocol.message;

import java.io.IOException;

import jeus.io.handler.StreamContentBuffer;
import jeus.io.handler.StreamContentReader;
import jeus.io.impl.StreamHandlerImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public class ContentReader implements StreamContentReader, MessageConstant {
    /**
     * Starts at SET_BUFFER_LIMIT_MAGIC (0) and is set back there after each complete message or
     * failure.
     */
    private int readState = 0;
    private StreamHandlerImpl streamHandler;
    /**
     * A field rather than a local because the final dispatch may run on a later call than the one
     * that read the magic.
     */
    private int msgType;
    private StreamContentBuffer buffer;
    protected final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");

    public ContentReader(StreamHandlerImpl streamHandlerChannel, StreamContentBuffer streamContentBuffer) {
        this.streamHandler = streamHandlerChannel;
        this.buffer = streamContentBuffer;
    }

    public Object readMessage() throws Exception {
        boolean motor = true;
        // A local is enough here: it is set and consumed within one pass, with no read between
        // GET_BUFFER_MSGLEN and SET_BUFFER_LIMIT_MSG.
        int msgLen = 0;

        try {
            while (motor) {
                // Checked on each loop turn, so a closed connection yields null instead of another
                // read attempt.
                if (streamHandler.isClosed()) {
                    return null;
                }

                // states fall through so that a whole message is parsed in one pass when data is available
                switch (readState) {
                    case SET_BUFFER_LIMIT_MAGIC:
                        buffer.resetBuffer(4);
                        if (logger.isLoggable(JeusMessage_Network._304_LEVEL))
                            logger.log(JeusMessage_Network._304_LEVEL, JeusMessage_Network._304, streamHandler.getSocket());
                        readState = PUT_BUFFER_MAGIC;
                    case PUT_BUFFER_MAGIC:
                        motor = buffer.readBuffer();
                        if (logger.isLoggable(JeusMessage_Network._305_LEVEL))
                            logger.log(JeusMessage_Network._305_LEVEL, JeusMessage_Network._305, new Object[]{motor ? Boolean.TRUE : Boolean.FALSE, streamHandler.getSocket()});
                        // Setting motor to false and continuing ends the loop, so the method
                        // returns null with readState left at this step to retry the read.
                        if (!motor) continue;
                        readState = GET_BUFFER_MAGIC;
                    case GET_BUFFER_MAGIC:
                        msgType = buffer.readIntFromBuffer();
                        if (logger.isLoggable(JeusMessage_Network._306_LEVEL))
                            logger.log(JeusMessage_Network._306_LEVEL, JeusMessage_Network._306, new Object[]{Integer.toString(msgType), streamHandler.getSocket()});
                        readState = SET_BUFFER_LIMIT_MSGLEN;
                    case SET_BUFFER_LIMIT_MSGLEN:
                        switch (msgType) {
                            case OBJECT_MAGIC:
                            case BYTE_MAGIC:
                            case OBJECT_HEADER_MAGIC:
                            case BYTE_HEADER_MAGIC:
                                buffer.resetBuffer(4);
                                if (logger.isLoggable(JeusMessage_Network._307_LEVEL))
                                    logger.log(JeusMessage_Network._307_LEVEL, JeusMessage_Network._307, streamHandler.getSocket());
                                readState = PUT_BUFFER_MSGLEN;
                                // This break leaves only the inner switch, so execution falls on
                                // into PUT_BUFFER_MSGLEN.
                                break;
                            default:
                                // The state is reset before throwing, so the next call starts over
                                // at a magic.
                                readState = SET_BUFFER_LIMIT_MAGIC;
                                throw new IOException("Bad magic number for Generic Message Protocol 0x" + Integer.toHexString(msgType));
                        }
                    case PUT_BUFFER_MSGLEN:
                        motor = buffer.readBuffer();
                        if (logger.isLoggable(JeusMessage_Network._308_LEVEL))
                            logger.log(JeusMessage_Network._308_LEVEL, JeusMessage_Network._308, new Object[]{motor ? Boolean.TRUE : Boolean.FALSE, streamHandler.getSocket()});
                        if (!motor) continue;
                        readState = GET_BUFFER_MSGLEN;
                    case GET_BUFFER_MSGLEN:
                        msgLen = buffer.readIntFromBuffer();
                        if (logger.isLoggable(JeusMessage_Network._309_LEVEL))
                            logger.log(JeusMessage_Network._309_LEVEL, JeusMessage_Network._309, new Object[]{Integer.toString(msgLen), streamHandler.getSocket()});
                        readState = SET_BUFFER_LIMIT_MSG;
                    case SET_BUFFER_LIMIT_MSG:
                        // msgLen goes through resetBuffer's maximum-size check, so an oversized
                        // length throws here.
                        buffer.resetBuffer(msgLen);
                        if (logger.isLoggable(JeusMessage_Network._310_LEVEL))
                            logger.log(JeusMessage_Network._310_LEVEL, JeusMessage_Network._310, streamHandler.getSocket());
                        readState = PUT_BUFFER_MSG;
                    case PUT_BUFFER_MSG:
                        motor = buffer.readBuffer();
                        if (logger.isLoggable(JeusMessage_Network._311_LEVEL))
                            logger.log(JeusMessage_Network._311_LEVEL, JeusMessage_Network._311, new Object[]{motor ? Boolean.TRUE : Boolean.FALSE, streamHandler.getSocket()});
                        if (!motor) continue;
                        readState = GET_BUFFER_MSG;
                        // Leaves the state switch for the dispatch below once the whole body is
                        // buffered.
                        break;
                    case GET_BUFFER_MSG:
                        break;
                    default:
                        continue;
                }

                if (logger.isLoggable(JeusMessage_Network._312_LEVEL))
                    logger.log(JeusMessage_Network._312_LEVEL, JeusMessage_Network._312, new Object[]{motor ? Boolean.TRUE : Boolean.FALSE, streamHandler.getSocket()});
                // Each branch resets readState before decoding, so the next call begins a new
                // message.
                switch (msgType) {
                    case OBJECT_MAGIC:
                        readState = SET_BUFFER_LIMIT_MAGIC;
                        return buffer.readObjectFromBuffer();
                    case BYTE_MAGIC:
                        readState = SET_BUFFER_LIMIT_MAGIC;
                        return buffer.readByteArrayFromBuffer();
                    case OBJECT_HEADER_MAGIC: {
                        readState = SET_BUFFER_LIMIT_MAGIC;
                        // The header is read first because it precedes the body, and readHeader
                        // also shrinks appLength so the body read covers only what is left.
                        byte[] recvHeaderData = readHeader();
                        Object data = buffer.readObjectFromBuffer();
                        return new Object[]{data, recvHeaderData};
                    }
                    case BYTE_HEADER_MAGIC: {
                        readState = SET_BUFFER_LIMIT_MAGIC;
                        byte[] recvHeaderData = readHeader();
                        byte[] data = buffer.readByteArrayFromBuffer();
                        return new Object[]{data, recvHeaderData};
                    }
                    default:
                        throw new RuntimeException();
                }
            }
        } catch(Exception ex) {
            // Rethrows after the reset, so a caller that keeps reading after an error begins with
            // a new magic rather than in the middle of a message.
            readState = SET_BUFFER_LIMIT_MAGIC;
            throw ex;
        }

        return null;
    }

    public Object getPiggybackData(byte[] recvData) throws IOException {
        return null;
    }

    private byte[] readHeader() throws IOException {
        // The header is a 4-byte length followed by that many bytes, and appLength is reduced by
        // both, e.g. a 10-byte header removes 14 from it.
        int headerLen = buffer.readIntFromBuffer();
        byte[] recvHeaderData = buffer.readByteArrayFromBuffer(headerLen);
        buffer.decreaseAppLength(headerLen + HEADER_LENGTH_FIELD_LENGTH);
        return recvHeaderData;
    }

    public void close() {
        buffer.close();
    }

    public void eventOccurred(String event) {
    }
}
