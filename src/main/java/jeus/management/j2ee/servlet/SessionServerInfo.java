/*
 * Carries, in serializable form, the names of a primary and a backup server together with a
 * growing list of CurrentSessionServerInfo entries, added one at a time through
 * addCurrentServerInfo.
 */
package jeus.management.j2ee.servlet;

import java.io.Serializable;
import java.util.Vector;

public class SessionServerInfo implements Serializable {
    private String primaryServerName;
    private String backupServerName;
    private Vector currentServerInfo;
    
    public SessionServerInfo() {
        currentServerInfo = new Vector();
    }
    
    public String getBackupServerName(){
        return this.backupServerName;
    }
    
    public void setBackupServerName(String backupServerName){
        this.backupServerName=backupServerName;
    }

    public String getPrimaryServerName() {
        return primaryServerName;
    }

    public void setPrimaryServerName(String primaryServerName) {
        this.primaryServerName = primaryServerName;
    }
    
    public void addCurrentServerInfo(CurrentSessionServerInfo info) {
    	currentServerInfo.add(info);
    }
    
    /**
     * Returns the internal Vector itself, so changes the caller makes to it are seen by this
     * object.
     */
    public Vector getCurrentServerInfo() {
    	return currentServerInfo;
    }
}
