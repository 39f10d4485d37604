/*
 * Base for server-side endpoints; its static initialiser works out once which host name the
 * process advertises. An explicit SERVER_HOSTNAME property wins. Otherwise the local address is
 * used, as a fully qualified name when USE_LOCAL_HOSTNAME is set and as a numeric address when it
 * is not.
 */
package jeus.rmi.impl.transport;

import java.net.InetAddress;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

import jeus.rmi.impl.transport.support.EndpointSupport;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusRMIProperties;

import sun.rmi.runtime.Log;

public abstract class ServerEndpoint extends EndpointSupport{
    protected Transport transport = null;
    protected static String localHost;
    protected static boolean localHostKnown = true;

    static {
        localHost = JeusRMIProperties.SERVER_HOSTNAME;
        if (localHost == null) {
            try {
                InetAddress localAddr = JeusNetPropertyValues.getLocalInetAddress();
        
                byte[] raw = localAddr.getAddress();
                // loopback address does not identify this host
                if (raw[0] == 127 && raw[1] == 0 && raw[2] == 0 && raw[3] == 1) {
                    localHostKnown = false;
                }
                if(JeusRMIProperties.USE_LOCAL_HOSTNAME){
                    localHost = FQDN.attemptFQDN(localAddr);
                }else {
                    localHost = localAddr.getHostAddress();
                }

            } catch (Exception e) {
                // Any failure during the lookup leaves no host name at all: localHost becomes null
                // and localHostKnown becomes false.
                localHostKnown = false;
                localHost = null;
            }
        }
        if (Transport.transportLog.isLoggable(Log.BRIEF)) {
            Transport.transportLog.log(Log.BRIEF, "localHostKnown = " + localHostKnown + ", " + "localHost = " + localHost);
        }
    }

    public ServerEndpoint(String host, int port) {
        super(host, port);
    }

    public ServerEndpoint(String host, int port, RMIClientSocketFactory csf, RMIServerSocketFactory ssf) {
        super(host, port, csf, ssf);
    }

    /**
     * Server endpoints hand out no channel; this always returns null.
     */
    public Channel getChannel() {
        return null;
    }

}
