package jeus.jndi.jns.common;

import java.io.Serializable;

/**
 * One naming message between a naming client (JNSLocal) and the naming server: an op or reply
 * code, the binding environment as its int value and the slots indexed as in JNSConstants.
 * The message type follows from the code (see JNSCode).
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Slot indexes from JNSConstants must stay below this, or get and put throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int SLOTS = 14;

	private int code;
	private int env;
	private Object[] items = new Object[SLOTS];

	public Message(int code, Environment env) {
		this.code = code;
		// Only the int value is kept and sent; a null environment becomes the default value.
		this.env = env == null ? Environment.defaultEnvValue : env.toInt();
	}

	public Message(int code, Environment env, Object first, Object second) {
		this(code, env);
		items[0] = first;
		items[1] = second;
	}

	public Object get(int index) {
		return items[index];
	}

	public void put(int index, Object value) {
		items[index] = value;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Client requests are op codes 1xx/2xx, server requests (replication, cache drops) 3xx,
	 * replies 401-404, events 405.
	 */
	public int getType() {
		// EVENT is tested first because its code lies above RET_SUCCESS. The checks then go from
		// the highest range down.
		if (code == JNSCode.EVENT)
			return JNSCode.EVENT;
		if (code >= JNSCode.RET_SUCCESS)
			return JNSCode.RESPONSE;
		if (code >= JNSCode.OP_REPLICATE)
			return JNSCode.SERVERREQUEST;
		if (code >= JNSCode.OP_DUMMY)
			return JNSCode.CLIENTREQUEST;
		return JNSCode.UNKNOWN;
	}

	public Environment getEnvironment() {
		// Rebuilt from the int on each call, so changing the result does not change the message.
		return new Environment(env);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("Message[").append(JNSCode.getString(code)).append(new Environment(env));
		for (int i = 0; i < SLOTS; i++) {
			if (items[i] != null)
				sb.append(' ').append(i).append('=').append(items[i]);
		}
		return sb.append(']').toString();
	}
}
