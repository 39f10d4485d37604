/*
 * Builds the security runtime settings of one JVM. A static block reads system properties and the
 * file system once, at class load, to fix shared defaults: the configuration directory, the
 * default domain, and the cache and retry settings. Each new instance copies those defaults into
 * its public and private fields. Static factory methods return instances with the master, slave or
 * client role flags set. The object is Serializable, and a custom readObject rebuilds every field
 * with fallbacks, writing the final fields through reflection.
 */
package jeus.security.base;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import jeus.net.impl.NodeInfo;
import jeus.security.util.Arrays;
import jeus.security.util.LoggerUtil;
import jeus.security.util.NameAndPathUtil;
import jeus.util.EnvironmentCall;
import jeus.util.message.JeusMessage_Security;

import static jeus.security.util.Constants.NEWLINE;

/**
 * Most settings are public mutable fields that callers set directly; only retries, the two cache
 * flags, the node info and the domains map go through accessors.
 */
public class Environment implements Serializable {

	private static final long serialVersionUID = 2460725173895968763L;

	public static final String DEFAULT_DOMAIN_NAME_PROPERTY_KEY = "jeus.security.default.domainName";

	public static final String DEFAULT_CONFIGURATION_DIRECTORY_PROPERTY_KEY = "jeus.security.default.configDir";

	public static final String DEFAULT_CONFIGURATION_FILENAME_PROPERTY_KEY = "jeus.security.default.configFile";

	/**
	 * 로컬 호스트 이름
	 */
	private static String theLocalHostName = NameAndPathUtil.getHostName();

	/**
	 * 로컬 노드 이름
	 */
	private static String theLocalNodeName = NameAndPathUtil.getNodeName();

	/**
	 * 디폴트의 Domain 이름
	 */
	private static String theDefaultDomainName;

	/**
	 * 디폴트의 configurationDirectory
	 */
	private static String theConfigurationDirectory;

	/**
	 * enableAtnValue, atn client 캐쉬에 대한 사용 설정
	 */
	private static String enableAtnValue;
	/**
	 * enableAznValue, azn client 캐쉬에 대한 사용 설정
	 */
	private static String enableAznValue;

	/**
	 * retriesValue, 연결 재시도 횟수에 대한 설정
	 */
	private static String retriesValue;

	static {

		// The directory is resolved in this order: the system property wins; otherwise the JEUS
		// config home joined with the local virtual name and "security"; otherwise "./". For
		// example, with no property, a home "H" and a virtual name "V" give "H" + separator + "V"
		// + separator + "security".
		theConfigurationDirectory = System.getProperty(DEFAULT_CONFIGURATION_DIRECTORY_PROPERTY_KEY);

		if (theConfigurationDirectory == null) {
			final String homeDir = jeus.util.EnvironmentCall.getJeusConfigHome();
			if (homeDir == null)
				theConfigurationDirectory = "./";
			else
				theConfigurationDirectory = homeDir + File.separator + jeus.util.EnvironmentCall.getLocalVirutalName() + File.separator + "security";
		}

		theDefaultDomainName = System.getProperty(DEFAULT_DOMAIN_NAME_PROPERTY_KEY);

		if (theDefaultDomainName == null)
			theDefaultDomainName = "DEFAULT_APPLICATION_DOMAIN";

		// The directory, passed through getPathWithEndingSeparator, is joined with the domain
		// name. The existence check runs even when the name came from the property, so any name
		// without a matching entry there ends as SYSTEM_DOMAIN. Example: with directory "./" and
		// no property, "./DEFAULT_APPLICATION_DOMAIN" is checked, and if it is absent the default
		// becomes SYSTEM_DOMAIN.
		File theFile = new File(NameAndPathUtil.getPathWithEndingSeparator(theConfigurationDirectory) + theDefaultDomainName);
		if (LoggerUtil.logger.isLoggable(JeusMessage_Security._77_LEVEL))
			LoggerUtil.logger.log(JeusMessage_Security._77_LEVEL, JeusMessage_Security._77, theFile.getAbsolutePath());

		if (!theFile.exists()) {
			theDefaultDomainName = "SYSTEM_DOMAIN";
		}

		// These three properties are kept here only as raw strings and are parsed per instance in
		// the field initializers. Because this block runs once, property changes made after class
		// load do not reach new instances.
		enableAtnValue = System.getProperty("jeus.security.atnrep.enable.cache");
		enableAznValue = System.getProperty("jeus.security.aznrep.enable.cache");
		retriesValue = System.getProperty("jeus.security.connect.retries");
	}

	/**
	 * For both cache flags, a missing property means enabled. A present one is trimmed and parsed,
	 * so " true " enables, while any other text, including "yes", disables.
	 */
	private boolean enableClientAtnCache = (enableAtnValue == null) || Boolean.parseBoolean(enableAtnValue.trim());
	private boolean enableClientAznCache = (enableAznValue == null) || Boolean.parseBoolean(enableAznValue.trim());
	/**
	 * With no property, each instance gets 1 retry. A non-numeric value makes Integer.parseInt
	 * throw NumberFormatException while every instance is being constructed.
	 */
	private int retries = (retriesValue != null) ? Integer.parseInt(retriesValue.trim()) : 1;
	public boolean enableNIO = true;

	/**
	 * JeusSecurity Network Protocol version control 변수
	 */
	public int SECURITY_PROTOCOL_VERSION = 2;

	public boolean securitySwitch = true;
	public boolean master = false;
	public boolean slave = false;
	public boolean client = false;
	public long startTime = -1L;
	/**
	 * Each instance gets its own array from its initializer, so changing one instance's hostNames
	 * or domains array leaves other instances alone.
	 */
	public String[] hostNames = {"localhost" /**default**/};
	public int baseSecurityPort = jeus.util.EnvironmentCall.getJeusBasePort() /** default **/;
	public int[] remoteBaseSecurityPorts = {};
	/**
	 * The unique ID that is specific to this Virtual machine environment.
	 */
	public final String id = NameAndPathUtil.getUniqueVMId();
	/**
	 * Both take the domain resolved by the static block, which may already have become
	 * SYSTEM_DOMAIN.
	 */
	public String[] domains = {theDefaultDomainName};
	public String defaultDomainName = theDefaultDomainName;
	public boolean requiresLocalAuthentication = false;
	public boolean requiresSecurityManagement = false;
	public boolean requiresSecureConnection = false;
	public String baseSecurityConfigurationDirectory = theConfigurationDirectory;
	public String vmName = "unknown";
	public final String localHostName = theLocalHostName;
	public final String localNodeName = theLocalNodeName;
	public String[] clientSubjectFactoryServiceClassnames;
	/**
	 * The classname of the javax.security.auth.callback.CallbackHandler
	 * that is used by JAAS CallbackHandler-based LoginModules
	 */
	public String jaasCallbackHandler = "jeus.security.impl.callback.CommandLineCallbackHandler";
    /**
     * Hashtable rejects null keys and values. After deserialization this field is null until
     * setDomainsInfoMap is called.
     */
    private Map domainsInfoMap = new Hashtable();
    private NodeInfo nodeInfo;

    public Environment() {
	}

    public String toString() {
        StringBuffer buf = new StringBuffer("");
        buf.append("SECURITY ENVIRONMENT");
        buf.append(NEWLINE + "ID: ");
        buf.append(id);
        buf.append(NEWLINE + "START TIME: ");
        // Any non-positive startTime, including the initial -1, prints "Not Started" instead of a
        // date.
        if (startTime > 0L)
            buf.append(new Date(startTime));
        else
            buf.append("Not Started");
        buf.append(NEWLINE + "VM NAME: ");
        buf.append(vmName);
        buf.append(NEWLINE + "SECURITY NETWORK PROTOCOL VERSION: ");
        buf.append(SECURITY_PROTOCOL_VERSION);
        buf.append(NEWLINE + "LOCAL HOST NAME: ");
        buf.append(localHostName);
        buf.append(NEWLINE + "LOCAL NODE NAME: ");
        buf.append(localNodeName);
        buf.append(NEWLINE + "IS MASTER: ");
        buf.append(master);
        buf.append(NEWLINE + "IS SLAVE: ");
        buf.append(slave);
        buf.append(NEWLINE + "IS CLIENT: ");
        buf.append(client);
        buf.append(NEWLINE + "DEFAULT DOMAIN NAME: ");
        buf.append(defaultDomainName);
        buf.append(NEWLINE + "DOMAIN LISH: ");
        for (int i = 0; i < domains.length; i++) {
            buf.append(NEWLINE + domains[i]);
        }
        buf.append(NEWLINE + "BASE SECURITY PORT: ");
        buf.append(baseSecurityPort);
        buf.append(NEWLINE + "REMOTE HOSTS: ");
        buf.append(Arrays.toString(hostNames));
        buf.append(NEWLINE + "REMOTE SECURITY PORTS: ");
        buf.append(Arrays.toString(remoteBaseSecurityPorts));
        buf.append(NEWLINE + "BASE SECURITY CONFIGURATION DIR: ");
        buf.append(baseSecurityConfigurationDirectory);
        buf.append(NEWLINE + "JAAS CALLBACK HANDLER CLASSNAME: ");
        buf.append(jaasCallbackHandler);
        buf.append(NEWLINE + "REQUIRES LOCAL AUTHENTICATION: ");
        buf.append(requiresLocalAuthentication);
        buf.append(NEWLINE + "REQUIRES SECURE CONNECTION: ");
        buf.append(requiresSecureConnection);
        buf.append(NEWLINE + "REQUIRES SECURITY MANAGEMENT: ");
        buf.append(requiresSecurityManagement);
        return buf.toString();
    }

	/**
	 * Each factory returns a fresh instance with default settings and only the listed flags
	 * changed. The three client variants differ only in whether local authentication and security
	 * management are required.
	 */
	public static Environment getMasterConfiguration() {
		Environment sc = new Environment();
		sc.master = true;
		return sc;
	}

	public static Environment getSlaveConfiguration() {
		Environment sc = new Environment();
		sc.slave = true;
		return sc;
	}

	public static Environment getSecurityManagementClientConfiguration() {
		Environment sc = new Environment();
		sc.client = true;
		sc.requiresLocalAuthentication = true;
		sc.requiresSecurityManagement = true;
		return sc;
	}

	public static Environment getBasicLocalAuthClientConfiguration() {
		Environment sc = new Environment();
		sc.client = true;
		sc.requiresLocalAuthentication = true;
		return sc;
	}

	public static Environment getBasicNoLocalAuthClientConfiguration() {
		Environment sc = new Environment();
		sc.client = true;
		return sc;
	}

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }
    public void setRetries(int retries) {
        this.retries = retries;
    }
    public int getRetries() {
        return retries;
    }
    public boolean isEnableClientAtnCache() {
        return enableClientAtnCache;
    }
    public boolean isEnableClientAznCache() {
        return enableClientAznCache;
    }

    public Map getDomainsInfoMap() {
        return domainsInfoMap;
    }

    public void setDomainsInfoMap(Map domainsInfoMap) {
        this.domainsInfoMap = domainsInfoMap;
    }

    /**
     * Restores the fields, using defaults for missing ones; domainsInfoMap is not restored.
     */
	private void readObject(ObjectInputStream is) throws IOException {
		ObjectInputStream.GetField field;
		try {
			field = is.readFields();
		} catch (ClassNotFoundException e) {
			// A ClassNotFoundException while reading fields becomes an IOException with no message
			// and no cause.
			throw new IOException();
		}
		// Each field is read with a fallback that is used only when the stream has no value for
		// it, so a stream lacking some fields still deserializes. Several fallbacks differ from
		// the field initializers: retries falls back to 10, securitySwitch to false and
		// SECURITY_PROTOCOL_VERSION to 1, whereas a new instance gets 1 (or the property value),
		// true and 2.
		enableClientAtnCache = field.get("enableClientAtnCache", true);
		enableClientAznCache = field.get("enableClientAznCache", true);
		enableNIO = field.get("enableNIO", true);
		retries = field.get("retries", 10);
		securitySwitch = field.get("securitySwitch", false);
		master = field.get("master", false);
		slave = field.get("slave", false);
		client = field.get("client", false);
		startTime = field.get("startTime", -1L);
		hostNames = (String[]) field.get("hostNames", new String[]{"localhost"});
		baseSecurityPort = field.get("baseSecurityPort", EnvironmentCall.getJeusBasePort());
		SECURITY_PROTOCOL_VERSION = field.get("SECURITY_PROTOCOL_VERSION", 1);
		remoteBaseSecurityPorts = (int[]) field.get("remoteBaseSecurityPorts", new int[0]);
		domains = (String[]) field.get("domains", new String[]{theDefaultDomainName});
		defaultDomainName = (String) field.get("defaultDomainName", theDefaultDomainName);
		requiresLocalAuthentication = field.get("requiresLocalAuthentication", false);
		requiresSecurityManagement = field.get("requiresSecurityManagement", false);
		requiresSecureConnection = field.get("requiresSecureConnection", false);
		baseSecurityConfigurationDirectory = (String) field.get("baseSecurityConfigurationDirectory", theConfigurationDirectory);
		vmName = (String) field.get("vmName", "unknown");
		clientSubjectFactoryServiceClassnames = (String[]) field.get("clientSubjectFactoryServiceClassnames", null);
		jaasCallbackHandler = (String) field.get("jaasCallbackHandler", "jeus.security.impl.callback.CommandLineCallbackHandler");
		nodeInfo = (NodeInfo) field.get("nodeInfo", null);
		// Final fields cannot be assigned outside a constructor, so id, localHostName and
		// localNodeName are written through setFinalField. If the stream has no id, a fresh one
		// from getUniqueVMId is used.
		setFinalField("id", field.get("id", NameAndPathUtil.getUniqueVMId()));
		setFinalField("localHostName", field.get("localHostName", theLocalHostName));
		setFinalField("localNodeName", field.get("localNodeName", theLocalNodeName));
        domainsInfoMap = null;
    }

	private void setFinalField(String name, Object value) throws IOException {
		try {
			// setAccessible is needed to write the final fields. Any reflection error, such as a
			// wrong field name, surfaces as an IOException that carries only the exception's text.
			Field f = Environment.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(this, value);
		} catch (Exception e) {
			throw new IOException(e.toString());
		}
	}
}
