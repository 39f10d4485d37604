/*
 * Declares the servlet, JSP and listener messages of module "WEB" as triples of fields sharing a
 * numeric suffix: an int code, a java.util.logging Level and a text template with {n} argument
 * marks. The class only holds this data and passes its own Class object to ErrorMsgManager.init
 * once the fields are set. The int code fields are never assigned here and read 0 until something
 * else writes them.
 */
package jeus.util.message;

import java.util.logging.Level;

import jeus.util.ErrorMsgManager;

/**
 * Message catalog class for the web container (module "WEB").
 */

public class JeusMessage_WebContainer8 extends JeusMessage
{
  public static final String moduleName = "WEB";
  
  public static int _8200;
  public static final Level _8200_LEVEL = Level.WARNING;
  public static final String _8200_MSG = "listener class loading fail : {0}";
  
  public static int _8201;
  public static final Level _8201_LEVEL = Level.INFO;
  public static final String _8201_MSG = "({0}) loaded";
  
  public static int _8401;
  /**
   * Entries 8401 and 8403 are FINE, below the INFO level that java.util.logging uses by default,
   * so they show only when the threshold is lowered to FINE or below.
   */
  public static final Level _8401_LEVEL = Level.FINE;
  public static final String _8401_MSG = "jsp service disabled";

  public static int _8402;
  public static final Level _8402_LEVEL = Level.WARNING;
  public static final String _8402_MSG = "jsp execution failed : {0}";

  public static int _8403;
  public static final Level _8403_LEVEL = Level.FINE;
  public static final String _8403_MSG = "non-HTTP request or response";

  public static int _8404;
  public static final Level _8404_LEVEL = Level.WARNING;
  public static final String _8404_MSG = "unsupported encoding : {0}";

  public static int _8407;
  public static final Level _8407_LEVEL = Level.WARNING;
  public static final String _8407_MSG = "include uri not found";

  public static int _8408;
  public static final Level _8408_LEVEL = Level.WARNING;
  public static final String _8408_MSG = "can\'t find original Request Object";

  public static int _8409;
  public static final Level _8409_LEVEL = Level.WARNING;
  public static final String _8409_MSG = "Failed to initialize servlet : {0}";

  public static int _8410;
  public static final Level _8410_LEVEL = Level.WARNING;
  public static final String _8410_MSG = "ServletRoot is malformed";

  public static int _8411;
  public static final Level _8411_LEVEL = Level.WARNING;
  public static final String _8411_MSG = "servlet execution failed : {0}";

  public static int _8503;
  public static final Level _8503_LEVEL = Level.WARNING;
  public static final String _8503_MSG = "{0} suspended.";

  // Runs after the level fields above have been initialized.
  static
  {
    // Must stay after the last _LEVEL field, since those Level fields are ordinary static
    // initializers and would still be null if init ran first.
    ErrorMsgManager.init(JeusMessage_WebContainer8.class);
  }
}
