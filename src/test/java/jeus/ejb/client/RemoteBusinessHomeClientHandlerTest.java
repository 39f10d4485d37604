/*
 * Exports a bean invoker and a home invoker over RMI on the loopback address, then creates a
 * Greeter proxy through RemoteBusinessHomeClientHandler and calls it with a user work area open.
 * It checks the invocation the bean invoker last recorded: interface name, method signature, a
 * security subject, the transaction context and the work area context. That context must restore
 * the customer value after the local work area is cleared.
 */
package jeus.ejb.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

import jeus.ejb.client.rmi.RemoteInvocation;
import jeus.ejb.client.rmi.RemoteInvoker;
import jeus.ejb.container.BeanInvoker;
import jeus.transaction.ContextSenderReceiver;
import jeus.workarea.UserWorkArea;
import jeus.workarea.WorkAreaServiceHelper;

import org.junit.jupiter.api.Test;

/**
 * The client view of a remote business interface calling the stand-in bean over RMI.
 */
class RemoteBusinessHomeClientHandlerTest {

	static {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
	}

	public interface Greeter extends Remote {
		String greet(String name) throws RemoteException;
	}

	public static class GreeterBean {
		public String greet(String name) {
			return "hello " + name;
		}
	}

	@Test
	void businessCallCarriesCallerContexts() throws Exception {
		BeanInvoker bean = new BeanInvoker(new GreeterBean());
		// Binds each exported object's server socket to the loopback interface with a backlog of
		// 50, matching the hostname property set above.
		RMIServerSocketFactory loopback = port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		// Port 0 lets RMI choose a port; the null client socket factory means stubs use default
		// client sockets.
		final RemoteInvoker beanStub = (RemoteInvoker) UnicastRemoteObject.exportObject(bean, 0, null, loopback);
		BeanInvoker home = new BeanInvoker(new BusinessHome() {
			public void ping() {
			}

			public Object create(String interfaceName) throws RemoteException {
				// create ignores interfaceName and always returns a Greeter proxy over the bean
				// stub.
				return java.lang.reflect.Proxy.newProxyInstance(Greeter.class.getClassLoader(), new Class[] { Greeter.class },
						new RemoteBusinessObjectClientHandler("greeter", null, Greeter.class, beanStub, false));
			}

			public Object findByInstanceKey(String interfaceName, String instanceKey) {
				return null;
			}
		});
		RemoteInvoker homeStub = (RemoteInvoker) UnicastRemoteObject.exportObject(home, 0, null, loopback);
		UserWorkArea workArea = WorkAreaServiceHelper.getUserWorkArea();
		workArea.begin("order");
		workArea.set("customer", "c42");
		try {
			BusinessHome client = new RemoteBusinessHomeClientHandler(homeStub);
			Greeter greeter = (Greeter) client.create(Greeter.class.getName());
			assertEquals("hello world", greeter.greet("world"));

			RemoteInvocation call = bean.getLastInvocation();
			assertEquals(Greeter.class.getName(), call.getInterface());
			assertEquals("greet(java.lang.String)", call.getSignature());
			assertNotNull(call.getSecuritySubject());
			assertArrayEquals(ContextSenderReceiver.getPropagationContext(), call.getTxContext());

			// Clearing first ensures the customer value read next comes only from the propagated
			// context.
			WorkAreaServiceHelper.clearUserWorkArea();
			WorkAreaServiceHelper.setPropagatedContext(call.getContext("jeus.workarea.context"));
			assertEquals("c42", WorkAreaServiceHelper.getUserWorkArea().get("customer"));
		} finally {
			WorkAreaServiceHelper.clearUserWorkArea();
			UnicastRemoteObject.unexportObject(bean, true);
			UnicastRemoteObject.unexportObject(home, true);
		}
	}
}
