/*
 * Records scheduled jobs as seven parallel lists, one per attribute: name, class name,
 * description, begin time, end time, interval and count. Each add method appends to one list only,
 * so entry i describes the same job across lists only if callers add to every list in the same
 * order. The getters return the live vectors.
 */
package jeus.descriptor.jeusserver;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Vector;

public class JobDescriptor implements Serializable {
	private Vector<String> nameList = new Vector<String>();
	private Vector<String> classNameList = new Vector<String>();
	private Vector<String> descList = new Vector<String>();
	private Vector<Calendar> beginTimeList = new Vector<Calendar>();
	private Vector<Calendar> endTimeList = new Vector<Calendar>();
	private Vector<Long> intervalList = new Vector<Long>();
	private Vector<Long> countList = new Vector<Long>();
	
	/**
	 * Returns the stored Vector itself, so changes made through it alter this descriptor.
	 */
	public Vector<String> getNameList() {
		return nameList;
	}
	public Vector<String> getClassNameList() {
		return classNameList;
	}
	public Vector<String> getDescList() {
		return descList;
	}
	public Vector<Calendar> getBeginTimeList() {
		return beginTimeList;
	}
	public Vector<Calendar> getEndTimeList() {
		return endTimeList;
	}
	public Vector<Long> getIntervalList() {
		return intervalList;
	}
	public Vector<Long> getCountList() {
		return countList;
	}
	/**
	 * Appends to the name list alone; nothing keeps the seven lists the same length.
	 */
	public void addName(String obj) {
		nameList.add(obj);
	}
	public void addClassName(String obj) {
		classNameList.add(obj);
	}
	public void addDesc(String obj) {
		descList.add(obj);
	}
	public void addBeginTime(java.util.Calendar obj) {
		beginTimeList.add(obj);
	}
	public void addEndTime(java.util.Calendar obj) {
		endTimeList.add(obj);
	}
	public void addInterval(Long obj) {
		intervalList.add(obj);
	}
	public void addCount(Long obj) {
		countList.add(obj);
	}
}
