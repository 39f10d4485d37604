/*
 * Spreads non-blocking stream handlers across a fixed array of child selectors in round-robin
 * order, while blocking handlers run on their own thread instead. The constructor fills the array
 * once, and addSelectItem picks a child for each handler. Later updates and removals go to
 * whichever selector the handler itself reports. Destruction fans out to every child, and the op
 * codes and thread group come from the first child, so the array must not be empty.
 */
package jeus.io.helper;

import java.io.IOException;

import jeus.io.Selector;
import jeus.io.handler.BlockingStreamHandler;
import jeus.io.handler.StreamHandler;
import jeus.io.impl.nio.NIOSelector;

public class MultiSelectorWrapper extends Selector {

    private Selector[] selectors;
    private int selectNum;
    /**
     * Cursor for the next child; addSelectItem keeps it in the range 0 to selectNum-1.
     */
    private int repeat;

    public MultiSelectorWrapper(String selectorName, int selectNum, boolean useDualSelector) {
        this.selectNum = selectNum;

        selectors = new Selector[selectNum];
        for (int i = 0; i < selectors.length; i++) {
            // Dual wrappers all receive the same name, while NIO selectors get the index appended,
            // e.g. "name-Selector(2)".
            selectors[i] = useDualSelector ? new DualSelectorWrapper(selectorName) : NIOSelector.open(selectorName + "-Selector(" + i + ")", true);
        }
    }

    @Override
    public synchronized void addSelectItem(StreamHandler attacher) throws IOException {
        // Blocking handlers are started on their own thread and are never placed on a child
        // selector.
        if (attacher instanceof BlockingStreamHandler) {
            ((BlockingStreamHandler)attacher).runThread();
        } else {
            // With selectNum 3, successive handlers land on children 0, 1, 2, 0; with selectNum 0
            // this modulo throws ArithmeticException.
            Selector selector = selectors[repeat % selectNum];
            selector.addSelectItem(attacher);
            repeat = (repeat + 1) % selectNum;
        }
    }

    @Override
    public synchronized void updateSelectItem(StreamHandler attacher) throws IOException {
        // Delegates to the selector the handler reports, not to a child chosen from this wrapper's
        // array.
        attacher.getSelector().updateSelectItem(attacher);
    }

    @Override
    public void removeSelectItem(StreamHandler selectItem) {
        selectItem.getSelector().removeSelectItem(selectItem);
    }

    @Override
    public void destroySelector() {
        for (int i = 0; i < selectors.length; i++) {
            selectors[i].destroySelector();
        }
    }
    
    @Override
    public int getReadOp() {
        return selectors[0].getReadOp();
    }
    
    @Override
    public int getWriteOp() {
        return selectors[0].getWriteOp();
    }
    
    @Override
    public ThreadGroup getThreadGroup() {
        return selectors[0].getThreadGroup();
    }
}
