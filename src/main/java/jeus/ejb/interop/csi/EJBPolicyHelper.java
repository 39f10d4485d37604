package jeus.ejb.interop.csi;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IDL helper of the local interface EJBPolicy: a local object has a type code but is never
 * marshalled.
 */
public final class EJBPolicyHelper {

	private static final String ID = "IDL:jeus/ejb/interop/csi/EJBPolicy:1.0";

	private static TypeCode typeCode;

	/**
	 * Made on the first call with the singleton ORB and kept; synchronized so concurrent callers
	 * share one type code.
	 */
	public static synchronized TypeCode type() {
		if (typeCode == null)
			typeCode = ORB.init().create_interface_tc(ID, "EJBPolicy");
		return typeCode;
	}

	public static String id() {
		return ID;
	}

	/**
	 * Both directions throw MARSHAL, since a local interface never crosses the wire.
	 */
	public static EJBPolicy read(InputStream in) {
		throw new MARSHAL("EJBPolicy is a local interface");
	}

	public static void write(OutputStream out, EJBPolicy value) {
		throw new MARSHAL("EJBPolicy is a local interface");
	}
}
