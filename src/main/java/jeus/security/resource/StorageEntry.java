package jeus.security.resource;

import java.io.Serializable;

/**
 * Specifies where a piece of data is stored and how long the data is.
 */
public class StorageEntry implements Serializable {
	/**
	 * Both fields are public and are never checked, so neither a negative offset nor a negative
	 * length is rejected.
	 */
	public long startAdd;
	public long length;

	public StorageEntry(long add, long len) {
		startAdd = add;
		length = len;
	}

	public String toString() {
		return "startAdd = " + startAdd + ", length = " + length;
	}
}
