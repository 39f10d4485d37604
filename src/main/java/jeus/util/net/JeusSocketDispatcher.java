/*
 * Owns the process-wide socket dispatcher and its thread pool through static state. start runs
 * once until destroySocketDispatcher resets it. It creates the executor first, because every
 * dispatcher is built with it, then builds either an active dispatcher or a passive one, falling
 * back to active when the passive constructor throws ConnectException. registerHandler and
 * unregisterHandler forward to the current instance. When a dispatcher reports a fatal error,
 * failover replaces the pool and the dispatcher and moves the old dispatcher's listeners to the
 * new one, all under a lock object shared with SocketDispatcher.
 */
package jeus.util.net;

import java.io.IOException;
import java.net.ConnectException;

import jeus.util.JeusRuntimeException;
import jeus.util.PooledExecutorFactory;
import jeus.util.ThreadPoolExecutor;
import jeus.util.cnet.SockPassConstants;
import jeus.util.logging.JeusLogger;
import jeus.util.message.JeusMessage_Network;

public class JeusSocketDispatcher implements SockPassConstants {
	
    /**
     * The associated logger is "jeus.netutil".
     */
    protected static final JeusLogger logger = (JeusLogger) JeusLogger.getLogger("jeus.netutil");

    protected static int listenport;
    /**
     * Listen and SSL settings are read only when a dispatcher is created, so setters take effect
     * at the next start or failover.
     */
    protected static int backlog = 128;
    protected static boolean enableSSL;
    protected static int sslPort;
    
    private static final int MAX_POOL_SIZE = 10;
    private static final int MIN_POOL_SIZE = 1;
    /**
     * Pool sizes and keep-alive are read by initExecutor only while executor is null; failover
     * rebuilds the pool with maxPoolSize alone.
     */
    private static int minPoolSize = MIN_POOL_SIZE;
    private static int maxPoolSize = MAX_POOL_SIZE;
    private static long keepAliveTime = 3600000L;
    
    protected static jeus.util.ThreadPoolExecutor executor;
    public static SocketDispatcher instance;
	protected Thread thread;
    
    private static boolean startCalled;
    
    /**
     * This is the same object as SocketDispatcher's lock, so holding it here excludes any code in
     * that class synchronized on it.
     */
    protected static final Object dispatcherGlobalSynch = SocketDispatcher.dispatcherGlobalSynch;
    

    private static boolean useActiveDispatcher;
    
    /**
     * startCalled is checked before and after taking the lock, so only the first caller
     * initializes; later calls return at once and their flag argument is ignored.
     */
    public static void start(boolean useActiveDispatcher) throws IOException{
        if(!startCalled) {
            synchronized(dispatcherGlobalSynch) {
                if(!startCalled) {
                    startCalled = true;
                    JeusSocketDispatcher.useActiveDispatcher = useActiveDispatcher;
                    
                    initExecutor();
                    initSocketDispatcher();
                }
            }
        }
    }

    
    private static void initSocketDispatcher() throws IOException{
        synchronized(dispatcherGlobalSynch) {
            instance = null;
            // Repeats until a factory returns a non-null dispatcher; a ConnectException from the
            // passive constructor switches that attempt to an active dispatcher.
            while(instance == null) { // dispatcher creation is done successfully or not 
                if(useActiveDispatcher) {
                    instance = AbstractActiveDispatcher.createActiveDispatcher(executor, listenport, backlog, enableSSL, sslPort,
                            new JeusSocketDispatcherListener());
                } else {
                    try {
                    	instance = new PassiveDispatcher(executor, listenport, new JeusSocketDispatcherListener());
                    } catch(ConnectException ex) {
                        if (logger.isLoggable(JeusMessage_Network._1031_LEVEL)) logger.log(JeusMessage_Network._1031_LEVEL, JeusMessage_Network._1031);
                        instance = AbstractActiveDispatcher.createActiveDispatcher(executor, listenport, backlog, enableSSL,
                                sslPort, new JeusSocketDispatcherListener());
                    }
                }
            }
        }
    }

    /**
     * Clearing startCalled lets a later start build a new dispatcher; the executor is kept and
     * reused, because initExecutor creates one only when none exists.
     */
    public static void destroySocketDispatcher() {
        if(instance != null) {
            synchronized(dispatcherGlobalSynch) {
                if(instance != null) {
                    instance.destroy();
                    instance = null;
                    startCalled = false;
                }
            }
        }
    }
    

    private static void initExecutor(){
        if(executor == null) {
        	executor =
            (jeus.util.ThreadPoolExecutor)PooledExecutorFactory.createThreadPoolExecutor("jeus.util.net.SocketDispatcher", minPoolSize, maxPoolSize, keepAliveTime);
        }        
    }
    
    //--------------------------------------------------------------------------
    // Public Interface
    //--------------------------------------------------------------------------



    /**
     * 
     * Register handler to socket dispathcher.
     */
    public static void registerHandler(VirtualListener  event) throws IOException {
        // start must have run first: instance is dereferenced directly, so a null instance raises
        // NullPointerException.
        instance.register(event);
    }
    
    /**
     * 
     * unregister handler from socket dispathcher.
     */
    public static void unregisterHandler(VirtualListener  event) {
        instance.unregister(event);
    }

    
    
    /**
     * 
     * Handles SocketDispatcher failure. 
     * If a SocketDispatcher calls this method, 
     * it will dispatache old dispatcher for previous references 
     * and then create new dispatcher to handle new failover requests. 
     * 
     * This method is called when the active dispatcher encountered fatal error 
     * and it can not process Stream received from the socket channel.
     * 
     * 
     */
    protected static void failover(Throwable cause, SocketDispatcher dispatcher) {
		// The cause's message is logged, so cause must be non-null.
		if (logger.isLoggable(JeusMessage_Network._1027_LEVEL)) {
			logger.log(JeusMessage_Network._1027_LEVEL, JeusMessage_Network._1027, cause.getMessage());
		}
        synchronized(dispatcherGlobalSynch) {

            //////////////////////////
            // Init executor
            //////////////////////////          
            if(executor !=null) {
                // Running tasks are interrupted and a fresh pool replaces the old one; when no
                // pool exists yet, none is created here.
                executor.shutdownNow(); // terminate all tasks in progress
                executor = (ThreadPoolExecutor)PooledExecutorFactory.createThreadPoolExecutor("jeus.util.net.SocketDispatcher", maxPoolSize);
            }
            
            // Cleared so that the loop in initSocketDispatcher builds a new instance; startCalled
            // stays true.
            instance = null;
            
            ///////////////////////////////
            // Get previous listeners
            ///////////////////////////////
            VirtualListener[] receiverEnum = dispatcher.getVirtualListenersAndClear();
            // Listeners are taken and cleared before destroy, so they survive for re-registration.
            dispatcher.destroy();      
            
            //////////////////////////////
            // Create new dispatcher
            //////////////////////////////
            try {
                // The monitor is already held and is reentrant, so the nested synchronized block
                // does not block. A failure is rethrown unchecked and leaves instance null.
                initSocketDispatcher();
            } catch (IOException e) {
                throw new JeusRuntimeException(e);
            }

            //////////////////////////////////////////////////
            // Register listeners except invalidated ones
            //////////////////////////////////////////////////
            for (int i = 0; i < receiverEnum.length; i++) {
                VirtualListener e = receiverEnum[i];
                // SocketEventSender listeners are dropped instead of being carried to the new
                // dispatcher.
                if (e instanceof SocketEventSender)
                    continue;
                try {
                    registerHandler(e);
                } catch (IOException ioe) {
                    // A listener that fails to register is logged with its id and skipped; the
                    // remaining listeners are still registered.
                    if (logger.isLoggable(JeusMessage_Network._1028_LEVEL))
                        logger.log(JeusMessage_Network._1028_LEVEL, JeusMessage_Network._1028,
                                                        e.getId(), ioe);
                }
            }
        }
    }

   
    public static void setBacklog(int tmp) {
	    backlog = tmp;
	}

    public static void setSSLPort(int port) {
        // This is the only place enableSSL becomes true, and it stays on for every later
        // dispatcher.
        enableSSL = true;
        sslPort = port;
    }

    /**
     * 
     * Sets executor controller.
     */

    public static void setPoolMin(int min){
        minPoolSize = min;
    }

    public static void setPoolMax(int max){
        maxPoolSize = max;
    }

    public static void setPoolPeriod(long period){
        keepAliveTime = period;
    }
    
    public static void setListenPort(int containerBasePort) {
        listenport = containerBasePort;
    }
}
