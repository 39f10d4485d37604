package jeus.util.trace;

import java.io.Serializable;

import jeus.util.ByteUtil;

/**
 *  JEUS scenario instrumentor : Global ID
 **/
public class GID implements Serializable {
	private static final long serialVersionUID = 5732754365746778465L;
	/**
	 * Inheritable, so a thread created while a GID is current starts with the same GID object, not
	 * a copy; sequence changes in either thread are seen by both.
	 */
	private static final ThreadLocal currentGID = new InheritableThreadLocal();
	
	// true or false for switching use GID sequence tracing. By default, this is false.
	public static boolean useGID = Boolean.getBoolean("tmax.apm.useGID");	
	
	// The static-final-int value that is unique among the different products
	private static final int uniqueID;

	// The two ints of GID: the local client counter and uniqueID
	private int[] gid;

	// Sequence number of this GID
	private int seqNumber;

	/**
	 * The wire form is 8 GID bytes (two ints) followed by a 4-byte sequence number, 12 bytes in
	 * total.
	 */
	public static final int GID_LENGTH = 8;	
	public static final int SEQ_LENGTH = 4;	
	public static final int GID_TOTAL_LENGTH = GID_LENGTH + SEQ_LENGTH;
	/**
	 * One branch step adds 65536 to the sequence, so the low 16 bits count steps within a branch;
	 * 65536 plain increments would spill into the next branch.
	 */
	private static final int BRANCH_UNIT = 65536; // 2^16;
	
	private String gidString;	
	
	private byte[] gidBytes = new byte[GID_LENGTH];
	
	/**
	 * Static class for local incremental clientID. clientID will be increased automatically by one.
	 */
	private static class SynchronizedInt {
		private int value;
		public SynchronizedInt(int initial) {
			value = initial;
		}
		/**
		 * Resets the value to change only when it still equals expected, so the check and the
		 * write happen under one lock.
		 */
		public synchronized void commit(int expected, int change) {
			value = (value == expected) ? change : value;
		}
		public synchronized int increment() {
			return ++value;
		}
	}
	
	/**
	 * Local variable for synchronizing clientID, which is first composing element of GID-'gid[0]'.
	 * This value is incremented automatically by one for each GID instance creation.
	 */
	private static final SynchronizedInt clientID;

	static {
		String gidPropertiesClass;
		try {
			gidPropertiesClass = System.getProperty("gid.class");
		} catch (Exception e) {
			gidPropertiesClass = null;
		}
		if (gidPropertiesClass == null) {
			gidPropertiesClass = "jeus.util.trace.GIDProperties";
		}
		String uniqueName;
		int id;
		try {
			// A missing class or field, or a non-String UNIQUE_NAME, fails class initialisation
			// with a RuntimeException, making GID unusable.
			Class properties = GID.class.getClassLoader().loadClass(gidPropertiesClass);
			uniqueName = (String) properties.getField("UNIQUE_NAME").get(null);
			id = properties.getField("PRODUCT_ID").getInt(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Keeps bits 4..15 of the name hash and adds the product id in the low bits; for example,
		// hash 0x12345 gives 0x2340, plus 3 equals 0x2343. A PRODUCT_ID of 16 or more carries into
		// the hash bits.
		uniqueID = (uniqueName.hashCode() & 0xFFF0) + id;
		// clientID starts from 0 and is increased by one for each successive GID instance creation.
		// It is reset to 0 when it reaches Integer.MAX_VALUE.
		clientID = new SynchronizedInt(0);
	}

	/**
	 * Constructor for GID
	 */
	public GID() {
		// Wraps the counter to 0 before it would overflow, so ids run 1..Integer.MAX_VALUE; commit
		// and increment are locked separately, so two threads may both pass the reset check.
		clientID.commit(Integer.MAX_VALUE, 0);
		// gid[0] is the local counter and gid[1] is this process's uniqueID.
		gid = new int[] { clientID.increment(), uniqueID };
		applyGID();
	}
	
	/**
	 * Constructor for GID with the given int array
	 */
	public GID(int[] gid) {
		// The array is kept by reference; it needs at least two elements, and later changes to it
		// are not reflected in the cached bytes or string.
		this.gid = gid;
		applyGID();
	}

	/**
	 * Construct GID with start sequency number
	 */
	public GID(int[] gid, int seqNumber) {
		this(gid);
		this.seqNumber = seqNumber;
	}
	
	/**
	 * Constructor for GID from bytes with start sequence number
	 */
	public GID(byte[] gid, int seqNumber) {	
		this(gid);
		this.seqNumber = seqNumber;
	}
	
	/**
	 * Refreshes the cached byte and string forms; it must run whenever gid changes.
	 */
	private void applyGID() {
		ByteUtil.putInt(gidBytes, 0, gid[0]);
		ByteUtil.putInt(gidBytes, 4, gid[1]);
		updateGIDString();
	}
	
	private void updateGIDString() {
		// The trailing '-' lets toString append the sequence number directly, giving for example
		// "0x0000001c00000030-5".
		gidString = "0x" + ByteUtil.toHexString(gidBytes) + '-';
	}
	
	public GID(byte[] gid) {
		// Reads only the first 8 bytes; a shorter array fails here.
		this.gid = new int[] { ByteUtil.convertToInt(gid, 0),
				ByteUtil.convertToInt(gid, 4) };
		applyGID();
	}
	
	/**
	 * Returns the two ints composing this GID.
	 *
	 * @return gid[0] client counter, gid[1] uniqueID
	*/
	public int[] getGid() {
		return gid;
	}

	/**
	 * Get sequence number for current GID
	 */
	public int getSeqNumber() {
		return seqNumber;
	}
	
	/**
	 * Convert GID to byte[], which is sent through network.
	 * byte[] length is 12 bytes:
	 * first 8 bytes for GID, last 4 bytes for sequence number.
	 *
	 * @return byte[]
	 */
	public byte[] toBytes() {
		byte[] bytes = new byte[GID_TOTAL_LENGTH];
		System.arraycopy(gidBytes, 0, bytes, 0, GID_LENGTH);
		ByteUtil.putInt(bytes, GID_LENGTH, seqNumber);
		return bytes;
	}
	
	// GID-related functions for providing easy use
	
	/**
	 * Returns the GID of the current thread.
	 * @return current GID
	 */
	public static GID getCurrentGID() {
		return (GID) currentGID.get();
	}
	
	/**
	 * Return the string form of the current GID
	 * @return current GID string, or null if there is none
	 */
	public static String getCurrentGIDString() {
		Object gid = currentGID.get();
		return gid == null ? null : gid.toString();
	}
	
	/**
	 * Set current client gid.
	 */
	public static void setCurrentGID(GID gid) {
		// When useGID is false, setters and increments do nothing, but the getters still return
		// whatever is currently stored.
		if(useGID) {
			currentGID.set(gid);
		}
	}
	
	// Create a new GID for the current thread.
	public static void createCurrentGID() {
		if(useGID) {
			currentGID.set(new GID());
		}
	}
	
	/**
	 * Set current client gid as byte array.
	 */
	public static void setCurrentGID(byte[] gidTotal) {
		if(useGID) {
			byte[] gid = new byte[GID_LENGTH];
			// gidTotal must hold at least 12 bytes: 8 GID bytes, then the sequence number at
			// offset 8.
			System.arraycopy(gidTotal, 0, gid, 0, GID_LENGTH);
			int seqNumber = ByteUtil.convertToInt(gidTotal, GID_LENGTH);
			currentGID.set(new GID(gid, seqNumber));
		}
	}

	/**
	 * Get current client gid as byte array.
	 */
	public static byte[] getCurrentGIDBytes() {
		GID gid = (GID) currentGID.get();
		if(gid == null) {
			return null;
		}
		
		return gid.toBytes();
	}
	
	/**
	 * Increase the sequence number of current gid by 1.
	 */
	public static void increaseSeqNumber() {
		if(useGID) {
			increaseSeqNumber(1);
		}
	}
	
	/**
	 * Increment sequence number with given value.
	 */
	private static void increaseSeqNumber(int increment) {
		GID gid = (GID)currentGID.get();
		if(gid == null) {
			return;
		}
		
		int seq = gid.getSeqNumber();
		// Plain int addition, so the sequence wraps negative after Integer.MAX_VALUE.
		seq += increment;
		gid.setSeqNumber(seq);
	}
	
	/**
	 * Method for increasing branch number of current gid.
	 * Branch number 1 is simply equal to 65536 seq number.
	 */
	public static void increaseBranchNumber() {
		if(useGID) {
			increaseSeqNumber(BRANCH_UNIT);
		}
	}

	/**
	 * Set sequence number of current GID object
	 */
	public void setSeqNumber(int newSeq) {
		seqNumber = newSeq;
	}

	/**
	 *  Retrieve GID string
	 */
	public String toString() {
		return gidString + seqNumber;
	}
	
	/**
	 * Testing use only
	 */
	public static void main(String[] args) {
		GID gid = new GID(new int[] { 28, 48 });
		GID.setCurrentGID(gid);
	}
}
