package jeus.net.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jeus.net.Endpoint;
import jeus.net.SocketID;
import jeus.net.SocketStream;
import jeus.util.ArrayUtil;
import jeus.util.PingTimerTask;
import jeus.util.ScheduledExecutor;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

/**
 * ConnectionManager 클래스는 로컬에서 맺어진 특정 endpoint 들과의 연결정보들을 관리한다.
 * <p>
 * 각 connection type 별로 연결정보들을 관리한다. 임의의 타입에 대해 관리하는 연결정보가 없을때
 * empty array가 리턴된다.
 * <p>
 * 또한 연결을 맺을 때 사용되는 ticket 과, 설정된 경우 endpoint 에 대한 ping 작업을 관리한다.
 *
 */
public class ConnectionManager {

    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.net");
    /**
     * One executor shared by all managers; ping tasks from every instance run on it.
     */
    private static final ScheduledExecutor timer = ScheduledExecutor.getInstance();

    /**
     * 이 클라이언트 소켓 스트림과 연결된 로컬 서버 소켓의 소켓 아이디.
     */
    private SocketID localListenSocketID;

    /**
     * Guarded by its own monitor, separate from this object's lock, so ticket calls do not block
     * connection lookups.
     */
    private final HashMap ticketTable = new HashMap();

    /**
     * Set to null by destroy(); every method checks for null, which is how "destroyed" is
     * detected.
     */
    private HashMap connectionManagerEntryMap = new HashMap();

    /**
     * Ping을 할 endpoint;
     */
    private final Endpoint endpoint;

    private PingTimerTask pingTask;

    /**
     * 주어진 <tt>SocketID</tt> 와 관리할 <tt>Endpoint</tt>를 지정하여 생성한다.
     * ping 관련 설정은 <tt>JeusNetProperties</tt>의 값을 사용한다.
     *
     * @param socketID the identifier of <tt>SocketStream</tt>
     * @param endpoint 사용자가 관리할 <tt>Endpoint</tt> 객체
     */
    public ConnectionManager(Endpoint endpoint, SocketID socketID) {
        // Ping settings come from global properties when not given.
        this(endpoint, socketID, JeusNetProperties.ENABLE_PING, JeusNetProperties.PING_PERIOD, JeusNetProperties.PING_TIMEOUT, JeusNetProperties.PING_SYNC_WRITE);
    }

    public ConnectionManager(Endpoint endpoint, SocketID socketID, boolean enablePing, long pingPeriod, long pingTimeout) {
        this.endpoint = endpoint;
        localListenSocketID = socketID;
        // The 5-argument form always uses sync=true for pinging.
        schedulePingTask(enablePing, pingPeriod, pingTimeout, true);
    }

    public ConnectionManager(Endpoint endpoint, SocketID socketID, boolean enablePing, long pingPeriod, long pingTimeout, boolean sync) {
        this.endpoint = endpoint;
        localListenSocketID = socketID;
        schedulePingTask(enablePing, pingPeriod, pingTimeout, sync);
    }

    /**
     * 관리되었던 모든 연결 정보를 삭제하고, 더이상 remove나 lock을 걸 수 없음을 표시한다.
     */
    public synchronized void destroy() {
        // The log runs before the destroyed check, so a repeated destroy still logs.
        if (logger.isLoggable(JeusMessage_Network._600_LEVEL)) {
            logger.log(JeusMessage_Network._600_LEVEL, JeusMessage_Network._600, localListenSocketID);
        }

        // 이미 destroy한 경우에는 이 메소드는 더이상 동작하지 않는다.
        if (connectionManagerEntryMap == null) {
            return;
        }

        Iterator i = connectionManagerEntryMap.values().iterator();
        while (i.hasNext()) {
            ConnectionManagerEntry connectionManagerEntry = (ConnectionManagerEntry) i.next();
            connectionManagerEntry.destroy();
        }

        // Cleared only after each entry is destroyed; any later add, remove or get sees null and
        // does nothing.
        connectionManagerEntryMap = null;

        cancelPingTask();
    }

    private void schedulePingTask(boolean enable, long period, long timeout, boolean sync) {
        // Ping is created only if enabled with a positive period; the same value is used for the
        // first delay and the interval.
        if (enable && period > 0 && pingTask == null) {
            pingTask = new PingTimerTask(endpoint, period, timeout, sync);
        }
        // Because of the null check in the line above, the task is created at most once per
        // manager.
        if (pingTask != null) {
            // ping 작업은 공용 ScheduledExecutor 에서 주기적으로 수행된다.
            timer.scheduleWithFixedDelay(pingTask, period, period);
        }
    }

    /**
     * Does nothing if ping was never enabled.
     */
    private void cancelPingTask() {
        if (pingTask != null) {
            pingTask.cancel();
        }
    }

    /**
     * 이 <tt>ConnectionManager</tt>의 대상이 되는 로컬 소켓이 맺은 <code>SocketStream</code>들을
     * 등록한다.
     * <P>
     * 주어진 <code>SocketStream</code>이 null 이거나 이미 닫힌 경우에는 등록하지 않는다.
     *
     * @param socketStream   등록시킬 socketStream
     * @param connectionType 연결 타입
     */
    public synchronized void addConnection(SocketStream socketStream, int connectionType) {
        // Null and closed streams are dropped quietly, with only a log.
        if (socketStream == null || socketStream.isClosed()) {
            if (logger.isLoggable(JeusMessage_Network._616_LEVEL)) {
                logger.log(JeusMessage_Network._616_LEVEL, JeusMessage_Network._616, socketStream);
            }
            return;
        }

        if (logger.isLoggable(JeusMessage_Network._610_LEVEL)) {
            logger.log(JeusMessage_Network._610_LEVEL, JeusMessage_Network._610, new Object[]{ socketStream, localListenSocketID });
        }

        // Entries are kept per connection type, so the same type shares one
        // ConnectionManagerEntry.
        Integer key = new Integer(connectionType);

        // 이미 destroy한 경우에는 이 메소드는 더이상 동작하지 않는다.
        if (connectionManagerEntryMap == null) {
            return;
        }

        ConnectionManagerEntry entry = (ConnectionManagerEntry) connectionManagerEntryMap.get(key);
        if (entry == null) {
            entry = new ConnectionManagerEntry();
            connectionManagerEntryMap.put(key, entry);
        }
        entry.setConnection(socketStream);
        // Wakes threads waiting on this manager's monitor for a new connection to appear.
        notifyAll();
    }

    /**
     * 주어진 <code>SocketStream</code> 에 대한 연결정보를 제거한다.
     *
     * @param ss 연결정보를 해제하고자 하는 소켓
     * @return 삭제 성공여부
     */
    public synchronized boolean remove(SocketStream ss) {
        if (logger.isLoggable(JeusMessage_Network._601_LEVEL)) {
            logger.log(JeusMessage_Network._601_LEVEL, JeusMessage_Network._601, new Object[]{ ss, localListenSocketID });
        }

        // ss must not be null; a stream with no SocketID cannot be mapped to a type and gives
        // false.
        SocketID socketID = ss.getSocketID();

        // socketID 가 없으면 제거할 수 없다.
        if (socketID == null) {
            return false;
        }
        Integer key = new Integer(socketID.getConnectionType());

        // 이미 destroy한 경우에는 이 메소드는 더이상 remove를 할 수 없다.
        if (connectionManagerEntryMap == null) {
            return false;
        }

        ConnectionManagerEntry entry = (ConnectionManagerEntry) connectionManagerEntryMap.get(key);
        if (entry == null) {
            return false;
        }
        return entry.remove(ss);
    }

    /**
     * 해당 <tt>SocketID</tt>의 연결 타입에 해당하는 연결정보로부터 <tt>SocketStream</tt>에 대한 참조를
     * 받는다.
     *
     * @param socketID 맺어진 특정 <tt>SocketStream</tt> 대한 정보
     * @return 이 포인트로의 <code>SocketStream</code>, 없거나 이미 destroy된 경우 <tt>null</tt>
     */
    public synchronized SocketStream getSocketStream(SocketID socketID) {

        // socketID must not be null; the lookup uses only its connection type, and the entry then
        // resolves the exact stream.
        Integer key = new Integer(socketID.getConnectionType());

        if (connectionManagerEntryMap == null) {
            if (logger.isLoggable(JeusMessage_Network._602_LEVEL)) {
                logger.log(JeusMessage_Network._602_LEVEL, JeusMessage_Network._602, localListenSocketID);
            }

            // 이미 destroy한 경우에는 이 메소드는 더이상 getting를 받을 수 없다.
            return null;
        }

        ConnectionManagerEntry entry = (ConnectionManagerEntry) connectionManagerEntryMap.get(key);

        if (entry == null) {
            if (logger.isLoggable(JeusMessage_Network._603_LEVEL)) {
                logger.log(JeusMessage_Network._603_LEVEL, JeusMessage_Network._603, new Object[]{ socketID, localListenSocketID });
            }
            return null;
        }

        return entry.getSocketStream(socketID);
    }

    /**
     * 해당 <tt>ConnectionType</tt>에 대한 연결정보를 가지고 있는 모든 <tt>SocketStream</tt>에 대한 정보를
     * 받는다.
     * 특정 <tt>ConnectionType</tt>에 대한 연결정보를 가지고 있지 않다면
     * <tt>SocketStream.DUMMY_ARRAY</tt>가 리턴된다.
     *
     * @param connectionType the accessing <tt>ConnectionType</tt>
     * @return array that contains <tt>SocketStream</tt>
     */
    public synchronized SocketStream[] getSocketStreams(int connectionType) {
        if (logger.isLoggable(JeusMessage_Network._604_LEVEL)) {
            logger.log(JeusMessage_Network._604_LEVEL, JeusMessage_Network._604, String.valueOf(connectionType));
        }

        Integer key = new Integer(connectionType);

        // 이미 destroy한 경우에는 이 메소드는 더이상 getting를 받을 수 없다.
        if (connectionManagerEntryMap == null) {
            // A destroyed manager acts like one with no connections and returns the shared empty
            // array, not null.
            return SocketStream.DUMMY_ARRAY;
        }

        ConnectionManagerEntry entry = (ConnectionManagerEntry) connectionManagerEntryMap.get(key);

        // entry 가 null 인 경우에는 연결 정보를 가지고 있지 않은 경우이므로, 빈 배열을 리턴한다.
        if (entry == null) {
            if (logger.isLoggable(JeusMessage_Network._605_LEVEL)) {
                logger.log(JeusMessage_Network._605_LEVEL, JeusMessage_Network._605, new Object[]{localListenSocketID, String.valueOf(connectionType)});
            }

            return SocketStream.DUMMY_ARRAY;
        }
        return entry.getSocketStreams();
    }

    /**
     * 이 로컬 노드에서 맺어진 모든 연결 정보를 얻는다.
     *
     * @return array that contains <tt>SocketStream</tt>
     */
    public synchronized SocketStream[] getSocketStreams() {
        if (logger.isLoggable(JeusMessage_Network._606_LEVEL)) {
            logger.log(JeusMessage_Network._606_LEVEL, JeusMessage_Network._606, localListenSocketID);
        }
        // The list is built before the destroyed check, but is simply dropped when the manager is
        // destroyed.
        ArrayList list = new ArrayList();

        // 이미 destroy한 경우에는 이 메소드는 더이상 getting를 받을 수 없다.
        if (connectionManagerEntryMap == null) {
            return SocketStream.DUMMY_ARRAY;
        }

        Iterator i = connectionManagerEntryMap.values().iterator();
        while (i.hasNext()) {
            ConnectionManagerEntry connectionManagerEntry = (ConnectionManagerEntry) i.next();
            list.add(connectionManagerEntry.getSocketStreams());
        }

        // The per-type arrays are joined into one; with no entries the result is whatever
        // concatArrays gives for no input.
        return (SocketStream[]) ArrayUtil.concatArrays((Object[][]) list.toArray(new SocketStream[0][]));
    }

    /**
     * 이 객체에서 관리하고 있는 서버 소켓의 아이디를 리턴한다.
     *
     * @return 연결을 받아들이는 로컬 서버 소켓
     */
    public SocketID getLocalListenSocketID() {
        return localListenSocketID;
    }

    /**
     * 해당 소켓 아이디에 대한 새로운 <tt>SocketStream</tt>을 맺을 수 있도록 연결 티켓을 받는다.
     * <BR>해당 소켓 아이디에 대한 티켓을 다른 쓰레드가 가지고 있다면, 그 티켓이 반환될 때까지 대기한다.
     * 동기화를 하지 않는다면 경우에 따라서는 같은 endpoint 에 대해 두개 이상의
     * <tt>SocketStream</tt>을 맺을 수 있다.
     *
     * @param socketID 연결을 맺고자 하는 endpoint의 <tt>SocketID</tt>
     * @return 해당 아이디에 대한 연결 <tt>Ticket</tt>
     */
    public Ticket getConnectionTicket(SocketID socketID) {
        if (logger.isLoggable(JeusMessage_Network._607_LEVEL)) {
            logger.log(JeusMessage_Network._607_LEVEL, JeusMessage_Network._607, new Object[]{ socketID, localListenSocketID });
        }

        Ticket ticket;
        int position = 0;
        // Lookup and create-or-count happen atomically, so only the first caller creates the
        // ticket for a SocketID.
        synchronized (ticketTable) {
            ticket = (Ticket) ticketTable.get(socketID);
            if (ticket == null) {
                ticket = createConnectionTicket(socketID);
            } else {
                ticket.increaseWaitingCount();
                position = ticket.getCount();
            }
        }

        // The thread that owns the ticket does not wait; a nested request for the same socket
        // therefore cannot deadlock on itself.
        if (!ticket.isOwnedByCurrentThread()) {
            synchronized (ticket) {
                // Waits until a release brings the count below this caller's position; an
                // interrupt returns the ticket even though the count has not dropped.
                while (position > 0 && ticket.getCount() >= position) {
                    try {
                        ticket.wait();
                    } catch (InterruptedException e) {
                        // An interrupt is printed and ignored; the caller still gets the ticket.
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }

        return ticket;
    }

    private Ticket createConnectionTicket(SocketID socketID) {
        Ticket ticket = new Ticket();
        // Callers must hold the ticketTable lock so that two threads cannot both put a ticket for
        // one SocketID.
        ticketTable.put(socketID, ticket);
        return ticket;
    }

    /**
     * 주어진 <TT>SocketID</TT>에 대한 accept ticket을 받는다. <BR>
     * 주어진 <TT>SocketID</TT>에 대해 이미 ticket이 생성되어 있고,
     * 상대편이 연결을 맺어야 하는 쪽이 아니라면 <tt>CrossConnectionException</tt>을 던진다.
     *
     * @param peerSocketID endpoint의 소켓아이디
     * @return 해당 아이디에 대한 연결 <code>Ticket</code>
     * @throws IOException 교차 연결이 발생하여 이 연결이 거부된 경우
     */
    public Ticket getAcceptTicket(SocketID peerSocketID) throws IOException {

        synchronized (ticketTable) {
            Ticket ticket = (Ticket) ticketTable.get(peerSocketID);

            if (ticket == null) {
                return createConnectionTicket(peerSocketID);
            } else {
                // A second ticket for the same peer is a crossed connection; needConnect decides
                // which side may keep going, and the losing side is rejected.
                if (!peerSocketID.needConnect(localListenSocketID)) {

                    if (logger.isLoggable(JeusMessage_Network._608_LEVEL)) {
                        logger.log(JeusMessage_Network._608_LEVEL, JeusMessage_Network._608);
                    }

                    // The check and the throw happen inside the table lock, so the decision is
                    // made against the current ticket.
                    throw new CrossConnectionException("connection overruled");
                }

                ticket.increaseWaitingCount();
                return ticket;
            }
        }
    }

    /**
     * 사용된 ticket 을 반환한다.
     *
     * @param socketID 반환할 Ticket 의 소켓 아이디
     */
    public void releaseTicket(SocketID socketID) {
        if (logger.isLoggable(JeusMessage_Network._609_LEVEL)) {
            logger.log(JeusMessage_Network._609_LEVEL, JeusMessage_Network._609, new Object[]{ socketID, localListenSocketID });
        }

        synchronized (ticketTable) {
            Ticket ticket = (Ticket) ticketTable.get(socketID);

            // Lock order is ticketTable then ticket; getConnectionTicket takes only the ticket
            // lock after letting go of the table, so the two cannot deadlock.
            synchronized (ticket) {
                // With no waiters left the ticket is dropped, so the next request makes a new one;
                // otherwise one waiter is let through per release.
                if (ticket.getCount() == 0) {
                    ticketTable.remove(socketID);
                } else {
                    ticket.decreaseWaitingCount();
                    // notifyAll wakes every waiter; only the one whose position the decrement passes goes on.
                    ticket.notifyAll();
                }
            }
        }
    }

}
