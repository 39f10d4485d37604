package jeus.rmi.spec.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.server.UID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Identifies an object exported through the own RMI runtime: a number unique within the exporting
 * VM plus the VM's UID. Unlike java.rmi.server.ObjID it is written to a plain DataOutput, the call
 * header the client writes before the method hash.
 */
public final class ObjID implements Serializable {

	private static final long serialVersionUID = 2206316347416396457L;

	private static final UID mySpace = new UID();

	/**
	 * Starts at 1 and is shared by every id of this VM. getAndIncrement keeps the numbers unique
	 * across threads.
	 */
	private static final AtomicLong nextObjNum = new AtomicLong(1);

	private final long objNum;

	private final UID space;

	public ObjID() {
		this(nextObjNum.getAndIncrement(), mySpace);
	}

	private ObjID(long objNum, UID space) {
		this.objNum = objNum;
		this.space = space;
	}

	/**
	 * The 8-byte number, then the UID. read takes them in the same order.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeLong(objNum);
		space.write(out);
	}

	public static ObjID read(DataInput in) throws IOException {
		long num = in.readLong();
		UID space = UID.read(in);
		return new ObjID(num, space);
	}

	/**
	 * Only the number is hashed. Ids of different VMs with the same number share a hash, and
	 * equals tells them apart by the UID.
	 */
	public int hashCode() {
		return (int) objNum;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ObjID))
			return false;
		ObjID id = (ObjID) obj;
		return objNum == id.objNum && space.equals(id.space);
	}

	public String toString() {
		return "[" + space + ", " + objNum + "]";
	}
}
