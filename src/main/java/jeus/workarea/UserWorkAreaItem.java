/*
 * One scope: a map from key to value item, plus a name and an originated flag. The flag starts
 * true and is cleared for scopes rebuilt from a propagated context.
 */
package jeus.workarea;

import java.util.HashMap;

class UserWorkAreaItem extends HashMap<String, UserWorkAreaValueItem> {
	private static final long serialVersionUID = 6L;
	private boolean originated = true; 
	private String name;
	public UserWorkAreaItem(String name) {
		super();
		this.name = name;
	}
	
	public String getName(){
		return this.name;
	}
	
	public boolean isOriginated(){
		return originated;
	}
	
	public void setOriginated(boolean originated){
		this.originated = originated;
	}
}
