package jeus.net.helper;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jeus.net.SocketID;
import jeus.net.SocketStream;

/**
 * ReplyCollector 클래스는 여러 시퀀스로 보낸 메시지들에 대해
 * 특정 시간 내에 오는 응답들을 한번에 받기 위한 클래스이다.
 * 생성시 받아야 할 응답의 개수를 명시하도록 되어 있다.
 * <p><b>사용 예제</b><p>
 * <pre class="code">
 *  SocketStream sock...
 *  ReplyCollector collector = new ReplyCollector(10);
 *  for( int i = 0 ;  i < 10 ; i ++ ){
 *     sock.send(tx, 3000 + i, <b>collector</b>);
 *  }
 *  // blocking call
 *  Map map = collector.waiting(timeout);  // 단위:ms
 *  // application handle part
 *  ...
 * </pre>
 * <p>응답은 소켓의 <tt>SocketID</tt> 별로 묶여 {@link Map} 형태로 돌려준다.
 * waiting 함수 call 시 지정된 시간동안 대기하며, 그 시간동안 모두
 * 응답이 오지 않은 경우 (즉, 메시지를 받은 수와 보내는 수가 일치하지 않으면)
 * 등록된 시퀀스를 모두 해제하고 {@link java.io.IOException} 예외를 발생시킨다.
 * 작동 방식은 {@link MsgSync} 클래스와 매우 유사하다.
 * <p>
 * 클러스터링 환경 또는 서비스 특성상 해당 응답을 받을 수 없는 경우도 있을 수 있으므로,
 * 응답이 오지 않을 경우를 생각해야 한다.
 * @see MsgSync
 * @see OneReplyListenerSupport
 * @see ReplyListener
 */

public class ReplyCollector extends AbstractReplyListener {

    /**
     * 현재 받아야 하는 나머지 메시지 수
     */
    private int totalNum;

    /**
     * 소켓별로 시퀀스를 등록한 테이블
     */
    private final Hashtable sequenceTable = new Hashtable();

    /**
     * 소켓별 응답을 등록한 테이블
     */
    private final HashMap receiveTable = new HashMap();

    /**
     * Set by connectionClosed when a closed socket still had replies due, written without the
     * monitor; it ends the wait in waiting() and chooses the exception message.
     */
    private boolean isClosed;

    /**
     * 받고자 하는 응답 수를 갖는다.
     * 응답을 받을 때마다 감소하며, 0 이 되면 대기중인 쓰레드를 깨운다.
     */
    public ReplyCollector(int totalNum) {
        // This counts down once per receiveMessage; an initial 0 makes waiting() return at once.
        this.totalNum = totalNum;
    }

    /**
     * 외부에서 처리 응답 횟수를 1 증가하고자 할 때.
     * 총 처리하고자 하는 응답수 변동으로 인해 그 수를 변경하고자 하는 경우
     */
    public synchronized void increase() {
        // Call this before the extra reply can arrive; otherwise totalNum may reach 0 early and
        // wake the waiter before the extra reply comes in.
        totalNum++;
    }

    /**
     * Returns the live receiveTable, keyed by SocketID with a List of replies for each; it is not
     * a copy.
     */
    public synchronized Map waiting(long timeout) throws IOException {

        // If every reply came before the call, there is no notify left to wait for, so return at
        // once.
        if (totalNum == 0) {
            return this.receiveTable;
        }

        // Waits until every reply has arrived, the timeout has passed or a socket closed with
        // replies still due; a wakeup alone does not end the wait.
        long deadline = System.nanoTime() + timeout * 1000000L;
        try {
            while (totalNum != 0 && !isClosed) {
                long remaining = timeout == 0 ? 0 : (deadline - System.nanoTime()) / 1000000L;
                if (timeout != 0 && remaining <= 0) {
                    break;
                }
                wait(remaining); // 일정시간 대기
            }
        } catch (InterruptedException ex) {
            // 인터럽트가 발생한 경우에도 아래에서 응답 수를 확인한다.
        }

        // 타임아웃 또는 연결 종료로 모든 응답을 받지 못한 경우
        if (totalNum != 0) {

            // The sequences left are unregistered before throwing, so late replies do not reach
            // this collector after the failure.
            clear(); // 등록된 시퀀스를 모두 해제한다.

            // isClosed only picks the message; both branches throw an IOException that includes
            // the count still missing.
            if(isClosed) {
                throw new IOException("Connection closed, did not receive all reply : " + totalNum);
            } else {
                throw new IOException("did not receive all reply : " + totalNum);
            }

        } else {
            return receiveTable; // 실제 수신 받은 메시지 Map
        }
    }

    /**
     * 등록된 모든 시퀀스를 각 <tt>SocketStream</tt>으로부터 등록 해제한다.
     * {@link #waiting} 메소드에서 모든 응답을 받지 못한 경우 호출된다.
     */
    public void clear() {

        Collection set;
        SequenceContainer[] streamInfos;
        // The containers are copied to an array under the lock, and each is unregistered outside
        // it, so sequenceTable is not held while stream calls run.
        synchronized (sequenceTable) {
            set = sequenceTable.values();
            streamInfos = (SequenceContainer[]) set.toArray(
                    new SequenceContainer[set.size()]);
        }

        for (int i = 0; i < streamInfos.length; i++) {
            SequenceContainer streamInfo = streamInfos[i];
            streamInfo.unregisterAllSequences(this);
        }
    }

    /**
     * 주어진 stream 에 대해 sequence 를 소켓별 <tt>SequenceContainer</tt>에 등록한다.
     *
     * @param sockStream for registering sequence.
     * @param seq        for distinguish current request sequence.
     */
    @Override
    public void registerSocketStream(SocketStream sockStream, int seq) {

        SequenceContainer list;

        // Get-or-create runs under one lock, so two registrations for the same socket share one
        // SequenceContainer.
        synchronized (sequenceTable) {
            SocketID socketID = sockStream.getSocketID();
            list = (SequenceContainer) sequenceTable.get(socketID);
            if (list == null) {
                list = new SequenceContainer(sockStream);
                sequenceTable.put(socketID, list);
            }
        }

        // Added outside the table lock; SequenceContainer synchronizes on itself.
        list.addSequence(seq);
    }

    /**
     * 응답이 왔을때 Map 에 응답을 등록한다.
     * 호출시 내부 작업은 다음과 같다.
     * <ol>
     *  <li> 해당 stream 의 SocketID 별 목록에 응답을 추가</li>
     *  <li> 응답을 받은 sequence 를 등록 해제</li>
     *  <li> totalNum 을 감소시키고, 0이 되면 notifyAll() 시킨다.</li>
     * </ol>
     *
     * @param obj   for registering message
     * @param sockStream for registering sequence.
     * @param controlInfo  for distinguish current request sequence.
     */
    public void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) {

        SocketID socketID = sockStream.getSocketID();
        List vector;
        // Same get-or-create pattern as sequenceTable; the Vector itself synchronizes the add
        // below.
        synchronized (receiveTable) {
            vector = (List) receiveTable.get(socketID);
            if (vector == null) {
                vector = new Vector();
                receiveTable.put(socketID, vector);
            }
        }

        // Replies from different threads may be added in any order within the list for one socket.
        vector.add(obj); // Not perfect FIFO, But ... It's fast.

        // Assumes registerSocketStream was called for this socket; if not, seqList is null and the
        // unregister below throws.
        SequenceContainer seqList = (SequenceContainer) sequenceTable.get(socketID);
        // controlInfo must be an Object[] whose first element is the Integer sequence of this
        // reply.
        Object[] list = (Object[]) controlInfo;

        seqList.unregisterSequence((Integer) list[0], this);

        // The counter is changed under the same monitor waiting() holds, so a decrement to 0
        // cannot slip in between its check and its wait.
        synchronized (this) {
            totalNum--;
            if (totalNum == 0) {
                notifyAll();  // 값이 0이 도달하면, 동기화 -> wake up
            }
        }
    }

    /**
     * 연결된 소켓이 닫힌 경우 이를 감지하는 메소드.
     * 호출시 내부 작업은 다음과 같다.
     * <ol>
     *  <li> 해당 stream 에 대해 등록한 모든 Sequence 들을 unregister 한다.</li>
     *  <li> isClosed 값을 true 로 기록한다. (강제 close 인지 체크하기 위함)</li>
     *  <li> 대기중인 쓰레드를 notifyAll() 시킨다.</li>
     * </ol>
     *
     * @param exception    Exception occurred during reading
     * @param socketStream The stream occurred problem
     */
    public void connectionClosed(Exception exception, SocketStream socketStream) {

        // 소켓별 등록되어 있는 Sequence 목록을 테이블에서 제거한다.
        SequenceContainer list = (SequenceContainer) sequenceTable.remove(socketStream.getSocketID());

        // Set before notifyAll, and only when replies from this socket are still due, so a waiter
        // that wakes on this notify sees the closed state.
        if (!list.getSequenceList().isEmpty()) {
            isClosed = true;
        }

        // 해당 stream 에 대해 등록된 모든 sequence 를 자신을 통해 unregister 시킨다.
        list.unregisterAllSequences(this);

        synchronized (this) {
            notifyAll(); // 대기중인 쓰레드를 깨운다.
        }
    }

    /**
     * 응답 메시지를 return 한다.
     *
     * @return message list set
     */
    public Map getResponseMap() {
        return receiveTable;
    }

}
