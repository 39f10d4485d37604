/*
 * Opens outgoing security connections from a client or slave JVM to the configured hosts. doCreate
 * builds and exports the endpoint, which takes no listen port, and connect and addClientConnect
 * then open one socket stream per node through it. Ports and host names come from the installed
 * security Environment, and each socket gets a fresh ClientSecurityConnectionListener. A failed
 * connection is logged rather than thrown, so the other hosts are still tried.
 */
package jeus.security.impl.network;

import java.io.IOException;
import java.net.Socket;

import javax.management.MBeanInfo;
import javax.management.ObjectName;

import jeus.io.protocol.message.ContentHandlerCreator;
import jeus.net.ConnectionListener;
import jeus.net.ConnectionListenerFactory;
import jeus.net.Endpoint;
import jeus.net.NoListenID;
import jeus.net.SocketID;
import jeus.net.impl.NodeInfo;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.base.ServiceException;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.LoggerUtil;
import jeus.util.EnvironmentCall;
import jeus.util.JeusRuntimeException;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Security;
import jeus.util.properties.JeusSecurityProperties;

public class ClientSocketNetworkService extends AbstractNetworkService implements ConnectionListenerFactory {
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.security");

    /**
	 * Process the exception from the handleMessage method.
	 */
    protected Object processException(Exception e) {
        // The stack trace is printed and null is returned as the result.
        e.printStackTrace();
        return null;
    }

    /**
     * Always returns false and ignores the message and the loggedIn flag.
     */
    protected boolean loginSubject(NetworkMessage message, boolean loggedIn) throws ServiceException, jeus.security.base.SecurityException {
        return false;
    }

    public Object getMBean()
    {
        return null;
    }

    protected MBeanInfo getMBeanInfo()
    {
        return null;
    }

    protected int getLocalPort() {
        return SecurityInstaller.getEnvironment().baseSecurityPort;
    }

    /**
     * Falls back to the local base port when the array is null, too short or holds a negative
     * entry. Example: with ports {7000, -1}, index 0 gives 7000, while indexes 1 and 2 give
     * getLocalPort().
     */
    protected int getRemotePort(int hostIndex) {
        int[] ports = SecurityInstaller.getEnvironment().remoteBaseSecurityPorts;
        if (ports != null && ports.length > hostIndex && ports[hostIndex] >= 0) {
            return ports[hostIndex];
        } else {
            return getLocalPort();
        }
    }

    protected int[] getRemotePorts() {
        return SecurityInstaller.getEnvironment().remoteBaseSecurityPorts;
    }

    protected String[] getHosts() {
        return SecurityInstaller.getEnvironment().hostNames;
    }

    protected void doCreate() throws ServiceException {
        try {
            Environment env = SecurityInstaller.getEnvironment();
            // Only client or slave JVMs may create this service. Any other mode is rejected, then
            // rewrapped below as a ServiceException.
            if (!(env.client || env.slave))
                throw new RuntimeException("Failed to create ClientSocketNetworkService: JVM is not client or slave");

            String name = "ClientSecurity";
            // The NoListenID argument is 2 for a client JVM and 1 for a slave.
            endpoint = new Endpoint(name, EnvironmentCall.getSecurityIOComponent
                ("IO-" + name, 0, false), new NoListenID(env.client ? 2 : 1),
                new ContentHandlerCreator(), this, EnvironmentCall.getSecuritySSLContext(JeusSecurityProperties.USE_SSL));
            try {
                endpoint.export();
            } catch (IOException e) {
                throw new JeusRuntimeException(e);
            }
        } catch (Exception e) {
            // Every failure, including the mode check and an export IOException wrapped in
            // JeusRuntimeException, reaches the caller as a ServiceException.
            throw new ServiceException("Failed to create ClientSocketNetworkService: unexpected exception occured", e);
        }
    }

    public void doRegisterMBean(ObjectName parent)
    {
    }
  
    protected void connect()
    {
        String[] hosts = getHosts();
        // With no configured host names, no connection is attempted.
        if (hosts == null)
        	return;
        
        String host;
    	int port;
    	NodeInfo nodeInfo;
    	
        for (int i = 0; i < hosts.length; i++)
        {
        	host = hosts[i];
        	// Host i is paired with remote port i, through the fallback rules of getRemotePort.
        	port = getRemotePort(i);
        	
            try {
            	// With SSL, the security SSL port is used instead of the host's port
                if (JeusSecurityProperties.USE_SSL)
                	nodeInfo = new NodeInfo(host, EnvironmentCall.getSecuritySSLPort(), 0);
                else
                	nodeInfo = new NodeInfo(host, port, EnvironmentCall.getSecurityID(), 0);
                // Any exception here, including one from an endpoint not yet created, is logged at
                // the _23 level. The loop then goes on to the next host.
                endpoint.getSocketStream(nodeInfo, retries, connectPiggybackData, 0, 0);
            } catch (Exception e) {
            	if (LoggerUtil.logger.isLoggable(JeusMessage_Security._23_LEVEL))
            		LoggerUtil.logger.log(JeusMessage_Security._23_LEVEL,
            				JeusMessage_Security._23, e);
            }
        }
    }

    public void addClientConnect(String node, int port)
    {
        try {
        	NodeInfo nodeInfo;
            // Like one pass of connect's loop, but for a single node. The given port and security
            // ID are used only without SSL.
            if (JeusSecurityProperties.USE_SSL)
            	nodeInfo = new NodeInfo(node, EnvironmentCall.getSecuritySSLPort(), 0);
            else
            	nodeInfo = new NodeInfo(node, port, EnvironmentCall.getSecurityID(), 0);
            endpoint.getSocketStream(nodeInfo, retries, connectPiggybackData, 0, 0);
        } catch (Exception e) {
        	if (LoggerUtil.logger.isLoggable(JeusMessage_Security._23_LEVEL))
        		LoggerUtil.logger.log(JeusMessage_Security._23_LEVEL,
        					JeusMessage_Security._23, e);
        }
    }

	public ConnectionListener createConnectionListener(Socket socket, SocketID sockID) {
		// The socket and sockID are not used. Every socket gets its own listener bound to this
		// service.
		return new ClientSecurityConnectionListener(this);
	}
}
