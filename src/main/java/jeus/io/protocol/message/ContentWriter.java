/*
 * Base writer that supplies the magic numbers as precomputed byte arrays, plus default answers for
 * optional features. By default there is no byte-array form for data or for piggyback data, and
 * the close hooks do nothing except logging in close.
 */
package jeus.io.protocol.message;

import java.io.IOException;

import jeus.io.handler.ByteArrayIterator;
import jeus.io.handler.FineGrainedCloseStreamContentWriter;
import jeus.util.ByteUtil;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public abstract class ContentWriter implements FineGrainedCloseStreamContentWriter, MessageConstant {
    /**
     * Each magic is converted once, at class load, instead of on every write.
     */
    protected final static byte[] OBJECT_MAGIC_BYTE = ByteUtil.convertToByte(OBJECT_MAGIC);
    protected final static byte[] OBJECT_HEADER_MAGIC_BYTE = ByteUtil.convertToByte(OBJECT_HEADER_MAGIC);
    protected final static byte[] BYTE_MAGIC_BYTE = ByteUtil.convertToByte(BYTE_MAGIC);
    protected final static byte[] BYTE_HEADER_MAGIC_BYTE = ByteUtil.convertToByte(BYTE_HEADER_MAGIC);
    protected final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");

    public boolean canWriteAsByte(Object data) {
        return false;
    }

    public ByteArrayIterator getBufferAsByte(Object data, byte[] header) throws IOException {
        // Matches canWriteAsByte returning false: the default has no byte form, so it fails with
        // the data's class name in the message.
        throw new IOException("Unable to convert " + data.getClass().getName() + " to byte array.");
    }

    public boolean canWritePiggybackDataAsByte(Object data) {
        return false;
    }

    public byte[] getPiggybackDataBuffer(Object data) throws IOException {
        return null;
    }

    public void preClose() {
    }

    public void close() {
        if (logger.isLoggable(JeusMessage_Network._313_LEVEL))
            logger.log(JeusMessage_Network._313_LEVEL, JeusMessage_Network._313);
    }

    public void postClose() {
    }
}
