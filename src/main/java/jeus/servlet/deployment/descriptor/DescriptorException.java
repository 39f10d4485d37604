/*
 * Checked exception for invalid descriptor configuration. It can be built from a plain message,
 * from a message number with optional arguments, or around a DecryptionException. Every
 * constructor passes its arguments straight to JeusException.
 */
package jeus.servlet.deployment.descriptor;

import jeus.security.base.DecryptionException;
import jeus.util.JeusException;

public class DescriptorException extends JeusException {

    public DescriptorException(String message) {
        super(message);
    }

    public DescriptorException(int msgNo, String[] args) {
        super(msgNo, args);
    }

    public DescriptorException(int msgNo, String arg) {
        super(msgNo, arg);
    }

    public DescriptorException(int msgNo) {
        super(msgNo);
    }

    public DescriptorException(DecryptionException e) {
        super(e);
    }

    public DescriptorException(String message, DecryptionException e) {
        super(message, e);
    }

}
