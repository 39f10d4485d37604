/*
 * Exposes the ManagedResource associated with the implementing object.
 */
package jeus.jdbc.connectionpool;

import jeus.util.trace.ManagedResource;

public interface ManagedResourceContainer {

	public ManagedResource getManagedResource();
}
