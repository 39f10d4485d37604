/*
 * Produces the JEUS implementations: configs are JEUSTransportConfig instances, bind returns a
 * JEUSTransportServer and connect returns an unstarted JEUSClientTransport. Both casts throw
 * ClassCastException if given a config of any other class.
 */
package jeus.transport.jeus;

import jeus.transport.Transport;
import jeus.transport.TransportConfig;
import jeus.transport.TransportException;
import jeus.transport.TransportFactory;
import jeus.transport.TransportServer;

public class JEUSTransportFactory extends TransportFactory {
    public TransportConfig createTransportConfig() throws TransportException {
        return new JEUSTransportConfig();
    }

    public TransportConfig createTransportConfig(String destination) throws TransportException {
        return new JEUSTransportConfig(destination);
    }

    public TransportServer bind(TransportConfig config) throws TransportException {
        return new JEUSTransportServer((JEUSTransportConfig) config);
    }

    public Transport connect(TransportConfig config) throws TransportException {
        return new JEUSClientTransport((JEUSTransportConfig) config);
    }
}
