/*
 * Management interface for starting, stopping and listing containers and engines, addressed by
 * node and container name. Operations on a single target report success as a boolean, while the
 * all-container operations return a String-to-String map and may throw JeusServerException.
 */
package jeus.server.service;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import jeus.server.JeusServerException;

public interface ContainerManagerServiceMBean extends JEUSServiceMBean {
	String J2EE_TYPE = "JeusService";
	String JEUS_TYPE = "ContainerManagerService";

	boolean startEngine(String node, String containerName);

	boolean downEngine(String node, String containerName);

	void restartContainer(String node, String containerName);

	List<String> getNodeList();

	List<String> getBootedContainerList();

	List<String> getAllContainerList(String nodeName);

	Map<String, String> getContainerList();

	List<String> getStartOnBootContainerList();

	Vector getEngineList(String nodeName, String containerName);

	Map<String, String> startAllContainer() throws JeusServerException;

	boolean startContainer(String nodeName) throws JeusServerException;

	Map<String, String> downAllContainer() throws JeusServerException;

	boolean downContainer(String nodeName) throws JeusServerException;

	/**
	 * Returns a raw Map whose key and value types this interface does not fix.
	 */
	Map getPIDMap();

}
