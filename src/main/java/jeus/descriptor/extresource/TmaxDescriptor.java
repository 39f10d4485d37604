/*
 * Holds the settings for one remote connection: host and port, a backup host and port, pool sizing
 * (min, max, step, resizing period), waiting behaviour, buffer sizes, several timeouts,
 * credentials, check flags and a free-form property map. The setters store values without checking
 * them, so validate() must run after all values are set; it rejects a missing name, host or port
 * and inconsistent pool or backup settings with a JeusException carrying a numeric code. setType
 * reduces a type string to the isXA flag, and toString returns the export name.
 */
package jeus.descriptor.extresource;

import java.util.HashMap;

import jeus.util.JeusException;
import jeus.xml.binding.jeusDD.TmaxType;

/**
 * The class <code>TmaxDescriptor</code> represents a TP cluster 
 * that this WAS connects to.
 */
public class TmaxDescriptor implements ExtResourceDescriptor {
  /**
   * The name of this descriptor.
   */
  private String exportName = "";
  /**
   * An empty host name makes validate() fail, so this must be set before validation.
   */
  private String hostname = "";
  private int port = 0;
  private int min = 2;
  private int max = 10;
  private int step = 2;
  /**
   * 30 * 60000 evaluates to 1800000; validate() only rejects negative values here.
   */
  private long resizingPeriod = 30 * 60000;
  private boolean waiting = false;
  private long waitingTime = 10000;
  private String backupHostName = "";
  private int backupPort = 0;
  
  private boolean isXA = false;

  private String fdbPath = null;
  private String defaultCharset = null;
  
  private boolean enablePipe = false;
  private boolean autoClose = false;
  private boolean extendedHeader = false;
  private int inbufSize = 4096;
  private int outbufSize = 4096;
  /**
   * validate() does not check these three fields, so -1 or any other value passes through
   * unchanged.
   */
  private int tpTimeout = -1;
  private int txTimeout = -1;
  private int txBlockTimeout = -1;  
  
  private int connectTimeout = 5000;
  /**
   * Read and written only through setCheckConnectTiimeout and getCheckConnectTiimeout, and not
   * checked by validate().
   */
  private int checkConnectTiimeout = 5000;
  /**
   * Read and written through setIdleTimeout and getIdleTimeout rather than accessors named after
   * the field.
   */
  private int maxIdleTimeout=60;
  private String userName = null;
  private String userPasswd = null;
  private String domainName = null;
  private String domainPasswd = null;
  private boolean checkAlive = false;
  private boolean checkIdle = false;
  private int checkInterval = 300;
  
  /**
   * Holds additional properties not covered by the fields of this class.
   */
  private HashMap propertyTable = new HashMap();
  
  /**
   * Marked transient, so it is left out of any serialized form of this descriptor and is null
   * after deserialization until setTmaxType is called again.
   */
  private transient TmaxType tmaxType;

  public int getConnectTimeout() {
      return connectTimeout;
  }
  
  public void setConnectTimeout(int timeout) {
      connectTimeout = timeout;
  }
  
  public int getCheckConnectTiimeout() {
      return checkConnectTiimeout;
  }
  
  public void setCheckConnectTiimeout(int timeout) {
      checkConnectTiimeout = timeout;
  }
  
  /**
   * The checks run in order and the first failure throws, so only one error is reported at a time;
   * a null exportName or hostname set through a setter throws NullPointerException here instead of
   * JeusException.
   */
  public void validate() throws JeusException {
    if (exportName.equals("")) {
      throw new JeusException(13701);
    }
    if (hostname.equals("")) {
      throw new JeusException(13702, exportName);
    }
    if (port <= 0) {
      throw new JeusException(13703, exportName);
    }

    if (min < 0) {
      throw new JeusException(13800, new String[] { exportName,
          Integer.toString(min) });
    }
    // Checked after min, so max must be positive and at least min; for example min=5 and max=3
    // fail here and report max, 3.
    if (max <= 0 || max < min) {
      throw new JeusException(13801, new String[] { exportName,
          Integer.toString(max) });
    }
    // The step only has to lie between 1 and max and is not compared with min; the defaults step=2
    // and max=10 pass.
    if (step < 1 || step > max) {
      throw new JeusException(13802, new String[] { exportName,
          Integer.toString(step) });
    }
    if (resizingPeriod < 0) {
      throw new JeusException(13803, new String[] { exportName,
          Long.toString(resizingPeriod) });
    }
    // The waiting time is checked only when waiting is enabled, so a negative waitingTime is
    // accepted while waiting is false.
    if ((waiting == true) && (waitingTime < 0)) {
      throw new JeusException(13804, new String[] { exportName,
          Long.toString(waitingTime) });
    }

    // A backup host needs a backup port, but only zero is rejected here, and a backup port with no
    // backup host is not checked.
    if ((!backupHostName.equals(""))
        && (backupPort == 0)) {
      throw new JeusException(13805, new String[] { exportName});      
    }

  }

  public String getExportName() {
    return exportName;
  }

  public void setExportName(String exportName) {
    this.exportName = exportName;
  }

  public String getHostName() {
    return hostname;
  }

  public void setHostName(String hostname) {
    this.hostname = hostname;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public int getMin() {
    return min;
  }

  public void setMin(int min) {
    this.min = min;
  }

  public int getMax() {
    return max;
  }

  public void setMax(int max) {
    this.max = max;
  }

  public int getStep() {
    return step;
  }

  public void setStep(int step) {
    this.step = step;
  }

  public long getResizingPeriod() {
    return resizingPeriod;
  }

  public void setResizingPeriod(long resizingPeriod) {
    this.resizingPeriod = resizingPeriod;
  }

  public boolean getWaiting() {
    return waiting;
  }
  
  public void setWaiting(boolean waiting) {
    this.waiting = waiting;
  }

  public long getWaitingTime() {
    return waitingTime;
  }

  public void setWaitingTime(long waitingTime) {
    this.waitingTime = waitingTime;
  }
  
  public void setBackupHostName(String hostName) {
      this.backupHostName = hostName;
  }
  
  public String getBackupHostName() {
      return backupHostName;
  }
  
  public void setBackupPort(int port) {
      this.backupPort = port;
  }
  
  public int getBackupPort() {
      return backupPort;
  }
  
  /**
   * Returns only the export name, so the other settings do not appear wherever this object is
   * printed.
   */
  public String toString() {
    return exportName;
  }

  public void setType(String type) {
	  // Only an exact, case-sensitive match on "WebtXADataSource" sets isXA to true; any other
	  // string resets it to false, and a null type throws NullPointerException.
	  this.isXA = type.equals("WebtXADataSource");
  }
  
  public boolean isXA() {
  	return isXA;
  }

  
  public void setFDBPath(String path) {
    this.fdbPath = path;
  }

  public String getFDBPath() {
    return fdbPath;
  }
  
  public void setCharset(String charset) {
    this.defaultCharset = charset;
  }
  
  public String getCharset() {
    return defaultCharset;
  }

  public void setPipe(boolean isPipe) {
    this.enablePipe = isPipe;
  }

  public boolean getPipe() {
    return enablePipe;
  }

  public void setAutoClose(boolean close) {
    this.autoClose = close;
  }

  public boolean getAutoClose() {
    return autoClose;
  }

  public void setExtendedHeader(boolean exheader) {
    this.extendedHeader = exheader;
  }

  public boolean getExtendedHeader() {
    return extendedHeader;
  }

  public void setInbufSize(int size) {
    this.inbufSize = size;
  }

  public int getInbufSize() {
    return inbufSize;
  }

  /**
   * Pairs with getOutbufSize; the setter name is spelled differently from the getter.
   */
  public void setOutbufSzie(int size) {
    this.outbufSize = size;
  }
  
  public int getOutbufSize() {
    return outbufSize;
  }

  public void setTpTimeout(int to) {
    this.tpTimeout = to;
  }

  public int getTpTimeout() {
    return tpTimeout;
  }

  public void setIdleTimeout(int to) {
      this.maxIdleTimeout = to;
  }

  public int getIdleTimeout() {
    return maxIdleTimeout;
  }
  
  public void setTxTimeout(int to) {
    this.txTimeout = to;
  }
  
  public int getTxTimeout() {
    return txTimeout;
  }

  public void setTxBlockTimeout(int to) {
    this.txBlockTimeout = to;
  }

  public int getTxBlockTimeout() {
    return txBlockTimeout;	  
  }

  public void setUserName(String name) {
      this.userName = name;
  }
  
  public String getUserName() {
      return userName;
  }
  
  public void setUserPasswd(String pwd) {
      this.userPasswd = pwd;
  }
  
  public String getUserPasswd() {
      return userPasswd;
  }
  
  public void setDomainName(String name) {
      this.domainName = name;
  }

  public String getDomainName() {
      return domainName;
  }
  
  public void setDomainPasswd(String pwd) {
      this.domainPasswd = pwd;
  }
  
  public String getDomainPasswd() {
      return domainPasswd;
  }

  public void setCheckAlive(boolean b) {
      this.checkAlive = b;
  }
  
  public boolean getCheckAlive() {
      return checkAlive;
  }

  public void setCheckIdle(boolean b) {
      this.checkIdle = b;
  }
  
  public boolean getCheckIdle() {
      return checkIdle;
  }
  
  public void setCheckInterval(int interval) {
      this.checkInterval = interval;
  }
  
  public int getCheckInterval() {
      return checkInterval;
  }
     
  /**
   * Use this map to set any other property value that has not been defined in
   * this class DD and its indirect derived classes.
   */
  public void setProperty(String key, Object value) {
    // A later put with the same key replaces the earlier value, and because HashMap accepts null
    // values, getProperty returns null both for a missing key and for a stored null.
    propertyTable.put(key, value);
  }

  /**
   * Use this map to get any other property value that has not been defined in
   * this class DD and its indirect derived classes.
   */
  public Object getProperty(String key) {
    return propertyTable.get(key);
  }
  
  public void setTmaxType(TmaxType tmaxType){
	  this.tmaxType = tmaxType;
  }
  
  public TmaxType getTmaxType(){
	  return tmaxType;
  }
}
