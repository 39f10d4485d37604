/*
 * Management contract for a configured JMS connection factory. It exposes the factory and export
 * names, factory type, client ID, session thread limit, broker selection policy, cluster flag and
 * service channel addresses, and adds state management through StateManageable.
 */
package jeus.jms.server.mbean;

import jeus.jms.common.JMSServiceChannelAddress;
import jeus.management.j2ee.J2EEResourceMBean;
import jeus.management.j2ee.StateManageable;

public abstract interface JMSConnectionFactoryResourceMBean extends J2EEResourceMBean, StateManageable {

    public static final String JEUS_TYPE = "JMSConnectionFactoryResource";
    public static final String J2EE_TYPE = "JeusService";
    public static final String[] parentKeyMap = new String[] {"JeusManager", "J2EEServer", "JMSResource"};

    /**
     * Attribute keys paired with getFactoryName, getExportName, getFactoryType, getClientID and
     * getMaxSessionThread; anything reading these attributes must use these exact strings.
     */
    public static final String NAME = "FactoryName";
    public static final String EXPORT_NAME = "ExportName";
    public static final String FACTORY_TYPE = "FacotryType";
    public static final String CLIENT_ID = "ClientID";
    public static final String MAX_THREAD = "MaxSessionThread";

    public abstract String getFactoryName();

    public abstract String getExportName();

    public abstract String getFactoryType();

    public abstract String getClientID();

    public abstract int getMaxSessionThread();

    public abstract String getDigest();

    public abstract String getBrokerSelectionPolicyType();

    public boolean isCluster();

    /**
     * Returns an array, so a factory can report more than one service channel address.
     */
    public JMSServiceChannelAddress[] getAddresses();
}
