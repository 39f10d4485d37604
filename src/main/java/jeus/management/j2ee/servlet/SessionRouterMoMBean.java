package jeus.management.j2ee.servlet;

/**
 * It is implementation of SessionContainerMBean for providing mbean
 * functionality of p2p session router of JEUS.
 */
public interface SessionRouterMoMBean extends SessionContainerMoMBean {
    /**
     * J2EE J2EE_TYPE defined as "JeusService", describes the J2EE type string of the
     * objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * Session container type that specifies Jeus P2P Session Monitor.
     */
    public static final String JEUS_TYPE = "SessionContainerP2P";

    /**
     * parentKeyMap is defined as "WebEngine", "J2EEServer" and "JeusManager"
     */
    public static final String[] parentKeyMap = { "WebEngine", "J2EEServer",
            "JeusManager" };

    /**
     * setConnectionTimeout
     * 
     * @param connectionTimeout to set
     */
    public void setconnectionTimeout(long connectionTimeout);

    /**
     * getConnectionTimeout
     * 
     * @return Connection Timeout
     */
    public long getconnectionTimeout();

    /**
     * setReadTimeout
     * 
     * @param readTimeout to set
     */
    public void setreadTimeout(long readTimeout);

    /**
     * getReadTimeout
     * 
     * @return the readTimeout
     */
    public long getreadTimeout();

    /**
     * setBackupTrigger
     * 
     * @param backupTrigger to set
     */
    public void setbackupTrigger(int backupTrigger);

    /**
     * getBackupTrigger
     * 
     * @return backupTrigger
     */
    public int getbackupTrigger();

    /**
     * setCheckTo
     * 
     * @param checkTo to set
     */
    public void setcheckTo(long checkTo);

    /**
     * getCheckTo
     * 
     * @return checkTo
     */
    public long getcheckTo();

    /**
     * getBackupName
     * 
     * @return Server Name that backup belongs to.
     */
    public String getbackupName();

    /**
     * getRouterName
     * 
     * @return Router Name
     */
    public String getRouterName();

    /**
     * get PassivationTimeout
     * 
     * @return PassivationTimeout
     */
    public long getpassivationTo();

    /**
     * setPassivationTimeout
     * 
     * @param passivationTo
     *            to set
     */
    public void setpassivationTo(long passivationTo);
}
