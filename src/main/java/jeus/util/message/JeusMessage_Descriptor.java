/*
 * Message table for descriptor marshalling: each message has an int code field, a _LEVEL and a
 * _MSG text. Both here are SEVERE.
 */
package jeus.util.message;

import java.util.logging.Level;

public class JeusMessage_Descriptor extends JeusMessage {

	public static final String moduleName = "DSC";

	public static int MGR_58;
	public static final Level MGR_58_LEVEL = Level.SEVERE;
	public static final String MGR_58_MSG = "Fail to unmarshal XML descriptor";

	public static int MGR_59;
	public static final Level MGR_59_LEVEL = Level.SEVERE;
	public static final String MGR_59_MSG = "Fail to marshal XML descriptor";
}
