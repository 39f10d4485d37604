/*
 * Status of one session server as reported remotely: its name, its counts of active and passivated
 * sessions, and a boolean status flag.
 */
package jeus.sessionmanager.central;

public interface RemoteCentralSessionServerInfo
{
	public int getRemoteActiveSessionSize();
	public void setRemoteActiveSessionSize(int activeSessionSize);

	public int getRemotePassivatedSessionSize();
	public void setRemotePassivatedSessionSize(int passivatedSessionSize);

	public String getCurrentServerName();
	public void setCurrentServerName(String serverName);

	public boolean isServerStatus();
	public void setServerStatus(boolean serverStatus);
}
