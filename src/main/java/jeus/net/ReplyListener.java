/*
 * A MessageHandler that can also be given socket streams along with an int type.
 */
package jeus.net;

public interface ReplyListener extends MessageHandler {

	void registerSocketStream(SocketStream stream,int type);

}
