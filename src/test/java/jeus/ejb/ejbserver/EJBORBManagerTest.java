/*
 * Creates a key store and a trust store with the JDK keytool, points the interop SSL properties at
 * them and starts the EJB ORB. It registers a security descriptor for the POA name calc and
 * creates a POA carrying EJBCSIPolicyImpl for that name. It then reads the socket information from
 * a reference's IOR and expects SSL on the ORB's SSL port. The ORB is destroyed in finally.
 */
package jeus.ejb.ejbserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.util.Collections;
import java.util.List;

import jeus.ejb.interop.csi.CSIIORToSocketInfo;
import jeus.ejb.interop.csi.EJBCSIPolicyImpl;
import jeus.util.properties.JeusManagerProperties;
import jeus.xml.binding.jeusDD.SecurityInteropElementRestrictedType;
import jeus.xml.binding.jeusDD.SecurityInteropElementType;
import jeus.xml.binding.jeusDD.SecurityInteropType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;

import com.sun.corba.ee.spi.protocol.ClientDelegate;
import com.sun.corba.ee.spi.transport.SocketInfo;

/**
 * The interop ORB: IORs of a bean's POA carry its CSIv2 mechanism with the ORB's SSL port.
 */
class EJBORBManagerTest {

	static {
		// Set in a static block, so the property is in place before any test method runs.
		System.setProperty("jeus.corba.props", "com.sun.corba.ee.ORBServerHost=127.0.0.1");
	}

	@TempDir
	File dir;

	/**
	 * Runs keytool from the running JDK with the given arguments; output is drained so the process
	 * cannot block on a full pipe, and a non-zero exit fails the test.
	 */
	private void keytool(String... args) throws Exception {
		String[] cmd = new String[args.length + 1];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		System.arraycopy(args, 0, cmd, 1, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		p.getInputStream().readAllBytes();
		assertEquals(0, p.waitFor());
	}

	@Test
	void interopIorCarriesCsiComponent() throws Exception {
		String keystore = new File(dir, "key.jks").getPath();
		String truststore = new File(dir, "trust.jks").getPath();
		String cert = new File(dir, "orb.cer").getPath();
		// A two-day self-signed RSA key pair, whose certificate is then exported and imported into
		// the trust store.
		keytool("-genkeypair", "-alias", "orb", "-keyalg", "RSA", "-dname", "CN=orb", "-validity", "2",
				"-keystore", keystore, "-storetype", "JKS", "-storepass", "secret", "-keypass", "secret");
		keytool("-exportcert", "-alias", "orb", "-keystore", keystore, "-storepass", "secret", "-file", cert);
		keytool("-importcert", "-noprompt", "-alias", "orb", "-file", cert, "-keystore", truststore,
				"-storetype", "JKS", "-storepass", "secret");
		// These are static fields, so the values stay set for later tests in the same JVM.
		JeusManagerProperties.INTEROP_SSL_KEYSTORE = keystore;
		JeusManagerProperties.INTEROP_SSL_KEYPASS = "secret";
		JeusManagerProperties.INTEROP_SSL_TRUSTSTORE = truststore;
		JeusManagerProperties.INTEROP_SSL_TRUSTPASS = "secret";

		EJBORBManager.init(true);
		try {
			EJBORBManager.addEJBCSIDescriptor("calc", new SecurityInteropType() {
				{
					integrityConfidentiality = SecurityInteropElementType.SUPPORTS;
					trustInClient = SecurityInteropElementType.SUPPORTS;
					clientAuth = SecurityInteropElementType.SUPPORTS;
					identityAssertion = SecurityInteropElementRestrictedType.NONE;
				}
			});
			POA root = EJBORBManager.getRootPOA();
			POA poa = root.create_POA("calc", root.the_POAManager(), new Policy[] { new EJBCSIPolicyImpl("calc") });
			org.omg.CORBA.Object ref = poa.create_reference("IDL:jeus/Calc:1.0");

			List<? extends SocketInfo> infos = new CSIIORToSocketInfo().getSocketInfo(
					((ClientDelegate) ((ObjectImpl) ref)._get_delegate()).getContactInfoList().getTargetIOR(), Collections.emptyList());
			assertEquals("SSL", infos.get(0).getType());
			assertNotEquals(0, EJBORBManager.getORBSSLPort());
			assertEquals(EJBORBManager.getORBSSLPort(), infos.get(0).getPort());
		} finally {
			EJBORBManager.destroy();
		}
	}
}
