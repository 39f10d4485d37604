/*
 * Configuration contract for a central session manager: primary and backup server names, connect
 * and reply timeouts, and a check level.
 */
package jeus.sessionmanager.central;

import jeus.sessionmanager.ManagerConfig;

public interface CentralManagerConfig extends ManagerConfig
{
	/**
	 * Integer levels 0, 1 and 2 share their names with the text forms "set", "modified" and "all"
	 * below; the check-level accessors use only the integer form.
	 */
	public final static int CHECK_LEVEL_SET_INT=0;
	public final static int CHECK_LEVEL_MODIFIED_INT=1;
	public final static int CHECK_LEVEL_ALL_INT=2;

	public final static String CHECK_LEVEL_SET="set";
	public final static String CHECK_LEVEL_MODIFIED="modified";
	public final static String CHECK_LEVEL_ALL="all";

	public String getServerName();
	public void setServerName(String serverName);

	public String getBackupName();
	public void setBackupName(String backupName);

	public long getConnectTimeout();
	/**
	 * The setter is named for a connection timeout while the getter says connect; both take or
	 * return a long.
	 */
	public void setConnectionTimeout(long connectionTimeout);

	public long getReplyTimeout();
	public void setReplyTimeout(long replyTimeout);

	public int getCheckLevelInt();
	public void setCheckLevelInt(int checkLevelInt);
}
