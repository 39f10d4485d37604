/*
 * Database vendors as lower-case constants; value() returns the constant's own name.
 */
package jeus.xml.binding.jeusDD;

public enum VendorType {
	oracle, sybase, mssql, db2, tibero, informix, mysql, others;

	public String value() {
		return name();
	}
}
