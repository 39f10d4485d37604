/*
 * Collects string constants used by deployment code: a default virtual host name, keys for JSP
 * compilation settings, page-encoding property names and descriptor element names. Declared in an
 * interface, so they are implicitly public static final, and any class implementing it can use
 * them unqualified.
 */
package jeus.servlet.deployment;

public interface ConfigConstants2 {
    public static final String DEFAULT_VHOST_NAME = "__DEFAULT_HOST__";
    public static final String COMPILE_ENCODING = "CompileEncoding";
    public static final String KEEP_GENERATED = "KeepGenerated";
    public static final String JAVA_COMPILER = "JavaCompiler";
    public static final String JSPWORK_DIR = "JspWorkDir";
    public static final String COMPILE_OUTPUT_DIR = "CompileOutputDir";
    public static final String COMPILE_OPTION = "CompileOption";
    public static final String CHECK_INCLUDED_JSP_FILE = "CheckIncludedJspFile";
    public static final String USE_CONTEXT_GROUP_DIR = "useContextGroupDir";
    /**
     * A dot-prefixed file name rather than a setting key.
     */
    public static final String PRECOMPILED_RESULT_CHECK_FILE = ".precompiled_result_file";
    /**
     * Fully qualified dotted names, unlike the short keys above.
     */
    public static final String DEFAULT_PAGE_ENCODING = "jeus.servlet.jsp.DefaultPageEncoding";
    public static final String FORCED_PAGE_ENCODING = "jeus.servlet.jsp.ForcedPageEncoding";
    /**
     * These match element names of the standard web application deployment descriptor.
     */
    public static final String SERVLET = "servlet";
    public static final String PARAMETER = "init-param";
    public static final String DESCRIPTION = "description";
    public static final String ROLE_NAME = "role-name";
    public static final String NAME = "name";
    public static final String EJB_NAME = "ejb-ref-name";
}
