package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * This class includes message constants of moduleName : SESSION
 * 
 */
public class JeusMessage_Session4 extends JeusMessage{
  /**
   * Module tag for this class, distinct from the "D_SESSION" tag of the distributed session
   * messages.
   */
  public static final String moduleName = "SESSION";
  
  
  /**
   * arguement is null
   */
  public static int _47650;
  static public final Level _47650_LEVEL = Level.WARNING;
  /**
   * Takes no arguments.
   */
  public static final String _47650_MSG ="arguement is null";

  /**
   * serialization error. path to bad object: {0}
   */
  public static int _47651;
  static public final Level _47651_LEVEL = Level.WARNING;
  /**
   * {0} is the path to the object that failed. _48814 and _48849 add the attribute or object name
   * ahead of the path.
   */
  public static final String _47651_MSG ="serialization error. path to bad object: {0}";

  /**
   * Failed to serialize session content
   */
  public static int _47652;
  static public final Level _47652_LEVEL = Level.WARNING;
  public static final String _47652_MSG ="Failed to serialize session content";

  /**
   * Failed to deserialize remote session content
   */
  public static int _47653;
  static public final Level _47653_LEVEL = Level.WARNING;
  public static final String _47653_MSG ="Failed to deserialize remote session content";

  /**
   * Failed to activate a web session because of readContent() error
   */
  public static int _47654;
  static public final Level _47654_LEVEL = Level.WARNING;
  /**
   * _47654 and _47655 differ only in web or object session. Neither takes arguments.
   */
  public static final String _47654_MSG ="Failed to activate a web session because of readContent() error";

  /**
   * Failed to activate a object session because of readContent() error
   */
  public static int _47655;
  static public final Level _47655_LEVEL = Level.WARNING;
  public static final String _47655_MSG ="Failed to activate a object session because of readContent() error";

  /**
   * HttpSession is invalidated. cause: invalidate() is called. ID: {0} 
   */
  public static int _47786;
  public static final Level _47786_LEVEL = Level.FINEST;
  /**
   * FINEST. The trailing space after {0} is part of the text and is printed with every line.
   */
  public static final String _47786_MSG ="HttpSession is invalidated. cause: invalidate() is called. ID: {0} ";

  /**
   * session invalidated
   */
  public static int _47787;
  public static final Level _47787_LEVEL = Level.FINE;
  public static final String _47787_MSG ="session invalidated";

  static public int _47804;
  static public final Level _47804_LEVEL = Level.WARNING;
  /**
   * The same 804 suffix as _37804 in the D_SESSION class, but it is a separate field with its own
   * text naming StandardSessionManager.
   */
  public static final String _47804_MSG =
    "Failed to create StandardSessionManager({0},{1}) MBean";

  /**
   * this session({0}) is serialized. id = {1}, jbaos: byte = {2}, byteLength = {3}, count = {4}
   */
  public static int _48000;
  public static final Level _48000_LEVEL = Level.FINEST;
  /**
   * Five arguments in the order name, id, byte, byteLength and count, at FINEST.
   */
  public static final String _48000_MSG ="this session({0}) is serialized. id = {1}, jbaos: byte = {2}, byteLength = {3}, count = {4}";

  

  /**
   * this attribute is not serializable : name({0}) value({1})
   */
  public static int _48788;
  public static final Level _48788_LEVEL = Level.WARNING;
  /**
   * {1} prints the value in whatever string form the caller passes.
   */
  public static final String _48788_MSG ="this attribute is not serializable : name({0}) value({1})";

  
  /**
   * failed to serialize a attribute : name = {0}. path to bad object: {1}
   */
  public static int _48814;
  public static final Level _48814_LEVEL = Level.WARNING;
  public static final String _48814_MSG ="failed to serialize a attribute : name = {0}. path to bad object: {1}";

  /**
   * failed to deserialize a attribute : name = {0}
   */
  public static int _48815;
  public static final Level _48815_LEVEL = Level.WARNING;
  public static final String _48815_MSG ="failed to deserialize a attribute : name = {0}";

  
  /**
   * Failed to serialize a object : {0}
   */
  public static int _48847;
  public static final Level _48847_LEVEL = Level.WARNING;
  public static final String _48847_MSG ="Failed to serialize a object : {0}";
  
  /**
   * this object({0}) is not serializable
   */
  public static int _48848;
  public static final Level _48848_LEVEL = Level.WARNING;
  public static final String _48848_MSG ="this object({0}) is not serializable";

  /**
   * failed to write a object({0}). path to bad object: {1}
   */
  public static int _48849;
  public static final Level _48849_LEVEL = Level.WARNING;
  public static final String _48849_MSG ="failed to write a object({0}). path to bad object: {1}";
  
  /**
   * Failed to deserialize a object : {0}, attribute of {1}
   */
  public static int _48850;
  public static final Level _48850_LEVEL = Level.WARNING;
  public static final String _48850_MSG ="Failed to deserialize a object : {0}, attribute of {1}";
  
  /**
   * failed to read a object
   */
  public static int _48851;
  public static final Level _48851_LEVEL = Level.WARNING;
  public static final String _48851_MSG ="failed to read a object";

  /**
   * {0}: local sessions scavenged( total={1}, valid={2}, invalid={3} )
   */
  public static int _49001;
  public static final Level _49001_LEVEL = Level.INFO;
  /**
   * Same count order as _39104, but {0} is followed by a colon.
   */
  public static final String _49001_MSG ="{0}: local sessions scavenged( total={1}, valid={2}, invalid={3} )";

  /**
   * {0}: notify a session creation(id={1})
   */
  public static int _49002;
  public static final Level _49002_LEVEL = Level.FINE;
  /**
   * _49002 to _49005 share one form: the owner as {0} and the id as {1}.
   */
  public static final String _49002_MSG ="{0}: notify a session creation(id={1})";

  /**
   * {0}: notify a session destruction(id={1})
   */
  public static int _49003;
  public static final Level _49003_LEVEL = Level.FINE;
  public static final String _49003_MSG ="{0}: notify a session destruction(id={1})";

  /**
   * {0}: notify a session passivation(id={1})
   */
  public static int _49004;
  public static final Level _49004_LEVEL = Level.FINE;
  public static final String _49004_MSG ="{0}: notify a session passivation(id={1})";

  /**
   * {0}: notify a session activation(id={1})
   */
  public static int _49005;
  public static final Level _49005_LEVEL = Level.FINE;
  public static final String _49005_MSG ="{0}: notify a session activation(id={1})";

  /**
   * {0}: started
   */
  public static int _49006;
  public static final Level _49006_LEVEL = Level.FINE;
  public static final String _49006_MSG ="{0}: started";

  /**
   * {0}: failed to start
   */
  public static int _49007;
  public static final Level _49007_LEVEL = Level.WARNING;
  public static final String _49007_MSG ="{0}: failed to start";

  /**
   * {0}: stopped
   */
  public static int _49008;
  public static final Level _49008_LEVEL = Level.FINE;
  public static final String _49008_MSG ="{0}: stopped";

  /**
   * {0}: failed to stop
   */
  public static int _49009;
  public static final Level _49009_LEVEL = Level.WARNING;
  public static final String _49009_MSG ="{0}: failed to stop";

  
  /**
   * {0} unexpected problem destroying a session
   */
  public static int _49010;
  public static final Level _49010_LEVEL = Level.WARNING;
  public static final String _49010_MSG ="{0} unexpected problem destroying a session";
  
  /**
   * rerouting cookie: {0} -> {1}
   */
  public static int _49011;
  public static final Level _49011_LEVEL = Level.INFO;
  /**
   * {0} is the old cookie and {1} the new one. This is logged at INFO.
   */
  public static final String _49011_MSG ="rerouting cookie: {0} -> {1}";

  /**
   * notify a session removal by session server (id={0})
   */
  public static int _49013;
  public static final Level _49013_LEVEL = Level.FINE;
  /**
   * Unlike _49002 to _49005, there is no owner argument here, so the id is {0}.
   */
  public static final String _49013_MSG ="notify a session removal by session server (id={0})";

  static {
    // Must stay after all Level fields so they are assigned before this call runs.
    ErrorMsgManager.init(JeusMessage_Session4.class);
  }
}
