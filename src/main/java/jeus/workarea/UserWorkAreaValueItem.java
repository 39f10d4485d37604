/*
 * Pairs a stored value with its mode. Both are fixed at construction, so changing a key replaces
 * the whole item.
 */
package jeus.workarea;

import java.io.Serializable;

class UserWorkAreaValueItem{
	private Serializable value;
	private PropertyModeType mode;
	private static final long serialVersionUID = 6L;
	
	public UserWorkAreaValueItem(Serializable value, PropertyModeType mode){
		this.mode = mode;
		this.value = value;
	}
	
	public Serializable getValue(){
		return this.value;
	}
	
	public PropertyModeType getMode(){
		return this.mode;
	}
}
