package jeus.management.j2ee.manager;

import jeus.management.j2ee.J2EEManagedObjectMBean;
import jeus.server.enginecontainer.EngineContainerException;

/**
 * The definition for the JEUS EngineMBean. The EngineMBean is the ManagedObject
 * for the JEUS engine that are part of the application server.
 * 
 * 
 */
public interface EngineMoMBean extends J2EEManagedObjectMBean {
    /**
     * down engine
     * 
     * @throws EngineContainerException
     *                EngineContainerException
     */
    void down() throws EngineContainerException;
}
