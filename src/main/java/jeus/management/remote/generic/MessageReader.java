package jeus.management.remote.generic;

import javax.management.remote.message.Message;

/**
 * The reader interface to read nonblocking connections
 */
public interface MessageReader {
    /**
     * read incoming messages
     *
     * @param msg The Message.
     */
    void readMessage(Message msg);

    /**
     * handle unexpected exception occurred when reading messages
     *
     * @param ex The Exception occurred.
     */
    void connectionException(Exception ex);
}
