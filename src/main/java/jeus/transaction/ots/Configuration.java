package jeus.transaction.ots;

import java.util.concurrent.ConcurrentHashMap;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * The ORB and the POAs ("OTSCoordinatorPOA", "OTSrecoveryPOA") the OTS objects live on, set by
 * the server's ORB manager when it starts OTS.
 */
public final class Configuration {
	private static volatile ORB orb;
	private static volatile Any implementationSpecificData;
	/**
	 * Keyed by POA name. A second setPOA under the same name replaces the first POA.
	 */
	private static final ConcurrentHashMap<String, POA> poas = new ConcurrentHashMap<String, POA>();

	private Configuration() {
	}

	public static void setORB(ORB orb) {
		Configuration.orb = orb;
		// A new ORB drops the cached any, so the next getImplementationSpecificData call makes one
		// from the new ORB.
		implementationSpecificData = null;
	}

	public static ORB getORB() {
		return orb;
	}

	public static void setPOA(String name, POA poa) {
		poas.put(name, poa);
	}

	public static POA getPOA(String name) {
		return poas.get(name);
	}

	/**
	 * The implementation specific data of the propagation contexts this OTS makes: an empty
	 * any, as the contexts carry all they need in their standard fields.
	 */
	public static Any getImplementationSpecificData() {
		// The field is read once into a local, so setORB cannot null it between the check and the
		// return. setORB must have run first, or create_any throws NullPointerException.
		Any any = implementationSpecificData;
		if (any == null) {
			any = orb.create_any();
			implementationSpecificData = any;
		}
		return any;
	}
}
