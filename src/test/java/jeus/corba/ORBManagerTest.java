/*
 * Runs a server ORB with a transient CosNaming service on a free loopback port and binds one
 * context. It then looks that context up through a JNDI InitialContext whose provider URL points
 * at the same port. The server ORB is destroyed in finally, even when an assertion fails.
 */
package jeus.corba;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

/**
 * An iiop provider URL: the naming client gets its ORB from ORBManager and looks up a CosNaming
 * entry of a name service on 127.0.0.1.
 */
class ORBManagerTest {

	static {
		System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
		// the client ORB listens on 127.0.0.1 only
		System.setProperty("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
	}

	@Test
	void iiopProviderUrlLooksUpCosNamingEntry() throws Exception {
		int port;
		// Binding port 0 picks a free port; the socket closes at the end of the block so the
		// server ORB can listen on that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Properties props = new Properties();
		props.put("com.sun.corba.ee.ORBServerHost", "127.0.0.1");
		props.put("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
		ORB server = ORB.init(new String[0], props);
		try {
			new TransientNameService((com.sun.corba.ee.spi.orb.ORB) server);
			NamingContextExt root = NamingContextExtHelper.narrow(server.resolve_initial_references("NameService"));
			// The lookup below finds this empty context, so the result must itself be a Context.
			root.bind_new_context(new NameComponent[] { new NameComponent("apps", "") });

			Hashtable<String, String> env = new Hashtable<String, String>();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "jeus.jndi.JNSContextFactory");
			env.put(Context.PROVIDER_URL, "iiop://127.0.0.1:" + port);
			InitialContext ctx = new InitialContext(env);
			assertTrue(ctx.lookup("apps") instanceof Context);
			ctx.close();
		} finally {
			server.destroy();
		}
	}
}
