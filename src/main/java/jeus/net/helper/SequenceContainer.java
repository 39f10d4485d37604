/*
 * Records, for one SocketStream, the reply sequences a listener has registered on it, so that they
 * can later be unregistered one at a time or all together. Every method except the constructor and
 * getSocketStream locks this container; getSequenceList returns the live list rather than a copy.
 */
package jeus.net.helper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jeus.net.SocketStream;

/**
 * SequenceContainer class는 one to many 관계로 하나의 Stream 에 대해 <code>ReplyListener</code>가 등록한 sequence 들을 등록 및 해제하기 위한 클래스이다.
 */
public class SequenceContainer {
    private SocketStream sockStream;
    private List seqList = new LinkedList();

    public SequenceContainer(SocketStream sockStream) {
        this.sockStream = sockStream;
    }

    public synchronized void addSequence(int seq) {
        seqList.add(new Integer(seq));
    }

    public SocketStream getSocketStream() {
        return sockStream;
    }

    public synchronized List getSequenceList() {
        return seqList;
    }

    /**
     * Each sequence is unregistered from the stream through the listener, and only then is the
     * list emptied.
     */
    public synchronized void unregisterAllSequences(AbstractReplyListener replyCollector) {
        Iterator i = seqList.iterator();
        while (i.hasNext()) {
            Integer seq = (Integer) i.next();
            replyCollector.unregisterStream(sockStream, seq.intValue());
        }
        seqList.clear();
    }

    public synchronized void unregisterSequence(Integer seq, ReplyCollector replyCollector) {
        replyCollector.unregisterStream(sockStream, seq.intValue());
        // seq is an Integer, so this calls remove(Object), which drops the first matching value
        // rather than treating seq as an index.
        seqList.remove(seq);
    }
}
