/*
 * One database entry: vendor, export name and id, target names, data source kind and class,
 * connection properties such as server, port, user and login timeout, extra property pairs,
 * statement timeout, leak action and a connection pool. Wrapper types such as Boolean and Integer
 * stay null when unset, which the isSet methods test, while primitive fields fall back to zero.
 */
package jeus.xml.binding.jeusDD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DatabaseType implements Serializable {
	protected VendorType vendor;
	protected String exportName;
	protected String dataSourceId;
	protected List<String> dataSourceTarget;
	protected DataSourceTypeType dataSourceType;
	protected String dataSourceClassName;
	/**
	 * Boolean rather than boolean, so an unset value stays null and isSetAutoCommit can tell it
	 * apart from an explicit false.
	 */
	protected Boolean autoCommit;
	protected String databaseName;
	protected String dataSourceName;
	protected String serviceName;
	protected String description;
	protected String networkProtocol;
	protected String password;
	protected Integer portNumber;
	protected String serverName;
	protected String user;
	protected String driverType;
	protected Integer loginTimeout;
	protected List<TypePropertyType> property;
	/**
	 * A primitive long, so an unset timeout reads as 0 and has no isSet check.
	 */
	protected long stmtQueryTimeout;
	protected ActionOnResourceLeakType actionOnConnectionLeak;
	protected DatabaseConnectionPoolType connectionPool;

	public VendorType getVendor() {
		return vendor;
	}

	public String getExportName() {
		return exportName;
	}

	public boolean isSetExportName() {
		return exportName != null;
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public boolean isSetDataSourceId() {
		return dataSourceId != null;
	}

	/**
	 * Returns the live list, creating an empty one first, so the result is never null.
	 */
	public List<String> getDataSourceTarget() {
		if (dataSourceTarget == null)
			dataSourceTarget = new ArrayList<String>();
		return dataSourceTarget;
	}

	public DataSourceTypeType getDataSourceType() {
		return dataSourceType;
	}

	public String getDataSourceClassName() {
		return dataSourceClassName;
	}

	public Boolean isAutoCommit() {
		return autoCommit;
	}

	public boolean isSetAutoCommit() {
		return autoCommit != null;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getDescription() {
		return description;
	}

	public String getNetworkProtocol() {
		return networkProtocol;
	}

	public String getPassword() {
		return password;
	}

	public Integer getPortNumber() {
		return portNumber;
	}

	public boolean isSetPortNumber() {
		return portNumber != null;
	}

	public String getServerName() {
		return serverName;
	}

	public String getUser() {
		return user;
	}

	public String getDriverType() {
		return driverType;
	}

	public Integer getLoginTimeout() {
		return loginTimeout;
	}

	public boolean isSetLoginTimeout() {
		return loginTimeout != null;
	}

	public List<TypePropertyType> getProperty() {
		if (property == null)
			property = new ArrayList<TypePropertyType>();
		return property;
	}

	public long getStmtQueryTimeout() {
		return stmtQueryTimeout;
	}

	public ActionOnResourceLeakType getActionOnConnectionLeak() {
		return actionOnConnectionLeak;
	}

	public boolean isSetActionOnConnectionLeak() {
		return actionOnConnectionLeak != null;
	}

	public DatabaseConnectionPoolType getConnectionPool() {
		return connectionPool;
	}

	/**
	 * Unlike the other isSet checks this is also false for an empty list, so calling
	 * getDataSourceTarget first, which creates an empty list, does not make it true.
	 */
	public boolean isSetDataSourceTarget() {
		return dataSourceTarget != null && !dataSourceTarget.isEmpty();
	}
}
