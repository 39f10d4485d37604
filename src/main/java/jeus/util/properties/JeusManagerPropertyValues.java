/*
 * Holds per-server runtime values: two file archives opened when the class loads, container fields
 * that this class never assigns, and host and address getters that forward to
 * JeusNetPropertyValues. The port getters form a chain: getBasePort picks either the container's
 * base port or the shared one, and the two RMI port getters use a configured port or an offset
 * from that base.
 */
package jeus.util.properties;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

import javax.management.ObjectName;

import jeus.deploy.archivist.FileArchive;
import jeus.deploy.archivist.FileArchiveFactory;
import jeus.util.JeusBootstrapProperties;
import jeus.util.JeusPort;
import jeus.util.JeusProperties;

public class JeusManagerPropertyValues {
	public static FileArchive configArchive;
	public static FileArchive moduleArchive;

	/**
	 * Not assigned anywhere in this class, so each stays null, false or 0 until something assigns
	 * it.
	 */
	public static String containerName;
	public static boolean isDefaultContainer;
	public static int containerBasePort;
	public static int containerID;

	public static ObjectName serverMBeanObjectName;

	public static boolean shouldListenServiceIpAddressOnly;

	static {
		try {
			// If this open throws IOException, the empty catch below swallows it, moduleArchive is
			// never opened, and both fields stay null; callers of the two archive getters must
			// allow for null.
			configArchive = (FileArchive) FileArchiveFactory.openArchiveStatic(JeusProperties.JEUS_CONFIG_HOME);
			moduleArchive = (FileArchive) FileArchiveFactory.openArchiveStatic(JeusBootstrapProperties.JEUS_HOME + File.separator + "webhome");
		} catch (IOException e) {
		}
	}
	
	public static FileArchive getConfigArchive() {
		return configArchive;
	}

	public static FileArchive getModuleArchive() {
		return moduleArchive;
	}

	public static boolean isDefaultContainer() {
		return isDefaultContainer;
	}

	public static String getServerSimpleHostname() {
        return JeusNetPropertyValues.LOCAL_HOSTNAME;
	}

	public static String getServerFullHostname() {
		return JeusNetPropertyValues.LOCAL_FULL_HOSTNAME;
	}

	public static InetAddress getServerServiceInetAddress() {
        // Touching JeusNetPropertyValues runs its static initializer, which throws when no local
        // address matches a configured jeus.net.localip.
        return JeusNetPropertyValues.getLocalInetAddress();
	}

	public static String getServerServiceIpAddress() {
		return getServerServiceInetAddress().getHostAddress();
	}

	public static boolean shouldListenServiceIpAddressOnly() {
		return shouldListenServiceIpAddressOnly;
	}

	public static int getContainerBasePort() {
		return containerBasePort;
	}

	public static int getBasePort() {
		// The per-container port is used only when all three hold: category 2, the per-container
		// flag on, and a container that is not the default; in every other case containerBasePort
		// is ignored.
		if (JeusPropertyValues.JEUS_CATEGORY == 2 && JeusManagerProperties.USE_LISTEN_PORT_PER_CONTAINER && !isDefaultContainer()) {
			return containerBasePort;
		}
		return JeusPort.JeusBase;
	}

	public static int getContainerID() {
		return containerID;
	}

	public static int getDefaultRMIPort() {
		if (JeusManagerProperties.RMI_DEFAULT_EXPORT_PORT < 0) {
			if (JeusManagerProperties.RMI_USE_BASEPORT) {
				return getBasePort();
			} else {
				// A negative configured port means the port is derived: with a base port of 9736
				// the result is 9736 when RMI_USE_BASEPORT is set, else 9743.
				return getBasePort() + 7;
			}
		}
		return JeusManagerProperties.RMI_DEFAULT_EXPORT_PORT;
	}

	public static int getDefaultRMIPortForJeusRmi() {
		if (JeusManagerProperties.RMI_DEFAULT_EXPORT_PORT_FOR_JEUSRMI < 0) {
			// Same scheme with offset 11: a base port of 9736 gives 9747.
			return getBasePort() + 11;
		}
		return JeusManagerProperties.RMI_DEFAULT_EXPORT_PORT_FOR_JEUSRMI;
	}
}
