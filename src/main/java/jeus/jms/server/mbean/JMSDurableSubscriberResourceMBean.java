/*
 * Management contract for one durable topic subscription, identified by durable name and client
 * ID. It exposes the subscription's selector and the number of messages still held for it. Its
 * operations list, remove one, or remove all of those messages, and each can throw JMSException.
 */
package jeus.jms.server.mbean;

import java.util.List;

import javax.jms.JMSException;

import jeus.management.j2ee.J2EEResourceMBean;

public abstract interface JMSDurableSubscriberResourceMBean extends J2EEResourceMBean {
    public static final String JEUS_TYPE = "JMSDurableSubscriberResource";
    public static final String J2EE_TYPE = "JeusService";
    /**
     * Type keys above a subscriber, in listed order; the last one places it under a
     * JMSDestinationResource.
     */
    public static final String[] parentKeyMap =
            new String[] {"JeusManager", "J2EEServer", "JMSResource", "JMSDestinationResource"};
    public static final String NAME = "Name";
    public final static String CLIENTID = "ClientID";
    public final static String REMAINS = "RemainingMessages";
    public final static String SELECTOR = "Selector";

    public abstract String getDurableName();

    public abstract String getClientID();

    public abstract int getRemainingMessages();

    public abstract String getSelector();

    public abstract List getMessageInfo(String selector) throws JMSException;

    public abstract void remove(String key) throws JMSException;

    /**
     * Returns an int.
     */
    public abstract int removeAllMessage() throws JMSException;

    public abstract String getDigest();

}
