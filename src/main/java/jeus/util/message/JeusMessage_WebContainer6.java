/*
 * Holds the expression-evaluation messages of module "WEB" as groups of static fields sharing a
 * numeric suffix: an int code, a java.util.logging Level and a text template whose {n} marks are
 * filled by argument index. Nothing here formats or logs. The class only declares data and, once
 * its static fields are set, hands its own Class object to ErrorMsgManager.init. The int code
 * fields have no initializer and nothing in this class writes them, so they read 0 until code
 * elsewhere assigns them.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Message catalog class for the web container (module "WEB").
 */


public final class JeusMessage_WebContainer6 extends JeusMessage {
    /**
     * Both this catalog and JeusMessage_WebContainer8 carry "WEB", so the module name alone does
     * not tell them apart. Their code numbers do: the 6000s here, against 8200 to 8503 there.
     */
    public static final String moduleName = "WEB";

    /**
     * Each entry is three fields with the same suffix: _6000 for the code, plus _6000_LEVEL and
     * _6000_MSG. A new entry must follow that pattern and sit above the static block at the end,
     * because static initializers run in textual order.
     */
    public static int _6000;
    public static final Level _6000_LEVEL = Level.WARNING;
    public static final String _6000_MSG = "An Exception occurred getting the BeanInfo for class {0}";

    public static int _6001;
    public static final Level _6001_LEVEL = Level.WARNING;
    public static final String _6001_MSG = "A null expression string may not be passed to the expression evaluator";

    public static int _6002;
    public static final Level _6002_LEVEL = Level.WARNING;
    /**
     * Argument order follows the indices, not the order in the text. The expected-token list is
     * argument 0 and the token actually found is argument 1, so passing ("+, -", "*") reads
     * Encountered '*', expected one of [+, -].
     */
    public static final String _6002_MSG = "Encountered \'{1}\', expected one of [{0}]";

    public static int _6003;
    public static final Level _6003_LEVEL = Level.WARNING;
    public static final String _6003_MSG = "Attempt to get property \'{0}\' from a null value";

    public static int _6006;
    public static final Level _6006_LEVEL = Level.WARNING;
    public static final String _6006_MSG = "An error occurred while getting property \'{0}\' from an instance of class {1}";

    public static int _6007;
    /**
     * The null-operand cases 6007, 6008 and 6027 are logged at INFO, one step below the WARNING
     * used by every other entry here, so a logger set to WARNING drops them.
     */
    public static final Level _6007_LEVEL = Level.INFO;
    public static final String _6007_MSG = "Attempt to apply the \'{0}\' operator to a null value";

    public static int _6008;
    public static final Level _6008_LEVEL = Level.INFO;
    public static final String _6008_MSG = "Attempt to apply a null index to the \'{0}\' operator";

    public static int _6010;
    public static final Level _6010_LEVEL = Level.WARNING;
    public static final String _6010_MSG = "The \'{0}\' operator was supplied with an index value of type \'{1}\' to be applied to a List or array, but that value cannot be converted to an integer.";

    public static int _6011;
    public static final Level _6011_LEVEL = Level.WARNING;
    public static final String _6011_MSG = "An exception occurred while trying to access index {0} of a List";

    public static int _6012;
    public static final Level _6012_LEVEL = Level.WARNING;
    public static final String _6012_MSG = "An exception occurred while trying to access index {0} of an Array";

    public static int _6013;
    public static final Level _6013_LEVEL = Level.WARNING;
    /**
     * Three arguments in index order: the name looked up, the class of the object searched and the
     * operator used.
     */
    public static final String _6013_MSG = "Unable to find a value for \'{0}\' in object of class \'{1}\' using operator \'{2}\'";

    public static int _6014;
    public static final Level _6014_LEVEL = Level.WARNING;
    public static final String _6014_MSG = "An object of type \'{0}\' threw an exception in its toString() method while trying to be castd to a String";

    public static int _6015;
    public static final Level _6015_LEVEL = Level.WARNING;
    public static final String _6015_MSG = "Attempt to cast a boolean value \'{0}\' to type \'{1}\'";

    public static int _6016;
    public static final Level _6016_LEVEL = Level.WARNING;
    public static final String _6016_MSG = "An exception occured trying to convert String \'{0}\' to type \'{1}\'";

    public static int _6017;
    public static final Level _6017_LEVEL = Level.WARNING;
    public static final String _6017_MSG = "Attempt to cast a value of type \'{0}\' to type \'{1}\'";

    public static int _6018;
    public static final Level _6018_LEVEL = Level.WARNING;
    public static final String _6018_MSG = "Attempt to cast a boolean value \'{0}\' to type Character";

    public static int _6020;
    public static final Level _6020_LEVEL = Level.WARNING;
    public static final String _6020_MSG = "Attempt to cast a value of type \'{0}\' to Character";

    public static int _6022;
    public static final Level _6022_LEVEL = Level.WARNING;
    public static final String _6022_MSG = "An exception occurred trying to convert String \'{0}\' to type Boolean";

    public static int _6023;
    public static final Level _6023_LEVEL = Level.WARNING;
    public static final String _6023_MSG = "Attempt to cast a value of type \'{0}\' to Boolean";

    public static int _6024;
    public static final Level _6024_LEVEL = Level.WARNING;
    public static final String _6024_MSG = "Attempt to cast a value of type \'{0}\' to type \'{1}\'";

    public static int _6025;
    public static final Level _6025_LEVEL = Level.WARNING;
    public static final String _6025_MSG = "Attempt to convert String \'{0}\' to type \'{1}\', but there is no PropertyEditor for that type";

    public static int _6026;
    public static final Level _6026_LEVEL = Level.WARNING;
    public static final String _6026_MSG = "Unable to parse value \'{0}\' into expected type \'{1}\'";

    public static int _6027;
    public static final Level _6027_LEVEL = Level.INFO;
    public static final String _6027_MSG = "Attempt to apply operator \'{0}\' to null value";

    public static int _6028;
    public static final Level _6028_LEVEL = Level.WARNING;
    public static final String _6028_MSG = "Attempt to apply operator \'{0}\' to arguments of type \'{1}\' and \'{2}\'";

    public static int _6029;
    public static final Level _6029_LEVEL = Level.WARNING;
    public static final String _6029_MSG = "An error occurred applying operator \'{0}\' to operands \'{1}\' and \'{2}\'";

    public static int _6030;
    public static final Level _6030_LEVEL = Level.WARNING;
    public static final String _6030_MSG = "An error occurred calling equals() on an object of type \'{0}\' when comparing with an object of type \'{1}\' for operator \'{2}\'";

    public static int _6031;
    public static final Level _6031_LEVEL = Level.WARNING;
    public static final String _6031_MSG = "Attempt to apply operator \'{0}\' to arguments of type \'{1}\'";

    public static int _6034;
    public static final Level _6034_LEVEL = Level.WARNING;
    public static final String _6034_MSG = "An exception occurred while trying to compare a value of Comparable type \'{0}\' with a value of type \'{1}\' for operator \'{2}\'";

    public static int _6038;
    public static final Level _6038_LEVEL = Level.WARNING;
    public static final String _6038_MSG = "No function is mapped to the name \'{0}\'";

    public static int _6039;
    public static final Level _6039_LEVEL = Level.WARNING;
    /**
     * The counts are arguments too. For a function declared with 2 parameters and called with 3,
     * passing ("max", 2, 3) reads The function 'max' requires 2 arguments but was passed 3.
     */
    public static final String _6039_MSG = "The function \'{0}\' requires {1} arguments but was passed {2}";

    public static int _6040;
    public static final Level _6040_LEVEL = Level.WARNING;
    public static final String _6040_MSG = "An error occurred while evaluating function \'{0}\'";

    // Runs after the level fields above have been initialized.
    static {
        // The _MSG strings are compile-time constants and are set before any static code runs, but
        // the _LEVEL fields are assigned by ordinary initializers. Moving this block above any of
        // them would let init run while that field is still null.
        ErrorMsgManager.init(JeusMessage_WebContainer6.class);
    }
}
