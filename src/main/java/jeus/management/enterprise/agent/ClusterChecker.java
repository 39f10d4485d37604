/*
 * Contract for asking whether a named server belongs to the working cluster.
 */
package jeus.management.enterprise.agent;

public interface ClusterChecker {
	public boolean isInWorkingCluster(String serverName);
}
