/*
 * Holds session cluster options, namely a routing flag, a sharing flag and an optional session
 * server descriptor. It prints them as a text block and hands the server part to that descriptor
 * when one is set.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;

public class SessionClusterDescriptor implements Serializable {

  private boolean sessionRouting = true;

  private boolean sharedSession = false;

  private SessionServerDescriptor sessionServerDescriptor;

  /**
   * Repeats the field defaults. Routing is on, no server descriptor is set, and sharing stays off
   * from its initializer.
   */
  public SessionClusterDescriptor() {
    this.sessionRouting = true;
    this.sessionServerDescriptor = null;
  }

  /**
   * Only the string "false", in any case, turns routing off. Null or any other text, such as "no",
   * turns it on.
   */
  public void setSessionRouting(String val) {
    if (val != null && val.equalsIgnoreCase("false"))
      this.sessionRouting = false;
    else
      this.sessionRouting = true;
  }

  /**
   * Uses the same rule as routing, so calling this with null or "no" turns sharing on, even though
   * the field starts off.
   */
  public void setSharedSession(String val) {
    if (val != null && val.equalsIgnoreCase("false"))
      this.sharedSession = false;
    else
      this.sharedSession = true;
  }

  public void setSessionServerDescriptor(SessionServerDescriptor desc) {
    this.sessionServerDescriptor = desc;
  }

  public boolean isSessionRouting() {
    return sessionRouting;
  }

  public boolean isSharedSession() {
    return sharedSession;
  }

  public SessionServerDescriptor getSessionServerDescriptor() {
    return sessionServerDescriptor;
  }

  public void printDescriptor(PrintWriter out) {
    out.println("<<< Session Cluster Information >>>");
    out.println(new StringBuffer().append("    - session routing : ").append(this.sessionRouting).toString());
    out.println(new StringBuffer().append("    - session shared  : ").append(this.sharedSession).toString());

    if (sessionServerDescriptor != null)
      sessionServerDescriptor.printDescriptor(out);

  }
}
