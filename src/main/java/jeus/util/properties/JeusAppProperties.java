/*
 * Reads application deployment and compiler settings from system properties into static constants.
 * Each constant is evaluated once, in declaration order, when the class initializes. Some lookups
 * call JeusBootstrapPropertyValues directly and the rest use helpers inherited from
 * JeusProperties. Each call passes the property key and, where one is given, a default or a set of
 * choices.
 */
package jeus.util.properties;

import jeus.util.JeusBootstrapPropertyValues;
import jeus.util.JeusProperties;

public class JeusAppProperties extends JeusProperties {
    public static final String DEFAULT_CLASSLOADING = JeusBootstrapPropertyValues.getChoiceSystemProperty("jeus.classloading", "SHARED", "ISOLATED");
    public static final boolean APP_FAST_DEPLOY = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.application.fastdeploy", false);
    public static final boolean APP_KEEP_GENERATED = JeusBootstrapPropertyValues.getBooleanSystemProperty("jeus.application.keepgenerated", false);
    public static final String APP_COMPILER_OPTION = getSystemProperty("jeus.compiler.option");
    public static final String APP_COMPILER_CLASSPATH = getSystemProperty("jeus.compiler.classpath");
    public static final String APP_COMPILER_MODE = getChoiceSystemProperty("jeus.app.compiler.mode", "batch", "each");
    public static final String APP_COMPILER_ERROR_REPORT = getSystemProperty("jeus.app.compiler.error.report", "false");
    public static final String APP_COMPILER_FAILCHECK = getSystemProperty("jeus.app.compiler.failcheck", "");
    /**
     * The int lookups on this line and the next are widened to long; 1000 and 60 are the defaults
     * passed in.
     */
    public static final long EJB_REMOTE_COMPILE_FLUSH_PERIOD = getIntSystemProperty("jeus.ejb.compiler.remote.period", 1000);
    public static final long EJB_REMOTE_COMPILE_WAIT_COUNT = getIntSystemProperty("jeus.ejb.compiler.remote.waitCount", 60);
    public static final int DEFAULT_GRACEFUL_UNDEPLOYMENT_TIMEOUT = getIntSystemProperty("jeus.app.graceful-timeout", 0);
}
