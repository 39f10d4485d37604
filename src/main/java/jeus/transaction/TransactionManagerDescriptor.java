/*
 * Holds the transaction manager's settings as mutable, serializable fields with built-in defaults.
 * The setters store values unchecked. Range problems only come to light when validate() is called,
 * which checks the fields one after another. On the first bad field it throws a JeusException
 * built from a numeric message code and the offending value as decimal text. Callers should set
 * every value first and then validate once, because a later setter call can make a validated
 * descriptor invalid again.
 */
package jeus.transaction;

import java.io.Serializable;

import jeus.util.JeusException;

public class TransactionManagerDescriptor implements Serializable {

    /**
     * The lower bound must be zero or more and no larger than tmMax; validate() enforces both.
     */
    private int tmMin = 2;
    private int tmStep = 4;
    private int tmMax = 30;
    /**
     * This and the timeout fields below only have to be non-negative, so zero passes validate().
     */
    private long tmResizingPeriod = 3600000L;
    private long tmActiveTO = 600000L;
    private long tmPrepareTO = 120000L;
    private long tmPreparedTO = 60000L;
    private long tmCommitTO = 240000L;
    private long tmRecoveryTO = 120000L;
    private long tmUncompletedTO = 86400000L;
    /**
     * Must be at least 1: a capacity of zero is rejected just like a negative one.
     */
    private int tmCapacity = 10000;

    /**
     * Neither flag, nor txLogDir below, is examined by validate(); any value is accepted.
     */
    private boolean isNonBlocking = true;
    private boolean automaticRecovery = false;

    /**
     * Stays null unless a setter supplies a value, and validate() does not require one.
     */
    private String txLogDir = null;

    /**
     * Checks run in a fixed order and the method stops at the first failure, so a descriptor with
     * several bad values reports only the earliest one.
     */
    public void validate() throws JeusException {

        if (tmMin < 0) {
            throw new JeusException(6144,
                    Integer.toString(tmMin));
        }
        // Rejects a non-positive maximum and a minimum above the maximum. For tmMin=5 and tmMax=3
        // the second test fails and the exception carries "3", the tmMax value, even though the
        // pair is what failed. For tmMin=0 and tmMax=0 the first test fails.
        if (0 >= tmMax || !(tmMin <= tmMax)) {
            throw new JeusException(6145,
                    Integer.toString(tmMax));
        }
        if (tmResizingPeriod < 0) {
            throw new JeusException(6147,
                    Long.toString(tmResizingPeriod));
        }
        if (tmActiveTO < 0) {
            throw new JeusException(6148,
                    Long.toString(tmActiveTO));
        }
        if (tmPrepareTO < 0) {
            throw new JeusException(6148,
                    Long.toString(tmPrepareTO));
        }
        if (tmPreparedTO < 0) {
            throw new JeusException(6150,
                    Long.toString(tmPreparedTO));
        }
        if (tmCommitTO < 0) {
            throw new JeusException(6151,
                    Long.toString(tmCommitTO));
        }
        if (tmRecoveryTO < 0) {
            throw new JeusException(6152,
                    Long.toString(tmRecoveryTO));
        }
        if (tmUncompletedTO < 0) {
            throw new JeusException(6153,
                    Long.toString(tmUncompletedTO));
        }
        if (tmCapacity < 1) {
            throw new JeusException(6154,
                    Integer.toString(tmCapacity));
        }
    }

    public int getTMMin() {
        return tmMin;
    }

    /**
     * Like every setter here, this stores the value unchecked; a negative minimum is only caught
     * by a later validate().
     */
    public void setTMMin(int tmMin) {
        this.tmMin = tmMin;
    }

    public int getTMMax() {
        return tmMax;
    }

    public void setTMMax(int tmMax) {
        this.tmMax = tmMax;
    }

    public long getTMResizingPeriod() {
        return tmResizingPeriod;
    }

    public void setTMResizingPeriod(long tmResizingPeriod) {
        this.tmResizingPeriod = tmResizingPeriod;
    }

    public long getTMActiveTO() {
        return tmActiveTO;
    }

    public void setTMActiveTO(long tmActiveTO) {
        this.tmActiveTO = tmActiveTO;
    }

    public long getTMPrepareTO() {
        return tmPrepareTO;
    }

    public void setTMPrepareTO(long tmPrepareTO) {
        this.tmPrepareTO = tmPrepareTO;
    }

    public long getTMPreparedTO() {
        return tmPreparedTO;
    }

    public void setTMPreparedTO(long tmPreparedTO) {
        this.tmPreparedTO = tmPreparedTO;
    }

    public long getTMCommitTO() {
        return tmCommitTO;
    }

    public void setTMCommitTO(long tmCommitTO) {
        this.tmCommitTO = tmCommitTO;
    }

    public long getTMRecoveryTO() {
        return tmRecoveryTO;
    }

    public void setTMRecoveryTO(long tmRecoveryTO) {
        this.tmRecoveryTO = tmRecoveryTO;
    }

    public long getTMUncompletedTO() {
        return tmUncompletedTO;
    }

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

    public void setNonBlocking(boolean nonBlocking) {
        isNonBlocking = nonBlocking;
    }

    public boolean isAutomaticRecovery() {
        return automaticRecovery;
    }

    public void setAutomaticRecovery(boolean automaticRecovery) {
        this.automaticRecovery = automaticRecovery;
    }

    public String getTxLogDir() {
        return txLogDir;
    }

    public void setTxLogDir(String txLogDir) {
        this.txLogDir = txLogDir;
    }
}
