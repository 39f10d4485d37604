/*
 * Read-only binding for the naming server settings. Each field is a wrapper or a PoolingType, so
 * an element missing from the file reads as null. Callers must test for null before unboxing
 * isExportCosNaming, getBacklogSize or isNonBlocking.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;

public class NamingServerType implements Serializable {
	protected Boolean exportCosNaming;
	protected Integer backlogSize;
	protected PoolingType servicePool;
	protected PoolingType localPool;
	protected Boolean nonBlocking;

	public Boolean isExportCosNaming() {
		return exportCosNaming;
	}

	public Integer getBacklogSize() {
		return backlogSize;
	}

	public PoolingType getServicePool() {
		return servicePool;
	}

	public PoolingType getLocalPool() {
		return localPool;
	}

	public Boolean isNonBlocking() {
		return nonBlocking;
	}
}
