/*
 * Turns security network messages into byte arrays and back, and sends them over endpoint socket
 * streams, either to one link or as a broadcast to master and slave links. Incoming messages are
 * handled by handleMessage, which delegates to the subclass's processMessage and records the
 * incoming link in a thread-local so that broadcasts issued during processing can pass that link
 * to the endpoint. A static block captures the global password and the installed Environment as
 * piggyback data used when opening links, and the constructor copies that environment's retry
 * count into a static field shared by all instances. Requests go through sendRequest, which locks
 * the link's listener, waits for a reply unless asynchronous, and on failure destroys the link and
 * retries once on the first remaining link. cleanup flushes each client service's cache for a node
 * that has gone away.
 */
package jeus.security.impl.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import jeus.net.ConnectorException;
import jeus.net.Endpoint;
import jeus.net.SocketStream;
import jeus.security.base.AnonymousSubject;
import jeus.security.base.ClientService;
import jeus.security.base.CodeSubject;
import jeus.security.base.Domain;
import jeus.security.base.Environment;
import jeus.security.base.NetworkMessage;
import jeus.security.base.Service;
import jeus.security.base.ServiceException;
import jeus.security.base.Subject;
import jeus.security.resource.Password;
import jeus.security.resource.PrincipalImpl;
import jeus.security.resource.SystemPassword;
import jeus.security.spi.NetworkService;
import jeus.security.spi.SecurityInstaller;
import jeus.security.util.LoggerUtil;
import jeus.security.util.NetworkUtil;
import jeus.util.EnvironmentCall;
import jeus.util.WaitTimeoutException;
import jeus.util.message.JeusMessage_Security;

/**
 * AbstractNetworkService providing common network algorithms.
 * Note that this class uses JEUS internal Network API.
 */

public abstract class AbstractNetworkService extends NetworkService {
    /** Identifier for master sockets */
    public final static int CONNECTION_MASTER = 0;
    /** Identifier for slave sockets used by clients */
    public final static int CONNECTION_SLAVE = 1;
    /** Identifier for sockets created by clients directly */
    public final static int CONNECTION_CLIENT = 2;
    /**
     * Key for retry attempts value.
     */
    public static final String RETRY_ATTEMPTS_PROPERTY_KEY = "retries";

    /**
     * Link whose message the current thread is handling. handleMessage sets and clears it, and
     * doSendMessage reads it as the source link for endpoint.broadcast; it is null outside
     * handleMessage.
     */
    private static ThreadLocal currentLink = new ThreadLocal();

    /** The network endpoint */
    protected Endpoint endpoint;
    /** The maximum number of reconnect attempts */
    protected static int retries = 5;
    /**
     * Two entries: index 0 is the global password and index 1 is the local Environment. The whole
     * array is passed to endpoint.getSocketStream in getExistingLink, and the constructor reads
     * index 1.
     */
    protected static final Object[] connectPiggybackData;

    static {
        // Throwing from a static initializer makes class initialization fail, so no subclass can
        // be loaded or constructed until SecurityInstaller has an environment.
        Environment localEnv = null;
        localEnv = SecurityInstaller.getEnvironment();
        if (localEnv == null)
            throw new RuntimeException("No Environment set - security is not installed");
        connectPiggybackData = new Object[2];
        connectPiggybackData[0] = SecurityInstaller.getGlobalPassword();
        connectPiggybackData[1] = localEnv;
    }

    protected AbstractNetworkService() {
        // Overwrites the static retries on every construction, so the default of 5 holds only
        // until the first instance is built; all instances then share the environment's value.
        retries = ((Environment) connectPiggybackData[1]).getRetries();
    }

    protected void doDestroy() {
        // Relies on the subclass having assigned endpoint; a null endpoint ends in a
        // NullPointerException here.
        endpoint.unexport();
    }

    /**
     * Returns the cluster's environments from known links.
     */
    protected Environment[] doGetRemoteEnvironments() {
        // Builds one Environment per current link, in link order; with no links the result is an
        // empty array. Each listener is cast to SecurityConnectionListener, so any other listener
        // type raises ClassCastException.
        SocketStream sockStreams[] = endpoint.getSocketStreams();
        Environment result[] = new Environment[sockStreams.length];
        for (int i = 0; i < sockStreams.length; i++) {
            SocketStream sockStream = sockStreams[i];
            result[i] = ((SecurityConnectionListener) sockStream.getListener()).getRemoteEnvironment();
        }
        return result;
    }

    private SocketStream getExistingLink(Environment env) throws ConnectorException {
        // A null environment yields null, which doSendMessage turns into a "targeted link does not
        // exist" ServiceException.
        if (env == null) return null;
        return endpoint.getSocketStream(env.getNodeInfo(), retries, connectPiggybackData, 0, 0);
    }

    public final Object handleMessage(NetworkMessage message, SocketStream source) {
        try {
            // The link is stored before processing so nested doSendMessage calls can see it, and
            // the finally block clears it so a reused thread does not carry a stale link.
            // Exceptions are not thrown to the caller; processException's result is returned in
            // their place.
            currentLink.set(source);
            return processMessage(message);
        } catch (Exception e) {
            return processException(e);
        } finally {
            currentLink.set(null);
        }
    }

    /**
     * Process the exception from the handleMessage method.
     */
    protected abstract Object processException(Exception e);

    /**
     * Sends the message.
     */
    protected final Object doSendMessage(NetworkMessage message, boolean broadcast, Environment targetEnv) throws ServiceException, jeus.security.base.SecurityException {

        // A null message is rejected before any link is looked up or opened.
        if (message == null)
            throw new ServiceException("Error sending message over network: the message is null");

        SocketStream[] streams = endpoint.getSocketStreams();

        // With no links, a broadcast quietly returns null. A client calls connect(), a no-op
        // unless a subclass overrides it, and fails if still unconnected. A non-client continues
        // with the empty array.
        if (streams.length == 0) {
            if (broadcast)
                return null;
            boolean client = SecurityInstaller.getEnvironment().client;
            if (client) {
                connect();
                streams = endpoint.getSocketStreams();
                if (streams.length == 0)
                    throw new ServiceException("Error sending message over network: no connections are established");
            }
        }

        // Null when doSendMessage is not called from inside handleMessage.
        SocketStream sourceLink = (SocketStream) currentLink.get();

        try {
            // An explicit target wins over broadcast, and a targeted broadcast is sent through
            // sendRequest as async, so it returns null without waiting. Without a target or
            // broadcast, only a ClientSocketNetworkService may send, and it uses the first link;
            // any other service gets a ServiceException.
            if (targetEnv != null) {
                SocketStream target = getExistingLink(targetEnv);

                if (target == null)
                    throw new ServiceException("Error sending message over network: the targeted link does not exist");

                return sendRequest(target, message, broadcast);

            } else if (broadcast) {
                // Broadcast staging: a type 1 message is relabelled 2 before conversion, so the
                // bytes sent to master links already carry type 2. Because the type is now 2, the
                // next check also sends it to slave links. Example: type 1 goes to masters and
                // then slaves, type 2 goes to slaves only, and any other type sends nothing.
                if (message.getBroadcastType() == 1) {
                    message.setBroadcastType(2);
                    endpoint.broadcast(CONNECTION_MASTER, sourceLink, convertToStream(message, true));
                }

                if (message.getBroadcastType() == 2)
                    endpoint.broadcast(CONNECTION_SLAVE, sourceLink, convertToStream(message, true));

                return null;
            } else if (this instanceof ClientSocketNetworkService)
                return sendRequest(streams[0], message, false);
            else
                throw new ServiceException("Error sending message over network: the service is not allowed ServerSocketNetworkService");
        } catch (ServiceException se) {
            // ServiceException and SecurityException pass through unchanged. Anything else, such
            // as an IOException from serialization or an exception returned as a reply, is wrapped
            // in a ServiceException that keeps the cause.
            throw se;
        } catch (jeus.security.base.SecurityException sc) {
            throw sc;
        } catch (Exception e) {
            throw new ServiceException("Error sending message over network: unexpected exception occured", e);
        }
    }

    /**
     * Makes sure all connections to other machines are established.
     */
    protected void connect() {
    }

    /**
     * Holding the listener's lock means only one request per link waits for its reply at a time.
     * setWaitReply is armed before the write so the listener is already waiting when the reply can
     * arrive. When async is true the method returns null straight after the write.
     */
    private Object sendRequest(SocketStream target, NetworkMessage message, boolean async) throws Exception {
        SecurityConnectionListener listener = (SecurityConnectionListener) target.getListener();
        target.getHostName();

        Object result;

        synchronized (listener) {
            if (!async)
                listener.setWaitReply();

            // Serialized once, before the try, so the retry resends the same bytes; a
            // serialization failure skips the retry path and propagates directly.
            byte[] stream = convertToStream(message);
            try {
                target.write(stream);

                if (async)
                    return null;

                result = listener.getReply();
            } catch (Exception e) {
                // Only timeouts and IOExceptions are logged, but every exception from the write or
                // wait leads to the single retry below.
                if (e instanceof WaitTimeoutException) {
                    if (LoggerUtil.logger.isLoggable(JeusMessage_Security._74_LEVEL))
                        LoggerUtil.logger.log(JeusMessage_Security._74_LEVEL, JeusMessage_Security._74, e);
                } else if (e instanceof IOException) {
                    if (LoggerUtil.logger.isLoggable(JeusMessage_Security._75_LEVEL))
                        LoggerUtil.logger.log(JeusMessage_Security._75_LEVEL, JeusMessage_Security._75, e);
                }

                // Drop the broken link and retry once over the first available one
                target.destroy();
                // After the failed link is destroyed, the links are read again. If none are left,
                // connect() is tried once; if there are still none, the original exception is
                // thrown. Only the first link is considered, and if it is closed the original
                // exception is thrown as well.
                SocketStream[] streams = endpoint.getSocketStreams();
                if (streams.length == 0) {
                    connect();
                    streams = endpoint.getSocketStreams();
                    if (streams.length == 0) {
                        throw e;
                    }
                }
                if (!streams[0].isClosed()) {
                    target = streams[0];
                    listener = (SecurityConnectionListener) target.getListener();
                    if (LoggerUtil.logger.isLoggable(JeusMessage_Security._76_LEVEL))
                        LoggerUtil.logger.log(JeusMessage_Security._76_LEVEL, JeusMessage_Security._76, new Object[]{target.getHostName()});

                    // The second listener is locked while the first listener's lock is still held.
                    synchronized (listener) {
                        try {
                            if (!async)
                                listener.setWaitReply();

                            target.write(stream);

                            if (!async)
                                result = listener.getReply();
                            else
                                return null;
                        } catch (Exception ee) {
                            if (e instanceof WaitTimeoutException) {
                                if (LoggerUtil.logger.isLoggable(JeusMessage_Security._74_LEVEL))
                                    LoggerUtil.logger.log(JeusMessage_Security._74_LEVEL, JeusMessage_Security._74, e);
                            } else if (e instanceof IOException) {
                                if (LoggerUtil.logger.isLoggable(JeusMessage_Security._75_LEVEL))
                                    LoggerUtil.logger.log(JeusMessage_Security._75_LEVEL, JeusMessage_Security._75, e);
                            }
                            // A second failure destroys the second link too and throws the second
                            // exception; no third attempt is made.
                            target.destroy();
                            throw ee;
                        }
                    }
                } else
                    throw e;
            }
        }
        // A reply that is itself an Exception is thrown to the caller rather than returned, and
        // doSendMessage then rethrows or wraps it.
        if (result instanceof Exception)
            throw (Exception) result;

        return result;
    }

    /** A helper method */
    public static byte[] convertToStream(Object message) throws IOException {
        // Layout after the ObjectOutputStream header: an opcode byte, a subject tag byte,
        // tag-specific fields, then the broadcasted boolean, the broadcastType int and the
        // arguments object. An Exception is written as byte -1 followed by the object, and any
        // other type gets only the header. Example with no subject: opcode, 5, flag, type,
        // arguments.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);

        if (message instanceof NetworkMessage) {
            NetworkMessage networkmsg = ((NetworkMessage) message);

            // write(int) keeps only the low eight bits, and convertFromStream reads them back as a
            // signed byte, so an opcode outside the byte range does not round-trip unchanged.
            out.write(networkmsg.getOpcode());
            Subject subject = networkmsg.getSubject();

            // Tag 5 means no subject, and no subject fields follow it.
            if (subject == null)
                out.writeByte(5);
            else {
                // The domain name is encoded as UTF-8 and written with an int length prefix; tags
                // 1, 2 and 3 all start this way.
                byte[] domain = subject.getDomainName().getBytes("UTF-8");
                if (AnonymousSubject.isAnonymous(subject)) {
                    out.writeByte(1);
                    out.writeInt(domain.length);
                    out.write(domain);
                } else if (CodeSubject.isCode(subject)) {
                    out.writeByte(2);
                    out.writeInt(domain.length);
                    out.write(domain);
                } else if (subject.getPublicCredentials().isEmpty()) {

                    // Tag 3 covers subjects without public credentials. It writes the domain, then
                    // the principal name, an algorithm type byte, the password, and a flag saying
                    // whether the password equals the system password. On reading, a true flag
                    // makes the receiver call SystemPassword.initialSystemPassword instead of
                    // adding the sent password.
                    out.writeByte(3);
                    out.writeInt(domain.length);
                    out.write(domain);

                    String principal = subject.getPrincipal().getName();

                    Password passwordObj = subject.getPasswordObject();
                    String password = passwordObj.getPassword();
                    String algorithm = passwordObj.getAlgorithm();
                    byte[] principalBytes = principal.getBytes("UTF-8");
                    out.writeInt(principalBytes.length);
                    out.write(principalBytes);
                    // The algorithm name is written as a single byte code produced by NetworkUtil
                    // and is mapped back on reading.
                    out.write(NetworkUtil.getAlgorithmType(algorithm));
                    byte[] passwordBytes = password.getBytes("UTF-8");
                    out.writeInt(passwordBytes.length);
                    out.write(passwordBytes);

                    if (SystemPassword.getSystemPassword().equals(password))
                        out.writeBoolean(true);
                    else
                        out.writeBoolean(false);

                } else {
                    // Tag 4 carries the whole subject as Subject.serialize output with a length
                    // prefix. When serialize throws, the failure is logged and nothing follows the
                    // tag.
                    out.writeByte(4);
                    byte[] subjectSer = null;
                    try {
                        subjectSer = subject.serialize();
                    } catch (Exception e) {
                        if (LoggerUtil.logger.isLoggable(JeusMessage_Security._24_LEVEL))
                            LoggerUtil.logger.log(JeusMessage_Security._24_LEVEL, JeusMessage_Security._24, e);
                    }
                    if (subjectSer != null) {
                        out.writeInt(subjectSer.length);
                        out.write(subjectSer);
                    }
                }
            }
            // The trailer is written after every subject tag, in the order convertFromStream reads
            // it.
            out.writeBoolean(networkmsg.isBroadcasted());
            out.writeInt(networkmsg.getBroadcastType());
            out.writeObject(networkmsg.getArguments());

        } else if (message instanceof Exception) {
            // Marker -1 tells convertFromStream to return the next object directly, without any
            // subject or trailer.
            out.write(-1);
            out.writeObject(message);
        }

        // ObjectOutputStream buffers block data, so without flush the byte array could miss the
        // trailing bytes.
        out.flush();

        return bout.toByteArray();
    }

    /**
     * Uses the same layout as the one-argument overload, but first sets the message's broadcasted
     * flag to the argument, so the written flag matches it. doSendMessage calls it with true for
     * broadcasts.
     */
    public static byte[] convertToStream(Object message, boolean broadcasted) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);

        if (message instanceof NetworkMessage) {
            NetworkMessage networkmsg = ((NetworkMessage) message);
            // This changes the caller's message object, and the change lasts after the call
            // returns.
            networkmsg.setBroadcasted(broadcasted);
            out.write(networkmsg.getOpcode());
            Subject subject = networkmsg.getSubject();

            if (subject == null)
                out.writeByte(5);
            else {
                byte[] domain = subject.getDomainName().getBytes("UTF-8");
                if (AnonymousSubject.isAnonymous(subject)) {
                    out.writeByte(1);
                    out.writeInt(domain.length);
                    out.write(domain);
                } else if (CodeSubject.isCode(subject)) {
                    out.writeByte(2);
                    out.writeInt(domain.length);
                    out.write(domain);
                } else if (subject.getPublicCredentials().isEmpty()) {

                    out.writeByte(3);
                    out.writeInt(domain.length);
                    out.write(domain);

                    String principal = subject.getPrincipal().getName();

                    Password passwordObj = subject.getPasswordObject();
                    String password = passwordObj.getPassword();
                    String algorithm = passwordObj.getAlgorithm();
                    byte[] principalBytes = principal.getBytes("UTF-8");
                    out.writeInt(principalBytes.length);
                    out.write(principalBytes);
                    out.write(NetworkUtil.getAlgorithmType(algorithm));
                    byte[] passwordBytes = password.getBytes("UTF-8");
                    out.writeInt(passwordBytes.length);
                    out.write(passwordBytes);

                    if (SystemPassword.getSystemPassword().equals(password))
                        out.writeBoolean(true);
                    else
                        out.writeBoolean(false);

                } else {
                    out.writeByte(4);
                    byte[] subjectSer = null;
                    try {
                        subjectSer = subject.serialize();
                    } catch (Exception e) {
                        if (LoggerUtil.logger.isLoggable(JeusMessage_Security._24_LEVEL))
                            LoggerUtil.logger.log(JeusMessage_Security._24_LEVEL, JeusMessage_Security._24, e);
                    }
                    if (subjectSer != null) {
                        out.writeInt(subjectSer.length);
                        out.write(subjectSer);
                    }
                }
            }

            out.writeBoolean(networkmsg.isBroadcasted());
            out.writeInt(networkmsg.getBroadcastType());
            out.writeObject(networkmsg.getArguments());

        } else if (message instanceof Exception) {
            out.write(-1);
            out.writeObject(message);
        }

        out.flush();
        return bout.toByteArray();
    }

    /** A helper method */
    public static Object convertFromStream(byte[] bytes) throws IOException, ClassNotFoundException, Exception {
        // Reads fields in exactly the order convertToStream writes them; any mismatch in order or
        // types breaks the fields that follow.
        ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
        ObjectInputStream in = new ObjectInputStream(bin);

        byte opcode = in.readByte();
        if (opcode == -1)
            return in.readObject();

        byte subjectType = in.readByte();

        Subject subj = null;

        // Tags map back as follows: 1 gives the domain's anonymous subject, 2 the domain's code
        // subject, 3 a new Subject with a PrincipalImpl and a password credential, and 4
        // Subject.deserialize. Any other tag throws an Exception naming it.
        if (subjectType == 5)
            subj = null;
        else if (subjectType == 1) {
            int size = in.readInt();
            byte[] domainName = new byte[size];
            in.readFully(domainName);
            subj = Domain.getAnonymousSubject(new String(domainName, "UTF-8"));
        } else if (subjectType == 2) {
            int size = in.readInt();
            byte[] domainName = new byte[size];
            in.readFully(domainName);
            subj = Domain.getCodeSubject(new String(domainName, "UTF-8"));
        } else if (subjectType == 3) {
            int size = in.readInt();
            byte[] domainName = new byte[size];
            in.readFully(domainName);
            size = in.readInt();
            byte[] username = new byte[size];
            in.readFully(username);
            // Read as a signed byte and passed to the byte overload of
            // NetworkUtil.getAlgorithmType to recover the algorithm.
            byte algorithmType = in.readByte();
            size = in.readInt();
            byte[] password = new byte[size];
            in.readFully(password);

            boolean systemPasswordFlag = in.readBoolean();
            subj = new Subject(new String(domainName, "UTF-8"), new PrincipalImpl(new String(username, "UTF-8")));
            // When the flag is set, the transmitted password bytes are read but not used;
            // SystemPassword.initialSystemPassword supplies the credential instead.
            if (systemPasswordFlag)
                SystemPassword.initialSystemPassword(subj);
            else
                subj.getPrivateCredentials().add(new Password(NetworkUtil.getAlgorithmType(algorithmType), new String(password, "UTF-8")));

        } else if (subjectType == 4) {
            int size = in.readInt();
            byte[] subject = new byte[size];
            in.readFully(subject);
            subj = Subject.deserialize(subject);
        } else
            throw new Exception("invalid subject type :" + Byte.toString(subjectType));

        boolean broadcasted = in.readBoolean();
        int broadcastType = in.readInt();
        // The cast throws ClassCastException if the arguments object is not a Serializable array.
        Serializable[] sers = (Serializable[]) in.readObject();
        return new NetworkMessage(opcode, subj, broadcasted, broadcastType, sers);
    }

    /**
     * Resolves a node name to a host and port, finds the link whose remote environment matches,
     * and sends a targeted, non-broadcast message over it. A name without a colon is first
     * resolved through getRealNodeName. Example: "hostA:9736" gives node "hostA" and port 9736. A
     * resolved name with no colon uses the JEUS base port.
     */
    protected final Object doSendMessage(NetworkMessage message, String targetNode) throws ServiceException, jeus.security.base.SecurityException {
        Environment targetEnv = null;

        String realnode = targetNode;
        
        if (realnode.lastIndexOf(":") < 0) {
            realnode = EnvironmentCall.getRealNodeName(targetNode);
        }

        // lastIndexOf splits at the final colon, so everything before it is the host. A
        // non-numeric port makes parseInt throw NumberFormatException, which is not wrapped.
        int idx = realnode.lastIndexOf(":");
        String node;
        int port;

        if (idx == -1) {
            node = realnode;
            port = EnvironmentCall.getJeusBasePort();
        } else {
            node = realnode.substring(0, idx);
            port = Integer.parseInt(realnode.substring(idx + 1));
        }

        SocketStream[] streams = endpoint.getSocketStreams();
        for (int i = 0; i < streams.length; i++) {
            SocketStream stream = streams[i];
            Environment remoteEnv = ((SecurityConnectionListener) stream.getListener()).getRemoteEnvironment();

            // Only the first host name and the first base security port of each remote environment
            // are compared, and the first matching link wins.
            if (remoteEnv.hostNames[0].equals(node) && remoteEnv.remoteBaseSecurityPorts[0] == port) {
                targetEnv = remoteEnv;
                break;
            }
        }

        // The error names both the given node name and the resolved host:port to help trace failed
        // name resolution.
        if (targetEnv == null)
            throw new ServiceException("Error sending message over network: the targeted link(" + targetNode +
                    "[" + node + ":" + port + "]) does not exist");

        return doSendMessage(message, false, targetEnv);
    }


    /**
	 * Removes the caches that client services of all domains hold for the
	 * given remote node. This means that caches belonging to the offline node
	 * will be flushed.
	 */
    public void cleanup(Environment remoteEnv) {
        if (remoteEnv != null) {
            // The cache key is the remote environment's host name and base security port, for
            // example "hostA:9736". The shared domain is checked first, followed by every
            // registered domain.
            String node = remoteEnv.localHostName + ":" + remoteEnv.baseSecurityPort;
            Vector ds = new Vector();
            ds.add(Domain.SHARED_DOMAIN);
            ds.addAll(Domain.getDomains());

            Iterator domains = ds.iterator();
            while (domains.hasNext()) {
                // An exception skips the remaining services of the current domain and is
                // discarded; the loop continues with the next domain.
                try {
                    Domain d = (Domain) domains.next();
                    Collection c = d.getServices();
                    Iterator services = c.iterator();
                    while (services.hasNext()) {
                        Service s = (Service) services.next();
                        if (s instanceof ClientService) {
                            ClientService cs = (ClientService) s;
                            cs.removeCache(node);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
