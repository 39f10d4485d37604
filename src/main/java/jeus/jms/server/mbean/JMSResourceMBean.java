/*
 * Management contract for a JMS resource as a whole. It reports memory and thread figures and the
 * digests and names of its factories, destinations and subscriptions. It can add or remove
 * connection factories and destinations at runtime, unsubscribe a durable subscriber and run
 * takeover for a named entry. It also adjusts log levels, storage debug output and memory logging.
 * Add methods return a javax.management ObjectName, and most operations throw JMSException.
 */
package jeus.jms.server.mbean;

import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;
import javax.management.ObjectName;

import jeus.management.j2ee.J2EEResourceMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.xml.binding.jeusDD.ConnectionFactoryType;
import jeus.xml.binding.jeusDD.DestinationType;

public abstract interface JMSResourceMBean extends J2EEResourceMBean, StatisticsProvider {

    /**
     * Only J2EE_TYPE is declared; its value is the "JMSResource" key that the client, factory,
     * destination, subscriber and session contracts list in parentKeyMap.
     */
    public final static String J2EE_TYPE = "JMSResource";

    public long getFreeMemory();

    public long getTotalMemory();

    public int getRunningThreadCount();

    public int getTotalThreadCount();

    /**
     * The digest and name lists are raw Lists, so their element types come from the
     * implementation.
     */
    public List getJMSDestinationDigest();

    public List getJMSSubscriptionDigest();

    public List getJMSConnectionFactoryDigest();

    public List getJMSConnectionFactoryResourceNames();

    public List getJMSDestinationResourceNames();

    /**
     * The addConnectionFactory overloads differ in whether an export name or a subscription flag
     * is supplied.
     */
    public ObjectName addConnectionFactory(String factoryName, String exportName, String hostname, int port, String clientID) throws JMSException;

    public ObjectName addConnectionFactory(String factoryName, String hostname, int port, String clientID) throws JMSException;

    public ObjectName addConnectionFactory(String factoryName, String hostname, int port, String clientID, boolean subscription) throws JMSException;

    /**
     * The XA, queue and topic variants follow the same pattern; the queue and XA queue forms take
     * no client ID, while the XA, topic and XA topic forms do.
     */
    public ObjectName addXAConnectionFactory(String factoryName, String hostname, int port, String clientID) throws JMSException;

    public ObjectName addXAConnectionFactory(String factoryName, String hostname, int port, String clientID, boolean subscription) throws JMSException;

    public ObjectName addQueueConnectionFactory(String factoryName, String hostname, int port) throws JMSException;

    public ObjectName addQueueConnectionFactory(String factoryName, String hostname, int port, boolean subscription) throws JMSException;

    public ObjectName addTopicConnectionFactory(String factoryName, String hostname, int port, String clientID) throws JMSException;

    public ObjectName addTopicConnectionFactory(String factoryName, String hostname, int port, String clientID, boolean subscription) throws JMSException;

    public ObjectName addXAQueueConnectionFactory(String factoryName, String hostname, int port) throws JMSException;

    public ObjectName addXAQueueConnectionFactory(String factoryName, String hostname, int port, boolean subscription) throws JMSException;

    public ObjectName addXATopicConnectionFactory(String factoryName, String hostname, int port, String clientID) throws JMSException;

    public ObjectName addXATopicConnectionFactory(String factoryName, String hostname, int port, String clientID, boolean subscription) throws JMSException;

    /**
     * Each removal also has a form with keepConfig; the shorter form gives the caller no choice
     * about the stored configuration.
     */
    public void removeConnectionFactory(String factoryName) throws JMSException;

    public void removeConnectionFactory(String factoryName, boolean keepConfig) throws JMSException;

    public void removeDestination(String destinationName) throws JMSException;

    public void removeDestination(String destinationName, boolean keepConfig) throws JMSException;

    /**
     * Destination adds take a config file and, in the longer forms, a commit flag; addDestination
     * takes the destination kind as a byte code.
     */
    public ObjectName addQueueDestination(String destinationName, String exportName, String configFile) throws JMSException;

    public ObjectName addQueueDestination(String destinationName, String exportName, String configFile, boolean commit) throws JMSException;

    public ObjectName addTopicDestination(String destinationName, String exportName, String configFile) throws JMSException;

    public ObjectName addTopicDestination(String destinationName, String exportName, String configFile, boolean commit) throws JMSException;

    public ObjectName addDestination(byte destinationType, String destinationName, String exportName, String configFile) throws JMSException;

    public ObjectName addDestination(byte destinationType, String destinationName, String exportName, String configFile, boolean commit) throws JMSException;

    /**
     * These forms take whole bound XML configuration objects instead of separate fields.
     */
    public ObjectName addConnectionFactory(ConnectionFactoryType factoryConfig) throws JMSException;

    public ObjectName addDestination(DestinationType destinationConfig) throws JMSException;

    /**
     * A durable subscription is named by client ID and subscription name together.
     */
    public void unsubscribe(String clientID, String name) throws JMSException;

    public ArrayList getClusterPeerInfos();

    public void setLogLevel(String loggerName, String level);

    /**
     * Declared to throw any Exception, so callers must handle checked failures beyond
     * JMSException.
     */
    public long takeover(String shutdownEntryName) throws Exception;

    /**
     * The meaning of each row and column of the array is left to the implementation.
     */
    public Object[][] getQueuedWorkSizes();

    public void printMemoryLogs();

    public void setStorageDebug(boolean isDebug, String objectType);
}
