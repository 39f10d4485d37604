/*
 * Serializes RMI payloads, replacing exported remote objects with their stubs and writing a
 * codebase annotation after each class descriptor. The annotation is a presence byte followed by a
 * UTF string, exactly what MarshalInputStream.readLocation reads back, so the two sides must stay
 * in step.
 */
package jeus.rmi.impl.server;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.rmi.Remote;
import java.security.AccessController;
import java.security.PrivilegedAction;

import jeus.rmi.impl.transport.ObjectTable;
import jeus.rmi.impl.transport.Target;
import jeus.rmi.impl.transport.tcp.TCPConnectionFactory;
import java.rmi.server.RMIClassLoader;
import java.rmi.server.RemoteStub;

public final class MarshalOutputStream extends ObjectOutputStream {
    public MarshalOutputStream(OutputStream out) throws IOException {
        this(out, 1);
    }

    public MarshalOutputStream(OutputStream out, int protocolVersion) throws IOException {
        super(out);
        useProtocolVersion(protocolVersion);
        // enableReplaceObject may demand a permission under a security manager, hence the
        // privileged block; without this call replaceObject is never invoked.
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                enableReplaceObject(true);
                return null;
            }
        });
    }

    protected final Object replaceObject(Object obj) throws IOException {
        // Stubs pass through unchanged, and a remote object with no ObjectTable entry is written
        // as itself.
        if (obj instanceof Remote && !(obj instanceof RemoteStub)) {
            Target target = ObjectTable.getTarget((Remote) obj);
            if (target != null) {
                obj = target.getStub();
            }
        }
        return obj;
    }

    protected final void annotateClass(Class cl) throws IOException {
        // When ignoreClassAnnotation is set, every class gets a null location, written as a single
        // zero byte.
        writeLocation(TCPConnectionFactory.ignoreClassAnnotation ? null : RMIClassLoader.getClassAnnotation(cl));
    }

    protected final void annotateProxyClass(Class cl) throws IOException {
        annotateClass(TCPConnectionFactory.ignoreClassAnnotation ? null : cl);
    }

    protected final void writeLocation(String location) throws IOException {
        if (location == null) {
            writeByte(0);
        } else {
            writeByte(1);
            writeUTF(location);
        }
    }
}
