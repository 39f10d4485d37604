package jeus.ejb.container;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CosTransactions.OTSPolicy;

/**
 * The OTS policy (type 56) set on the POA of a transactional bean; OTSIORInterceptor tags the
 * IORs of objects that carry it.
 */
public class OTSPolicyImpl extends LocalObject implements OTSPolicy {

	public static final int OTS_POLICY_TYPE = 56;

	private final short value;

	public OTSPolicyImpl(short value) {
		this.value = value;
	}

	public short value() {
		return value;
	}

	public int policy_type() {
		return OTS_POLICY_TYPE;
	}

	/**
	 * The policy holds only an immutable short, so a copy is a new instance with the same value.
	 */
	public Policy copy() {
		return new OTSPolicyImpl(value);
	}

	/**
	 * Nothing to release: the policy holds no resources.
	 */
	public void destroy() {
	}
}
