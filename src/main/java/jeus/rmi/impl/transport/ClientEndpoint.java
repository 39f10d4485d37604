/*
 * Client-side endpoint that can be rebuilt from a serialized stream. A leading format byte decides
 * whether a client socket factory follows the host and port. The actual instance comes from
 * EndpointCreator, which picks the network or TCP implementation.
 */
package jeus.rmi.impl.transport;

import java.io.DataInput;
import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

import jeus.rmi.impl.transport.support.EndpointSupport;

public class ClientEndpoint extends EndpointSupport {

    /**
     * Returned unchanged by getChannel; nothing in this class assigns it, so within this class it
     * stays null.
     */
    protected Channel channel;

    public ClientEndpoint(String host, int port) {
        super(host, port);
    }

    public ClientEndpoint(String host, int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) {
        super(host, port, csf, ssf);
    }

    public Channel getChannel() {
        return channel;
    }

    /**
     * Reads a format byte, then the host as modified UTF-8 and the port as an int. Format 0 leaves
     * csf null, format 1 also reads a client socket factory object, and any other byte fails with
     * IOException before anything else is read.
     */
    public static ClientEndpoint read(ObjectInput in)
            throws IOException, ClassNotFoundException {
        String host;
        int port;
        RMIClientSocketFactory csf = null;
        switch (in.readByte()) {
            // host and port only
            case 0:
                host = in.readUTF();
                port = in.readInt();
                break;

            // host, port and client socket factory
            case 1:
                host = in.readUTF();
                port = in.readInt();
                csf = (RMIClientSocketFactory) in.readObject();

                break;

            default:
                throw new IOException("invalid endpoint format");
        }

        return EndpointCreator.createClientEndpoint(host, port, csf);
    }

    /**
     * Reads host and port with no leading format byte, so the stream must have been written in
     * that bare layout.
     */
    public static ClientEndpoint readHostPortFormat(DataInput in)
            throws IOException {
        String host = in.readUTF();
        int port = in.readInt();

        return EndpointCreator.createClientEndpoint(host, port);
    }

    public void exportObject(Target t) throws RemoteException {

    }
}
