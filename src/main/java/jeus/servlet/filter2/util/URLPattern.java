/*
 * Checks whether a URL pattern string has one of the accepted shapes.
 */
package jeus.servlet.filter2.util;

public class URLPattern {
  private static final int NL = 10;
  private static final int CR = 13;

  public static boolean isValid(String urlPattern) {
    if ((urlPattern.indexOf(10) != -1) || (urlPattern.indexOf(13) != -1)) {
      return false;
    }

    if (urlPattern.startsWith("*.")) {
      if (urlPattern.indexOf('/') < 0) {
        return true;
      }

      return false;
    }

    if ((urlPattern.startsWith("/")) && (urlPattern.indexOf("*.") < 0)) {
      return true;
    }

    return false;
  }
}
