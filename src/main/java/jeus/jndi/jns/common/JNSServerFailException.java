/*
 * RemoteException subtype built from a message string alone.
 */
package jeus.jndi.jns.common;

import java.rmi.RemoteException;

public class JNSServerFailException extends RemoteException {
    public JNSServerFailException(String str) {
        super(str);
    }
}
