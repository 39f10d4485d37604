/*
 * Chooses one data source name from a component list supplied beforehand.
 */
package jeus.jdbc.helper;

import java.util.List;

public interface DataSourceSelector {
    void setComponentDataSourceList(List<String> componentDataSourceList);
    String selectDataSource();
}
