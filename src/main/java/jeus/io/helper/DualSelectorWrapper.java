/*
 * Joins two NIO selectors behind one Selector. Each is opened with an event filter, the first set
 * to the read op and the second to the write op, and both take this wrapper as their intercepter
 * selector. Every add, update, remove and destroy call goes to the read selector first and then to
 * the write selector.
 */
package jeus.io.helper;

import java.io.IOException;

import jeus.io.Selector;
import jeus.io.handler.StreamHandler;
import jeus.io.impl.nio.NIOSelector;

public class DualSelectorWrapper extends Selector {

  private Selector readSelector, writeSelector; // jeus.io.impl.nio.NIOSelector
  private int readOp, writeOp;

  public DualSelectorWrapper(String selectorName) {

    readSelector = NIOSelector.open(selectorName + "ReaderSelector", true);
    // Both op codes come from the read selector, and the write selector is filtered with that same
    // write code, so the two share one encoding.
    readOp = readSelector.getReadOp();
    writeOp = readSelector.getWriteOp();
    readSelector.setEventFilter(readOp);
    readSelector.setIntercepterSelector(this);

    writeSelector = NIOSelector.open(selectorName + "WriterSelector", true);
    writeSelector.setEventFilter(writeOp);
    writeSelector.setIntercepterSelector(this);
  }

  @Override
  public void addSelectItem(StreamHandler streamHandler) throws IOException {
    readSelector.addSelectItem(streamHandler);
    writeSelector.addSelectItem(streamHandler);
  }

  @Override
  public void updateSelectItem(StreamHandler streamHandler) throws IOException {
    readSelector.updateSelectItem(streamHandler);
    writeSelector.updateSelectItem(streamHandler);
  }

  @Override
  public void removeSelectItem(StreamHandler streamHandler) {
    readSelector.removeSelectItem(streamHandler);
    writeSelector.removeSelectItem(streamHandler);
  }

  @Override
  public void destroySelector() {
    readSelector.destroySelector();
    writeSelector.destroySelector();
  }

  @Override
  public int getReadOp() {
    return readOp;
  }
  @Override
  public int getWriteOp() {
    return writeOp;
  }

  @Override
  public ThreadGroup getThreadGroup() {
    return writeSelector.getThreadGroup();
  }
}
