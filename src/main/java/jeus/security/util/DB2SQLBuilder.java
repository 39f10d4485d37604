/*
 * Supplies the DB2 function names for substring and locate.
 */
package jeus.security.util;

public class DB2SQLBuilder extends SQLBuilder {

	public void beginSubstringFunc() {
		beginFunc("SUBSTR");
	}
	
	public void beginLocateFunc() {
		beginFunc("INSTR");
	}	
}
