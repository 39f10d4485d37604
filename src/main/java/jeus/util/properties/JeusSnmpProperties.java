/*
 * At class initialization, removes three SNMP keys from the static jeusProperties collection
 * shared through JeusProperties.
 */
package jeus.util.properties;

import jeus.util.JeusProperties;

public class JeusSnmpProperties extends JeusProperties{
	static {
		jeusProperties.remove("jeus.management.snmp.dynamic");
		jeusProperties.remove("jeus.management.snmp.checkperiod");
		jeusProperties.remove("jeus.management.snmp.checkdelay");
	}
}
