/*
 * Holds the JPA module's log message catalogue as 26 numbered entries, with the module name "JPA"
 * alongside. Each entry N is a mutable int _N that starts at 0, a java.util.logging Level _N_LEVEL
 * and a text template _N_MSG. The entries cover persistence unit discovery, loading and teardown,
 * one trace line per EntityManager operation, and persistence context handling. The three fields
 * of an entry are tied together only by their shared number prefix, and the static block at the
 * end is the only code that runs.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

public class JeusMessage_JPA extends JeusMessage {
    // JPA

    public final static String moduleName = "JPA";

    /**
     * The int is the only non-final field of its triple, and nothing in this class writes it again
     * after the initial 0, so any other value it holds is set from outside.
     */
    public static int _1 = 0;

    public final static Level _1_LEVEL = Level.INFO;

    public final static String _1_MSG = "persistence unit root {0} discovered";

    public static int _2 = 0;

    public final static Level _2_LEVEL = Level.INFO;

    public final static String _2_MSG = "persistence.xml descriptor detected";

    public static int _3 = 0;

    public final static Level _3_LEVEL = Level.FINE;

    public final static String _3_MSG = "persistence.xml successfully parsed";

    public static int _4 = 0;

    public final static Level _4_LEVEL = Level.WARNING;

    /**
     * A failed parse of persistence.xml is logged at WARNING, one step below the SEVERE given to
     * entry 7. A logger filtering at SEVERE therefore shows entry 7 but not this one.
     */
    public final static String _4_MSG = "parsing EXCEPTION: persistence.xml could not be parsed";

    public static int _5 = 0;

    public final static Level _5_LEVEL = Level.INFO;

    public final static String _5_MSG = "loading persistence unit root {0}...";

    public static int _6 = 0;

    public final static Level _6_LEVEL = Level.INFO;

    public final static String _6_MSG = "loaded persistence unit root {0}";

    public static int _7 = 0;

    public final static Level _7_LEVEL = Level.SEVERE;

    public final static String _7_MSG = "COULD NOT INITIALIZE PERSISTENCE UNITS";

    public static int _8 = 0;

    public final static Level _8_LEVEL = Level.FINE;

    /**
     * Entries 8 through 20 are FINE and have no placeholder. Each is a fixed string naming one
     * EntityManager call, so these lines appear only when the threshold is FINE or lower.
     */
    public final static String _8_MSG = "EntityManager.persist()";

    public static int _9 = 0;

    public final static Level _9_LEVEL = Level.FINE;

    public final static String _9_MSG = "EntityManager.merge()";

    public static int _10 = 0;

    public final static Level _10_LEVEL = Level.FINE;

    public final static String _10_MSG = "EntityManager.remove()";

    public static int _11 = 0;

    public final static Level _11_LEVEL = Level.FINE;

    public final static String _11_MSG = "EntityManager.find()";

    public static int _12 = 0;

    public final static Level _12_LEVEL = Level.FINE;

    public final static String _12_MSG = "EntityManager.getReference()";

    public static int _13 = 0;

    public final static Level _13_LEVEL = Level.FINE;

    public final static String _13_MSG = "EntityManager.flush()";

    public static int _14 = 0;

    public final static Level _14_LEVEL = Level.FINE;

    public final static String _14_MSG = "EntityManager.contains()";

    public static int _15 = 0;

    public final static Level _15_LEVEL = Level.FINE;

    public final static String _15_MSG = "EntityManager.createQuery()";

    public static int _16 = 0;

    public final static Level _16_LEVEL = Level.FINE;

    public final static String _16_MSG = "EntityManager.createNamedQuery()";

    public static int _17 = 0;

    public final static Level _17_LEVEL = Level.FINE;

    public final static String _17_MSG = "EntityManager.createNativeQuery()";

    public static int _18 = 0;

    public final static Level _18_LEVEL = Level.FINE;

    public final static String _18_MSG = "EntityManager.lock()";

    public static int _19 = 0;

    public final static Level _19_LEVEL = Level.FINE;

    public final static String _19_MSG = "EntityManager.clear()";

    public static int _20 = 0;

    public final static Level _20_LEVEL = Level.FINE;

    public final static String _20_MSG = "EntityManager.getFlushMode()";

    public static int _21 = 0;

    public final static Level _21_LEVEL = Level.FINE;

    public final static String _21_MSG = "Persistence Unit '{0}' is closed";

    public static int _22 = 0;

    public final static Level _22_LEVEL = Level.FINE;

    /**
     * Argument order matters here: the persistence context goes in {0} and the transaction in {1},
     * so swapping them at a call site mislabels both.
     */
    public final static String _22_MSG = "persistence context {0} is associated with Tx {1}";

    public static int _23 = 0;

    public final static Level _23_LEVEL = Level.FINE;

    public final static String _23_MSG = "closing the persistence context {0}";

    public static int _24 = 0;

    public final static Level _24_LEVEL = Level.FINE;

    public final static String _24_MSG = "adding ClassTransformer {0} to PersistenceUnitInfo {1}";

    public static int _25 = 0;

    public final static Level _25_LEVEL = Level.FINE;

    public final static String _25_MSG = "container-managed EntityManagerFactory '{0}' is created";

    public static int _26 = 0;

    public final static Level _26_LEVEL = Level.FINE;

    public final static String _26_MSG = "destroying persistence unit {0}";

    static {
        // Static initializers run in textual order, so this block, placed last, sees every
        // _N_LEVEL already set. If it ran earlier, those Level fields would still be null, and the
        // later "= 0" initializers of the int fields would overwrite anything init had written to
        // them.
        ErrorMsgManager.init(JeusMessage_JPA.class);
    }
}
