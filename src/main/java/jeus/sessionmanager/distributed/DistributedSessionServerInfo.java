/*
 * Names a distributed session server and its backup through plain getters and setters.
 */
package jeus.sessionmanager.distributed;

public interface DistributedSessionServerInfo 
{
	public String getBackupName();
	public void setBackupName(String backupName);
	
	public String getServerName();
	public void setServerName(String serverName);
}
