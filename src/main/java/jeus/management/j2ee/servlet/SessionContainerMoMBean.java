package jeus.management.j2ee.servlet;

import java.util.ArrayList;
import java.util.Hashtable;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.sessionmanager.central.CentralSessionServerInfo;
import jeus.sessionmanager.distributed.DistributedSessionServerInfo;

/**
 * It is a representation of the Session container of SessionContainer.
 *
 */
public interface SessionContainerMoMBean extends J2EEManagedObjectMBean,
        StatisticsProvider {
    /**
     * J2EE J2EE_TYPE defined as "JeusService", describes the J2EE type string
     * of the objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * Session container type that specifies Jeus Session Monitor.
     */
    public static final String JEUS_TYPE = "SessionContainer";

    /**
     * parentKeyMap is defined as "WebEngine", "J2EEServer" and "JeusManager"
     */
    public static final String[] parentKeyMap = { "WebEngine", "J2EEServer",
            "JeusManager" };

    /**
     * define local type
     */
    public static final int LOCAL_TYPE = 1;

    /**
     * define central type
     */
    public static final int CENTRAL_TYPE = 2;

    /**
     * define p2p type
     */
    public static final int P2P_TYPE = 3;

    /**
     * getSessionContainerType.
     *
     * @return SessionContainer Type
     */
    public int getContainerType();

    /**
     * check whether remote server is available.
     *
     * @return Hashtable list of remote servers and their status
     */
    public Hashtable<String, Boolean> getP2PConnectionStatus();

    /**
     * information about central server
     *
     * @return CentralSessionServerInfo
     */
    public CentralSessionServerInfo getCentralServerInfo();

    /**
     * get distributed server information
     *
     * @return DistributedSessionServerInfo
     */
    public DistributedSessionServerInfo getDistributedServerInfo();

    /**
     * check whether the sessionKey exists in the local session table.
     * @param sessionKey
     * @return boolean
     */
    public boolean isExist(String sessionKey);

    /**
     * get Local Session Keys.
     *
     * @return ArrayList of session keys
     */
    public ArrayList<String> getLocalSessionKeys();

    /**
     * invalidate Session.
     * @param sessionKey
     * @return boolean
     */
    public boolean invalidateSession(String sessionKey);
}
