/*
 * Tells whether a vendor class can be loaded by the root class loader, and remembers each answer
 * per class name so that the load is tried only once.
 */
package jeus.util;

import java.util.Hashtable;
import java.util.Map;

public final class JDBCDriverChecker {
    public static String ORACLE = "oracle.jdbc.xa.OracleXid";
    public static String DB2 = "com.ibm.db2.jcc.DB2DataSource";

    /**
     * Hashtable synchronizes each get and put; two threads may both test a new name before either
     * one stores the result.
     */
    private static final Map<String, Boolean> checkedTable = new Hashtable<>();

    public static boolean checkDriverLoaded(String vendorClassName) {
        Boolean alreadyChecked = checkedTable.get(vendorClassName);

        if (alreadyChecked == null) {
            try {
                JeusRootClassLoader.loader.loadClass(vendorClassName);
                alreadyChecked = Boolean.TRUE;
            } catch (Throwable t) {
                alreadyChecked = Boolean.FALSE;
            }

            checkedTable.put(vendorClassName, alreadyChecked);
        }

        return alreadyChecked;
    }
}
