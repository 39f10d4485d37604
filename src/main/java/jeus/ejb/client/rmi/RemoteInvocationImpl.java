/*
 * Carries one remote call as a serializable value: plain fields for the target and arguments, byte
 * arrays for the caller's security, transaction and GID data, and two maps created lazily. The
 * context map travels with the call, while serialization skips the transient map.
 */
package jeus.ejb.client.rmi;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of a remote EJB client proxy: the called interface and method signature, the
 * arguments, and the caller's subject, transaction context, GID and context values. The
 * transient context stays on the calling side.
 */
public class RemoteInvocationImpl implements RemoteInvocation {

	/**
	 * Fixed, so Java serialization accepts the stream on either side as long as both classes carry
	 * this value.
	 */
	private static final long serialVersionUID = -3817164315328215423L;

	private String interfaceName;

	private String signature;

	private Object[] args;

	private byte[] securitySubject;

	private byte[] txContext;

	private byte[] gid;

	private Map context;

	/**
	 * Not serialized, so on the receiving side it starts null and every getTransientContext
	 * returns null.
	 */
	private transient Map transientContext;

	public String getInterface() {
		return interfaceName;
	}

	public void setInterface(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public Object[] getArgs() {
		return args;
	}

	public void setArgs(Object[] args) {
		this.args = args;
	}

	public byte[] getSecuritySubject() {
		return securitySubject;
	}

	public void setSecuritySubject(byte[] securitySubject) {
		this.securitySubject = securitySubject;
	}

	public byte[] getTxContext() {
		return txContext;
	}

	public void setTxContext(byte[] txContext) {
		this.txContext = txContext;
	}

	public byte[] getGID() {
		return gid;
	}

	public void setGID(byte[] gid) {
		this.gid = gid;
	}

	public Object getContext(Object key) {
		return context == null ? null : context.get(key);
	}

	public void setContext(Object key, Object value) {
		// The map is made on the first put, so a call that sets no context sends null instead of
		// an empty map.
		if (context == null)
			context = new HashMap();
		context.put(key, value);
	}

	public Object getTransientContext(Object key) {
		return transientContext == null ? null : transientContext.get(key);
	}

	public void setTransientContext(Object key, Object value) {
		if (transientContext == null)
			transientContext = new HashMap();
		transientContext.put(key, value);
	}
}
