/*
 * Runs one background thread that multiplexes non-blocking socket channels over a java.nio
 * Selector and calls each channel's stream handler with its ready operations. Other threads never
 * touch the NIO selector's registrations. addSelectItem, updateSelectItem and removeSelectItem set
 * a pending action on the handler, put it in a channel-to-handler map under that map's lock, and
 * wake the selector. Before each select, the selector thread drains that map: it registers,
 * changes interest, or cancels keys. After select it dispatches the ready keys through runWaked.
 * It also counts failed and empty selects to swap in a fresh selector or back off. On destroy it
 * closes every remaining handler.
 */
package jeus.io.impl.nio;

import java.io.IOException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;

import jeus.io.Selector;
import jeus.io.handler.BlockingStreamHandler;
import jeus.io.handler.StreamHandler;
import jeus.io.impl.nio.handler.NIOStreamHandlerImpl;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

public class NIOSelector extends Selector implements Runnable {
    private static JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.io");

    /**
     * The underlying NIO selector. Only the selector thread reads or writes it after construction,
     * except for wakeup calls; replaceSelector may swap it for a new instance.
     */
    private java.nio.channels.Selector selset;
    /*
     * 'destroyed' is set from other threads and read by the selector thread
     * in its loop condition, so it is declared as volatile.
     */
    private volatile boolean destroyed;

    /**
     * Pending register, update or cancel requests, keyed by SocketChannel, with the handler as
     * value. Guarded by its own monitor. preSelect removes every entry it visits, so the map holds
     * only actions that have not yet been applied.
     */
    private final Map channelStreamHandlerMap = new HashMap();

    private Thread selectorThread;
    private ThreadGroup selectorThreadGroup;

    /**
     * Opens the NIO selector before starting the thread, because run reads selset at once; an open
     * failure is rethrown unchecked.
     */
    public NIOSelector(String threadName, boolean isDaemon) {
        try {
            this.selset = java.nio.channels.Selector.open();
            runSelectorOnThread(isDaemon, threadName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static Selector open(String threadName, boolean isDaemon) {
        return new NIOSelector(threadName, isDaemon);
    }

    /**
     * Each selector gets its own thread group. The thread runs this object's run loop at maximum
     * priority.
     */
    protected void runSelectorOnThread(boolean daemon, String threadName) {
        selectorThreadGroup = new ThreadGroup("SelectorThreadGroup");
        selectorThread = new Thread(selectorThreadGroup, this, threadName);
        selectorThread.setDaemon(daemon);
        selectorThread.setPriority(Thread.MAX_PRIORITY);
        selectorThread.start();
    }

    /**
     * Blocking handlers get their own thread and never enter the map. For non-blocking ones, the
     * channel is switched to non-blocking mode first, because NIO refuses to register a blocking
     * channel. The map entry only records the request, and preSelect does the registration later
     * on the selector thread.
     */
    public void addSelectItem(StreamHandler attacher) throws IOException {
        if (attacher.isRegistered()) {
            return;
        }

        attacher.setSelector(interceptor);
        if (attacher instanceof BlockingStreamHandler) {
            ((BlockingStreamHandler)attacher).runThread();
        } else {
            SocketChannel nioChannel = attacher.getSocket().getChannel();
            nioChannel.configureBlocking(false);
            // The action state and the map entry are set under the same lock that preSelect holds
            // while draining, so the selector thread never sees one without the other. The wakeup
            // below is skipped on the selector thread itself, since it will reach preSelect on its
            // next pass anyway.
            synchronized (channelStreamHandlerMap) {
                attacher.setRegisterAction();
                channelStreamHandlerMap.put(nioChannel, attacher);
            }

            /*
             * Wake up the selector; the actual registration is done by the selector thread.
             */
            if (Thread.currentThread() != selectorThread)
                selset.wakeup();
        }
    }

    /**
     * A handler already marked for cancel is ignored, so a late interest change cannot revive it.
     */
    public void updateSelectItem(StreamHandler attacher) throws IOException {
        synchronized (attacher) {
            if (attacher.isCancelActionState()) {
                if (logger.isLoggable(JeusMessage_Network._1032_LEVEL)) {
                    logger.log(JeusMessage_Network._1032_LEVEL, JeusMessage_Network._1032);
                }
                return;
            }

            SocketChannel nioChannel = attacher.getSocket().getChannel();
            // If an entry already exists, for example a pending registration, it is kept and only
            // the handler's action state changes; otherwise the handler is queued on its own.
            synchronized (channelStreamHandlerMap) {
                attacher.setUpdateAction();
                if (channelStreamHandlerMap.get(nioChannel) == null) {
                    channelStreamHandlerMap.put(nioChannel, attacher);
                    if (logger.isLoggable(JeusMessage_Network._212_LEVEL)) {
                        logger.log(JeusMessage_Network._212_LEVEL, JeusMessage_Network._212, this);
                    }
                }
            }
        }

        if (Thread.currentThread() != selectorThread)
            selset.wakeup();
    }

    /**
     * Handlers that were never registered are ignored. The branches below decide how a pending
     * request turns into a removal.
     */
    public void removeSelectItem(StreamHandler attacher) {
        synchronized (attacher) {
            if (!attacher.isRegistered())
                return;

            SocketChannel nioChannel = attacher.getSocket().getChannel();
            synchronized (channelStreamHandlerMap) {
                if (channelStreamHandlerMap.get(nioChannel) != null) {
                    // A registration that preSelect has not yet applied is simply withdrawn from
                    // the map, so no key is ever created. A pending update is turned into a cancel
                    // on the same entry.
                    if (attacher.isRegisterActionState())
                        channelStreamHandlerMap.remove(nioChannel);
                    if (attacher.isUpdateActionState())
                        attacher.setCancelAction();
                } else {
                    // With nothing pending, a cancel entry is queued, and preSelect will cancel
                    // the handler's existing key.
                    attacher.setCancelAction();
                    channelStreamHandlerMap.put(nioChannel, attacher);
                }
            }
        }

        if (Thread.currentThread() != selectorThread)
            selset.wakeup();
    }

    /**
     * Selector thread body. Each pass runs replace-if-failing, then drain pending actions, then
     * dispatch updated handlers, then select, then dispatch ready keys, and it repeats until
     * destroyed. A final cleanup closes every handler still registered.
     */
    public void run() {
        int failCount = 0;
        long wakeCount = 0;

        while (!destroyed) {
            try {
                // failCount is reset only after a successful select, so once the limit is reached
                // a new selector is opened on every pass until select succeeds again.
                if (failCount >= JeusNetProperties.SELECT_FAIL_LIMIT) {
                    /*
                     * Replace it with a new selector after repeated select failures.
                     */
                    replaceSelector();
                }

                int preSelectActionCount;
                List updatedAttachers;
                // The map size is taken before preSelect empties it. A pass that started with
                // pending work is then never counted as an idle wakeup.
                synchronized (channelStreamHandlerMap) {
                    preSelectActionCount = channelStreamHandlerMap.size();
                    updatedAttachers = preSelect();
                }
                if (updatedAttachers != null) {
                    // If alive, get now ready channels after ensuring
                    // registering into the selector and matching the
                    // event operation.

                    // Handling waked through handlers with updated attach
                    for (int i = 0; i < updatedAttachers.size(); i++) {
                        // Handlers whose interest ops were just changed are called right away with
                        // their full interest set. They do not wait for the channel to report
                        // readiness.
                        NIOStreamHandlerImpl attacher = (NIOStreamHandlerImpl)updatedAttachers.get(i);
                        runWaked(attacher, attacher.getInterestEvents());
                    }

                    Set selectedKeys;
                    try {
                        long startTime = System.currentTimeMillis();
                        // select blocks up to SELECT_TIMEOUT ms. It can return sooner through
                        // wakeup calls from addSelectItem, updateSelectItem, removeSelectItem or
                        // destroySelector.
                        int selected = selset.select(JeusNetProperties.SELECT_TIMEOUT);
                        long elapsedTime = System.currentTimeMillis() - startTime;

                        selectedKeys = selset.selectedKeys();
                        /*
                         * An early return with nothing selected is treated as a wakeup without work.
                         */
                        if (selected == 0 && selectedKeys.size() == 0) {
                            // A return more than 10 ms before the timeout with nothing selected
                            // counts as a wakeup. With a timeout of 1000, for example, a return
                            // after 500 ms counts, but one after 995 ms falls through as an
                            // ordinary timeout.
                            if (elapsedTime < JeusNetProperties.SELECT_TIMEOUT - 10) {
                                int actionCount;
                                synchronized (channelStreamHandlerMap) {
                                    actionCount = channelStreamHandlerMap.size();
                                }
                                // A wakeup counts as idle only if no actions were pending before
                                // or after the select. If such wakeups repeat, handleWakeLimit
                                // makes the thread sleep between selects.
                                if (actionCount == 0 && preSelectActionCount == 0) {
                                    wakeCount++;
                                    // Clamping to SELECT_WAKE_LIMIT instead of wrapping keeps the
                                    // counter at or above the limit, so the back-off continues and
                                    // the counter never overflows.
                                    if (wakeCount == Long.MAX_VALUE)
                                        wakeCount = JeusNetProperties.SELECT_WAKE_LIMIT;
                                    if (wakeCount >= JeusNetProperties.SELECT_WAKE_LIMIT)
                                        handleWakeLimit(wakeCount);
                                    /* Won't have to go through the rest. */
                                    continue;
                                }
                                // Work was queued during the select, so the idle streak ends and
                                // the loop goes straight back to preSelect.
                                wakeCount = 0;
                                continue;
                            }
                        }
                    } catch (IOException ioe) {
                        if (logger.isLoggable(JeusMessage_Network._215_LEVEL))
                            logger.log(JeusMessage_Network._215_LEVEL, JeusMessage_Network._215, selectorThread.getName(), ioe);
                        failCount++;

                        /* Back to the loop and retry */
                        continue;
                    } catch (NullPointerException ioe) {
                        if (logger.isLoggable(JeusMessage_Network._208_LEVEL))
                            logger.log(JeusMessage_Network._208_LEVEL, JeusMessage_Network._208, selectorThread.getName(), ioe);
                        failCount++;

                        /* Back to the loop and retry */
                        continue;
                    } catch (CancelledKeyException ex) {
                        if (logger.isLoggable(JeusMessage_Network._209_LEVEL))
                            logger.log(JeusMessage_Network._209_LEVEL, JeusMessage_Network._209, selectorThread.getName(), ex);
                        failCount++;

                        /* Back to the loop and retry */
                        continue;
                    }

                    // Reaching here means select succeeded. This includes a full timeout with an
                    // empty set, which resets both counters.
                    wakeCount = 0;
                    failCount = 0;
                    if (!destroyed) {
                        wakedStreamHandler(selectedKeys);
                    } else {
                        break;
                    }
                } else {
                    break;
                }

            } catch (Throwable t) {
                // Any other error from one pass is logged, and the loop continues with the same
                // selector; failCount is not incremented here.
                if (logger.isLoggable(JeusMessage_Network._210_LEVEL))
                    logger.log(JeusMessage_Network._210_LEVEL, JeusMessage_Network._210, selectorThread.getName(), t);
            }
        }

        try {
            if (logger.isLoggable(JeusMessage_Network._214_LEVEL))
                logger.log(JeusMessage_Network._214_LEVEL, JeusMessage_Network._214, selectorThread.getName());

            SelectionKey[] selectionKeys;
            // Copying the key set while other threads may alter it can throw
            // NoSuchElementException, so the copy is retried until it succeeds.
            while (true) {
                try {
                    Set<SelectionKey> keys = selset.keys();
                    selectionKeys = keys.toArray(new SelectionKey[keys.size()]);
                    break;
                } catch (NoSuchElementException ex) {
                    // simply retry
                }
            }

            // Each remaining key is cancelled and its handler closed with an IOException, so no
            // handler is left waiting on a selector that is about to close.
            for (SelectionKey selectionKey : selectionKeys) {
                StreamHandler streamHandler = (StreamHandler)selectionKey.attachment();
                selectionKey.cancel();
                streamHandler.close(new IOException("Selector destroyed"));
            }
            selset.close();
        } catch (IOException e) {
            if (logger.isLoggable(Level.FINEST)) {
                logger.log(Level.FINEST, e.getMessage(), e);
            }
        }
    }

    /**
     * Must be called with the channelStreamHandlerMap lock held. Every entry is removed in the
     * finally block, even on exceptions or the destroyed return. It returns the handlers whose
     * interest ops were updated, an empty list if the map was empty, or null if destroyed was set,
     * which ends run's loop.
     */
    private List preSelect() {
        ArrayList list = new ArrayList();

        if (channelStreamHandlerMap.size() > 0) {
            Set entrySet = channelStreamHandlerMap.entrySet();
            Iterator iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                SelectableChannel nioChannel = (SelectableChannel)entry.getKey();
                NIOStreamHandlerImpl attacher = (NIOStreamHandlerImpl)entry.getValue();
                try {
                    if (destroyed) {
                        if (logger.isLoggable(JeusMessage_Network._200_LEVEL))
                            logger.log(JeusMessage_Network._200_LEVEL, JeusMessage_Network._200, this);
                        return null;
                    }
                    // The three state checks are independent ifs rather than else-ifs, so each one
                    // is tested against whatever state the handler reports at that point. Interest
                    // ops are always masked with eventFilter before they reach NIO.
                    if (attacher.isRegisterActionState()) {
                        // Only accept the available filter
                        SelectionKey key = nioChannel.register(selset, (short)(attacher.getInterestEvents() & eventFilter), attacher);
                        attacher.setSelectItem(key);
                    }

                    // An update only takes effect on a live key; with a missing or invalid key it
                    // is logged and dropped.
                    if (attacher.isUpdateActionState()) {
                        SelectionKey key = attacher.getSelectItem();
                        if (key != null && key.isValid()) {
                            // Only accept the available filter
                            if (logger.isLoggable(JeusMessage_Network._201_LEVEL))
                                logger.log(JeusMessage_Network._201_LEVEL, JeusMessage_Network._201,
                                        new Object[]{attacher.isWritable(attacher.getInterestEvents() & eventFilter) ? "write" : "non write", attacher});
                            key.interestOps(attacher.getInterestEvents() & eventFilter);
                            list.add(attacher);
                        } else {
                            if (logger.isLoggable(JeusMessage_Network._202_LEVEL))
                                logger.log(JeusMessage_Network._202_LEVEL, JeusMessage_Network._202,
                                        new Object[]{attacher.isWritable(attacher.getInterestEvents() & eventFilter) ? "write" : "non write", attacher});
                        }
                    }
                    // After cancelling, the handler is told through keyCancelCalled and its key
                    // reference is cleared, so a later update finds no key.
                    if (attacher.isCancelActionState()) {
                        SelectionKey key = attacher.getSelectItem();
                        if (key != null) {
                            key.cancel();
                            attacher.keyCancelCalled();
                            attacher.setSelectItem(null);
                        }
                    }
                } catch (CancelledKeyException ex) {
                    if (logger.isLoggable(JeusMessage_Network._203_LEVEL))
                        logger.log(JeusMessage_Network._203_LEVEL, JeusMessage_Network._203, selectorThread.getName(), ex);
                } catch (ClosedChannelException ex) {
                    // A closed channel cannot be registered, so the handler is closed with that
                    // exception. The continue still runs the finally that removes the entry.
                    if (logger.isLoggable(JeusMessage_Network._204_LEVEL))
                        logger.log(JeusMessage_Network._204_LEVEL, JeusMessage_Network._204, selectorThread.getName(), ex);

                    // Attached stream handler is needed to handle the exception
                    attacher.close(ex);
                    continue;
                } finally {
                    iterator.remove();
                }
            }

        } else {
            if (logger.isLoggable(JeusMessage_Network._205_LEVEL))
                logger.log(JeusMessage_Network._205_LEVEL, JeusMessage_Network._205, selectorThread.getName());
        }

        return list;
    }

    /**
     * NIO never clears the selected-key set itself, so each key is removed here after dispatch,
     * even when the handler throws. Otherwise it would be reported again after the next select.
     */
    private void wakedStreamHandler(Set selectedKeys) {
        // iterating the selected keys to their ready operations.
        Iterator ret = selectedKeys.iterator();
        while (ret.hasNext()) {
            SelectionKey selectionKey = (SelectionKey)ret.next();
            NIOStreamHandlerImpl attacher = (NIOStreamHandlerImpl)(selectionKey.attachment());
            int readyOps;
            try {
                readyOps = selectionKey.readyOps();
            } catch (CancelledKeyException ex) {
                if (logger.isLoggable(JeusMessage_Network._209_LEVEL))
                    logger.log(JeusMessage_Network._209_LEVEL, JeusMessage_Network._209, ex);

                removeSelectItem(attacher);
                ret.remove();
                continue;
            }

            // Call the waked event.
            try {
                runWaked(attacher, readyOps);
            } finally {
                ret.remove();
            }
        }
    }

    /*
     * Called when the selector keeps waking up without any work to do.
     */
    private void handleWakeLimit(long wakeCount) throws IOException {
        // The sleep happens on every call. The log fires only when the count is an exact multiple
        // of the limit; with a limit of 10 it fires at 10, 20 and 30, but not at 11.
        if (((wakeCount % JeusNetProperties.SELECT_WAKE_LIMIT) == 0) &&
            logger.isLoggable(JeusMessage_Network._213_LEVEL)) {
            logger.log(JeusMessage_Network._213_LEVEL, JeusMessage_Network._213);
        }

        /* Back off briefly before selecting again. */
        try {
            Thread.sleep(JeusNetProperties.SELECT_WAKE_SLEEP);
        } catch (InterruptedException e) {
            /* Nothing special needs to be done. */
        }
    }

    /*
     * When selector.select() has continuously failed for a certain number of times,
     * the keys are moved to a new selector.
     */
    private void replaceSelector() throws IOException {
        if (logger.isLoggable(JeusMessage_Network._206_LEVEL))
            logger.log(JeusMessage_Network._206_LEVEL, JeusMessage_Network._206,
                    new Object[]{Long.toString(JeusNetProperties.SELECT_FAIL_LIMIT), Thread.currentThread().getName()});

        // The new selector is opened first. If that throws, the old one stays in use and the
        // exception goes to run's Throwable handler.
        java.nio.channels.Selector newSelset = java.nio.channels.Selector.open();

        /*
         * Exchanging keys because the selector is about to switch.
         */
        Set keys = selset.keys();
        SelectionKey[] selectionKeys = (SelectionKey[]) (SelectionKey[])keys.toArray(new SelectionKey[0]);
        for (int i = 0; i < selectionKeys.length; i++) {
            SelectionKey oldSelectionKey = selectionKeys[i];
            NIOStreamHandlerImpl attacher = (NIOStreamHandlerImpl)oldSelectionKey.attachment();
            SelectableChannel nioChannel = oldSelectionKey.channel();

            // Only valid keys are moved: the old key is cancelled, and the channel is registered
            // with the new selector using the handler's current masked interest ops. Invalid keys
            // are dropped.
            if (oldSelectionKey.isValid()) {
                oldSelectionKey.cancel();
                SelectionKey newSelectionKey = nioChannel.register(newSelset, (short)(attacher.getInterestEvents() & eventFilter), attacher);
                attacher.setSelectItem(newSelectionKey);
            }
        }
        // The field is swapped before the old selector is closed, and errors from closing it are
        // ignored.
        java.nio.channels.Selector old = selset;
        selset = newSelset;

        try {
            old.close();
        } catch (Exception ex) {
        }

        if (logger.isLoggable(JeusMessage_Network._207_LEVEL))
            logger.log(JeusMessage_Network._207_LEVEL, JeusMessage_Network._207, Thread.currentThread().getName());
    }


    /**
     * A handler marked for cancel is skipped silently. A handler already closed is closed again
     * with an IllegalStateException and removed from selection. An IOException from waked also
     * closes and removes the handler, and removal runs even if close throws.
     */
    protected void runWaked(NIOStreamHandlerImpl attacher, int readyOps) {
        try {
            if (!attacher.isClosed()) {
                if (!attacher.isCancelActionState())
                    attacher.waked(readyOps);
            } else {
                try {
                    attacher.close(new IllegalStateException("Stream Handler selected from selector is already closed"));
                } finally {
                    removeSelectItem(attacher);
                }
            }
        } catch (IOException ex) {
            if (logger.isLoggable(JeusMessage_Network._211_LEVEL))
                logger.log(JeusMessage_Network._211_LEVEL, JeusMessage_Network._211, new Object[]{attacher, selectorThread.getName()});

            /*
             * Close the handler and remove it from the selection list.
             */
            try {
                attacher.close(ex);
            } finally {
                removeSelectItem(attacher);
            }
        }
    }

    /**
     * Setting the flag alone would leave the thread blocked in select for up to SELECT_TIMEOUT, so
     * the selector is woken as well. If run has already closed the selector, the
     * ClosedSelectorException is ignored.
     */
    public void destroySelector() {
        destroyed = true;
        try {
            selset.wakeup();
        } catch (ClosedSelectorException ignore) {
        }
    }

    public int getReadOp() {
        return SelectionKey.OP_READ;
    }

    public int getWriteOp() {
        return SelectionKey.OP_WRITE;
    }

    public ThreadGroup getThreadGroup() {
        return selectorThreadGroup;
    }
}
