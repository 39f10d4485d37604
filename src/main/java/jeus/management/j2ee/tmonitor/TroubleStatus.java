/*
 * Fixed set of trouble levels (SAFE, WARNING, FATAL), each holding one text label; the constructor
 * is private, so only these three instances exist.
 */
package jeus.management.j2ee.tmonitor;

import java.io.Serializable;

@SuppressWarnings("serial")
public class TroubleStatus implements Serializable{

	public static final TroubleStatus SAFE = new TroubleStatus("safe");
	public static final TroubleStatus WARNING = new TroubleStatus("warning");
	public static final TroubleStatus FATAL = new TroubleStatus("fatal");

	private String status;
	
	private TroubleStatus(String status){
		this.status = status;
	}
	
	/**
	 * Equality depends only on whether the argument's toString() text matches this label.
	 */
	@Override
	public boolean equals(Object o) {
		return status.equals(o.toString());
	}
	
	@Override
	public String toString() {
		return status;
	}
}
