/*
 * Cycles through the component data source names in the order they were added. An atomic counter
 * lets concurrent callers each take the next name.
 */
package jeus.jdbc.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultRoundRobinDataSourceSelector implements DataSourceSelector {
    List<String> componentDataSourceList = new ArrayList<>();
    AtomicInteger dataSourceIndex = new AtomicInteger(0);
    @Override
    public void setComponentDataSourceList(List<String> componentDataSourceList) {
        // Names are appended, not replaced. A second call accumulates entries, including
        // duplicates.
        this.componentDataSourceList.addAll(componentDataSourceList);
    }

    @Override
    public String selectDataSource() {
        // ensure positive value
        int selectedDataSourceIndex = (dataSourceIndex.getAndIncrement() & 0x7fffffff) % componentDataSourceList.size();
        return componentDataSourceList.get(selectedDataSourceIndex);
    }
}
