/*
 * Holds the byte codes used on the wire for subject kinds, password algorithms and request
 * opcodes, plus int broadcast modes, and maps between them and names. Subject kinds use 1 to 5 and
 * algorithms 6 to 13, but request opcodes reuse 1 to 25, so a code's meaning depends on which
 * field it was read from. getClassName and getMethodName together turn an opcode into the service
 * class and method to call. The two getAlgorithmType overloads convert between an algorithm name
 * and its code through its position in Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES.
 */
package jeus.security.util;

public class NetworkUtil {
	/**
	 * Subject kinds run from 1 (anonymous) to 5 (null).
	 */
	public static final byte SUBJECT_TYPE_ANONYMOUS = 1;

	public static final byte SUBJECT_TYPE_CODESUBJECT = 2;

	public static final byte SUBJECT_TYPE_STRING = 3;

	public static final byte SUBJECT_TYPE_OBJECT = 4;

	public static final byte SUBJECT_TYPE_NULL = 5;

	/**
	 * Algorithm codes 7 to 13 line up with indexes 0 to 6 of the supported algorithm list; 6 means
	 * no algorithm.
	 */
	public static final byte PASSWORD_ALGORITHM_TYPE_NULL = 6;

	public static final byte PASSWORD_ALGORITHM_TYPE_BASE64 = 7;

	public static final byte PASSWORD_ALGORITHM_TYPE_SHA = 8;

	public static final byte PASSWORD_ALGORITHM_TYPE_DES = 9;

	public static final byte PASSWORD_ALGORITHM_TYPE_DESEDE = 10;

	public static final byte PASSWORD_ALGORITHM_TYPE_AES = 11;
	
	public static final byte PASSWORD_ALGORITHM_TYPE_SEED = 12;
	
	public static final byte PASSWORD_ALGORITHM_TYPE_BLOWFISH = 13;

	/**
	 * Request opcodes from 1 to 25; only 1 to 15 have a class and method mapping below.
	 */
	public static final byte OPCODE_AUTHENTICATE = 1;

	public static final byte OPCODE_GETSUBJECT = 2;

	public static final byte OPCODE_GETSUBJECTNAMES = 3;

	public static final byte OPCODE_ADDSUBJECT = 4;

	public static final byte OPCODE_REMOVESUBJECT_BY_SUBJECT = 5;

	public static final byte OPCODE_REMOVESUBJECT_BY_NAME = 6;

	public static final byte OPCODE_AUTHORIZE = 7;

	public static final byte OPCODE_GETPOLICY = 8;

	public static final byte OPCODE_GETPOLICYIDS = 9;

	public static final byte OPCODE_ADDPOLICY = 10;

	public static final byte OPCODE_REMOVEPOLICY_BY_POLICY = 11;

	public static final byte OPCODE_REMOVEPOLICY_BY_NAME = 12;

	public static final byte OPCODE_LOGINTEST = 13;

	public static final byte OPCODE_CHECKPERMISSION = 14;

	public static final byte OPCODE_CHECKVALIDITY = 15;

	public static final byte OPCODE_SUBJECT_SAVE = 16;

	public static final byte OPCODE_POLICY_SAVE = 17;

	public static final byte OPCODE_GETGROUP = 18;

	public static final byte OPCODE_GETGROUPLIST = 19;

	public static final byte OPCODE_GETGROUPNAMES = 20;

	public static final byte OPCODE_ADDGROUP = 21;

	public static final byte OPCODE_ADDGROUP_TOUSER = 22;

	public static final byte OPCODE_REMOVE_GROUP = 23;

	public static final byte OPCODE_REMOVEGROUP_TOUSER = 24;

	public static final byte OPCODE_GETMEMBERS_FROMGROUP = 25;

	/**
	 * Reply and error opcodes lie outside the request range: 64 to 66 for replies, -1 for an
	 * exception.
	 */
	public static final byte OPCODE_REPLY_SUBJECT = 64;

	public static final byte OPCODE_REPLY_SEREALIZABLE = 65;

	public static final byte OPCODE_REPLY_NULL = 66;

	public static final byte OPCODE_EXCEPTION = -1;

	/**
	 * Broadcast modes are ints, not bytes, from 0 (none) to 3 (all).
	 */
	public static final int BROADCAST_NONE = 0;

	public static final int BROADCAST_MASTER_TO_SLAVE = 1;

	public static final int BROADCAST_SLAVE = 2;

	public static final int BROADCAST_ALL = 3;

	public static String getClassName(byte opcode) {

		// Opcodes 16 to 25, the reply codes and -1 fall through to null here.
		if (opcode == OPCODE_AUTHENTICATE) {
			return "jeus.security.spi.AuthenticationService";
		} else if ((opcode == OPCODE_GETSUBJECT) || (opcode == OPCODE_GETSUBJECTNAMES)
				|| (opcode == OPCODE_ADDSUBJECT) || (opcode == OPCODE_REMOVESUBJECT_BY_SUBJECT)
				|| (opcode == OPCODE_REMOVESUBJECT_BY_NAME)) {
			return "jeus.security.spi.AuthenticationRepositoryService";
		} else if (opcode == OPCODE_AUTHORIZE) {
			// AUTHORIZE is routed to AuthorizationService.
			return "jeus.security.spi.AuthorizationService";
		} else if ((opcode == OPCODE_GETPOLICY) || (opcode == OPCODE_GETPOLICYIDS) || (opcode == OPCODE_ADDPOLICY)
				|| (opcode == OPCODE_REMOVEPOLICY_BY_POLICY) || (opcode == OPCODE_REMOVEPOLICY_BY_NAME)) {
			return "jeus.security.spi.AuthorizationRepositoryService";
		} else if ((opcode == OPCODE_LOGINTEST) || (opcode == OPCODE_CHECKPERMISSION)) {
			return "jeus.security.spi.LoginService";
		} else if (opcode == OPCODE_CHECKVALIDITY) {
			return "jeus.security.spi.SubjectValidationService";
		} else
			return null;
	}

	public static String getMethodName(byte opcode) {
		if (opcode == OPCODE_AUTHENTICATE) {
			return "authenticate";
		} else if (opcode == OPCODE_GETSUBJECT) {
			return "getSubject";
		} else if (opcode == OPCODE_GETSUBJECTNAMES) {
			return "getSubjectNames";
		} else if (opcode == OPCODE_ADDSUBJECT) {
			return "addSubject";
		} else if (opcode == OPCODE_REMOVESUBJECT_BY_SUBJECT) {
			// Both remove opcodes give the same method name, so the name alone does not tell the
			// by-subject and by-name forms apart.
			return "removeSubject";
		} else if (opcode == OPCODE_REMOVESUBJECT_BY_NAME) {
			return "removeSubject";
		} else if (opcode == OPCODE_AUTHORIZE) {
			return "authorize";
		} else if (opcode == OPCODE_GETPOLICY) {
			return "getPolicy";
		} else if (opcode == OPCODE_GETPOLICYIDS) {
			return "getPolicyIds";
		} else if (opcode == OPCODE_ADDPOLICY) {
			return "addPolicy";
		} else if (opcode == OPCODE_REMOVEPOLICY_BY_POLICY) {
			return "removePolicy";
		} else if (opcode == OPCODE_REMOVEPOLICY_BY_NAME) {
			return "removePolicy";
		} else if (opcode == OPCODE_LOGINTEST) {
			return "loginTest";
		} else if (opcode == OPCODE_CHECKPERMISSION) {
			return "checkPermission";
		} else if (opcode == OPCODE_CHECKVALIDITY) {
			return "checkValidity";
		} else
			return null;
	}

	/**
	 * Gets the algorithm from the algorithm string
	 * 
	 * @param algorithm
	 *            algorithm string
	 * @return algorithm byte code
	 */
	public static byte getAlgorithmType(String algorithm) {

		// A null name maps to the no-algorithm code 6 before the list is searched.
		if (algorithm == null) {
			return PASSWORD_ALGORITHM_TYPE_NULL;
		}

		String[] supportAlgorithmValues = Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES;
		int i = 0;
		// The comparison ignores case; on a match the loop breaks with i holding that index,
		// otherwise i ends equal to the list length.
		for (i = 0; i < supportAlgorithmValues.length; ++i) {
			if (supportAlgorithmValues[i].equalsIgnoreCase(algorithm))
				break;
		}
		// the index into the supported algorithm list selects the type code
		switch (i) {
		case 0:
			return PASSWORD_ALGORITHM_TYPE_BASE64;
		case 1:
			// For example, a name matching list entry 1 leaves i at 1 and returns 8.
			return PASSWORD_ALGORITHM_TYPE_SHA;
		case 2:
			return PASSWORD_ALGORITHM_TYPE_DES;
		case 3:
			return PASSWORD_ALGORITHM_TYPE_DESEDE;
		case 4:
			return PASSWORD_ALGORITHM_TYPE_AES;
		case 5:
			return PASSWORD_ALGORITHM_TYPE_SEED;
		case 6:
			return PASSWORD_ALGORITHM_TYPE_BLOWFISH;

		default:
			// An index with no case here gives the no-algorithm code 6.
			return PASSWORD_ALGORITHM_TYPE_NULL;
		}

	}

	/**
	 * Reverses the name-to-code mapping, returning the list's own spelling; code 9, for instance,
	 * returns entry 2, while 6 and unknown codes return null.
	 */
	public static String getAlgorithmType(byte algorithm) {
		if (algorithm == PASSWORD_ALGORITHM_TYPE_BASE64)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[0];
		else if (algorithm == PASSWORD_ALGORITHM_TYPE_SHA)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[1];
		else if (algorithm == PASSWORD_ALGORITHM_TYPE_DES)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[2];
		else if (algorithm == PASSWORD_ALGORITHM_TYPE_DESEDE)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[3];
		else if (algorithm == PASSWORD_ALGORITHM_TYPE_AES)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[4];
		else if (algorithm == PASSWORD_ALGORITHM_TYPE_SEED)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[5];
		else if (algorithm == PASSWORD_ALGORITHM_TYPE_BLOWFISH)
			return Constants.DEFAULT_SUPPORT_ALGORITHM_VALUES[6];
		else
			return null;

	}
}
