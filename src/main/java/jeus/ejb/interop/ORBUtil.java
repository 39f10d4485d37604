package jeus.ejb.interop;

import org.omg.CORBA.ORB;

/**
 * Keeps the container's ORB once EJBORBManager has made it, for code that needs an ORB without
 * knowing the manager (Any creation, narrowing).
 */
public class ORBUtil {

	private static ORB orb;

	public static synchronized void initORB(ORB orb) {
		ORBUtil.orb = orb;
	}

	/**
	 * Null until initORB has run; synchronized so a reader sees the ORB another thread stored.
	 */
	public static synchronized ORB getORB() {
		return orb;
	}
}
