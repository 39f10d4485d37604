package jeus.management.j2ee.servlet;

import java.io.Serializable;

import jeus.sessionmanager.central.RemoteCentralSessionServerInfo;

/**
 * Serializable snapshot of remote session counts and server state, implementing
 * RemoteCentralSessionServerInfo. Every field is a plain value set through its setter, so an
 * instance that was never filled reports zero counts, a null server name and a false status.
 */
public class CurrentSessionServerInfo implements Serializable,
        RemoteCentralSessionServerInfo {

    /**
     * Count of active sessions reported for the remote side; nothing here checks it against the
     * passivated count or keeps it from going negative.
     */
    private int remoteActiveSessionSize;

    private int remotePassivatedSessionSize;

    private String currentServerName;

    /**
     * Server state flag read through isServerStatus; it stays false until setServerStatus is
     * called.
     */
    private boolean serverStatus;

    /**
     * @return the remoteActiveSessionSize
     */
    public int getRemoteActiveSessionSize() {
        return remoteActiveSessionSize;
    }

    /**
     * @param remoteActiveSessionSize
     *            the remoteActiveSessionSize to set
     */
    public void setRemoteActiveSessionSize(int remoteActiveSessionSize) {
        this.remoteActiveSessionSize = remoteActiveSessionSize;
    }

    /**
     * @return the remotePassivatedSessionSize
     */
    public int getRemotePassivatedSessionSize() {
        return remotePassivatedSessionSize;
    }

    /**
     * @param remotePassivatedSessionSize
     *            the remotePassivatedSessionSize to set
     */
    public void setRemotePassivatedSessionSize(int remotePassivatedSessionSize) {
        this.remotePassivatedSessionSize = remotePassivatedSessionSize;
    }

    /**
     * @return the currentServerName
     */
    public String getCurrentServerName() {
        return currentServerName;
    }

    /**
     * @param currentServerName
     *            the currentServerName to set
     */
    public void setCurrentServerName(String currentServerName) {
        this.currentServerName = currentServerName;
    }

    /**
     * @return the serverStatus
     */
    public boolean isServerStatus() {
        return serverStatus;
    }

    /**
     * @param serverStatus
     *            the serverStatus to set
     */
    public void setServerStatus(boolean serverStatus) {
        this.serverStatus = serverStatus;
    }
    

}
