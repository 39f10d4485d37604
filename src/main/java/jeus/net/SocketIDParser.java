package jeus.net;

public class SocketIDParser {

  private static final byte STATE_PROTOCOL       = 0;
  private static final byte STATE_SOCKET_ADDRESS = 1;
  private static final byte STATE_VIRTUAL_ID     = 2;
  private static final byte STATE_FINISH         = 3;

  public static final int INDEX_HOST       = 0;
  public static final int INDEX_PORT       = 1;
  public static final int INDEX_VIRTUAL_ID = 2;

  public static String[] parse(String str) {
    String[] retVal = new String[3];

    String tokens[] = str.trim().split("/");

    byte state = STATE_PROTOCOL;

    for (String token : tokens) {
      switch (state) {
      case STATE_PROTOCOL:
        // A token that is neither the prefix nor empty falls through to address parsing, so
        // "host:9736/vid" also works without a prefix.
        if (token.equalsIgnoreCase("jeus:") || (token.length() == 0)) {
          state = STATE_SOCKET_ADDRESS;
          continue;
        }
        // no protocol prefix; the token is the socket address
        break;
      case STATE_SOCKET_ADDRESS:
        if (token.length() == 0) {
          continue;
        }
        break;
      case STATE_VIRTUAL_ID:
        retVal[INDEX_VIRTUAL_ID] = token;
        state = STATE_FINISH;
        continue;
      default:
        // Any tokens after the virtual ID are ignored.
        continue;
      }

      if (token.contains("[")) {
        //ipv6
        if (!token.contains("]")) {
          throw new IllegalArgumentException("Invalid ipv6 expression");
        }

        int idx = token.indexOf("]");
        retVal[INDEX_HOST] = token.substring(token.indexOf("[") + 1, idx);

        // For "[::1]:9736" the host becomes "::1" and the port "9736"; for "[::1]" the port stays
        // null.
        if (token.indexOf(":", idx + 1) >= 0) {
          // port number is not enclosed by bracket
          retVal[INDEX_PORT] = token.substring(token.lastIndexOf(":") + 1);
        }
      } else if (token.contains(":")) {
        // ipv4
        int idx = token.indexOf(":");
        // Only the first colon splits the token, so the port gets everything after it.
        retVal[INDEX_HOST] = token.substring(0, idx);
        retVal[INDEX_PORT] = token.substring(idx + 1);
      } else {
        //host name
        retVal[INDEX_HOST] = token;
      }

      state = STATE_VIRTUAL_ID;
    }

    return retVal;
  }
}
