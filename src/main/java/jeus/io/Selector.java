/*
 * Registry of StreamHandler objects whose subclasses define adding, updating and removing
 * handlers, the numeric read and write operation codes, and teardown.
 */
package jeus.io;

import java.io.IOException;

import jeus.io.handler.StreamHandler;

public abstract class Selector {
    /**
     * Stays -1 until setEventFilter stores an operation code.
     */
    protected int eventFilter = -1;

    /**
     * Defaults to this selector until setIntercepterSelector replaces it.
     */
    protected Selector interceptor = this;

    public abstract void addSelectItem(StreamHandler selectItem) throws IOException;

    public abstract void updateSelectItem(StreamHandler selectItem) throws IOException;

    public abstract void removeSelectItem(StreamHandler selectItem);

    public abstract void destroySelector();

    /**
     * Closes each handler with an IOException naming the cause; a null array or null element
     * throws NullPointerException.
     */
    protected void destroySelector(StreamHandler[] attachers) {
        for(int i=0;i<attachers.length;i++) {
            StreamHandler attacher = attachers[i];
            attacher.close(new IOException("Selector destroyed"));
        }
    }

    public abstract int getReadOp();

    public abstract int getWriteOp();

    public void setEventFilter(int readOp) {
        eventFilter = readOp;
    }

    public void setIntercepterSelector(Selector interceptor) {
        this.interceptor = interceptor;
    }

    public abstract ThreadGroup getThreadGroup();
}
