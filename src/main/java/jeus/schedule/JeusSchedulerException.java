package jeus.schedule;

import jeus.util.JeusException;

/**
 * Failure of a scheduler call; a RemoteException so the remote scheduler can throw it.
 */
public class JeusSchedulerException extends JeusException {
	/**
	 * Each constructor passes its arguments unchanged to JeusException.
	 */
	public JeusSchedulerException(String msg) {
		super(msg);
	}

	public JeusSchedulerException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public JeusSchedulerException(int msgid, String[] params) {
		super(msgid, params);
	}

	public JeusSchedulerException(int msgid, String[] params, Throwable cause) {
		super(msgid, params, cause);
	}
}
