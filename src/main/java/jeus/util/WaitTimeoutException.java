/*
 * IOException subtype that carries only a message, adding no fields.
 */
package jeus.util;

import java.io.IOException;

public class WaitTimeoutException extends IOException {
    public WaitTimeoutException(String aMessage) {
        super(aMessage);
    }
}
