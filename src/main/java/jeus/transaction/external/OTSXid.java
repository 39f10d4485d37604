package jeus.transaction.external;

import jeus.transaction.XidImpl;
import jeus.util.ByteUtil;

import org.omg.CosTransactions.PropagationContext;
import org.omg.CosTransactions.otid_t;

/**
 * OTS messages have xid as a simple octet stream. {@link OTSXid} converts the ots octet stream into OTSXID.
 */
public final class OTSXid extends XidImpl {

	/**
	 * Only the PropagationContext constructor sets this. It is null for the byte-array
	 * constructors.
	 */
	private final PropagationContext ctx;

	public static final byte[] JEUS_TID_PREFIX = {'J', 'E', 'U', 'S'};
	
	public OTSXid(PropagationContext ctx) {
		otid_t otid = ctx.current.otid;		
		int formatId = otid.formatID;
		// In the otid the tid holds the gtid followed by the branch qualifier, and bqual_length
		// gives the length of the tail. For example, tid length 20 with bqual_length 4 gives a
		// 16-byte gtid and a 4-byte bq.
		byte [] gtid = new byte [otid.tid.length - otid.bqual_length];
		System.arraycopy(otid.tid, 0, gtid, 0, gtid.length);
		byte [] bq = new byte [otid.bqual_length];
		System.arraycopy(otid.tid, gtid.length, bq, 0, otid.bqual_length);
		this.setXid(gtid, bq, formatId);
		this.ctx = ctx;
	}
	
	/**
	 * 
	 * @param gtid byte array corresponding to global transaction id
	 * @param bq byte array corresponding to branch qualifier
	 * @param formatId defines the format of gtid and bq
	 */
	public OTSXid(byte [] gtid, byte [] bq, int formatId) {
        super(gtid, bq, formatId);
		this.ctx = null;
	}
	
	/**
	 * Constructs {@link OTSXid}.
	 * 
	 * @param oid format id, branch qualifier length, gtid and branch qualifier as one byte array
	 */
	public OTSXid(byte [] oid) {
		// Layout: 4-byte format id, 4-byte branch qualifier length, then the gtid, then the bq.
		// This is the reverse of getOTID().
		int formatID, index = 0;
		byte [] gtid, bq;
	    int bqLength;        
	    
		formatID = ByteUtil.convertToInt(oid, index);
	    index += 4;
	    bqLength = ByteUtil.convertToInt(oid, index);
	    index += 4;        
	    // The gtid takes whatever is left. For a 30-byte oid with bqLength 6, the gtid is 30-8-6 =
	    // 16 bytes.
	    gtid = new byte[oid.length - index - bqLength];
	    bq = new byte[bqLength];
	    System.arraycopy(oid, index, gtid, 0, gtid.length);
	    index += gtid.length;
	    System.arraycopy(oid, index, bq, 0, bq.length);
	    this.setXid(gtid, bq, formatID);
		this.ctx = null;
	}

	
	public final PropagationContext getPropagationContext() {
		return ctx;
	}
	
	public byte [] getOTID() {
		byte [] gtid = getGlobalTransactionId();
		byte [] bq = getBranchQualifier();
		// The 8 bytes hold the format id and the bq length, in the layout read by OTSXid(byte[]).
		byte[] otid = new byte[8 + gtid.length + bq.length];
		int index = 0;
		ByteUtil.putInt(otid, index, this.getFormatId());
		index += 4;
		ByteUtil.putInt(otid, index, bq.length);
		index += 4;    
		System.arraycopy(gtid, 0, otid, index, gtid.length);
		index += gtid.length;
		System.arraycopy(bq, 0, otid, index, bq.length);
		return otid;
	}
}
