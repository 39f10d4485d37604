/*
 * Network address of a JMS broker service channel: a NodeInfo host and port plus a broker ID, a
 * broker name and an optional virtual ID. equals and hashCode come only from NodeInfo, so the
 * broker ID and name do not affect equality. readObject and writeObject fix the stream layout: ID,
 * name, host, port, then a boolean flag and the virtual ID when the flag is true. toString is
 * built once and cached. hasLocalAddress asks the local JMSBroker whether any given address
 * belongs to it.
 */
package jeus.jms.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import jeus.jms.common.util.ProtocolUtil;
import jeus.jms.server.comm.JMSBroker;
import jeus.net.impl.NodeInfo;

/** JMSServiceChannelAddress stands for an address/port/virtualID of a JMS broker service channel.
 *  This is brought from NodeInfo. The class is serializable and has custom serialization codes.
 *  It has a broker identifier, meaning the address is of a jms broker.
 */

public class JMSServiceChannelAddress extends NodeInfo implements Serializable {
    private static final long serialVersionUID = -8483422331581762526L;

    /**
     * -1 marks an address with no known broker; the two-argument constructor uses it and leaves
     * brokerName null.
     */
    private static final short ANONYMOUS_BROKER_ID = -1;

    private short brokerID;
    private String brokerName;
    
    /**
     * Cached text for toString; it is transient, so it is not serialized and is rebuilt the first
     * time toString runs after deserialization.
     */
    private transient String toString;

    public JMSServiceChannelAddress(String address, int port) {
        super(address, port);
        brokerID = ANONYMOUS_BROKER_ID; // anonymous broker.
    }

    public JMSServiceChannelAddress(short brokerID, String brokerName, String address, int port) {
        super(address, port);
        this.brokerID = brokerID;
        this.brokerName = brokerName;
    }

    public JMSServiceChannelAddress(short brokerID, String brokerName, String address, int port, String virtualID) {
        super(address, port, virtualID);
        this.brokerID = brokerID;
        this.brokerName = brokerName;
    }

    public static String createVirtualID(String brokerName) {
        // A broker named b1 gives JMSServiceChannel-b1.
        return new StringBuffer().append("JMSServiceChannel-").append(brokerName).toString();
    }
    
    /** Return a server URL of a jms broker as string. */
    public String getServerURL() {
        return super.toString();
    }

    public short getBrokerID() {
        return brokerID;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public String getSafeHost() {
        // Each colon in the host becomes a dot, so ::1 turns into ..1.
        return getHost().replace(':', '.');		
    }

    /**
     * Fields are read in exactly the order writeObject writes them. The virtual ID block is read
     * only while bytes remain, so a stream that ends after the port still loads and leaves
     * virtualID null.
     */
    private void readObject(ObjectInputStream in) throws IOException {
        brokerID = in.readShort();
        brokerName = in.readUTF();
        host = ProtocolUtil.readString(in);
        port = in.readInt();

        if (in.available() > 0) {
            boolean hasVirtualID = in.readBoolean();
            if (hasVirtualID) virtualID = in.readUTF();
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeShort(brokerID);
        out.writeUTF(brokerName);
        ProtocolUtil.writeString(host, out);
        out.writeInt(port);

        // The flag is always written, so a reader can tell whether a virtual ID follows.
        if (virtualID != null) {
            out.writeBoolean(true);
            out.writeUTF(virtualID);
        } else {
            out.writeBoolean(false);
        }
    }

    public int hashCode() {
        return super.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Any JMSServiceChannelAddress with the same NodeInfo value is equal, whatever its broker
        // ID or name.
        if (!(obj instanceof JMSServiceChannelAddress)) return false;

        JMSServiceChannelAddress another = (JMSServiceChannelAddress) obj;
        return super.equals(another);
    }

    public void setBrokerID(short brokerID) {
        this.brokerID = brokerID;
    }

    public String toString() {
        if (toString == null) {
            toString = new StringBuffer().append(brokerName).append("(").append(brokerID).append(") [")
                .append(getServerURL()).append("]").toString();
        }
        return toString;
    }

    public static boolean hasLocalAddress(Collection addresses) {
        // The raw collection is iterated as addresses, so an element of another type throws
        // ClassCastException. An empty collection returns false, and the loop stops at the first
        // local match.
        Iterator<JMSServiceChannelAddress> it = addresses.iterator();
        while (it.hasNext()) {
            JMSServiceChannelAddress addr = it.next();
            if (JMSBroker.getLocalBroker().isLocalBrokerAddress(addr)) return true;
        }
        return false;
    }
}
