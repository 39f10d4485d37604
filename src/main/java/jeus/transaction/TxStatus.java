/*
 * Defines byte codes for transaction outcomes and turns codes into readable text for logs. The two
 * getState overloads are unrelated: the byte version maps this class's constants to lowercase
 * phrases, and the int version maps javax.transaction.Status constants to their names. The static
 * argument type picks the overload, so getState(TxStatus.COMMIT) gives "commit", while getState(0)
 * with an int literal gives "STATUS_ACTIVE", since STATUS_ACTIVE is 0.
 */
package jeus.transaction;

public final class TxStatus {
    /**
     * Has no case in getState(byte), so it is shown as "unspecified code value : -2".
     */
    public static final byte NOT_SPECIFIED = -2;
    public static final byte UNKNOWN = -1;
    public static final byte COMMIT = 0;
    public static final byte ROLLBACK = 1;
    public static final byte READONLY = 2;
    public static final byte DONE = 3;
    public static final byte HEURISTIC = 4;
    public static final byte LOCALXA = 5;
    public static final byte COMMITWITHLOCALXA = 6;
    public static final byte READONLYWITHLOCALXA = 7;
    public static final byte TIMEOUTROLLBACK = 8;
    public static final byte COMMITTEDWITHLOCALXA = 9;

    /**
     * Any byte without a case, including NOT_SPECIFIED, falls to the default text, which appends
     * the numeric code.
     */
    public static String getState(byte code) {
        switch (code) {
            case UNKNOWN :
                return "unknown";
            case COMMIT :
                return "commit";
            case ROLLBACK :
                return "rollback";
            case READONLY :
                return "read only";
            case DONE :
                return "done";
            case HEURISTIC :
                return "heuristic";
            case LOCALXA :
                return "local xa";
            case COMMITWITHLOCALXA :
                return "commit with local xa";
            case READONLYWITHLOCALXA :
                return "read only with local xa";
            case TIMEOUTROLLBACK :
                return "timeout rollback";
            case COMMITTEDWITHLOCALXA:
                return "committed with local xa";
            default:
                return "unspecified code value : " +code;
        }
    }

    /**
     * An int variable holding a TxStatus value lands here, not in the byte overload, and is read
     * as a JTA status.
     */
    public static String getState(int code) {
        switch (code) {
            case javax.transaction.Status.STATUS_ACTIVE :
                return "STATUS_ACTIVE";
            case javax.transaction.Status.STATUS_MARKED_ROLLBACK :
                return "STATUS_MARKED_ROLLBACK";
            case javax.transaction.Status.STATUS_PREPARED :
                return "STATUS_PREPARED";
            case javax.transaction.Status.STATUS_COMMITTED :
                return "STATUS_COMMITTED";
            case javax.transaction.Status.STATUS_ROLLEDBACK :
                return "STATUS_ROLLEDBACK";
            case javax.transaction.Status.STATUS_UNKNOWN :
                return "STATUS_UNKNOWN";
            case javax.transaction.Status.STATUS_NO_TRANSACTION :
                return "STATUS_NO_TRANSACTION";
            case javax.transaction.Status.STATUS_PREPARING :
                return "STATUS_PREPARING";
            case javax.transaction.Status.STATUS_COMMITTING :
                return "STATUS_COMMITTING";
            case javax.transaction.Status.STATUS_ROLLING_BACK :
                return "STATUS_ROLLING_BACK";
            // Unknown ints are reported with their value rather than rejected, so the method never
            // throws.
            default:
                return "invalid status code : " +code;
        }
    }
}
