/*
 * Drives one non-blocking socket channel for a selector: waked handles ready events, writing out
 * queued data first and then reading and dispatching messages until none remain. Callers of
 * writeInternal try a direct write only when nothing is queued, otherwise their buffers are
 * appended to waitingListToBeWritten and OP_WRITE interest is turned on so that writeBuffers
 * drains the queue in order. totalBytes tracks queued bytes under the queue's lock; above
 * writeLimit a writer may wait on writeBlocker until the count falls below writeRestart, the wait
 * times out, or close releases it. eventOps is the interest set, changed under eventLock and
 * pushed to the selector, while actionState records the pending selector request.
 */
package jeus.io.impl.nio.handler;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import jeus.io.Selector;
import jeus.io.handler.StreamContentHandlerCreator;
import jeus.io.handler.StreamContentReceiver;
import jeus.io.impl.StreamHandlerImpl14;
import jeus.io.impl.nio.util.ByteBufferCreator;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

/**
 * Stream handler handling non-blocking socket channels.
 *
 * @see StreamHandlerImpl14
 */
public class NIOStreamHandlerImpl extends StreamHandlerImpl14 {

  /**
   * State bit set when queued bytes exceed writeLimit and cleared when they drop below
   * writeRestart or on close; writers outside the selector's thread group wait on writeBlocker
   * while it is set.
   */
  private static final int WRITE_BLOCK_STATE = 4;

  private final Object writeLock = new Object();

  private SocketChannel channel;

  private SelectionKey selItem;

  /**
   * Taken from the selector in setSelector; threads of this group are never made to wait in
   * writeInternal, though they still set the block state.
   */
  private ThreadGroup selectorThreadGroup;

  private final Object eventLock = new Object();

  /**
   * Current interest set; starts as OP_READ, and OP_WRITE is present only while data is queued.
   */
  private int eventOps;

  /**
   * FIFO of ByteBuffer arrays not yet fully written; the head is the one being written, and this
   * list's monitor also guards totalBytes.
   */
  private final LinkedList waitingListToBeWritten = new LinkedList();

  private final Object writeBlocker = new Object();

  /**
   * Sum of remaining bytes in queued buffers, raised by afterPutWriteBuffer and lowered by
   * writeResults when called from writeBuffers.
   */
  private int totalBytes = 0;

  /**
   * With writeLimit 1000 and writeRestart 200, a writer blocks once more than 1000 bytes are
   * queued and is released when fewer than 200 remain.
   */
  private int writeRestart;

  private int writeLimit;

  /**
   * Number of non-empty writes one writeResults call makes before giving up on a buffer; zero or
   * less means no cap.
   */
  private int writeRepeat;

  /**
   * Time of the first stalled write in the queue-draining path; zero means no stall is in
   * progress.
   */
  private long writeFailTime;

  private static final int NOT_REGISTERED = 0;

  private static final int REGISTER = 1;

  private static final int UPDATE = 2;

  private static final int REGISTER_AND_UPDATE = 3; // same to (REGISTER | UPDATE)

  private static final int CANCEL = 4;

  /**
   * Pending selector action for this handler: NOT_REGISTERED, REGISTER, UPDATE,
   * REGISTER_AND_UPDATE or CANCEL.
   */
  private int actionState = NOT_REGISTERED;

  private static final String NIO_KEY_CANCELLED = "NIO_KEY_CANCELLED";

  public NIOStreamHandlerImpl(StreamContentReceiver listener, StreamContentHandlerCreator creator, int writeLimit,
      int writeRestart, int writeRepeat) {
    super(listener, creator);
    if (logger.isLoggable(JeusMessage_Network._107_LEVEL)) {
      logger.log(JeusMessage_Network._107_LEVEL, JeusMessage_Network._107, new Object[] {this, "OP_READ"});
    }
    eventOps = SelectionKey.OP_READ;
    this.writeRestart = writeRestart;
    this.writeLimit = writeLimit;
    this.writeRepeat = writeRepeat;
  }

  public void waked(int readyEvents) throws IOException {
    // Each event is acted on only if it is both ready and still of interest, so a ready bit for an
    // op just removed is ignored.
    int prevEventOps = getInterestEvents();
    if (isWritable(readyEvents) && isWritable(prevEventOps)) {
      writeBuffers();
    }

    if (isReadable(readyEvents) && isReadable(prevEventOps)) {
      readContent();
    }
  }

  /**
   * Reads and dispatches messages until readMessage returns null; any exception goes to
   * reportException and ends the loop.
   */
  protected void readContent() {
    while (true) {
      if (logger.isLoggable(JeusMessage_Network._111_LEVEL)) {
        logger.log(JeusMessage_Network._111_LEVEL, JeusMessage_Network._111, this);
      }
      try {
        Object obj = readMessage();
        if (obj != null) {
          dispatchMessage(obj);
          continue;
        } else {
          if (logger.isLoggable(JeusMessage_Network._112_LEVEL)) {
            logger.log(JeusMessage_Network._112_LEVEL, JeusMessage_Network._112, this);
          }
        }
      } catch (Exception ex) {
        if (logger.isLoggable(JeusMessage_Network._128_LEVEL)) {
          logger.log(JeusMessage_Network._128_LEVEL, JeusMessage_Network._128, this);
        }
        reportException(ex);
      }
      break;
    }
  }

  /**
   * The head is read under the lock but written outside it, so writeInternal callers can still
   * enqueue during a slow write.
   */
  protected void writeBuffers() throws IOException {
    Object[] buffer;
    while (true) {
      synchronized (waitingListToBeWritten) {
        if (waitingListToBeWritten.isEmpty()) {
          removeEventOp(getWriteOp());
          break;
        }
        buffer = (Object[]) waitingListToBeWritten.getFirst();
      }

      if (logger.isLoggable(JeusMessage_Network._114_LEVEL)) {
        logger.log(JeusMessage_Network._114_LEVEL, JeusMessage_Network._114, this);
      }

      try {
        // True means the head was fully written and its buffers freed; false leaves it at the head
        // with OP_WRITE still set, so a later waked call resumes it.
        if (writeResults(buffer, true)) {
          if (logger.isLoggable(JeusMessage_Network._115_LEVEL)) {
            logger.log(JeusMessage_Network._115_LEVEL, JeusMessage_Network._115, this);
          }

          synchronized (waitingListToBeWritten) {
            if (logger.isLoggable(JeusMessage_Network._116_LEVEL)) {
              logger.log(JeusMessage_Network._116_LEVEL, JeusMessage_Network._116, this);
            }
            try {
              waitingListToBeWritten.removeFirst();
            } catch (NoSuchElementException ex) {
            } finally {
              if (waitingListToBeWritten.isEmpty()) {
                if (logger.isLoggable(JeusMessage_Network._113_LEVEL)) {
                  logger.log(JeusMessage_Network._113_LEVEL, JeusMessage_Network._113, this);
                }
                removeEventOp(getWriteOp());
              }
            }

            // finally에서 isEmpty가 체크되면서 interest ops이 신규로 update되기 때문에 바로 off해줄 필요 없음.
            if (isInState(WRITE_BLOCK_STATE) && totalBytes < writeRestart) {
              unsetState(WRITE_BLOCK_STATE);
              synchronized (writeBlocker) {
                if (logger.isLoggable(JeusMessage_Network._117_LEVEL)) {
                  logger.log(JeusMessage_Network._117_LEVEL, JeusMessage_Network._117, this);
                }
                writeBlocker.notifyAll();
              }
            }
          } // synchronized
          continue;
        } else if (logger.isLoggable(JeusMessage_Network._118_LEVEL)) {
          logger.log(JeusMessage_Network._118_LEVEL, JeusMessage_Network._118, this);
        }
      } catch (IOException ex) {
        if (logger.isLoggable(JeusMessage_Network._129_LEVEL)) {
          logger.log(JeusMessage_Network._129_LEVEL, JeusMessage_Network._129, this);
        }
        // A write error closes the handler, which releases blocked writers; writeDone is still
        // called afterwards.
        close(ex);
      }
      break;
    }

    listener.writeDone();
  }

  /**
   * Returns true only when the buffer was written at once; otherwise it is queued and false is
   * returned, possibly after waiting.
   */
  @Override
  public boolean writeInternal(Object[] buffer) throws IOException {
    boolean needBlock = false;
    try {
      synchronized (waitingListToBeWritten) {
        // A direct write is tried only on an empty queue, so a new buffer never overtakes older
        // queued ones.
        if (waitingListToBeWritten.isEmpty()) {
          if (logger.isLoggable(JeusMessage_Network._119_LEVEL)) {
            logger.log(JeusMessage_Network._119_LEVEL, JeusMessage_Network._119, this);
          }
          if (writeResults(buffer, false)) {
            if (logger.isLoggable(JeusMessage_Network._120_LEVEL)) {
              logger.log(JeusMessage_Network._120_LEVEL, JeusMessage_Network._120, this);
            }
            return true;
          } else if (logger.isLoggable(JeusMessage_Network._121_LEVEL)) {
            logger.log(JeusMessage_Network._121_LEVEL, JeusMessage_Network._121, this);
          }
          addEventOp(getWriteOp());
        }

        if (logger.isLoggable(JeusMessage_Network._122_LEVEL)) {
          logger.log(JeusMessage_Network._122_LEVEL, JeusMessage_Network._122, this);
        }
        // After a partial direct write the buffer holds only its unwritten bytes, so only those
        // are added to totalBytes.
        waitingListToBeWritten.addLast(buffer);
        afterPutWriteBuffer(buffer);

        // wait processing
        if (isNotInState(WRITE_BLOCK_STATE) && writeLimit < getTotalBytes()) {
          if (Thread.currentThread().getThreadGroup() != selectorThreadGroup) {
            needBlock = true;
          }
          if (logger.isLoggable(JeusMessage_Network._123_LEVEL)) {
            logger.log(JeusMessage_Network._123_LEVEL, JeusMessage_Network._123, this);
          }
          setState(WRITE_BLOCK_STATE);
        }
      } // synchronized

      if (needBlock) {
        synchronized (writeBlocker) {
          try {
            long current = System.currentTimeMillis();
            long timeout = JeusNetProperties.WRITE_TIMEOUT;

            // wait can return early from notifyAll or spuriously, so the loop re-checks the state;
            // the timeout is measured from the start, and each wait uses the full timeout.
            while (isInState(WRITE_BLOCK_STATE)) {
              if (logger.isLoggable(JeusMessage_Network._124_LEVEL)) {
                logger.log(JeusMessage_Network._124_LEVEL, JeusMessage_Network._124, this);
              }
              writeBlocker.wait(timeout);

              if ((System.currentTimeMillis() > current + timeout) && isInState(WRITE_BLOCK_STATE)) {
                throw new SocketTimeoutException(String.format(
                    "Could not write 'cause socket write buffer was full in %d ms", timeout));
              }
            }
          } catch (InterruptedException ex) {
            // An interrupt ends the wait and the method returns false with the buffer still
            // queued.
            ex.printStackTrace();
          }
        } // synchronized
      }

      return false;
    } catch (IOException ex) {
      if (logger.isLoggable(JeusMessage_Network._129_LEVEL)) {
        logger.log(JeusMessage_Network._129_LEVEL, JeusMessage_Network._129, this);
      }
      close(ex);
      throw ex;
    }
  }

  /**
   * Writes socket data from bytes. The bytes are returned to the byte pool as soon as they are written.
   *
   * @param buffer
   * @throws IOException
   */
  public boolean writeResults(Object[] buffer, boolean writeThread) throws IOException {
    ByteBuffer[] buffers = (ByteBuffer[]) buffer;
    ByteBuffer lastBuffer = buffers[buffers.length - 1];
    long length;
    int loop = 0;
    int remainingWriterepeatCount = writeRepeat;
    while (true) {
      if (buffers.length == 1) {
        length = channel.write(lastBuffer);
      } else {
        length = channel.write(buffers);
      }

      lastWriteTime = System.currentTimeMillis();

      // A zero-byte write is retried up to USE_BUSY_WRITE_REPEAT times in a row; after that the
      // call gives up with false.
      if (length == 0 && lastBuffer.hasRemaining()) {
        // busy wait으로 가야한다면..
        if (loop >= JeusNetProperties.USE_BUSY_WRITE_REPEAT) {
          // Only the draining path enforces WRITE_FAIL_TIMEOUT, measured from the first stall
          // since the last progress, and throws so the caller closes the handler.
          if (writeThread) {
            if (writeFailTime == 0) {
              writeFailTime = System.currentTimeMillis();
            }

            long elapsedTime = (System.currentTimeMillis() - writeFailTime);
            if (elapsedTime >= JeusNetProperties.WRITE_FAIL_TIMEOUT) {
              throw new IOException("failed to write. Sender's tcp write buffer is full, but receiver doesn't read any data for "
                  + elapsedTime + "ms");
            }
          }
          return false;
        }

        loop++;
      } else {
        writeFailTime = 0;  // reset
        loop = 0;
        remainingWriterepeatCount--;

        // Direct writes from writeInternal happen before the buffer is counted, so they must not
        // lower totalBytes; e.g. 300 of 500 bytes written directly leaves 200 to be counted.
        if (writeThread) {
          synchronized (waitingListToBeWritten) {
            totalBytes -= length;
          }
        }

        if (!lastBuffer.hasRemaining()) {
          // Return byte buffers back to the pool
          for (int j = 0; j < buffers.length; j++) {
            ByteBuffer byteBuffer = buffers[j];
            ByteBufferCreator.freeByteBuffer(byteBuffer);
          }
          return true;
        }
        // For example, with writeRepeat 3, three partial writes without finishing return false and
        // leave the rest for the next OP_WRITE event.
        if (writeRepeat > 0 && remainingWriterepeatCount <= 0) {
          // writeRepeat만큼 시도하고도 다 쓰지 못한 경우.
          return false;
        }
      }
    }

  }

  @Override
  public Object getWriteLock() {
    return writeLock;
  }

  protected int getTotalBytes() {
    return totalBytes;
  }

  /**
   * Called under the waitingListToBeWritten lock from writeInternal.
   */
  protected void afterPutWriteBuffer(Object[] toBeWrite) {
    for (int i = 0; i < toBeWrite.length; i++) {
      totalBytes += ((ByteBuffer) toBeWrite[i]).remaining();
    }
  }

  public int getInterestEvents() {
    return eventOps;
  }

  public void addEventOp(int addEvent) throws IOException {
    addEventOp(addEvent, true);
  }

  /**
   * Does nothing if closed, if the op is zero or already set; the selector is updated only when
   * registered and updateSelector is true.
   */
  public void addEventOp(int addEvent, boolean updateSelector) throws IOException {
    synchronized (eventLock) {
      if (isClosed() || addEvent == 0 || (eventOps & addEvent) > 0) {
        if (logger.isLoggable(JeusMessage_Network._108_LEVEL)) {
          logger.log(JeusMessage_Network._108_LEVEL, JeusMessage_Network._108,
              new Object[] {Integer.toString(addEvent), this});
        }
        return;
      }
      eventOps |= addEvent;
      if (registered && updateSelector) {
        selector.updateSelectItem(this);
      } else {
        if (logger.isLoggable(JeusMessage_Network._109_LEVEL)) {
          logger.log(JeusMessage_Network._109_LEVEL, JeusMessage_Network._109,
              new Object[] {Integer.toString(addEvent), this});
        }
      }
    }
  }

  public void removeEventOp(int removeEvent) throws IOException {
    removeEventOp(removeEvent, true);
  }

  /**
   * Mirrors addEventOp: skips closed handlers, zero, or ops not set.
   */
  public void removeEventOp(int removeEvent, boolean updateSelector) throws IOException {
    synchronized (eventLock) {
      if (isClosed() || removeEvent == 0 || (eventOps & removeEvent) == 0) {
        return;
      }
      eventOps &= ~removeEvent;
      if (registered && updateSelector) {
        selector.updateSelectItem(this);
      }
    }
  }

  @Override
  public void close(Exception ex) {
    super.close(ex);
    clearWaitingListToBeWritten();
  }

  private void clearWaitingListToBeWritten() {
    synchronized (waitingListToBeWritten) {
      if (logger.isLoggable(JeusMessage_Network._110_LEVEL)) {
        logger.log(JeusMessage_Network._110_LEVEL, JeusMessage_Network._110, this);
      }

      // Both locks are held so no writer sees a half-reset state; notifyAll plus the cleared bit
      // lets waiting writers leave their loop without a timeout.
      synchronized (writeBlocker) {
        if (logger.isLoggable(JeusMessage_Network._117_LEVEL)) {
          logger.log(JeusMessage_Network._117_LEVEL, JeusMessage_Network._117, this);
        }
        writeBlocker.notifyAll();
        unsetState(WRITE_BLOCK_STATE);
        totalBytes = 0;
      }
    } // synchronized
  }

  @Override
  public void setSelector(Selector selector) {
    super.setSelector(selector);
    selectorThreadGroup = selector.getThreadGroup();
  }

  @Override
  public void setSocket(Socket socket) throws IOException {
    // The channel comes from the socket before the superclass handles it; getChannel returns null
    // for a socket not created from a channel.
    channel = socket.getChannel();
    super.setSocket(socket);
  }

  @Override
  protected int getSelectorType() {
    return SelectionKey.OP_READ;
  }

  protected int getWriteOp() {
    return SelectionKey.OP_WRITE;
  }

  public boolean isWritable(int readyEvents) {
    return (readyEvents & SelectionKey.OP_WRITE) != 0;
  }

  protected boolean isReadable(int readyEvents) {
    return (readyEvents & SelectionKey.OP_READ) != 0;
  }

  public void setSelectItem(SelectionKey item) {
    selItem = item;
  }

  public SelectionKey getSelectItem() {
    return selItem;
  }

  /**
   * REGISTER_AND_UPDATE counts both as a register and as an update request.
   */
  @Override
  public boolean isRegisterActionState() {
    return actionState == REGISTER || actionState == REGISTER_AND_UPDATE;
  }

  @Override
  public boolean isUpdateActionState() {
    return actionState == UPDATE || actionState == REGISTER_AND_UPDATE;
  }

  @Override
  public boolean isCancelActionState() {
    return actionState == CANCEL;
  }

  @Override
  public void setRegisterAction() {
    actionState = REGISTER;
  }


  /**
   * A pending CANCEL wins over updates, and a pending register is kept by combining it with the
   * update.
   */
  @Override
  public void setUpdateAction() {
    // 이미 cancel 요청이 들어와 있는 경우. 그냥 update 요청을 무시한다.
    if (actionState == CANCEL)
      return;

    if (actionState == REGISTER || actionState == REGISTER_AND_UPDATE) {// register 및 update 요청인 상태에서
      actionState = REGISTER_AND_UPDATE;// update 요청이 들어온 경우.
    } else
      actionState = UPDATE;// 그냥 update 요청이 들어온 경우.
  }

  /**
   * Overwrites any pending register or update request.
   */
  @Override
  public void setCancelAction() {
    actionState = CANCEL;
  }

  /**
   * SelectionKey.cancel() 된 후에
   * 현재 read Handler가 block 되어 있는 경우 즉시 깨워주기 위하여,
   * StreamContentReader에 이벤트 발생을 알림.
   */
  public void keyCancelCalled() {
    contentReader.eventOccurred(NIO_KEY_CANCELLED);
  }
}
