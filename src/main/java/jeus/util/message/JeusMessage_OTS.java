/*
 * Defines string constants for the module named OTS, not message templates: each four-digit field
 * holds a name such as "ResourceImpl", and the fields that extend its number with a two-digit
 * suffix hold names listed under it, such as "commit" and "prepare". The class has no Level or
 * _MSG fields.
 */
package jeus.util.message;

import jeus.util.ErrorMsgManager;

public class JeusMessage_OTS extends JeusMessage {

	public static final String moduleName = "OTS";
	
	public static final String _1000 = "EJBORBManager";
	public static final String _1000_01 = "init";

	/**
	 * The suffixes under 1001 start at _02 rather than _01.
	 */
	public static final String _1001 = "OTSRecoveryThread";
	public static final String _1001_02 = "setDecision";
	public static final String _1001_03 = "replayOtsRecovery";
	public static final String _1001_04 = "run";

	public static final String _1002 = "RecoveryCoordinatorImpl";
	public static final String _1002_01 = "replay_completion";
	public static final String _1002_02 = "object";
	public static final String _1002_03 = "destroy";
	
	public static final String _1003 = "ResourceImpl";
	public static final String _1003_01 = "commit";
	public static final String _1003_02 = "commit_one_phase";
	public static final String _1003_03 = "forget";
	public static final String _1003_04 = "prepare";
	public static final String _1003_05 = "rollback";
	public static final String _1003_06 = "object";

	public static final String _1004 = "JTAResource";
	public static final String _1004_01 = "commit";
	public static final String _1004_02 = "forget";
	public static final String _1004_03 = "prepare";
	public static final String _1004_04 = "rollback";

	static {
		// Every field here is a compile-time String constant, so reading one from another class
		// does not initialize this class; this block runs only when the class is initialized in
		// some other way.
		ErrorMsgManager.init(JeusMessage_OTS.class);
	}
}
