/*
 * Holds the EJB module's catalog of log and error messages as static members of one final class.
 * Each entry is a triple that shares a number: an int code field, a _MSG text and a _LEVEL from
 * java.util.logging. Texts and levels are fixed where they are declared. The int codes have no
 * initializer and are filled only when the static block at the end passes the class to
 * ErrorMsgManager.init. Reading a code or level field triggers that class initialization. Reading
 * a _MSG text does not, because the text is a compile-time constant copied into the caller.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * The class is final and every member is static, so it holds no instance state. Entries can be
 * added only by editing this class.
 */
public final class JeusMessage_EJB11 extends JeusMessage {
  /**
   * Because this is a static final String with a literal value, it is a compile-time constant.
   * Callers get a copy of "EJB" in their own class files, so changing it has no effect until those
   * callers are recompiled.
   */
  public static final String moduleName = "EJB";
  
  /**
   * The code field has no initializer, so it reads 0 until the static block at the end of the
   * class has run. It cannot be final, because a static final field must be assigned by its own
   * initializer or by a static block in this class, not by ErrorMsgManager.init. Every other code
   * field in the catalog is declared the same way.
   */
  public static int _7001;

  /**
   * Each _MSG field is a compile-time constant, so its text is copied into every class that reads
   * it. Editing a text therefore needs those readers recompiled, and reading a text alone does not
   * initialize this class or fill the code fields.
   */
  public static final String _7001_MSG = "EJBBeanClass Not Found";

  /**
   * A _LEVEL field refers to a java.util.logging.Level object and is not a compile-time constant,
   * so reading it initializes this class first. In java.util.logging the order is SEVERE, WARNING,
   * INFO, CONFIG, FINE from highest to lowest. A logger whose threshold is INFO drops the FINE and
   * CONFIG entries in this catalog.
   */
  public static final Level _7001_LEVEL = Level.SEVERE;

  public static int _7002;

  public static final String _7002_MSG = "not an EnterpriseBean";

  public static final Level _7002_LEVEL = Level.SEVERE;

  public static int _7003;

  public static final String _7003_MSG = "it must exist in package";

  public static final Level _7003_LEVEL = Level.SEVERE;

  public static int _7004;

  public static final String _7004_MSG = "some methods have unspecified transaction attributes and there is no unspecified transaction attribute setting in jeus-ejb-dd";

  public static final Level _7004_LEVEL = Level.SEVERE;

  public static int _7005;

  /**
   * The {0} marker uses the numbered placeholder syntax of java.text.MessageFormat. With the
   * argument ejbLoad the text reads "there is no transaction attribute for ejbLoad".
   */
  public static final String _7005_MSG = "there is no transaction attribute for {0}";

  public static final Level _7005_LEVEL = Level.SEVERE;

  public static int _7006;

  public static final String _7006_MSG = "Failed to load abstract ejb bean class";

  public static final Level _7006_LEVEL = Level.SEVERE;

  public static int _7007;

  public static final String _7007_MSG = "bean class must have a public constructor that takes no arguments";

  public static final Level _7007_LEVEL = Level.SEVERE;

  public static int _7008;

  public static final String _7008_MSG = "this field is excluded";

  public static final Level _7008_LEVEL = Level.SEVERE;

  public static int _7009;

  public static final String _7009_MSG = "dependent value class must be serializable";

  public static final Level _7009_LEVEL = Level.SEVERE;

  public static int _7010;

  /**
   * The brackets around {0} are literal, so an empty argument still shows as "no 'get' method for
   * field []". In MessageFormat pattern syntax a single quote opens literal text. Any quoting in a
   * text that goes through such a formatter must be edited with that in mind.
   */
  public static final String _7010_MSG = "no 'get' method for field [{0}]";

  public static final Level _7010_LEVEL = Level.SEVERE;

  public static int _7011;

  public static final String _7011_MSG = "Failed to get the current transaction context";

  public static final Level _7011_LEVEL = Level.SEVERE;

  public static int _7012;

  public static final String _7012_MSG = "the following access methods are not implemented [{0}]";

  public static final Level _7012_LEVEL = Level.SEVERE;

  public static int _7013;

  public static final String _7013_MSG = "select method must throw javax.ejb.FindException [{0}]";

  public static final Level _7013_LEVEL = Level.SEVERE;

  public static int _7014;

  public static final String _7014_MSG = "no 'set' method for field [{0}]";

  public static final Level _7014_LEVEL = Level.SEVERE;

  public static int _7015;

  public static final String _7015_MSG = "bad primitive class";

  public static final Level _7015_LEVEL = Level.SEVERE;

  public static int _7016;

  /**
   * Compilation failures are reported under several separate codes: 7016, 7043 and 7051. The code
   * number, not the wording, tells which site raised the entry.
   */
  public static final String _7016_MSG = "generated file compilation process failed";

  public static final Level _7016_LEVEL = Level.SEVERE;

  public static int _7017;

  public static final String _7017_MSG = "problem during bean class creation with additional primary key field";

  public static final Level _7017_LEVEL = Level.SEVERE;

  public static int _7018;

  public static final String _7018_MSG = "RMI stub generation process failed";

  public static final Level _7018_LEVEL = Level.SEVERE;

  public static int _7019;

  public static final String _7019_MSG = "problem during generating local stub classes";

  public static final Level _7019_LEVEL = Level.SEVERE;

  public static int _7020;

  public static final String _7020_MSG = "findByPrimaryKey() not declared";

  public static final Level _7020_LEVEL = Level.SEVERE;

  public static int _7021;

  public static final String _7021_MSG = "failed to get PkeyClassName";

  public static final Level _7021_LEVEL = Level.SEVERE;

  public static int _7022;

  public static final String _7022_MSG = "IIOP stub generation process failed";

  public static final Level _7022_LEVEL = Level.SEVERE;

  public static int _7023;

  /**
   * The text is a bare "deployment failed" with no placeholder. Any detail about which module
   * failed has to come from elsewhere in the log record.
   */
  public static final String _7023_MSG = "deployment failed";

  public static final Level _7023_LEVEL = Level.SEVERE;

  public static int _7024;

  public static final String _7024_MSG = "problem during generating implementation class of abstract ejb bean class";

  public static final Level _7024_LEVEL = Level.SEVERE;

  public static int _7025;

  public static final String _7025_MSG = "problem during creating local stubs";

  public static final Level _7025_LEVEL = Level.SEVERE;

  public static int _7026;

  public static final String _7026_MSG = "EJBHomeClass not found";

  public static final Level _7026_LEVEL = Level.SEVERE;

  public static int _7027;

  public static final String _7027_MSG = "Invalid EJBHome class";

  public static final Level _7027_LEVEL = Level.SEVERE;

  public static int _7028;

  public static final String _7028_MSG = "EJBLocalHomeClass not found";

  public static final Level _7028_LEVEL = Level.SEVERE;

  public static int _7029;

  public static final String _7029_MSG = "Invalid EJBLocalHome class";

  public static final Level _7029_LEVEL = Level.SEVERE;

  public static int _7030;

  public static final String _7030_MSG = "Failed to decide the type of EJBHome";

  public static final Level _7030_LEVEL = Level.SEVERE;

  public static int _7031;

  public static final String _7031_MSG = "Could not find ejbCreate method for create method : {0}";

  public static final Level _7031_LEVEL = Level.SEVERE;

  public static int _7032;

  public static final String _7032_MSG = "Could not find ejbPostCreate method for create method : {0}";

  public static final Level _7032_LEVEL = Level.SEVERE;

  public static int _7033;

  public static final String _7033_MSG = "RMICompiler initialization failed";

  public static final Level _7033_LEVEL = Level.SEVERE;

  public static int _7034;

  public static final String _7034_MSG = "Class {0} Not Found";

  public static final Level _7034_LEVEL = Level.SEVERE;

  public static int _7035;

  /**
   * Codes 7035 through 7042 alternate in pairs. The odd code is a FINE progress line, "generating
   * ...", and the next even code is the SEVERE failure for the same step. For example, 7039
   * announces the ejbObject stub and 7040 reports that it failed.
   */
  public static final String _7035_MSG = "generating ejbHome stub code ...";

  public static final Level _7035_LEVEL = Level.FINE;

  public static int _7036;

  public static final String _7036_MSG = "problem during generating ejbHome stub";

  public static final Level _7036_LEVEL = Level.SEVERE;

  public static int _7037;

  public static final String _7037_MSG = "generating ejbHome skeleton code ...";

  public static final Level _7037_LEVEL = Level.FINE;

  public static int _7038;

  public static final String _7038_MSG = "problem during generating ejbHome skeleton";

  public static final Level _7038_LEVEL = Level.SEVERE;

  public static int _7039;

  public static final String _7039_MSG = "generating ejbObject stub code ...";

  public static final Level _7039_LEVEL = Level.FINE;

  public static int _7040;

  public static final String _7040_MSG = "problem during generating ejbObject stub";

  public static final Level _7040_LEVEL = Level.SEVERE;

  public static int _7041;

  public static final String _7041_MSG = "generating ejbObject skeleton code ...";

  public static final Level _7041_LEVEL = Level.FINE;

  public static int _7042;

  public static final String _7042_MSG = "problem during generating ejbObject skeleton";

  public static final Level _7042_LEVEL = Level.SEVERE;

  public static int _7043;

  public static final String _7043_MSG = "problem during compilation";

  public static final Level _7043_LEVEL = Level.SEVERE;

  public static int _7044;

  public static final String _7044_MSG = "compilation finished ...";

  public static final Level _7044_LEVEL = Level.FINE;

  public static int _7045;

  public static final String _7045_MSG = "cleaning the generated files ...";

  /**
   * Codes 7045 and 7046 are INFO, although 7046 reports an error while deleting {0}. Under an INFO
   * threshold both stay visible, and the FINE compile steps around them are dropped.
   */
  public static final Level _7045_LEVEL = Level.INFO;

  public static int _7046;

  public static final String _7046_MSG = "error occured during deleting {0} ...";

  public static final Level _7046_LEVEL = Level.INFO;

  public static int _7047;

  public static final String _7047_MSG = "problem in writeReadContextsMethods()";

  public static final Level _7047_LEVEL = Level.SEVERE;

  public static int _7048;

  public static final String _7048_MSG = "unexpected exception computing intetrface hash";

  public static final Level _7048_LEVEL = Level.SEVERE;

  public static int _7049;

  /**
   * The command text is the whole of the message, so the entry shows it only at FINE level.
   */
  public static final String _7049_MSG = "command : {0}";

  public static final Level _7049_LEVEL = Level.FINE;

  public static int _7050;
  public static final String _7050_MSG = "compiling the generated files ...";
  public static final Level _7050_LEVEL = Level.FINE;

  public static int _7051;
  public static final String _7051_MSG = "compilation process failed";
  public static final Level _7051_LEVEL = Level.SEVERE;

  public static int _7052;
  public static final String _7052_MSG = "problem in getApplicationMethod()";
  public static final Level _7052_LEVEL = Level.SEVERE;

  public static int _7053;
  public static final String _7053_MSG = "deleting the generated .java files ...";
  public static final Level _7053_LEVEL = Level.FINE;

  public static int _7054;
  public static final String _7054_MSG = "ready to generate stub files for rmi ...";
  public static final Level _7054_LEVEL = Level.FINE;

  public static int _7055;
  public static final String _7055_MSG = "generating stub files for iiop ...";
  public static final Level _7055_LEVEL = Level.FINE;

  public static int _7056;
  /**
   * This text takes two bracketed arguments, {0} then {1}. The similar 7064 text further down
   * takes only {0}.
   */
  public static final String _7056_MSG = "generating local stubs for [{0}] [{1}]";
  public static final Level _7056_LEVEL = Level.FINE;

  public static int _7057;

  public static final String _7057_MSG = "services for this ejb bean is currently suspended";

  /**
   * Codes 7057 through 7062 are runtime invocation messages and are mostly SEVERE. 7060, "problem
   * in handling the request", is FINE, so it is hidden under the usual INFO threshold.
   */
  public static final Level _7057_LEVEL = Level.SEVERE;

  public static int _7058;

  public static final String _7058_MSG = "authorization failed for the method {0}";

  public static final Level _7058_LEVEL = Level.SEVERE;

  public static int _7059;

  public static final String _7059_MSG = "run-as-principal setting failed for the method {0}";

  public static final Level _7059_LEVEL = Level.SEVERE;

  public static int _7060;

  public static final String _7060_MSG = "problem in handling the request";

  public static final Level _7060_LEVEL = Level.FINE;

  public static int _7061;

  public static final String _7061_MSG = "problem in getting an application method list";

  public static final Level _7061_LEVEL = Level.SEVERE;

  public static int _7062;

  public static final String _7062_MSG = "unexpected exception occurred";

  public static final Level _7062_LEVEL = Level.SEVERE;

    public static int _7063;
    
    /**
     * The two placeholders are joined by literal dots. With {0}=pkg and {1}=Home the text reads
     * "generating pkg.Home.java ...".
     */
    public static final String _7063_MSG = "generating {0}.{1}.java ...";
    
    public static final Level _7063_LEVEL = Level.FINE;

      public static int _7064;
      
      public static final String _7064_MSG = "generating local stubs for {0}";
      
      public static final Level _7064_LEVEL = Level.FINE;
      
      public static int _7065;
      
      public static final String _7065_MSG = "generating implementation class of abstract ejb bean class [{0}]";
      
      public static final Level _7065_LEVEL = Level.FINE;
      
      public static int _7066;
      
      public static final String _7066_MSG = "generating [{0}] ....";
      
      public static final Level _7066_LEVEL = Level.FINE;
      
      public static int _7067;
      
      /**
       * Codes 7067 and 7068 share one sentence shape and differ only in "find" versus "home". The
       * method signature goes in {0}.
       */
      public static final String _7067_MSG = "could not find bean method for find method : {0}";
      
      public static final Level _7067_LEVEL = Level.SEVERE;
      
      public static int _7068;
      
      public static final String _7068_MSG = "could not find bean method for home method : {0}";
      
      public static final Level _7068_LEVEL = Level.SEVERE;
      
      public static int _7069;
      
      public static final String _7069_MSG = "session bean can't use ejbHome<Method> : {0}";
      
      public static final Level _7069_LEVEL = Level.SEVERE;
      
      public static int _7070;
      
      public static final String _7070_MSG = "failed to convert to stub";
      
      public static final Level _7070_LEVEL = Level.SEVERE;
      
      public static int _7071;
      
      public static final String _7071_MSG = "fail to get remove(javax.ejb.Handle)";
      
      public static final Level _7071_LEVEL = Level.SEVERE;
      
      public static int _7072;
      
      public static final String _7072_MSG = "fail to get remove(java.lang.Object)";
      
      public static final Level _7072_LEVEL = Level.SEVERE;
      
      public static int _7073;
      
      public static final String _7073_MSG = "EJB Session is not allowed to call remove(primaryKey)";
      
      public static final Level _7073_LEVEL = Level.SEVERE;
      
      public static int _7074;
      
      public static final String _7074_MSG = "EJBObjectClass not found";
      
      public static final Level _7074_LEVEL = Level.SEVERE;
      
      public static int _7075;
      
      public static final String _7075_MSG = "Invalid EJBObject class";
      
      public static final Level _7075_LEVEL = Level.SEVERE;
      
      public static int _7076;
      
      public static final String _7076_MSG = "EJBLocalObjectClass not found";
      
      public static final Level _7076_LEVEL = Level.SEVERE;
      
      public static int _7077;
      
      public static final String _7077_MSG = "The local interface [{0}] is not javax.ejb.EJBLocalObject type";
      
      public static final Level _7077_LEVEL = Level.SEVERE;
      
      public static int _7078;
      
      public static final String _7078_MSG = "failed to decide the type of EJBObject";
      
      public static final Level _7078_LEVEL = Level.SEVERE;
      
      public static int _7079;
      
      public static final String _7079_MSG = "could not find business method for {0}";
      
      public static final Level _7079_LEVEL = Level.SEVERE;
      
      public static int _7080;
      
      /**
       * This text is the same as 7079's, word for word. A log reader can tell the two apart only
       * by the code.
       */
      public static final String _7080_MSG = "could not find business method for {0}";
      
      public static final Level _7080_LEVEL = Level.SEVERE;
      
      public static int _7081;
      
      public static final String _7081_MSG = "failed to call remove()";
      
      public static final Level _7081_LEVEL = Level.SEVERE;
      
      public static int _7082;
      
      public static final String _7082_MSG = "ServiceEndpoint class not found";
      
      public static final Level _7082_LEVEL = Level.SEVERE;
      
      public static int _7083;
      
      public static final String _7083_MSG = "system exception";
      
      public static final Level _7083_LEVEL = Level.SEVERE;

    public static int _7084;
    
    /**
     * Codes 7084 through 7113 cover engine restart, module deployment, interceptor hooks such as
     * send_request() and socket factory steps. Most of them name a method in the text and take no
     * argument.
     */
    public static final String _7084_MSG = "engine [{0}] restart initiated by Active Management";
    
    public static final Level _7084_LEVEL = Level.SEVERE;
    
    public static int _7085;
    
    public static final String _7085_MSG = "module deployment process started for {0}";
    
    public static final Level _7085_LEVEL = Level.INFO;
    
    public static int _7086;
    
    public static final String _7086_MSG = "failed to create Serializer";
    
    public static final Level _7086_LEVEL = Level.SEVERE;
    
    public static int _7087;
    
    public static final String _7087_MSG = "problem in post_init()";
    
    public static final Level _7087_LEVEL = Level.SEVERE;
    
    public static int _7088;
    
    public static final String _7088_MSG = "problem in send_request()";
    
    public static final Level _7088_LEVEL = Level.SEVERE;
    
    public static int _7089;
    
    public static final String _7089_MSG = "problem in receive_reply()";
    
    public static final Level _7089_LEVEL = Level.SEVERE;
    
    public static int _7090;
    
    public static final String _7090_MSG = "CompleteEstablishContextor ContextError must be received [{0}]";
    
    public static final Level _7090_LEVEL = Level.SEVERE;
    
    public static int _7091;
    
    public static final String _7091_MSG = "problem during generating IOR";
    
    public static final Level _7091_LEVEL = Level.SEVERE;
    
    public static int _7092;
    
    public static final String _7092_MSG = "problem in establish_components()";
    
    /**
     * "problem in establish_components()" appears twice: here at FINE and again under 7113 at
     * SEVERE. The same wording can therefore be hidden or shown depending on which code the caller
     * uses.
     */
    public static final Level _7092_LEVEL = Level.FINE;
    
    public static int _7093;
    
    public static final String _7093_MSG = "CSISocketFactory initialized";
    
    public static final Level _7093_LEVEL = Level.INFO;
    
    public static int _7094;
    
    public static final String _7094_MSG = "failed to initialize CSISocketFactory";
    
    public static final Level _7094_LEVEL = Level.SEVERE;
    
    public static int _7095;
    
    public static final String _7095_MSG = "problem in createServerSocket()";
    
    public static final Level _7095_LEVEL = Level.SEVERE;
    
    public static int _7096;
    
    public static final String _7096_MSG = "problem in getEndPointInfo()";
    
    public static final Level _7096_LEVEL = Level.SEVERE;
    
    public static int _7097;
    
    public static final String _7097_MSG = "problem in createSocket()";
    
    public static final Level _7097_LEVEL = Level.SEVERE;
    
    public static int _7098;
    
    public static final String _7098_MSG = "malformed export name";
    
    public static final Level _7098_LEVEL = Level.SEVERE;
    
    public static int _7099;
    
    public static final String _7099_MSG = "malformed initial token";
    
    public static final Level _7099_LEVEL = Level.SEVERE;
    
    public static int _7100;
    
    /**
     * The bracketed {0} makes an empty or blank argument visible. Given "" the text ends
     * "unsupported identity token []".
     */
    public static final String _7100_MSG = "unsupported identity token [{0}]";
    
    public static final Level _7100_LEVEL = Level.SEVERE;
    
    public static int _7101;
    
    public static final String _7101_MSG = "access from untrusted host [{0}]";
    
    public static final Level _7101_LEVEL = Level.SEVERE;
    
    public static int _7102;
    
    public static final String _7102_MSG = "MessageInContext received";
    
    public static final Level _7102_LEVEL = Level.SEVERE;
    
    public static int _7103;
    
    public static final String _7103_MSG = "incorrect SAS Message";
    
    public static final Level _7103_LEVEL = Level.SEVERE;
    
    public static int _7104;
    
    public static final String _7104_MSG = "problem in receive_request()";
    
    public static final Level _7104_LEVEL = Level.SEVERE;
    
    public static int _7105;
    
    public static final String _7105_MSG = "failed to create ContextError";
    
    public static final Level _7105_LEVEL = Level.SEVERE;
    
    public static int _7106;
    
    public static final String _7106_MSG = "problem in send_reply()";
    
    public static final Level _7106_LEVEL = Level.SEVERE;
    
    public static int _7107;
    
    public static final String _7107_MSG = "problem in send_exception()";
    
    public static final Level _7107_LEVEL = Level.SEVERE;
    
    public static int _7108;
    
    public static final String _7108_MSG = "problem in send_other()";
    
    public static final Level _7108_LEVEL = Level.SEVERE;
    
    public static int _7109;
    
    public static final String _7109_MSG = "problem in receive_request_service_contexts()";
    
    public static final Level _7109_LEVEL = Level.SEVERE;
    
    public static int _7110;
    
    public static final String _7110_MSG = "problem in initialize()";
    
    /**
     * Codes 7110 and 7112 are FINE, unlike most of this block. Failures in initialize() and
     * login() under these codes do not appear at an INFO threshold.
     */
    public static final Level _7110_LEVEL = Level.FINE;
    
    public static int _7111;
    
    public static final String _7111_MSG = "no such alias [{0}]";
    
    public static final Level _7111_LEVEL = Level.SEVERE;
    
    public static int _7112;
    
    public static final String _7112_MSG = "problem in login()";
    
    public static final Level _7112_LEVEL = Level.FINE;
    
    public static int _7113;
    
    public static final String _7113_MSG = "problem in establish_components()";
    
    public static final Level _7113_LEVEL = Level.SEVERE;
    
    public static int _7114;
    
    /**
     * Codes 7114 through 7173 concern persistence: field-to-JDBC mapping, SQL generation, loading,
     * storing, removing, connections and relations. Most are SEVERE.
     */
    public static final String _7114_MSG = "problem in mapping bet. field type and JDBC type : {0}";
    
    public static final Level _7114_LEVEL = Level.SEVERE;
    
    public static int _7115;
    
    public static final String _7115_MSG = "problem in writing to DB";
    
    public static final Level _7115_LEVEL = Level.SEVERE;
    
    public static int _7116;
    
    public static final String _7116_MSG = "failed to deserialize";
    
    public static final Level _7116_LEVEL = Level.SEVERE;
    
    public static int _7117;
    
    public static final String _7117_MSG = "problem in reading from DB";
    
    public static final Level _7117_LEVEL = Level.SEVERE;

    public static int _7118;
    
    public static final String _7118_MSG = "Informix doesn't support 'LOCATE' function";
    
    public static final Level _7118_LEVEL = Level.SEVERE;
    
    public static int _7119;
    
    public static final String _7119_MSG = "unsupported persistent storage";
    
    public static final Level _7119_LEVEL = Level.SEVERE;
    
    public static int _7120;
    
    public static final String _7120_MSG = "Failed to get datasource {0}";
    
    public static final Level _7120_LEVEL = Level.SEVERE;
    
    public static int _7121;
    
    public static final String _7121_MSG = "connection closed improperly";
    
    public static final Level _7121_LEVEL = Level.FINE;
    
    public static int _7122;
    
    public static final String _7122_MSG = "failed to get connection";
    
    public static final Level _7122_LEVEL = Level.SEVERE;
    
    public static int _7123;
    
    public static final String _7123_MSG = "problem during canceling auto-started tx for unspecified tx context";
    
    public static final Level _7123_LEVEL = Level.FINE;
    
    public static int _7124;
    
    /**
     * Three closed-connection texts exist with different levels. 7121 "connection closed
     * improperly" is FINE, and both this entry and 7175 "connection closed" are SEVERE.
     */
    public static final String _7124_MSG = "connection is closed";
    
    public static final Level _7124_LEVEL = Level.SEVERE;
    
    public static int _7125;
    
    public static final String _7125_MSG = "failed to commit virtual auto commit";
    
    public static final Level _7125_LEVEL = Level.SEVERE;
    
    public static int _7126;
    
    /**
     * Here the placeholder comes first, so the argument leads the sentence. For example, "Foo"
     * gives "Foo Database is not supported".
     */
    public static final String _7126_MSG = "{0} Database is not supported";
    
    public static final Level _7126_LEVEL = Level.SEVERE;
    
    public static int _7127;
    
    public static final String _7127_MSG = "no matching JDBC type for {0}";
    
    /**
     * Codes 7127, 7128 and 7129 are parallel lookups for JDBC, Database and SQL types. Each puts
     * the unmatched item in {0}.
     */
    public static final Level _7127_LEVEL = Level.SEVERE;
    
    public static int _7128;
    
    public static final String _7128_MSG = "no matching Database type for {0}";
    
    public static final Level _7128_LEVEL = Level.SEVERE;
    
    public static int _7129;
    
    public static final String _7129_MSG = "no matching SQL type for {0}";
    
    public static final Level _7129_LEVEL = Level.SEVERE;
    
    public static int _7130;
    
    public static final String _7130_MSG = "pair container [{0}] is not activated";
    
    public static final Level _7130_LEVEL = Level.SEVERE;
    
    public static int _7131;
    
    public static final String _7131_MSG = "cmr field of mutiplicity 1 found multiple relations to it";
    
    public static final Level _7131_LEVEL = Level.SEVERE;
    
    public static int _7133;
    
    /**
     * The numbering goes from 7131 to 7133. This entry takes the cmr field name in {0} and the
     * location in {1}.
     */
    public static final String _7133_MSG = "cmr field [{0}] shares its mapped columns partailly with cmp fields in {1}";
    
    public static final Level _7133_LEVEL = Level.SEVERE;
    
    public static int _7134;
    
    public static final String _7134_MSG = "problem in generateCachingSQL()";
    
    public static final Level _7134_LEVEL = Level.SEVERE;
    
    public static int _7135;
    
    public static final String _7135_MSG = "problem in creating EJBBean(1)";
    
    public static final Level _7135_LEVEL = Level.SEVERE;
    
    public static int _7136;
    
    public static final String _7136_MSG = "there is more than one bean with this condition";
    
    public static final Level _7136_LEVEL = Level.SEVERE;
    
    public static int _7137;
    
    public static final String _7137_MSG = "failed to get primary keys";
    
    public static final Level _7137_LEVEL = Level.SEVERE;
    
    public static int _7138;
    
    public static final String _7138_MSG = "problem in generateEJBLoadSQL()";
    
    public static final Level _7138_LEVEL = Level.SEVERE;
    
    public static int _7139;
    
    /**
     * "no such object" is also the text of 7141, 7143, 7153 and 7159. Likewise the
     * generateCachingSQL, generateEJBLoadSQL, generateEJBStoreSQL and "storing EJBBean" texts each
     * appear under two codes. Only the code separates these sites.
     */
    public static final String _7139_MSG = "no such object";
    
    public static final Level _7139_LEVEL = Level.SEVERE;
    
    public static int _7140;
    
    public static final String _7140_MSG = "problem in loading EJBBean";
    
    public static final Level _7140_LEVEL = Level.SEVERE;
    
    public static int _7141;
    
    public static final String _7141_MSG = "no such object";
    
    public static final Level _7141_LEVEL = Level.SEVERE;
    
    public static int _7142;
    
    /**
     * The parenthesized part is literal text, and the argument follows the colon. Code 7144 has
     * the same form, except that its text has no space before the closing parenthesis, and 7160
     * keeps the spaces. Any parser that matches these texts must allow for the difference.
     */
    public static final String _7142_MSG = "problem in cmEJBRemove( rc != 1 ) : {0}";
    
    public static final Level _7142_LEVEL = Level.SEVERE;
    
    public static int _7143;
    
    public static final String _7143_MSG = "no such object";
    
    public static final Level _7143_LEVEL = Level.SEVERE;
    
    public static int _7144;
    
    public static final String _7144_MSG = "problem in cmEJBStore( rc != 1) : {0}";
    
    public static final Level _7144_LEVEL = Level.SEVERE;
    
    public static int _7145;
    
    public static final String _7145_MSG = "problem in storing EJBBean";
    
    public static final Level _7145_LEVEL = Level.SEVERE;
    
    public static int _7146;
    
    public static final String _7146_MSG = "problem in generateEJBStoreSQL()";
    
    public static final Level _7146_LEVEL = Level.SEVERE;
    
    public static int _7147;
    
    public static final String _7147_MSG = "cmr field with a mutiplicity 1 with multiple linked relations";
    
    public static final Level _7147_LEVEL = Level.SEVERE;
    
    public static int _7148;
    
    public static final String _7148_MSG = "problem in generateCachingSQL()";
    
    public static final Level _7148_LEVEL = Level.SEVERE;
    
    public static int _7149;
    
    public static final String _7149_MSG = "failed to close connection";
    
    public static final Level _7149_LEVEL = Level.FINE;
    
    public static int _7150;
    
    public static final String _7150_MSG = "problem during handling instantQL [{0}]";
    
    public static final Level _7150_LEVEL = Level.FINE;
    
    public static int _7151;
    
    public static final String _7151_MSG = "single object find method must return the same type of instance as its bean";
    
    public static final Level _7151_LEVEL = Level.SEVERE;
    
    public static int _7152;
    
    /**
     * Codes 7151 and 7152 state find-method return-type rules. Neither takes an argument, so the
     * offending method is not named in the text.
     */
    public static final String _7152_MSG = "single object find method must return subclass of java.util.Collection, javax.ejb.EJBLocalObject, and javax.ejb.EJBObject";
    
    public static final Level _7152_LEVEL = Level.SEVERE;
    
    public static int _7153;
    
    public static final String _7153_MSG = "no such object";
    
    public static final Level _7153_LEVEL = Level.SEVERE;
    
    public static int _7154;
    
    public static final String _7154_MSG = "problem in loading EJB";
    
    public static final Level _7154_LEVEL = Level.SEVERE;
    
    public static int _7155;
    
    public static final String _7155_MSG = "problem in generateEJBLoadSQL()";
    
    public static final Level _7155_LEVEL = Level.SEVERE;
    
    public static int _7156;
    
    public static final String _7156_MSG = "failed to get field information of [{0}]";
    
    public static final Level _7156_LEVEL = Level.SEVERE;
    
    public static int _7157;
    
    public static final String _7157_MSG = "problem during handling EJB query [{0}][{1}]";
    
    public static final Level _7157_LEVEL = Level.SEVERE;
    
    public static int _7158;
    
    public static final String _7158_MSG = "no such bean {0}";
    
    public static final Level _7158_LEVEL = Level.SEVERE;
    
    public static int _7159;
    
    public static final String _7159_MSG = "no such object";
    
    public static final Level _7159_LEVEL = Level.SEVERE;
    
    public static int _7160;
    
    public static final String _7160_MSG = "problem in remove( rc != 1 ) : {0}";
    
    public static final Level _7160_LEVEL = Level.SEVERE;
    
    public static int _7161;
    
    public static final String _7161_MSG = "problem in storing EJBBean";
    
    public static final Level _7161_LEVEL = Level.SEVERE;
    
    public static int _7162;
    
    public static final String _7162_MSG = "problem in generateEJBStoreSQL()";
    
    public static final Level _7162_LEVEL = Level.SEVERE;
    
    public static int _7163;
    
    public static final String _7163_MSG = "failed to init RelationSet";
    
    public static final Level _7163_LEVEL = Level.SEVERE;
    
    public static int _7164;
    
    public static final String _7164_MSG = "problem during checking transaction context";
    
    public static final Level _7164_LEVEL = Level.SEVERE;
    
    public static int _7165;
    
    /**
     * The text states a rule about transaction context: a collection value must be used in the
     * same context in which it was materialized. It carries no placeholder for the context.
     */
    public static final String _7165_MSG = "collection value must be used in the same transaction context as it is materialized in";
    
    public static final Level _7165_LEVEL = Level.SEVERE;
    
    public static int _7166;
    
    public static final String _7166_MSG = "wrong relation type";
    
    public static final Level _7166_LEVEL = Level.SEVERE;
    
    public static int _7167;
    
    public static final String _7167_MSG = "failed to initialize a cloner";
    
    public static final Level _7167_LEVEL = Level.SEVERE;
    
    public static int _7168;
    
    public static final String _7168_MSG = "problem during cloning a dependent value class";
    
    public static final Level _7168_LEVEL = Level.SEVERE;
    
    public static int _7169;
    
    public static final String _7169_MSG = "problem in receive_request()";
    
    public static final Level _7169_LEVEL = Level.SEVERE;
    
    public static int _7170;
    
    public static final String _7170_MSG = "interface does not match exception of bean";
    
    /**
     * This entry is INFO, not SEVERE, so it stays visible under an INFO threshold without being
     * counted with the error entries.
     */
    public static final Level _7170_LEVEL = Level.INFO;
    
    public static int _7171;
    
    public static final String _7171_MSG = "ejbTimeout called setRollbackOnly";
    
    public static final Level _7171_LEVEL = Level.FINE;
    
    public static int _7172;
    
    public static final String _7172_MSG = "internal error due to failure of setting value";
    
    public static final Level _7172_LEVEL = Level.SEVERE;
    
    public static int _7173;
    
    public static final String _7173_MSG = "exception occurred during making table : {0}";
    
    public static final Level _7173_LEVEL = Level.SEVERE;
    
    public static int _7174;
    
    /**
     * This text has six placeholders, {0} to {5}, in the order timerId, containerId, blob,
     * initialExpiration, intervalDuration, creationTimeRaw. Arguments must be supplied in that
     * index order. Its CONFIG level keeps it hidden under an INFO threshold.
     */
    public static final String _7174_MSG = "TimerBean.postCreate() :: timerId={0}, containerId={1}, blob={2}, initialExpiration={3}, intervalDuration={4}, creationTimeRaw={5}";
    
    public static final Level _7174_LEVEL = Level.CONFIG;
    
    public static int _7175;
    
    public static final String _7175_MSG = "connection closed";
    
    public static final Level _7175_LEVEL = Level.SEVERE;
    
    public static int _7176;
    
    public static final String _7176_MSG = "ORB properties : {0}";
    
    public static final Level _7176_LEVEL = Level.INFO;
    
    public static int _7177;
    
    public static final String _7177_MSG = "internal exception occurred";
    
    /**
     * Codes 7177 and 7182 are WARNING. Codes 7178 through 7181 are FINE. Codes 7183 through 7185,
     * the engine, ORB and TransactionCurrent initialization failures, are SEVERE.
     */
    public static final Level _7177_LEVEL = Level.WARNING;
    
    public static int _7178;
    
    public static final String _7178_MSG = "exception occurred during before delivery";
    
    public static final Level _7178_LEVEL = Level.FINE;
    
    public static int _7179;
    
    public static final String _7179_MSG = "exception occurred during loading class for message endpoint";
    
    public static final Level _7179_LEVEL = Level.FINE;
    
    public static int _7180;
    
    public static final String _7180_MSG = "message endpoint is not avalable due to the exception of pooling";
    
    public static final Level _7180_LEVEL = Level.FINE;
    
    public static int _7181;
    
    public static final String _7181_MSG = "exception occurred during unexporting object";
    
    public static final Level _7181_LEVEL = Level.FINE;
    
    public static int _7182;
    
    public static final String _7182_MSG = "exception occurred during removing pooled beans";
    
    public static final Level _7182_LEVEL = Level.WARNING;
    
    public static int _7183;
    
    public static final String _7183_MSG = "exception occurred during initializing EJB engine";
    
    public static final Level _7183_LEVEL = Level.SEVERE;
    
    public static int _7184;
    
    public static final String _7184_MSG = "exception occurred during ORB initialization";
    
    public static final Level _7184_LEVEL = Level.SEVERE;
    
    public static int _7185;
    
    public static final String _7185_MSG = "exception occurred during set TransactionCurrent CORBA object";
    
    public static final Level _7185_LEVEL = Level.SEVERE;
    
    public static int _7186;
    
    /**
     * Here {1} appears in the text before {0}; placeholders are matched by index, not by position.
     * With arguments app.jar and x.xml the text reads "exception occurred during find resource
     * x.xml for the archive app.jar".
     */
    public static final String _7186_MSG = "exception occurred during find resource {1} for the archive {0}";
    
    public static final Level _7186_LEVEL = Level.SEVERE;
    
    public static int _7187;
    
    public static final String _7187_MSG = "IIOP EJB Home({0}, {1}) is exported";
    
    public static final Level _7187_LEVEL = Level.INFO;

    public static int _7188;
    
    public static final String _7188_MSG = "system exception";
    
    public static final Level _7188_LEVEL = Level.SEVERE;
    
    public static int _7189;
    
    public static final String _7189_MSG = "CMP does not support JDBC DataSource type.";
    
    public static final Level _7189_LEVEL = Level.SEVERE;
    
    public static int _7190;
    
    /**
     * {0} is a retry count. For example, 5 gives "EJB compiler process does not give any output
     * for 5 retries, destroy it".
     */
    public static final String _7190_MSG = "EJB compiler process does not give any output for {0} retries, destroy it";
    
    public static final Level _7190_LEVEL = Level.SEVERE;
    
    public static int _7191;
    
    public static final String _7191_MSG = "generating stub/skeleton of ejbHome/ejbObject...";
    
    public static final Level _7191_LEVEL = Level.FINE;
    
    public static int _7192;
    
    public static final String _7192_MSG = "IllegalClassFormat - {0}";
    
    public static final Level _7192_LEVEL = Level.SEVERE;
    
    public static int _7193;
    
    /**
     * The text describes falling back to release 1.4 rather than stopping, and its level is INFO
     * to match.
     */
    public static final String _7193_MSG = "Illegal compiler release version - {0}. This must be 1.1,1.2,1.3,1.4 or 5. This compiler will use release ver 1.4";
    
    public static final Level _7193_LEVEL = Level.INFO;
    
    public static int _7194;
    
    public static final String _7194_MSG = "the current thread is interrrupted";
    
    public static final Level _7194_LEVEL = Level.SEVERE;
    
    public static int _8001;
    
    /**
     * The 8000 series starts here. This WARNING text has six indexed placeholders, from the loader
     * name in {0} to the resource name in {5}.
     */
    public static final String _8001_MSG = "trying to use closed(undeployed) classloader : name={0}, instance={1}, closed-time={2}, thread={3}, thread context classloader={4}, resource name={5}";
    
    public static final Level _8001_LEVEL = Level.WARNING;
    
    public static int _8002;
    
    public static final String _8002_MSG = "starting EJB [{0}] FAILED. See exception stack trace.";
    
    public static final Level _8002_LEVEL = Level.WARNING;
    
    public static int _8003;
    
    /**
     * Code 8003 is a separate WARNING entry whose text is only "exception stack trace". The 8002
     * text points the reader to that trace.
     */
    public static final String _8003_MSG = "exception stack trace";
    
    public static final Level _8003_LEVEL = Level.WARNING;
    
    public static int _8004;
    
    public static final String _8004_MSG = "created bean instance {0}";
    
    public static final Level _8004_LEVEL = Level.FINE;

    public static int _8101;
    
    public static final String _8101_MSG = "WARNING: Defined Interceptor class [{0}] is not bound to any EJB";
    
    /**
     * The word WARNING is part of the text, but the recorded level is INFO. Filtering by level
     * treats this entry as INFO.
     */
    public static final Level _8101_LEVEL = Level.INFO;
    
    public static int _8150;
    
    public static final String _8150_MSG = "WARNING: jeus-ejb-dd.xml of EJB module[{0}] contains DEPRECATED <latest-client> element. <latest-client> setting is ignored. Use <use-dynamic-proxy-for-ejb2> instead of <latest-client>";
    
    /**
     * Codes 8150 through 8155 report deprecated descriptor elements at WARNING. 8150 takes only
     * the module in {0}. The others also take the EJB name in {1}.
     */
    public static final Level _8150_LEVEL = Level.WARNING;
    
    public static int _8151;
    
    public static final String _8151_MSG = "WARNING: jeus-ejb-dd.xml of EJB module[{0}] contains DEPRECATED <local-invoke-optimize> element for EJB[{1}]. <local-invoke-optimize> setting is ignored. Local call optimization for remote EJB call is always enabled.";
    
    public static final Level _8151_LEVEL = Level.WARNING;
    
    public static int _8152;
    
    public static final String _8152_MSG = "WARNING: jeus-ejb-dd.xml of EJB module[{0}] contains DEPRECATED <local-invoke-only> element for EJB[{1}]. <local-invoke-only> setting is ignored.";
    
    public static final Level _8152_LEVEL = Level.WARNING;
    
    public static int _8153;
    
    public static final String _8153_MSG = "WARNING: jeus-ejb-dd.xml of EJB module[{0}] contains DEPRECATED <call-by-value> element for EJB[{1}]. <call-by-value> setting is ignored. Use <preferred-call-by-reference> instead of <call-by-value>";
    
    public static final Level _8153_LEVEL = Level.WARNING;
    
    public static int _8154;
    
    public static final String _8154_MSG = "WARNING: jeus-ejb-dd.xml of EJB module[{0}] contains DEPRECATED <connect-pool> element for EJB[{1}].";
    
    public static final Level _8154_LEVEL = Level.WARNING;
    
    public static int _8155;
    
    public static final String _8155_MSG = "WARNING: jeus-ejb-dd.xml of EJB module[{0}] contains DEPRECATED <bean-pool> element for EJB[{1}]. In case of Stateful, <bean-pool> setting is ignored.";
    
    public static final Level _8155_LEVEL = Level.WARNING;

    public static int _8201;
    
    public static final String _8201_MSG = "checking current thread interrupt. [{0}-{1}] ";
    
    /**
     * CONFIG level, with two placeholders joined by a literal hyphen. For example, 3 and 7 give
     * "[3-7]". The text ends with a trailing space.
     */
    public static final Level _8201_LEVEL = Level.CONFIG;
    
    // the message code fields above are assigned at class initialization
    static {
        // Static initializers run in textual order, so this call comes after every field
        // initializer above. Only the class object is passed, because no instance exists. If init
        // throws, class initialization fails. The first use then raises
        // ExceptionInInitializerError, and later uses raise NoClassDefFoundError.
        ErrorMsgManager.init(JeusMessage_EJB11.class);
    }
}
