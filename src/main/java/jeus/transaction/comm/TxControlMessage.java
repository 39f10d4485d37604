package jeus.transaction.comm;

import java.io.Serializable;

/**
 * A control request or reply between transaction managers (replay completion, recover, forget,
 * ...) sent as an object over the transaction manager's link: a type byte and its data.
 */
public class TxControlMessage implements Serializable {
	private final byte type;
	/**
	 * This stays null until setData is called. getData hands out this same array, not a copy.
	 */
	private Object[] data;

	public TxControlMessage(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public Object[] getData() {
		return data;
	}

	public void setData(Object[] data) {
		this.data = data;
	}
}
