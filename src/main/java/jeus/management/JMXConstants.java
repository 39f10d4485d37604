/*
 * Holds shared JMX naming constants: the domain name and key names used to build ObjectNames, JNDI
 * binding prefixes, and a prebuilt ObjectName for the standard MBeanServerDelegate.
 */
package jeus.management;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class JMXConstants {

    public static final String DOMAIN_NAME = "JEUS";

    public static final String J2EE_TYPE_KEY = "j2eeType";
    public static final String JEUS_TYPE_KEY = "jeusType";
    public static final String TARGETABLE_KEY = "isTargetable";
    public static final String NAME_KEY = "name";

    public static final String JMX_MANAGER_KEY = "JMXManager";
    public static final String JEUS_MANAGER_KEY = "JeusManager";
    public static final String ENGINE_CONTAINER_KEY = "J2EEServer";
    public static final String JNDI_BINDING_PREFIX = "mgmt/rmbs/";

    public static final String JEUS_SERVICE_J2EE_TYPE = "JeusService";

    public static final String JNDI_NODE_BINDING_PREFIX = "jeus/node/";

    public static final ObjectName MBEAN_SERVER_DELEGATE_MBEAN;

    static {
        // The ObjectName constructor throws a checked exception, so the name is built in a static
        // block. The literal is a fixed valid name, so the catch is not expected to run; if it
        // did, the field would be left null.
        ObjectName tmp = null;
        try {
            tmp = new ObjectName("JMImplementation:type=MBeanServerDelegate");
        } catch (MalformedObjectNameException e) {
            // will not happen
        }
        MBEAN_SERVER_DELEGATE_MBEAN = tmp;
    }
    
    /**
     * Typed as Object, although it holds a String.
     */
    public static final Object BASE_DIR = "basedir";
}
