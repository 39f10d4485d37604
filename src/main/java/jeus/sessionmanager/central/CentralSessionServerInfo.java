/*
 * Describes a central session server pair by primary and backup names, with per-server records
 * added singly and returned as an untyped Vector.
 */
package jeus.sessionmanager.central;

import java.util.Vector;

public interface CentralSessionServerInfo
{
	public String getBackupServerName();
	public void setBackupServerName(String backupServerName);

	public String getPrimaryServerName();
	public void setPrimaryServerName(String primaryServerName);

	public void addCurrentServerInfo(RemoteCentralSessionServerInfo serverInfo);
	public Vector getCurrentServerInfo();
}
