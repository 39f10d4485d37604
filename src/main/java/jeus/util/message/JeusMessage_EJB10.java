/*
 * Holds the log message catalogue for EJB infrastructure outside individual beans: reading the
 * active stub operation timeout, the ejb root class loader and per-module loaders, file copying,
 * rmic and jeus rmi stub generation, compiling generated classes, remote threads, pipes, sockets,
 * web link and web server handling, RMI skeleton login and timer transaction synchronization.
 * Entries follow the same id, Level and text triple as JeusMessage_EJB1. The closing static block
 * registers the class with ErrorMsgManager.init after all fields are set.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public final class JeusMessage_EJB10 extends JeusMessage {

    /**
     * Shares the module name "EJB" with JeusMessage_EJB1.
     */
    public final static String moduleName = "EJB";

    /**
     * Ids here run from 6001 to 6654; like the other catalogue, the int fields are not final and
     * start at 0 until assigned.
     */
    public static int _6001;
    public final static Level _6001_LEVEL = Level.INFO;
    public final static String _6001_MSG = "exception occurred while reading jeus.ejb.activestub.operationTimeout";

    public static int _6051;
    /**
     * The only SEVERE entry in either catalogue; {0} is the container whose root class loader
     * failed.
     */
    public final static Level _6051_LEVEL = Level.SEVERE;
    public final static String _6051_MSG = "exception occurred while initiating ejb root class loader for container {0}, maybe the jeus.jar is used for classpath of JVM in addition to the bootstrap.jar";

    public static int _6052;
    public final static Level _6052_LEVEL = Level.FINER;
    public final static String _6052_MSG = "class loader for ejb module {0} removed";

    public static int _6053;
    public final static Level _6053_LEVEL = Level.WARNING;
    public final static String _6053_MSG = "cannot find class loader for ejb module {0}";

    public static int _6054;
    public final static Level _6054_LEVEL = Level.FINER;
    public final static String _6054_MSG = "class loader for ejb module {0} registered to ejb root class loader";

    public static int _6101;
    public final static Level _6101_LEVEL = Level.WARNING;
    /**
     * {0} is the source file and {1} the destination, in text order.
     */
    public final static String _6101_MSG = "exception occurred while copying file {0} to {1}";

    public static int _6151;
    public final static Level _6151_LEVEL = Level.WARNING;
    public final static String _6151_MSG = "rmic failed to generate IIOP files : {0}";

    public static int _6152;
    public final static Level _6152_LEVEL = Level.WARNING;
    public final static String _6152_MSG = "exception occurred while generating IIOP files";

    public static int _6153;
    public final static Level _6153_LEVEL = Level.FINE;
    /**
     * _6153 and _6154 log the rmic command line and its output at FINE, below the WARNING of the
     * failure notice _6151.
     */
    public final static String _6153_MSG = "rmic command : {0}";

    public static int _6154;
    public final static Level _6154_LEVEL = Level.FINE;
    public final static String _6154_MSG = "rmic output : {0}";

    public static int _6201;
    public final static Level _6201_LEVEL = Level.WARNING;
    public final static String _6201_MSG = "failed to compile the generated class : {0}";

    public static int _6202;
    public final static Level _6202_LEVEL = Level.WARNING;
    public final static String _6202_MSG = "exception occurred while compiling generated class";

    public static int _6203;
    public final static Level _6203_LEVEL = Level.FINE;
    public final static String _6203_MSG = "compile command : {0}";

    public static int _6204;
    public final static Level _6204_LEVEL = Level.CONFIG;
    public final static String _6204_MSG = "use ejb compiler as {0}";

    public static int _6205;
    /**
     * Compiler output logs at INFO, above the FINE used for the compile command in _6203, so it
     * shows under the default threshold while the command does not.
     */
    public final static Level _6205_LEVEL = Level.INFO;
    public final static String _6205_MSG = "compiler output : {0}";

    public static int _6251;
    public final static Level _6251_LEVEL = Level.INFO;
    public final static String _6251_MSG = "current remote thread manager is closed already";

    public static int _6301;
    public final static Level _6301_LEVEL = Level.INFO;
    public final static String _6301_MSG = "exception occurred while making pipes ";

    public static int _6351;
    public final static Level _6351_LEVEL = Level.INFO;
    public final static String _6351_MSG = "exception occurred while initializing socket stream";

    public static int _6352;
    public final static Level _6352_LEVEL = Level.FINER;
    public final static String _6352_MSG = "request {0} is arrived";

    public static int _6353;
    public final static Level _6353_LEVEL = Level.INFO;
    public final static String _6353_MSG = "exception occurred while processing request";

    /**
     * Same level and text as _6353; only the number separates them.
     */
    public static int _6354;
    public final static Level _6354_LEVEL = Level.INFO;
    public final static String _6354_MSG = "exception occurred while processing request";

    public static int _6401;
    public final static Level _6401_LEVEL = Level.INFO;
    public final static String _6401_MSG = "exception occurred while initiating web link manager {0}";

    public static int _6402;
    public final static Level _6402_LEVEL = Level.INFO;
    public final static String _6402_MSG = "exception occurred while accepting connections. exception will be ignored ";

    public static int _6451;
    public final static Level _6451_LEVEL = Level.WARNING;
    public final static String _6451_MSG = "exception occurred while initiating web server";

    public static int _6452;
    /**
     * _6452 and _6453 are logged at WARNING, so both notices pass the default INFO threshold.
     */
    public final static Level _6452_LEVEL = Level.WARNING;
    public final static String _6452_MSG = "class ftp exported";

    public static int _6453;
    public final static Level _6453_LEVEL = Level.WARNING;
    public final static String _6453_MSG = "class ftp unexported";

    public static int _6501;
    public final static Level _6501_LEVEL = Level.FINER;
    public final static String _6501_MSG = "login from RMI skeleton with the subject {0}";

    public static int _6551;
    public final static Level _6551_LEVEL = Level.FINER;
    /**
     * Slots appear out of index order, so the third argument prints first: arguments (A, B, C)
     * render as "Transaction status C for the status A of timer B".
     */
    public final static String _6551_MSG = "Transaction status {2} for the status {0} of timer {1}";

    public static int _6552;
    public final static Level _6552_LEVEL = Level.FINEST;
    public final static String _6552_MSG = "Timer synchronization created for the status {0} of timer {1}";

    public static int _6651;
    public final static Level _6651_LEVEL = Level.WARNING;
    public final static String _6651_MSG = "failed to generate jeus rmi stub files : {0}";

    public static int _6652;
    public final static Level _6652_LEVEL = Level.WARNING;
    public final static String _6652_MSG = "exception occurred while generating jeus rmi stub";

    public static int _6653;
    public final static Level _6653_LEVEL = Level.FINE;
    public final static String _6653_MSG = "jeus rmi command : {0}";

    public static int _6654;
    /**
     * The jeus rmi output logs at INFO while the rmic output in _6154 is at FINE, so only this one
     * shows by default.
     */
    public final static Level _6654_LEVEL = Level.INFO;
    public final static String _6654_MSG = "jeus rmi output : {0}";


    static {
        // Placed after all fields so the non-constant Level values are already assigned when the
        // class reaches ErrorMsgManager.init.
        ErrorMsgManager.init(JeusMessage_EJB10.class);
    }
}
