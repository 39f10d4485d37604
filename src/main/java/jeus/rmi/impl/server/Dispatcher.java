/*
 * Contract for dispatching a RemoteCall to a Remote object, reading the call's input from the
 * supplied ObjectInput.
 */
package jeus.rmi.impl.server;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.Remote;

import jeus.rmi.spec.RemoteCall;

public interface Dispatcher {
    void dispatch(Remote remote, RemoteCall remoteCall, ObjectInput objectInput, int i, long l) throws IOException;
}
