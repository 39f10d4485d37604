/*
 * Holds a fixed lookup table from short managed-object names to the key properties of their JMX
 * object names, filled once by the static initializer when the class loads. Standard types map to
 * a single j2eeType property, while server-specific services map to j2eeType=JeusService plus a
 * jeusType property. Callers read it with classes.get(name), which returns null for any name not
 * listed.
 */
package jeus.management.snmp.adaptor;

public class SnmpSupportList {
	/**
	 * Public and mutable, so any code may add or replace entries at run time; Hashtable
	 * synchronizes each call and throws NullPointerException on a null key or value.
	 */
	public static java.util.Hashtable classes = new java.util.Hashtable();
	static {
		// The manager is a server service, so it takes the JeusService form instead of a j2eeType
		// of its own.
		classes.put("JEUSManager", "j2eeType=JeusService,jeusType=JeusManager");
		classes.put("J2EEDomain", "j2eeType=J2EEDomain");
		classes.put("J2EEServer", "j2eeType=J2EEServer");
		classes.put("JVM", "j2eeType=JVM");
		classes.put("J2EEApplication", "j2eeType=J2EEApplication");

		classes.put("AppClientModule", "j2eeType=AppClientModule");
		classes.put("EJBModule", "j2eeType=EJBModule");
		classes.put("MessageDrivenBean", "j2eeType=MessageDrivenBean");
		classes.put("EntityBean", "j2eeType=EntityBean");
		classes.put("StatefulSessionBean", "j2eeType=StatefulSessionBean");
		classes.put("StatelessSessionBean", "j2eeType=StatelessSessionBean");
		classes.put("WebModule", "j2eeType=WebModule");
		classes.put("Servlet", "j2eeType=Servlet");
		classes.put("ResourceAdapterModule", "j2eeType=ResourceAdapterModule");
		classes.put("ResourceAdapter", "j2eeType=ResourceAdapter");

		classes.put("JavaMailResource", "j2eeType=JavaMailResource");
		classes.put("JCAResource", "j2eeType=JCAResource");
		classes.put("JCAConnectionFactory", "j2eeType=JCAConnectionFactory");
		classes.put("JCAManagedConnectionFactory", "j2eeType=JCAManagedConnectionFactory");
		// The key carries an Mo suffix but the jeusType value drops it, as with the other Mo
		// entries below.
		classes.put("JMSEngineMo", "j2eeType=JeusService,jeusType=JMSEngine");

		classes.put("JDBCResource", "j2eeType=JDBCResource");
		classes.put("JDBCDataSource", "j2eeType=JDBCDataSource");
		classes.put("JDBCDriver", "j2eeType=JDBCDriver");
		classes.put("JMSResource", "j2eeType=JMSResource");

		classes.put("JNDIResource", "j2eeType=JNDIResource");
		classes.put("JTAResource", "j2eeType=JTAResource");
		classes.put("URLResource", "j2eeType=URLResource");
		classes.put("JMSConnectionResource", "j2eeType=JeusService,jeusType=JMSConnectionResource");

		classes.put("JMSConsumerResource", "j2eeType=JeusService,jeusType=JMSConsumerResource");
		classes.put("JMSProducerResource", "j2eeType=JeusService,jeusType=JMSProducerResource");
		classes.put("JMSSessionResource", "j2eeType=JeusService,jeusType=JMSSessionResource");
		classes.put("EJBEngineMo", "j2eeType=JeusService,jeusType=EJBEngine");

		classes.put("ContextGroupMo", "j2eeType=JeusService,jeusType=ContextGroup");
		// Unlike the plain ThreadPool entry further down, this key maps to the ThreadPool_WEBC
		// jeusType.
		classes.put("ThreadPoolMo", "j2eeType=JeusService,jeusType=ThreadPool_WEBC");
		classes.put("WebEngineMo", "j2eeType=JeusService,jeusType=WebEngine");
		classes.put("WebListenerMo", "j2eeType=JeusService,jeusType=WebListener");

		classes.put("JMSClientResource", "j2eeType=JeusService,jeusType=JMSClientResource");
		// Queue and topic factories share one jeusType, so a reverse lookup from value to key
		// cannot tell them apart.
		classes.put("JMSQueueConnectionFactoryResource", "j2eeType=JeusService,jeusType=JMSConnectionFactoryResource");
		classes.put("JMSTopicConnectionFactoryResource", "j2eeType=JeusService,jeusType=JMSConnectionFactoryResource");
		classes.put("JMSQueueDestinationResource", "j2eeType=JeusService,jeusType=JMSDestinationResource");

		// Both destination kinds likewise map to the same JMSDestinationResource value.
		classes.put("JMSTopicDestinationResource", "j2eeType=JeusService,jeusType=JMSDestinationResource");
		classes.put("JMSDurableSubscriberResource"
				, "j2eeType=JeusService,jeusType=JMSDurableSubscriberResource");
		classes.put("ThreadPool", "j2eeType=JeusService,jeusType=ThreadPool");
		// The key and the jeusType differ here: WebServerInfo resolves to WSEngine.
		classes.put("WebServerInfo", "j2eeType=JeusService,jeusType=WSEngine");

		classes.put("PolicyMo", "j2eeType=JeusService,jeusType=SecurityPolicy");
		classes.put("SecurityDomainMo", "j2eeType=JeusService,jeusType=SecurityDomain");
		classes.put("SecurityMo", "j2eeType=JeusService,jeusType=SecurityService");
		classes.put("SubjectMo", "j2eeType=JeusService,jeusType=SecuritySubject");
	}
}
