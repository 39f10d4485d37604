/*
 * Plain message strings for common failures, with no codes, levels or registration call, and not a
 * JeusMessage subclass.
 */
package jeus.util.message;

public class JeusMessage_Common {

	public static final String FAIL_TO_INIT_LOGGER = "failed to initailize Logger";
	public static final String PROBLEM_HANDLING_REQUEST = "problem during request handling";

	public static final String FAIL_TO_INIT_SECURITY_MANAGER = "failed to initialize Jeus Security Manager";
	public static final String FAIL_LOGIN = "login failed";

	public static final String IMPROPER_COMMAND = "improper command";
	public static final String IMPROPER_OPTIONS = "improper options";
	/**
	 * Holds one {0} marker for the offending option; FAIL_GET_COMMAND wraps its marker in square
	 * brackets.
	 */
	public static final String ILLEGAL_OPTION = "illegal option : {0}";
	public static final String FAIL_GET_COMMAND = "failed to get a command : [{0}]";
	public static final String ILLEGAL_LOGIN_COMMAND = "-U must be with -P";
	public static final String NOT_SET_JEUS_HOME = "jeus.home must be set";

	public static final String INTERRUPTED = "This thread is interrupted";

	
}
