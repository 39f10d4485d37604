/*
 * Accepts incoming TCP connections on a non-blocking server socket channel registered with its own
 * NIO selector, and hands each accepted socket to a SocketListener. run loops while the acceptor
 * is running. It selects with a timeout, accepts on each readiness, and replaces the selector when
 * empty selects come too fast. A CountDownLatch links run and destroyInternal: shutdown wakes the
 * selector, waits on the latch, then closes the channel and the selector.
 */
package jeus.io.impl.nio;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import jeus.io.Acceptor14;
import jeus.io.SocketListener;
import jeus.util.message.JeusMessage_Network;
import jeus.util.properties.JeusNetProperties;

public class NonBlockingChannelAcceptor extends Acceptor14
{
    private final ServerSocketChannel serverSocket;
    private final SocketListener socketListener;

    // variables for accept socket
    private Selector acceptSelector;
    /**
     * Open while run is in its loop and counted down when it leaves or when an accept fails. It
     * starts at zero, so destroyInternal does not block if run never started.
     */
    private CountDownLatch latch;

    public NonBlockingChannelAcceptor(int listenPort, SocketListener socketListener, int backlog, InetAddress listenHost) throws IOException
    {
        this.serverSocket = ServerSocketChannel.open();
        this.serverSocket.configureBlocking(false);
        this.socketListener = socketListener;
        this.acceptSelector = Selector.open();
        this.latch = new CountDownLatch(0);
        this.initServerSocket(listenHost, listenPort, serverSocket.socket(), backlog);
    }

    @Override protected void initServerSocket(InetAddress listenHost, int listenPort, ServerSocket socket, int backlog) throws IOException
    {
        super.initServerSocket(listenHost, listenPort, socket, backlog);
        // Registration happens after the superclass has set up the socket, on the selector created
        // in the constructor; the constructor must open acceptSelector before calling this.
        this.serverSocket.register(acceptSelector, SelectionKey.OP_ACCEPT);
    }

    public void run()
    {
        SelectionKey selectedKey;
        int zeroSelectedCount = 0;
        long lastResetTime = 0;

        // A fresh latch is created on each run, so destroyInternal waits for this loop.
        this.latch = new CountDownLatch(1);
        try
        {
            while (this.isRunning())
            {
                try
                {
                    int nKeys = acceptSelector.select(JeusNetProperties.SELECT_TIMEOUT);
                    Set selectedKeys = acceptSelector.selectedKeys();

                    if ((nKeys == 0) && (selectedKeys.isEmpty()))
                    {
                        // An empty select counts toward a streak. More than SELECT_WAKE_LIMIT
                        // empty selects within SELECT_TIMEOUT × SELECT_WAKE_LIMIT ms of the
                        // streak's first one means select returned early. For example, with a
                        // limit of 5 and a timeout of 1000, seven empty selects within 5000 ms
                        // replace the selector, while a streak spread over a longer span just
                        // restarts the count.
                        if (zeroSelectedCount > JeusNetProperties.SELECT_WAKE_LIMIT)
                        {
                            if ((System.currentTimeMillis() - lastResetTime) < (JeusNetProperties.SELECT_TIMEOUT * JeusNetProperties.SELECT_WAKE_LIMIT))
                            {
                                if (logger.isLoggable(JeusMessage_Network._10_LEVEL))
                                    logger.log(JeusMessage_Network._10_LEVEL, JeusMessage_Network._10, this);

                                this.replaceSelector();
                            }
                            zeroSelectedCount = 0;
                        }
                        // lastResetTime marks the start of each streak, set on its first empty
                        // select.
                        if (zeroSelectedCount == 0)
                            lastResetTime = System.currentTimeMillis();
                        zeroSelectedCount++;

                    } else
                    {
                        zeroSelectedCount = 0;
                        // Only the server channel is registered, so only the first selected key is
                        // handled.
                        Iterator selectedKeyIterator = selectedKeys.iterator();

                        // process incoming call
                        selectedKey = (SelectionKey) selectedKeyIterator.next();
                        if (selectedKey.isAcceptable())
                        {
                            if (logger.isLoggable(JeusMessage_Network._4_LEVEL))
                                logger.log(JeusMessage_Network._4_LEVEL, JeusMessage_Network._4, this);

                            // A non-blocking accept returns null when no connection is actually
                            // pending, so the null check below is needed. acceptSucceed is called
                            // either way.
                            SocketChannel socketChannel = serverSocket.accept();
                            if (!this.isRunning())
                                return;

                            if (socketChannel != null)
                            {
                                if (logger.isLoggable(JeusMessage_Network._5_LEVEL))
                                    logger.log(JeusMessage_Network._5_LEVEL, JeusMessage_Network._5, this);

                                socketListener.onSocket(socketChannel.socket());
                            }
                            this.acceptSucceed();
                        }
                        // remove processed key
                        selectedKeyIterator.remove();
                    }
                } catch (IOException e)
                {
                    // An interrupt during a channel operation closes the channel and leaves the
                    // interrupt flag set. The flag is cleared and the loop ends, because the
                    // channel is no longer usable.
                    if (e instanceof ClosedByInterruptException)
                    {
                        // clear interrupted flag
                        Thread.interrupted();
                        try
                        {
                            if (this.isRunning())
                                if (logger.isLoggable(JeusMessage_Network._6_LEVEL))
                                    logger.log(JeusMessage_Network._6_LEVEL, JeusMessage_Network._6, this, e);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }

                        break;
                    }
                    // The latch is released before acceptFailed, so a destroyInternal started
                    // meanwhile is not blocked. A new latch is armed only if the acceptor is still
                    // running.
                    latch.countDown();
                    this.acceptFailed(e);
                    if (this.isRunning())
                        latch = new CountDownLatch(1);
                }
            } // while
        } finally
        {
            // Released on every exit path, including the early return after accept, so
            // destroyInternal can continue.
            latch.countDown();
        }
    }

    @Override
    protected void destroyInternal()
    {
        // Wakes a blocked select so run can see that it is stopped, then waits for the loop to
        // release the latch. Only after that are the channel and selector closed, with close
        // errors ignored.
        acceptSelector.wakeup();
        try
        {
            latch.await();
        } catch (InterruptedException ignored)
        {
        }
        try
        {
            serverSocket.close();
        } catch (IOException ignored)
        {
        }
        try
        {
            acceptSelector.close();
        } catch (IOException ignored)
        {
        }
    }

    private void replaceSelector()
    {
        int tryCount = 0;
        // Each attempt opens a selector, cancels the old keys and registers the server channel
        // with the new selector. After a failure it sleeps with a linearly growing delay: with an
        // interval of 100 ms, the waits are 100, 200 and 300 ms.
        while (tryCount < JeusNetProperties.REPLACE_SELECTOR_TRY_LIMIT)
        {
            Selector newSelector;

            try
            {
                newSelector = Selector.open();
                Set<SelectionKey> keys = acceptSelector.keys();
                for (SelectionKey oldSelectionKey : keys)
                {
                    if (oldSelectionKey.isValid())
                        oldSelectionKey.cancel();
                }
                serverSocket.register(newSelector, SelectionKey.OP_ACCEPT);
            } catch (IOException e)
            {
                if (logger.isLoggable(JeusMessage_Network._9_LEVEL))
                    logger.log(JeusMessage_Network._9_LEVEL, JeusMessage_Network._9, new Object[]{this, tryCount + 1}, e);

                try
                {
                    Thread.sleep(JeusNetProperties.REPLACE_SELECTOR_TRY_INTERVAL * (tryCount + 1));
                } catch (InterruptedException ignored)
                {
                }
                ++tryCount;
                continue;
            }

            // interchange selector using new selector.
            Selector old = acceptSelector;
            acceptSelector = newSelector;

            try
            {
                old.close();
            } catch (Exception ignore)
            {
            }
            return;
        }

        if (logger.isLoggable(JeusMessage_Network._11_LEVEL))
            logger.log(JeusMessage_Network._11_LEVEL, JeusMessage_Network._11, this);

        // When every attempt fails, the latch is released and the acceptor is stopped, so run's
        // loop condition ends it.
        this.latch.countDown();
        stop();
    }

    @Override
    public int getServerSocketPort()
    {
        return this.serverSocket.socket().getLocalPort();
    }

    public String toString()
    {
        try
        {
            if (this.serverSocket == null || this.serverSocket.socket() == null)
                return "no server socket information";
            else
                return this.serverSocket.socket().toString();
        } catch (Throwable t)
        {
            return "no server socket information";
        }
    }
}
