/*
 * Frames one fixed-length unit of an incoming message at a time. resetBuffer sets the expected
 * length, readBuffer is called until that many bytes are in, and the read methods then decode
 * using that length. Subclasses supply the storage and the actual reading through the abstract
 * hooks, and appLength is the state these steps share.
 */
package jeus.io.protocol.message;

import java.io.IOException;

import jeus.io.handler.StreamContentBuffer;
import jeus.util.properties.JeusNetProperties;

public abstract class ContentBuffer implements StreamContentBuffer {
    private int appLength;

    protected abstract void prepareForData(int needLength);

    public void resetBuffer(int length) throws IOException {
        // The limit is checked before resetBufferInternal runs, so an oversized length leaves both
        // the buffer and appLength unchanged.
        if (length > JeusNetProperties.MESSAGE_MAX_SIZ) {
            throw new IOException("This message length(" + length + ") is over the max limit("
                                    + JeusNetProperties.MESSAGE_MAX_SIZ + "). " +
                                    "Check the message or increase max size.");
        }

        resetBufferInternal(length);
        appLength = length;
    }

    protected abstract void resetBufferInternal(int length);

    public boolean readBuffer() throws IOException {
        // Data already buffered may cover the unit, and then no read happens; otherwise one read()
        // is tried and its return value is compared with appLength, e.g. with length 4 a return of
        // 4 completes the unit and a return of 2 does not.
        boolean status = position() >= appLength;
        if (!status) {
            int read = read();

            if (read < 0) {
                return false;
            }

            status = read >= appLength;
        }

        if (status) {
            setReadBufferState();
            return true;
        }

        return false;
    }

    protected abstract void setReadBufferState();

    protected abstract int read() throws IOException;

    public Object readObjectFromBuffer() throws IOException, ClassNotFoundException {
        return readObjectFromBuffer(appLength);
    }

    protected abstract Object readObjectFromBuffer(int appLength) throws IOException, ClassNotFoundException;

    public byte[] readByteArrayFromBuffer() {
        return readByteArrayFromBuffer(appLength);
    }

    public byte[] readByteArrayFromBuffer(byte[] recvBuffer, int bufPosition) {
        return readByteArrayFromBuffer(recvBuffer, bufPosition, appLength);
    }

    protected abstract int position();

    /**
     * Called after a header has been consumed, so the later read methods cover only the remaining
     * body bytes.
     */
    public void decreaseAppLength(int headerLength) {
        appLength -= headerLength;
    }
}
