package jeus.management.j2ee.webserver;

import java.rmi.RemoteException;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.management.j2ee.StatisticsProvider;
import jeus.webserver.NodeDescriptor;
import jeus.webserver.SvrDescriptor;

public interface RemoteWebServerInfoMBean extends J2EEManagedObjectMBean, StatisticsProvider{

    /**
     * Keys used when naming this MBean; its only parent type is JeusManager.
     */
    public static final String JEUS_TYPE = "RemoteWebtob";
    public static final String J2EE_TYPE = "JeusService";
    public static final String[] parentKeyMap = new String[]{"JeusManager"};

	/**
	 * Gets node information.
	 * 
	 * @return information of node
	 */
	public NodeDescriptor getNodeInfo();
	
	/**
	 * Gets server(SVG) information.
	 * 
	 * @return an array of information of all servers(SVG)
	 */
	public SvrDescriptor[] getSvrAllInfo();
	
	/**
	 * Boots up all containers(as a server) specified in node configuration file.
	 * 
	 * @return 0, if success
	 * @throws RemoteException 
	 */
	public int wsboot() throws RemoteException;
	
	/**
	 * Shuts down all containers(as a server) running in a node.
	 * 
	 * @return 0, if success
	 * @throws RemoteException 
	 */
	public int wsdown() throws RemoteException;
	
	/**
	 * Compiles the configuration files.
	 * 
	 * @return 0, if success
	 */
	public int compileConfig();
	
	/**
	 * Checks whether WebtoB is running.
	 * 
	 * @return true, if running, otherwise false
	 * @throws RemoteException 
	 */
	public boolean isRunning() throws RemoteException;
}
