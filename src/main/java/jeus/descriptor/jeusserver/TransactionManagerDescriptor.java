package jeus.descriptor.jeusserver;

import java.io.Serializable;

import jeus.util.JeusException;
import jeus.xml.binding.jeusDD.FileHandlerType;

public class TransactionManagerDescriptor implements Serializable {
  private int     tmMin                   = 2;
  private int     tmStep                  = 4;
  private int     tmMax                   = 30;
  /**
   * One hour in milliseconds: 3600000 = 60 * 60000.
   */
  private long    tmResizingPeriod        = 3600000;
  private long    tmActiveTO              = 600 * 1000;
  private long    tmPrepareTO             = 120 * 1000;
  private long    tmPreparedTO            = 60 * 1000;
  private long    tmCommitTO              = 4 * 60 * 1000;
  private long    tmRecoveryTO            = 2 * 60 * 1000;
  /**
   * 24 * 3600000L = 86400000, one day. The L suffix makes the product a long.
   */
  private long    tmUncompletedTO         = 24 * 3600000L;
  private int     tmCapacity              = 10000;
  
  private boolean isNonBlocking           = true;
  
  private FileHandlerType recoveryLogDesc;
  
  /**
   * Each check throws its own code with the value it rejected, and stops at the first failure. The
   * prepare timeout reuses code 6148, the same as the active timeout, so the two share one
   * message.
   */
  public void validate() throws JeusException {
    if (tmMin < 0) { throw new JeusException(6144, Integer.toString(tmMin)); }
    // Max must be positive and no smaller than min; for example, min 2 with max 1 fails.
    if ((0 >= tmMax) || !(tmMin <= tmMax)) { throw new JeusException(6145,
        Integer.toString(tmMax)); }
    // Unlike TmaxDescriptor, a step of 0 is allowed here; it may range from 0 up to max.
    if (!(0 <= tmStep && tmStep <= tmMax)) { throw new JeusException(6146,
        Integer.toString(tmStep)); }
    if (tmResizingPeriod < 0) { throw new JeusException(6147,
        Long.toString(tmResizingPeriod)); }
    if (tmActiveTO < 0) { throw new JeusException(6148,
        Long.toString(tmActiveTO)); }
    if (tmPrepareTO < 0) { throw new JeusException(6148,
        Long.toString(tmPrepareTO)); }
    if (tmPreparedTO < 0) { throw new JeusException(6150,
        Long.toString(tmPreparedTO)); }
    if (tmCommitTO < 0) { throw new JeusException(6151,
        Long.toString(tmCommitTO)); }
    if (tmRecoveryTO < 0) { throw new JeusException(6152,
        Long.toString(tmRecoveryTO)); }
    if (tmUncompletedTO < 0) { throw new JeusException(6153,
        Long.toString(tmUncompletedTO)); }
    // Capacity must be at least 1, so 0 fails.
    if (tmCapacity < 1) { throw new JeusException(6154,
        Integer.toString(tmCapacity)); }
  }
  
  /**
   * Return the transaction manager minimum value.
   * The default value is 2.
   */
  public int getTMMin() {
    return tmMin;
  }
  
  /**
   * @param tmMin The tmMin to set.
   */
  public void setTMMin(int tmMin) {
    this.tmMin = tmMin;
  }
  
  /**
   * Return the transaction manager maximum value.
   * The default value is 30.
   */
  public int getTMMax() {
    return tmMax;
  }
  
  /**
   * @param tmMax The tmMax to set.
   */
  public void setTMMax(int tmMax) {
    this.tmMax = tmMax;
  }
  
  /**
   * Return the resizing period.
   * The default value is 60 * 60000
   */
  public long getTMResizingPeriod() {
    return tmResizingPeriod;
  }
  
  /**
   * @param tmResizingPeriod The tmResizingPeriod to set.
   */
  public void setTMResizingPeriod(long tmResizingPeriod) {
    this.tmResizingPeriod = tmResizingPeriod;
  }
  
  /**
   * Return transaction manager active timeout value.
   * The default value is 10 * 60000
   */
  public long getTMActiveTO() {
    return tmActiveTO;
  }
  
  /**
   * @param tmActiveTO The tmActiveTO to set.
   */
  public void setTMActiveTO(long tmActiveTO) {
    this.tmActiveTO = tmActiveTO;
  }
  
  /**
   * Return transaction manager prepare timeout value.
   * The default value is 120 * 1000
   */
  public long getTMPrepareTO() {
    return tmPrepareTO;
  }
  
  
  /**
   * @param tmPrepareTO The prepareTO to set.
   */
  public void setTMPrepareTO(long tmPrepareTO) {
    this.tmPrepareTO = tmPrepareTO;
  }
  
  /**
   * Return transaction manager prepared timeout value.
   * The default value is 60 * 1000
   */
  public long getTMPreparedTO() {
    return tmPreparedTO;
  }
  
  /**
   * @param tmPreparedTO The tmPreparedTO to set.
   */
  public void setTMPreparedTO(long tmPreparedTO) {
    this.tmPreparedTO = tmPreparedTO;
  }
  
  /**
   * Return transaction manager commit timeout value.
   * The default value is 4 * 60 * 1000
   */
  public long getTMCommitTO() {
    return tmCommitTO;
  }
  
  /**
   * @param tmCommitTO The tmCommitTO to set.
   */
  public void setTMCommitTO(long tmCommitTO) {
    this.tmCommitTO = tmCommitTO;
  }
  
  /**
   * Return transaction manager recovery timeout value.
   * The default value is 2 * 60 * 1000
   */
  public long getTMRecoveryTO() {
    return tmRecoveryTO;
  }
  
  /**
   * @param tmRecoveryTO The tmRecoveryTO to set.
   */
  public void setTMRecoveryTO(long tmRecoveryTO) {
    this.tmRecoveryTO = tmRecoveryTO;
  }
  
  /**
   * Return transaction manager uncompleted timeout value.
   * The default value is 24 * 60 * 60 * 1000
   */
  public long getTMUncompletedTO() {
    return tmUncompletedTO;
  }
  
  /**
   * @param tmUncompletedTO The tmUncompletedTO to set.
   */
  public void setTMUncompletedTO(long tmUncompletedTO) {
    this.tmUncompletedTO = tmUncompletedTO;
  }
  
  public int getTMCapacity() {
    return tmCapacity;
  }
  
  public void setTMCapacity(int tmCapacity) {
    this.tmCapacity = tmCapacity;
  }
  
  public boolean isNonBlocking() {
    return isNonBlocking;
  }
  
  public void setNonBlocking(boolean isNonBlocking) {
    this.isNonBlocking = isNonBlocking;
  }
  
  public void setRecoveryLogDesc(FileHandlerType descriptor) {
    this.recoveryLogDesc = descriptor;
  }
  
  public FileHandlerType getRecoveryLogDesc() {
    return recoveryLogDesc;
  }
}
