package com.sybase.jdbc2.jdbc;

import java.sql.SQLException;

/**
 * Stand-in for the Sybase jConnect driver's SQLException subclass, which no public registry
 * serves. Only the real driver throws it; the pool merely tests for it.
 */
public class SybSQLException extends SQLException {
}
