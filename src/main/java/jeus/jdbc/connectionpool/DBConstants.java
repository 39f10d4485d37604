/*
 * Holds per-instance SQL texts for finding and killing a database session, chosen by DBMS type in
 * the constructor. Oracle fills all three; Sybase has no serial-number query, so that field stays
 * null. Any other type leaves DB_KIND at 0 and every query null.
 */
package jeus.jdbc.connectionpool;

import jeus.jdbc.common.DBMSType;

class DBConstants {

    static final int DB_ORACLE = 1;
    static final int DB_SYBASE = 2;
    static final String ORACLE_GET_SESSION_ID_SQL = "select userenv('SESSIONID') from dual";
    static final String SYBASE_GET_SESSION_ID_SQL = "select @@spid";
    /**
     * Ends with "in " so that a caller can append a list of session ids.
     */
    static final String ORACLE_GET_SERIAL_NO_SQL = "select sid,serial# from v$session where audsid in ";
    static final String ORACLE_KILL_SESSION_SQL = "alter system kill session ";
    static final String SYBASE_KILL_SESSION_SQL = "kill ";

    // Constants
    int     DB_KIND = 0; // means 'notyetset'
    String GET_SESSION_ID_SQL = null;
    String GET_SERIAL_NO_SQL = null;
    String KILL_SESSION_SQL = null;

    DBConstants(DBMSType dbmsType) {
        if (dbmsType.equals(DBMSType.ORACLE)) {
            DB_KIND = DB_ORACLE;
            GET_SESSION_ID_SQL = ORACLE_GET_SESSION_ID_SQL;
            GET_SERIAL_NO_SQL = ORACLE_GET_SERIAL_NO_SQL;
            KILL_SESSION_SQL = ORACLE_KILL_SESSION_SQL;
        } else if (dbmsType.equals(DBMSType.SYBASE)) {
            DB_KIND = DB_SYBASE;
            GET_SESSION_ID_SQL = SYBASE_GET_SESSION_ID_SQL;
            KILL_SESSION_SQL = SYBASE_KILL_SESSION_SQL;
        }
    }
}
