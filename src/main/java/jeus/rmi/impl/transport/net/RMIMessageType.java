/*
 * Holds the byte codes for RMI service and result messages.
 */
package jeus.rmi.impl.transport.net;

public class RMIMessageType {
    public static final byte MSG_SERVICE = 0x02;
    public static final byte MSG_RESULT = 0x03;
}
