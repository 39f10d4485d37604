package jeus.sessionmanager;

/**
 * Marker interface for session manager configurations.
 */
public interface ManagerConfig 
{

}
