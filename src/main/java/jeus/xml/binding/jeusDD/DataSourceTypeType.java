/*
 * Four data source kinds; value() returns the constant's name unchanged.
 */
package jeus.xml.binding.jeusDD;

public enum DataSourceTypeType {
	DataSource, ConnectionPoolDataSource, XADataSource, LocalXADataSource;

	public String value() {
		return name();
	}
}
