/*
 * Fixed set of named database vendor types, each registered by name in a static map as it is
 * constructed so getType can look it up. Equality compares names without regard to case.
 */
package jeus.jdbc.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides DBMS types for JEUS. 
 */
public class DBMSType {
	/**
	 * Declared before the constants so it is initialized first; the constructors below put into it
	 * during class initialization.
	 */
	private static final Map<String, DBMSType> allTypes = new HashMap<String, DBMSType>() ;
	
	/**
	 * Matches the name exactly as registered, such as "oracle", and returns null for any
	 * unregistered name.
	 */
	public static DBMSType getType(String vendorName) {
		return (DBMSType) allTypes.get(vendorName);
	}
	
	public static final DBMSType ORACLE = new DBMSType("oracle");
	public static final DBMSType SYBASE = new DBMSType("sybase");
	public static final DBMSType MSSQL = new DBMSType("mssql");
	public static final DBMSType DB2 = new DBMSType("db2");
	public static final DBMSType TIBERO = new DBMSType("tibero");
	public static final DBMSType INFORMIX = new DBMSType("informix");
	public static final DBMSType MYSQL = new DBMSType("mysql");
	public static final DBMSType OTHERS = new DBMSType("others");
	
	private String name;

	private DBMSType(String name) {
		this.name = name;
		allTypes.put(name, this);
	}

	public String getName() {
		return name;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DBMSType dbmsType = (DBMSType) o;
        if (!name.equalsIgnoreCase(dbmsType.name)) return false;
		return true;
	}

	public int hashCode() {
		return name.hashCode();
	}
}
