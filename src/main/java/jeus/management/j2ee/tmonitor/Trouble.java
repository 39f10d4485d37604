/*
 * Serializable value holder for one monitored trouble: the ObjectName it concerns, its
 * TroubleStatus, the constraint key and value it tripped, and a cause text, all set by setters or
 * the two-argument constructor.
 */
package jeus.management.j2ee.tmonitor;

import java.io.Serializable;

import javax.management.ObjectName;

public class Trouble implements Serializable, Cloneable{

	private TroubleStatus status;
	private String constraintKey;
	private String constraintValue;
	private String cause;
	private ObjectName objectName;
	
	public Trouble(){}
	public Trouble(ObjectName objectName, TroubleStatus status){
		this.objectName = objectName;
		this.status = status;
	}
	public TroubleStatus getStatus() {
		return status;
	}
	public void setStatus(TroubleStatus status) {
		this.status = status;
	}
	public String getConstraintKey() {
		return constraintKey;
	}
	public void setConstraintKey(String constraintKey) {
		this.constraintKey = constraintKey;
	}
	public String getConstraintValue() {
		return constraintValue;
	}
	/**
	 * Fills the constraintValue field that getConstraintValue returns; the method name is spelled
	 * as it stands here.
	 */
	public void setConsratintValue(String constraintValue) {
		this.constraintValue = constraintValue;
	}
	public String getCause() {
		return cause;
	}
	public void setCause(String cause) {
		this.cause = cause;
	}
	public ObjectName getObjectName() {
		return objectName;
	}
	public void setObjectName(ObjectName objectName) {
		this.objectName = objectName;
	}
	/**
	 * Builds a fresh Trouble and copies every field instead of calling super.clone, so this body
	 * never throws CloneNotSupportedException; the ObjectName and TroubleStatus references are
	 * shared, not copied.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		Trouble t = new Trouble();
		t.cause = cause;
		t.constraintKey = constraintKey;
		t.constraintValue = constraintValue;
		t.objectName = objectName;
		t.status = status;
		return t;
	}
}
