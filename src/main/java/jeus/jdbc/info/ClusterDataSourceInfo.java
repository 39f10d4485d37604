/*
 * Serializable description of a cluster data source: its own id, the comma-separated ids of its
 * member data sources, the failover, failback and load-balancing flags, and a selector class name.
 * It is built either from a bind info object, which copies each of those values, or from an id
 * alone. The member list is kept both as the original string and as a parsed list, and only the
 * string is serialized.
 */
package jeus.jdbc.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jeus.jdbc.datasource.ClusterDSBindInfo;

public class ClusterDataSourceInfo implements Serializable {
    private static final long serialVersionUID = 60L;

    private final String dataSourceId;
    private String dataSourceIdListAsString;
    /**
     * Transient, so after deserialization, or after the id-only constructor, this list is null
     * until setDataSourceIdListAsString runs.
     */
    private transient List<String> dataSourceIdList;

    private boolean useFastFailOver;
    private boolean useFailback;
    private boolean useLoadBalancing;
    private String dataSourceSelectorFQCN;

    public ClusterDataSourceInfo(String id) {
        this.dataSourceId = id;
    }

    public ClusterDataSourceInfo(ClusterDSBindInfo info) {
        this.dataSourceId = info.getDataSourceId();
        setDataSourceIdListAsString(info.getDSList());
        // Fast failover is taken from the bind info's preConn flag.
        useFastFailOver = info.isPreConn();
        useFailback = info.isUseFailback();
        useLoadBalancing = info.isUseLoadBalancing();
        dataSourceSelectorFQCN = info.getDataSourceSelectorFQCN();
    }

    public String getDataSourceId() {
        return dataSourceId;
    }

    public String getDataSourceIdListAsString() {
        return dataSourceIdListAsString;
    }

    /**
     * Replaces both forms of the list on each call. Tokens are split on commas and trimmed, and
     * StringTokenizer skips empty tokens, so "ds1, ds2,,ds3 " yields [ds1, ds2, ds3]. A token of
     * only spaces, as in "a, ,b", becomes an empty string, and an empty input gives an empty list.
     */
    public void setDataSourceIdListAsString(String dataSourceIdListAsString) {
        this.dataSourceIdListAsString = dataSourceIdListAsString;
        dataSourceIdList = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(dataSourceIdListAsString, ",");
        while (st.hasMoreTokens()) {
            String dsName = st.nextToken();
            dataSourceIdList.add(dsName.trim());
        }
    }

    /**
     * Returns the list held by this object, not a copy, so a caller's changes show up in later
     * calls.
     */
    public List<String> getDataSourceIdList() {
        return dataSourceIdList;
    }

    public boolean isUseFastFailOver() {
        return useFastFailOver;
    }

    public void setUseFastFailOver(boolean useFastFailOver) {
        this.useFastFailOver = useFastFailOver;
    }

    /**
     * These read accessors use bare use-prefixed names rather than is/get, so JavaBeans
     * introspection does not report them as properties.
     */
    public boolean useFailback() {
        return useFailback;
    }

    public void setUseFailback(boolean useFailback) {
        this.useFailback = useFailback;
    }

    public boolean useLoadBalancing() {
        return useLoadBalancing;
    }

    public void setUseLoadBalancing(boolean useLoadBalancing) {
        this.useLoadBalancing = useLoadBalancing;
    }

    public void setDataSourceSelectorFQCN(String dataSourceSelectorFQCN) {
        this.dataSourceSelectorFQCN = dataSourceSelectorFQCN;
    }

    public String getDataSourceSelectorFQCN() {
        return dataSourceSelectorFQCN;
    }
}
