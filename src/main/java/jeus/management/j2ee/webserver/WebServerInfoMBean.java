/*
 * Management interface for a web server engine that exposes its node descriptor and the
 * descriptors of all its servers, plus type keys and parent keys for naming.
 */
package jeus.management.j2ee.webserver;

import jeus.management.j2ee.StatisticsProvider;
import jeus.management.j2ee.manager.EngineMoMBean;
import jeus.webserver.NodeDescriptor;
import jeus.webserver.SvrDescriptor;

public interface WebServerInfoMBean extends EngineMoMBean, StatisticsProvider {

    public static final String JEUS_TYPE = "WSEngine";
    public static final String J2EE_TYPE = "JeusService";
    public static final String[] parentKeyMap = new String[]{"J2EEServer", "JeusManager"};

	public NodeDescriptor getNodeInfo();
	
	public SvrDescriptor[] getSvrAllInfo();
}
