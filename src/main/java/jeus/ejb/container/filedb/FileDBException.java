/*
 * Checked exception for the file database; each constructor passes either a literal message or a
 * message ID, with optional arguments and cause, straight to the matching superclass constructor.
 */
package jeus.ejb.container.filedb;

import jeus.util.JeusException;

public class FileDBException extends JeusException {
	
	public FileDBException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The int forms carry a message ID, and the superclass turns it into text.
     */
    public FileDBException(int msgID, Throwable cause) {
        super(msgID, cause);
    }

    public FileDBException(int msgID, String arg, Throwable cause) {
        super(msgID, arg, cause);
    }

    public FileDBException(int msgID, String[] args, Throwable cause) {
        super(msgID, args, cause);
    }

    public FileDBException(String message) {
        super(message);
    }
	
    public FileDBException(int msgID) {
        super(msgID);
    }

    public FileDBException(int msgID, String arg) {
        super(msgID, arg);
    }
    
    public FileDBException(int msgID, String[] args) {
        super(msgID, args);
    }
	
}
