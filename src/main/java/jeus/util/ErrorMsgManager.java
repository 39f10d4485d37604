/*
 * Registers message catalogue classes, turns their public int message fields into packed codes,
 * and formats message text from those codes. init reflects over a catalogue, or a locale-specific
 * variant of it, and parses each message text into fragments split at {n} placeholders. It then
 * writes a packed code back into each int field and stores the parsed ErrorMessage2 in the map of
 * that catalogue's module slot. A code packs the level index from bit 27 up, the module slot in
 * bits 17-26 and the message number in the low 17 bits, and the lookup and level getters unpack
 * it. The getLocalizedString overloads check the msgTable of ErrorMessage entries first and then
 * the per-module maps, while main prints per-module and per-level counts for the catalogues
 * registered in the running JVM.
 */
package jeus.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import jeus.util.properties.JeusLoggerProperties;

/**
 * Message Manager for Magic Message framework.
 * It initializes Message from messages classes.
 */

public final class ErrorMsgManager {

    /**
     * Hash table to maintain messages(ErrorMessage objects).
     */
    public static HashMap msgTable = new HashMap(10000);
    public static Object sync = new Object();

    /**
     * The low 17 bits hold the message number, so numbers up to 131071 fit; a larger number is
     * added into the module bits.
     */
    private static final int messageUpperLimitBit = 17; // integer(33) - module(10) - level(5) - 1
    private static final int messageUpperMask = (1 << messageUpperLimitBit) - 1;
    private static final int messageModuleLimitBit = 10;
    /**
     * The module slot occupies bits 17-26; for example, slot 3 contributes 3 << 17 = 393216.
     */
    private static final int messageModuleMask = ((1 << messageModuleLimitBit) - 1) << messageUpperLimitBit;
    private static final int messageLevelLimitBit = 5;
    /**
     * The level index occupies bits 27-31; the largest index getLevelNumber returns, 6, gives 6 <<
     * 27 = 805306368.
     */
    private static final int messageLevelMask = ((1 << messageLevelLimitBit) - 1) << (messageUpperLimitBit + messageModuleLimitBit);
    private static final int messageModuleShiftBit = messageUpperLimitBit;
    private static final int messageLevelShiftBit = messageModuleShiftBit + messageModuleLimitBit;

    /**
     * Indexed by module slot; each map is keyed by the plain message number (low bits only), not
     * by the full code.
     */
    private static HashMap[] messageArray;
    /**
     * Holds the value of each catalogue's moduleName field, stored by slot; getSourceModule reads
     * it.
     */
    private static String moduleName[];
    /**
     * Only indices 0-6 are filled by the block below, so getLevel returns null for any level index
     * outside that range.
     */
    public static Level levels[] = new Level[32]; // Level.SEVERE, WARNING, INFO, CONFIG, FINE, FINER, FINEST
    static {
        // Going through getLevelNumber keeps this table and the encoding in init in agreement
        // about which index means which level.
        levels[getLevelNumber(Level.SEVERE)] = Level.SEVERE;
        levels[getLevelNumber(Level.WARNING)] = Level.WARNING;
        levels[getLevelNumber(Level.INFO)] = Level.INFO;
        levels[getLevelNumber(Level.CONFIG)] = Level.CONFIG;
        levels[getLevelNumber(Level.FINE)] = Level.FINE;
        levels[getLevelNumber(Level.FINER)] = Level.FINER;
        levels[getLevelNumber(Level.FINEST)] = Level.FINEST;
    }

    private final static String language;
    private final static String country;
    /**
     * Capacity of moduleName and messageArray; a 257th registered class makes the array store in
     * init throw, and that error is wrapped in JeusRuntimeException.
     */
    private final static int MAX_MODULES = 256;
    private static HashSet moduleNames = new HashSet();
    /**
     * The next free slot; it is read and incremented only while the class lock is held in init.
     */
    private static int moduleIndex;
    /**
     * When true, lookup and parsing failures in init are rethrown instead of skipped.
     */
    private static boolean unitTestMode = false;

    static {
        moduleName = new String[MAX_MODULES];
        messageArray = new HashMap[MAX_MODULES];

        // The default locale is read once when the class loads, so later Locale.setDefault calls
        // do not change which catalogue variants init loads.
        Locale currLocale = Locale.getDefault();

        // if locale is C, language and country are empty string.
        language = currLocale.getLanguage();
        // An empty language makes class initialization fail, so no member of this class can be
        // used afterwards in that JVM.
        if(language.equals("")) {
            throw new JeusRuntimeException("[ErrorMsgManager] no language property set");
        }
        country = currLocale.getCountry();
    }

    /**
     * A one-way switch; call it before init so that registration failures surface as exceptions.
     */
    public static void turnUnitTestModeOn() {
        unitTestMode = true;
    }

    /**
     * For each public int field NAME that has a NAME_LEVEL Level field, init encodes a code into
     * NAME and parses NAME_MSG into the slot's map. A repeated call with the same class returns
     * immediately.
     */
    public static void init(Class messageClass) throws JeusRuntimeException {
        try {
            String baseClassName = messageClass.getName();

            // set module name
            int moduleNameIndex;
            // Slots are reserved under the class lock, so two threads registering different
            // classes never get the same slot and no class is registered twice.
            synchronized (ErrorMsgManager.class) {
                if (moduleNames.contains(baseClassName))
                    return;

                moduleNames.add(baseClassName);
                moduleNameIndex = moduleIndex++;
            }

            // init message table
            HashMap messageMap = new HashMap();
            // The map is installed in its slot before any message is put into it.
            messageArray[moduleNameIndex] = messageMap;

            Class jeusMessage = messageClass;

            // Do not need to load locale specific message class if not using locale specific error message
            if(JeusLoggerProperties.USE_LOCALE_ERR_MSG) {
                // first, try class loading message with current locale
                ClassLoader loader = ErrorMsgManager.class.getClassLoader();
                try {
                    // Tries baseClassName_language_country first and then baseClassName_language,
                    // both through this class's own loader; if both fail, the base class itself is
                    // read, unless unit-test mode rethrows.
                    jeusMessage = loader.loadClass(baseClassName+"_"+language+"_"+country);
                } catch (Throwable t1) {
                    // try loading another locale class in case that current locale class not found
                    try {
                        jeusMessage = loader.loadClass(baseClassName+"_"+language);
                    } catch (Throwable t2) {
                        if (unitTestMode)
                            throw t2;
                    }
                }
            }

            // getFields returns only public fields, inherited ones included, so non-public message
            // fields are ignored.
            Field fields[] = jeusMessage.getFields();
            HashMap intFieldList = new HashMap();

            try {
                for( int j = 0; j < fields.length; j++) {
                    Field field = fields[j];
                    if (field.getType().equals(int.class))
                        intFieldList.put(field.getName(), field);
                }

                // A catalogue without a public moduleName field throws NoSuchFieldException here;
                // the catch below handles it, so none of that catalogue's messages are registered.
                Field f = jeusMessage.getField("moduleName");
                moduleName[moduleNameIndex] = (String) f.get(null);

                Set intFields = intFieldList.entrySet();
                for (Iterator j = intFields.iterator(); j.hasNext();) {
                    Map.Entry entry = (Map.Entry) j.next();

                    // message field name (ex. MESSAGE_XXXX)
                    String intFieldName = (String) entry.getKey();

                    // extract numerical value of msg name
                    // (the name of the field follows the pattern "MESSAGE_XXXX"
                    String msgNumber = intFieldName.substring(intFieldName.indexOf('_')+1);

                    Field intField = (Field) entry.getValue();

                    // Message Level (Level.SEVERE, Level.INFO, etc.)
                    Level level;
                    try {
                        // Only int fields that have a matching NAME_LEVEL field count as messages;
                        // a level value that getLevelNumber rejects ends processing of all
                        // remaining fields.
                        level = (Level) jeusMessage.getField(intFieldName + "_LEVEL").get(null);
                    } catch (NoSuchFieldException ex) {
                        // int field that is not a message, such as startNumber or upperLimit
                        if (unitTestMode)
                            throw ex;
                        continue;
                    }

                    try {
                        int levelNum = getLevelNumber(level);
                        // The text after the first underscore becomes the number, so MESSAGE_105
                        // gives 105; a name without an underscore keeps the whole name and fails
                        // to parse, leaving its field unchanged.
                        int messageNumber = Integer.parseInt(msgNumber);
                        // Example: level INFO (index 2), slot 3 and number 105 give 268435456 +
                        // 393216 + 105 = 268828777.
                        int num = (levelNum << messageLevelShiftBit) + (moduleNameIndex << messageModuleShiftBit) +  messageNumber;

                        // store JEUS message code to the field
                        intField.setInt(null, num);
                        // A missing NAME_MSG field throws NoSuchFieldException, which ends the
                        // loop through the outer catch; the parsed message is keyed by the plain
                        // number.
                        messageMap.put(new Integer(messageNumber),
                                parseMessage((String) jeusMessage.getField(intFieldName + "_MSG").get(null), num));
                    } catch (NumberFormatException ex) {
                        // the name of the field does not follow the pattern "MESSAGE_XXXX"
                        if (unitTestMode)
                            throw ex;
                    }
                }
            } catch (Exception e) {
                // A failure after the slot is reserved leaves it registered with the messages
                // stored so far, and outside unit-test mode init still returns normally.
                e.printStackTrace();
                if (unitTestMode)
                    throw e;
            }
        } catch (Throwable t) {
            // A JeusRuntimeException passes through unchanged, and anything else is wrapped,
            // including throwables rethrown in unit-test mode.
            if (t instanceof JeusRuntimeException)
                throw (JeusRuntimeException)t;
            throw new JeusRuntimeException("failed to read log message class", t);
        }
    }

    // get the level index (0 = SEVERE ... 6 = FINEST)
    private static int getLevelNumber(Level level) {
        // Maps the standard Level int values to indices 0-6; ALL joins FINEST, OFF joins SEVERE,
        // and any other value throws.
        int levelValue = level.intValue();
        switch (levelValue) {
            case Integer.MIN_VALUE: // ALL
            case 300: // FINEST
                return 6;
            case 400: // FINER
                return 5;
            case 500: // FINE
                return 4;
            case 700: // CONFIG
                return 3;
            case 800: // INFO
                return 2;
            case 900: // WARNING
                return 1;
            case 1000: // SEVERE
            case Integer.MAX_VALUE: // OFF
                return 0;
            default:
                throw new JeusRuntimeException("Invalid level value"); // never happen
        }
    }

    // Assume that msg is not broken
    private static ErrorMessage2 parseMessage(String msg, int msgNum) {
        // patterns gets the text before each placeholder plus the trailing text, so there is
        // always one more fragment than placeholders. For example, "Cannot open {0} at {1}" gives
        // the fragments "Cannot open ", " at " and "", with indexes 0 and 1.
        ArrayList patterns = new ArrayList();
        ArrayList argIndexes = new ArrayList();

        // A working copy from which non-numeric brace groups are spliced out; msg itself stays
        // intact as the raw text.
        String msgForprocessing = msg;

        int idx = 0;
        int patternStartIndex = 0;

        while (true) {
            // Precondition: every '{' has a later '}'; otherwise the substring below throws.
            int idx2 = msgForprocessing.indexOf('{', idx);

            if (idx2 == -1) {
                int[] args = new int[argIndexes.size()];
                for (int i = 0; i < argIndexes.size(); i++) {
                    Integer integer = (Integer) argIndexes.get(i);
                    args[i] = integer.intValue();
                }

                // The text after the last placeholder, possibly empty, is always added as the
                // final fragment.
                patterns.add(msgForprocessing.substring(patternStartIndex).toCharArray());
                return new ErrorMessage2((char[][]) patterns.toArray(new char[patterns.size()][]), args, patterns.size(), msg, msgNum);
            } else {
                int idx3 = msgForprocessing.indexOf('}', idx2);
                String escapedString = msgForprocessing.substring(idx2 + 1, idx3);
                try {
                    // Indexes need not be in order or distinct, so {1} before {0} reorders the
                    // arguments and a repeated index repeats one argument.
                    Integer argIndex = new Integer(escapedString);
                    patterns.add(msgForprocessing.substring(patternStartIndex, idx2).toCharArray());
                    argIndexes.add(argIndex);
                    idx = idx3 + 1;
                    patternStartIndex = idx;
                } catch (NumberFormatException ex) {
                    // Non-numeric content such as {x} or {} loses its braces and stays in the
                    // current fragment, so "a{x}b" becomes "axb". Scanning resumes at idx3 - 1,
                    // just after the spliced text, because two brace characters were removed.
                    msgForprocessing = msgForprocessing.substring(0, idx2) + escapedString + msgForprocessing.substring(idx3 + 1);
                    idx = idx3 - 1;
                }
            }
        }
    }

    /**
     * Returns fully detailed string message of given error messageNumber.
     * @param errorNum message number
     * @return message string for the messageNumber
     */
    public static String getLocalizedString(int errorNum) {
		// Entries in msgTable are keyed by the full code and take precedence over the parsed
		// catalogue message.
		ErrorMessage msg = (ErrorMessage) ErrorMsgManager.msgTable.get(new Integer(errorNum));
		if (msg == null) {
            try {
			ErrorMessage2 msg2 = getErrMessage(errorNum);
				// Without arguments, only the first fragment is returned: "Cannot open " for the
				// example message.
				return new String(msg2.getErrorString());
        } catch (Throwable t) {
            t.printStackTrace();
			// A formatting failure never propagates; the stack trace is printed and a fallback
			// text naming the code is returned.
			return "fail to print message for " + errorNum;
            }
        } else {
            try {
                return new String(msg.getErrorString());
            } catch (Throwable t) {
                t.printStackTrace();
                return "fail to print message for " + errorNum;
            }
        }
    }

    public static String getRawString(int errorNum) {
        // getErrMessage never returns null, so an unknown code gives the placeholder's raw string
        // instead of an exception.
        return getErrMessage(errorNum).getRawString();
    }

    /**
     * With a single argument, only the first placeholder is filled, whatever index it names.
     */
    public static String getLocalizedString(int errorNum, Object msgArg) {
		ErrorMessage msg = (ErrorMessage) ErrorMsgManager.msgTable.get(new Integer(errorNum));

		if (msg == null) {
			ErrorMessage2 msg2 = getErrMessage(errorNum);
            try {
				return new String(msg2.getErrorString(msgArg));
            } catch (Throwable t) {
                t.printStackTrace();
                return "fail to print message for " + errorNum;
            }
        } else {
            try {
                return new String(msg.getErrorString(msgArg));
            } catch (Throwable t) {
                t.printStackTrace();
                return "fail to print message for " + errorNum;
            }
        }
    }

    /**
     * Returns the localized string for given messageNumber and arguments.
     * @param errorNum message number
     * @param msgArgs arguments for message
     * @return String message string
     */
    public static String getLocalizedString(int errorNum, Object[] msgArgs) {
		ErrorMessage msg = (ErrorMessage) ErrorMsgManager.msgTable.get(new Integer(errorNum));

		if (msg == null) {
			// A null msgArgs on this path ends in an empty string, because
			// ErrorMessage2.getErrorString catches the resulting exception itself.
			ErrorMessage2 msg2 = getErrMessage(errorNum);
            try {
				return new String(msg2.getErrorString(msgArgs));
            } catch (Throwable t) {
                t.printStackTrace();
                return "fail to print message for " + errorNum;
            }
        } else {
            // On this path, a null array falls back to the first fragment, and exceptions thrown
            // while formatting are not caught.
            return new String(msgArgs == null ? msg.getErrorString() : msg.getErrorString(msgArgs));
        }
    }

    /**
     * Returns the localized error message of the Throwable.
     * @param t Throwable to be checked for its error string
     * @return String error string of the throwable
     */
    public static String getLocalizedString(Throwable t) {
        return t.getLocalizedMessage();
    }

    /**
     * Returns the name of the module that contains source of this message.
     * @param msgNum JEUS message code
     * @return the module name
     */
    public static String getSourceModule(int msgNum) {
		// Returns null for a slot that was never registered.
		return moduleName[getSourceModuleNumber(msgNum)];
    }

    private static int getSourceModuleNumber(int msgNum) {
        // For example, 268828777 masked and shifted right by 17 gives slot 3.
        return (msgNum & messageModuleMask) >> messageModuleShiftBit;
    }

    public static int getMessageNumber(int msgNum) {
        // For example, 268828777 & 131071 = 105.
        return (msgNum & messageUpperMask);
    }

    /**
     * Never returns null: an unknown number, an empty slot or an out-of-range module each give a
     * new placeholder message.
     */
    public static ErrorMessage2 getErrMessage( int msgNum) {
        try {
            int module = getSourceModuleNumber(msgNum);
            ErrorMessage2 msg = (ErrorMessage2)messageArray[module].get(new Integer(getMessageNumber(msgNum)));
            if (msg != null)
                return msg;
            else
                return new ErrorMessage2(new char[1][1], new int[0], 1, "", 0);
        } catch(Throwable t) {
            return new ErrorMessage2(new char[1][1], new int[0], 1, "", 0);
        }
    }

    public static String getErrorStringMessage(int msgNum) {
        // A null args array means only the first fragment is produced.
        return getErrorStringMessage(msgNum, (Object[]) null);
    }

    public static String getErrorStringMessage(int msgNum, Object arg) {
        // A null single argument is treated as no arguments, so only the first fragment is
        // returned.
        if (arg == null)
            return getErrorStringMessage(msgNum, (Object[]) null);
        else
            return getErrorStringMessage(msgNum, new Object[] { arg } );
    }

	public static String getErrorStringMessage(int msgNum, Object[] args) {
		// A non-positive code returns null without any lookup.
		if (msgNum <= 0)
            return null;

        // Any failure yields null, whereas getLocalizedString returns a fallback text instead.
        try {
            ErrorMessage2 msg = getErrMessage(msgNum);
            if (msg == null)
                return null;

			if (args != null) {
				return new String(msg.getErrorString(args));
            } else {
                return new String(msg.getErrorString());
            }
        } catch (Throwable t) {
            return null;
        }
    }

    public static Level getLevel(int msgNum) {
        // The unsigned shift recovers the level index: 268828777 gives 2, which is Level.INFO.
        return levels[(msgNum & messageLevelMask) >>> messageLevelShiftBit];
    }

    public static int getLevelValue(int msgNum) {
        // Returns the level index times 100, so an INFO code (index 2) gives 200.
        return ((msgNum & messageLevelMask) >>> messageLevelShiftBit) * 100;
    }

    /**
     * Same fragment layout as ErrorMessage2; size is the fragment count, and patternLen is the
     * total fragment length used to size the output arrays.
     */
    public static final class ErrorMessage {

        private char pattern[][];
        private int[] argIDs;
        private int patternLen = 0;
        private int numberOfParams;
        private String rawMsg;
        private String sourceModuleName;
        private int messageNumber;

        public ErrorMessage(char pattern[][], int[] argIDs, int size) {
            this.pattern = pattern;
            this.argIDs = argIDs;
            // patternLen is summed once, so each formatting call can allocate its output in one
            // step.
            for (int i = 0; i < size; i++)
                patternLen += pattern[i].length;

            numberOfParams = size;
        }

        /**
         * The module name and plain number are resolved from the packed code at construction.
         */
        public ErrorMessage(char pattern[][], int[] argIDs, int size, String rawMsg, int msgNum) {
            this(pattern, argIDs, size);
            this.rawMsg = rawMsg;
            this.sourceModuleName = ErrorMsgManager.getSourceModule(msgNum);
            this.messageNumber = ErrorMsgManager.getMessageNumber(msgNum);
        }

        public char[] getErrorString() {
            // Returns the internal fragment array itself; the lookup methods wrap it in a new
            // String.
            return pattern[0];
        }

        public String getRawString() {
            return this.rawMsg;
        }

        /**
         * Requires at least two fragments; it copies fragment 0, then the argument, then fragment
         * 1.
         */
        public char[] getErrorString(Object argObj) {
            String arg;
            if(argObj == null) {
                arg = "";
            } else {
                arg = argObj.toString();
                // toString() may return null; treat it as an empty string
                if(arg == null) {
                    arg = "";
                }
            }
            int len = patternLen + arg.length();
            char[] msg = new char[len];
            int idx = 0;
            System.arraycopy(pattern[0], 0, msg, idx, pattern[0].length);
            idx += pattern[0].length;
            char arg1[] = arg.toCharArray();
            System.arraycopy(arg1, 0, msg, idx, arg1.length);
            idx += arg1.length;
            System.arraycopy(pattern[1], 0, msg, idx, pattern[1].length);
            return msg;
        }

        public char[] getErrorString(Object[] argObjs) {
            int len = patternLen;
			// Null arguments print as "?" here, while ErrorMessage2 prints "null".
			String[] args = new String[argObjs.length];
			for (int j = 0; j < argObjs.length; j++) {
				Object argObj = argObjs[j];
				args[j] = (argObj == null) ? "?" : argObj.toString();
            }

			// numberOfParams counts fragments, so there are numberOfParams - 1 placeholders; an
			// argument array too short for an index throws ArrayIndexOutOfBoundsException to the
			// caller.
			for (int i = 0; i < (numberOfParams-1); i++) {
                int index = argIDs[i];
				len += args[index].length();
            }

            char[] msg = new char[len];

            int i;
            int idx = 0;
            for (i = 0; i < (numberOfParams-1); i++) {
                System.arraycopy(pattern[i], 0, msg, idx, pattern[i].length);
                idx += pattern[i].length;

				char[] arg = args[argIDs[i]].toCharArray();
                System.arraycopy(arg, 0, msg, idx, arg.length);
                idx += arg.length;
            }
            // After the loop, i is the last fragment index, so this appends the trailing text.
            System.arraycopy(pattern[i], 0, msg, idx, pattern[i].length);

            return msg;
        }

        public String getSourceModuleName() {
            return this.sourceModuleName;
        }

        public int getMessageNumber() {
            return this.messageNumber;
        }
    }

    /**
     * Parsed message: text fragments between the argument placeholders and
     * the argument index used for each placeholder.
     */
    public static final class ErrorMessage2 {

        /**
         * pattern holds the text between placeholders, and argIDs[i] is the index of the argument
         * inserted after pattern[i].
         */
        private char pattern[][];
        private int[] argIDs;
        private int patternLen = 0;
        /**
         * Equals the fragment count, which is one more than the number of placeholders.
         */
        private int numberOfPatterns;

        private String rawMsg;
        private String sourceModuleName;
        private int messageNumber;

        public ErrorMessage2(char pattern[][], int[] argIDs, int size) {
            this.pattern = pattern;
            this.argIDs = argIDs;
            for (int i = 0; i < size; i++)
                patternLen += pattern[i].length;

            numberOfPatterns = size;
        }

        public ErrorMessage2(char pattern[][], int[] argIDs, int size, String rawMsg, int msgNum) {
            this(pattern, argIDs, size);
            this.rawMsg = rawMsg;
            this.sourceModuleName = ErrorMsgManager.getSourceModule(msgNum);
            this.messageNumber = ErrorMsgManager.getMessageNumber(msgNum);
        }

        /**
         * Carries only a module name and number; no fragments are set.
         */
        public ErrorMessage2(String sourceModule, int number) {
            this.sourceModuleName = sourceModule;
            this.messageNumber = number;
        }

        public char[] getErrorString() {
            // Returns the text before the first placeholder, which is the whole text when the
            // message has no placeholders.
            return pattern[0];
        }

        public String getRawString() {
            return this.rawMsg;
        }

        /**
         * Fills the first placeholder whatever its index; a null argument or a null toString
         * result becomes empty text.
         */
        public char[] getErrorString(Object argObj) {
            String arg = null;
            if(argObj != null) {
                arg = argObj.toString();
            }
            if(arg == null) {
                arg = "";
            } else {
                arg = argObj.toString();
                // toString() may return null; treat it as an empty string
                if(arg == null) {
                    arg = "";
                }
            }
            int len = patternLen + arg.length();
            char[] msg = new char[len];
            int idx = 0;
            System.arraycopy(pattern[0], 0, msg, idx, pattern[0].length);
            idx += pattern[0].length;
            char arg1[] = arg.toCharArray();
            System.arraycopy(arg1, 0, msg, idx, arg1.length);
            idx += arg1.length;
            // A message without placeholders has one fragment, so the argument is appended at the
            // end.
            if (pattern.length >= 2) // added for safe
                System.arraycopy(pattern[1], 0, msg, idx, pattern[1].length);
            return msg;
        }

        public char[] getErrorString(Object[] argObjs) {
            try {
            // Null arguments print as "null"; a toString that returns null becomes empty text
            // below.
            String args[] = new String[argObjs.length];
            for(int j=0;j < argObjs.length; j++) {
                Object argObj = argObjs[j];
                if(argObj != null) {
                    args[j] = argObj.toString();
                } else {
                    args[j] = "null";
                }
            }

            int len = patternLen;
            int i;
            // For example, fragments "Cannot open ", " at " and "" (patternLen 16) with "f.txt"
            // and "boot" give 16 + 5 + 4 = 25 chars: "Cannot open f.txt at boot".
            for (i = 0; i < (numberOfPatterns-1); i++) {
                int index = argIDs[i];
                if(args[index] == null) {
                    args[index] = "";
                }
                len += args[index].length();
            }

            char[] msg = new char[len];

            int idx = 0;
            for (i = 0; i < (numberOfPatterns-1); i++) {
                System.arraycopy(pattern[i], 0, msg, idx, pattern[i].length);
                idx += pattern[i].length;

                char[] arg = args[argIDs[i]].toCharArray();
                System.arraycopy(arg, 0, msg, idx, arg.length);
                idx += arg.length;
            }
            System.arraycopy(pattern[i], 0, msg, idx, pattern[i].length);

            return msg;
            } catch(ArrayIndexOutOfBoundsException t) {
                System.out.println("***** invalid message : "+this.rawMsg+", " +
                        "sourceModuleName : "+this.sourceModuleName+", " +
                        "numberOfPatterns : "+numberOfPatterns+", " +
                        "patternLen : "+patternLen+", " +
                        "argIDs length : "+argIDs.length+", " +
                        "pattern length : "+pattern.length+", " +
                        "arg length : "+argObjs.length);

                t.printStackTrace();
                return new char[0];
            } catch(Throwable t) {
                // Any other failure, including a null argument array, also yields an empty result.
                t.printStackTrace();
                return new char[0];
            }
        }

        public String getSourceModuleName() {
            return this.sourceModuleName;
        }

        public int getMessageNumber() {
            return this.messageNumber;
        }
    }

    /**
     * Lists only the classes registered through init in this same JVM.
     */
    public static void main(String[] args) throws java.lang.ClassNotFoundException {
        printMsgStatus(args);
    }

    private static void printMsgStatus(String[] args) throws java.lang.ClassNotFoundException {
        // With no arguments, filled slots are reported in order, stopping at the first empty one.
        if (args.length == 0) {
            for (int i = 0; i < moduleName.length; i++) {
                String s = moduleName[i];
                // slots after the registered catalogues are empty
                if (s == null)
                    break;
                System.out.println("module name : " + s);
                System.out.println("\tindex : " + i);
                System.out.println("\tmessage number : " + messageArray[i].size());
                printLevelMessageNumber(i);
                System.out.println("---------------------------------------");
            }
        } else {
            String module = args[0];

            int i;
            // Matches the argument against the moduleName values, not against class names.
            for (i = 0; i < moduleName.length; i++) {
                String s = moduleName[i];
                if (module.equals(s)) {
                    break;
                }
            }
            if (i == moduleName.length) {
                System.out.println("The module name " + module + " is not correct");
                return;
            } else {
                System.out.println("module name : " + module);
                System.out.println("\tindex : " + i);
                System.out.println("\tmessage number : " + messageArray[i].size());
                printLevelMessageNumber(i);
            }
        }
    }

    // the properties should be lodaded.
    private static void printLevelMessageNumber(int i) throws java.lang.ClassNotFoundException {
        // The catalogue class name is built from this prefix and the slot's module name, tried
        // with locale suffixes and then without; if none loads, ClassNotFoundException propagates
        // out of main.
        String nameBase = "jeus.util.message.JeusMessage";
        Locale currLocale = Locale.getDefault();
        String language = currLocale.getLanguage();
        String country = currLocale.getCountry();

        ClassLoader loader = ErrorMsgManager.class.getClassLoader();
        Class jeusMessage;
        try {
            // try current locale
            jeusMessage = loader.loadClass(nameBase + "_" +moduleName[i] + "_"+language + "_" + country);
        } catch (Throwable t1) {
            // try another locale
            try {
                jeusMessage = loader.loadClass(nameBase + "_" +moduleName[i] + "_"+language);
            } catch (Throwable t2) {
                // fall back to the default message class
                jeusMessage = loader.loadClass(nameBase + "_" +moduleName[i]);
            }
        }

        int levelNum[] = new int[16];
        int offLevel = 0;
        int allLevel = 0;

        Field fields[] = jeusMessage.getFields();

        messageArray[i] = new HashMap();
        HashMap intFieldList = new HashMap();

        try {
            for( int j = 0; j < fields.length; j++) {
                Field field = fields[j];
                if (field.getType().equals(int.class)) {
                    String fieldName = field.getName();
                    // startNumber and upperLimit are skipped by name; any other int field without
                    // a _LEVEL field throws and stops the count, and the partial counts are still
                    // printed.
                    if (fieldName.equals("startNumber") || fieldName.equals("upperLimit"))
                        continue;
                    else
                        intFieldList.put(field.getName(), field);
                }
            }

            Set intFields = intFieldList.entrySet();
            for (Iterator j = intFields.iterator(); j.hasNext();) {
                Map.Entry entry = (Map.Entry) j.next();
                String intFieldName = (String) entry.getKey();
                Level level = (Level)jeusMessage.getField(intFieldName + "_LEVEL").get(null);
                // OFF and ALL are counted separately here, not merged into SEVERE and FINEST as
                // getLevelNumber would do.
                if (level.equals(Level.OFF)) {
                    offLevel++;
                } else if (level.equals(Level.ALL)) {
                    allLevel++;
                } else {
                    levelNum[getLevelNumber( level)]++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("\tNumber of messages for level");
        // Prints one line per non-null entry of levels, the seven standard levels, starting with
        // SEVERE at index 0.
        for ( int j=0; j<levels.length; j++) {
            Level level = levels[j];
            if ( level != null)
                System.out.println("\t\tLevel : " + level.getName() + ", Number of messages : " + levelNum[j]);
        }
        if (offLevel > 0)
            System.out.println("\t\tStrange Level : OFF, Number of messages : " + offLevel);
        if (allLevel > 0)
            System.out.println("\t\tStrange Level : ALL, Number of messages : " + allLevel);
    }
}
