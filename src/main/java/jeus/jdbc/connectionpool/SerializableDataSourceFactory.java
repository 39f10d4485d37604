/*
 * Keeps just enough of a data source wrapper to rebuild it after serialization: the data source
 * id, the sharing flag, the authentication type, and whether it came from a cluster wrapper. On
 * deserialization, createObject looks up the live pool by id and wraps it again.
 */
package jeus.jdbc.connectionpool;

import java.io.IOException;

import javax.annotation.Resource;

import jeus.ejb.io.SerializableObjectFactory;

public class SerializableDataSourceFactory implements SerializableObjectFactory {
	private static final long serialVersionUID = 60L;

	private boolean isClustered;
	private String dataSourceId;
	private boolean shareable;
	private Resource.AuthenticationType resAuthType;

	public SerializableDataSourceFactory(DataSourceWrapper obj) {
		this.dataSourceId = obj.getConnectionPool().getDataSourceId();
		this.shareable = obj.isShareable();
		this.resAuthType = obj.getAuthenticationType();
	}

	public SerializableDataSourceFactory(ClusterDataSourceWrapper obj) {
		this.dataSourceId = obj.getConnectionPool().getDataSourceId();
		// shareable stays false and resAuthType stays null here, so the rebuilt cluster wrapper
		// gets those defaults.
		this.isClustered = true;
	}

	public Object createObject() throws IOException {
		if (isClustered) {
			ClusteredConnectionPool cp = ClusterDataSourceFactory.getClusteredConnectionPool(dataSourceId);
			return new ClusterDataSourceWrapper(cp, shareable, resAuthType);
		}

		ConnectionPoolImpl cp = ConnectionPoolManager.getConnectionPool(dataSourceId);
		return new DataSourceWrapper(cp, shareable, resAuthType);
	}
}
