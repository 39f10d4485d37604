package jeus.management.j2ee;

import javax.management.Notification;

/**
 * The notification that managed objects send for their JSR-77 events (state changes, adding and
 * removing children). MBean notification infos name it through NOTIFICIATION_CLASS_NAME.
 */
public class J2eeNotificationImpl extends Notification {
	private static final long serialVersionUID = 1L;

	/**
	 * Taken from the class itself, so a rename keeps the name in step.
	 */
	public static final String NOTIFICIATION_CLASS_NAME = J2eeNotificationImpl.class.getName();

	public J2eeNotificationImpl(String type, Object source, long sequenceNumber, String message) {
		// The timestamp is the time of construction. Sequence numbering is left to the caller.
		super(type, source, sequenceNumber, System.currentTimeMillis(), message);
	}
}
