/*
 * Exception messages for UserWorkAreaImpl. The null-key text also covers a null mode in set. The
 * never-begun and all-complete texts tell a missing partition from an empty one.
 */
package jeus.workarea;

class UserWorkAreaMessages {
	public final static String NULL_NAME_MESSAGE = "Name cannot be null";
	public final static String WORKAREA_NEVER_BEGIN_MESSAGE = "UserWorkArea never begined";
	public final static String WORKAREA_ALL_COMPLETE_MESSAGE = "All UserWorkAreas complete";
	public final static String WORKAREA_PROPAGATED_MESSAGE = "This WorkArea is propagated. Can't modify";
	public final static String NULL_KEY_MESSAGE = "Key cannot be null";
	public final static String PROPERTY_READ_ONLY_MESSAGE = "Property mode is READ_ONLY. Can't modify";
}
