package jeus.schedule;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import jeus.security.util.LoginUtil;
import jeus.util.properties.JeusClientProperties;
import jeus.util.properties.JeusNetPropertyValues;
import jeus.xml.binding.jeusDD.PoolingType;

/**
 * The node scheduler of a server: a node-scope JEUSScheduler whose tasks run in the server,
 * exported with JDK RMI and bound under Scheduler.NODE_SCHEDULER_NAME for remote callers.
 */
public class NodeScheduler {
	/** Server sockets of the scheduler's RMI exports, on the address servers listen on. */
	static final RMIServerSocketFactory SERVER_SOCKETS = port -> new ServerSocket(port, 0, JeusNetPropertyValues.getBindAddress());

	private static JEUSScheduler scheduler;

	private NodeScheduler() {
	}

	/**
	 * Starts the node scheduler with the pool settings (the client defaults when pool is null)
	 * and binds it in the naming server as the server's code subject.
	 */
	public static synchronized Scheduler start(PoolingType pool) throws RemoteException, NamingException {
		// The node-scope pool is set up before the scheduler for that scope is made.
		if (pool == null)
			JEUSScheduler.init(JEUSScheduler.NODE_SCOPE, JeusClientProperties.SCHEDULER_POOL_MIN,
					JeusClientProperties.SCHEDULER_POOL_MAX, JeusClientProperties.SCHEDULER_POOL_KEEPALIVE);
		else
			JEUSScheduler.init(JEUSScheduler.NODE_SCOPE, pool.getMin(), pool.getMax(), pool.getPeriod());
		scheduler = new JEUSScheduler(JEUSScheduler.NODE_SCOPE);
		// Port 0 means any free port. Only the server sockets come from SERVER_SOCKETS; clients
		// use default sockets.
		Scheduler stub = (Scheduler) UnicastRemoteObject.exportObject(scheduler, 0, null, SERVER_SOCKETS);
		// The bind runs as the code subject, and the logout in finally runs whether or not the
		// bind succeeds.
		LoginUtil.loginCodeSubjectWithRuntimeException();
		try {
			// forced: the context jeus_service is made when it is not there yet
			Hashtable env = new Hashtable();
			env.put("jeus.jndi.jns.forcedbindings", "true");
			Context ctx = new InitialContext(env);
			// rebind replaces any earlier binding under the name.
			ctx.rebind(Scheduler.NODE_SCHEDULER_NAME, stub);
			ctx.close();
		} finally {
			LoginUtil.logoutWithRuntimeException();
		}
		return stub;
	}

	/** Unbinds and unexports the node scheduler and stops its tasks. */
	public static synchronized void stop() {
		// A stop without a start, or a second stop, does nothing.
		if (scheduler == null)
			return;
		LoginUtil.loginCodeSubjectWithRuntimeException();
		try {
			Context ctx = new InitialContext();
			ctx.unbind(Scheduler.NODE_SCHEDULER_NAME);
			ctx.close();
		} catch (NamingException e) {
			// the naming server may be gone already
		} finally {
			LoginUtil.logoutWithRuntimeException();
		}
		try {
			// true unexports the scheduler even while calls are still running.
			UnicastRemoteObject.unexportObject(scheduler, true);
		} catch (RemoteException e) {
			// not exported
		}
		// The tasks stop only after the scheduler can no longer be reached remotely.
		JEUSScheduler.stop(JEUSScheduler.NODE_SCOPE);
		// Cleared so that a later stop does nothing until the next start.
		scheduler = null;
	}
}
