package jeus.net.helper;

import java.io.IOException;
import java.io.InterruptedIOException;

import jeus.net.SocketStream;
import jeus.util.WaitTimeoutException;

/**
 * 하나의 메시지에 대해 하나의 응답만 받는 경우에 사용될 동기화 모델을 지원하는
 * <tt>ReplyListener</tt>이다. 가령, <tt>SocketStream.send()</tt> 메소드를 사용한 경우
 * 다음과 같은 방법으로 해당 메시지에 대한 응답을 동기화하여 받을 수 있다.
 * <pre>
 * MsgSync sync = new MsgSync();
 * SocketStream sockStream...
 * int sequence;
 * sockStream.send(..., sequence, sync);
 * Object obj = sync.waitReply();
 * </pre>
 * <tt>SocketStream</tt>에 대해 특정한
 * <tt>sequence</tt>로  이 클래스를 등록한 경우, 해당 <tt>SocketStream</tt>의
 * 연결이 끊어지면 주어진 예외가 {@link #connectionClosed}
 * 메소드를 통해 전달되고, {@link #waitReply}는 <tt>IOException</tt>을 던진다.
 * 즉, 사용 예는 다음과 같다.
 * <pre>
 * MsgSync sync = new MsgSync();
 * SocketStream sockStream = ...;
 * sockStream.send(tx,255, sync);
 * try{
 *    Object obj = sync.waitReply();
 * } catch ( IOException e ){
 *    //handle exception
 * }
 * </pre>
 * 대기가 끝나면 자신을 해당 <tt>SocketStream</tt>으로부터 등록해제하므로, 이 클래스
 * 를 상속한 모든 객체는 "<b>단일 메시지 단일 응답</b>"을 받는다. <p>
 * 만일, 다른 응답을 복수로 받을 수 있느 메시지라면, 별도의 ReplyListener를 상속하여 처리하거나, <tt>ReplyCollector</tt>를 활용해야 한다.
 * @see ReplyListener
 * @see SocketStream
 * @see ReplyCollector
 * @see #waitReply
 * @see #connectionClosed
 */
public class MsgSync extends AbstractReplyListener {

    /**
     * 메시지를 받은 경우 메시지가 저장될 곳.
     */
    protected Object obj;

    /**
     * 메시지를  응답 대기중에 소켓에서 예외가 발생한 경우
     * 해당 예외가 저장될 곳.
     */
    protected Exception ex;

    /**
     * 응답 대기를 타임아웃시킬 시간.
     * <BR>단위: ms (1/1000초)
     */
    private long waitTimeOut;

    /**
     * 응답 대기중 소켓을 닫앗는지 여부를 검사하기 위한 것이다.
     */
    private boolean closeCalled;

    /**
     * 초기화 메소드. 타임아웃은 INFINITE로 설정된다. 즉, 메시지 응답 대기시
     * 타임아웃을 설정하지 않겠다는 설정이다.
     */
    public MsgSync() {
    }

    /**
     * 사용자가 메시지 응답 대기 타임아웃 시간을 지정할 수 있도록하는 생성자.
     * <BR>0을 지정하면 타임아웃은 INFINITE로 설정되며,
     * 이 경우 메시지 응답 대기시 타임아웃을 설정하지
     * 않겠다는 설정이다.
     *
     * @param timeout 메시지 응답 대기 타임아웃 시간 (단위: ms (1/1000초))
     */
    public MsgSync(long timeout) {
        // The value goes straight to Object.wait(long), where 0 means wait without limit; a
        // negative value makes wait throw IllegalArgumentException.
        waitTimeOut = timeout;
    }

    /**
     * 메시지 응답이 올 때까지 대기하고 응답을 받으면 메소드를 빠져 나온다.
     * 소켓이 응답을 받지 못하는 상태에서 타임아웃이 발생되면,
     * 즉 타임아웃 시간이 지나도 응답이 오지 않으면,
     * 예외를 throw한다.
     *
     * @return 메시지
     * @throws java.io.IOException             타임아웃이 발생하거나 소켓이 응답 대기중 연결이 끊어진경우
     * @throws java.io.InterruptedIOException 대기중인 쓰레드가 인터럽트된 경우
     */
    public Object waitReply() throws IOException {

        try {
            Object reply;
            // Checking and waiting under the same monitor as receiveMessage and connectionClosed
            // means a reply that arrives before wait() is still seen by checkReply and not lost.
            synchronized (this) {

                reply = checkReply();
                if (reply != null) {
                    return reply;
                }

                // There is a single wait with no loop, so a spurious wakeup, a timeout and a
                // notify all fall through to the second checkReply.
                try {
                    // 메시지 응답이 올 때까지 대기
                    wait(waitTimeOut);
                } catch (InterruptedException ie) {
                    // The interrupt is turned into an IOException subtype, so callers that catch
                    // only IOException also handle it; the finally block still unregisters.
                    throw new InterruptedIOException("Interrupted during wait");
                }

                // 대기가 끝난 뒤 응답 또는 연결 종료 여부를 다시 확인
                reply = checkReply();
                // A null here means the wait ended with neither a reply nor a close, which is
                // reported as a timeout.
                if (reply != null) {
                    return reply;
                }
            }

            // WaitTimeoutException is thrown outside the synchronized block; the message carries
            // the timeout in ms and the sequence for tracing.
            throw new WaitTimeoutException("thread waiting reply waked due to timeout(" + waitTimeOut + "ms) or connection close before the reply arrived : " + sequence);
        } finally {
            // This runs on every exit path (reply, timeout, close or interrupt), so the stream
            // never keeps this sequence after one wait.
            unregisterStream();
        }
    }

    /**
     * 응답을 받은 경우 해당 메시지를 저장하고,
     * 응답을 기다리는 쓰레드를 깨운다.
     *
     * @param obj         메시지 (응답)
     * @param sockStream  메시지를 받은 소켓
     * @param controlInfo 메시지를 수신받을 때 사용된 제어정보
     */
    public synchronized void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) {
        // A null reply leaves obj null, so waitReply cannot tell it apart from no reply and
        // reports a timeout.
        this.obj = obj;
        notifyAll();
    }

    /**
     * 응답 대기 타임아웃 시간을 리턴한다.
     *
     * @return 타임아웃 시간 (단위: ms (1/1000초))
     */
    public long getWaitTimeOut() {
        return waitTimeOut;
    }

    /**
     * 응답 대기중 연결이 닫힌 경우 예외가 통지될 메소드이다.
     * 주어진 예외를 저장하고 응답을 기다리는 쓰레드를 깨운다.
     */
    public synchronized void connectionClosed(Exception ex, SocketStream socketStream) {
        // The flag is kept apart from ex because ex may be null; a close without an exception must
        // still make waitReply fail.
        closeCalled = true;
        this.ex = ex;
        notifyAll();
    }

    /**
     * 응답을 받았는지, 또는 예외가 발생하였는지의 여부를 판단한다.
     *
     * @return 응답을 받은 경우 해당 메시지, 그렇지 않으면 <tt>null</tt>
     * @throws IOException 응답 대기중 연결이 닫힌 경우
     */
    protected Object checkReply() throws IOException {

        // A reply wins over a close: if both have happened, the reply is returned and the close is
        // ignored.
        if (obj != null) {
            // 정상적으로 메시지를 받은 경우
            return obj;
        } else if (this.ex != null) {
            // 응답을 받을 쓰레드가 대기중일시 소켓이 닫힌 경우
            IOException ex = new IOException("Exception occurred during waiting reply, connection is closed");
            // The close exception is attached as the cause, so the stack trace shows the original
            // socket failure.
            ex.initCause(this.ex);
            throw ex;
        } else if (closeCalled) {
            // 응답을 받를 스레드가 대기중일때 사용자가 명시적으로 소켓을 닫은 경우
            throw new IOException("Connection is already closed by application");
        }
        // Null means "not yet", so waitReply keeps waiting or reports a timeout.
        return null;
    }
}
