/*
 * Exception whose constructors all pass their arguments unchanged to the JeusException superclass,
 * so it adds no state or behavior of its own. Each constructor takes either a message string or an
 * integer message ID with no, one or an array of arguments, with or without a cause.
 */
package jeus.server.enginecontainer;

import jeus.util.JeusException;

public class EngineContainerException extends JeusException {
	public EngineContainerException(String st, Throwable th) {
		super(st, th) ;
	}

	public EngineContainerException(int msgID, Throwable t) {
		super(msgID, t);
	}

	public EngineContainerException(int msgID, String arg, Throwable t) {
		super(msgID, arg, t);
	}

	public EngineContainerException(int msgID, String[] args, Throwable t) {
		super(msgID, args, t);
	}

	public EngineContainerException(String st) {
		super(st) ;
	}

	public EngineContainerException(int msgID) {
		super(msgID);
	}

	public EngineContainerException(int msgID, String arg) {
		super(msgID, arg);
	}

	public EngineContainerException(int msgID, String[] args) {
		super(msgID, args);
	}
}
