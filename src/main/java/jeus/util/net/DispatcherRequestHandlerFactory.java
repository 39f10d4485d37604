/*
 * Maps frame opcodes to handlers. getInstance rebuilds the four handlers in static fields from the
 * given dispatcher and returns one shared factory, so after two dispatchers are created both are
 * served the handlers built for the later one.
 */
package jeus.util.net;

import jeus.util.cnet.SockPassConstants;

public class DispatcherRequestHandlerFactory implements SockPassConstants {
	private static ConRequestHandler conHandler;
	private static RegRequestHandler regHandler;
	private static UnregRequestHandler unregHandler;
	private static SockTransRegRequestHandler socktransHandler;
	private static DispatcherRequestHandlerFactory instance = new DispatcherRequestHandlerFactory();

	public static DispatcherRequestHandlerFactory getInstance(AbstractActiveDispatcher activeDispatcher) {
		String dispatcherName = activeDispatcher.getDispatcherName();
		conHandler = new ConRequestHandler(activeDispatcher.getExecutor(), activeDispatcher.getReceiverTable(), dispatcherName);
		regHandler = new RegRequestHandler(activeDispatcher.getReceiverTable(), dispatcherName);
		unregHandler = new UnregRequestHandler(activeDispatcher.getReceiverTable(), dispatcherName);
		socktransHandler = new SockTransRegRequestHandler(activeDispatcher.pipeSupported(), dispatcherName);
		return instance;
	}

	private DispatcherRequestHandlerFactory() {
	}

	/**
	 * Opcodes 97 to 100 pick the SockTrans registration, register, unregister and connect
	 * handlers; any other value gives null, which both dispatchers log and skip.
	 */
	DispatcherRequestHandler getHandler(int opcode) {
		switch (opcode) {
		case 97:
			return socktransHandler;
		case 98:
			return regHandler;
		case 99:
			return unregHandler;
		case 100:
			return conHandler;
		default:
			return null;
		}
	}
}
