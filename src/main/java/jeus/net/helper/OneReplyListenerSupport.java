package jeus.net.helper;

import jeus.net.SocketStream;

/**
 * OneReplyListenerSupport 는 한 번의 메시지 송신에 대해 한 번의 응답만을 받는 
 * 경우를 가정하여 구현된 <tt>ReplyListener</tt>이다. 이 클래스를 
 * 상속받은 서브클래스는 간단하게 하나의 SocketStream 으로부터의 
 * 응답을 받아서 처리할 수 있다. <BR> 사용 예제는 다음과 같다.
 * 
 * {@code 
 * SocketStream sockStream = ...;
 * ReplyListener listener = new OneReplyListenerSupport(){
 *      protected void receiveReply(Object obj, SocketStream sock, Object controlInfo){
 *           System.out.println("receive : " + obj);
 *      }
 *      ...
 * };
 * sockStream.send(tx, 255, listener);
 * }
 * 수신 처리는 {@link #receiveReply}가 대신 사용되며, <tt>connectionClosed</tt> 
 * 메소드는 이 클래스에서 구현하지 않는다. 따라서, 연결이 끊어진 경우의 처리는 
 * 서브클래스가 직접 해야 한다. 이 클래스를 상속한 모든 객체는 
 * "<B>단일 메시지 단일 응답</B>"을 받는다. 만일, 다른 응답을 복수로 받을
 * 수 있느 메시지라면, 별도의 ReplyListener를 상속하여 처리하거나, 
 * <TT>ReplyCollector</TT>를 활용해야 한다.
 * 
 * @see ReplyListener
 * @see MsgSync
 * @see jeus.net.helper.ReplyCollector
 * 
 */
public abstract class OneReplyListenerSupport extends AbstractReplyListener {

    /**
     * 응답을 받은 경우, 이 메소드를 통해 처리된다. 하나의 응답만 받고
     * 자신을 해당 <TT>SocketStream</TT>으로부터 등록 해제한다.
     * <BR> 즉, 전달받은 응답을 처리하고, 자신을 등록해제하는 단계를 갖는다.
     * 
     * @see #receiveReply
     */
    public synchronized void receiveMessage(Object obj, SocketStream sockStream, Object controlInfo) {
        // receiveMessage is synchronized, so replies passed to this listener are handled one at a
        // time.
        try {
            receiveReply(obj, sockStream, controlInfo);
        } finally {
            // Unregistering in finally keeps the one-reply rule even when receiveReply throws; the
            // exception still reaches the caller.
            unregisterStream();
        }
    }

    /**
     * 전달받은 응답을 처리한다.
     * 
     * @param obj
     *            응답 메시지
     * @param sockStream
     *            응답을 받은 소켓
     * @param controlInfo
     *            응답시 사용한 제어정보
     */
    protected abstract void receiveReply(Object obj, SocketStream sockStream, Object controlInfo);
}
