/*
 * Adds a cluster list to the connection group management interface.
 */
package jeus.management.j2ee.webt;

import java.util.List;

import jeus.management.j2ee.servlet.WebtConnectionGroupMoMBean;

public interface WebtClusteredResourceMBean extends WebtConnectionGroupMoMBean {

	public List getClusterList();
}
