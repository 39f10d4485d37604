/*
 * Holds the log message catalogue for EJB homes and EJB objects: home and remote clustering,
 * rmi/jrmp and rmi/iiop export and unexport, suspension by an administrator, permission denials,
 * relation creation, removal and acquisition, bean removal, and per-invocation tracking. Each
 * entry is a triple sharing one numeric suffix: an int id, a java.util.logging Level, and a text
 * that may carry numbered argument slots such as {0}. All members are static, and the static block
 * at the end passes the class object to ErrorMsgManager.init once every field above it has been
 * assigned.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Final and used only through its static members; this catalogue carries ids from 1554 to 1960,
 * while JeusMessage_EJB10 carries the 6000 range under the same module name.
 */
public final class JeusMessage_EJB1 extends JeusMessage {

    /**
     * Same value as the moduleName in JeusMessage_EJB10, so both catalogues carry one module name.
     */
    public final static String moduleName = "EJB";

    /**
     * The int ids are neither final nor given a value here, so each reads 0 until something
     * outside this class assigns it; nothing in this class writes them.
     */
    public static int _1554;
    /**
     * FINEST is the lowest java.util.logging level, so this record appears only when the logger
     * threshold is lowered to FINEST or ALL.
     */
    public final static Level _1554_LEVEL = Level.FINEST;
    public final static String _1554_MSG = "current ejb home supports ejb home clustering. try to make required setup process";

    public static int _1555;
    public final static Level _1555_LEVEL = Level.FINEST;
    public final static String _1555_MSG = "all required work for ejb home clustering is successfully processed.";

    public static int _1557;
    /**
     * WARNING passes the default INFO threshold of java.util.logging, so this failure shows
     * without any logging configuration change.
     */
    public final static Level _1557_LEVEL = Level.WARNING;
    public final static String _1557_MSG = "exception occurred while preparing rmi/jrmp stub instance for current ejb home";

    public static int _1567;
    public final static Level _1567_LEVEL = Level.WARNING;
    public final static String _1567_MSG = "exception occurred while preparing replacement of current ejb home to be serialized";

    public static int _1569;
    public final static Level _1569_LEVEL = Level.FINEST;
    public final static String _1569_MSG = "current ejb home is successfully exported for rmi/jrmp";

    public static int _1571;
    public final static Level _1571_LEVEL = Level.FINEST;
    public final static String _1571_MSG = "current ejb home is successfully exported for rmi/iiop";

    /**
     * _1573 repeats the level and text of _1569 word for word, as _1575 does for _1571; only the
     * number tells the two entries apart.
     */
    public static int _1573;
    public final static Level _1573_LEVEL = Level.FINEST;
    public final static String _1573_MSG = "current ejb home is successfully exported for rmi/jrmp";

    public static int _1575;
    public final static Level _1575_LEVEL = Level.FINEST;
    public final static String _1575_MSG = "current ejb home is successfully exported for rmi/iiop";

    public static int _1577;
    public final static Level _1577_LEVEL = Level.FINEST;
    public final static String _1577_MSG = "successfully unexported current ejb home for rmi/jrmp";

    public static int _1579;
    public final static Level _1579_LEVEL = Level.FINEST;
    public final static String _1579_MSG = "successfully unexported current ejb home for rmi/iiop";

    public static int _1581;
    public final static Level _1581_LEVEL = Level.FINEST;
    public final static String _1581_MSG = "successfully unexported delegating local home";

    /**
     * _1592 and _1813 reuse this exact level and text; likewise _1594 repeats _1588, and _1601
     * repeats _1598.
     */
    public static int _1586;
    public final static Level _1586_LEVEL = Level.FINER;
    public final static String _1586_MSG = "current ejb bean is suspended by administator. throwing exception";

    public static int _1588;
    public final static Level _1588_LEVEL = Level.FINER;
    public final static String _1588_MSG = "caller does not have permission to get ejb meta data";

    public static int _1592;
    public final static Level _1592_LEVEL = Level.FINER;
    public final static String _1592_MSG = "current ejb bean is suspended by administator. throwing exception";

    public static int _1594;
    public final static Level _1594_LEVEL = Level.FINER;
    public final static String _1594_MSG = "caller does not have permission to get ejb meta data";

    public static int _1598;
    public final static Level _1598_LEVEL = Level.FINER;
    public final static String _1598_MSG = "instant query language is not available in CMP 2.x. use EJB equry languge.";

    public static int _1601;
    public final static Level _1601_LEVEL = Level.FINER;
    public final static String _1601_MSG = "instant query language is not available in CMP 2.x. use EJB equry languge.";

    /**
     * _1658 and _1663 carry the same level and text as this entry.
     */
    public static int _1652;
    public final static Level _1652_LEVEL = Level.FINER;
    public final static String _1652_MSG = "current ejb is not exported. throwing exception";

    public static int _1653;
    public final static Level _1653_LEVEL = Level.WARNING;
    /**
     * Takes two arguments: {0} follows "field index" in the text and {1} follows "target object".
     */
    public final static String _1653_MSG = "exception occurred while creating relation field index {0} with target object {1} is stored for cleanup";

    public static int _1654;
    public final static Level _1654_LEVEL = Level.WARNING;
    public final static String _1654_MSG = "stored exception thrown creating relation will be thrown for client";

    public static int _1658;
    public final static Level _1658_LEVEL = Level.FINER;
    public final static String _1658_MSG = "current ejb is not exported. throwing exception";

    public static int _1659;
    /**
     * Removal and acquisition failures (_1659, _1660, _1664, _1665) log at INFO, one step below
     * the WARNING used for the creation failures _1653 and _1654.
     */
    public final static Level _1659_LEVEL = Level.INFO;
    /**
     * Slot order is the reverse of _1653: here {0} is the target object and {1} the field index,
     * so arguments must be passed in that order.
     */
    public final static String _1659_MSG = "exception occurred while removing target object {0} from field index {1}";

    public static int _1660;
    public final static Level _1660_LEVEL = Level.INFO;
    public final static String _1660_MSG = "stored exception thrown removing relation will be thrown for client";

    public static int _1663;
    public final static Level _1663_LEVEL = Level.FINER;
    public final static String _1663_MSG = "current ejb is not exported. throwing exception";

    public static int _1664;
    public final static Level _1664_LEVEL = Level.INFO;
    public final static String _1664_MSG = "exception occurred while acquiring relation for current ejb index {0} is stored for cleanup";

    public static int _1665;
    public final static Level _1665_LEVEL = Level.INFO;
    public final static String _1665_MSG = "stored exception thrown acquiring relation will be thrown for client ";

    public static int _1703;
    public final static Level _1703_LEVEL = Level.FINER;
    public final static String _1703_MSG = "current ejb bean is suspended by administator. message ignored.";

    public static int _1761;
    public final static Level _1761_LEVEL = Level.FINER;
    public final static String _1761_MSG = "all required work for ejb remote clustering is successfully processed.";

    public static int _1763;
    public final static Level _1763_LEVEL = Level.WARNING;
    public final static String _1763_MSG = "exception occurred while preparing rmi/jrmp stub instance for current ejb object";

    public static int _1767;
    /**
     * CONFIG sits between INFO and FINE, so this export notice is hidden under the default INFO
     * threshold; the text takes two arguments.
     */
    public final static Level _1767_LEVEL = Level.CONFIG;
    public final static String _1767_MSG = "IIOP EJB Object({0}, {1}) is exported";

    public static int _1769;
    public final static Level _1769_LEVEL = Level.WARNING;
    public final static String _1769_MSG = "exception occurred in exporting IIOP EJB Object";

    public static int _1772;
    public final static Level _1772_LEVEL = Level.FINER;
    public final static String _1772_MSG = "successfully unexported current ejb object for rmi/jrmp";

    public static int _1773;
    public final static Level _1773_LEVEL = Level.WARNING;
    public final static String _1773_MSG = "exception occurred while unexporting current ejb object for rmi/jrmp";

    public static int _1775;
    /**
     * The iiop unexport failure logs at FINE while its jrmp counterpart _1773 uses WARNING, so
     * under default logging only the jrmp failure is visible.
     */
    public final static Level _1775_LEVEL = Level.FINE;
    public final static String _1775_MSG = "exception occurred while unexporting current ejb object for rmi/iiop";

    public static int _1776;
    public final static Level _1776_LEVEL = Level.FINER;
    public final static String _1776_MSG = "unexport for current ejb object is completed";

    public static int _1779;
    public final static Level _1779_LEVEL = Level.WARNING;
    public final static String _1779_MSG = "exception occurred while preparing replacement of current ejb object to be serialized";

    public static int _1784;
    public final static Level _1784_LEVEL = Level.FINER;
    public final static String _1784_MSG = "activate passivated context {0} and associate with current ejb object";

    public static int _1786;
    public final static Level _1786_LEVEL = Level.FINER;
    public final static String _1786_MSG = "ejb context {0} is dissociated from current ejb object by request";

    public static int _1792;
    public final static Level _1792_LEVEL = Level.WARNING;
    public final static String _1792_MSG = "exception occurred while getting appropriate ejb home instance";

    public static int _1793;
    public final static Level _1793_LEVEL = Level.FINER;
    public final static String _1793_MSG = "caller does not have permission to get ejb home instance";

    public static int _1801;
    public final static Level _1801_LEVEL = Level.FINER;
    public final static String _1801_MSG = "caller via local interface does not have permission to remove ejb bean instance associated with current ejb object";

    public static int _1802;
    public final static Level _1802_LEVEL = Level.FINER;
    public final static String _1802_MSG = "caller does not have permission to remove ejb bean instance associated with current ejb object";

    public static int _1803;
    public final static Level _1803_LEVEL = Level.FINER;
    public final static String _1803_MSG = "exception occurred while removing ejb bean instance associated with current ejb object";

    public static int _1807;
    public final static Level _1807_LEVEL = Level.FINER;
    public final static String _1807_MSG = "exception handling occurred while removing ejb bean instance associated with current ejb object";

    public static int _1808;
    public final static Level _1808_LEVEL = Level.FINER;
    /**
     * _1808 to _1811 each take the exception as {0}; they differ only in the exception kind named
     * in the text.
     */
    public final static String _1808_MSG = "RemoteException {0} will be thrown";

    public static int _1809;
    public final static Level _1809_LEVEL = Level.FINER;
    public final static String _1809_MSG = "RemoveException {0} will be thrown";

    public static int _1810;
    public final static Level _1810_LEVEL = Level.FINER;
    public final static String _1810_MSG = "RuntimeException {0} will be thrown";

    public static int _1811;
    public final static Level _1811_LEVEL = Level.FINER;
    public final static String _1811_MSG = "unexpected exception {0} will be thrown";

    public static int _1813;
    public final static Level _1813_LEVEL = Level.FINER;
    public final static String _1813_MSG = "current ejb bean is suspended by administator. throwing exception";

    public static int _1820;
    public final static Level _1820_LEVEL = Level.FINER;
    public final static String _1820_MSG = "exception occurred while getting ejb object handle of current ejb object";

    public static int _1821;
    public final static Level _1821_LEVEL = Level.FINER;
    public final static String _1821_MSG = "caller does not have permission to get ejb object handle";

    public static int _1824;
    public final static Level _1824_LEVEL = Level.FINER;
    public final static String _1824_MSG = "caller does not have permission to get ejb local home of current ejb object instance";

    public static int _1834;
    public final static Level _1834_LEVEL = Level.FINEST;
    /**
     * {0} is a count of milliseconds since the 1970 UTC epoch, the same scale
     * System.currentTimeMillis returns; _1835 uses the same scale for the new value.
     */
    public final static String _1834_MSG = "last access time for current object instance is {0} msec since 1970 UTC.";

    public static int _1835;
    public final static Level _1835_LEVEL = Level.FINEST;
    public final static String _1835_MSG = "last access time for current ejb context is changed to {0} msec since 1970 UTC.";

    public static int _1837;
    public final static Level _1837_LEVEL = Level.FINEST;
    public final static String _1837_MSG = "current ejb object is invoked by {0} caller";

    public static int _1838;
    public final static Level _1838_LEVEL = Level.FINEST;
    public final static String _1838_MSG = "one more thread is invoking ejb bean associated with current ejb object";

    public static int _1839;
    public final static Level _1839_LEVEL = Level.FINEST;
    public final static String _1839_MSG = "one thread finished invoking ejb bean associated with current ejb object";

    public static int _1840;
    public final static Level _1840_LEVEL = Level.FINEST;
    public final static String _1840_MSG = "set no thread is invoking ejb bean associated with current ejb object";

    public static int _1844;
    public final static Level _1844_LEVEL = Level.FINE;
    /**
     * Three slots; {0} is joined to "associated" with no space, so any word placed there must
     * bring its own trailing space, and an empty string yields "current ejb object is associated
     * with transaction".
     */
    public final static String _1844_MSG = "current ejb object is {0}associated with transaction, current thread : {1}, ejb object : {2}";

    public static int _1845;
    public final static Level _1845_LEVEL = Level.FINEST;
    public final static String _1845_MSG = "ejb bean associated with current ejb object is {0}";

    public static int _1846;
    public final static Level _1846_LEVEL = Level.FINEST;
    /**
     * As in _1844, {0} abuts the next word: an empty argument renders "is committing".
     */
    public final static String _1846_MSG = "ejb bean associated with current ejb object is {0}committing";

    public static int _1906;
    public final static Level _1906_LEVEL = Level.FINER;
    /**
     * _1907, _1951 and _1952 share this exact level and text.
     */
    public final static String _1906_MSG = "session ejb object does not have primary key. throwing exception";

    public static int _1907;
    public final static Level _1907_LEVEL = Level.FINER;
    public final static String _1907_MSG = "session ejb object does not have primary key. throwing exception";

    public static int _1910;
    public final static Level _1910_LEVEL = Level.FINER;
    /**
     * _1921, _1955 and _1960 share this exact level and text.
     */
    public final static String _1910_MSG = "caller does not have permission to check identity";

    public static int _1915;
    public final static Level _1915_LEVEL = Level.FINER;
    /**
     * {0} is the corba remote stub that failed to match.
     */
    public final static String _1915_MSG = "corba remote stub {0} is not associated with current stateful session ejb object";

    public static int _1921;
    public final static Level _1921_LEVEL = Level.FINER;
    public final static String _1921_MSG = "caller does not have permission to check identity";

    public static int _1951;
    public final static Level _1951_LEVEL = Level.FINER;
    public final static String _1951_MSG = "session ejb object does not have primary key. throwing exception";

    public static int _1952;
    public final static Level _1952_LEVEL = Level.FINER;
    public final static String _1952_MSG = "session ejb object does not have primary key. throwing exception";

    public static int _1955;
    public final static Level _1955_LEVEL = Level.FINER;
    public final static String _1955_MSG = "caller does not have permission to check identity";

    public static int _1960;
    public final static Level _1960_LEVEL = Level.FINER;
    public final static String _1960_MSG = "caller does not have permission to check identity";


    static {
        // Static initializers run in textual order, and the Level fields are not compile-time
        // constants, so they would still be null if this block ran before them; keeping it last
        // ensures ErrorMsgManager.init sees every field assigned.
        ErrorMsgManager.init(JeusMessage_EJB1.class);
    }
}
