/*
 * Turns a bound XML logging description (SystemLoggingType) into java.util.logging handlers,
 * filter and level on a given Logger. configLogger clones the description, applies the
 * parent-handler flag and filter, then builds one handler per configured entry through the
 * add*Handler methods. Each of those fills a property map and goes through setCommonHandler into
 * setHandlerSetting. Only then are the logger's earlier handlers removed and its level set. File
 * handlers take their default directory and file name from the shared static defaultLoggerSetting
 * map, so setDefaultFilePath must run first for those defaults to apply. If a phase fails,
 * configLogger undoes the phases already done and rethrows.
 */
package jeus.util.logging;

import static jeus.util.JeusProperties.JEUS_LOG_HOME;
import static jeus.util.StringUtil.lineSeparator;
import static jeus.util.VirtualDNS.LOCAL_VIRTUALNAME;
import static jeus.util.properties.JeusManagerPropertyValues.containerName;
import static jeus.util.properties.JeusPropertyValues.JEUS_CATEGORY;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import jeus.util.JeusRootClassLoader;
import jeus.util.VirtualDNS;
import jeus.xml.binding.jeusDD.CommonHandlerType;
import jeus.xml.binding.jeusDD.ConsoleHandlerType;
import jeus.xml.binding.jeusDD.FileHandlerType;
import jeus.xml.binding.jeusDD.HandlerPropertySetType;
import jeus.xml.binding.jeusDD.HandlerType;
import jeus.xml.binding.jeusDD.LoggingLevelType;
import jeus.xml.binding.jeusDD.ObjectFactory;
import jeus.xml.binding.jeusDD.PropertyType;
import jeus.xml.binding.jeusDD.SmtpHandlerType;
import jeus.xml.binding.jeusDD.SocketHandlerType;
import jeus.xml.binding.jeusDD.SystemLoggingType;
import jeus.xml.binding.jeusDD.UserHandlerType;

/**
 * This class enables system to configure logging-info for given
 * java.util.logging.Logger.
 */

public class JeusLoggerConfiguration {
    /**
     * Maps a logger name to a two-element array read by addFileHandler: index 0 is the default
     * file name without ".log", index 1 is the directory relative to JEUS_LOG_HOME. It is a shared
     * static HashMap with no locking of its own.
     */
    public final static HashMap<String, String[]> defaultLoggerSetting = new HashMap<String, String[]>();

    /**
     * Fills the defaults for the fixed engine loggers according to JEUS_CATEGORY. With 1, most
     * engine logs go under LOCAL_VIRTUALNAME/SYSTEM_ENGINE, but jeus.jms.access uses
     * containerName. With 2, every entry goes under LOCAL_VIRTUALNAME/containerName. Any other
     * value leaves the map untouched, and a repeated call overwrites the same keys.
     */
    public static void setDefaultFilePath() {
        if (JEUS_CATEGORY == 1) {
            defaultLoggerSetting.put("jeus", new String[]{"JeusServer", VirtualDNS.LOCAL_VIRTUALNAME});
            defaultLoggerSetting.put("jeus.ejb", new String[]{"error", LOCAL_VIRTUALNAME + File.separator + "SYSTEM_ENGINE" + File.separator + "ejb"});
            defaultLoggerSetting.put("jeus.servlet", new String[]{"error", LOCAL_VIRTUALNAME + File.separator + "SYSTEM_ENGINE" + File.separator + "servlet" + File.separator + "errorlog"});
            defaultLoggerSetting.put("jeus.jms", new String[]{"error", LOCAL_VIRTUALNAME + File.separator + "SYSTEM_ENGINE" + File.separator + "jms"});
            defaultLoggerSetting.put("jeus.jms.access", new String[]{"access", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "jms"});
            defaultLoggerSetting.put("jeus.systemuser", new String[]{"UserLog", LOCAL_VIRTUALNAME + File.separator + "SYSTEM_ENGINE"});
            defaultLoggerSetting.put("jeus.webaccess", new String[]{"access", LOCAL_VIRTUALNAME + File.separator + "SYSTEM_ENGINE" + File.separator + "servlet" + File.separator + "accesslog"});
            defaultLoggerSetting.put("jeus.systemuser.webuser", new String[]{"user", LOCAL_VIRTUALNAME + File.separator + "SYSTEM_ENGINE" + File.separator + "servlet" + File.separator + "userlog"});
        } else if (JEUS_CATEGORY == 2) {
            defaultLoggerSetting.put("jeus", new String[]{containerName, LOCAL_VIRTUALNAME + File.separator + containerName});
            defaultLoggerSetting.put("jeus.ejb", new String[]{"error", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "ejb"});
            defaultLoggerSetting.put("jeus.servlet", new String[]{"error", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "servlet" + File.separator + "errorlog"});
            defaultLoggerSetting.put("jeus.jms", new String[]{"error", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "jms"});
            defaultLoggerSetting.put("jeus.jms.access", new String[]{"access", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "jms"});
            defaultLoggerSetting.put("jeus.systemuser", new String[]{"UserLog", LOCAL_VIRTUALNAME + File.separator + containerName});
            defaultLoggerSetting.put("jeus.webaccess", new String[]{"access", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "servlet" + File.separator + "accesslog"});
            defaultLoggerSetting.put("jeus.systemuser.webuser", new String[]{"user", LOCAL_VIRTUALNAME + File.separator + containerName + File.separator + "servlet" + File.separator + "userlog"});
        }
    }

    /**
     * Adds or replaces one entry. The array must follow the {fileName, directory} layout, because
     * addFileHandler reads indexes 0 and 1.
     */
    public static void setDefaultFilePath(String loggerName, String[] path) {
        defaultLoggerSetting.put(loggerName, path);
    }

    /**
     * Inserts a single console handler at level ALL only when the description has no handler
     * element at all. An existing handler list, even an empty one, is left as it is.
     */
    public static void setDefaultConsoleHandler(SystemLoggingType logging) throws JAXBException {
        HandlerType handlers = logging.getHandler();
        if (handlers == null) {
            ConsoleHandlerType handler = new ObjectFactory().createConsoleHandlerType();
            handler.setName("ConsoleHandler");
            handler.setLevel(LoggingLevelType.valueOf(Level.ALL.getName()));

            handlers = new ObjectFactory().createHandlerType();
            handlers.getConsoleHandlerOrFileHandlerOrSmtpHandler().add(handler);
            logging.setHandler(handlers);
        }
    }

    /**
     * Uses a new SimpleFormatter and the shared ErrorHandlerFactory.handlerFactory as defaults.
     */
    public static void configLogger(Logger logger, SystemLoggingType logging) throws Throwable {
        configLogger(logger, logging, new SimpleFormatter(), ErrorHandlerFactory.handlerFactory);
    }

    /**
     * configure logger using info contained in SystemLoggingType.
     */
    public synchronized static void configLogger(Logger logger,
                                                 SystemLoggingType loggingType,
                                                 JeusFormatter formatter,
                                                 HandlerFactory factory) throws Throwable {
        // Records the last phase entered, so the catch block knows how many changes to roll back.
        int step = 0;
        boolean originUseParentHandlers = logger.getUseParentHandlers();
        Filter originFilter = logger.getFilter();
        Handler[] originHandlers = logger.getHandlers();
        // For a JeusLogger, its default handlers are the ones later removed and, on failure,
        // re-added, instead of whatever getHandlers returns.
        if (logger instanceof JeusLogger)
            originHandlers = ((JeusLogger) logger).getDefaultHandlers();
        Level originLevel = logger.getLevel();
        boolean setLevel = false;

        try {
            step = 1;
            // Works on a clone, so renaming handlers below does not alter the caller's
            // description.
            SystemLoggingType cloneLoggingType = (SystemLoggingType) loggingType
                    .cloneType();
            Boolean useParentHandler = cloneLoggingType.isUseParentHandlers();
            String loggerName = logger.getName();
            // The root "jeus" logger never forwards records to parent handlers, whatever the
            // description says.
            if (loggerName.equals("jeus"))
                useParentHandler = false;

            logger.setUseParentHandlers(useParentHandler);

            step = 2;
            ClassLoader loader = JeusRootClassLoader.loader;
            String filter = cloneLoggingType.getFilterClass();
            // The filter class is loaded through JeusRootClassLoader and built with its
            // no-argument constructor.
            if (filter != null)
                logger.setFilter((Filter) loader.loadClass(filter).newInstance());

            step = 3;
            HandlerType handlerType = cloneLoggingType.getHandler();
            Level defaultLoggerLevel = Level.SEVERE;
            // With no handler element, only "jeus" gets a console handler at ALL. Other loggers
            // get no new handler, yet their original handlers are still removed in step 4.
            if (handlerType == null) {
                if (loggerName.equals("jeus")) {
                    ConsoleHandlerType handler = new ObjectFactory()
                            .createConsoleHandlerType();
                    handler.setName("ConsoleHandler");
                    handler.setLevel(LoggingLevelType.valueOf(Level.ALL
                            .getName()));
                    addConsoleHandler(logger, handler, formatter);
                }
            } else {
                List<CommonHandlerType> loggingHandlers = handlerType
                        .getConsoleHandlerOrFileHandlerOrSmtpHandler();
                List<String> handlerNames = new ArrayList<String>();
                for (int i = 0; i < loggingHandlers.size(); i++) {
                    CommonHandlerType loggingHandlerType = loggingHandlers.get(i);
                    String handlerName = loggingHandlerType.getName();
                    // Null, empty and repeated names are replaced with the simple name of the
                    // enclosing handler list's runtime class plus the entry index. For example, if
                    // that class is HandlerType, the third entry becomes "HandlerType-2".
                    if (handlerName == null || handlerName.equals("") || handlerNames.contains(handlerName)) {
                        String className = handlerType.getClass().getName();
                        handlerName = className.substring(className
                                .lastIndexOf('.') + 1)
                                + "-" + i;
                        loggingHandlerType.setName(handlerName);
                    }
                    // The final name is recorded, so a later entry with the same name gets
                    // renamed.
                    handlerNames.add(handlerName);

                    if (loggingHandlerType instanceof ConsoleHandlerType) {
                        addConsoleHandler(logger, (ConsoleHandlerType) loggingHandlerType,
                                formatter);
                    } else if (loggingHandlerType instanceof FileHandlerType) {
                        // Null directory and file name make addFileHandler derive both from
                        // defaultLoggerSetting or the logger name.
                        addFileHandler(logger, (FileHandlerType) loggingHandlerType, null, null,
                                formatter, factory);
                    } else if (loggingHandlerType instanceof SmtpHandlerType) {
                        addSmtpHandler(logger, (SmtpHandlerType) loggingHandlerType, formatter);
                    } else if (loggingHandlerType instanceof SocketHandlerType) {
                        addSocketHandler(logger, (SocketHandlerType) loggingHandlerType, formatter);
                    } else if (loggingHandlerType instanceof UserHandlerType) {
                        addUserHandler(logger, (UserHandlerType) loggingHandlerType);
                    }

                    Level level = JeusLevel.parse(loggingHandlerType.getLevel().value());
                    if (level.intValue() < defaultLoggerLevel.intValue()) {
                        defaultLoggerLevel = level;
                    }
                }
            }

            step = 4;
            // Old handlers are removed only after every new handler was added, so a failure while
            // building handlers leaves the originals attached.
            if (originHandlers != null) {
                for (Handler originHandler : originHandlers) {
                    logger.removeHandler(originHandler);
                }
            }

            // Empties the JeusLogger's default-handler list, whose members were just removed from
            // the logger.
            if(logger instanceof JeusLogger) {
                ((JeusLogger) logger).clearDefaultHandlers();
            }

            step = 5;
            // The configured level is applied only when JeusLogger defines no predefined level for
            // this name. setLevel tells the rollback whether there is a level to restore.
            if (JeusLogger.getPredefinedLevel(loggerName) == null) {
                setConfiguredLevel(cloneLoggingType, logger);
                setLevel = true;
            }

        } catch (Throwable t) {
            // Rollback cases fall through from later phases to earlier ones. A level change is
            // undone first, then the handlers, then the filter.
            t.printStackTrace();
            // undo the changes made up to the failed step, latest first
            switch (step) {
                // A failure in step 1 only needs the parent-handler flag restored, which happens
                // after the switch.
                case 1:
                    break;
                case 5:
                case 6:
                    if (setLevel && originLevel != null) {
                        try {
                            logger.setLevel(originLevel);
                        } catch (Throwable ignore) {
                        }
                    }
                    // fall through
                case 3:
                case 4:
                    // Removes every handler now attached, including the new ones, before re-adding
                    // the originals with plain addHandler.
                    Handler[] currentHandlers = logger.getHandlers();
                    if (currentHandlers != null) {
                        for (Handler currentHandler : currentHandlers) {
                            try {
                                logger.removeHandler(currentHandler);
                            } catch (Throwable ignore) {
                            }
                        }
                    }

                    if (originHandlers != null) {
                        for (Handler originHandler : originHandlers) {
                            try {
                                logger.addHandler(originHandler);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                    // fall through
                case 2:
                    try {
                        logger.setFilter(originFilter);
                    } catch (Throwable ignore) {
                    }
                    break;
                default:
                    // Any other step value rethrows without restoring anything.
                    throw t;
            }
            try {
                // Runs for every handled step, because the parent-handler flag may already have
                // changed in step 1.
                logger.setUseParentHandlers(originUseParentHandlers);
            } catch (Throwable ignore) {
            }
            throw t;
        }
        step = 6;
    }

    /**
     * A null or empty level string leaves the logger's level as it is. getLevel() itself must not
     * be null.
     */
    private static void setConfiguredLevel(SystemLoggingType loggingType,
                                           Logger logger) {
        String levelString = loggingType.getLevel().value();
        if (levelString != null && !"".equals(levelString)) {
            logger.setLevel(JeusLevel.parse(levelString));
        }
    }

    /**
     * The handler is attached to the logger only when sendForAllMessages is set and true.
     * Otherwise a JeusLogger keeps it through setSmtpHandler, and for a plain Logger the
     * configured handler is not attached anywhere.
     */
    public static void addSmtpHandler(Logger logger, SmtpHandlerType smtpHandler, JeusFormatter formatter) throws Exception {
        Handler handler = new SmtpHandler();
        setSmtpHandler(smtpHandler, handler, formatter);
        if (smtpHandler.isSetSendForAllMessages() && smtpHandler.isSendForAllMessages()) {
            logger.addHandler(handler);
        } else if (logger instanceof JeusLogger) {
            ((JeusLogger) logger).setSmtpHandler(handler);
        }
    }

    public static void setSmtpHandler(SmtpHandlerType handlerType, Handler handler, JeusFormatter formatter) throws Exception {
        // These keys are read by the handler's JeusHandler.setProperty. Values missing from the
        // description go in as null.
        Map<String, String> propertyMap = new HashMap<String, String>();
        propertyMap.put("mail.smtp.host", handlerType.getSmtpHostAddress());
        propertyMap.put("mail.from.address", handlerType.getFromAddress());
        propertyMap.put("mail.to.recipients", handlerType.getToAddress());
        propertyMap.put("mail.to.ccrecipients", handlerType.getCcAddress());
        propertyMap.put("mail.to.bccrecipients", handlerType.getBccAddress());

        Map formatterPropertyMap = Collections.EMPTY_MAP;
        setCommonHandler(handlerType, handler, propertyMap, formatter, formatterPropertyMap);
    }

    /**
     * Builds a SocketHandler, gives it the configured address and port, and attaches it
     * unconditionally.
     */
    public static void addSocketHandler(Logger logger, SocketHandlerType socketHandler, JeusFormatter formatter) throws Exception {
        Handler handler = new SocketHandler();
        setSocketHandler(socketHandler, handler, formatter);
        logger.addHandler(handler);
    }

    public static void setSocketHandler(SocketHandlerType handlerType, Handler handler, JeusFormatter formatter) throws Exception {
        Map<String, Object> propertyMap = new HashMap<String, Object>();
        propertyMap.put("socket.host.addr", handlerType.getAddress());
        propertyMap.put("socket.host.port", handlerType.getPort());

        Map formatterPropertyMap = Collections.EMPTY_MAP;
        setCommonHandler(handlerType, handler, propertyMap, formatter,
                formatterPropertyMap);
    }

    /**
     * Final step shared by every handler type. The handler must implement JeusHandler or the cast
     * throws ClassCastException. configLogger passes one formatter object to all handlers, so each
     * call resets that shared formatter's properties.
     */
    private static void setHandlerSetting(Handler handler, Map propertyMap,
                                          JeusFormatter formatter, Map formatterPropertyMap, String level,
                                          String filter, String encoding) throws Exception {
        ClassLoader loader = JeusRootClassLoader.loader;

        ((JeusHandler) handler).setProperty(propertyMap);
        formatter.setProperty(formatterPropertyMap);

        handler.setFormatter(formatter);
        // Level, filter and encoding are changed only when a value was given, so the handler keeps
        // its own defaults for the missing ones.
        if (level != null)
            handler.setLevel(JeusLevel.parse(level));
        if (filter != null)
            handler.setFilter((Filter) loader.loadClass(filter).newInstance());
        if (encoding != null)
            handler.setEncoding(encoding);
    }

    /**
     * Builds a console handler, configures it with empty property maps and attaches it to the
     * logger.
     */
    public static void addConsoleHandler(Logger logger, ConsoleHandlerType handlerType,
                                         JeusFormatter formatter) throws Exception {
        Handler handler = new ConsoleHandler();
        setConsoleHandler(handlerType, handler, formatter);
        logger.addHandler(handler);
    }

    public static void setConsoleHandler(ConsoleHandlerType handlerType, Handler handler,
                                         JeusFormatter formatter) throws Exception {
        Map propertyMap = Collections.EMPTY_MAP;
        Map formatterPropertyMap = Collections.EMPTY_MAP;
        setCommonHandler(handlerType, handler, propertyMap, formatter, formatterPropertyMap);
    }

    /**
     * A null handlerType applies no name, level, filter or encoding. A null name keeps the
     * handler's own name.
     */
    private static void setCommonHandler(CommonHandlerType handlerType, Handler handler,
                                         Map propertyMap, JeusFormatter formatter, Map formatterPropertyMap)
            throws Exception {
        String level = null, filter = null, encoding = null;
        if (handlerType != null) {
            if (handlerType.getName() != null)
                ((JeusHandler) handler).setName(handlerType.getName());
            if (handlerType.getLevel() != null)
                level = handlerType.getLevel().value();
            filter = handlerType.getFilterClass();
            encoding = handlerType.getEncoding();
        }
        setHandlerSetting(handler, propertyMap, formatter, formatterPropertyMap, level, filter, encoding);
    }

    /**
     * The directory is taken from, in order: the argument, the defaultLoggerSetting entry,
     * LOCAL_VIRTUALNAME/containerName, then LOCAL_VIRTUALNAME. The file name comes from the
     * argument, then the entry, then the logger name. For example, "jeus.ejb" under category 2
     * resolves to the name "error" in LOCAL_VIRTUALNAME/containerName/ejb.
     */
    public static void addFileHandler(Logger logger, FileHandlerType handlerType,
                                      String defaultDirectory, String defaultFileName,
                                      JeusFormatter formatter, HandlerFactory factory) throws Exception {
        String[] settings = defaultLoggerSetting.get(logger.getName());

        if (defaultDirectory == null) {
            if (settings != null)
                defaultDirectory = settings[1];
            else if (containerName != null)
                defaultDirectory = LOCAL_VIRTUALNAME + File.separator + containerName;
            else
                defaultDirectory = LOCAL_VIRTUALNAME;
        }

        if (defaultFileName == null) {
            if (settings != null)
                defaultFileName = settings[0];
            else
                defaultFileName = logger.getName();
        }

        // The factory decides the concrete file handler class.
        Handler handler = factory.createFileHandler(formatter);

        setFileHandler(handlerType, defaultDirectory, defaultFileName, handler, formatter);
        logger.addHandler(handler);
    }

    public static void setFileHandler(FileHandlerType handlerType, String defaultDirectory,
                                      String defaultFileName, Handler handler, JeusFormatter formatter)
            throws Exception {
        // A missing valid day, hour or size counts as 0, meaning that criterion is off.
        int day = (handlerType.getValidDay() == null) ? 0 : handlerType.getValidDay().intValue();
        int hour = (handlerType.getValidHour() == null) ? 0 : handlerType.getValidHour().intValue();
        int size = (handlerType.getValidSize() == null) ? 0 : handlerType.getValidSize().intValue();

        String fileName = handlerType.getFileName();
        String pattern = "";

        // With no explicit name, the path becomes JEUS_LOG_HOME/dir/name.log, and the time pattern
        // goes before the extension. For example, dir "node1", name "error", day 1 gives
        // ".../node1/error_%d{1}.log". Day 0 and hour 3 give "error_%d{1}_%h{3}.log".
        if (fileName == null) {
            if (defaultDirectory != null && defaultFileName != null)
                fileName = JEUS_LOG_HOME + File.separator + defaultDirectory
                        + File.separator + defaultFileName + ".log";
            int index = fileName.lastIndexOf(".");
            // With no dot, the pattern is appended at the end of the name.
            if (index < 0)
                index = fileName.length();

            pattern = attachTimePattern(day, fileName.substring(0,index), hour)
                    + fileName.substring(index);
        } else {
            // An explicit name that already contains "%d" is used as given, with an empty pattern
            // and no resolution against JEUS_LOG_HOME.
            if (fileName.indexOf("%d") < 0) {
                File f = new File(fileName);
                if (!f.isAbsolute()) {
                    fileName = JEUS_LOG_HOME + File.separator + defaultDirectory
                            + File.separator + fileName;
                }
                int index = fileName.lastIndexOf(".");
                if (index < 0)
                    index = fileName.length();

                pattern = attachTimePattern(day, fileName.substring(0,index), hour)
                        + fileName.substring(index);
            }
        }

        int rotationCount = (handlerType.getRotationCount() == null) ? 0
                : handlerType.getRotationCount().intValue();
        String rotationDir = handlerType.getRotationDir();

        File file = new File(fileName);
        // The rotation directory defaults to the log file's parent, and a relative one is resolved
        // against that parent. For example, "old" with /logs/a.log becomes /logs/old.
        if (rotationDir == null)
            rotationDir = file.getParent();
        File dir = new File(rotationDir);
        if (!dir.isAbsolute())
            rotationDir = file.getParent() + File.separator + rotationDir;

        Map<String, Object> propertyMap = new HashMap<String, Object>();
        // Boxed values from the description, such as rotation, buffer size and append, are passed
        // through even when null.
        propertyMap.put("enableRotation", handlerType.isEnableRotation());
        propertyMap.put("rotationDir", rotationDir);
        propertyMap.put("rotationCount", rotationCount);
        propertyMap.put("fileName", fileName);
        propertyMap.put("pattern", pattern);
        propertyMap.put("bufferSize", handlerType.getBufferSize());
        propertyMap.put("append", handlerType.isAppend());

        // Only one validity criterion is passed on: day wins over hour, and hour over size. For
        // example, day 1 with hour 6 stores only validDay=1, matching the pattern built by
        // attachTimePattern.
        if (day > 0) {
            propertyMap.put("validDay", day);
        } else if (hour > 0) {
            propertyMap.put("validHour", hour);
        } else if (size > 0) {
            propertyMap.put("validSize", size);
        }

        Map formatterPropertyMap = Collections.EMPTY_MAP;
        setCommonHandler(handlerType, handler, propertyMap, formatter,
                formatterPropertyMap);
    }

    /**
     * Day takes precedence over hour. With neither positive, the name comes back unchanged.
     */
    private static String attachTimePattern(int day, String fileName, int hour) {
        if (day > 0)
            fileName += "_%d{" + day + "}";
        else if (hour > 0)
            fileName += "_%d{1}_%h{" + hour + "}";
        return fileName;
    }

    /**
     * Cuts everything from the first "_%d", extension included. For example, "a_%d{1}.log" with
     * day 1 gives "a". When day or hour is positive, the name must contain "_%d", otherwise
     * substring gets -1 and throws.
     */
    public static String detachTimePattern(int day, String fileName, int hour) {
        if (day > 0 || hour > 0) {
            int index = fileName.indexOf("_%d");
            fileName = fileName.substring(0,index);
        }
        return fileName;
    }

    public static void addUserHandler(Logger logger, UserHandlerType handlerType)
            throws Exception {
        String className = handlerType.getHandlerClass();

        ClassLoader loader = JeusRootClassLoader.loader;

        // The class must have a public no-argument constructor and implement JeusHandler, because
        // setCommonHandler casts to it.
        Handler handler = (Handler) loader.loadClass(className).newInstance();
        setUserHandler(handlerType, handler);
        logger.addHandler(handler);
    }

    public static void setUserHandler(UserHandlerType handlerType, Handler handler)
            throws Exception {
        // The user handler gets a fresh formatter instance of the configured class, or of the
        // default class when none is set, instead of the formatter configLogger received.
        Map propertyMap = makePropertyMap(handlerType.getHandlerProperty());
        Map formatterPropertyMap = makePropertyMap(handlerType
                .getFormatterProperty());
        String formatterClass;

        if (handlerType.isSetFormatterClass())
            formatterClass = handlerType.getFormatterClass();
        else
            formatterClass = handlerType.getDefaultFormatterClass();
        JeusFormatter formatter = (JeusFormatter) JeusRootClassLoader.loader
                .loadClass(formatterClass).newInstance();
        setCommonHandler(handlerType, handler, propertyMap, formatter,
                formatterPropertyMap);
    }

    public static Map makePropertyMap(HandlerPropertySetType propertySet) {
        // A null set yields the immutable empty map. With duplicate keys, the last property wins.
        if (propertySet == null)
            return Collections.EMPTY_MAP;
        List<PropertyType> property = propertySet.getProperty();
        HashMap<String, String> map = new HashMap<String, String>();
        for (PropertyType propertyType : property) {
            map.put(propertyType.getKey(), propertyType.getValue());
        }
        return map;
    }

    /**
     * replace all the handlers of <code>target</code> with all the handlers
     * of <code>source</code>. This means that all the handlers of
     * <code>target</code> will be removed and all of the handlers of
     * <code>source</code> will be added to <code>target</code>.
     */
    public static void replaceHandlers(Logger target, Logger source) {
        // getHandlers returns an array snapshot, so removing inside the loop does not disturb the
        // iteration. Only target is modified, and source keeps its handlers.
        Handler[] oldHandlers = target.getHandlers();

        for (int i = 0; i < oldHandlers.length; i++) {
            Handler oldHandler = oldHandlers[i];
            target.removeHandler(oldHandler);
        }

        Handler[] handlers = source.getHandlers();

        for (int i = 0; i < handlers.length; i++) {
            Handler handler = handlers[i];
            target.addHandler(handler);
        }
    }

    public static void printLoggerInformation(Logger logger) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("***** logger name : ").append(logger.getName()).append(lineSeparator);
        buffer.append("\t logger level : ").append(logger.getLevel()).append(lineSeparator);
        Handler[] handlers = logger.getHandlers();
        buffer.append("\t logger handlers : ").append(handlers.length).append(lineSeparator);
        for (int i = 0; i < handlers.length; i++) {
            Handler handler = handlers[i];
            buffer.append("\t\t handler toString() : ").append(handler).append(lineSeparator);
            buffer.append("\t\t handler class : ").append(handler.getClass()).append(lineSeparator);
            buffer.append("\t\t handler level : ").append(handler.getLevel()).append(lineSeparator);
        }

        buffer.append("\t use parent handler : ").append(logger.getUseParentHandlers()).append(lineSeparator);
        Logger parent = logger.getParent();
        buffer.append("\t parent logger : ").append(parent == null ? "null" : parent.getName()).append(lineSeparator);
        // Follows the parent chain only while each logger forwards to its parent, stopping at a
        // logger with no parent.
        if (logger.getUseParentHandlers() && parent != null) {
            printLoggerInformation(parent);
        }
    }
}
