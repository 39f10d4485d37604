package jeus.server;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.naming.InitialContext;

import jeus.descriptor.jeusserver.EngineContainerDescriptor;
import jeus.descriptor.jeusserver.JeusMainDescriptor;
import jeus.descriptor.jeusserver.JeusMainReader;
import jeus.ejb.ejbserver.EJBORBManager;
import jeus.jdbc.datasource.JDBCResourceService;
import jeus.jndi.JNSContext;
import jeus.jndi.JNSInitialContextFactoryBuilder;
import jeus.jndi.jns.server.JNSServer;
import jeus.management.JMXManager;
import jeus.schedule.NodeScheduler;
import jeus.security.base.Environment;
import jeus.security.spi.LoginService;
import jeus.security.spi.SecurityInstaller;
import jeus.transaction.TMService;
import jeus.util.EnvironmentCall;
import jeus.util.JeusPort;
import jeus.util.JeusPrintStream;
import jeus.util.JeusProperties;
import jeus.util.VirtualDNS;
import jeus.util.logging.JeusLogRecord;
import jeus.util.logging.JeusLogger;
import jeus.util.logging.JeusLoggerConfiguration;
import jeus.util.message.JeusMessage_Manager;
import jeus.util.net.JeusSocketDispatcher;
import jeus.util.oneport.OnePortServer;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.util.properties.JeusNetProperties;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.util.properties.JeusPropertyValues;

/**
 * The server's start. It sets the process up, starts the services of the build in order and runs
 * until it is stopped (a signal, or {@link #shutdown()}), then stops them in the reverse order.
 */
public class JeusServer {
	/**
	 * Set only after a complete start and cleared by shutdown(), so it never holds a half-started
	 * server.
	 */
	private static JeusServer instance;

	private final List<Runnable> stops = new ArrayList<Runnable>();
	/**
	 * Counted down once stopServices has run; main waits on it.
	 */
	private final CountDownLatch stopped = new CountDownLatch(1);

	private JeusMainDescriptor mainDescriptor;
	private EngineContainerDescriptor containerDescriptor;

	public static void main(String[] args) throws Throwable {
		final JeusServer server = start(args);
		// On JVM exit the hook stops whatever is still registered; after shutdown() the list is
		// already empty.
		Runtime.getRuntime().addShutdownHook(new Thread("JeusServer-stop") {
			public void run() {
				server.stopServices();
			}
		});
		server.stopped.await();
	}

	/** Sets the process up and starts the services; the server runs until {@link #shutdown()}. */
	public static synchronized JeusServer start(String[] args) throws Throwable {
		// A second start fails while one runs; after shutdown() a new one may start.
		if (instance != null)
			throw new IllegalStateException("JeusServer is already running");
		JeusServer server = new JeusServer();
		try {
			server.setUp(args);
			server.startServices();
		} catch (Throwable t) {
			// The stops registered so far undo the services already started, latest first;
			// instance stays null.
			server.stopServices();
			throw t;
		}
		instance = server;
		return server;
	}

	public static synchronized JeusServer getInstance() {
		return instance;
	}

	/** Stops the running server's services and lets main return. */
	public static synchronized void shutdown() {
		if (instance != null) {
			instance.stopServices();
			instance = null;
		}
	}

	/** The server's configuration (JEUSMain.xml in the config home), read at the start. */
	public JeusMainDescriptor getMainDescriptor() {
		return mainDescriptor;
	}

	/** The configuration of the engine container this process runs. */
	public EngineContainerDescriptor getContainerDescriptor() {
		return containerDescriptor;
	}

	private void setUp(String[] args) throws Exception {
		// A manager given on the command line is kept; it takes effect only if set before
		// LogManager is first used.
		if (System.getProperty("java.util.logging.manager") == null)
			System.setProperty("java.util.logging.manager", "jeus.util.logging.JeusLogManager");
		// a node server; the category decides the virtual name check and the default log files
		JeusPropertyValues.JEUS_CATEGORY = 1;
		JeusLogRecord.JVM_ID = VirtualDNS.LOCAL_VIRTUALNAME;
		JeusPrintStream.setJeusStream();
		// Registered first, so it runs last: streams are reset and loggers closed after every
		// service has stopped.
		addStop(new Runnable() {
			public void run() {
				System.setOut(JeusPrintStream.out);
				System.setErr(JeusPrintStream.err);
				for (String name : JeusLogger.getLoggerNames())
					((JeusLogger) JeusLogger.getLogger(name)).close();
			}
		});
	}

	private void startServices() throws Throwable {
		// configuration
		String nodeName = VirtualDNS.LOCAL_VIRTUALNAME;
		mainDescriptor = JeusMainReader.read(new File(JeusProperties.JEUS_CONFIG_HOME, JeusMainReader.FILE_NAME), nodeName);
		mainDescriptor.validate();
		// Takes the first engine container of the descriptor; the start fails if there is none.
		containerDescriptor = (EngineContainerDescriptor) mainDescriptor.engineContainers.values().iterator().next();
		JeusManagerPropertyValues.containerName = containerDescriptor.getName();
		JeusLoggerConfiguration.setDefaultFilePath();
		mainDescriptor.initJeusServerLogger(nodeName);
		containerDescriptor.initContainerLogging();
		((JeusLogger) JeusLogger.getLogger("jeus")).log(JeusMessage_Manager._239_LEVEL, JeusMessage_Manager._239);

		// net
		OnePortServer.export(new InetSocketAddress(JeusNetPropertyValues.getBindAddress(), JeusPort.JeusBase), JeusNetProperties.DEFAULT_BACKLOG,
				OnePortServer.DEFAULT_MIN_POOL_SIZE, OnePortServer.DEFAULT_MAX_POOL_SIZE,
				OnePortServer.DEFAULT_KEEP_ALIVE_TIME, OnePortServer.DEFAULT_READ_TIMEOUT);
		// Each stop is added right after its start succeeds, so a failed start is not undone, but
		// all earlier ones are.
		addStop(OnePortServer::unexport);
		// the engine container's socket dispatcher listens on the container's base port
		JeusManagerPropertyValues.containerBasePort = JeusPort.JeusBase + JeusPort.ContainerBase_OFFSET;
		JeusSocketDispatcher.setListenPort(JeusManagerPropertyValues.getContainerBasePort());
		JeusSocketDispatcher.start(true);
		addStop(JeusSocketDispatcher::destroySocketDispatcher);

		// security
		EnvironmentCall.initEncryptionUtil(null);
		SecurityInstaller.installSecurity(Environment.getMasterConfiguration());
		addStop(SecurityInstaller::uninstallSecurity);
		// the server's own services run as the code subject
		LoginService.loginCodeSubject();

		// naming
		JNSServer.export(containerDescriptor.getJNDIServerDescriptor(), JeusNetPropertyValues.LOCAL_LOOPBACK_ADDRESS);
		addStop(JNSServer::unexport);
		// Made after the naming server is up and before the InitialContext of the management step;
		// the object itself is not kept.
		new JNSInitialContextFactoryBuilder(JeusServer.class.getClassLoader());

		// transaction
		TMService.initTMServer(containerDescriptor.getTransactionManagerDescriptor(), containerDescriptor.getName(), JeusPort.JeusBase, 0);
		addStop(TMService::destroyTMServer);
		// Recovery runs after the stop is registered, so a failing recovery still destroys the TM
		// server.
		TMService.startRecovery();

		// management
		JMXManager.start(nodeName, mainDescriptor.getJMXManagerDescriptor()).exportConnector(0, JeusPort.JeusBase,
				new InitialContext(new Hashtable<String, String>(Collections.singletonMap(JNSContext.FORCED_BINDINGS, "true"))));
		addStop(JMXManager::stop);
		// Must follow JMXManager.start, as register uses the running JMXManager; no stop is
		// registered for it.
		jeus.transaction.JTAResource.register(containerDescriptor.getName());

		// jdbc
		JDBCResourceService.start(mainDescriptor.getJeusSystem().getDatabase(), mainDescriptor.getAllClusterDataSources());
		addStop(JDBCResourceService::stop);

		// ejb and orb
		if (containerDescriptor.getEnableInterop() != null) {
			// registered first, so a failed init destroys the ORB it made
			addStop(EJBORBManager::destroy);
			EJBORBManager.init(true, containerDescriptor.getEnableInterop());
		}

		// scheduler
		if (mainDescriptor.isSchedulerEnabled()) {
			NodeScheduler.start(mainDescriptor.getSchedulerThreadPool());
			addStop(NodeScheduler::stop);
		}

		((JeusLogger) JeusLogger.getLogger("jeus")).log(JeusMessage_Manager._241_LEVEL, JeusMessage_Manager._241);
	}

	/** Registers what undoes a started service; stops run in the reverse order of their starts. */
	void addStop(Runnable stop) {
		synchronized (stops) {
			stops.add(stop);
		}
	}

	private void stopServices() {
		// The lock makes a concurrent call (hook and shutdown) wait and then find the list empty,
		// so each stop runs once.
		synchronized (stops) {
			try {
				// the stops run as the code subject, as the starts (the shutdown hook is a thread of its own)
				LoginService.loginCodeSubject();
			} catch (Throwable t) {
				t.printStackTrace();
			}
			for (int i = stops.size() - 1; i >= 0; i--) {
				// A failing stop is printed and the others still run.
				try {
					stops.get(i).run();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			stops.clear();
		}
		// Outside the lock; more than one call is harmless.
		stopped.countDown();
	}
}
