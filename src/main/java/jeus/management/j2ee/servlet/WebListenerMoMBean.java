package jeus.management.j2ee.servlet;

import javax.management.ObjectName;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StateManageable;

/**
 * This class represents the WebListener configurations for one Listener
 * connection of jeus configuration file.
 *
 */

public interface WebListenerMoMBean extends J2EEManagedObjectMBean,
        StateManageable {
    /**
     * JEUS J2EE_TYPE, describes the J2EE type string of the objectname.
     */
    public static final String J2EE_TYPE = "JeusService";

    /**
     * JEUS JEUS_TYPE, describes the JEUS type string of the objectname.
     */
    public static final String JEUS_TYPE = "WebListener";

    /**
     * Keys of the parent objects in the objectname.
     */
    public static final String[] parentKeyMap = { "WebEngine", "J2EEServer",
            "JeusManager" };

    /**
     * returns the thread pools of this listener.
     * @return
     * @throws Exception Exception
     */
    public String[] getThreadPools() throws Exception;

    /**
     * return protocol string.
     *
     * @return
     * @throws Exception Exception
     */
    public String getType() throws Exception;

    /**
     * return the port number.
     *
     * @return the port number.
     * @throws Exception Exception
     */
    public int getPort() throws Exception;

    /**
     * check whether this connection is secure.
     *
     * @return return true for the secure connection
     */
    public boolean isSecure();

    /**
     * setting property --set read timeout.
     *
     * @param readTimeout 
     */
    public void setreadTimeout(int readTimeout);

    /**
     * get the read timeout.
     *
     * @return int
     */
    public int getreadTimeout();

    /**
     * setting property --set reconnect timeout.
     *
     * @param reconnectTimeout 
     */
    public void setreconnectTimeout(long reconnectTimeout);

    /**
     * get reconnect timeout.
     *
     * @return long
     */
    public long getreconnectTimeout();

    /**
     * setting property --set post data read timeout.
     *
     * @param postdataReadTimeout 
     */
    public void setpostdataReadTimeout(int postdataReadTimeout);

    /**
     * get post data read timeout.
     *
     * @return int
     */
    public int getpostdataReadTimeout();

    /**
     * @param poolName
     */
    public javax.management.ObjectName getPoolByName(
            String poolName);
}
