package jeus.corba;

import jeus.ejb.ejbserver.EJBORBManager;
import jeus.ejb.interop.ORBReceiver;
import jeus.xml.binding.jeusDD.SecurityInteropType;

import org.omg.CORBA.ORB;

/**
 * The ORB of this process as the naming and interop code asks for it; the ORBs are made and kept
 * by EJBORBManager.
 */
public class ORBManager {

	/**
	 * In a server the container's ORB, else a client ORB made on first use (interop as
	 * jeus.client.interop says).
	 */
	public static ORB getORBForNaming(boolean isInServer) {
		// Every method here only delegates, so nulls, failures and lazy creation are whatever
		// EJBORBManager does.
		return EJBORBManager.getORBForNaming(isInServer);
	}

	public static ORB getORB() {
		return EJBORBManager.getORB();
	}

	public static void addORBReceiver(ORBReceiver receiver) {
		EJBORBManager.addORBReceiver(receiver);
	}

	public static SecurityInteropType getEJBCSIDescriptor(String ejbName) {
		return EJBORBManager.getEJBCSIDescriptor(ejbName);
	}

	public static int getORBSSLPort() {
		return EJBORBManager.getORBSSLPort();
	}

	public static int getORBSSLMutualAuthPort() {
		return EJBORBManager.getORBSSLMutualAuthPort();
	}
}
