/*
 * Wraps a raw xid byte array and logs a dump of it when built. hashCode returns the protected
 * hashcode field as it stands.
 */
package jeus.transaction.external;

import jeus.util.logging.JeusLogger;
import jeus.util.logging.Utility;
import jeus.util.message.JeusMessage_TM2;

public class ExternalXid 
{
    private static transient JeusLogger logger = (JeusLogger)JeusLogger.getLogger("jeus.transaction");

    public byte[] xid;
    protected int hashcode;
    protected String str = null;
    
    public ExternalXid(byte[] xid)
    {
        // The level check means the dump string is only built when the message will actually be
        // logged.
        if (logger.isLoggable(JeusMessage_TM2._4101_LEVEL))
            logger.logp(JeusMessage_TM2._4101_LEVEL, "ExternalXid", "<init>", JeusMessage_TM2._4101, Utility.getDump(xid));
        this.xid = xid;
    }

    public int hashCode()
    {
        return hashcode;
    }
}
