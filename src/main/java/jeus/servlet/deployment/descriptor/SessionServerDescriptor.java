/*
 * Holds a session server's name, an optional backup server name and two timeouts, set from strings
 * and printed as a text block. A null server name is rejected with a DescriptorException. The
 * timeout setters parse decimal longs and keep the old value when the string is null or not a
 * number.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;

import jeus.util.message.JeusMessage_WebContainer0;

public class SessionServerDescriptor implements Serializable {
  private String serverName;
  private String backupServerName;
  /**
   * Defaults match the integer timeouts of the peer-to-peer descriptor, 5000 and 20000.
   */
  private long connectTimeout = 5000L;
  private long readTimeout = 20000L;

  /**
   * Null is refused so that a server name, once set, is never cleared back to null.
   */
  public void setServerName(String name) throws DescriptorException {
    if (name != null)
      this.serverName = name;
    else {
      throw new DescriptorException(JeusMessage_WebContainer0._1281);
    }
  }

  public void setBackupServerName(String name) {
    this.backupServerName = name;
  }

  /**
   * Declares DescriptorException but never throws it, because a parse failure is swallowed. For
   * example, "3000" sets 3000, while "3s" keeps 5000.
   */
  public void setConnectTimeout(String msec) throws DescriptorException {
    if (msec != null)
      try
      {
        this.connectTimeout = Long.parseLong(msec);
      }
      catch (NumberFormatException nfe)
      {
      }
  }

  /**
   * Same rule as the connect timeout: "15000" sets 15000, while null or "abc" keeps the current
   * value, 20000 by default.
   */
  public void setReadTimeout(String msec)
    throws DescriptorException
  {
    if (msec != null)
      try
      {
        this.readTimeout = Long.parseLong(msec);
      }
      catch (NumberFormatException nfe)
      {
      }
  }

  public String getServerName()
  {
    return this.serverName;
  }

  public String getBackupServerName() {
    return this.backupServerName;
  }

  public long getConnectTimeout() {
    return this.connectTimeout;
  }

  public long getReadTimeout() {
    return this.readTimeout;
  }

  /**
   * Timeouts print before the names, and an unset backup server name prints as the text null.
   */
  public void printDescriptor(PrintWriter out) {
    out.println("    <<< Session Server Information >>>");
    out.println(new StringBuffer().append("        - connect timeout(msec)            : ").append(this.connectTimeout).toString());
    out.println(new StringBuffer().append("        - read timeout(msec)               : ").append(this.readTimeout).toString());
    out.println(new StringBuffer().append("        - session server name              : ").append(this.serverName).toString());
    out.println(new StringBuffer().append("        - session backup server name       : ").append(this.backupServerName).toString());
  }
}
