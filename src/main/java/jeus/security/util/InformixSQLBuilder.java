/*
 * Makes the SQL builder emit SUBSTR for substring and INSTR for locate functions.
 */
package jeus.security.util;

public class InformixSQLBuilder extends SQLBuilder {

	public void beginSubstringFunc() {
		beginFunc("SUBSTR");
	}

	public void beginLocateFunc() {
		beginFunc("INSTR");
	}
}
