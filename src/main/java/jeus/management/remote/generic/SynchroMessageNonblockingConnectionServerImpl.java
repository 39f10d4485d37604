/*
 * Wraps a MessageConnectionServer so that each accepted connection comes back as a
 * ServerSynchroMessageNonblockingConnectionImpl built with this server's environment. start,
 * accept, stop and getAddress delegate to the wrapped server. stop also logs the connector's
 * global state and dumps the calling stack when that state is not STOPPING.
 */
package jeus.management.remote.generic;

import com.sun.jmx.remote.generic.DefaultConfig;
import com.sun.jmx.remote.generic.ServerAdmin;
import com.sun.jmx.remote.generic.ServerSynchroMessageConnection;
import com.sun.jmx.remote.generic.SynchroMessageConnectionServer;

import java.io.IOException;
import java.util.Map;

import javax.management.remote.JMXServiceURL;
import javax.management.remote.generic.MessageConnectionServer;

import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_JMXRemote;
import jeus.util.properties.JeusJMXPropertyValues;

public class SynchroMessageNonblockingConnectionServerImpl implements SynchroMessageConnectionServer {
    private MessageConnectionServer msServer;
    private Map env;
    private final ServerAdmin serverAdmin;

    private final static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.jmx.jmxmp");

    public SynchroMessageNonblockingConnectionServerImpl(MessageConnectionServer msServer, Map env) {
        if (msServer == null)
            throw new IllegalArgumentException("Null MessageConnectionServer");

        this.msServer = msServer;
        this.env = env;
        serverAdmin = DefaultConfig.getServerAdmin(this.env);
    }

    public void start(Map env) throws IOException {
        if (logger.isLoggable(JeusMessage_JMXRemote._100_LEVEL)) {
            logger.log(JeusMessage_JMXRemote._100_LEVEL,
                    JeusMessage_JMXRemote._100);
        }

        msServer.start(env);
    }

    /**
     * Blocks as the wrapped server's accept does; the returned connection is still UNCONNECTED, so
     * the caller must call connect and setCallback before it carries messages.
     */
    public ServerSynchroMessageConnection accept() throws IOException {
        if (logger.isLoggable(JeusMessage_JMXRemote._101_LEVEL)) {
            logger.log(JeusMessage_JMXRemote._101_LEVEL,
                    JeusMessage_JMXRemote._101);
        }

        return new ServerSynchroMessageNonblockingConnectionImpl(msServer.accept(), env);
    }

    public void stop() throws IOException {
        if (logger.isLoggable(JeusMessage_JMXRemote._102_LEVEL)) {
            logger.log(JeusMessage_JMXRemote._102_LEVEL,
                    JeusMessage_JMXRemote._102);
        }
        // Diagnostic only: when the log level allows, the stack trace shows which caller stopped
        // the server outside a normal shutdown, and the stop then goes ahead anyway.
        if (!JeusJMXPropertyValues.jmxConnectorState.equals("STOPPING")) {
            if (logger.isLoggable(JeusMessage_JMXRemote._156_LEVEL)) {
                logger.log(JeusMessage_JMXRemote._156_LEVEL,
                        JeusMessage_JMXRemote._156, JeusJMXPropertyValues.jmxConnectorState);
                Thread.dumpStack();
            }
        }
        msServer.stop();
    }

    public JMXServiceURL getAddress() {
        return msServer.getAddress();
    }

    /**
     * Returns the wrapped server itself, not a copy.
     */
    public MessageConnectionServer getAsynchronConnection() {
        return msServer;
    }
}
