/*
 * Holds the settings of a peer-to-peer session server: timeouts, backup target and trigger, worker
 * pool bounds, port, file database and backup check level. Most setters store values as given. The
 * port is range-checked, the backup name is built from two parts, and the check level string also
 * updates a numeric code that is kept alongside it. printDescriptor writes every setting except
 * the node name and file database as an indented text block.
 */
package jeus.servlet.deployment.descriptor;

import java.io.PrintWriter;
import java.io.Serializable;

import jeus.util.JeusPort;
import jeus.util.properties.JeusManagerPropertyValues;
import jeus.xml.binding.jeusDD.FileDbType;

public class P2PSessionServerDescriptor implements Serializable {

  /**
   * Numeric codes that setCheckLevel derives from the strings set, get and all, matched without
   * regard to case.
   */
  public static final int BACKUP_CHECK_LEVEL_SET = 1;

  public static final int BACKUP_CHECK_LEVEL_GET = 2;

  public static final int BACKUP_CHECK_LEVEL_ALL = 3;

  public static final String BACKUP_ID_AUTO = "auto";

  /**
   * Read from the manager properties once, when the class loads, so later property changes do not
   * alter this default.
   */
  public static final int DEFAULT_PORT = JeusManagerPropertyValues.getBasePort();

  private String nodeName;

  private int connectTimeout = 5000;

  private int readTimeout = 20000;

  private String backupName = null;

  private int backupTrigger = 1000;

  private long backupCheckTo = 30000;

  private boolean sessionSync = false;

  private int port = DEFAULT_PORT;

  private boolean useNio = true;

  private int poolMin = 2;

  private int poolMax = 5;

  /**
   * Equals 3,600,000, which is one hour if read as milliseconds.
   */
  private long poolPeriod = 60 * 60 * 1000;

  private FileDbType fileDB = null;

  /**
   * The default string and the numeric default below must agree: set pairs with
   * BACKUP_CHECK_LEVEL_SET (1).
   */
  private String checkLevel = "set";

  private int checkLevelInt = BACKUP_CHECK_LEVEL_SET;

  public P2PSessionServerDescriptor() {
  }

  public void setConnectTimeout(int value) {
    this.connectTimeout = value;
  }

  public void setReadTimeout(int value) {
    this.readTimeout = value;
  }

  /**
   * Joins the two names with a colon, so ename "x" and nname "y" give "x:y". If either name is
   * null, the backup name is cleared to null rather than partly built.
   */
  public void setBackupName(String ename, String nname) {
    if (ename == null || nname == null) {
      this.backupName = null;
      return;
    }

    this.backupName = new StringBuffer().append(ename).append(":").append(nname).toString();
  }

  public void setBackupTrigger(int value) {
    this.backupTrigger = value;
  }

  public void setBackupCheckTo(long value) {
    this.backupCheckTo = value;
  }

  public void setSessionSync(boolean value) {
    this.sessionSync = value;
  }

  /**
   * The value goes through checkPort, so an out-of-range number is replaced instead of stored.
   */
  public void setPort(int value) {
    this.port = checkPort(value);
  }

  public void setUseNio(boolean value) {
    useNio = value;
  }

  public void setPoolMin(int min) {
    poolMin = min;
  }

  public void setPoolMax(int max) {
    poolMax = max;
  }

  public void setPoolPeriod(long period) {
    poolPeriod = period;
  }

  /**
   * Keeps values from 1 to 65534 and replaces anything else with the fixed session server port.
   * For example, 8080 stays, while 0, -1 and 65535 all fall back.
   */
  private int checkPort(int value) {
    int result = value;
    if (result <= 0 || result >= 65535) {
      result = JeusPort.SessionServer;
    }
    return result;
  }

  public void setNodeName(String nodeName) {
    this.nodeName = nodeName;
  }

  /**
   * A null level becomes "set". An unrecognised string is still stored, but checkLevelInt keeps
   * its previous value. For example, "get" followed by "none" leaves the code at 2 while
   * getCheckLevel returns "none".
   */
  public void setCheckLevel(String level) {
    checkLevel = level;
    if (level == null) {
      checkLevel = "set";
    }

    if (checkLevel.equalsIgnoreCase("set")) {
      checkLevelInt = BACKUP_CHECK_LEVEL_SET;
    } else if (checkLevel.equalsIgnoreCase("get")) {
      checkLevelInt = BACKUP_CHECK_LEVEL_GET;
    } else if (checkLevel.equalsIgnoreCase("all")) {
      checkLevelInt = BACKUP_CHECK_LEVEL_ALL;
    }
  }

  public int getConnectTimeout() {
    return connectTimeout;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  public String getBackupName() {
    return backupName;
  }

  public int getBackupTrigger() {
    return backupTrigger;
  }

  public long getBackupCheckTo() {
    return backupCheckTo;
  }

  public boolean isSessionSync() {
    return sessionSync;
  }

  public int getPort() {
    return port;
  }

  public boolean isUseNio() {
    return useNio;
  }

  public int getPoolMin() {
    return poolMin;
  }

  public int getPoolMax() {
    return poolMax;
  }

  public long getPoolPeriod() {
    return poolPeriod;
  }

  public String getNodeName() {
    return nodeName;
  }

  public String getCheckLevel() {
    return checkLevel;
  }

  public int getCheckLevelInt() {
    return checkLevelInt;
  }

  /**
   * Fields print in a fixed order. An unset backup name prints as the text null.
   */
  public void printDescriptor(PrintWriter out) {
    out.println("    <<< Distributed Session Server Information >>>"); //No18N

    out.println(new StringBuffer().append("        - port                         : ").append(port).toString());
    out.println(
        new StringBuffer().append("        - session synchronization      : ").append(sessionSync).toString());
    out.println(
        new StringBuffer().append("        - connect timeout              : ").append(connectTimeout).toString());
    out.println(new StringBuffer().append("        - read timeout                 : ").append(readTimeout).toString());
    out.println(new StringBuffer().append("        - backup-check-level           : ").append(checkLevel).toString());
    out.println(new StringBuffer().append("        - use nonblocking io           : ").append(useNio).toString());
    out.println("        - <worker-pool>");
    out.println(new StringBuffer().append("            - min                 : ").append(poolMin).toString());
    out.println(new StringBuffer().append("            - max                 : ").append(poolMax).toString());
    out.println(new StringBuffer().append("            - period              : ").append(poolPeriod).toString());
    out.println("        - <backup>");
    out.println(new StringBuffer().append("            - name                : ").append(backupName).toString());
    out.println(new StringBuffer().append("            - trigger             : ").append(backupTrigger).toString());
    out.println(new StringBuffer().append("            - checkto             : ").append(backupCheckTo).toString());

  }

  public FileDbType getFileDB() {
    return fileDB;
  }

  public void setFileDB(FileDbType fileDB) {
    this.fileDB = fileDB;
  }
}
