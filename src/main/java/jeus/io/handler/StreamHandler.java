/*
 * Base for a socket-backed handler tracked by a Selector. setSelector stores the selector and
 * marks the handler registered, register adds it to that selector, and deregister removes it and
 * clears the flag. Subclasses supply closing, the closed check and writeInternal. closeSocket
 * shuts down input and output before closing and ignores their errors. The action-state queries
 * and piggyback hooks default to false or null.
 */
package jeus.io.handler;

import java.io.IOException;
import java.net.Socket;

import jeus.io.Selector;
import jeus.util.logging.JeusLogger;

public abstract class StreamHandler {
    /**
     * Set by setSelector and cleared by deregister; register itself does not touch it.
     */
    protected boolean registered;
    protected Socket socket;
    protected Selector selector;
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");

    public void setSelector(Selector selector) {
        // Marks the handler registered as soon as a selector is assigned, before any addSelectItem
        // call.
        this.selector = selector; registered = true;
    }

    public void setSocket(Socket socket) throws IOException {
        this.socket = socket;
    }

    public Socket getSocket() {
        return socket;
    }

    public abstract void close(Exception ex);

    public abstract boolean isClosed();

    public abstract boolean writeInternal(Object[] buffers) throws IOException;

    /**
     * The wakeup argument is not used here. A null selector throws NullPointerException.
     */
    public void deregister(boolean wakeup) {
        selector.removeSelectItem(this); registered = false;
    }

    public void register() throws IOException {
        selector.addSelectItem(this);
    }

    protected void closeSocket() {
        // A handler with no socket, or one already nulled by a successful close, returns at once.
        if (socket == null) return;

        try {
            // Input and output are shut down separately, so a failure in one still lets the other
            // and the close run.
            socket.shutdownInput();
        } catch (IOException ignore) {
		} catch (UnsupportedOperationException uoe) {
			// streamhandler may usually don't know it is socket stream, so other type exceptions also be ignored.
		}
        try {
            socket.shutdownOutput();
        } catch (IOException ignore) {
		} catch (UnsupportedOperationException uoe) {
			// streamhandler may usually don't know it is socket stream, so other type exceptions also be ignored.
		}

        try {
            socket.close();
            // Cleared only when close succeeds, so a failed close leaves the socket reference in
            // place.
            socket = null;
        } catch (IOException ignore) { }
    }

    @Override
	public String toString() {
    	// Produces text such as "registered stream handler[<socket>]," followed by
    	// Object.toString.
    	return (registered ? "registered" : "not registered") + " stream handler[" + getSocketInfo()+ "],"+ super.toString();
    }

    protected String getSocketInfo() {
    	String socketString = "no socket information (maybe already closed)";
    	// Anything thrown by Socket.toString is swallowed, so the fallback text is returned
    	// instead.
    	try {
    		if (socket != null) {
    			socketString = socket.toString();
    		}
    	} catch (Throwable t) {}
    	
    	return socketString;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * The action-state queries all return false here, and the matching setters do nothing.
     */
    public boolean isRegisterActionState() {
        return false;
    }

    public boolean isUpdateActionState() {
        return false;
    }

    public boolean isCancelActionState() {
        return false;
    }

    /**
     * Defaults report that no byte-array path is offered: false for both tests and null for both
     * piggyback conversions.
     */
    public boolean canWriteAsByte(Object data) {
        return false;
    }

    public boolean canWritePiggybackDataAsByte(Object pgObj) {
        return false;
    }

    public byte[] getPiggybackDataBuffer(Object pgObj) throws IOException {
        return null;
    }

    public Object getPiggybackData(byte[] pgBuf) throws IOException {
        return null;
    }

    public void setRegisterAction() {
    }

    public void setUpdateAction() {
    }

    public void setCancelAction() {
    }

    public Selector getSelector() {
        return this.selector;
    }

    public Object getWriteLock() {
	   // The handler itself is the lock object, so code synchronizing on the handler and on
	   // getWriteLock share one monitor.
	   return this;
	}
}
