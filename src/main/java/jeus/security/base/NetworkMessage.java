/*
 * Carries a request or reply of the security network protocol: an opcode byte, the Subject it runs
 * as and an array of serializable arguments. The creation time and the local host name are
 * recorded when the message is built and are serialized with it, so a receiver reads the sender's
 * values. Broadcast state is a flag plus an integer type, and both can be changed after
 * construction.
 */
package jeus.security.base;

import java.io.Serializable;

import jeus.security.util.NameAndPathUtil;

/**
 * Network message of the JeusSecurity protocol.
 * A request is defined by an opcode and its arguments.
 */
public class NetworkMessage implements Serializable {
    static final long serialVersionUID = -6656725435294676389L;
    private byte opcode;
    private Subject subject;
    private Serializable[] arguments;
    /**
     * Both initializers run before any constructor body, so every constructor stamps the time and
     * host.
     */
    private long timeStamp = System.currentTimeMillis();
    private String host = NameAndPathUtil.getHostName();
    private boolean broadcasted;
    private int broadcastType;

    @Override
    public String toString() {
        // arguments is an array, so it prints as its type and identity hash rather than its
        // elements.
        return "NetworkMessage[opcode : " + opcode +
                ", broadcasted :  " + broadcasted +
                ", broadcastType : " + broadcastType +
                ", subject : " + subject +
                ", serializable : " + arguments;
    }

    // opcode 66: null reply
    public static final NetworkMessage NULL_REPLY = new NetworkMessage((byte) 66, null, null);

    /**
     * Builds a non-broadcast message with broadcast type 0. The argument array is stored as given,
     * not copied, so later changes by the caller show through.
     */
    public NetworkMessage(byte opcode, Subject subject,
                          Serializable[] paramaters) {
        this.opcode = opcode;
        this.subject = subject;
        broadcasted = false;
        broadcastType = 0;
        this.arguments = paramaters;
    }

    /**
     * Sets the broadcast type but leaves broadcasted false; setBroadcasted must be called to mark
     * the message as broadcast.
     */
    public NetworkMessage(byte opcode, Subject subject, int broadcastType,
                          Serializable[] paramaters) {
        this.opcode = opcode;
        this.subject = subject;
        broadcasted = false;
        this.broadcastType = broadcastType;
        this.arguments = paramaters;
    }

    public NetworkMessage(byte opcode, Subject subject, boolean broadcasted,
                          int broadcastType, Serializable[] paramaters) {
        this.opcode = opcode;
        this.subject = subject;
        this.broadcasted = broadcasted;
        this.broadcastType = broadcastType;
        this.arguments = paramaters;
    }

    public byte getOpcode() {
        return opcode;
    }

    public Subject getSubject() {
        return subject;
    }

    public Serializable[] getArguments() {
        return arguments;
    }

    public String getVMHost() {
        return host;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isBroadcasted() {
        return broadcasted;
    }

    public void setBroadcasted(boolean broadcasted) {
        this.broadcasted = broadcasted;
    }

    public int getBroadcastType() {
        return broadcastType;
    }

    public void setBroadcastType(int broadcastType) {
        this.broadcastType = broadcastType;
    }

}
