/*
 * Serializable record of a naming entry's name and class name. Only the three-argument constructor
 * sets isContext true, even for a null list, and it keeps the given Vector itself, which list()
 * returns; after the other constructor list() returns null.
 */
package jeus.server.service;

import java.io.Serializable;
import java.util.Vector;

public class JNDILocalInfo implements Serializable {

	private String name;
	private String className;
	private Vector list;
	private boolean isContext;

	public JNDILocalInfo(String name, String className) {
		this.name = name;
		this.className = className;
		isContext = false;
	}

	public JNDILocalInfo(String name, String className, Vector list) {
		this.name = name;
		this.className = className;
		this.list = list;
		isContext = true;
	}

	public Vector list() {
		return list;
	}

	public String getName() {
		return name;
	}

	public String getClassName() {
		return className;
	}

	public boolean isContext() {
		return isContext;
	}

}
