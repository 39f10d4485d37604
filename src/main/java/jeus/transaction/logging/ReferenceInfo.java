/*
 * Records one XA resource reference: its factory, export name, handback object, start time and the
 * set of transaction ids still pending on it. setPendingXids loads that set and stamps the
 * recovery time. removePendingXid drains the set and, once it is empty, passes this entry to
 * TMServer.removeXAResourceInfo. Equality and hashing use only the numeric id.
 */
package jeus.transaction.logging;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.transaction.xa.Xid;

import jeus.transaction.TMServer;
import jeus.transaction.XAResourceFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ReferenceInfo implements Serializable {
    private XAResourceFactory ref;
    /**
     * Transient, so it is not serialized and reads back as null after deserialization.
     */
    private transient Object handback;
    /**
     * Each Xid is stored as both key and value, so the map works as a set and equal Xids collapse
     * into one entry.
     */
    private Map pendingXids;
    private long recoverTime;
    private long startTime;
    /**
     * Counter shared across the JVM; the first numbered instance gets 1, the next 2, and so on.
     */
    private static final AtomicInteger idGen = new AtomicInteger(0);
    private int id;
    private boolean isRecovered;
    private String exportName;

    public ReferenceInfo() {
        pendingXids = new HashMap();
    }

    public ReferenceInfo(XAResourceFactory ref) {
        this();
        this.ref = ref;
    }

    public ReferenceInfo(XAResourceFactory ref, String exportName) {
        this(ref);
        this.exportName = exportName;
    }

    public ReferenceInfo(XAResourceFactory ref, String exportName, Object handback, long startTime) {
        this(ref, exportName, handback, startTime, false);
    }

    /**
     * Only this constructor (and the four-argument one through it) assigns an id; the others leave it 0, so all such instances compare
     * equal to each other.
     */
    public ReferenceInfo(XAResourceFactory ref, String exportName, Object handback, long startTime, boolean isRecovered) {
        this(ref);
        this.exportName = exportName;
        this.id = idGen.incrementAndGet();
        this.handback = handback;
        this.startTime = startTime;
        this.isRecovered = isRecovered;
    }

    /**
     * Clears the set first, so the new collection replaces the old one. recoverTime is stamped
     * even when the collection is empty.
     */
    public void setPendingXids(Collection pendingXidArray) {
        pendingXids.clear();
        for (Iterator iterator = pendingXidArray.iterator(); iterator.hasNext();) {
            Xid xid = (Xid) iterator.next();
            pendingXids.put(xid, xid);
        }
        this.recoverTime = System.currentTimeMillis();
    }

    public Object getHandback() {
        return handback;
    }

    public boolean isRecovered() {
        return isRecovered;
    }

    public long getUsedTime() {
        return startTime;
    }

    public Xid[] getPendingXids() {
        Set set = pendingXids.keySet();
        return (Xid[]) set.toArray(new Xid[set.size()]);
    }

    public long getRecoverTime() {
        return recoverTime;
    }

    public XAResourceFactory getResourceReference() {
        return this.ref;
    }

    public void setResourceReference(XAResourceFactory ref) {
        this.ref = ref;
    }

    /**
     * The emptiness check runs after every call, so removing from an already empty set calls
     * TMServer.removeXAResourceInfo again.
     */
    public void removePendingXid(Xid xid) {
        pendingXids.remove(xid);
        if (this.pendingXids.size() == 0) TMServer.removeXAResourceInfo(this);
    }

    public int hashCode() {
        return this.id;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof ReferenceInfo) return this.id == ((ReferenceInfo) obj).id;
        return false;
    }

    public String getExportName() {
        return exportName;
    }
}
