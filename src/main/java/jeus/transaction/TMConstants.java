package jeus.transaction;

public final class TMConstants {

	/** the number of bits in a byte */
	public static final int NUM_BITS_OF_BYTE = 8;

	/**
	 * The branch qualifier base length equals the byte bit count, 8.
	 */
	public static final int BQBASE_LENGTH = NUM_BITS_OF_BYTE; 

	/** the size of a packet without parameters */
	public static final int SIZE_PACKET_NO_PARAM = 9;

	/** the size of a packet with a parameter */
	public static final int SIZE_PACKET_PARAM = 10;

	/** the size of opcode in a packet */
	public static final int SIZE_PACKET_OPCODE = 1;

	/** the index at which the parameter is located in a packet */
	public static final int PACKET_PARAM_INDEX = 9;

	/** the success */
	public static final byte SUCCESS = 1;

	/** the fail */
	public static final byte FAIL = 0;

	/**
	 * Phase codes from 0 to 3; getPhaseString returns "UNKNOWN" for any other value.
	 */
	public static final byte ON_PREPARE_LOCAL = 0;
	public static final byte ON_COMMIT_LOCAL  = 1;
	public static final byte ON_ROLLBACK_LOCAL = 2;
	public static final byte ON_ONEPHASE_COMMIT_LOCAL = 3;

	public static String getPhaseString(byte phase) {
		switch (phase) {
			case ON_PREPARE_LOCAL:
				return "PREPARE";
			case ON_COMMIT_LOCAL:
				return "COMMIT";
			case ON_ROLLBACK_LOCAL:
				return "ROLLBACK";
			case ON_ONEPHASE_COMMIT_LOCAL:
				return "ONEPHASE_COMMIT";
			default:
				return "UNKNOWN";
		}		
	}

	/**
	 * Only the commit phase maps to COMMIT; every other value, including the one-phase commit,
	 * prepare and unknown codes, gives ROLLBACK.
	 */
	public static String getDecisionStringFromPhase(byte phase) {
		switch (phase) {
			case ON_COMMIT_LOCAL:
				return "COMMIT";
			default:
				return "ROLLBACK";
		}		
	}
}
