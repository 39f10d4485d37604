package jeus.jdbc.datasource;

import jeus.util.JeusException;

/**
 * Exceptions thrown while managing datasource.
 * A set of constructors to create <code>DBDataSourceException</code> objects are defined
 */

public class DBDataSourceException extends JeusException {

    /**
     * constructor.
     *
     * @param msg message to be reported to administrator
     * @param t   the cause which throws this exception
     */
    public DBDataSourceException(String msg, Throwable t) {
        // Messages may be literal text or numeric ids resolved by JeusException. Both forms can
        // carry a cause.
        super(msg, t);
    }

    /**
     * constructor.
     *
     * @param msgId message id
     * @param t     the cause which throws this exception
     */
    public DBDataSourceException(int msgId, Throwable t) {
        super(msgId, t);
    }

    /**
     * constructor.
     *
     * @param msgId    message id
     * @param param    parameter to construct message to be reported
     * @param exp      the cause which throws this exception
     */
    public DBDataSourceException(int msgId, String param, Throwable exp) {
        super(msgId, param, exp);
    }

    public DBDataSourceException(int msgId, String[] params, Throwable exp) {
        super(msgId, params, exp);
    }

    /**
     * Constructor for <code>DBDataSourceException</code> class
     *
     * @param msg     message to be reported to administrator
     */
    public DBDataSourceException(String msg) {
        super(msg);
    }

    public DBDataSourceException(int msgId) {
        super(msgId);
    }

    public DBDataSourceException(int msgId, String param) {
        super(msgId, param);
    }

    public DBDataSourceException(int msgId, String[] params) {
        super(msgId, params);
    }
}
