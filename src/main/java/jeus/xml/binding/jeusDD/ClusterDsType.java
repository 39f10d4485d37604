/*
 * Cluster data source settings: an id, an export name, the member data source names, a selector
 * name and flags for backup connections, failback and load balancing; the three boolean flags are
 * false until set.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClusterDsType implements Serializable {
	protected String dataSourceId;
	protected String exportName;
	protected List<String> dataSource;
	protected boolean preMakeBackupConnection;
	protected boolean useFailback;
	protected boolean useLoadBalancing;
	protected String dataSourceSelector;

	public String getDataSourceId() {
		return dataSourceId;
	}

	public String getExportName() {
		return exportName;
	}

	/**
	 * Creates an empty list on the first call and returns it live.
	 */
	public List<String> getDataSource() {
		if (dataSource == null)
			dataSource = new ArrayList<String>();
		return dataSource;
	}

	public boolean isPreMakeBackupConnection() {
		return preMakeBackupConnection;
	}

	public boolean isUseFailback() {
		return useFailback;
	}

	public boolean isUseLoadBalancing() {
		return useLoadBalancing;
	}

	public String getDataSourceSelector() {
		return dataSourceSelector;
	}
}
