/*
 * Topic destination contract that adds only the names of its durable subscriber resources.
 */
package jeus.jms.server.mbean;

import java.util.List;

public abstract interface JMSTopicDestinationResourceMBean extends JMSDestinationResourceMBean {
    public List getJMSDurableSubscriberResourceNames();
}
