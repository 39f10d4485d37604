package jeus.util;

import java.io.File;

/**
 * This class is the property holder of the JEUS runtime.
 * 
 */
public class JeusProperties extends JeusBootstrapProperties {
	/**
	 * Read once at class load; system properties set later have no effect on any constant here.
	 */
	public static final boolean PRINT_SYSTEM_PROPERTIES = JeusProperties.getBooleanSystemProperty("jeus.print.properties", false);

	/**
	 * Directory path of the JEUS configuration file
	 */
	public static final String JEUS_CONFIG_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.config.home",
			JEUS_HOME + JeusBootstrapPropertyValues.fs + "config");
	/**
	 * Directory path of the JEUS log file
	 */
	public static final String JEUS_LOG_HOME = JeusBootstrapProperties.JEUS_LOG_HOME;
	/**
	 * Directory path of the Applications(EAR) Deployed to JEUS
	 */
	public static final String JEUS_EAR_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.earhome",
			JEUS_HOME + JeusBootstrapPropertyValues.fs + "webhome" + JeusBootstrapPropertyValues.fs + "ear_home");
	/**
	 * Directory path for Auto-Deployment
	 */
	public static final String AUTO_DEPLOY_DIR = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.deploy.autodeploy.dir",
			JEUS_HOME + JeusBootstrapPropertyValues.fs + "webhome" + JeusBootstrapPropertyValues.fs + "autodeploy");
	/**
	 * Directory path of the EJBapplications Deployed to JEUS
	 */
	public static final String JEUS_EJB_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.ejbhome",
			JEUS_HOME + JeusBootstrapPropertyValues.fs + "webhome" + JeusBootstrapPropertyValues.fs + "ejb_home");
	/**
	 * Directory path of the client applications Deployed to JEUS
	 */
	public static final String JEUS_CLIENT_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.clienthome",
			JEUS_HOME + JeusBootstrapPropertyValues.fs + "webhome" + JeusBootstrapPropertyValues.fs + "client_home");
	/**
	 * Directory path of the user applications Deployed to JEUS
	 */
	public static final String JEUS_APP_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.apphome",
			JEUS_HOME + JeusBootstrapPropertyValues.fs + "webhome" + JeusBootstrapPropertyValues.fs + "app_home");
	/**
	 * Directory path storing JEUS store contents.
	 */
	public static final String JEUS_STORE_HOME = JeusBootstrapPropertyValues.getDirectorySystemProperty("jeus.storehome",
			JEUS_LOG_HOME + JeusBootstrapPropertyValues.fs + "store");

	/**
	 * Prefix for vhost keys; VHOST_ENABLED_KEY starts with it.
	 */
	static final String VHOST_PROPERTY_PREFIX = "jeus.vhost.";

	static final String VHOST_ENABLED_KEY = "jeus.vhost.enabled";

	/**
	 * Path of the configuration file containing vhost information
	 */
	public static final String VHOST_FILE_PATH = JeusBootstrapPropertyValues.getSystemProperty("jeus.vhost.file", JEUS_CONFIG_HOME + File.separator + "vhost.xml", "vhost.xml");
	/**
	 * Path of the vhost configuration file separately configured.
	 */
	public static final String VHOST_PROPERTIES_PATH = JeusBootstrapPropertyValues.getSystemProperty("jeus.vhost.properties", JEUS_CONFIG_HOME + File.separator + "vhost.properties", "vhost.properties");
	/**
	 * Sets whether to turn on or off the Virtual Host feature.
	 */
	public static final String VHOST_ENABLED = JeusBootstrapPropertyValues.getSystemProperty(VHOST_ENABLED_KEY);
	
	/**
	 * Path of the property file with templates for application deployment settings
	 */
	public static final String CONFIG_TEMPLATE_PROPERTIES_PATH = JEUS_CONFIG_HOME + File.separator +"config-template.properties";

	/**
	 * Sets whether operations for the CTS test suite are on or off.
	 */
	public static final boolean CTS_ENABLED = getBooleanSystemProperty("jeus.cts", false);

	/**
	 * Defaults to 20 when jeus.thread.initsize is absent.
	 */
	public static final int THREAD_INIT_SIZE = getIntSystemProperty("jeus.thread.initsize", 20);
}
