/*
 * Tmax transaction id built from a raw byte array that is passed to XidImpl with the value 8 and
 * format id 1. Equality and hashing depend only on the global transaction id. The string form
 * shows a number read from bytes 4 to 7.
 */
package jeus.transaction.external;

import java.util.Arrays;

import jeus.transaction.XidImpl;
import jeus.util.ByteUtil;

public final class TmaxXid extends XidImpl 
{
    private final int hashcode;
    private String cachedString;

    private static final int TMAX_FORMAT_ID = 1;
    private final byte[] xid;

    public TmaxXid(byte[] b) 
    {
        super(b, 8, TMAX_FORMAT_ID);
        xid = b;
        // The hash is computed once from the global transaction id, matching equals, which ignores
        // the branch qualifier.
        hashcode = ByteUtil.getHashCode(getGlobalTransactionId());
    }
    
    @Override
    public final int hashCode() {
    	return hashcode;
    }
    
    @Override
    public final boolean equals(Object obj) {
    	if (this == obj)
    		return true;
    	if (obj instanceof TmaxXid)
    		return Arrays.equals(getGlobalTransactionId(), ((TmaxXid)obj).getGlobalTransactionId());
    	return false;
    }

    @Override
    public final String toString() 
    {
        if(cachedString == null) 
        {
            // Bytes 4 to 7 are read big-endian into an int, for example 00 00 01 02 gives 258 and
            // the string "(258)"; the & 0xff keeps negative bytes from sign-extending.
            int i = xid[4] & 0x000000ff;
            i = (i << 8) + (xid[5] & 0x000000ff);
            i = (i << 8) + (xid[6] & 0x000000ff);
            i = (i << 8) + (xid[7] & 0x000000ff);
            cachedString = "(" + i + ")";
        }
        return cachedString;
    }

    /**
     * Returns the same array the constructor received, not a copy.
     */
    public final byte[] getOriginalByteArray() {
    	return xid;
    }
}
