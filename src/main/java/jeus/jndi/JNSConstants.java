package jeus.jndi;

public final class JNSConstants {
	public static final String PREFIX_JAVA_NAMING = "java.naming";
	public static final String PREFIX_JEUS_NAMING = "jeus.naming";
	public static final String PREFIX_JEUS_JNDI = "jeus.jndi";
	public static final String PREFIX_JEUS_JNDI_DELEGATE = "jeus.jndi.delegate";

	public static final String JNS_CONTEXT_FACTORY = "jeus.jndi.JNSContextFactory";
	public static final String JNS_CONTEXT = "jeus.jndi.JNSContext";
	public static final String JEUS_CONTEXT_FACTORY = "jeus.jndi.JEUSContextFactory";
    public static final String JNS_URL_PKG_PREFIX = "jeus.jndi.jns.url";

	/**
	 * The values below are the accepted names for the server selection policy.
	 */
	public static final String LOCAL_LINK_PREFERRENCE_SELECTION = "locallinkPreference";
	public static final String ROUND_ROBIN_SELECTION = "roundrobin";
	public static final String RANDOM_SELECTION = "random";

	public static final String TRUEV = "true";
	public static final String FALSEV = "false";
	public static final String CORBA_ORB_KEY = "java.naming.corba.orb";

	/**
	 * the array index constants are for creating JNSResponse int[] argIndex is
	 * for storing indices and order of arguments of each request
	 */
	public static final int FIRST = 0;// binding,searching,object,this,index
	public static final int SECOND = 1;// oldname,bindingextension,period
	public static final int EVENT_SOURCE = 2;// EventListener
	public static final int NEW_BD = 3;// newBindingDescriptor,cookie
	public static final int OLD_BD = 4;// oldBindingDescriptor
	public static final int ATTRS = 5;// Attributes
	public static final int ATTR_IDS = 6;// attributeIDs
	public static final int MODS = 7;// modifiers
	public static final int CONS = 8;// controls
	public static final int LISTENER_ID = 9;// numeric listener id
	public static final int LISTENER_TYPE = 10;// listener type
	public static final int FILTER_EXPR = 11;// filter expression
	public static final int FILTER_ARGS = 12;// filter arguments
	public static final int SCOPE = 13;// directory scope

	/*
	 * default length of argument int array for up to two parameters
	 */
	public static final int DEFAULT_ITEM_LENGTH = 2;
} // JNSConstants
