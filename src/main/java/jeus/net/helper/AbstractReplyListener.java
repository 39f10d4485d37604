package jeus.net.helper;

import jeus.net.ReplyListener;
import jeus.net.SocketStream;

/**
 * AbstractReplyListener 는 ReplyListener의 skeletal 구현으로 일부 중복 로직
 * (de)registry 를 담고 있다.
 *
 */
public abstract class AbstractReplyListener implements ReplyListener {

    /**
     * 응답받을 메시지의 키값.
     */
    protected int sequence;
    /**
     * Set only by registerSocketStream; until then it is null and unregisterStream() does nothing.
     */
    private SocketStream stream;

    /**
     * @see ReplyListener#registerSocketStream(SocketStream, int)
     */
    public void registerSocketStream(SocketStream sockStream, int seq) {
        // A later call replaces both the stream and the sequence, so this base class tracks one
        // registration at a time.
        stream = sockStream;
        sequence = seq;
    }

    /**
     * 해당 <tt>SocketStream</tt>에 대해 자신을 제거한다.
     */
    protected void unregisterStream() {
        unregisterStream(stream, sequence);
    }

    /**
     * 주어진 <tt>SocketStream</tt>에 대해 지정된 sequence를 가진 자신을 listener로 등록해제한다.
     * 만일, 주어진 <tt>SocketStream</tt>이 null인 경우에는 그 어떤 작업도 하지 않는다.
     *
     * @param stream   해제할 SocketStream
     * @param sequence 해제할 sequence
     */
    protected void unregisterStream(SocketStream stream, int sequence) {
        // A listener that was never registered has no stream, so unregistering it is a no-op
        // rather than a failure.
        if (stream == null) {
            return;
        }
        stream.unregisterReplyListener(sequence);
    }
}
