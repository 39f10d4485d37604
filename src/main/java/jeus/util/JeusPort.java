/*
 * Holds the base port and the ports derived from it by fixed offsets. At class load the base comes
 * from JeusNetProperties. If that throws anything, the base is read from jeus.baseport in
 * META-INF/jeus.properties through this class's loader, and a missing resource or any error there
 * leaves 9736. setPorts then fills the derived fields, and setBasePort repeats that for a new
 * base, also storing it as the jeus.baseport system property.
 */
package jeus.util;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import jeus.util.properties.JeusNetProperties;

public class JeusPort {
    /**
     * Non-final so that setBasePort can replace it; setPorts copies it into NodeController.
     */
    public static int JeusBase;
    public static int NodeController;
    public static final String Beacon_ID = "BeaconHandler";
    public static final String JNDI_ID = "JNSServer";
    public static String Security_ID = "SecurityServer";
    public static final int SessionServer_ID = 14;
    public static final int DistributedSessionServer_ID = 13;

    // for offsets of ID
    public static final int JeusBaseSSL_OFFSET = 1;
    public static final int JNDI_SSL_OFFSET = 2;
    public static final int ClassFTP_OFFSET = 3;
    public static final int COSNAMESERV_OFFSET = 4;
    public static final int JMS_OFFSET = 5;
    public static final int Security_SSL_OFFSET = 8 - 2;
    public static final int WEBMANAGER_OFFSET = 8;
    public static final int WEBMANAGER_SSL_OFFSET = 9;
    public static final int TMSERVER_FOR_CLIENT_OFFSET = 10;

    // used to allocate the Container ports
    public static final int ContainerBase_OFFSET = 15;

    public static int ClassFTP;
    public static int JNDI_SSL;
    public static int SessionServer;
    public static int DistributedSessionServer;
    public static int JMS;
    public static int TMBase;
    public static int cosNameServer;
    public static int Security_SSL;
    public static int SystemEngine;
    public static int SystemEngine_SSL;

    // Container ports
    public static final int portsPerContainer = 10;
    public static final int CONTAINER_ORB_OFFSET = 1;
    public static final int CONTAINER_ORB_SSL_OFFSET = 2;
    public static final int CONTAINER_ORB_SSL_TC_OFFSET = 3;
    public static final int RMI_DEFAULT_EXPORT_PORT_OFFSET = 7;
    public static final int RMI_DEFAULT_EXPORT_PORT_FOR_JEUSRMI_OFFSET = 11;

    static {
        try {
            JeusBase = JeusNetProperties.JEUS_BASE_PORT;
        } catch (Throwable t) {
            try {
                ClassLoader loader = JeusPort.class.getClassLoader();
                String filename = "META-INF/jeus.properties";
                URL url = loader.getResource(filename);

                // fall back to the base port from META-INF/jeus.properties, or the default
                if (url == null) {
                    JeusBase = 9736;
                } else {
                    InputStream input = (InputStream) url.getContent();
                    Properties config = new Properties();
                    config.load(input);
                    input.close();
                    // A missing key makes parseInt throw, and the catch then sets 9736.
                    JeusBase = Integer.parseInt(config.getProperty("jeus.baseport"));
                }
            } catch (Exception ex) {
                JeusBase = 9736;
            }
        }
        setPorts();
    }

    private static void setPorts() {
        // With base 9736: JNDI_SSL 9738, ClassFTP 9739, cosNameServer 9740, JMS 9741, Security_SSL
        // 9742, SystemEngine 9744, SystemEngine_SSL 9745, TMBase 9746.
        NodeController = JeusBase;

        JNDI_SSL = JeusBase + JNDI_SSL_OFFSET;
        cosNameServer = JeusBase + COSNAMESERV_OFFSET;
        ClassFTP = JeusBase + ClassFTP_OFFSET;
        JMS = JeusBase + JMS_OFFSET;
        Security_SSL = JeusBase + Security_SSL_OFFSET;
        SystemEngine = JeusBase + WEBMANAGER_OFFSET;
        SystemEngine_SSL = JeusBase + WEBMANAGER_SSL_OFFSET;
        // Both session ports add the SessionServer_ID and DistributedSessionServer_ID constants as
        // offsets, giving 9750 and 9749 for base 9736.
        SessionServer = JeusBase + SessionServer_ID;
        DistributedSessionServer = JeusBase + DistributedSessionServer_ID;
        TMBase = JeusBase + TMSERVER_FOR_CLIENT_OFFSET;
    }

    /**
     * NodeController and every port set in setPorts are recomputed from the new base; the offset
     * and ID constants do not change.
     */
    public static void setBasePort(int basePort) {
        JeusBase = basePort;
        System.setProperty("jeus.baseport", String.valueOf(basePort));
        setPorts();
    }
}
