/*
 * Keeps the transactions found during recovery, grouped by the root coordinator that owns them: an
 * outer map from each TMInfo to an inner map keyed by Xid. Most lookups by coordinator scan the
 * outer keys with isSameLocation rather than relying on equals, so two TMInfo objects that share a
 * location reach the same inner map. Callers add Xids with putTMInfoEntry and drop them with
 * removeXidEntry or removeTMInfoEntry. They read the Xids back per coordinator or per global
 * transaction id. Every public method is synchronized on the table.
 */
package jeus.transaction.logging;

import static jeus.util.message.JeusMessage_TMRecovery0.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.transaction.xa.Xid;

import jeus.transaction.GTID;
import jeus.transaction.TMInfo;
import jeus.transaction.XidImpl;
import jeus.transaction.util.XidHashTable;
import jeus.transaction.util.XidToString;
import jeus.util.logging.JeusLogger;

public class RecoveredRootTMInfoTable {
	/**
	 * Outer map from TMInfo to an inner Map keyed by Xid; an inner map is created when the first
	 * Xid for a coordinator is put.
	 */
	private final Map recoveredTMInfoMap = new Hashtable();

    
    private static final JeusLogger logger = (JeusLogger)
    JeusLogger.getLogger("jeus.transaction.log");

	
    private static final Xid[] EMPTY_RECOVER_XIDS = new XidImpl[0];

	
	/**
	 * Returns the value this coordinator previously held for the same xid, or null if there was
	 * none; the lookup reuses getTMInfoEntry, which is allowed because the monitor is reentrant.
	 */
	public synchronized Object putTMInfoEntry(TMInfo key, Xid xid, Object value) {
		Map xidMap = getTMInfoEntry(key);
		if (xidMap == null) {
			xidMap = new XidHashTable();

			if (logger.isLoggable(_1401_LEVEL)) {
				logger.logp(_1401_LEVEL, "RecoveredRootTMInfoTable", "putTMInfoEntry", _1401, key);
			}
			recoveredTMInfoMap.put(key, xidMap);	
		}

		return xidMap.put(xid, value);
	}

	
	/**
	 * Linear scan: returns the inner map of the first stored key whose location matches, so the
	 * cost grows with the number of coordinators.
	 */
	public synchronized Map getTMInfoEntry(TMInfo key) {
		Set infoSet = recoveredTMInfoMap.keySet();
		Iterator iter = infoSet.iterator();
		while (iter.hasNext()) {
			TMInfo info = (TMInfo) iter.next();
			if (info.isSameLocation(key)) {
				return (Map) recoveredTMInfoMap.get(info);
			}
		}
		return null;
	}

	private void printKey(TMInfo key) {
		System.out.println("***** key : "+key);
		for (Iterator i = recoveredTMInfoMap.keySet().iterator(); i.hasNext();) {
			TMInfo tmInfo = (TMInfo) i.next();			
			System.out.println("***** map key : "+tmInfo+", isSameLocation : "+tmInfo.isSameLocation(key));
		}
	}

	
	/**
	 * Hands back the map's live key view, so later puts and removes show through it.
	 */
	public synchronized Set getTmInfoSet() {
		return recoveredTMInfoMap.keySet();
	}	
	
	
	public synchronized Object getXidEntry(TMInfo key, Xid xid) {
		Map xidTable = getTMInfoEntry(key);

		if (xidTable == null) {
			return null;
		}

		return xidTable.get(xid);		
	}

	
	/**
	 * Removes by location match, like getTMInfoEntry, and returns the removed inner map or null.
	 */
	public synchronized Object removeTMInfoEntry(TMInfo key) {
		Set infoSet = recoveredTMInfoMap.keySet();
		Iterator iter = infoSet.iterator();
		while (iter.hasNext()) {
			TMInfo info = (TMInfo) iter.next();
			if (info.isSameLocation(key)) {
				return recoveredTMInfoMap.remove(info);
			}
		}
		return null;		
	}

	
	/**
	 * Returns the removed value, or null if the xid was absent; a coordinator with no inner map
	 * gets an empty one stored first.
	 */
	public synchronized Object removeXidEntry(TMInfo tmInfo, Xid xid) {
		Map xidTable = getTMInfoEntry(tmInfo);

		if (xidTable == null) {
			xidTable = new Hashtable();	
			recoveredTMInfoMap.put(tmInfo, xidTable);
		}
		
		if (logger.isLoggable(_1402_LEVEL)) {
			logger.logp(_1402_LEVEL, "RecoveredRootTMInfoTable", "removeXidEntry", _1402, 
					new Object[] {XidToString.getXidString(xid), tmInfo});
		}
		return xidTable.remove(xid);
	}

	
	/**
	 * Never returns null; a coordinator with no entry gets the shared zero-length array.
	 */
	public synchronized Xid[] getXidArrayByTMInfo(TMInfo tmInfo) {
		Map xidTable = getTMInfoEntry(tmInfo);

		if (xidTable == null) {
			if (logger.isLoggable(_1403_LEVEL)) {
				logger.logp(_1403_LEVEL, "RecoveredRootTMInfoTable", "getXidArrayByTMInfo", _1403, tmInfo);
			}
			return EMPTY_RECOVER_XIDS;
		}

		Set xidSet = xidTable.keySet();
		
		if (logger.isLoggable(_1404_LEVEL)) {
			logger.logp(_1404_LEVEL, "RecoveredRootTMInfoTable", "getXidArrayByTMInfo", _1404, 
					new Object[] {new Integer(xidSet.size()), tmInfo});
		}
		return (Xid[]) xidSet.toArray(new Xid[xidSet.size()]);
	}

	
	public synchronized Xid[] getXidArrayByGTID(GTID gtid) {
		// Finds the inner map through the outer map's own key lookup on the GTID's TMInfo, not
		// through the location scan.
		Map xidTable = (Map) recoveredTMInfoMap.get(gtid.getTMInfo());

		if (xidTable == null) {
			if (logger.isLoggable(_1405_LEVEL)) {
				logger.logp(_1405_LEVEL, "RecoveredRootTMInfoTable", "getXidArrayByTMInfo", _1405, gtid);
			}
			// Unlike getXidArrayByTMInfo, an unknown coordinator yields null, while a known one
			// with no matches yields an empty array.
			return null;
		}

		ArrayList xidsForGTID = new ArrayList();

		for (Iterator i = xidTable.keySet().iterator(); i.hasNext();) {
			Xid xid = (Xid) i.next();

			// Byte-for-byte match of the global transaction id only, so several Xids that differ
			// in branch qualifier can all be returned for one GTID.
			if (Arrays.equals(gtid.toBytes(), xid.getGlobalTransactionId())) {
				xidsForGTID.add(xid);
			}
		}
		
		if (logger.isLoggable(_1406_LEVEL)) {
			logger.logp(_1406_LEVEL, "RecoveredRootTMInfoTable", "getXidArrayByTMInfo", _1406, 
					new Object[] {new Integer(xidsForGTID.size()), gtid});
		}
		return (Xid[]) xidsForGTID.toArray(new Xid[xidsForGTID.size()]);
	}

	
	public synchronized int size() {
		return recoveredTMInfoMap.size();
	}

	
	/**
	 * Emits one line per coordinator followed by a tab-indented line per Xid, each ending in CRLF;
	 * one coordinator with two Xids gives three lines, each starting with prefix.
	 */
	public synchronized String getInformation(String prefix) {
		StringBuffer buffer = new StringBuffer();

		Iterator i = recoveredTMInfoMap.entrySet().iterator();

		while (i.hasNext()) {
			Map.Entry entrySet = (Map.Entry) i.next();

			buffer.append(prefix).append("* root coordinator : ").append(
				entrySet.getKey())
				.append("\r\n");

			for (Iterator xids = ((Map) entrySet.getValue()).keySet()
				.iterator();
				xids.hasNext();
				) {
				Xid xid = (Xid) xids.next();

				buffer.append(prefix).append("\t* xid : ").append(
				XidToString.getXidString(xid))
				.append("\r\n");
			}
		}

		return buffer.toString();
	}

}
